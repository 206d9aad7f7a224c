/*
 * Drives one trace-width calculation per click. Which of three fields is filled (the current or
 * one of the two width fields) picks the solve direction. Temperatures are converted to kelvin and
 * other inputs scaled by the calculator's unit factors, the matching TraceWidthModel method runs,
 * and the two missing fields are written along with resistance, voltage drop, loss and spacing for
 * both layers. The flags calculated, resetPending and useDefaults live on the calculator and are
 * reset at the start of each click.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class TraceWidthComputeListener implements OnClickListener {
    InputMethodManager inputMethodManager;
    final trace_width_calc calc;

    TraceWidthComputeListener(final trace_width_calc calculator) {
	calc = calculator;
	inputMethodManager = (InputMethodManager) calc
		.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(final View pv) {

	final trace_width_calc calculator = calc;
	final TraceWidthModel model = new TraceWidthModel();

	inputMethodManager.hideSoftInputFromWindow(
		calculator.currentMaxInput.getWindowToken(), 0);

	Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
	toast.setGravity(Gravity.CENTER, 0, 0);

	// Called before any of the calculator's *Factor fields is read below.
	calculator.loadUnitFactors();

	// Check which input was changed (inner or outer area)
	calculator.useDefaults = true;
	calculator.calculated = false;
	calculator.resetPending = false;
	// A filled widthOuterInput with an empty current field selects the width-to-current path; the
	// value read here is unscaled and is read again with widthFactor applied further down.
	if (calculator.widthOuterInput.getText().length() != 0
		&& calculator.currentMaxInput.getText().length() == 0) {

	    calculator.calculated = true;
	    model.innerArea = Double.valueOf(calculator.widthOuterInput
		    .getText().toString());

	}

	// The !calculated guard gives widthOuterInput priority: if both width fields are filled and
	// current is empty, widthInnerInput is ignored.
	if (calculator.widthInnerInput.getText().length() != 0
		&& calculator.currentMaxInput.getText().length() == 0
		&& !calculator.calculated) {

	    calculator.resetPending = true;
	    model.outerArea = Double.valueOf(calculator.widthInnerInput
		    .getText().toString());

	}

	// Reached when no width path was chosen; an empty current field then leaves nothing to solve
	// from, so useDefaults is cleared to force the fill-in branch below.
	if (!calculator.calculated
		&& !calculator.resetPending
		&& (calculator.currentMaxInput.getText().length() == 0 || calculator.currentMaxInput
			.getText().equals(" "))) {
	    toast.setText(calculator.fillInText);
	    toast.show();
	    calculator.useDefaults = false;
	}

	if (!calculator.useDefaults
		|| calculator.riseTempInput.getText().length() == 0
		|| calculator.riseTempInput.getText().toString().equals(" ")
		|| calculator.ambientTempInput.getText().length() == 0
		|| calculator.ambientTempInput.getText().toString().equals(" ")
		|| calculator.vPeakInput.getText().length() == 0
		|| calculator.vPeakInput.getText().toString().equals(" ")
		|| calculator.temperatureInput.getText().length() == 0
		|| calculator.temperatureInput.getText().toString().equals(" ")
		|| calculator.lengthInput.getText().length() == 0
		|| calculator.lengthInput.getText().toString().equals(" ")) {

	    toast.setText(calculator.fillInText);
	    toast.show();

	} else {

	    model.temperatureRise = Double.valueOf(calculator.riseTempInput
		    .getText().toString());

	    model.ambientTemp = Double.valueOf(calculator.ambientTempInput
		    .getText().toString());

	    // A rise is a temperature difference, so °C needs no change and °F is only scaled by 5/9,
	    // e.g. 18 °F becomes 10 K; any other selection is used as typed.
	    if (calculator.riseTempSpinner.getSelectedItem().equals("°C")) {
		model.temperatureRise = model.temperatureRise;
	    } else {
		if (calculator.riseTempSpinner.getSelectedItem().equals("°F")) {
		    // fahrenheit to kelvin
		    model.temperatureRise = (model.temperatureRise * 5) / 9;
		}

	    }

	    // Absolute temperatures also get an offset: 25 °C and 77 °F both become 298.15 K.
	    if (calculator.ambientTempSpinner.getSelectedItem().equals("°C")) {
		model.ambientTemp = model.ambientTemp + 273.15;
	    } else {
		if (calculator.ambientTempSpinner.getSelectedItem()
			.equals("°F")) {
		    // fahrenheit to kelvin
		    model.ambientTemp = ((model.ambientTemp + 459.67) * 5) / 9;
		}
	    }

	    model.length = Double.valueOf(calculator.lengthInput.getText()
		    .toString())
		    * calculator.lengthFactor;
	    // traceWidth comes from vPeakInput as typed, with no unit factor; the model compares it
	    // against fixed thresholds to choose clearances.
	    model.traceWidth = Double.valueOf(calculator.vPeakInput.getText()
		    .toString());
	    model.copperThickness = (Double.valueOf(calculator.temperatureInput
		    .getText().toString())) * calculator.temperatureFactor;

	    // The mapping is crosswise: widthOuterInput and the ...Outer outputs carry the model's
	    // inner* values, while widthInnerInput and the ...Inner outputs carry its outer* values.
	    if (calculator.calculated) {
		model.innerArea = (Double.valueOf(calculator.widthOuterInput
			.getText().toString()))
			* calculator.widthFactor;

		model.computeCurrentFromInnerArea();

		// Results are divided by the display factors to return to the selected units, and commas
		// in the formatted text are turned into dots.
		calculator.currentMaxInput
			.setText(calculator.shortFormat.format(
				model.current / calculator.currentMaxFactor)
				.replace(",", "."));

		calculator.widthInnerInput.setText(calculator.longFormat.format(
			model.outerArea / calculator.widthFactor).replace(",",
			"."));
	    } else {
		if (calculator.resetPending) {
		    model.outerArea = (Double
			    .valueOf(calculator.widthInnerInput.getText()
				    .toString()))
			    * calculator.widthFactor;
		    model.computeCurrentFromOuterArea();

		    calculator.currentMaxInput.setText(calculator.shortFormat
			    .format(model.current / calculator.currentMaxFactor)
			    .replace(",", "."));
		    calculator.widthOuterInput.setText(calculator.longFormat
			    .format(model.innerArea / calculator.widthFactor)
			    .replace(",", "."));
		} else {

		    // A filled current field wins over both width fields, and both width fields are
		    // overwritten with the computed widths.
		    model.current = (Double.valueOf(calculator.currentMaxInput
			    .getText().toString()))
			    * calculator.currentMaxFactor;

		    model.computeAreasFromCurrent();

		    calculator.widthOuterInput.setText(calculator.longFormat
			    .format(model.innerArea / calculator.widthFactor)
			    .replace(",", "."));

		    calculator.widthInnerInput.setText(calculator.longFormat
			    .format(model.outerArea / calculator.widthFactor)
			    .replace(",", "."));
		}
	    }

	    calculator.resistanceInner.setText(calculator.shortFormat
		    .format(model.outerResistance / calculator.resistanceFactor)
		    .replace(",", "."));
	    calculator.resistanceOuter.setText(calculator.shortFormat
		    .format(model.innerResistance / calculator.resistanceFactor)
		    .replace(",", "."));
	    calculator.vdropInnerOutput.setText(calculator.shortFormat.format(
		    model.outerVoltageDrop / calculator.vdropFactor).replace(
		    ",", "."));
	    calculator.vdropOuterOutput.setText(calculator.shortFormat.format(
		    model.innerVoltageDrop / calculator.vdropFactor).replace(
		    ",", "."));
	    calculator.lossInnerOutput.setText(calculator.shortFormat.format(
		    model.outerPower / calculator.lossFactor).replace(",", "."));
	    calculator.lossOuterOutput.setText(calculator.shortFormat.format(
		    model.innerPower / calculator.lossFactor).replace(",", "."));
	    calculator.spacingInnerOutput.setText(calculator.shortFormat.format(
		    model.outerClearance / calculator.spacingFactor).replace(
		    ",", "."));
	    calculator.spacingOuterOutput.setText(calculator.shortFormat.format(
		    model.innerClearance / calculator.spacingFactor).replace(
		    ",", "."));

	}

    }

}
