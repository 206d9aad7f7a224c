/*
 * Handles the calculate button of the Doherty peak-match screen in two modes chosen by radio
 * buttons. From an entered Rpoff/Xpoff pair it fills the S22 fields, and from an entered S22 pair
 * it fills the Rpoff/Xpoff fields. Both modes read the same Rf, Xf, Zpi and zpaF fields into the
 * activity's shared fields and reject a Zpi below (Rf²+Xf²)/Rf. They then call a compute method on
 * the activity and format the values left in its fields. All inputs and results live on the
 * activity, so the compute call must come after the parsing that fills those fields.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class DohertyCalcClickListener implements View.OnClickListener {

	/**
	 * Activity whose input fields, parsed values, limits and formats this listener reads and
	 * writes; the compute methods it calls use these same fields.
	 */
	final doherty_pa_peak_match activity;
	/**
	 * Fetched once in the constructor so each click can hide the soft keyboard.
	 */
	InputMethodManager inputMethodManager;

	DohertyCalcClickListener(final doherty_pa_peak_match activity) {
		this.activity = activity;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View v) {
		
		// A view's window token identifies the whole window, so hiding the keyboard through
		// zpaFInput closes it whichever field had focus.
		inputMethodManager.hideSoftInputFromWindow(activity.zpaFInput.getWindowToken(), 0);

		// The placeholder text is never shown, because every branch that shows this toast sets its
		// text first.
		final Toast toast = Toast.makeText(activity, "Hello",
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

        if (activity.zpoffRadioButton.isChecked()) {
		    // An infinity symbol sets only zReal, to largeLimit, and leaves zImag at whatever
		    // value an earlier click stored.
		    if (activity.rpoffInput.getText().toString().equals("\u221e")) activity.zReal = activity.largeLimit;
		    else {
		        // A blank or unparsable resistance becomes largerLimit, which later fails the
		        // below-largerLimit test, so the S22, l2 and zpaOff outputs become blanks and "--"
		        // instead of numbers.
		        if ((activity.rpoffInput.getText().length() == 0)
				|| (activity.rpoffInput.getText().toString().equals(" ")))
			       activity.zReal = activity.largerLimit;
		        else
			       try { activity.zReal = Double.valueOf(activity.rpoffInput.getText().toString()); }
			       catch (NumberFormatException e) { activity.zReal = activity.largerLimit; }
		 
		        if ((activity.xpoffInput.getText().length() == 0)
				|| (activity.xpoffInput.getText().equals(" ")))
			       activity.zImag = activity.largerLimit;
		        else
			       try { activity.zImag = Double.valueOf(activity.xpoffInput.getText().toString()); }
			       catch (NumberFormatException e) { activity.zImag = activity.largerLimit; }
		    } // if infinity not entered
            
			// Rf, Xf, Zpi and zpaF are all required; if any is empty, the fill-in message is shown
			// and no output field changes.
			if ((activity.rfInput.getText().length() != 0)
					&& !(activity.rfInput.getText().equals(" "))
					&& (activity.xfInput.getText().length() != 0)
					&& !(activity.xfInput.getText().equals(" "))
					&& (activity.zpiInput.getText().length() != 0)
					&& !(activity.zpiInput.getText().equals(" "))
					&& (activity.zpaFInput.getText().length() != 0)
					&& !(activity.zpaFInput.getText().equals(" "))) {

				// Text that passes the empty check but does not parse, such as "1..2", ends the
				// click with the fill-in message; fields parsed before the failure keep their new
				// values.
				try {
				activity.s22Real = Double.valueOf(activity.rfInput.getText()
						.toString());
		
				// Xf is stored with its sign flipped; the Zpi minimum below squares Xf/Rf, so the
				// flip does not affect it.
				activity.s22Imag = (-1) * Double.valueOf(activity.xfInput
						.getText().toString());

				activity.refResistance = Double.valueOf(activity.zpiInput
						.getText().toString());

				activity.scaleFactor = Double.valueOf(activity.zpaFInput
						.getText().toString());
				} catch (NumberFormatException e) { toast.setText(activity.fillInText); toast.show(); return; }

				// Zpi must exceed the minimum set by the load
				double checkValue = (activity.s22Imag / activity.s22Real)
						* (activity.s22Imag / activity.s22Real)
						* activity.s22Real + activity.s22Real;

				// The minimum is (Xf/Rf)²·Rf + Rf, i.e. (Rf²+Xf²)/Rf. For Rf = 25 and Xf = 25 it
				// is 25 + 25 = 50, so Zpi = 49 is rejected and Zpi = 50 passes.
				if (activity.refResistance < ((activity.s22Imag / activity.s22Real)
						* (activity.s22Imag / activity.s22Real)
						* activity.s22Real + activity.s22Real)) {

					toast.setText("Value of Zpi must be larger than " + checkValue);
					toast.show();

				} else {
					  
					  // The values formatted next are read from the activity after this call
					  // returns. Commas are replaced with dots so that Double.valueOf can parse
					  // the text if it is read back later.
					  activity.computeGammaAndImpedance();
					  activity.z1Input.setText(activity.shortFormat.format(activity.hRoot).replace(
										",", "."));
					  activity.l1Input.setText(activity.shortFormat.format(activity.angleA).replace(
										",", "."));

					  // Load-dependent outputs are shown only when both parts of the entered load
					  // are below largerLimit; a blank Rpoff or Xpoff fails this test.
					  if ((activity.zReal < activity.largerLimit)
											&& (Math.abs(activity.zImag) < activity.largerLimit)) {
										activity.s22ReInput.setText(activity.preciseFormat.format(activity.gammaReal)
															.replace(",", "."));

										activity.s22ImInput.setText(activity.preciseFormat.format(activity.gammaImag)
															.replace(",", "."));
										activity.l2Input.setText(activity.shortFormat.format(activity.angleB).replace(
																",", "."));
										activity.zpaOffInput.setText(activity.shortFormat.format(activity.lineImpedance).replace(
												           ",", "."));
									} else {
										activity.s22ReInput.setText("");
										activity.s22ImInput.setText("");
										activity.l2Input.setText("--");
										activity.zpaOffInput.setText("--");
									}
				}
							} else {
								toast.setText(activity.fillInText);
								toast.show();
							}
	}
		// This is the reverse mode, where the S22 pair is the input and the Rpoff/Xpoff fields
		// receive the results. It is a separate if, not an else of the check above.
		if (activity.s22RadioButton.isChecked()) {
				
			    // Blank or unparsable S22 parts become largerLimit, which later turns Rpoff,
			    // Xpoff, l2 and zpaOff into blanks and "--".
			    if ((activity.s22ReInput.getText().length() == 0)
			                   || (activity.s22ReInput.getText().equals(" ")))
				       activity.gammaReal = activity.largerLimit;
			      else
				       try { activity.gammaReal = Double.valueOf(activity.s22ReInput.getText().toString()); }
				       catch (NumberFormatException e) { activity.gammaReal = activity.largerLimit; }
			     
			    // The S22 imaginary part has its sign flipped; the minus sign of the zImag formula
			    // turns it back, so zImag is Xpoff as entered in the Zpoff mode.
			    if ((activity.s22ImInput.getText().length() == 0)
				|| (activity.s22ImInput.getText().equals(" ")))
			       activity.gammaImag = activity.largerLimit;
			     else
			       try { activity.gammaImag = (-1) * Double.valueOf(activity.s22ImInput.getText().toString()); }
			       catch (NumberFormatException e) { activity.gammaImag = activity.largerLimit; }
				
					// The S22 fields are not required here; only Rf, Xf, Zpi and zpaF must be
					// filled in for the calculation to run.
					if ((!(activity.s22ImInput.getText().equals(" ")))
							&& (activity.rfInput.getText().length() != 0)
							&& !(activity.rfInput.getText().equals(" "))
							&& (activity.xfInput.getText().length() != 0)
							&& !(activity.xfInput.getText().equals(" "))
							&& (activity.zpiInput.getText().length() != 0)
							&& !(activity.zpiInput.getText().equals(" "))
							&& (activity.zpaFInput.getText().length() != 0)
							&& !(activity.zpaFInput.getText().equals(" "))) {
						try {
						activity.s22Real = Double.valueOf(activity.rfInput
								.getText().toString());
			
						activity.s22Imag = (-1) * Double.valueOf(activity.xfInput
								.getText().toString());

						activity.refResistance = Double.valueOf(activity.zpiInput
								.getText().toString());

						activity.scaleFactor = Double.valueOf(activity.zpaFInput
								.getText().toString());
						} catch (NumberFormatException e) { toast.setText(activity.fillInText); toast.show(); return; }

						// Zpi must exceed the minimum set by the load
						double checkValue = (activity.s22Imag / activity.s22Real)
								* (activity.s22Imag / activity.s22Real)
								* activity.s22Real + activity.s22Real;

						// This is the same Zpi minimum as in the other mode, (Rf²+Xf²)/Rf.
						if (activity.refResistance < ((activity.s22Imag / activity.s22Real)
								* (activity.s22Imag / activity.s22Real)
								* activity.s22Real + activity.s22Real)) {

							toast.setText("Value of Zpi must be larger than " + checkValue);
							toast.show();

						} else {
							  
							  // Results are read back from the activity after this call. Writing
							  // them to rpoffInput and xpoffInput with dots lets the first mode
							  // parse them on a later click.
							  activity.computeImpedanceFromGamma();
							  activity.z1Input.setText(activity.shortFormat.format(activity.hRoot).replace(
												",", "."));
							  activity.l1Input.setText(activity.shortFormat.format(activity.angleA).replace(
												",", "."));

							  if ((activity.gammaReal < activity.largerLimit)
													&& (Math.abs(activity.gammaImag) < activity.largerLimit)) {
												activity.rpoffInput.setText(activity.preciseFormat.format(activity.zReal)
																	.replace(",", "."));

												activity.xpoffInput.setText(activity.preciseFormat.format(activity.zImag)
																	.replace(",", "."));
												activity.l2Input.setText(activity.shortFormat.format(activity.angleB).replace(
																		",", "."));
												activity.zpaOffInput.setText(activity.shortFormat.format(activity.lineImpedance).replace(
														           ",", "."));
											} else {
												activity.rpoffInput.setText("");
												activity.xpoffInput.setText("");
												activity.l2Input.setText("--");
												activity.zpaOffInput.setText("--");
											}
						}
									}
						 else {
							toast.setText(activity.fillInText);
							toast.show();
						   }
	    }
	}

}
