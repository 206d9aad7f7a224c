/*
 * Handles the thin-film compute button. It renews the calculator's number formats and
 * ResistorValues, hides the keyboard, puts a centered toast on the calculator, turns each unit
 * spinner's choice into a scale factor, and then runs calculateTrim or calculate depending on
 * trimOn. Every scale is written before either compute method is called.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class ThinFilmComputeClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmComputeClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {

	// These three calculator fields are replaced on every click, so each computation starts from
	// new objects.
	calc.plainFormat = new DecimalFormat("#.##");
	calc.expFormat = new DecimalFormat("#.###E0");
	calc.values = new ResistorValues();

	// Hide soft keyboard
	InputMethodManager inputManager = (InputMethodManager) calc
		.getSystemService(Context.INPUT_METHOD_SERVICE);
	inputManager.hideSoftInputFromWindow(
		calc.rsInput.getWindowToken(), 0);

	// Kept in a calculator field instead of a local; "Hello" is only placeholder text.
	calc.toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
	calc.toast.setGravity(Gravity.CENTER, 0, 0);

	// Read the factor of the unit selected in each spinner
	String[] array_spinner = calc.getResources().getStringArray(
		R.array.unit);
	String[] array_spinner_Factor = calc.getResources().getStringArray(
		R.array.unit_d);
	// No default is set first: if no label matches, lScale keeps its value from the previous
	// click, and if labels repeat, the last match wins.
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calc.lSpinner.getSelectedItem().equals(array_spinner[i])) {
		calc.lScale = Double.parseDouble(array_spinner_Factor[i]);
	    }
	}

	array_spinner = calc.getResources().getStringArray(
		R.array.unit_watt2);
	array_spinner_Factor = calc.getResources().getStringArray(
		R.array.unit_watt2_d);
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calc.pmaxSpinner.getSelectedItem().equals(array_spinner[i])) {
		calc.pmaxScale = Double.parseDouble(array_spinner_Factor[i]);
	    }
	}

	array_spinner = calc.getResources().getStringArray(
		R.array.unit_thin_film_P);
	array_spinner_Factor = calc.getResources().getStringArray(
		R.array.unit_thin_film_P_d);
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calc.psSpinner.getSelectedItem().equals(array_spinner[i])) {
		calc.psScale = Double.parseDouble(array_spinner_Factor[i]);
	    }
	}

	// wSpinner uses the same unit/unit_d arrays as lSpinner, so both lengths share one list of
	// labels and factors.
	array_spinner = calc.getResources().getStringArray(
		R.array.unit);
	array_spinner_Factor = calc.getResources().getStringArray(
		R.array.unit_d);
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calc.wSpinner.getSelectedItem().equals(array_spinner[i])) {
		calc.wScale = Double.parseDouble(array_spinner_Factor[i]);
		// The Wtrim label shows W's unit, the unit Wtrim is given in.
		calc.wtrimNote.setText(array_spinner[i]);
	    }
	}

	array_spinner = calc.getResources().getStringArray(
		R.array.unit_I2);
	array_spinner_Factor = calc.getResources().getStringArray(
		R.array.unit_I2_d);
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calc.imaxSpinner.getSelectedItem().equals(array_spinner[i])) {
		calc.imaxScale = Double.parseDouble(array_spinner_Factor[i]);
	    }
	}

	array_spinner = calc.getResources().getStringArray(
		R.array.unit_ohm2);
	array_spinner_Factor = calc.getResources().getStringArray(
		R.array.unit_ohm2_d);
	// rSpinner and rtrimSpinner share the unit_ohm2 arrays; the rtrim match also copies its label
	// into rNote.
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calc.rSpinner.getSelectedItem().equals(array_spinner[i])) {
		calc.rScale = Double.parseDouble(array_spinner_Factor[i]);
	    }
	    if (calc.rtrimSpinner.getSelectedItem().equals(array_spinner[i])) {
		calc.rtrimScale = Double.parseDouble(array_spinner_Factor[i]);
		calc.rNote.setText(array_spinner[i]);
	    }
	}

	// Compute selected mode
	if (calc.trimOn) {
	    calc.calculateTrim();
	} else {
	    calc.calculate();
	}

    }

}
