/*
 * When the waveguide spinner's position is above 0, fills the width and height inputs with that
 * entry's standard dimensions converted to the selected unit. Position 0 leaves the fields
 * untouched.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class WaveguideSelectListener implements
		android.widget.AdapterView.OnItemSelectedListener {

	final Waveguide_calc activity;

	WaveguideSelectListener(Waveguide_calc formvalues) {

		super();
		activity = formvalues;

	}

	@Override
	public final void onItemSelected(AdapterView adapterview,
			View view, int i, long l) {
        int n = activity.waveguideSpinner.getSelectedItemPosition();
        if (n > 0) {
            // The selected item's id, not the unit spinner, picks the index into unit_m4_d for
            // widthMultiplier.
            int x = Math.round(l);

            activity.unitLabels = activity.getResources().getStringArray(
                    R.array.unit_m4);
            activity.unitValues = activity.getResources().getStringArray(
                    R.array.unit_m4_d);

            activity.widthMultiplier = Double.parseDouble(activity.unitValues[x]);

            String[] wg_b = activity.getResources().getStringArray(R.array.wg_b);
            // Table values are multiplied by 0.0254, then divided by the unit multiplier. Example:
            // 0.9 with multiplier 0.001 gives 0.02286 / 0.001 = 22.86.
            double height = Double.parseDouble(wg_b[n]) * 0.0254 / activity.widthMultiplier;
            String[] wg_a = activity.getResources().getStringArray(R.array.wg_a);
            double width = Double.parseDouble(wg_a[n]) * 0.0254 / activity.widthMultiplier;
            // Commas are replaced by dots, so the fields show '.' even where the locale's
            // formatter writes ','.
            String waveWidth = activity.valueFormat.format(width).replace(",", ".");
            String waveHeight = activity.valueFormat.format(height).replace(",", ".");
            activity.widthInput.setText(waveWidth);
            activity.heightInput.setText(waveHeight);
        }
    }

	@Override
	public final void onNothingSelected(AdapterView adapterview) {

	}

}
