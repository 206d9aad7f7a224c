package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Mode A: sheet resistance, area and temperature are inputs; width, base area and resistance are
 * results.
 */
final class ThinFilmModeAClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeAClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.sheetResistanceInput.setHint("Input");
	calc.areaInput.setHint("Input");
	// An empty hint marks the field as a computed output.
	calc.widthInput.setHint("");
	calc.temperatureInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.sheetResistanceLabel.setTextColor(Color.BLUE);
	calc.areaLabel.setTextColor(Color.BLUE);
	calc.baseAreaLabel.setTextColor(Color.BLACK);
	calc.widthLabel.setTextColor(Color.BLACK);
	calc.temperatureRangeLabel.setTextColor(Color.BLUE);
	calc.resistanceLabel.setTextColor(Color.BLACK);
	calc.resistanceInput.setHint("");

    }

}
