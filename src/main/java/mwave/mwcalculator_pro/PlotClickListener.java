/*
 * Recalculates the capacitor charge screen and runs its simulation. It then passes the sampled
 * time, current and voltage series, their unit labels and a caption to the chart activity in one
 * Bundle.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the chart of the capacitor's charging current and voltage for the current values.
 */
final class PlotClickListener implements View.OnClickListener {
	final capacitor_charge_calc calc;

	PlotClickListener(capacitor_charge_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View view) {
		// Recalculate first so the chart and its caption match the inputs on screen.
		calc.calculate();
		calc.calculator.simulate();

		// Each caption value is divided by its unit scale, so it reads in the units currently
		// selected on screen.
		String name = " U = " + calc.shortFormat.format(calc.calculator.voltage / calc.voltageScale) + calc.voltageUnitSpinner.getSelectedItem()
				+ ", C = " + calc.shortFormat.format(calc.calculator.capacitance / calc.capacitanceScale) + calc.capacitanceUnit
				+ ", R = " + calc.shortFormat.format(calc.calculator.resistance / calc.resistorScale) + calc.resistorUnit;

		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("time_unit", calc.timeUnit);
		bundle.putString("I_unit", calc.currentValueUnit);
		bundle.putString("U_unit", calc.voltageUnitSpinner.getSelectedItem().toString());
		// The chart activity must read these same keys: ax holds time, ay holds current, ay2 holds
		// voltage.
		bundle.putFloatArray("ax", calc.calculator.timeSeries);
		bundle.putFloatArray("ay", calc.calculator.currentSeries);
		bundle.putFloatArray("ay2", calc.calculator.voltageSeries);
		// The Bundle must be attached before startActivity, or the chart opens without data.
		Intent intent = new Intent(calc, capacitor_charge_ChartViewActivity.class);
		intent.putExtras(bundle);
		calc.startActivity(intent);
	}
}
