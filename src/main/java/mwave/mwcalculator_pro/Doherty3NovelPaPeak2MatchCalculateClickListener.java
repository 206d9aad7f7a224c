/*
 * Reads the peak-2 match form, stores the parsed values on the activity, calls one of its two
 * compute methods and formats the results back into the form. The Zpoff branch and the S22 branch
 * are tested one after the other, each on its own radio button. Each branch first records the
 * off-state parts, with hugeBound standing for a blank or unparsable part. It then checks RF, XF
 * and Zpi and rejects a Zpi below the reachable minimum before computing. The off-state outputs
 * are filled only when both parts were given; otherwise they are blanked, and L2 and Zpaoff show
 * "--".
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Works out the peak match line Z1, L1 and the offset line L2 with Zpaoff from RF, XF and Zpi,
 * taking the off-state impedance either as Zpoff or as S22, whichever radio button is checked;
 * the other pair is filled in. Zpaoff is scaled by Zpi in both modes.
 */
final class Doherty3NovelPaPeak2MatchCalculateClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak2_match activity;
	/**
	 * Obtained once in the constructor and reused on each click to hide the keyboard.
	 */
	InputMethodManager inputMethodManager;	

	Doherty3NovelPaPeak2MatchCalculateClickListener(final doherty3_novel_pa_peak2_match activity) {

		this.activity = activity;
		
		inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public final void onClick(final View v) {
		
		inputMethodManager.hideSoftInputFromWindow(activity.Zp2aFInput.getWindowToken(), 0);
		
		// One toast per click; its placeholder text is always replaced before it is shown.
		Toast toast = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		if (activity.zpoffChoiceB.isChecked()) {
			
			// An infinity sign in Rpoff stands for an open circuit; blank parts mark the
			// off-state as not given.
			if (activity.rPoffInput.getText().toString().equals("\u221E")) {
				
				// Only zRe is set here; zIm keeps whatever value the activity already held.
				activity.zRe = activity.upperBound;
				
			}
			else {
				
				if (activity.rPoffInput.getText().toString().trim().length() == 0) {
					// A blank or unparsable part becomes hugeBound, which the display check below
					// treats as not given.
					activity.zRe = activity.hugeBound;
				}
				else {
					try { activity.zRe = Double.valueOf(activity.rPoffInput.getText().toString()); }
					catch (NumberFormatException e) { activity.zRe = activity.hugeBound; }
				}
				
				if (activity.xPoffInput.getText().toString().trim().length() == 0) {
					activity.zIm = activity.hugeBound;
				}
				else {
					try { activity.zIm = Double.valueOf(activity.xPoffInput.getText().toString()); }
					catch (NumberFormatException e) { activity.zIm = activity.hugeBound; }
				}
			}
			
			// RF, XF and Zpi are required; if any is blank the branch shows the fill-in message
			// and changes no output field.
			if (activity.rFInput.getText().toString().trim().length() == 0 || activity.xFInput.getText().toString().trim().length() == 0 || activity.ZpiInput.getText().toString().trim().length() == 0) {
				
				toast.setText(activity.fillInText);
				toast.show();
				
			}
			else {

				// A parse failure returns from onClick, so the S22 branch is not tested on that
				// click.
				try {
					activity.rLoad = Double.valueOf(activity.rFInput.getText().toString());
					// The entered XF is negated, as in the other match screens.
					activity.xLoad = -1.0 * Double.valueOf(activity.xFInput.getText().toString());
					activity.rOpt = Double.valueOf(activity.ZpiInput.getText().toString());
				} catch (NumberFormatException e) {
					toast.setText(activity.fillInText);
					toast.show();
					return;
				}
				activity.zRef = activity.rOpt;
				
				// The line can reach Zpi only when Zpi >= RF (1 + (XF/RF)^2).
				double ratio = activity.xLoad/activity.rLoad;
				// Example: RF 10 and XF 20 give xLoad -20, ratio -2 and a minimum Zpi of 4 × 10 +
				// 10 = 50; Zpi 40 is rejected, while Zpi 50 goes on.
				double minZpi = ratio * ratio * activity.rLoad + activity.rLoad;
				
				if (activity.rOpt < minZpi) {
					
					toast.setText("Value of Zpi must be larger than " + minZpi);
					toast.show();
					
				}
				else {
					
					// Called only after rLoad, xLoad, rOpt, zRef and the off-state parts are set;
					// the results are then read back from zTransformer, angleDegreesA and the
					// other fields.
					activity.computeGammaFromImpedance();
					
					activity.z1Input.setText(activity.shortFormat.format(activity.zTransformer).replace(",", "."));
					activity.L1Input.setText(activity.shortFormat.format(activity.angleDegreesA).replace(",", "."));
					
					// The off-state results are shown only when both Zpoff parts were given.
					if (activity.zRe < activity.hugeBound && Math.abs(activity.zIm) < activity.hugeBound) {
						
						activity.s22ReInput.setText(activity.fourDigitFormat.format(activity.gammaRe).replace(",", "."));
						activity.s22ImInput.setText(activity.fourDigitFormat.format(activity.gammaIm).replace(",", "."));
						activity.L2Input.setText(activity.shortFormat.format(activity.angleDegreesB).replace(",", "."));
						activity.ZpaOffInput.setText(activity.shortFormat.format(activity.zPeak).replace(",", "."));
						
					}
					else {
						
						// Off-state outputs are blanked rather than left stale when Zpoff was
						// incomplete.
						activity.s22ReInput.setText("");
						activity.s22ImInput.setText("");
						activity.L2Input.setText("--");
						activity.ZpaOffInput.setText("--");
						
					}
				}
			}
		}
		
		// An if rather than an else, so this is tested even after the Zpoff branch ran on the same
		// click.
		if (activity.s22ChoiceA.isChecked()) {
			
			if (activity.s22ReInput.getText().toString().trim().length() == 0) {
				activity.gammaRe = activity.hugeBound;
			}
			else {
				try { activity.gammaRe = Double.valueOf(activity.s22ReInput.getText().toString()); }
				catch (NumberFormatException e) { activity.gammaRe = activity.hugeBound; }
			}
			
			if (activity.s22ImInput.getText().toString().trim().length() == 0) {
				activity.gammaIm = activity.hugeBound;
			}
			else {
				// Unlike XF, the S22 imaginary part is used as entered, with no sign change.
				try { activity.gammaIm = Double.valueOf(activity.s22ImInput.getText().toString()); }
				catch (NumberFormatException e) { activity.gammaIm = activity.hugeBound; }
			}
			
			if (activity.rFInput.getText().toString().trim().length() == 0 || activity.xFInput.getText().toString().trim().length() == 0 || activity.ZpiInput.getText().toString().trim().length() == 0) {
				
				toast.setText(activity.fillInText);
				toast.show();
				
			}
			else {

				try {
					activity.rLoad = Double.valueOf(activity.rFInput.getText().toString());
					// The entered XF is negated, as in the other match screens.
					activity.xLoad = -1.0 * Double.valueOf(activity.xFInput.getText().toString());
					activity.rOpt = Double.valueOf(activity.ZpiInput.getText().toString());
				} catch (NumberFormatException e) {
					toast.setText(activity.fillInText);
					toast.show();
					return;
				}
				activity.zRef = activity.rOpt;
				
				// The line can reach Zpi only when Zpi >= RF (1 + (XF/RF)^2).
				double ratio = activity.xLoad/activity.rLoad;
				double minZpi = ratio * ratio * activity.rLoad + activity.rLoad;
				
				if (activity.rOpt < minZpi) {
					
					toast.setText("Value of Zpi must be larger than " + minZpi);
					toast.show();
					
				}
				else {
					
					// Called once all inputs are set; afterwards zRe and zIm hold the off-state
					// impedance written to the Zpoff fields.
					activity.computeImpedanceFromGamma();
					
					activity.z1Input.setText(activity.shortFormat.format(activity.zTransformer).replace(",", "."));
					activity.L1Input.setText(activity.shortFormat.format(activity.angleDegreesA).replace(",", "."));
					
					// Zpoff results appear only when both S22 parts were given.
					if (activity.gammaRe < activity.hugeBound && Math.abs(activity.gammaIm) < activity.hugeBound) {
						
						activity.rPoffInput.setText(activity.fourDigitFormat.format(activity.zRe).replace(",", "."));
						activity.xPoffInput.setText(activity.fourDigitFormat.format(activity.zIm).replace(",", "."));
						activity.L2Input.setText(activity.shortFormat.format(activity.angleDegreesB).replace(",", "."));
						activity.ZpaOffInput.setText(activity.shortFormat.format(activity.zPeak).replace(",", "."));
						
					}
					else {
						
						activity.rPoffInput.setText("");
						activity.xPoffInput.setText("");
						activity.L2Input.setText("--");
						activity.ZpaOffInput.setText("--");
						
					}
				}
			}
		}
	}

}
