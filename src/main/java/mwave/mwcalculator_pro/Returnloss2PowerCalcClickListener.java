/*
 * Runs the calculation on the returnloss2_calc screen when the view carrying this listener is
 * clicked. Each click hides the soft keyboard and maps the three power spinners' unit labels to
 * linear factors stored in the activity's valueF, valueG and valueH. It also counts the checked
 * input boxes into the activity's mode field. With exactly two boxes checked, that pair selects
 * one block, which parses the two entered fields, converts any power to watts and sets the
 * matching inputs on a fresh PowerTransferCalculator. The block then calls one of the calculator's
 * methods and writes the other quantities back into the remaining fields in each spinner's unit.
 * One Toast carries every message, and a single catch around all blocks turns a failed number
 * parse into the fill-in hint.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class Returnloss2PowerCalcClickListener implements android.view.View.OnClickListener
{
    /**
     * Screen whose text fields, checkboxes, spinners, number formats and mode/valueF/valueG/valueH
     * fields are read and overwritten on every click. It is set once by the constructor.
     */
    final returnloss2_calc activity;

    /**
     * Looked up once in the constructor from the activity's INPUT_METHOD_SERVICE and reused on
     * each click to close the keyboard.
     */
    InputMethodManager inputMethodManager;
    
    
    
    /**
     * Handles one click on the UI thread. Every pair block below also requires mode == 2 and tests
     * a different pair of checkboxes, so at most one block runs per click. If both checked items
     * are among VSWR, return loss and insertion loss, no block matches and the click changes no
     * field.
     */
    public void onClick(View view)
    {
        
        // One Toast is made per click and centred on screen. Its initial text is never shown,
        // because every show call below follows a setText with the actual message.
        Toast toastMesaage = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
        toastMesaage.setGravity(Gravity.CENTER, 0, 0);
        
        // vswrInput is used only for its window token here. The flags argument 0 asks for a plain
        // hide of the keyboard.
        inputMethodManager.hideSoftInputFromWindow(activity.vswrInput.getWindowToken(), 0);

        
        // A new calculator is made on each click, so values from an earlier click cannot leak in.
        // Each block sets only the two inputs it has before calling the method for that pair.
        PowerTransferCalculator calc2 = new PowerTransferCalculator();

        // The two arrays are read in parallel: the label at index i of unit_dbm_watt2 has its
        // factor, as text, at index i of unit_dbm_watt2_d.
        String units[] = activity.getResources().getStringArray(R.array.unit_dbm_watt2);
        String unitsValues[] = activity.getResources().getStringArray(R.array.unit_dbm_watt2_d);
        
        
        // Each spinner's selected label is compared with every label, and the factor at the
        // matching index is parsed into valueF (forward), valueG (reflected) or valueH (load). A
        // spinner whose label matches no entry keeps the factor from an earlier click. For a
        // linear unit the factor multiplies an entry into watts and divides watts back for
        // display: with a factor of 0.001, an entry of 500 becomes 0.5 W. The dBm and dBW
        // conversions below never use the factor.
        for (int i=0; i<units.length; i++)
        {
        	if (activity.spinnerPf.getSelectedItem().equals( units[i] ))
        	{
        		activity.valueF = Double.parseDouble(unitsValues[i]);
        	}

        	if (activity.spinnerPr.getSelectedItem().equals( units[i] ))
        	{
        		activity.valueG = Double.parseDouble(unitsValues[i]);
        	}

        	if (activity.spinnerPl.getSelectedItem().equals( units[i] ))
        	{
        		activity.valueH = Double.parseDouble(unitsValues[i]);
        	}
        }        
        
        
        // This runs before the checkbox count, so the mode increments below start from 0.
        returnloss2_calc.resetMode(activity);            
        
        // Each checked box adds one, so mode ends as the number of checked items, from 0 to 6.
        if (activity.checkReflected.isChecked()) {activity.mode++;}
        if (activity.checkForward.isChecked()) {activity.mode++;}
        if (activity.checkPl.isChecked()) {activity.mode++;}
        if (activity.checkVswr.isChecked()) {activity.mode++;}
        if (activity.checkReturnLoss.isChecked()) {activity.mode++;}
        if (activity.checkInsertionLoss.isChecked()) {activity.mode++;}
        
        
        
        // Any count other than two only shows this hint. The blocks below also require mode == 2,
        // so nothing is computed; with three boxes checked, for example, mode is 3 and every block
        // is skipped.
        if (activity.mode != 2) 
        {
        	toastMesaage.setText("Check two input items.");
        	toastMesaage.show();
        }
        
        
        /////////////////////////////////////////////////////        
        //Pf + Pr          
        /////////////////////////////////////////////////////
        try {
        // Forward and reflected power given: after fromReflectedAndIncident, the calculator's load
        // power, VSWR, return loss and mismatch loss fill the four other fields.
        if (activity.checkForward.isChecked() && activity.checkReflected.isChecked())
        {
        	// This repeat of the count test is needed because the two-checkbox test above would
        	// also pass with three or more boxes checked.
        	if (activity.mode == 2)
        	{
	        	// If either needed field is empty, the else branch shows fillInText. Non-numeric
	        	// text passes this guard, and the NumberFormatException from Double.valueOf is
	        	// caught at the end of onClick, where fillInText is shown as well.
	        	if (!(activity.powerForwardInput.getText().length() == 0 || activity.powerForwardInput.getText().equals(" ") || 
	        			activity.powerReflectedInput.getText().length() == 0 || activity.powerReflectedInput.getText().equals(" "))) 
	        	{
	        		// Both numbers are parsed before any field is written, so a
	        		// NumberFormatException here leaves every field as it was.
	        		double PfInputValue = Double.valueOf(activity.powerForwardInput.getText().toString());
	        		double PrInputValue = Double.valueOf(activity.powerReflectedInput.getText().toString());

	        		// The comparison is made on the entered numbers converted to watts, so it
	        		// holds whichever units the two spinners use.
	        		if ( toWatts(PrInputValue, activity.spinnerPr.getSelectedItem(), activity.valueG) > toWatts(PfInputValue, activity.spinnerPf.getSelectedItem(), activity.valueF) )
	        		{
	        			toastMesaage.setText("Reflected power must be less or equal to forward power.");
	                	toastMesaage.show();
	        		}
	        		else
	        		{
	        		
				        // A dBm entry becomes 10^(x/10)/1000 watts: 30 dBm gives 1000/1000 = 1 W
				        // and 0 dBm gives 0.001 W. A dBW entry skips the division, so 3 dBW gives
				        // about 1.995 W. Any other label is linear and uses the factor found in
				        // the loop.
				        if (activity.spinnerPf.getSelectedItem().equals("dBm")) 
				        	{calc2.incidentPower =  Math.pow(10, (PfInputValue/10)) / 1000;}
				        else if (activity.spinnerPf.getSelectedItem().equals("dBW")) 
				        	calc2.incidentPower = Math.pow(10, (PfInputValue/10));
				        else 
				        	calc2.incidentPower = PfInputValue * activity.valueF;
				        
				        // Reflected power follows the same three-way rule, with valueG as the
				        // linear factor.
				        if ( activity.spinnerPr.getSelectedItem().equals("dBm")) 
				        	{calc2.reflectedPower =  Math.pow(10, (PrInputValue/10)) / 1000;}
				        else if (activity.spinnerPr.getSelectedItem().equals("dBW")) 
				        	{calc2.reflectedPower = Math.pow(10, (PrInputValue/10));}
				        else 
				        	calc2.reflectedPower = PrInputValue * activity.valueG;
				        
				                
				        
				        // Both powers must be set before this call, because the outputs are read
				        // from calc2's fields straight after it.
				        calc2.fromReflectedAndIncident();
				        
				        // For dBm or dBW the displayed value is one of calc2's dB fields,
				        // formatted unscaled. For a linear unit the watt value is first divided by
				        // valueH.
				        if (activity.spinnerPl.getSelectedItem().equals("dBm")) 
				        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbw).replace(",", "."));}
				        else if ( activity.spinnerPl.getSelectedItem().equals("dBW")) 
				        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbm).replace(",", "."));}
				        else
				        {
				            // decimalFormat is used when the scaled value lies strictly between
				            // 0.001 and 1000 or is exactly 0. Anything else, including negatives,
				            // infinity and NaN, uses scientificFormat, so with valueH 1 a value of
				            // 2.5 W prints in decimal and 0.0004 W in scientific. Replacing a
				            // locale comma with a dot keeps the text parsable by Double.valueOf
				            // when a later click reads it back as an input.
				            if ((calc2.transmittedPower / activity.valueH) < 1000 && (calc2.transmittedPower / activity.valueH) > 0.001 || (calc2.transmittedPower / activity.valueH) == 0) {activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
				            else {activity.powerLossInput.setText(activity.scientificFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
				        }
				       
				        // The three ratios are written unscaled and always through decimalFormat,
				        // whatever their size.
				        activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
				        activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
				        activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));
	        		}
				}
				else
				{
		            toastMesaage.setText(activity.fillInText);
		            toastMesaage.show();
				}
        	}
		}
        
        
        
        /////////////////////////////////////////////////////        
        //Pf + Pl          
        /////////////////////////////////////////////////////
        if (activity.checkForward.isChecked() && activity.checkPl.isChecked())
        {

	        // Forward and load power given: reflected power and the three ratios come from
	        // fromIncidentAndTransmitted, which runs only when load power in watts does not exceed
	        // forward power.
	        if (activity.mode == 2)
	        {
	        	if (!(activity.powerForwardInput.getText().length() == 0 || activity.powerForwardInput.getText().equals(" ") || 
	        			activity.powerLossInput.getText().length() == 0 || activity.powerLossInput.getText().equals(" "))) 
	        	{
	        		// Non-numeric text in either field throws here, before any field changes. The
	        		// catch at the end of onClick then shows fillInText.
	        		double PfInputValue = Double.valueOf(activity.powerForwardInput.getText().toString());
	        		double PlInputValue = Double.valueOf(activity.powerLossInput.getText().toString());
	        		
	        		// This load-versus-forward check also compares the entered numbers converted
	        		// to watts.
	        		if ( toWatts(PlInputValue, activity.spinnerPl.getSelectedItem(), activity.valueH) > toWatts(PfInputValue, activity.spinnerPf.getSelectedItem(), activity.valueF) )
	        		{
	        			toastMesaage.setText("Load power must be less or equal to forward power.");
	                	toastMesaage.show();
	        		}
	        		else
	        		{

				        // Forward power goes to watts by the same dBm/dBW/linear rule as in the
				        // forward-plus-reflected block.
				        if (activity.spinnerPf.getSelectedItem().equals("dBm")) 
				        	calc2.incidentPower = (Math.pow(10, (PfInputValue/10))) / 1000;
				        else if (activity.spinnerPf.getSelectedItem().equals("dBW")) 
				        	calc2.incidentPower = Math.pow(10, (PfInputValue/10));
				        else 
				        	calc2.incidentPower = PfInputValue * activity.valueF;
				        
				        
				        // Load power is stored as the calculator's transmittedPower; for example,
				        // 20 dBm becomes 100/1000 = 0.1 W.
				        if (activity.spinnerPl.getSelectedItem().equals("dBm")) 
				        	{calc2.transmittedPower = (Math.pow(10, (PlInputValue/10))) / 1000;}
				        else if (activity.spinnerPl.getSelectedItem().equals("dBW")) 
				        	{calc2.transmittedPower = Math.pow(10, (PlInputValue/10));}
				        else 
				        	{calc2.transmittedPower = PlInputValue * activity.valueH;}
				        	
	
				        // Incident and transmitted power must both be set before this call.
				        // Reflected power and the ratios are read from calc2 right after it.
				        calc2.fromIncidentAndTransmitted();
	
				        // Reflected power is written back in spinnerPr's unit. The linear case is
				        // divided by valueG and printed under the same decimal-or-scientific range
				        // rule as load power.
				        if (activity.spinnerPr.getSelectedItem().equals("dBm"))
				        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbw).replace(",", "."));}
				        else if (activity.spinnerPr.getSelectedItem().equals("dBW"))
				        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbm).replace(",", "."));}
				        else
				        {
				            if ((calc2.reflectedPower / activity.valueG) < 1000 && (calc2.reflectedPower / activity.valueG) > 0.001 || (calc2.reflectedPower / activity.valueG) == 0) {activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
				            else {activity.powerReflectedInput.setText(activity.scientificFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
				        }
				        // The three ratios are refreshed in decimalFormat, unscaled.
				        activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
				        activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
				        activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));
				    }
				}        
				else
				{
		            toastMesaage.setText(activity.fillInText);
		            toastMesaage.show();
		        }
	        }
	    }   

        /////////////////////////////////////////////////////        
        //Pr + Pl          
        /////////////////////////////////////////////////////
        if (activity.checkReflected.isChecked() && activity.checkPl.isChecked())
        {
        	// Reflected and load power given: the displayed forward power and the ratios are read
        	// from calc2 after fromReflectedAndTransmitted. The local sum below only drives the
        	// check.
        	if (activity.mode == 2)
        	{
        		if (!(activity.powerReflectedInput.getText().length() == 0 || activity.powerReflectedInput.getText().equals(" ") || 
        				activity.powerLossInput.getText().length() == 0 || activity.powerLossInput.getText().equals(" "))) 
        		{
        			
        			// Reflected power accepts the "-∞" that an earlier zero reflected power leaves
        			// in a dB field; any other text must parse as a number.
        			double PrInputValue;
        			if (activity.powerReflectedInput.getText().toString().equals("-\u221e"))   //negative infinity symbol
        			{
        				PrInputValue = Double.NEGATIVE_INFINITY;
        			}
        			else
        			{
        				PrInputValue = Double.valueOf(activity.powerReflectedInput.getText().toString());
        			}
        			// Load power also accepts the texts ∞ and -∞, mapped to the matching double
        			// infinities; any other text must parse as a number.
        			double PtInputValue;
        			
        			if ( activity.powerLossInput.getText().toString().equals("\u221e") )   //infinity symbol
        			{
        				PtInputValue = Double.POSITIVE_INFINITY;
        			}
        			else if (activity.powerLossInput.getText().toString().equals("-\u221e"))   //negative infinity symbol
        			{
        				PtInputValue = Double.NEGATIVE_INFINITY;
        			}
        			else
        			{       			
        				PtInputValue = Double.valueOf(activity.powerLossInput.getText().toString()); 
        			}	          
 			        
 			        // Math.pow(10, -∞/10) is 0, so a -∞ reflected entry in dBm or dBW becomes 0 W.
 			        // In a linear unit the value is multiplied by valueG as entered.
 			        if (activity.spinnerPr.getSelectedItem().equals("dBm")) 
 			        	calc2.reflectedPower = Math.pow(10, (PrInputValue/10)) / 1000;
 			        else if (activity.spinnerPr.getSelectedItem().equals("dBW")) 
 			        	calc2.reflectedPower = Math.pow(10, (PrInputValue/10));
 			        else 
 			        	calc2.reflectedPower = PrInputValue * activity.valueG;

 			        // An ∞ load in dBm or dBW gives infinite watts, and -∞ gives 0 W, by the same
 			        // power-of-ten rule.
 			        if ( activity.spinnerPl.getSelectedItem().equals("dBm")) 
 			        	{calc2.transmittedPower =  Math.pow(10, (PtInputValue/10)) / 1000;}
 			        else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
 			        	{calc2.transmittedPower = Math.pow(10, (PtInputValue/10));}
 			        else 
 			        	{calc2.transmittedPower = PtInputValue * activity.valueH;}
 			       

 			        
 			        double Pf = 0;
 			        // Forward power is taken as reflected plus load, so the check below is true
 			        // only when load power in watts is negative. That can happen only with a
 			        // linear unit and a negative entry: 2 W reflected with -1 W load gives 1 W
 			        // forward and shows the message. dB entries always convert to values of 0 or
 			        // more.
 			        Pf = calc2.reflectedPower + calc2.transmittedPower;
 			        
 			        if (calc2.reflectedPower > Pf)
 			        {
 			        	toastMesaage.setText("Refelected power must be less or equal to forward power.");
 			        	toastMesaage.show();
 			        }
 			        else
 			        {
 			        
 			        
		                // Only the two powers are set on calc2 before this call. The sum above was
		                // kept locally and never given to the calculator.
		                calc2.fromReflectedAndTransmitted();
		                
		                // Forward power is written back in spinnerPf's unit: a dB unit takes one
		                // of calc2's dB fields unscaled, and a linear unit divides the watt value
		                // by valueF.
		                if (activity.spinnerPf.getSelectedItem().equals("dBm"))
		                	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbw).replace(",", "."));}
		                else if (activity.spinnerPf.getSelectedItem().equals("dBW"))
		                	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbm).replace(",", "."));}
		    	        else
		    	        {
		    	            if ((calc2.incidentPower / activity.valueF) < 1000 && (calc2.incidentPower / activity.valueF) > 0.001 || (calc2.incidentPower / activity.valueF) == 0) {activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
		    	            else {activity.powerForwardInput.setText(activity.scientificFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
		    	        }
		                
 		            	// The three ratios complete the fields; both powers stay as the user typed
 		            	// them.
 		            	activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
 		            	activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
 		            	activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));
 			        }
				}
				else
				{
				    toastMesaage.setText(activity.fillInText);
				    toastMesaage.show();
				}
        	}
		}

        /////////////////////////////////////////////////////        
        //Pf + Vswr          
        /////////////////////////////////////////////////////        
        if (activity.checkForward.isChecked() && activity.checkVswr.isChecked())
        {
        	// Forward power and VSWR given: after the VSWR passes the check below,
        	// fromVswrAndIncident supplies load and reflected power and the two loss values.
        	if (activity.mode == 2)
        	{
        		if ( !(activity.powerForwardInput.getText().length() == 0 || activity.powerForwardInput.getText().equals(" ") || 
        				activity.vswrInput.getText().length() == 0 || activity.vswrInput.getText().equals(" ")) ) 
        		{
        			
        			// Forward power is parsed first; a failure here reaches the catch before any
        			// field or calculator input is changed.
        			double PfInputValue = Double.valueOf(activity.powerForwardInput.getText().toString());
				           
 		            // Text equal to activity.infinitySymbol gives the calculator the finite VSWR
 		            // 1e20. Any other text goes through new Double, whose NumberFormatException
 		            // also ends in the fillInText hint.
 		            if (activity.infinitySymbol.equals(activity.vswrInput.getText().toString()))
 		            	{calc2.vswr = 1e20;}
 		            else 
 		            	calc2.vswr = new Double(activity.vswrInput.getText().toString());
 		           
			        // Forward power to watts; with a linear unit the entry is scaled by valueF.
			        if (activity.spinnerPf.getSelectedItem().equals("dBm")) 
			        	calc2.incidentPower =  (Math.pow(10, (PfInputValue/10))) / 1000;
			        else if (activity.spinnerPf.getSelectedItem().equals("dBW")) 
			        	calc2.incidentPower = Math.pow(10, (PfInputValue/10));
			        else 
			        	calc2.incidentPower = PfInputValue * activity.valueF;
			        
			        
			        
			        // Checked after both inputs are set but before the calculator runs. A VSWR of
			        // 0.8 is rejected, while exactly 1.0 passes.
			        if (calc2.vswr < 1.0)
			        {
			        	toastMesaage.setText("VSWR must be equal or greater than 1.0");
			        	toastMesaage.show();
			        }
			        else
			        {
			        	
			        
				        // Runs only for VSWR of 1 or more; every field written below is read from
				        // calc2 after this call.
				        calc2.fromVswrAndIncident();
				        
				        // Load power is shown in spinnerPl's unit, with the linear case scaled by
				        // valueH and formatted by the range rule.
				        if (activity.spinnerPl.getSelectedItem().equals("dBm"))
				        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbw).replace(",", "."));}
				        else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
				        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbm).replace(",", "."));}
				        else
				        {
				            if ((calc2.transmittedPower / activity.valueH) < 1000 && (calc2.transmittedPower / activity.valueH) > 0.001 || (calc2.transmittedPower / activity.valueH) == 0) {activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
				            else {activity.powerLossInput.setText(activity.scientificFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
				        }
				        
				        // Reflected power is shown in spinnerPr's unit, with the linear case
				        // scaled by valueG.
				        if (activity.spinnerPr.getSelectedItem().equals("dBm"))
				        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbw).replace(",", "."));}
				        else if (activity.spinnerPr.getSelectedItem().equals("dBW"))
				        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbm).replace(",", "."));}
				        else
				        {
				            if ((calc2.reflectedPower / activity.valueG) < 1000 && (calc2.reflectedPower / activity.valueG) > 0.001 || (calc2.reflectedPower / activity.valueG) == 0) {activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
				            else {activity.powerReflectedInput.setText(activity.scientificFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
				        }
				                	
			            // VSWR was an input, so only the return-loss and mismatch-loss fields are
			            // refreshed.
			            activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
			            activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));
		            }
        		}
        		else
        		{
        			toastMesaage.setText(activity.fillInText);
        			toastMesaage.show();
        		}
        	}
		}
        
        /////////////////////////////////////////////////////        
        //Pr + Vswr          
        /////////////////////////////////////////////////////        
        if (activity.checkReflected.isChecked() && activity.checkVswr.isChecked())
        {
        	// Reflected power and VSWR given: after the VSWR check, fromVswrAndReflected yields
        	// load and forward power and the two loss values.
        	if (activity.mode == 2)
        	{
        		if (!(activity.powerReflectedInput.getText().length() == 0 || activity.powerReflectedInput.getText().equals(" ") ||
        				activity.vswrInput.getText().length() == 0 || activity.vswrInput.getText().equals(" ")))  
        		{
        			
        			// Reflected power must parse as a plain number here; the -∞ text accepted in
        			// the reflected-plus-load block is not special in this one and throws.
        			double PrInputValue = Double.valueOf(activity.powerReflectedInput.getText().toString());
				           
 		            // The VSWR text maps to 1e20 when it equals infinitySymbol, and is parsed
 		            // otherwise.
 		            if (activity.infinitySymbol.equals(activity.vswrInput.getText().toString()))
 		            	{calc2.vswr = 1e20;}
 		            else 
 		            	calc2.vswr = new Double(activity.vswrInput.getText().toString());
 		           
			        // Reflected power to watts; for example, -10 dBm gives 0.1/1000 = 0.0001 W.
			        if (activity.spinnerPr.getSelectedItem().equals("dBm")) 
			        	calc2.reflectedPower =  (Math.pow(10, (PrInputValue/10))) / 1000;
			        else if (activity.spinnerPr.getSelectedItem().equals("dBW")) 
			        	calc2.reflectedPower = Math.pow(10, (PrInputValue/10));
			        else 
			        	calc2.reflectedPower = PrInputValue * activity.valueG;
			        
			        
			        
			        // The same lower bound of 1.0 applies as in the forward-plus-VSWR block.
			        if (calc2.vswr < 1.0)
			        {
			        	toastMesaage.setText("VSWR must be equal or greater than 1.0");
			        	toastMesaage.show();
			        }
			        else
			        {
				        // Only vswr and reflectedPower are set before this call.
				        calc2.fromVswrAndReflected();
				        	        
				        // Load power is shown in spinnerPl's unit, using the same dB and linear
				        // branches as elsewhere.
				        if (activity.spinnerPl.getSelectedItem().equals("dBm"))
				        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbw).replace(",", "."));}
				        else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
				        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbm).replace(",", "."));}
				        else
				        {
				            if ((calc2.transmittedPower / activity.valueH) < 1000 && (calc2.transmittedPower / activity.valueH) > 0.001 || (calc2.transmittedPower / activity.valueH) == 0) {activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
				            else {activity.powerLossInput.setText(activity.scientificFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
				        }
				        
				        // Forward power is shown in spinnerPf's unit; the linear case is divided
				        // by valueF.
				        if (activity.spinnerPf.getSelectedItem().equals("dBm"))
				        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbw).replace(",", "."));}
				        else if (activity.spinnerPf.getSelectedItem().equals("dBW"))
				        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbm).replace(",", "."));}
				        else
				        {
				            if ((calc2.incidentPower / activity.valueF) < 1000 && (calc2.incidentPower / activity.valueF) > 0.001 || (calc2.incidentPower / activity.valueF) == 0) {activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
				            else {activity.powerForwardInput.setText(activity.scientificFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
				        }
				                	
			            // Only the two loss fields are rewritten; the VSWR the user entered stays
			            // untouched.
			            activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
			            activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));
			        }
			        
        		}
        		else
        		{
        			toastMesaage.setText(activity.fillInText);
        			toastMesaage.show();
        		}
        	}
		}        

        /////////////////////////////////////////////////////        
        //Pl + Vswr          
        /////////////////////////////////////////////////////        
        if (activity.checkPl.isChecked() && activity.checkVswr.isChecked())
        {

	        // Load power and VSWR given: after the VSWR check, fromVswrAndTransmitted supplies
	        // forward and reflected power and the loss values.
	        if (activity.mode == 2)
	        {
	        	if (!(activity.powerLossInput.getText().length() == 0 || activity.powerLossInput.getText().equals(" ") ||
	        			activity.vswrInput.getText().length() == 0 || activity.vswrInput.getText().equals(" "))) 
	        	{
	        		double PtInputValue;
	        		
	        		// The exact texts ∞ and -∞ become the double infinities; anything else is
	        		// parsed and may throw NumberFormatException.
	        		if (activity.powerLossInput.getText().toString().equals("\u221e"))
	        		{
	        			PtInputValue = Double.POSITIVE_INFINITY;	        			
	        		}
	        		else if (activity.powerLossInput.getText().toString().equals("-\u221e"))   //negative infinity symbol
	        		{
	        			PtInputValue = Double.NEGATIVE_INFINITY;
	        		}
	        		else
	        		{
	        			PtInputValue = Double.valueOf(activity.powerLossInput.getText().toString());
	        		}
	        
			        // The VSWR is read after the load value, so a bad load entry throws before the
			        // VSWR text is examined.
			        if (activity.infinitySymbol.equals(activity.vswrInput.getText().toString()))
			        	{calc2.vswr = 1e20;}
			        else 
			        	calc2.vswr = new Double(activity.vswrInput.getText().toString());
			            		    
				    
				    // Load power to watts: a dB value of -∞ becomes 0 W, and ∞ becomes infinite
				    // watts.
				    if (activity.spinnerPl.getSelectedItem().equals("dBm"))
				    	{calc2.transmittedPower =  (Math.pow(10, (PtInputValue/10))) / 1000;}
				    else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
				    	{calc2.transmittedPower = Math.pow(10, (PtInputValue/10));}
				    else 
				    	{calc2.transmittedPower = PtInputValue * activity.valueH;}
        	
				    // Out-of-range VSWR stops the block here; no field is changed.
				    if (calc2.vswr < 1.0)
				    {
				    	toastMesaage.setText("VSWR must be equal or greater than 1.0");
				    	toastMesaage.show();
				    }
				    else
				    {
				    
				    
				        // Requires vswr and transmittedPower set, both of which are assigned
				        // above.
				        calc2.fromVswrAndTransmitted();
				        
				        // Forward power is written back in spinnerPf's unit.
				        if (activity.spinnerPf.getSelectedItem().equals("dBm"))
				        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbw).replace(",", "."));}
				        else if (activity.spinnerPf.getSelectedItem().equals("dBW"))
				        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbm).replace(",", "."));}
				        else
				        {
				            if ((calc2.incidentPower / activity.valueF) < 1000 && (calc2.incidentPower / activity.valueF) > 0.001 || (calc2.incidentPower / activity.valueF) == 0) {activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
				            else {activity.powerForwardInput.setText(activity.scientificFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
				        }
				        
				        // Reflected power is written back in spinnerPr's unit.
				        if (activity.spinnerPr.getSelectedItem().equals("dBm"))
				        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbw).replace(",", "."));}
				        else if (activity.spinnerPr.getSelectedItem().equals("dBW"))
				        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbm).replace(",", "."));}
				        else
				        {
				            if ((calc2.reflectedPower / activity.valueG) < 1000 && (calc2.reflectedPower / activity.valueG) > 0.001 || (calc2.reflectedPower / activity.valueG) == 0) {activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
				            else {activity.powerReflectedInput.setText(activity.scientificFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
				        }
				        
			            // The loss fields are refreshed and the VSWR input is kept.
			            activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
			            activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));			        
				    }
				}
				else
				{
					toastMesaage.setText(activity.fillInText);
					toastMesaage.show();
				}
	        }
	    }
        
        /////////////////////////////////////////////////////        
        //Pf + Return Loss          
        /////////////////////////////////////////////////////        
        if (activity.checkForward.isChecked() && activity.checkReturnLoss.isChecked())
        {

	        // Forward power and return loss given: the return loss goes to the calculator as
	        // parsed, with no range test, before fromReturnLossAndIncident.
	        if (activity.mode == 2)
	        {
	        	if (!(activity.powerForwardInput.getText().length() == 0 || activity.powerForwardInput.getText().equals(" ") ||
	        			activity.returnLossInput.getText().length() == 0 || activity.returnLossInput.getText().equals(" "))) 
	        	{
	        		double PfInputValue = Double.valueOf(activity.powerForwardInput.getText().toString());
			        
	        		
	        		// Only the exact text ∞ is special and becomes positive infinity. Other
	        		// non-numeric text, including -∞, makes new Double throw, which ends in
	        		// fillInText.
	        		if (activity.returnLossInput.getText().toString().equals("\u221e"))
			        	{calc2.returnLossDb = Double.POSITIVE_INFINITY;}
		            else 
		            	calc2.returnLossDb = new Double(activity.returnLossInput.getText().toString());
	        		
	        		
			        // Forward power to watts, scaled by valueF when the unit is linear.
			        if (activity.spinnerPf.getSelectedItem().equals("dBm")) 
			        	calc2.incidentPower =  (Math.pow(10, (PfInputValue/10))) / 1000;
			        else if (activity.spinnerPf.getSelectedItem().equals("dBW")) 
			        	calc2.incidentPower = Math.pow(10, (PfInputValue/10));
			        else 
			        	calc2.incidentPower = PfInputValue * activity.valueF;
			        
			        // Needs returnLossDb and incidentPower, both set just above.
			        calc2.fromReturnLossAndIncident();
			        
			        // Load power is shown in spinnerPl's unit by the shared dB/linear rule.
			        if (activity.spinnerPl.getSelectedItem().equals("dBm"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbw).replace(",", "."));}
			        else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.transmittedPower / activity.valueH) < 1000 && (calc2.transmittedPower / activity.valueH) > 0.001 || (calc2.transmittedPower / activity.valueH) == 0) {activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			            else {activity.powerLossInput.setText(activity.scientificFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			        }
			        
			        // Reflected power is shown in spinnerPr's unit by the shared dB/linear rule.
			        if (activity.spinnerPr.getSelectedItem().equals("dBm"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbw).replace(",", "."));}
			        else if (activity.spinnerPr.getSelectedItem().equals("dBW"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.reflectedPower / activity.valueG) < 1000 && (calc2.reflectedPower / activity.valueG) > 0.001 || (calc2.reflectedPower / activity.valueG) == 0) {activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			            else {activity.powerReflectedInput.setText(activity.scientificFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			        }
			        
				    // VSWR and mismatch loss are written; the return loss the user typed is left
				    // as is.
				    activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
		            activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));			        
				}
				else
				{
					toastMesaage.setText(activity.fillInText);
					toastMesaage.show();
				}
	        }
	    }
        
        /////////////////////////////////////////////////////        
        //Pr + Return Loss           
        /////////////////////////////////////////////////////        
        if (activity.checkReflected.isChecked() && activity.checkReturnLoss.isChecked())
        {

	        // Reflected power and return loss given: fromReturnLossAndReflected derives load and
	        // forward power, VSWR and mismatch loss.
	        if (activity.mode == 2)
	        {

	        	if (!(activity.powerReflectedInput.getText().length() == 0 || activity.powerReflectedInput.getText().equals(" ")||
	        			activity.returnLossInput.getText().length() == 0 || activity.returnLossInput.getText().equals(" "))) 
	        	{
	        		// Parsed before the return loss is read, so both parses finish before anything
	        		// is written.
	        		double PrInputValue = Double.valueOf(activity.powerReflectedInput.getText().toString());
			        
	        		// ∞ maps to positive infinity; any other text must parse as a number.
	        		if (activity.returnLossInput.getText().toString().equals("\u221e"))
			        	{calc2.returnLossDb = Double.POSITIVE_INFINITY;}
		            else 
		            	calc2.returnLossDb = new Double(activity.returnLossInput.getText().toString());
	        		
	        		
			        // Reflected power to watts, scaled by valueG when the unit is linear.
			        if (activity.spinnerPr.getSelectedItem().equals("dBm")) 
			        	calc2.reflectedPower =  (Math.pow(10, (PrInputValue/10))) / 1000;
			        else if (activity.spinnerPr.getSelectedItem().equals("dBW")) 
			        	calc2.reflectedPower = Math.pow(10, (PrInputValue/10));
			        else 
			        	calc2.reflectedPower = PrInputValue * activity.valueG;
			        
			        // Uses returnLossDb and reflectedPower, both set just above.
			        calc2.fromReturnLossAndReflected();
		            
			        // Load power is shown in spinnerPl's unit.
			        if (activity.spinnerPl.getSelectedItem().equals("dBm"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbw).replace(",", "."));}
			        else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.transmittedPower / activity.valueH) < 1000 && (calc2.transmittedPower / activity.valueH) > 0.001 || (calc2.transmittedPower / activity.valueH) == 0) {activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			            else {activity.powerLossInput.setText(activity.scientificFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			        }
			        
			        // Forward power is shown in spinnerPf's unit.
			        if (activity.spinnerPf.getSelectedItem().equals("dBm"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbw).replace(",", "."));}
			        else if (activity.spinnerPf.getSelectedItem().equals("dBW"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.incidentPower / activity.valueF) < 1000 && (calc2.incidentPower / activity.valueF) > 0.001 || (calc2.incidentPower / activity.valueF) == 0) {activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			            else {activity.powerForwardInput.setText(activity.scientificFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			        }
			        
				    // VSWR and mismatch loss complete the fields.
				    activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
		            activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));			        
        		}
				else
				{
					toastMesaage.setText(activity.fillInText);
					toastMesaage.show();
				}
	        }
	    }

        /////////////////////////////////////////////////////        
        //Pl + Return Loss          
        /////////////////////////////////////////////////////        
        if (activity.checkPl.isChecked() && activity.checkReturnLoss.isChecked())
        {

	        // Load power and return loss given: fromReturnLossAndTransmitted derives forward and
	        // reflected power, VSWR and mismatch loss.
	        if (activity.mode == 2)
	        {

	        	if (!(activity.powerLossInput.getText().length() == 0 || activity.powerLossInput.getText().equals(" ")||
	        			activity.returnLossInput.getText().length() == 0 || activity.returnLossInput.getText().equals(" ")))
	        	{
	        		double PtInputValue;
	        		
	        		// ∞ and -∞ in the load field are accepted as infinities; other text is parsed.
	        		if (activity.powerLossInput.getText().toString().equals("\u221e"))
	        		{
	        			PtInputValue = Double.POSITIVE_INFINITY;	        			
	        		}
	        		else if (activity.powerLossInput.getText().toString().equals("-\u221e"))   //negative infinity symbol
	        		{
	        			PtInputValue = Double.NEGATIVE_INFINITY;
	        		}
	        		else
	        		{
	        			PtInputValue = Double.valueOf(activity.powerLossInput.getText().toString());
	        		}
			        
	        		// ∞ in the return-loss field becomes positive infinity; other text is parsed
	        		// by new Double.
	        		if (activity.returnLossInput.getText().toString().equals("\u221e"))
			        	{calc2.returnLossDb = Double.POSITIVE_INFINITY;}
		            else 
		            	calc2.returnLossDb = new Double(activity.returnLossInput.getText().toString());
	        		
	        		
			        // Load power to watts: for example, 10 dBW gives 10 W.
			        if (activity.spinnerPl.getSelectedItem().equals("dBm")) 
			        	calc2.transmittedPower =  (Math.pow(10, (PtInputValue/10))) / 1000;
			        else if (activity.spinnerPl.getSelectedItem().equals("dBW")) 
			        	calc2.transmittedPower = Math.pow(10, (PtInputValue/10));
			        else 
			        	calc2.transmittedPower = PtInputValue * activity.valueH;
			        
			        
			        // Uses returnLossDb and transmittedPower, both set just above.
			        calc2.fromReturnLossAndTransmitted();
		            
			        // Forward power is shown in spinnerPf's unit.
			        if (activity.spinnerPf.getSelectedItem().equals("dBm"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbw).replace(",", "."));}
			        else if ( activity.spinnerPf.getSelectedItem().equals("dBW"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.incidentPower / activity.valueF) < 1000 && (calc2.incidentPower / activity.valueF) > 0.001 || (calc2.incidentPower / activity.valueF) == 0) {activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			            else {activity.powerForwardInput.setText(activity.scientificFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			        }
			        
			        // Reflected power is shown in spinnerPr's unit.
			        if (activity.spinnerPr.getSelectedItem().equals("dBm"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbw).replace(",", "."));}
			        else if (activity.spinnerPr.getSelectedItem().equals("dBW"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.reflectedPower / activity.valueG) < 1000 && (calc2.reflectedPower / activity.valueG) > 0.001 || (calc2.reflectedPower / activity.valueG) == 0) {activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			            else {activity.powerReflectedInput.setText(activity.scientificFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			        }
			        
				    // VSWR and mismatch loss are written; both inputs stay as typed.
				    activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
		            activity.insertionLossInput.setText(activity.decimalFormat.format(calc2.mismatchLossDb).replace(",", "."));			        
        		}
				else
				{
					toastMesaage.setText(activity.fillInText);
					toastMesaage.show();
				}        
	        }
	    }

        /////////////////////////////////////////////////////        
        //Pf + Insertion Loss          
        /////////////////////////////////////////////////////        
        if (activity.checkForward.isChecked() && activity.checkInsertionLoss.isChecked())
        {

	        // Forward power and insertion loss given: the entered loss is stored as the
	        // calculator's mismatchLossDb before fromIncidentPower.
	        if (activity.mode == 2)
	        {
	        	if (!(activity.powerForwardInput.getText().length() == 0 || activity.powerForwardInput.getText().equals(" ") ||
	        			activity.insertionLossInput.getText().length() == 0 || activity.insertionLossInput.getText().equals(" "))) 
	        	{
	        		// Parsed first; a failure here jumps to the catch with no field changed.
	        		double PfInputValue = Double.valueOf(activity.powerForwardInput.getText().toString());
			        
	        		// ∞ becomes positive infinity; other text goes through new Double.
	        		if (activity.insertionLossInput.getText().toString().equals("\u221e"))
			        	{calc2.mismatchLossDb = Double.POSITIVE_INFINITY;}
		            else 
		            	calc2.mismatchLossDb = new Double(activity.insertionLossInput.getText().toString());
	        		
	        		
			        // Forward power to watts, scaled by valueF when the unit is linear.
			        if (activity.spinnerPf.getSelectedItem().equals("dBm")) 
			        	calc2.incidentPower =  (Math.pow(10, (PfInputValue/10))) / 1000;
			        else if (activity.spinnerPf.getSelectedItem().equals("dBW")) 
			        	calc2.incidentPower = Math.pow(10, (PfInputValue/10));
			        else 
			        	calc2.incidentPower = PfInputValue * activity.valueF;
			        
			        // Reads incidentPower and mismatchLossDb, both set just above.
			        calc2.fromIncidentPower();
			        
			        // Load power is shown in spinnerPl's unit.
			        if (activity.spinnerPl.getSelectedItem().equals("dBm"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbw).replace(",", "."));}
			        else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.transmittedPower / activity.valueH) < 1000 && (calc2.transmittedPower / activity.valueH) > 0.001 || (calc2.transmittedPower / activity.valueH) == 0) {activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			            else {activity.powerLossInput.setText(activity.scientificFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			        }
			        
			        // Reflected power is shown in spinnerPr's unit.
			        if (activity.spinnerPr.getSelectedItem().equals("dBm"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbw).replace(",", "."));}
			        else if (activity.spinnerPr.getSelectedItem().equals("dBW"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.reflectedPower / activity.valueG) < 1000 && (calc2.reflectedPower / activity.valueG) > 0.001 || (calc2.reflectedPower / activity.valueG) == 0) {activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			            else {activity.powerReflectedInput.setText(activity.scientificFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			        }
			        
				    // VSWR and return loss are written; the insertion loss the user typed is kept.
				    activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
		            activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
				}
				else
				{
					toastMesaage.setText(activity.fillInText);
					toastMesaage.show();
				}
	        }
	    }

        /////////////////////////////////////////////////////        
        //Pr + Insertion Loss          
        /////////////////////////////////////////////////////        
        if (activity.checkReflected.isChecked() && activity.checkInsertionLoss.isChecked())
        {

	        // Reflected power and insertion loss given: the loss goes in as mismatchLossDb, and
	        // fromReflectedAndMismatch supplies the rest.
	        if (activity.mode == 2)
	        {
	        	if (!(activity.powerReflectedInput.getText().length() == 0 || activity.powerReflectedInput.getText().equals(" ") ||
	        			activity.insertionLossInput.getText().length() == 0 || activity.insertionLossInput.getText().equals(" "))) 
	        	{
	        		// Reflected power must be a plain number in this block.
	        		double PrInputValue = Double.valueOf(activity.powerReflectedInput.getText().toString());
			        
	        		// ∞ becomes positive infinity; other text is parsed.
	        		if (activity.insertionLossInput.getText().toString().equals("\u221e"))
			        	{calc2.mismatchLossDb = Double.POSITIVE_INFINITY;}
		            else 
		            	calc2.mismatchLossDb = new Double(activity.insertionLossInput.getText().toString());
	        		
	        		
			        // Reflected power to watts, scaled by valueG when the unit is linear.
			        if (activity.spinnerPr.getSelectedItem().equals("dBm")) 
			        	calc2.reflectedPower =  (Math.pow(10, (PrInputValue/10))) / 1000;
			        else if (activity.spinnerPr.getSelectedItem().equals("dBW")) 
			        	calc2.reflectedPower = Math.pow(10, (PrInputValue/10));
			        else 
			        	calc2.reflectedPower = PrInputValue * activity.valueG;
			        
			        // Uses reflectedPower and mismatchLossDb, both set just above.
			        calc2.fromReflectedAndMismatch();
			        
			        // Load power is shown in spinnerPl's unit.
			        if (activity.spinnerPl.getSelectedItem().equals("dBm"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbw).replace(",", "."));}
			        else if ( activity.spinnerPl.getSelectedItem().equals("dBW"))
			        	{activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.transmittedPower / activity.valueH) < 1000 && (calc2.transmittedPower / activity.valueH) > 0.001 || (calc2.transmittedPower / activity.valueH) == 0) {activity.powerLossInput.setText(activity.decimalFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			            else {activity.powerLossInput.setText(activity.scientificFormat.format(calc2.transmittedPower / activity.valueH).replace(",", "."));}
			        }
			        
			        // Forward power is shown in spinnerPf's unit.
			        if (activity.spinnerPf.getSelectedItem().equals("dBm"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbw).replace(",", "."));}
			        else if (activity.spinnerPf.getSelectedItem().equals("dBW"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.incidentPower / activity.valueF) < 1000 && (calc2.incidentPower / activity.valueF) > 0.001 || (calc2.incidentPower / activity.valueF) == 0) {activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			            else {activity.powerForwardInput.setText(activity.scientificFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			        }
			        
				    // VSWR and return loss are written; the insertion loss stays as entered.
				    activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
		            activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
				}
				else
				{
					toastMesaage.setText(activity.fillInText);
					toastMesaage.show();
				}
	        }
	    }

        /////////////////////////////////////////////////////        
        //Pl + Insertion Loss          
        /////////////////////////////////////////////////////        
        if (activity.checkPl.isChecked() && activity.checkInsertionLoss.isChecked())
        {

	        // Load power and insertion loss given: fromMismatchLoss derives forward and reflected
	        // power, VSWR and return loss.
	        if (activity.mode == 2)
	        {
	        	if (!(activity.powerLossInput.getText().length() == 0 || activity.powerLossInput.getText().equals(" ") ||
	        			activity.insertionLossInput.getText().length() == 0 || activity.insertionLossInput.getText().equals(" ")))
	        	{
	        		double PtInputValue;
	        		
	        		// ∞ and -∞ in the load field become the double infinities; other text is
	        		// parsed.
	        		if (activity.powerLossInput.getText().toString().equals("\u221e"))
	        		{
	        			PtInputValue = Double.POSITIVE_INFINITY;
	        		}
	        		else if (activity.powerLossInput.getText().toString().equals("-\u221e"))   //negative infinity symbol
	        		{
	        			PtInputValue = Double.NEGATIVE_INFINITY;
	        		}
	        		else
	        		{
	        			PtInputValue = Double.valueOf(activity.powerLossInput.getText().toString());
	        		}
			        
	        		// ∞ in the insertion-loss field becomes positive infinity.
	        		if (activity.insertionLossInput.getText().toString().equals("\u221e"))
			        	{calc2.mismatchLossDb = Double.POSITIVE_INFINITY;}
		            else 
		            	calc2.mismatchLossDb = new Double(activity.insertionLossInput.getText().toString());
	        		
	        		
			        // Load power to watts, scaled by valueH when the unit is linear.
			        if (activity.spinnerPl.getSelectedItem().equals("dBm")) 
			        	calc2.transmittedPower =  (Math.pow(10, (PtInputValue/10))) / 1000;
			        else if (activity.spinnerPl.getSelectedItem().equals("dBW")) 
			        	calc2.transmittedPower = Math.pow(10, (PtInputValue/10));
			        else 
			        	calc2.transmittedPower = PtInputValue * activity.valueH;
			        
			        
			        // Uses transmittedPower and mismatchLossDb, both set just above.
			        calc2.fromMismatchLoss();
		            
			        // Forward power is shown in spinnerPf's unit.
			        if (activity.spinnerPf.getSelectedItem().equals("dBm"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbw).replace(",", "."));}
			        else if ( activity.spinnerPf.getSelectedItem().equals("dBW"))
			        	{activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.incidentPower / activity.valueF) < 1000 && (calc2.incidentPower / activity.valueF) > 0.001 || (calc2.incidentPower / activity.valueF) == 0) {activity.powerForwardInput.setText(activity.decimalFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			            else {activity.powerForwardInput.setText(activity.scientificFormat.format(calc2.incidentPower / activity.valueF).replace(",", "."));}
			        }
			        
			        // Reflected power is shown in spinnerPr's unit.
			        if (activity.spinnerPr.getSelectedItem().equals("dBm"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbw).replace(",", "."));}
			        else if (activity.spinnerPr.getSelectedItem().equals("dBW"))
			        	{activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedDbm).replace(",", "."));}
			        else
			        {
			            if ((calc2.reflectedPower / activity.valueG) < 1000 && (calc2.reflectedPower / activity.valueG) > 0.001 || (calc2.reflectedPower / activity.valueG) == 0) {activity.powerReflectedInput.setText(activity.decimalFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			            else {activity.powerReflectedInput.setText(activity.scientificFormat.format(calc2.reflectedPower / activity.valueG).replace(",", "."));}
			        }
			        
				    // VSWR and return loss complete the fields.
				    activity.vswrInput.setText(activity.decimalFormat.format(calc2.vswr).replace(",", "."));
		            activity.returnLossInput.setText(activity.decimalFormat.format(calc2.returnLossDb).replace(",", "."));
        		}
				else
				{
					toastMesaage.setText(activity.fillInText);
					toastMesaage.show();
				}        
	        }
	    }
        } catch (NumberFormatException e) {
        	// A NumberFormatException from the block that ran lands here and shows fillInText.
        	// Each block parses all its inputs before writing any field, so no field has changed
        	// by this point.
        	toastMesaage.setText(activity.fillInText);
        	toastMesaage.show();
        }

    }

    /**
     * Converts an entered power to watts with the same dBm/dBW/linear rule used in onClick.
     */
    private static double toWatts(double value, Object unit, double factor)
    {
    	// "dBm".equals(unit) is used so a null unit falls through to the linear case. 30 dBm
    	// returns 1 W.
    	if ("dBm".equals(unit)) return Math.pow(10, (value/10)) / 1000;
    	// 0 dBW returns 10^0 = 1 W.
    	if ("dBW".equals(unit)) return Math.pow(10, (value/10));
    	// Linear units multiply by the factor from the label loop; with a factor of 1000, an entry
    	// of 2 returns 2000.
    	return value * factor;
    }

    /**
     * Keeps the activity and its input method service; these two references are the only state
     * reused across clicks.
     */
    Returnloss2PowerCalcClickListener(returnloss2_calc context) 
    {
    	activity = context;
    	// getSystemService returns Object, so the result is cast to InputMethodManager for
    	// hideSoftInputFromWindow.
    	inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }    
}
