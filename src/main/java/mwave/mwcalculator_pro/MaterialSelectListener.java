/*
 * Locks or unlocks the material inputs of skin_depth_calc. A row id above zero copies that row's
 * entries from the material_rho and material_ur arrays into sigmaField and urField, and sets
 * sigmaSpinner to position 2. It also turns the fields grey and makes them not focusable by touch.
 * An id of zero makes the fields editable again and restores black text.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class MaterialSelectListener implements AdapterView.OnItemSelectedListener {
	final skin_depth_calc activity;

	MaterialSelectListener(skin_depth_calc main) {
		this.activity = main;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int i, long r) {
		// The same id indexes both arrays, so they must share one order and cover every spinner
		// row; otherwise the lookup throws ArrayIndexOutOfBoundsException.
		int x = Math.round(r);
        if (Math.round(r) > 0) {
        	String[] unitLabels = this.activity.getResources().getStringArray(R.array.material_rho);
    		this.activity.pendingText = (unitLabels[x]);		
         
    		String[] unitLabels2 = this.activity.getResources().getStringArray(R.array.material_ur);
    		this.activity.pendingUnit = (unitLabels2[x]);
    		
	        this.activity.sigmaSpinner.setSelection(2);
	        this.activity.sigmaField.setText( this.activity.pendingText);		
	        this.activity.urField.setText( this.activity.pendingUnit);		        
	        
	        // With touch focus off, the user cannot edit a value that belongs to the chosen
	        // material, and the grey text shows this state.
	        this.activity.sigmaField.setFocusableInTouchMode(false);
	        this.activity.sigmaField.setTextColor(Color.GRAY);
	        this.activity.urField.setFocusableInTouchMode(false);
	        this.activity.urField.setTextColor(Color.GRAY);
	         		        
	        this.activity.sigmaSpinner.setClickable(false);
		 
        } else {
        	this.activity.sigmaField.setFocusableInTouchMode(true);
        	this.activity.sigmaField.setTextColor(Color.BLACK);
        	this.activity.urField.setFocusableInTouchMode(true);
        	this.activity.urField.setTextColor(Color.BLACK);
        	  	
	        this.activity.sigmaSpinner.setClickable(true);
        }
    }
    @Override
    public final void onNothingSelected(AdapterView parent) {}
}
