/*
 * Handles the calculate button of the doherty3_pa_peak1_match screen. It hides the keyboard and
 * reads the text fields into numeric fields on the activity. It then checks that the Zpi value is
 * reachable, calls one of the activity's two solvers and writes the formatted results back into
 * the fields. The radio buttons set the direction: with radioZpoff checked, Rpoff and Xpoff are
 * inputs and the S22 fields are outputs; with radioS22 checked, it is the reverse. All working
 * values live on the activity, and this class keeps only the keyboard service.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class Doherty3Peak1CalcListener implements OnClickListener{
	/**
	 * Looked up once in the constructor from the activity's system services, and used on every
	 * click to close the soft keyboard.
	 */
	InputMethodManager inputMethodManager;
    final doherty3_pa_peak1_match activity;

    Doherty3Peak1CalcListener(doherty3_pa_peak1_match doherty3paPeak1Match)
    {
        activity = doherty3paPeak1Match;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
    }

    public final void onClick(View view)
    {
    	inputMethodManager.hideSoftInputFromWindow(activity.editZp1aF.getWindowToken(), 0);
		// The "Hello" text is only a placeholder: every path that shows this toast first replaces
		// the text with setText.
		Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);  
		toast.setGravity(Gravity.CENTER, 0, 0);

        // The two radio blocks are separate if statements, not if/else, so each one runs whenever
        // its own button reads as checked.
        if(activity.radioZpoff.isChecked())
        {
			// An infinity sign in the R field selects activity.infinityValue and skips parsing X
			// entirely, so xPart keeps whatever value it held from an earlier click.
			if((activity.editRpoff.getText().toString()).equals("\u221E"))
                activity.rPart = activity.infinityValue;
            else
            {
                // A blank or unparsable R or X does not stop the calculation. It is replaced by
                // limitValue, and because limitValue is not below itself, the later limit test
                // then blanks the S22 outputs instead of filling them.
                if(activity.editRpoff.getText().toString().trim().length() == 0)
                    activity.rPart = activity.limitValue;
                else
                    try { activity.rPart = Double.valueOf(activity.editRpoff.getText().toString()).doubleValue(); }
                    catch (NumberFormatException e) { activity.rPart = activity.limitValue; }
                if(activity.editXpoff.getText().toString().trim().length() == 0)
                    activity.xPart = activity.limitValue;
                else
                    try { activity.xPart = Double.valueOf(activity.editXpoff.getText().toString()).doubleValue(); }
                    catch (NumberFormatException e) { activity.xPart = activity.limitValue; }
            }
            // All three of RF, XF and Zpi are required. Text that is not a number, such as a lone
            // "-" or ".", gets the same fill-in prompt as an empty field.
            if(activity.editRF.getText().toString().trim().length() != 0 && activity.editXF.getText().toString().trim().length() != 0 && activity.editZpi.getText().toString().trim().length() != 0)
            {
                try {
                activity.s22Re = Double.valueOf(activity.editRF.getText().toString()).doubleValue();
                // The reactance is stored with its sign flipped. The S22 branch flips its
                // imaginary input the same way and writes xPart back negated.
                activity.s22Im = Double.valueOf(activity.editXF.getText().toString()).doubleValue() * -1D;
                activity.rTarget = Double.valueOf(activity.editZpi.getText().toString()).doubleValue();
                } catch (NumberFormatException e) { toast.setText(activity.fillInText); toast.show(); return; }
                // In this mode the scaling impedance equals the Zpi value, while the S22 branch
                // reads it from its own field, Zp1aF.
                activity.zScale = activity.rTarget;
                double ratio = activity.s22Im / activity.s22Re;
                // minZi is s22Re*(1+ratio²), which equals (R²+X²)/R. For RF=10 and XF=20,
                // s22Im=-20, ratio=-2 and minZi=4*10+10=50, so a Zpi below 50 only shows the
                // warning and recomputes nothing.
                double minZi = (ratio * ratio) * activity.s22Re + activity.s22Re;
                if(activity.rTarget < (ratio * ratio) * activity.s22Re + activity.s22Re)
        		{
        			toast.setText("Value of Zi must be larger than " + minZi);
        			toast.show();
        		}
                else
                {
                    // The results are then read back from the activity's characteristicZ,
                    // phaseAngle, gammaRe, gammaIm, angleResult and impedanceScale fields.
                    activity.computeReflection();
                    // DecimalFormat uses a comma as the decimal separator in some locales.
                    // Replacing it with a dot keeps the text parseable by Double.valueOf on a
                    // later click.
                    activity.editZ1.setText(activity.formatShort.format(activity.characteristicZ).replace(",", "."));
                    activity.editL1.setText(activity.formatShort.format(activity.phaseAngle).replace(",", "."));
                    // Z1 and L1 are always filled. The S22 pair, L2 and ZpaOff are filled only
                    // when R and |X| are both below limitValue, and otherwise show empty or "--".
                    if(activity.rPart < activity.limitValue && Math.abs(activity.xPart) < activity.limitValue)
                    {
                        activity.editS22re.setText(activity.formatLong.format(activity.gammaRe).replace(",", "."));
                        activity.editS22im.setText(activity.formatLong.format(activity.gammaIm).replace(",", "."));
                        activity.editL2.setText(activity.formatShort.format(activity.angleResult).replace(",", "."));
                        activity.editZpaOff.setText(activity.formatShort.format(activity.impedanceScale).replace(",", "."));
                    } else
                    {
                        activity.editS22re.setText("");
                        activity.editS22im.setText("");
                        activity.editL2.setText("--");
                        activity.editZpaOff.setText("--");
                    }
                }
            } else
            {
    			toast.setText(activity.fillInText);
    			toast.show();
            }
        }
        // The same flow in reverse: S22 is the input, the field check also needs Zp1aF, and
        // computeImpedance supplies the rPart and xPart values shown below.
        if(activity.radioS22.isChecked())
        {
            // A blank or unparsable S22 part becomes limitValue, which later sends the outputs to
            // the branch that blanks Rpoff, Xpoff, L2 and ZpaOff.
            if(activity.editS22re.getText().toString().trim().length() == 0)
                activity.gammaRe = activity.limitValue;
            else
                try { activity.gammaRe = Double.valueOf(activity.editS22re.getText().toString()).doubleValue(); }
                catch (NumberFormatException e) { activity.gammaRe = activity.limitValue; }
            if(activity.editS22im.getText().toString().trim().length() == 0)
                activity.gammaIm = activity.limitValue;
            else
                try { activity.gammaIm = Double.valueOf(activity.editS22im.getText().toString()).doubleValue() * -1D; }
                catch (NumberFormatException e) { activity.gammaIm = activity.limitValue; }
            if(activity.editRF.getText().toString().trim().length() != 0 && activity.editXF.getText().toString().trim().length() != 0 && activity.editZpi.getText().toString().trim().length() != 0 && activity.editZp1aF.getText().toString().trim().length() != 0)
            {
                try {
                activity.s22Re = Double.valueOf(activity.editRF.getText().toString()).doubleValue();
                activity.s22Im = Double.valueOf(activity.editXF.getText().toString()).doubleValue() * -1D;
                activity.rTarget = Double.valueOf(activity.editZpi.getText().toString()).doubleValue();
                activity.zScale = Double.valueOf(activity.editZp1aF.getText().toString()).doubleValue();
                } catch (NumberFormatException e) { toast.setText(activity.fillInText); toast.show(); return; }
                double ratio = activity.s22Im / activity.s22Re;
                double minZi = (ratio * ratio) * activity.s22Re + activity.s22Re;
                if(activity.rTarget < (ratio * ratio) * activity.s22Re + activity.s22Re)
        		{
        			toast.setText("Value of Zi must be larger than " + minZi);
        			toast.show();
        		}
                else
                {
                    activity.computeImpedance();
                    activity.editZ1.setText(activity.formatShort.format(activity.characteristicZ).replace(",", "."));
                    activity.editL1.setText(activity.formatShort.format(activity.phaseAngle).replace(",", "."));
                    if(activity.gammaRe < activity.limitValue && Math.abs(activity.gammaIm) < activity.limitValue)
                    {
                        activity.editRpoff.setText(activity.formatLong.format(activity.rPart).replace(",", "."));
                        activity.editXpoff.setText(activity.formatLong.format(activity.xPart * -1D).replace(",", "."));
                        activity.editL2.setText(activity.formatShort.format(activity.angleResult).replace(",", "."));
                        activity.editZpaOff.setText(activity.formatShort.format(activity.impedanceScale).replace(",", "."));
                    } else
                    {
                        activity.editRpoff.setText("");
                        activity.editXpoff.setText("");
                        activity.editL2.setText("--");
                        activity.editZpaOff.setText("--");
                    }
                }
            } else
            {
    			toast.setText(activity.fillInText);
    			toast.show();
            }
        }
    }

	}
