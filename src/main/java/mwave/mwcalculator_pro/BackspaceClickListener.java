/*
 * Removes the last character from the display field of a Capacitor_smd_code_calc screen on each
 * click.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BackspaceClickListener implements View.OnClickListener {

	final Capacitor_smd_code_calc ca;

	BackspaceClickListener(Capacitor_smd_code_calc ca) {
		this.ca = ca;
	}
    


	public final void onClick(View v) {
		
		// Remove one single digit from the display
		
		int substringEndIndex = ca.displayField.getText().toString().length() - 1;
		// An empty field gives -1 here, and clamping it to 0 makes substring(0, 0) return an empty
		// string instead of throwing.
		if(substringEndIndex < 0){ substringEndIndex = 0;}
		
		String dis = ca.displayField.getText().toString().substring(0, substringEndIndex);
		ca.displayField.setText(dis);
		
	}

}
