/*
 * Passes each click on to clearInputs() of the bramham_transformer2 given at construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Bramham2ClearClickListener implements View.OnClickListener {
	Bramham2ClearClickListener(bramham_transformer2 calc) {
	
	this.calc =  calc;
	};
	bramham_transformer2 calc;

public final void onClick(View v) {
	

	calc.clearInputs();
	}
}
