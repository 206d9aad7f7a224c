/*
 * Click handler for the SMD capacitor code screen: each tap appends the letter "A" to the end of
 * the text in the activity's display field.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class CapacitorSmdAppendListener implements OnClickListener{
    final Capacitor_smd_code_calc activity;

    CapacitorSmdAppendListener(Capacitor_smd_code_calc capacitorSmdCodeCalc)
    {
        activity = capacitorSmdCodeCalc;
    }

    public final void onClick(View v)
    {
       activity.displayField.setText(activity.displayField.getText()+ "A");        
    }

}
