/*
 * Handles the solve button of a calculator activity. It reads numeric text fields into a fresh
 * ZoneGeometry, calls one of its solve methods and writes chosen ZoneGeometry fields back as text.
 * The checked radio button decides which fields must be filled, which solve method runs
 * (solveTopLevel, solveSpan or solveSlope) and which fields are overwritten. A blank or
 * non-numeric required field shows the activity's fill-in message, and that mode then writes
 * nothing. Most outputs use plain decimals for moderate magnitudes and scientific notation
 * otherwise, with commas turned into dots.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class HeatsinkSolveListener implements View.OnClickListener {
	/**
	 * Activity that owns every text field, radio button and message used here; it also serves as
	 * the Context for the system service and the toasts.
	 */
	final heatsink_calc heatsinkCalc;
	/**
	 * Looked up once in the constructor and reused on every click to hide the soft keyboard.
	 */
	InputMethodManager inputMethodManager;

	HeatsinkSolveListener(heatsink_calc heatsinkCalc) {
		this.heatsinkCalc = heatsinkCalc;
		this.inputMethodManager = (InputMethodManager) this.heatsinkCalc.getSystemService(heatsinkCalc.INPUT_METHOD_SERVICE);
		
		
	}

	@Override
	public final void onClick(View view) {

		// Plain format: up to four decimals and no grouping, so 25.123456 becomes "25.1235" and
		// 3.0 becomes "3".
		DecimalFormat decimalFormat = new DecimalFormat("#.####");
		// Scientific format with one integer digit on the mantissa, so 50000 becomes "5E4" and
		// 0.00005 becomes "5E-5".
		DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

		// A new model on each click, so nothing computed on one press carries over to the next.
		ZoneGeometry aZone = new ZoneGeometry();
		

		// editRb is used only for its window token; any view in the activity's window gives the
		// same token.
		this.inputMethodManager.hideSoftInputFromWindow(this.heatsinkCalc.editRb.getWindowToken(),0);

		// small pop up toast
		Toast toast = Toast.makeText(this.heatsinkCalc, "Hello", Toast.LENGTH_LONG);
		// toast pop up at center of the screen
		toast.setGravity(Gravity.CENTER, 0, 0);

		// The three mode checks are separate ifs, not an else chain, so every checked one runs, in
		// the order Tj, Rha, P.
		if (this.heatsinkCalc.radioTj.isChecked()) {
			// Tj mode needs P, Ta, Rjc, Rp, Ri, Rb and Rha; editTj is not read here, only written.
			if (this.heatsinkCalc.editP.getText().length() != 0 && !this.heatsinkCalc.editP.getText().equals(" ") && this.heatsinkCalc.editTa.getText().length() != 0
					&& !this.heatsinkCalc.editTa.getText().equals(" ")
					&& this.heatsinkCalc.editRjc.getText().length() != 0 && !this.heatsinkCalc.editRjc.getText().equals(" ") && this.heatsinkCalc.editRp.getText().length() != 0
					&& !this.heatsinkCalc.editRp.getText().equals(" ") && this.heatsinkCalc.editRi.getText().length() != 0 && !this.heatsinkCalc.editRi.getText().equals(" ")
					&& this.heatsinkCalc.editRb.getText().length() != 0 && !this.heatsinkCalc.editRb.getText().equals(" ")
					&& this.heatsinkCalc.editRha.getText().length() != 0 && !this.heatsinkCalc.editRha.getText().equals(" ")
					) {
				
				// Text that is not a number, such as a lone minus sign, shows the fill-in toast.
				try {
					aZone.slope = new Double(this.heatsinkCalc.editP.getText().toString());
					aZone.baseLevel = new Double(this.heatsinkCalc.editTa.getText().toString());
					
					// The four R fields map in order to firstHeight through fourthHeight.
					aZone.firstHeight = new Double(this.heatsinkCalc.editRjc.getText().toString());
					aZone.secondHeight = new Double(this.heatsinkCalc.editRp.getText().toString());
					aZone.thirdHeight = new Double(this.heatsinkCalc.editRi.getText().toString());
					aZone.fourthHeight = new Double(this.heatsinkCalc.editRb.getText().toString());
					aZone.remainder = new Double(this.heatsinkCalc.editRha.getText().toString());
				} catch (NumberFormatException e) {
					// The partly filled aZone is dropped, and the return also skips the Rha and P
					// blocks below.
					toast.setText(this.heatsinkCalc.fillInText);
					toast.show();
					return;
				}

				
				
				// The fields read next (fourthHeight, bottomLevel, midLevel, topLevel, highLevel)
				// are written back with whatever values they hold after this call.
				aZone.solveTopLevel();
				
				
				
				// The plain format is used only for values strictly between 0.0001 and 10000, or
				// exactly zero. Negatives, 10000 and above, tiny values and NaN go scientific, so
				// 25.5 shows as "25.5" but -3 shows as "-3E0".
				if ((aZone.fourthHeight < 10000 && aZone.fourthHeight > 0.0001) || aZone.fourthHeight == 0) {
					
					// editRb was an input but is overwritten too. DecimalFormat follows the
					// default locale, and turning a comma separator into a dot keeps the text
					// parseable by new Double on the next press.
					this.heatsinkCalc.editRb.setText((decimalFormat.format(aZone.fourthHeight).replace(",", ".")));
				} else {
					this.heatsinkCalc.editRb.setText((scientificFormat.format(aZone.fourthHeight).replace(",", ".")));
				}
				if ((aZone.bottomLevel < 10000 && aZone.bottomLevel > 0.0001) || aZone.bottomLevel == 0) {
					
					this.heatsinkCalc.editTb.setText((decimalFormat.format(aZone.bottomLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTb.setText((scientificFormat.format(aZone.bottomLevel).replace(",", ".")));
				}
				if ((aZone.midLevel < 10000 && aZone.midLevel > 0.0001) || aZone.midLevel == 0) {
					
					this.heatsinkCalc.editTc.setText((decimalFormat.format(aZone.midLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTc.setText((scientificFormat.format(aZone.midLevel).replace(",", ".")));
				}
				if ((aZone.topLevel < 10000 && aZone.topLevel > 0.0001) || aZone.topLevel == 0) {
					
					this.heatsinkCalc.editTj.setText((decimalFormat.format(aZone.topLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTj.setText((scientificFormat.format(aZone.topLevel).replace(",", ".")));
				}
				if ((aZone.highLevel < 10000 && aZone.highLevel > 0.0001) || aZone.highLevel == 0 ) {
					this.heatsinkCalc.editTp.setText((decimalFormat.format(aZone.highLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTp.setText((scientificFormat.format(aZone.highLevel).replace(",", ".")));
				}

			} else {
				// Reached when any required field has length zero; nothing is written and the
				// inputs stay as typed.
				toast.setText(this.heatsinkCalc.fillInText);
				toast.show();
			}

		}

		// Rha mode needs P, Tj, Ta, Rjc, Rp, Ri and Rb; editRha is the one R field not required
		// because it is the output.
		if (this.heatsinkCalc.radioRha.isChecked()) {

			if (this.heatsinkCalc.editP.getText().length() != 0 && !this.heatsinkCalc.editP.getText().equals(" ") && this.heatsinkCalc.editTj.getText().length() != 0
					&& !this.heatsinkCalc.editTj.getText().equals(" ")
					&& this.heatsinkCalc.editRb.getText().length() != 0 && !this.heatsinkCalc.editRb.getText().equals(" ") && this.heatsinkCalc.editRjc.getText().length() != 0
					&& !this.heatsinkCalc.editRjc.getText().equals(" ") && this.heatsinkCalc.editRp.getText().length() != 0 && !this.heatsinkCalc.editRp.getText().equals(" ")
					&& this.heatsinkCalc.editRi.getText().length() != 0 && !this.heatsinkCalc.editRi.getText().equals(" ") 
					&& this.heatsinkCalc.editTa.getText().length() != 0
					&& !this.heatsinkCalc.editTa.getText().equals(" "))

			 {
				
				try {
					aZone.slope = new Double(this.heatsinkCalc.editP.getText().toString());
					aZone.topLevel = new Double(this.heatsinkCalc.editTj.getText().toString());
					aZone.baseLevel = new Double(this.heatsinkCalc.editTa.getText().toString());
					
					aZone.firstHeight = new Double(this.heatsinkCalc.editRjc.getText().toString());
					aZone.secondHeight = new Double(this.heatsinkCalc.editRp.getText().toString());
					aZone.thirdHeight = new Double(this.heatsinkCalc.editRi.getText().toString());
					aZone.fourthHeight = new Double(this.heatsinkCalc.editRb.getText().toString());
				} catch (NumberFormatException e) {
					// As in Tj mode, returning here leaves every field unchanged and skips the P
					// block.
					toast.setText(this.heatsinkCalc.fillInText);
					toast.show();
					return;
				}
				

				// After this call, remainder, bottomLevel, midLevel and highLevel are shown;
				// editTj was an input and is not rewritten.
				aZone.solveSpan();
				// A negative remainder only raises a warning; the fields below are still written
				// with it.
				if (aZone.remainder < 0) {
					toast.setText("Calculated Rth(H-A) is smaller than zero. Change (lower) the input values and calculated again.");
					toast.show();
				}
				// This test has no lower bound, so a negative or very small remainder takes the
				// plain format (-2.5 shows as "-2.5"); only 10000 and above, or NaN, go
				// scientific.
				if ((aZone.remainder < 10000) || aZone.remainder == 0)
					this.heatsinkCalc.editRha.setText((decimalFormat.format(aZone.remainder).replace(",", ".")));
				else {
					this.heatsinkCalc.editRha.setText((scientificFormat.format(aZone.remainder).replace(",", ".")));
				}
				if ((aZone.bottomLevel < 10000 && aZone.bottomLevel > 0.0001) || aZone.bottomLevel == 0) {
					
					this.heatsinkCalc.editTb.setText((decimalFormat.format(aZone.bottomLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTb.setText((scientificFormat.format(aZone.bottomLevel).replace(",", ".")));
				}
				if ((aZone.midLevel < 10000 && aZone.midLevel > 0.0001) || aZone.midLevel == 0) {
					
					this.heatsinkCalc.editTc.setText((decimalFormat.format(aZone.midLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTc.setText((scientificFormat.format(aZone.midLevel).replace(",", ".")));
				}
				
				if ((aZone.highLevel < 10000 && aZone.highLevel > 0.0001) || aZone.highLevel == 0 ) {
					this.heatsinkCalc.editTp.setText((decimalFormat.format(aZone.highLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTp.setText((scientificFormat.format(aZone.highLevel).replace(",", ".")));
				}

			} else {
				toast.setText(this.heatsinkCalc.fillInText);
				toast.show();
			}

		}
		// P mode needs Tj, Ta, Rha and the four R fields; editP is the output and is not required.
		if (this.heatsinkCalc.radioP.isChecked()) {
			
			if (this.heatsinkCalc.editTj.getText().length() != 0 && !this.heatsinkCalc.editTj.getText().equals(" ") && this.heatsinkCalc.editRha.getText().length() != 0
					&& !this.heatsinkCalc.editRha.getText().equals(" ") && this.heatsinkCalc.editRb.getText().length() != 0 && !this.heatsinkCalc.editRb.getText().equals(" ")
					&& this.heatsinkCalc.editRjc.getText().length() != 0 && !this.heatsinkCalc.editRjc.getText().equals(" ") && this.heatsinkCalc.editRp.getText().length() != 0
					&& !this.heatsinkCalc.editRp.getText().equals(" ") && this.heatsinkCalc.editRi.getText().length() != 0 && !this.heatsinkCalc.editRi.getText().equals(" ")
					&& this.heatsinkCalc.editTa.getText().length() != 0
					&& !this.heatsinkCalc.editTa.getText().equals(" ")) 

			 {
			
				
				try {
					aZone.topLevel = new Double(this.heatsinkCalc.editTj.getText().toString());
					aZone.baseLevel = new Double(this.heatsinkCalc.editTa.getText().toString());
					
					aZone.firstHeight = new Double(this.heatsinkCalc.editRjc.getText().toString());
					aZone.secondHeight = new Double(this.heatsinkCalc.editRp.getText().toString());
					aZone.thirdHeight = new Double(this.heatsinkCalc.editRi.getText().toString());
					aZone.fourthHeight = new Double(this.heatsinkCalc.editRb.getText().toString());
					aZone.remainder = new Double(this.heatsinkCalc.editRha.getText().toString());
				} catch (NumberFormatException e) {
					toast.setText(this.heatsinkCalc.fillInText);
					toast.show();
					return;
				}

				// After this call, slope goes to editP, followed by bottomLevel, midLevel and
				// highLevel; the input fields are left as typed.
				aZone.solveSlope();
				
				if ((aZone.slope < 10000 && aZone.slope > 0.0001) || aZone.slope == 0) {
					
					this.heatsinkCalc.editP.setText((decimalFormat.format(aZone.slope).replace(",", ".")));
				} else {
					this.heatsinkCalc.editP.setText((scientificFormat.format(aZone.slope).replace(",", ".")));
				}
				if ((aZone.bottomLevel < 10000 && aZone.bottomLevel > 0.0001) || aZone.bottomLevel == 0) {
					
					this.heatsinkCalc.editTb.setText((decimalFormat.format(aZone.bottomLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTb.setText((scientificFormat.format(aZone.bottomLevel).replace(",", ".")));
				}
				if ((aZone.midLevel < 10000 && aZone.midLevel > 0.0001) || aZone.midLevel == 0) {
					
					this.heatsinkCalc.editTc.setText((decimalFormat.format(aZone.midLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTc.setText((scientificFormat.format(aZone.midLevel).replace(",", ".")));
				}
				
				if ((aZone.highLevel < 10000 && aZone.highLevel > 0.0001) || aZone.highLevel == 0) {
					this.heatsinkCalc.editTp.setText((decimalFormat.format(aZone.highLevel).replace(",", ".")));
				} else {
					this.heatsinkCalc.editTp.setText((scientificFormat.format(aZone.highLevel).replace(",", ".")));
				}
				
			} else {
				toast.setText(this.heatsinkCalc.fillInText);
				toast.show();
			}

		}

	}
}
