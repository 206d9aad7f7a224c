/*
 * Runs the calculation for whichever tab of the interchange circuits screen is selected: it reads
 * that screen's edit fields, computes into an ImpedanceSolver and writes formatted results back to
 * the same screen. A blank first field stops everything with a toast. Otherwise that field is
 * parsed, and the switch on calc.pageIndex picks the formulas, each tab first checking its own
 * required fields. Tabs 1 to 4 then copy every field they use into that tab's own set of saved
 * strings on calc. The single Toast passed in is reused for every message, so each new message
 * replaces the previous text.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;

final class InterchangeCircuitsCalcClickListener implements View.OnClickListener {

	InterchangeCircuitsCalcClickListener(interchange_circuits_calc thisCalc, Toast thisToast){
		calc = thisCalc;
		toast = thisToast;
	}

	/**
	 * The screen whose edit fields are read and written and whose per-tab saved strings are
	 * updated.
	 */
	final interchange_circuits_calc calc;
	/**
	 * Shared toast for all validation messages; each message sets its text and shows it again.
	 */
	final Toast toast;
	

	public final void onClick(View v) {

		// set the inputs for the calculation instance 
		
		DecimalFormat myFormatter = new DecimalFormat("#.####");
		// A new solver is built on every click, so nothing computed on an earlier click or on
		// another tab is carried into this one.
		final ImpedanceSolver solver = new ImpedanceSolver();
		Double dblTemp1;
		
		// Z0 must have a value
		if (calc.leftEdit1.getText().length() == 0 || 
							calc.leftEdit1.getText().equals(" ") ) {
			// The first field is checked before any tab logic; when it is blank, nothing is parsed
			// and no field changes.
			toast.setText("Fill in a value for Z0.");
			toast.show();
		
		} else {
				// Parsed before the tab switch whatever the tab. Tabs 1 to 3 parse the same field
				// again into their own solver fields.
				dblTemp1 = new Double(calc.leftEdit1.getText().toString());
				solver.ratioE = dblTemp1;
		
				// calculate for the current tab
				switch (calc.pageIndex) {
				// Tab 1 reads the first field, rightEdit1 and rightEdit2 into ratioB, ratioC and
				// ratioF. Example B = 1, C = 1, F = 2: O = (1+1)²/1 = 4, R = 1·2/1 = 2, S = 16/2 =
				// 8, H = 1·2/4 = 0.5, D = 2 and L = 1/2 = 0.5. These go to rightEdit3, leftEdit4,
				// rightEdit4, leftEdit5, rightEdit5 and leftEdit6. A pageIndex outside 1 to 6
				// matches no case, so only the first field is parsed and nothing is shown.
				case 1:
		
					if (calc.leftEdit1.getText().length() == 0 || 
								calc.leftEdit1.getText().equals(" ") ||		
								calc.rightEdit1.getText().length() == 0 || 
								calc.rightEdit1.getText().equals(" ") ||
								calc.rightEdit2.getText().length() == 0 || 
								calc.rightEdit2.getText().equals(" ")) {
						toast.setText("Fill in a value for L1, L2 and C.");
						toast.show();
						// The break leaves the switch, so no field is parsed, written or saved
						// while any required field is blank.
						break;
				
					}
		
					dblTemp1 = new Double(calc.leftEdit1.getText().toString());
					solver.ratioB = dblTemp1;
										
					dblTemp1 = new Double(calc.rightEdit1.getText().toString());
					solver.ratioC = dblTemp1;		
					
					dblTemp1 = new Double(calc.rightEdit2.getText().toString());
					solver.ratioF = dblTemp1;		
					
					// Each formula divides by ratioC or by a value built from it. Double division
					// by zero yields infinite or NaN results rather than an exception, so C = 0
					// shows such values instead of failing.
					solver.ratioO = (solver.ratioB+solver.ratioC)*
										(solver.ratioB+solver.ratioC)/solver.ratioC;
					
					solver.inputR = solver.ratioB*(solver.ratioB+
										solver.ratioC)/solver.ratioC;
					
					// Reads ratioO and inputR computed just above, and valueH below also needs
					// ratioO, so these assignments must keep this order.
					solver.inputS = solver.ratioO*solver.ratioO/solver.inputR;
		
					solver.valueH = (solver.ratioC*solver.ratioF)/solver.ratioO;
					
					solver.lengthD = solver.ratioB+solver.ratioC;
					
					solver.ratioL = solver.ratioB/(solver.ratioB+solver.ratioC);
					
					// The pattern gives at most four decimals and no grouping. Replacing a comma
					// keeps the decimal separator a dot in comma locales, so the Double
					// constructor can parse the text again.
					calc.rightEdit3.setText(myFormatter.format(solver.lengthD).replace(",","."));
					
					calc.leftEdit4.setText(myFormatter.format(solver.inputR).replace(",","."));
					calc.rightEdit4.setText(myFormatter.format(solver.inputS).replace(",","."));
					
					calc.leftEdit5.setText(myFormatter.format(solver.valueH).replace(",", "."));
		
					calc.rightEdit5.setText(myFormatter.format(solver.ratioO).replace(",", "."));
		
					calc.leftEdit6.setText(myFormatter.format(solver.ratioL).replace(",", "."));
		
					// preserve the entered and computed values
					
					calc.savedLeftEdit1Case1 = calc.leftEdit1.getText().toString();
					// Copied after the setText calls above, so the Case1 strings hold this click's
					// results as well as the inputs. They are kept apart from the other tabs'
					// saved sets.
					calc.savedRightEdit1Case1 = calc.rightEdit1.getText().toString();
					calc.savedLeftEdit2Case1 = calc.leftEdit2.getText().toString();
					calc.savedRightEdit2Case1 = calc.rightEdit2.getText().toString();
					calc.savedLeftEdit3Case1 = calc.leftEdit3.getText().toString();
					calc.savedRightEdit3Case1 = calc.rightEdit3.getText().toString();
					calc.savedLeftEdit4Case1 = calc.leftEdit4.getText().toString();
					calc.savedRightEdit4Case1 = calc.rightEdit4.getText().toString();
					calc.savedLeftEdit5Case1 = calc.leftEdit5.getText().toString();
					calc.savedRightEdit5Case1 = calc.rightEdit5.getText().toString();
					calc.savedLeftEdit6Case1 = calc.leftEdit6.getText().toString();
		
					break;
		
				// Tab 2 maps the first field to ratioT, rightEdit1 to ratioV, leftEdit2 to gammaA,
				// rightEdit2 to ratioF and leftEdit3 to ratioP. Example T = 4, V = 8, A = 2, F =
				// 1, P = 2: D = 2 + (4−2)²/4 = 3, H = (3·10/4 − 4/2)·1 = 5.5, Q = 2·1/5.5 ≈
				// 0.3636, L = 2/3.
				case 2:
		
					// leftEdit2, rightEdit1, rightEdit2 and leftEdit3 are all parsed, so each
					// must have a value.
					if (calc.leftEdit2.getText().length() == 0 || 
									calc.leftEdit2.getText().equals(" ") ||
									calc.rightEdit1.getText().length() == 0 || 
									calc.rightEdit1.getText().equals(" ") ||
									calc.rightEdit2.getText().length() == 0 || 
									calc.rightEdit2.getText().equals(" ") ||
									calc.leftEdit3.getText().length() == 0 || 
									calc.leftEdit3.getText().equals(" ") ) {
						toast.setText("Fill in a value for L.");
						toast.show();
						break;
		
					}
					
					// The first field is not in this tab's check because the outer check already
					// required it.
					dblTemp1 = new Double(calc.leftEdit1.getText().toString());
					solver.ratioT = dblTemp1;
					
					dblTemp1 = new Double(calc.rightEdit1.getText().toString());
					solver.ratioV = dblTemp1;
		
					dblTemp1 = new Double(calc.leftEdit2.getText().toString());
					solver.gammaA = dblTemp1;		
		
					dblTemp1 = new Double(calc.rightEdit2.getText().toString());
					solver.ratioF = dblTemp1;		
		
					dblTemp1 = new Double(calc.leftEdit3.getText().toString());
					solver.ratioP = dblTemp1;		
					
					// D feeds H, H feeds Q, U and W, and L is needed by U and W, so the order of
					// these steps must be kept.
					solver.lengthD = solver.gammaA+(solver.ratioT-solver.ratioP)*
							(solver.ratioT-solver.ratioP)/solver.ratioT;
		
					solver.valueH = ((solver.lengthD*(solver.gammaA+
							solver.ratioV)/(solver.gammaA*solver.gammaA)-
									solver.ratioT/solver.gammaA)*solver.ratioF);
					
					solver.ratioQ = solver.ratioP*solver.ratioF/solver.valueH;
					
					solver.ratioL = solver.gammaA/solver.lengthD;
		
					solver.ratioU = solver.ratioL*solver.ratioF*solver.ratioT/solver.valueH;
		
					solver.ratioW = solver.ratioF*solver.lengthD/
							(solver.ratioL*solver.valueH);
		
					// Outputs: rightEdit3 gets D, leftEdit4 U, rightEdit4 W, leftEdit5 H,
					// rightEdit5 Q and leftEdit6 L.
					calc.rightEdit3.setText(myFormatter.format(solver.lengthD).replace(",","."));
					
					calc.leftEdit4.setText(myFormatter.format(solver.ratioU).replace(",","."));
					calc.rightEdit4.setText(myFormatter.format(solver.ratioW).replace(",","."));
					
					calc.leftEdit5.setText(myFormatter.format(solver.valueH).replace(",","."));
					calc.rightEdit5.setText(myFormatter.format(solver.ratioQ).replace(",","."));
		
					calc.leftEdit6.setText(myFormatter.format(solver.ratioL).replace(",","."));
					
					// preserve the entered and computed values
					
					calc.savedLeftEdit1Case2 = calc.leftEdit1.getText().toString();
					calc.savedRightEdit1Case2 = calc.rightEdit1.getText().toString();
					calc.savedLeftEdit2Case2 = calc.leftEdit2.getText().toString();
					calc.savedRightEdit2Case2 = calc.rightEdit2.getText().toString();
					calc.savedLeftEdit3Case2 = calc.leftEdit3.getText().toString();
					calc.savedRightEdit3Case2 = calc.rightEdit3.getText().toString();
					calc.savedLeftEdit4Case2 = calc.leftEdit4.getText().toString();
					calc.savedRightEdit4Case2 = calc.rightEdit4.getText().toString();
					calc.savedLeftEdit5Case2 = calc.leftEdit5.getText().toString();
					calc.savedRightEdit5Case2 = calc.rightEdit5.getText().toString();
					calc.savedLeftEdit6Case2 = calc.leftEdit6.getText().toString();
		
					break;
		
				// Tab 3 takes the first field as inputR, rightEdit1 as inputS, leftEdit2 as ratioF
				// and rightEdit2 as ratioO. It writes its four results into leftEdit3 through
				// rightEdit4, replacing anything typed there. Example R = 4, O = 2, F = 1: A =
				// (4−2)²/4 = 1, G = 2·1/(2−4) = −1, H = 4·1/(4−2) = 2, I = 2·1/1 = 2.
				case 3:
		
					if (calc.leftEdit1.getText().length() == 0 || 
								calc.leftEdit1.getText().equals(" ") ||
								calc.rightEdit1.getText().length() == 0 || 
								calc.rightEdit1.getText().equals(" ") ||
								calc.leftEdit2.getText().length() == 0 || 
								calc.leftEdit2.getText().equals(" ") ||
								calc.rightEdit2.getText().length() == 0 || 
								calc.rightEdit2.getText().equals(" ")) {
						toast.setText("Fill in a value for Lp, Ls C and M.");
						toast.show();
						break;
			
					   }
					
					// read in values from text boxes
					
					dblTemp1 = new Double(calc.leftEdit1.getText().toString());
					solver.inputR = dblTemp1;
					
					
					dblTemp1 = new Double(calc.rightEdit1.getText().toString());
					solver.inputS = dblTemp1;
					
		
					dblTemp1 = new Double(calc.leftEdit2.getText().toString());
					solver.ratioF = dblTemp1;		
		
					
					dblTemp1 = new Double(calc.rightEdit2.getText().toString());
					solver.ratioO = dblTemp1;		
		
					
					// When the first field equals rightEdit2, A is zero and the G and H
					// denominators are zero, so all four results become infinite or NaN. G always
					// equals −O/R times H.
					solver.gammaA = (solver.inputR-solver.ratioO)*
									(solver.inputR-solver.ratioO)/solver.inputR;
					
					solver.valueG = solver.ratioO*solver.ratioF/(solver.ratioO-solver.inputR);
					
					solver.valueH = solver.inputR*solver.ratioF/(solver.inputR-solver.ratioO);
		
					solver.ratioI = solver.ratioO*solver.ratioF/solver.gammaA;
		
					
					
					calc.leftEdit3.setText(myFormatter.format(solver.gammaA).replace(",","."));
					calc.rightEdit3.setText(myFormatter.format(solver.valueG).replace(",","."));
					
					calc.leftEdit4.setText(myFormatter.format(solver.valueH).replace(",","."));
					calc.rightEdit4.setText(myFormatter.format(solver.ratioI).replace(",","."));
					
					// preserve the entered and computed values
					
					calc.savedLeftEdit1Case3 = calc.leftEdit1.getText().toString();
					calc.savedRightEdit1Case3 = calc.rightEdit1.getText().toString();
					calc.savedLeftEdit2Case3 = calc.leftEdit2.getText().toString();
					calc.savedRightEdit2Case3 = calc.rightEdit2.getText().toString();
					calc.savedLeftEdit3Case3 = calc.leftEdit3.getText().toString();
					calc.savedRightEdit3Case3 = calc.rightEdit3.getText().toString();
					calc.savedLeftEdit4Case3 = calc.leftEdit4.getText().toString();
					calc.savedRightEdit4Case3 = calc.rightEdit4.getText().toString();
		
					break;
		
				// Tab 4 stores the four entered values in inputR, inputS, inputY and inputX. Only
				// then does it call solve(), and it reads the results back from ratioB, ratioC,
				// valueG and valueH.
				case 4:
		
					if (calc.leftEdit1.getText().length() == 0 || 
								calc.leftEdit1.getText().equals(" ") ||
								calc.rightEdit1.getText().length() == 0 || 
								calc.rightEdit1.getText().equals(" ") ||
								calc.leftEdit2.getText().length() == 0 || 
								calc.leftEdit2.getText().equals(" ") ||
								calc.rightEdit2.getText().length() == 0 || 
								calc.rightEdit2.getText().equals(" ")) {
						toast.setText("Fill in a value for Lp, Ls, Cp and Cs.");
						toast.show();
						break;
		
					}
					
					// read in values from text boxes
					
					dblTemp1 = new Double(calc.leftEdit1.getText().toString());
					
					solver.inputR = dblTemp1;
					
					dblTemp1 = new Double(calc.rightEdit1.getText().toString());
					solver.inputS = dblTemp1;
					
					dblTemp1 = new Double(calc.leftEdit2.getText().toString());
					solver.inputY = dblTemp1;
					
					dblTemp1 = new Double(calc.rightEdit2.getText().toString());
					solver.inputX = dblTemp1;
					
					// do calculations
					
					solver.solve();
					
					
					// display calculated values
					
					calc.leftEdit3.setText(myFormatter.format(solver.ratioB).replace(",", "."));
					calc.rightEdit3.setText(myFormatter.format(solver.ratioC).replace(",", "."));
					calc.leftEdit4.setText(myFormatter.format(solver.valueG).replace(",", "."));
					calc.rightEdit4.setText(myFormatter.format(solver.valueH).replace(",", "."));
		
					// preserve the entered and computed values
					
					calc.savedLeftEdit1Case4 = calc.leftEdit1.getText().toString();
					calc.savedRightEdit1Case4 = calc.rightEdit1.getText().toString();
					calc.savedLeftEdit2Case4 = calc.leftEdit2.getText().toString();
					calc.savedRightEdit2Case4 = calc.rightEdit2.getText().toString();
					// leftEdit3 through rightEdit4 are saved after being overwritten with the
					// solver results, so the Case4 set holds outputs there, not typed values.
					calc.savedLeftEdit3Case4 = calc.leftEdit3.getText().toString();
					calc.savedRightEdit3Case4 = calc.rightEdit3.getText().toString();
					calc.savedLeftEdit4Case4 = calc.leftEdit4.getText().toString();
					calc.savedRightEdit4Case4 = calc.rightEdit4.getText().toString();
		
					break;
		
				// Tab 5 requires only leftEdit2 and rightEdit2, since the first field was checked
				// above. It stores them in gammaA and ratioF, writes rightEdit1 and leftEdit3
				// through rightEdit4, and updates none of the saved strings.
				case 5:
				
					if (calc.leftEdit2.getText().length() == 0 || 
								calc.leftEdit2.getText().equals(" ") ||
								calc.rightEdit2.getText().length() == 0 || 
								calc.rightEdit2.getText().equals(" ") ) {
						toast.setText("Fill in a value for L and C.");
						toast.show();
						break;
		
					}
		
					dblTemp1 = new Double(calc.leftEdit2.getText().toString());
					solver.gammaA = dblTemp1;
					
					dblTemp1 = new Double(calc.rightEdit2.getText().toString());
					solver.ratioF = dblTemp1;
					
					solver.ratioI = solver.valueG*(1-solver.ratioL*1);
					
					solver.ratioK = solver.valueG/solver.ratioL;
					
					solver.ratioJ = (solver.valueH/solver.ratioL+solver.valueG*
							(1/solver.ratioL-1))/solver.ratioL;
		
					calc.rightEdit1.setText(myFormatter.format(solver.ratioN).replace(",", "."));
					calc.leftEdit3.setText(myFormatter.format(solver.ratioB).replace(",", "."));
					calc.rightEdit3.setText(myFormatter.format(solver.valueG).replace(",", "."));
					calc.leftEdit4.setText(myFormatter.format(solver.ratioC).replace(",", "."));
					calc.rightEdit4.setText(myFormatter.format(solver.lengthD).replace(",", "."));
		
					break;
		
				// Tab 6 checks and reads the same two fields as tab 5 and likewise saves nothing.
				// It writes rightEdit1, leftEdit3, rightEdit3 and leftEdit4.
				case 6:
		
					if (calc.leftEdit2.getText().length() == 0 || 
							calc.leftEdit2.getText().equals(" ") ||
							calc.rightEdit2.getText().length() == 0 || 
							calc.rightEdit2.getText().equals(" ")) {
						toast.setText("Fill in a value for L and C.");
						toast.show();
						break;
			
					   }
		
					dblTemp1 = new Double(calc.leftEdit2.getText().toString());
					solver.gammaA = dblTemp1;
					
					dblTemp1 = new Double(calc.rightEdit2.getText().toString());
					solver.ratioF = dblTemp1;
					
					
					solver.ratioI = solver.valueH*solver.valueG/(solver.valueH+solver.valueG*
							(1-solver.ratioL));
					solver.ratioK = solver.valueH/solver.ratioL;
					
					solver.ratioJ = solver.valueH/(solver.ratioL*(solver.ratioL-1));
		
		
					calc.rightEdit1.setText(myFormatter.format(solver.ratioN).replace(",", "."));
					calc.leftEdit3.setText(myFormatter.format(solver.ratioB).replace(",", "."));
					calc.rightEdit3.setText(myFormatter.format(solver.valueG).replace(",", "."));
					calc.leftEdit4.setText(myFormatter.format(solver.ratioL).replace(",", "."));
		
					break;
		
		
				}
		
		}

	}
}
