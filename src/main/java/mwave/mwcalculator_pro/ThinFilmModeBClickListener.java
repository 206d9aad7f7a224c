package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Mode B: area, base area and width are inputs and the temperature range is computed.
 */
final class ThinFilmModeBClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeBClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {

	calc.sheetResistanceInput.setHint("Input");
	calc.areaInput.setHint("Input");
	calc.widthInput.setHint("Input");
	calc.temperatureRangeInput.setHint("");
	// Blue labels mark inputs, black labels mark computed results
	calc.sheetResistanceLabel.setTextColor(Color.BLUE);
	calc.areaLabel.setTextColor(Color.BLUE);
	calc.baseAreaLabel.setTextColor(Color.BLUE);
	calc.widthLabel.setTextColor(Color.BLUE);
	calc.temperatureRangeLabel.setTextColor(Color.BLACK);

	// Resistance is an input only when the screen is set to compute from resistance.
	if (calc.resistanceComputed) {
	    calc.resistanceLabel.setTextColor(Color.BLACK);
	    calc.resistanceInput.setHint("");
	} else {
	    calc.resistanceLabel.setTextColor(Color.BLUE);
	    calc.resistanceInput.setHint("Input");
	}

    }

}
