package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Mode D: resistance is computed; width and base area labels keep whatever colour they had.
 */
final class ThinFilmModeDClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeDClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.sheetResistanceInput.setHint("Input");
	calc.areaInput.setHint("Input");
	calc.resistanceInput.setHint("");
	calc.temperatureRangeInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.sheetResistanceLabel.setTextColor(Color.BLUE);
	calc.areaLabel.setTextColor(Color.BLUE);
	calc.resistanceLabel.setTextColor(Color.BLACK);
	calc.temperatureRangeLabel.setTextColor(Color.BLUE);
    }

}
