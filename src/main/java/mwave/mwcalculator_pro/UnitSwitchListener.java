/*
 * On each selection event it reads nfUnitSpinner, sets the result label to NT for K or NF
 * otherwise, and converts the four nf fields in place to the newly chosen unit. Each field is
 * taken to hold a value in the other unit, so a second event for the same unit would convert it
 * again. Blank or unparseable fields are left alone. While calc.firstRun is true nothing is
 * converted, and calc.refreshInputs is called instead.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class UnitSwitchListener implements AdapterView.OnItemSelectedListener {
	final noisefigure_calc calc;
	UnitSwitchListener(noisefigure_calc calculator){
		calc = calculator;

	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		
                // if is converting to K from db

		if (calc.nfUnitSpinner.getSelectedItem().equals("K")) {
			calc.nfResult.setText("NT");
            if (calc.firstRun!=true) {

                // Blank or non-numeric fields (such as " " or ".") are skipped.
                if (calc.nf1Input.getText().length() == 0 ||
                    parseOrNull(calc.nf1Input.getText()) == null) {
                        // do nothing.
                    } else {
                        // dB to kelvin: T = Tref·(10^(dB/10) − 1). With referenceTemp 290, 3.0103
                        // dB gives about 290.0 through oneDecimalFormat, while 10 dB gives 2610,
                        // which is above 999 and goes through wholeFormat. The same steps repeat
                        // for nf2 to nf4.
                        calc.tempValueA = new Double(calc.nf1Input.getText().toString());
                        calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
                        if (calc.tempValueB > 999.0) {
                            calc.nf1Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
                        } else {
                            calc.nf1Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
                        }
                    }

                if (calc.nf2Input.getText().length() == 0 ||
                    parseOrNull(calc.nf2Input.getText()) == null) {
                        // do nothing.
                    } else {
                        calc.tempValueA = new Double(calc.nf2Input.getText().toString());
                        calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
                        if (calc.tempValueB > 999.0) {
                            calc.nf2Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
                        } else {
                            calc.nf2Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
                        }
                    }

                if (calc.nf3Input.getText().length() == 0 ||
                    parseOrNull(calc.nf3Input.getText()) == null) {
                    // do nothing.
                } else {
                    calc.tempValueA = new Double(calc.nf3Input.getText().toString());
                    calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
                    if (calc.tempValueB > 999.0) {
                        calc.nf3Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
                    } else {
                        calc.nf3Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
                    }
                }

                if (calc.nf4Input.getText().length() == 0 ||
                parseOrNull(calc.nf4Input.getText()) == null) {
                // do nothing.
                } else {
                    calc.tempValueA = new Double(calc.nf4Input.getText().toString());
                    calc.tempValueB = calc.referenceTemp*(Math.pow(10.0, calc.tempValueA/10.0)-1.0);
                    if (calc.tempValueB > 999.0) {
                        calc.nf4Input.setText(calc.wholeFormat.format(calc.tempValueB).replace(",","."));
                    } else {
                        calc.nf4Input.setText(calc.oneDecimalFormat.format(calc.tempValueB).replace(",","."));
                    }
                }
            } else {
                // Reached only while firstRun is true; none of the nf fields are converted on this
                // path.
                calc.refreshInputs();
            }
		} else {
			// need to convert everything to db

			calc.nfResult.setText("NF");
            if (calc.firstRun!=true) {

                if (calc.nf1Input.getText().length() == 0 ||
                    parseOrNull(calc.nf1Input.getText()) == null) {
                        // do nothing.
                } else {
                    // Kelvin to dB: 10·log10(T/Tref + 1), shown with twoDecimalFormat. With
                    // referenceTemp 290, 290 K gives about 3.0103 and 0 K gives 0. A value of
                    // −Tref makes the log argument zero and gives −Infinity, and anything lower
                    // gives NaN.
                    double converted = 10.0*Math.log10((new Double(calc.nf1Input.getText().toString())/calc.referenceTemp)+1.0);
                    // Each conversion rounds to its format's digits, so switching from dB to K and
                    // back can leave a slightly different number than the one typed.
                    calc.nf1Input.setText(calc.twoDecimalFormat.format(converted).replace(",","."));
                }

                if (calc.nf2Input.getText().length() == 0 ||
                    parseOrNull(calc.nf2Input.getText()) == null) {
                        // do nothing.
                } else {
                    double converted = 10.0*Math.log10((new Double(calc.nf2Input.getText().toString())/calc.referenceTemp)+1.0);
                    calc.nf2Input.setText(calc.twoDecimalFormat.format(converted).replace(",","."));
                }

                if (calc.nf3Input.getText().length() == 0 ||
                    parseOrNull(calc.nf3Input.getText()) == null) {
                    // do nothing.
                } else {
                    double converted = 10.0*Math.log10((new Double(calc.nf3Input.getText().toString())/calc.referenceTemp)+1.0);
                    calc.nf3Input.setText(calc.twoDecimalFormat.format(converted).replace(",","."));
                }

                if (calc.nf4Input.getText().length() == 0 ||
                parseOrNull(calc.nf4Input.getText()) == null) {
                // do nothing.
                } else {
                    double converted = 10.0*Math.log10((new Double(calc.nf4Input.getText().toString())/calc.referenceTemp)+1.0);
                    calc.nf4Input.setText(calc.twoDecimalFormat.format(converted).replace(",","."));
                }
                } else {
                    // Reached only while firstRun is true, as in the kelvin branch.
                    calc.refreshInputs();
                }
        }

    }

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Returns null instead of throwing when the text is not a number. Double.valueOf ignores
	 * surrounding whitespace, so " 5" parses as 5.0.
	 */
	private static Double parseOrNull(CharSequence text) {
		try {
			return Double.valueOf(text.toString());
		} catch (NumberFormatException e) {
			return null;
		}
	}

}
