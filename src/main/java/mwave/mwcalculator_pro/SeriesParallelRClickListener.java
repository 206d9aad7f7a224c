/*
 * Switches the series/parallel calculator to resistor mode and updates its title image.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SeriesParallelRClickListener implements View.OnClickListener {
    final series_parallel_calc calc;

    SeriesParallelRClickListener(series_parallel_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        // compMode is set before applyComponentType and then passed to it, so the field and the
        // applied type agree; the positions saved beforehand are restored once the switch is done.
        calc.saveSpinnerPositions();
        calc.compMode = "R";
        calc.applyComponentType(calc.compMode);
        calc.restoreSpinnerPositions();

        if (calc.runMode.equals("series")) {
            calc.titleImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.title_serie_r));
            return;
        } else {
            calc.titleImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.title_parallel_r));
            return;
        }
    }
}
