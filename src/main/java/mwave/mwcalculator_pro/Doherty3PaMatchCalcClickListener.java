/*
 * Computes the match screen's results when calculate is pressed. It finds a line impedance Z1 and
 * an angle L1 in degrees from rmF, xmF and zmi, then a second angle L2 from the B-side values.
 * Inputs are parsed into the activity's value fields, and results are written to its output fields
 * with up to two decimals; problems are reported in a toast.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

final class Doherty3PaMatchCalcClickListener
implements android.view.View.OnClickListener
{

	final doherty3_pa_match activity;
	InputMethodManager inputManager;

	Doherty3PaMatchCalcClickListener(doherty3_pa_match activity)
	{
		this.activity = activity;
		inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public final void onClick(View view)
	{
		DecimalFormat decimalformat = new DecimalFormat("#.##");
		new DecimalFormat("#.##E0");
		inputManager.hideSoftInputFromWindow(activity.zmaBInput.getWindowToken(), 0);
		Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Blank B-side fields fall back to emptyInputValue instead of stopping the calculation,
		// unlike the four fields checked below.
		if(activity.rmBInput.getText().toString().trim().length() == 0)
		{
			activity.rmBValue = activity.emptyInputValue;
		} else
		{
			activity.rmBValue = Double.valueOf(activity.rmBInput.getText().toString());
		}
		if(activity.xmBInput.getText().toString().trim().length() == 0)
		{
			activity.xmBValue = activity.emptyInputValue;
		} else
		{
			activity.xmBValue = Double.valueOf(activity.xmBInput.getText().toString());
		}
		if(activity.rmFInput.getText().length() != 0 && activity.rmFInput.getText().toString().trim().length() != 0 && activity.xmFInput.getText().length() != 0 && activity.xmFInput.getText().toString().trim().length() != 0 && activity.zmaBInput.getText().length() != 0 && activity.zmaBInput.getText().toString().trim().length() != 0 && activity.zmiInput.getText().length() != 0 && activity.zmiInput.getText().toString().trim().length() != 0)
		{
			activity.rmFValue = Double.valueOf(activity.rmFInput.getText().toString());
			// The entered reactance is negated before use, so every formula below works with the
			// opposite sign.
			activity.xmFValue = -1D * Double.valueOf(activity.xmFInput.getText().toString()).doubleValue();
			activity.zmaBValue = Double.valueOf(activity.zmaBInput.getText().toString());
			activity.zmiValue = Double.valueOf(activity.zmiInput.getText().toString());
			double ratio = activity.xmFValue / activity.rmFValue;
			// This is the lowest Zmi that keeps the square root's argument non-negative: rmF*(1 +
			// (xmF/rmF)^2). For rmF = 10 and a negated xmF of -20, ratio is -2 and the limit is
			// 10*4 + 10 = 50; at exactly 50, Z1 comes out as 0.
			double minZmi = ratio * ratio * activity.rmFValue + activity.rmFValue;
			if(activity.zmiValue < ratio * ratio * activity.rmFValue + activity.rmFValue)
			{
				toast.setText((new StringBuilder("Value of Zmi must be larger than ")).append(minZmi).toString());
				toast.show();
			} else
			{
				// Example: rmF = 10, xmF = -20 and Zmi = 90 give 90*(10 - 400/80) = 450, so Z1 ≈
				// 21.21. The angle is then atan(21.21*80/(90*-20)) ≈ -0.756 rad.
				activity.z1Value = Math.sqrt(activity.zmiValue * (activity.rmFValue - (activity.xmFValue * activity.xmFValue) / (activity.zmiValue - activity.rmFValue)));
				double angle = Math.atan(activity.z1Value * (activity.zmiValue - activity.rmFValue) / (activity.zmiValue * activity.xmFValue));
				// atan returns -90..90 degrees, and adding pi moves negative results into 0..180.
				// The example's -0.756 rad becomes about 136.7 degrees.
				if(angle < 0.0D)
				{
					angle += Math.PI;
				}
				activity.l1Value = 180D * angle / Math.PI;
				activity.z1Input.setText(decimalformat.format(activity.z1Value).replace(",", "."));
				activity.l1Input.setText(decimalformat.format(activity.l1Value).replace(",", "."));
				// L2 is computed only while rmB and the magnitude of xmB are both below
				// lambdaQuarterSquare; otherwise the field shows "--".
				if(activity.rmBValue < activity.lambdaQuarterSquare && Math.abs(activity.xmBValue) < activity.lambdaQuarterSquare)
				{
					double numerator = activity.rmBValue - activity.zmaBValue * (1.0D + Math.tan(angle) * (activity.xmBValue / activity.z1Value));
					double denominatorPart = activity.rmBValue * (activity.zmiValue / activity.z1Value) * Math.tan(angle) + (activity.xmBValue * activity.zmaBValue) / activity.zmiValue;
					double l2Angle = Math.atan(numerator / (denominatorPart - Math.tan(angle) * (activity.zmaBValue * (activity.z1Value / activity.zmiValue))));
					// This folds L2 into 0..180 degrees, the same way as L1.
					if(l2Angle < 0.0D)
					{
						l2Angle += Math.PI;
					}
					activity.l2Value = 180D * l2Angle / Math.PI;
					activity.l2Input.setText(decimalformat.format(activity.l2Value).replace(",", "."));
				} else
				{
					activity.l2Input.setText("--");
				}
			}
		} else
		{
			toast.setText(activity.fillInText);
			toast.show();
		}
	}
}
