/*
 * Empties six text fields of a Capacitor_smd_code_calc screen when the attached view is clicked:
 * the display field and the primary, second, third, fourth and fifth fields.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ClearFieldsClickListener implements View.OnClickListener {

	final Capacitor_smd_code_calc ca;

	ClearFieldsClickListener(Capacitor_smd_code_calc ca) {
		this.ca = ca;
	}
    


	public final void onClick(View v) {
		
		ca.primaryField.setText("");
		ca.displayField.setText("");
		ca.secondField.setText("");
		ca.fourthField.setText("");
		ca.fifthField.setText("");
		ca.thirdField.setText("");

		
	}

}
