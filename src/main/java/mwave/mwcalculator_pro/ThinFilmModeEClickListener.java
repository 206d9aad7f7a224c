package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Mode E: area is computed from sheet resistance, base area, width and temperature range.
 */
final class ThinFilmModeEClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeEClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.sheetResistanceInput.setHint("Input");
	calc.areaInput.setHint("");
	calc.widthInput.setHint("Input");
	calc.temperatureRangeInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.sheetResistanceLabel.setTextColor(Color.BLUE);
	calc.areaLabel.setTextColor(Color.BLACK);
	calc.baseAreaLabel.setTextColor(Color.BLUE);
	calc.widthLabel.setTextColor(Color.BLUE);
	calc.temperatureRangeLabel.setTextColor(Color.BLUE);
	// Resistance is an input only when the screen computes from resistance.
	if (calc.resistanceComputed) {
	    calc.resistanceLabel.setTextColor(Color.BLACK);
	    calc.resistanceInput.setHint("");
	} else {
	    calc.resistanceLabel.setTextColor(Color.BLUE);
	    calc.resistanceInput.setHint("Input");
	}
    }

}
