/*
 * Runs one thermal-via computation per click. It hides the keyboard, turns each unit spinner's
 * selection into a factor stored on the calculator, scales the typed values into a fresh
 * ThermalViaModel, and writes the model's attenuation into editRT. A blank required field, or a
 * false return from computeResistance, ends the click with a centered toast and leaves editRT
 * unchanged.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class ThermalViaComputeListener implements OnClickListener {
    /**
     * Looked up once in the constructor and reused for every click.
     */
    InputMethodManager inputMethodManager;
    final thermal_via_calc calc;

    ThermalViaComputeListener(final thermal_via_calc calculator) {
	calc = calculator;
	inputMethodManager = (InputMethodManager) calc
		.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(final View v) {

	final thermal_via_calc calculator = calc;
	// Plain format for mid-range values and scientific format for very large or very small ones;
	// both follow the default locale's decimal symbol, so results go through replace(",", ".") to
	// always show a dot.
	DecimalFormat long_format = new DecimalFormat("#.###");
	DecimalFormat short_format = new DecimalFormat("#.###E0");
	final ThermalViaModel model = new ThermalViaModel();

	inputMethodManager
		.hideSoftInputFromWindow(
			calculator.editNR.getWindowToken(), 0);

	// "Hello" is only a placeholder; each show below is preceded by setText.
	Toast toast = Toast.makeText(calculator, "Hello",
		Toast.LENGTH_LONG);
	toast.setGravity(Gravity.CENTER, 0, 0);

	String[] array_spinner = calculator.getResources().getStringArray(
		R.array.unit_opp2);
	String[] array_spinner_Factor = calculator.getResources()
		.getStringArray(R.array.unit_opp2_d);
	// Starts from the first factor so an unmatched selection still gives a usable scale; if
	// several labels match, the last one wins.
	calculator.unitFactor1 = Double.parseDouble(array_spinner_Factor[0]);
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calculator.spinnerA.getSelectedItem().equals(
		    array_spinner[i])) {
		calculator.unitFactor1 = Double
			.parseDouble(array_spinner_Factor[i]);
	    }
	}

	array_spinner = calculator.getResources()
		.getStringArray(R.array.unit);
	array_spinner_Factor = calculator.getResources().getStringArray(
		R.array.unit_d);
	// The four length-type factors share the unit/unit_d arrays, all start from its first factor,
	// and each spinner overrides only its own factor in the single loop below.
	calculator.unitFactor4 = Double.parseDouble(array_spinner_Factor[0]);
	calculator.unitFactor5 = Double.parseDouble(array_spinner_Factor[0]);
	calculator.unitFactor2 = Double.parseDouble(array_spinner_Factor[0]);
	calculator.unitFactor3 = Double.parseDouble(array_spinner_Factor[0]);
	for (int i = 0; i < array_spinner.length; i++) {
	    if (calculator.spinnerH.getSelectedItem().equals(
		    array_spinner[i])) {
		calculator.unitFactor4 = Double
			.parseDouble(array_spinner_Factor[i]);
	    }
	    if (calculator.spinnerD.getSelectedItem().equals(
		    array_spinner[i])) {
		calculator.unitFactor5 = Double
			.parseDouble(array_spinner_Factor[i]);
	    }

	    if (calculator.spinnerT.getSelectedItem().equals(
		    array_spinner[i])) {
		calculator.unitFactor2 = Double
			.parseDouble(array_spinner_Factor[i]);
	    }

	    if (calculator.spinnerTvia.getSelectedItem().equals(
		    array_spinner[i])) {
		calculator.unitFactor3 = Double
			.parseDouble(array_spinner_Factor[i]);
	    }

	}

	// Unlike the five fields checked below, a blank editA (empty or exactly one space) does not
	// stop the click; it only passes -1 to the model.
	if (calculator.editA.getText().length() == 0
		|| calculator.editA.getText().toString().equals(" ")) {
	    model.crossSectionArea = -1;// put invalid input not to be computed
	} else {
	    model.crossSectionArea = (new Double(calculator.editA.getText()
		    .toString()))
		    * calculator.unitFactor1;
	}
	if (calculator.editKL.getText().length() == 0
		|| calculator.editKL.getText().toString().equals(" ")) {
	    model.conductivity = -1;// put invalid input not to be computed

	} else {
	    model.conductivity = new Double(calculator.editKL.getText()
		    .toString());
	}
	// These five fields are required; if any is empty or exactly one space, only the fill-in
	// message is shown and nothing is parsed.
	if (calculator.editNR.getText().length() == 0
		|| calculator.editNR.getText().toString().equals(" ")
		|| calculator.editT.getText().length() == 0
		|| calculator.editT.getText().toString().equals(" ")
		|| calculator.editTvia.getText().length() == 0
		|| calculator.editTvia.getText().toString().equals(" ")
		|| calculator.editH.getText().length() == 0
		|| calculator.editH.getText().toString().equals(" ")
		|| calculator.editD.getText().length() == 0
		|| calculator.editD.getText().toString().equals(" ")) {
	    toast.setText(calculator.fillInText);
	    toast.show();

	} else {

	    model.power = new Double(calculator.editT.getText().toString())
		    * calculator.unitFactor2;
	    model.wallThickness = new Double(calculator.editTvia.getText()
		    .toString())
		    * calculator.unitFactor3;
	    model.thickness = new Double(calculator.editH.getText()
		    .toString())
		    * calculator.unitFactor4;
	    model.diameter = new Double(calculator.editD.getText().toString())
		    * calculator.unitFactor5;
	    // editNR is taken as typed, with no unit factor applied.
	    model.length = new Double(calculator.editNR.getText().toString());

	    boolean computable = model.computeResistance();

	    // The return comes before editRT is written, so the previous result stays on screen.
	    if (!computable) {
		toast
			.setText("Area of the ground pad is to small to cover all the via's");
		toast.show();
		return;
	    }

	    // Values strictly between 0.0001 and 10000, or exactly 0, use the plain format; 0.00005,
	    // 20000 and any negative value go to scientific notation.
	    if (model.attenuation < 10000 && model.attenuation > 0.0001
		    || model.attenuation == 0) {

		calculator.editRT.setText(long_format.format(
			model.attenuation).replace(",", "."));
	    } else {
		calculator.editRT.setText(short_format.format(
			model.attenuation).replace(",", "."));
	    }

	}

    }

}
