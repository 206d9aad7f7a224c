package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Mode C: sheet resistance is computed from area, base area, width and temperature range.
 */
final class ThinFilmModeCClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeCClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {

	calc.sheetResistanceInput.setHint("");
	calc.areaInput.setHint("Input");
	calc.widthInput.setHint("Input");
	calc.temperatureRangeInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.sheetResistanceLabel.setTextColor(Color.BLACK);
	calc.areaLabel.setTextColor(Color.BLUE);
	calc.baseAreaLabel.setTextColor(Color.BLUE);
	calc.widthLabel.setTextColor(Color.BLUE);
	calc.temperatureRangeLabel.setTextColor(Color.BLUE);

	// Resistance is an output when resistanceComputed is true, otherwise the user enters it.
	if (calc.resistanceComputed) {
	    calc.resistanceLabel.setTextColor(Color.BLACK);
	    calc.resistanceInput.setHint("");
	} else {
	    calc.resistanceLabel.setTextColor(Color.BLUE);
	    calc.resistanceInput.setHint("Input");
	}

    }

}
