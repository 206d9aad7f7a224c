package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Mode F: width, base area and resistance are computed from the remaining inputs.
 */
final class ThinFilmModeFClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeFClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.sheetResistanceInput.setHint("Input");
	calc.areaInput.setHint("Input");
	calc.widthInput.setHint("");
	calc.temperatureRangeInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.sheetResistanceLabel.setTextColor(Color.BLUE);
	calc.areaLabel.setTextColor(Color.BLUE);
	calc.baseAreaLabel.setTextColor(Color.BLACK);
	calc.widthLabel.setTextColor(Color.BLACK);
	calc.resistanceLabel.setTextColor(Color.BLACK);
	calc.temperatureRangeLabel.setTextColor(Color.BLUE);
    }
}
