/*
 * Handles the Calculate button of the doherty_pa_splitter screen. It hides the keyboard, checks
 * the three input fields and parses them into the splitter's dohertyParam fields. It then writes
 * three dB results back into the splitter's output fields. The two dB inputs become linear ratios,
 * which are combined with beta into a power ratio alpha. The outputs are alpha and the two split
 * fractions 1/(1+alpha) and 1/(1+1/alpha), all in dB.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class DohertyCalculateClickListener implements android.view.View.OnClickListener {
    final doherty_pa_splitter splitter;

    InputMethodManager inputMethodManager;

    DohertyCalculateClickListener(doherty_pa_splitter dohertyPaSplitter) {
        splitter = dohertyPaSplitter;
        // The keyboard service is looked up once, with the splitter activity as the Context.
        inputMethodManager = (InputMethodManager) splitter.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View view) {
        DecimalFormat split_solutions_format = new DecimalFormat("#.##");
        DecimalFormat egamma_formatting = new DecimalFormat("#.##E0");
        inputMethodManager.hideSoftInputFromWindow(splitter.gmField.getWindowToken(), 0);
        // The toast's initial text is a placeholder; setText replaces it before every show.
        Toast toast = Toast.makeText(splitter, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Only an empty field or one holding exactly one space is rejected here; any other
        // non-numeric text reaches Double.valueOf, which throws NumberFormatException.
        if (splitter.gmField.getText().length() == 0 || splitter.gmField.getText().toString().equals(" ") || splitter.gpField.getText().length() == 0 || splitter.gpField.getText().toString().equals(" ") || splitter.betaField.getText().length() == 0 || splitter.betaField.getText().toString().equals(" ")) {
            toast.setText(splitter.fillInText);
            toast.show();
        } else {
            splitter.dohertyParamD = Double.valueOf(splitter.gmField.getText().toString());
            splitter.dohertyParamG = Double.valueOf(splitter.gpField.getText().toString());
            splitter.dohertyParamF = Double.valueOf(splitter.betaField.getText().toString());
            // A beta below 1 is rejected and the output fields keep their previous values.
            if (splitter.dohertyParamF < 1.0D) {
                toast.setText("Beta must be equal or higher then 1");
                toast.show();
            } else {
                // Example: D = 3 dB, G = 3 dB, beta = 1 gives both ratios of about 1.995, so alpha
                // = 1, E = 0 dB, and each branch is 10*log10(0.5), about -3.01 dB.
                double dParamRatio = Math.pow(10.0D, splitter.dohertyParamD / 10.0D);
                double gParamRatio = Math.pow(10.0D, splitter.dohertyParamG / 10.0D);
                double alpha = (dParamRatio * splitter.dohertyParamF) / gParamRatio;
                splitter.dohertyParamE = 10.0D * Math.log10(alpha);
                double cmagnitude = 10.0D * Math.log10(1.0D / (1.0D + alpha));
                double cpmagnitude = 10.0D * Math.log10(1.0D / (1.0D + 1.0D / alpha));
                // DecimalFormat uses the locale's decimal separator, so a comma is swapped for a
                // dot to keep the output parseable as a number.
                splitter.aField.setText(split_solutions_format.format(splitter.dohertyParamE).replace(",", "."));
                splitter.cmField.setText(split_solutions_format.format(cmagnitude).replace(",", "."));
                splitter.cpField.setText(split_solutions_format.format(cpmagnitude).replace(",", "."));
            }
        }
    }
}
