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
 * the other pair is filled in. Zpaoff is scaled by the full-power load impedance in S22 mode and by Zpi in Zpoff mode.
 */
final class Doherty3NovelPaPeak1MatchCalculateClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak1_match activity;
	InputMethodManager inputMethodManager;	

	Doherty3NovelPaPeak1MatchCalculateClickListener(final doherty3_novel_pa_peak1_match activity) {

		this.activity = activity;
		
		// Looked up once here and reused on every click.
		inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public final void onClick(final View v) {
		
		// Any view in the window gives the same window token, so hiding through editZp1aF closes
		// the keyboard whichever field had focus.
		inputMethodManager.hideSoftInputFromWindow(activity.editZp1aF.getWindowToken(), 0);
		
		// The placeholder text is always replaced by setText before the toast is shown.
		Toast toast = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// This check and the S22 check below are separate ifs. Each runs whenever its own radio
		// button is checked.
		if (activity.zpoffRadio.isChecked()) {
			
			// An infinity sign in Rpoff stands for an open circuit; blank parts mark the
			// off-state as not given.
			if (activity.editRpoff.getText().toString().equals("\u221E")) {
				
				// Only the real part is set for the infinity sign. zLoadIm keeps whatever value it
				// had before this click.
				activity.zLoadRe = activity.limitLow;
				
			}
			else {
				
				if (activity.editRpoff.getText().toString().trim().length() == 0) {
					// limitHigh marks a part as not given, and unparsable text counts the same.
					// The check before the off-state results tests for this marker.
					activity.zLoadRe = activity.limitHigh;
				}
				else {
					try { activity.zLoadRe = Double.valueOf(activity.editRpoff.getText().toString()); }
					catch (NumberFormatException e) { activity.zLoadRe = activity.limitHigh; }
				}
				
				if (activity.editXpoff.getText().toString().trim().length() == 0) {
					activity.zLoadIm = activity.limitHigh;
				}
				else {
					try { activity.zLoadIm = Double.valueOf(activity.editXpoff.getText().toString()); }
					catch (NumberFormatException e) { activity.zLoadIm = activity.limitHigh; }
				}
			}
			
			// RF, XF and Zpi are required. The Zpoff parts are optional and only decide whether
			// the off-state outputs are shown.
			if (activity.editRF.getText().toString().trim().length() == 0 || activity.editXF.getText().toString().trim().length() == 0 || activity.editZpi.getText().toString().trim().length() == 0) {
				
				toast.setText(activity.fillInText);
				toast.show();
				
			}
			else {

				// If any parse fails, a message is shown and the click ends with no output
				// written. Values parsed before the failure stay stored.
				try {
				activity.s22Re = Double.valueOf(activity.editRF.getText().toString());
				// The entered XF is negated, as in the other match screens.
				activity.s22Im = -1.0 * Double.valueOf(activity.editXF.getText().toString());
				activity.z0Value = Double.valueOf(activity.editZpi.getText().toString());
				} catch (NumberFormatException e) { toast.setText(activity.fillInText); toast.show(); return; }
				// Set before computeGamma is called, so the Zpoff mode scales by Zpi.
				activity.referenceImpedance = activity.z0Value;
				
				// The line can reach Zpi only when Zpi >= RF (1 + (XF/RF)^2).
				double ratio = activity.s22Im/activity.s22Re;
				double minZpi = ratio * ratio * activity.s22Re + activity.s22Re;
				
				if (activity.z0Value < minZpi) {
					
					toast.setText("Value of Zpi must be larger than " + minZpi);
					toast.show();
					
				}
				else {
					
					activity.computeGamma();
					
					// Z1 and L1 are written whether or not Zpoff was given.
					activity.editZ1.setText(activity.formatTwoDecimals.format(activity.rootValue).replace(",", "."));
					activity.editL1.setText(activity.formatTwoDecimals.format(activity.angleDegreesA).replace(",", "."));
					
					// The off-state results are shown only when both Zpoff parts were given.
					if (activity.zLoadRe < activity.limitHigh && Math.abs(activity.zLoadIm) < activity.limitHigh) {
						
						activity.editS22re.setText(activity.formatFourDecimals.format(activity.gammaRe).replace(",", "."));
						activity.editS22im.setText(activity.formatFourDecimals.format(activity.gammaIm).replace(",", "."));
						activity.editL2.setText(activity.formatTwoDecimals.format(activity.angleDegreesB).replace(",", "."));
						activity.editZpaOff.setText(activity.formatTwoDecimals.format(activity.deltaPhaseValue).replace(",", "."));
						
					}
					else {
						
						// Empty S22 fields and "--" show that these outputs were not computed.
						activity.editS22re.setText("");
						activity.editS22im.setText("");
						activity.editL2.setText("--");
						activity.editZpaOff.setText("--");
						
					}
				}
			}
		}
		
		if (activity.s22ClickButton.isChecked()) {
			
			// Same not-given marker as in Zpoff mode, now for the S22 parts.
			if (activity.editS22re.getText().toString().trim().length() == 0) {
				activity.gammaRe = activity.limitHigh;
			}
			else {
				try { activity.gammaRe = Double.valueOf(activity.editS22re.getText().toString()); }
				catch (NumberFormatException e) { activity.gammaRe = activity.limitHigh; }
			}
			
			if (activity.editS22im.getText().toString().trim().length() == 0) {
				activity.gammaIm = activity.limitHigh;
			}
			else {
				// The S22 reactance is negated, so the screen's impedance conversion gives back Zpoff.
				try { activity.gammaIm = -1.0 * Double.valueOf(activity.editS22im.getText().toString()); }
				catch (NumberFormatException e) { activity.gammaIm = activity.limitHigh; }
			}
			
			// S22 mode also needs Zp1aF, because it becomes the reference impedance below.
			if (activity.editRF.getText().toString().trim().length() == 0 || activity.editXF.getText().toString().trim().length() == 0 || activity.editZpi.getText().toString().trim().length() == 0 || activity.editZp1aF.getText().toString().trim().length() == 0) {
				
				toast.setText(activity.fillInText);
				toast.show();
				
			}
			else {

				try {
				activity.s22Re = Double.valueOf(activity.editRF.getText().toString());
				// The entered XF is negated, as in the other match screens.
				activity.s22Im = -1.0 * Double.valueOf(activity.editXF.getText().toString());
				activity.z0Value = Double.valueOf(activity.editZpi.getText().toString());
				// In this mode the reference comes from Zp1aF, not from Zpi.
				activity.referenceImpedance = Double.valueOf(activity.editZp1aF.getText().toString());
				} catch (NumberFormatException e) { toast.setText(activity.fillInText); toast.show(); return; }
				
				// The line can reach Zpi only when Zpi >= RF (1 + (XF/RF)^2).
				double ratio = activity.s22Im/activity.s22Re;
				double minZpi = ratio * ratio * activity.s22Re + activity.s22Re;
				
				if (activity.z0Value < minZpi) {
					
					toast.setText("Value of Zpi must be larger than " + minZpi);
					toast.show();
					
				}
				else {
					
					activity.computeMatch();
					
					activity.editZ1.setText(activity.formatTwoDecimals.format(activity.rootValue).replace(",", "."));
					activity.editL1.setText(activity.formatTwoDecimals.format(activity.angleDegreesA).replace(",", "."));
					
					// The Zpoff results are shown only when both S22 parts were given.
					if (activity.gammaRe < activity.limitHigh && Math.abs(activity.gammaIm) < activity.limitHigh) {
						
						activity.editRpoff.setText(activity.formatFourDecimals.format(activity.zLoadRe).replace(",", "."));
						activity.editXpoff.setText(activity.formatFourDecimals.format(activity.zLoadIm).replace(",", "."));
						activity.editL2.setText(activity.formatTwoDecimals.format(activity.angleDegreesB).replace(",", "."));
						activity.editZpaOff.setText(activity.formatTwoDecimals.format(activity.deltaPhaseValue).replace(",", "."));
						
					}
					else {
						
						activity.editRpoff.setText("");
						activity.editXpoff.setText("");
						activity.editL2.setText("--");
						activity.editZpaOff.setText("--");
						
					}
				}
			}
		}
	}

}
