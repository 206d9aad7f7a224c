/*
 * Keeps nf4Input in step with gain4Input while noiseCheck4 is checked: in dB mode the text is
 * copied as is, and in kelvin mode the typed dB value is converted to a temperature. A blank
 * field, a lone "." or a single space leaves nf4Input untouched, and other unparseable text
 * returns silently.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class FourthInputWatcher implements TextWatcher {
	final noisefigure_calc calc;
	FourthInputWatcher(noisefigure_calc calculator){
		calc = calculator;
	}
	@Override
	public void afterTextChanged(Editable s) {
		
		if (calc.noiseCheck4.isChecked()) {
			if (calc.nfUnitSpinner.getSelectedItem().equals("K")) { 
                                if (calc.gain4Input.getText().length() == 0 ||
                                    calc.gain4Input.getText().toString().equals(".") ||
                                    calc.gain4Input.getText().equals(" ")) {
					// do nothing
				} else {
					try {
						calc.tempValueA = new Double(calc.gain4Input.getText().toString());
					} catch (NumberFormatException e) {
						return;
					}
			        // T = Tref·(10^(dB/10) − 1); with referenceTemp 290, 3 dB gives about 288.6
			        // with oneDecimalFormat, while 10 dB gives 2610, which is above 999 and uses
			        // wholeFormat.
			        calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
			        if (calc.tempValueB > 999.0) {
			            calc.nf4Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
			        } else {
			            calc.nf4Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
			        }
				}
				
				
			} else {
				calc.nf4Input.setText(calc.gain4Input.getText());
			}
		}
			
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
