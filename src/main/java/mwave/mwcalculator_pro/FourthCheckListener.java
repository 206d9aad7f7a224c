/*
 * Reacts to noiseCheck4: checking it copies gain4Input into nf4Input and disables nf4Input, and
 * unchecking enables it again. Then, in kelvin mode, gain4Input is read as dB and written into
 * nf4Input as a temperature.
 */
package mwave.mwcalculator_pro;

import android.widget.CompoundButton;

final class FourthCheckListener implements CompoundButton.OnCheckedChangeListener {
	final noisefigure_calc calc;
	FourthCheckListener(noisefigure_calc calculator){
		calc = calculator;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			calc.nf4Input.setText(calc.gain4Input.getText());
			calc.nf4Input.setEnabled(false);
		} else {
			calc.nf4Input.setEnabled(true);
		}				
		
		// Both nf4Input and gain4Input are tested for blank or "." before gain4Input is parsed.
		if (calc.nfUnitSpinner.getSelectedItem().equals("K")) {
                        if (calc.nf4Input.getText().length() == 0 ||
                            calc.nf4Input.getText().toString().equals(".") ||
                            calc.nf4Input.getText().equals(" ") ||
                            calc.gain4Input.getText().toString().trim().length() == 0 ||
                            calc.gain4Input.getText().toString().trim().equals(".")) {
				// do nothing
			} else {
				// This step runs on both check and uncheck. It uses T = Tref·(10^(dB/10) − 1), so
				// with referenceTemp 290, 0 dB gives 0.0 and 10 dB gives 2610, which is above 999
				// and uses wholeFormat.
				calc.tempValueA = new Double(calc.gain4Input.getText().toString());
		        calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
		        if (calc.tempValueB > 999.0) {
		            calc.nf4Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
		        } else {
		            calc.nf4Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
		        }
				
			}
		}

		
	}

}
