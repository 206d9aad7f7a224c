/*
 * Switches the series/parallel calculator to capacitor mode when clicked and shows the matching
 * title image.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SeriesParallelCClickListener implements View.OnClickListener {
    final series_parallel_calc calc;

    SeriesParallelCClickListener(series_parallel_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        // Positions are saved before applyComponentType and restored after it, so the selections
        // read before the switch are re-applied under the new component type.
        calc.saveSpinnerPositions();
        calc.compMode = "C";
        calc.applyComponentType(calc.compMode);
        calc.restoreSpinnerPositions();

        if (calc.runMode.equals("series")) {
            calc.titleImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.title_serie_c));
            return;
        } else {
            calc.titleImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.title_parallel_c));
            return;
        }
    }
}
