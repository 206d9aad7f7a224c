/*
 * Reacts to noiseCheck3: checking it copies gain3Input into nf3Input and disables nf3Input, and
 * unchecking enables it again. Then, in kelvin mode, gain3Input is read as dB and written into
 * nf3Input as a temperature.
 */
package mwave.mwcalculator_pro;

import android.widget.CompoundButton;

final class ThirdCheckListener implements CompoundButton.OnCheckedChangeListener {
	final noisefigure_calc calc;
	ThirdCheckListener(noisefigure_calc calculator){
		calc = calculator;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			calc.nf3Input.setText(calc.gain3Input.getText());
			calc.nf3Input.setEnabled(false);
		} else {
			calc.nf3Input.setEnabled(true);
		}				
		
		// nf3Input and gain3Input are both tested for blank or "." before gain3Input is parsed.
		if (calc.nfUnitSpinner.getSelectedItem().equals("K")) {
                        if (calc.nf3Input.getText().length() == 0 ||
                            calc.nf3Input.getText().toString().equals(".") ||
                            calc.nf3Input.getText().equals(" ") ||
                            calc.gain3Input.getText().length() == 0 ||
                            calc.gain3Input.getText().toString().equals(".")) {
				// do nothing
			} else {
				// This step runs on both check and uncheck. It uses T = Tref·(10^(dB/10) − 1), so
				// with referenceTemp 290, 0 dB gives 0.0 and 10 dB gives 2610, which is above 999
				// and uses wholeFormat.
				calc.tempValueA = new Double(calc.gain3Input.getText().toString());
		        calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
		        if (calc.tempValueB > 999.0) {
		            calc.nf3Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
		        } else {
		            calc.nf3Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
		        }
				
			}
		}
	}

}
