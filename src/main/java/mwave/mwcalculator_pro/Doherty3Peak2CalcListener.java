/*
 * Calculate handler for doherty3_pa_peak2_input_match. It hides the keyboard, then checks and
 * parses the load resistance, load reactance and source impedance. From these it derives a line
 * impedance and an angle in degrees, keeps both on the activity and writes them to the zt and lt
 * fields.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class Doherty3Peak2CalcListener implements OnClickListener{
	InputMethodManager inputMethodManager;
    final doherty3_pa_peak2_input_match activity;

    Doherty3Peak2CalcListener(doherty3_pa_peak2_input_match doherty3paPeak2InputMatch)
    {
        activity = doherty3paPeak2InputMatch;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
    }

    public final void onClick(View arg0){
        // Output is shown with up to three decimals and no trailing zeros. The comma-to-dot
        // replace below keeps the text parseable in locales that use a comma.
        DecimalFormat df = new DecimalFormat("#.###");
        DecimalFormat exp = new DecimalFormat("#.###E0");	
        inputMethodManager.hideSoftInputFromWindow(activity.zsField.getWindowToken(), 0);	
		Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);  
		toast.setGravity(Gravity.CENTER, 0, 0);
				// The trimmed text is checked, so fields holding only whitespace count as empty.
				// Empty and blank fields are caught.
				if(activity.rlField.getText().length()==0||activity.rlField.getText().toString().trim().length()==0||
					activity.xlField.getText().length()==0||activity.xlField.getText().toString().trim().length()==0||
									activity.zsField.getText().length()==0||activity.zsField.getText().toString().trim().length()==0)
				{
								toast.setText(activity.fillInText);
		    					toast.show();
				}
				else
				{
					try {
					activity.loadResistance=Double.valueOf(activity.rlField.getText().toString());
					activity.loadReactance=-1*Double.valueOf(activity.xlField.getText().toString());
					activity.sourceImpedance=Double.valueOf(activity.zsField.getText().toString());
					} catch (NumberFormatException e) { toast.setText(activity.fillInText); toast.show(); return; }
					
					// Zt = sqrt(Zs*(RL - X²/(Zs-RL))). With RL=10, X entered as 10 (stored as -10)
					// and Zs=50, this gives 100/40=2.5, then 10-2.5=7.5, then 50*7.5=375, so
					// Zt≈19.365. If the product under the root is negative, Math.sqrt returns NaN.
					activity.lineImpedance=Math.sqrt(activity.sourceImpedance*(activity.loadResistance-activity.loadReactance*activity.loadReactance/(activity.sourceImpedance-activity.loadResistance)));
					// The atan result is converted to degrees. In the example above,
					// atan(19.365*40/(50*-10)) is about -57.2°.
					activity.lineAngle=Math.atan(activity.lineImpedance*(activity.sourceImpedance-activity.loadResistance)/(activity.sourceImpedance*activity.loadReactance))*180/Math.PI;
					
					
					// atan only returns values between -90° and 90°, so a negative angle is raised
					// by 180°, giving about 122.8° in the example.
					if(activity.lineAngle<0)
						activity.lineAngle=activity.lineAngle+180;

					activity.ztField.setText(df.format(activity.lineImpedance).replace(",", "."));
					activity.ltField.setText(df.format(activity.lineAngle).replace(",", "."));
				}
		
    }

}
