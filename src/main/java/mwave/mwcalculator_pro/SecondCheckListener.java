/*
 * Reacts to noiseCheck2: checking it copies gain2Input into nf2Input and disables nf2Input, and
 * unchecking enables it again. Then, in kelvin mode, gain2Input is read as dB and written into
 * nf2Input as a temperature.
 */
package mwave.mwcalculator_pro;

import android.widget.CompoundButton;

final class SecondCheckListener implements CompoundButton.OnCheckedChangeListener {
	final noisefigure_calc calc;
	SecondCheckListener(noisefigure_calc calculator){
		calc = calculator;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			calc.nf2Input.setText(calc.gain2Input.getText());
			calc.nf2Input.setEnabled(false);
		} else {
			calc.nf2Input.setEnabled(true);
		}				
		
		// Both nf2Input and gain2Input are tested for blank or "." before gain2Input is parsed.
		if (calc.nfUnitSpinner.getSelectedItem().equals("K")) {
                        if (calc.nf2Input.getText().length() == 0 ||
                            calc.nf2Input.getText().toString().equals(".") ||
                            calc.nf2Input.getText().equals(" ") ||
                            calc.gain2Input.getText().length() == 0 ||
                            calc.gain2Input.getText().toString().equals(".")) {
				// do nothing
			} else {
				// This step runs on both check and uncheck. It uses T = Tref·(10^(dB/10) − 1), so
				// with referenceTemp 290, 3 dB gives about 288.6 and 10 dB gives 2610, which is
				// above 999 and uses wholeFormat.
				calc.tempValueA = new Double(calc.gain2Input.getText().toString());
		        calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
		        if (calc.tempValueB > 999.0) {
		            calc.nf2Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
		        } else {
		            calc.nf2Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
		        }
				
			}
		}
	}

}
