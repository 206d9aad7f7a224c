/*
 * Computes the main input match: from rl, xl and zs it derives a line impedance zt and an angle lt
 * in degrees. Both are written to their output fields with up to three decimals, and the fill-in
 * toast appears instead when any field is empty or a single space.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

final class MainMatchClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_main_input_match activity;
    InputMethodManager inputManager;

    MainMatchClickListener(doherty3_pa_main_input_match activity)
    {
        this.activity = activity;
        inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public final void onClick(View view)
    {
        DecimalFormat decimalformat = new DecimalFormat("#.###");
        new DecimalFormat("#.###E0");
        inputManager.hideSoftInputFromWindow(activity.zsInput.getWindowToken(), 0);
        Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        if(activity.rlInput.getText().length() != 0 && !activity.rlInput.getText().toString().equals(" ") && activity.xlInput.getText().length() != 0 && !activity.xlInput.getText().toString().equals(" ") && activity.zsInput.getText().length() != 0 && !activity.zsInput.getText().toString().equals(" "))
        {
            activity.rlValue = Double.valueOf(activity.rlInput.getText().toString());
            // The entered reactance is negated before the formulas use it.
            activity.xlValue = -1D * Double.valueOf(activity.xlInput.getText().toString()).doubleValue();
            activity.zsValue = Double.valueOf(activity.zsInput.getText().toString());
            // This has the same form as the match screen's Z1. With rl = 10, an entered xl of 20
            // (used as -20) and zs = 90, it gives sqrt(90*(10 - 400/80)) ≈ 21.21. When zs is below
            // rl*(1 + (xl/rl)^2), the root's argument is negative and Math.sqrt returns NaN.
            activity.ztValue = Math.sqrt(activity.zsValue * (activity.rlValue - (activity.xlValue * activity.xlValue) / (activity.zsValue - activity.rlValue)));
            activity.ltValue = 180D * Math.atan(activity.ztValue * (activity.zsValue - activity.rlValue) / (activity.zsValue * activity.xlValue)) / Math.PI;
            // Folds the -90..90 degree atan result into 0..180; the example gives -43.3 + 180 =
            // 136.7.
            if(activity.ltValue < 0.0D)
            {
                activity.ltValue = activity.ltValue + 180D;
            }
            activity.ztInput.setText(decimalformat.format(activity.ztValue).replace(",", "."));
            activity.ltInput.setText(decimalformat.format(activity.ltValue).replace(",", "."));
        } else
        {
            toast.setText(activity.fillInText);
            toast.show();
        }
    }
}
