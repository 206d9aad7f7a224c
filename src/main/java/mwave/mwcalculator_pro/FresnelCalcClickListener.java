/*
 * Runs a radio path calculation when its view is clicked, using the views and state of a
 * fresnel_zone_calc activity. It first turns the selected unit and frequency spinner labels into
 * multiplying factors, which it stores on the activity. Each checked option (hrx, htx, d1, C) then
 * runs its own block. That block checks the fields it needs, converts them to base units on a new
 * RadioPathSolver, and calls one solve method. It then divides the results by the same factors and
 * writes them back into the activity's fields. The option blocks are separate if statements, not
 * else-if, and a parse failure returns from the whole click, so later blocks do not run. All
 * messages go through one custom Toast built at the start of the click.
 */
package mwave.mwcalculator_pro;

import android.app.Service;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Keeps only the activity and the input method manager between clicks; formatters, solver, toast
 * and unit tables are rebuilt inside onClick each time.
 */
final class FresnelCalcClickListener implements View.OnClickListener
  {
   /**
    * Looked up once in the constructor and used on every click to hide the soft keyboard before
    * results are written.
    */
   InputMethodManager imm;
   /**
    * Owns every view, spinner and unit-factor field read or written here; because the factors live
    * on it, a factor that finds no match on a click keeps the value it had before.
    */
   final fresnel_zone_calc calc;
   FresnelCalcClickListener(fresnel_zone_calc fresnel_zone_calc) 
     {
      calc=fresnel_zone_calc;
      // The service is taken from the activity at construction, so the listener must be built from
      // an activity that can already supply system services.
      imm = (InputMethodManager) calc.getSystemService(Service.INPUT_METHOD_SERVICE); 
    }
    @Override
    public final void onClick(View v)
    {
   
    	  DecimalFormat df= new DecimalFormat("#.####");
    	  // dfb gives plain notation with at most two decimals, e.g. 12.347 becomes "12.35"; dfbe
    	  // gives the same precision in scientific notation, e.g. 12345 becomes "1.23E4". These
    	  // two are the formats used for every displayed value.
    	  DecimalFormat dfb = new DecimalFormat("#.##");
    	  DecimalFormat dfe = new DecimalFormat("#.###E0");
    	  DecimalFormat dfbe = new DecimalFormat("#.##E0");
    	  // A new solver on each click, so no field from an earlier calculation carries over; only
    	  // the fields assigned in the chosen block carry input.
    	  RadioPathSolver solver = new RadioPathSolver();
          
          // Uses the window token of the frequency field, which sits in the same window as the
          // result fields, so the keyboard is hidden for the whole screen.
          imm.hideSoftInputFromWindow(calc.frequencyEdit.getWindowToken(), 0);
          
         //Init toast
          
          LayoutInflater inflater = calc.getLayoutInflater();
          // The custom toast layout supplies the TextView that every message of this click is
          // written into.
          View layout = inflater.inflate(R.layout.toast1,
                                         (ViewGroup) calc.findViewById(R.id.toast_layout_root));
          

          TextView text = (TextView) layout.findViewById(R.id.text);
          
          // A single Toast serves the whole click: each message overwrites the text and calls show
          // again.
          Toast toast = new Toast(calc.getApplicationContext());
          toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
          toast.setDuration(Toast.LENGTH_LONG);
          toast.setView(layout);
          
          //Unit interpretation
          String[] m_mile= calc.getResources().getStringArray(R.array.unit_m_mile);
          // m_mile holds the unit labels shown in the spinners and m_mile_d the factor at the same
          // index, so the two arrays must stay in the same order and m_mile_d must be at least as
          // long.
          String[] m_mile_d= calc.getResources().getStringArray(R.array.unit_m_mile_d);
          
          
          // Every spinner is compared with every label and, on a match, takes the factor parsed
          // from the parallel array. If a label appears twice, the later index wins. If none
          // matches, the activity field keeps its earlier value.
          for (int j=0; j<m_mile.length;j++)
          {
           if (calc.smallRSpinner.getSelectedItem().equals(m_mile[j]))
                {
        	         calc.fresnelRadiusFactor=Double.parseDouble(m_mile_d[j]);
               }
           
           if (calc.hrxSpinner.getSelectedItem().equals(m_mile[j]))
                {
                calc.secondHeightFactor=Double.parseDouble(m_mile_d[j]);
                }
            
           if (calc.htxSpinner.getSelectedItem().equals(m_mile[j]))
                {
                calc.firstHeightFactor=Double.parseDouble(m_mile_d[j]);
                }
            
           if (calc.hoSpinner.getSelectedItem().equals(m_mile[j]))
           {
           	 calc.obstacleHeightFactor=Double.parseDouble(m_mile_d[j]);
            }
           
           if (calc.heSpinner.getSelectedItem().equals(m_mile[j]))
           {
           	 calc.earthBulgeFactor=Double.parseDouble(m_mile_d[j]);
            }
           
           if (calc.d1Spinner.getSelectedItem().equals(m_mile[j]))
           {
           	 calc.obstacleDistanceFactor=Double.parseDouble(m_mile_d[j]);
             // The selected label is also kept as text, so warning messages can name the unit of
             // d1.
             calc.obstacleDistanceUnit=calc.d1Spinner.getSelectedItem().toString();
             
            }
           
           if (calc.bigRSpinner.getSelectedItem().equals(m_mile[j]))
           {
           	 calc.linkDistanceFactor=Double.parseDouble(m_mile_d[j]);
            }
           
           if (calc.cSpinner.getSelectedItem().equals(m_mile[j]))
           {
           	 calc.clearanceFactor=Double.parseDouble(m_mile_d[j]);
             // Kept for the same reason as the d1 unit: the warning text prints C in this unit.
             calc.clearanceUnit=calc.cSpinner.getSelectedItem().toString();
            }
          
          }
          
          
         //Frequency interpretation
          String[] freq= calc.getResources().getStringArray(R.array.freq);
          // freq and freq_d are parallel in the same way: a label and its multiplier for the
          // frequency spinner.
          String[] freq_d= calc.getResources().getStringArray(R.array.freq_d);
          
          
          for (int j=0; j<freq.length;j++)
          {
           if (calc.freqSpinner.getSelectedItem().equals(freq[j]))
                {
                calc.frequencyFactor=Double.parseDouble(freq_d[j]);
                
                }
           
          }
          
         // Each checked option solves for a different unknown: inputs are converted
         // with the selected unit factors, results are converted back for display.
       if (calc.hrxRadio.isChecked())
       {
        // Solving hrx needs every field except hrx itself. If one is empty, the missing-input
        // toast is shown and no field is changed for this option.
        if (calc.frequencyEdit.getText().length()==0||calc.frequencyEdit.getText().equals(" ")||
        	calc.htxEdit.getText().length()==0||calc.htxEdit.getText().equals(" ")||
            calc.hoEdit.getText().length()==0||calc.hoEdit.getText().equals(" ")||	
        	calc.cEdit.getText().length()==0||calc.cEdit.getText().equals(" ")||
            calc.bigREdit.getText().length()==0||calc.bigREdit.getText().equals(" ")||
            calc.kFactorEdit.getText().length()==0||calc.kFactorEdit.getText().equals(" ")||
            calc.d1Edit.getText().length()==0||calc.d1Edit.getText().equals(" ")
          )
           {
	        text.setText(calc.missingInputMessage);
	               
	        toast.show();
            }
        else
            {
        	
        	 // Inputs are multiplied by their unit factor here. Results are divided by the same
        	 // factor before display, so the solver sees only base units. Text that is not a
        	 // number shows the missing-input message.
        	 try
        	 {
        	 solver.frequency=new Double(calc.frequencyEdit.getText().toString())*calc.frequencyFactor;
        	 solver.heightStart=new Double(calc.htxEdit.getText().toString())*calc.firstHeightFactor;
        	 solver.lowerOffset=new Double(calc.hoEdit.getText().toString())*calc.obstacleHeightFactor;
        	 solver.distanceA=new Double(calc.d1Edit.getText().toString())*calc.obstacleDistanceFactor;
        	 solver.totalDistance=new Double(calc.bigREdit.getText().toString())*calc.linkDistanceFactor;
        	 solver.savedHeight=new Double(calc.cEdit.getText().toString())*calc.clearanceFactor;
        	 // kFactor gets no unit factor, so it is taken as a plain ratio, while every other
        	 // value above becomes base units.
        	 solver.kFactor=new Double(calc.kFactorEdit.getText().toString());
        	 }
        	 catch (NumberFormatException e)
        	 {
        	  text.setText(calc.missingInputMessage);
        	  toast.show();
        	  // Returning here skips every later option block as well, not just this one.
        	  return;
        	 }
        	 
        	 
        	 // k is echoed into both labels before the distance check, so the labels update even
        	 // when d1 is rejected.
        	 calc.kFactorLabel.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 calc.kFactorLabelAlt.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 
        	 // d1 must be strictly below R; d1 equal to R is rejected too, which keeps distanceB
        	 // above zero.
        	 if (solver.distanceA >= solver.totalDistance)
        	 {
        		 text.setText("Obstacle distance d1 must be lower than link distance R.");
               	 toast.show();
        	 }
        	 else
        	   {
        		 
        		 
        	  
        	 // The far-side distance is derived rather than entered, e.g. R = 10000 and d1 = 4000
        	 // in base units give distanceB = 6000.
        	 solver.distanceB=solver.totalDistance-solver.distanceA;
           	 // heightEnd, fresnelRadius, earthBulge, earthClearance, fractionA and savedHeight are
           	 // read from the solver after this call.
           	 solver.solveHeightEnd(); 
        	 
        	
        	 
        	 // A negative earth clearance only warns: the toast is shown and the result fields
        	 // below are still updated. The clearance and the position are divided back into the
        	 // units selected for C and d1.
        	 if (solver.earthClearance<0)
        	 {
        		 text.setText("Warning: \n\nThere is no clearance between earth and the first fresnel zone!\n\n"
        		                    + "C = "
        		                    +dfb.format(solver.earthClearance/calc.clearanceFactor)
        		                    +" "
        	 			            +calc.clearanceUnit
        	   	                    +"\n"
        	   	                    +"at"
        	   	                    +" \n"
        	   	             		+"d1 = "
        	   	                    +dfb.format(solver.fractionA/calc.obstacleDistanceFactor)
        	   	                    +" "
        	   	             		+calc.obstacleDistanceUnit
        	   	                    +" !");
        	 	  toast.show();
        	 }
        	 
        	 
			    // C uses plain notation whenever its magnitude is below 1000 and scientific
			    // notation only at 1000 or above. So 0.0004 shows "0", and a negative value such
			    // as -12.5 stays plain as "-12.5".
			    if (!(Math.abs(solver.savedHeight/calc.clearanceFactor)<1000)&&Math.abs(solver.savedHeight/calc.clearanceFactor)!=0)
			    { 
			      // The default locale may use a comma as decimal separator; turning it into a dot
			      // keeps the text readable by new Double on the next click.
			      calc.cEdit.setText(dfbe.format(solver.savedHeight/calc.clearanceFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.cEdit.setText(dfb.format(solver.savedHeight/calc.clearanceFactor).replace(",", "."));
			    }
			   
			    // The other outputs use plain notation only strictly between 0.001 and 1000 or at
			    // exactly 0. Anything else, including any negative value, goes to scientific
			    // notation, e.g. 0.0005 shows "5E-4" and 2500 shows "2.5E3".
			    if ((solver.fresnelRadius/calc.fresnelRadiusFactor)<1000&&(solver.fresnelRadius/calc.fresnelRadiusFactor>0.001)||(solver.fresnelRadius/calc.fresnelRadiusFactor)==0)
			    { 
			      calc.fresnelRadiusEdit.setText(dfb.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.fresnelRadiusEdit.setText(dfbe.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    
		   
			    // The solved hrx is divided by the hrx unit factor and replaces whatever text the
			    // user had in that field.
			    if ((solver.heightEnd/calc.secondHeightFactor)<1000&&(solver.heightEnd/calc.secondHeightFactor>0.001)||(solver.heightEnd/calc.secondHeightFactor)==0)
			    { 
			      calc.hrxEdit.setText(dfb.format(solver.heightEnd/calc.secondHeightFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.hrxEdit.setText(dfbe.format(solver.heightEnd/calc.secondHeightFactor).replace(",", "."));
			    }
			  
			    if ((solver.earthBulge/calc.earthBulgeFactor)<1000&&(solver.earthBulge/calc.earthBulgeFactor>0.001)||(solver.earthBulge/calc.earthBulgeFactor)==0)
			    { 
			      calc.earthBulgeEdit.setText(dfb.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.earthBulgeEdit.setText(dfbe.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
			    
        	 }
            }
		     
        	
        }       	 
        	 
       if (calc.htxRadio.isChecked())
       {
        // Solving htx needs every field except htx, and here hrx is read as an input.
        if (calc.frequencyEdit.getText().length()==0||calc.frequencyEdit.getText().equals(" ")||
        	calc.hrxEdit.getText().length()==0||calc.hrxEdit.getText().equals(" ")||
            calc.hoEdit.getText().length()==0||calc.hoEdit.getText().equals(" ")||	
        	calc.cEdit.getText().length()==0||calc.cEdit.getText().equals(" ")||
            calc.bigREdit.getText().length()==0||calc.bigREdit.getText().equals(" ")||
            calc.kFactorEdit.getText().length()==0||calc.kFactorEdit.getText().equals(" ")||
            calc.d1Edit.getText().length()==0||calc.d1Edit.getText().equals(" ")
          )
           {
	        text.setText(calc.missingInputMessage);
	               
	        toast.show();
            }
        else
            {
        	
        	 try
        	 {
        	 solver.frequency=new Double(calc.frequencyEdit.getText().toString())*calc.frequencyFactor;
        	 solver.heightEnd=new Double(calc.hrxEdit.getText().toString())*calc.secondHeightFactor;
        	 solver.lowerOffset=new Double(calc.hoEdit.getText().toString())*calc.obstacleHeightFactor;
        	 solver.distanceA=new Double(calc.d1Edit.getText().toString())*calc.obstacleDistanceFactor;
        	 solver.totalDistance=new Double(calc.bigREdit.getText().toString())*calc.linkDistanceFactor;
        	 solver.savedHeight=new Double(calc.cEdit.getText().toString())*calc.clearanceFactor;
        	 solver.kFactor=new Double(calc.kFactorEdit.getText().toString());
        	 }
        	 catch (NumberFormatException e)
        	 {
        	  text.setText(calc.missingInputMessage);
        	  toast.show();
        	  return;
        	 }
        	 
        	 calc.kFactorLabel.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 calc.kFactorLabelAlt.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 
        	 // The same strict d1 < R rule guards the derived distanceB for this option.
        	 if (solver.distanceA >= solver.totalDistance)
        	 {
        		 text.setText("Obstacle distance d1 must be lower than link distance R.");
               	 toast.show();
        	 }
        	 else
        	   {
        	 
        	 solver.distanceB=solver.totalDistance-solver.distanceA;
           	 // This option calls solveLowerOffset; afterwards the htx field is filled from
           	 // solver.heightStart.
           	 solver.solveLowerOffset(); 
        	
        	 // Built from this solve's results in the same units as the hrx option's warning.
        	 if (solver.earthClearance<0)
        	 {
        		 text.setText("Warning: \n\nThere is no clearance between earth and the first fresnel zone!\n\n"
        		                    + "C = "
        		                    +dfb.format(solver.earthClearance/calc.clearanceFactor)
        		                    +" "
        	 			            +calc.clearanceUnit
        	   	                    +"\n"
        	   	                    +"at"
        	   	                    +" \n"
        	   	             		+"d1 = "
        	   	                    +dfb.format(solver.fractionA/calc.obstacleDistanceFactor)
        	   	                    +" "
        	   	             		+calc.obstacleDistanceUnit
        	   	                    +" !");
        	 	  toast.show();
        	 }
        	 
        	 
			    if (!(Math.abs(solver.savedHeight/calc.clearanceFactor)<1000)&&Math.abs(solver.savedHeight/calc.clearanceFactor)!=0)
			    { 
			      calc.cEdit.setText(dfbe.format(solver.savedHeight/calc.clearanceFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.cEdit.setText(dfb.format(solver.savedHeight/calc.clearanceFactor).replace(",", "."));
			    }
			   
			    if ((solver.fresnelRadius/calc.fresnelRadiusFactor)<1000&&(solver.fresnelRadius/calc.fresnelRadiusFactor>0.001)||(solver.fresnelRadius/calc.fresnelRadiusFactor)==0)
			    { 
			      calc.fresnelRadiusEdit.setText(dfb.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.fresnelRadiusEdit.setText(dfbe.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    
		   
			    // heightStart is shown in the htx unit under the same 0.001 to 1000 plain range.
			    if ((solver.heightStart/calc.firstHeightFactor)<1000&&(solver.heightStart/calc.firstHeightFactor>0.001)||(solver.heightStart/calc.firstHeightFactor)==0)
			    { 
			      calc.htxEdit.setText(dfb.format(solver.heightStart/calc.firstHeightFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.htxEdit.setText(dfbe.format(solver.heightStart/calc.firstHeightFactor).replace(",", "."));
			    }
			    
			    if ((solver.earthBulge/calc.earthBulgeFactor)<1000&&(solver.earthBulge/calc.earthBulgeFactor>0.001)||(solver.earthBulge/calc.earthBulgeFactor)==0)
			    { 
			      calc.earthBulgeEdit.setText(dfb.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.earthBulgeEdit.setText(dfbe.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
        	 }
        	 
            }
		    
        }   
       if (calc.d1Radio.isChecked())
       {
        // Solving d1 needs neither the d1 field nor the C field, because both are outputs of this
        // option.
        if (calc.frequencyEdit.getText().length()==0||calc.frequencyEdit.getText().equals(" ")||
        	calc.hrxEdit.getText().length()==0||calc.hrxEdit.getText().equals(" ")||
            calc.htxEdit.getText().length()==0||calc.htxEdit.getText().equals(" ")||	
        	calc.bigREdit.getText().length()==0||calc.bigREdit.getText().equals(" ")||
            calc.hoEdit.getText().length()==0||calc.hoEdit.getText().equals(" ")||
            calc.kFactorEdit.getText().length()==0||calc.kFactorEdit.getText().equals(" ")
           )
           {
	        text.setText(calc.missingInputMessage);
	               
	        toast.show();
            }
        else
            {
        	
        	 try
        	 {
        	 solver.frequency=new Double(calc.frequencyEdit.getText().toString())*calc.frequencyFactor;
        	 solver.heightEnd=new Double(calc.hrxEdit.getText().toString())*calc.secondHeightFactor;
        	 solver.heightStart=new Double(calc.htxEdit.getText().toString())*calc.firstHeightFactor;
        	 solver.totalDistance=new Double(calc.bigREdit.getText().toString())*calc.linkDistanceFactor;
        	 solver.lowerOffset=new Double(calc.hoEdit.getText().toString())*calc.obstacleHeightFactor;
        	 solver.kFactor=new Double(calc.kFactorEdit.getText().toString());
        	 }
        	 catch (NumberFormatException e)
        	 {
        	  text.setText(calc.missingInputMessage);
        	  toast.show();
        	  return;
        	 }
        	 
        	 calc.kFactorLabel.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 calc.kFactorLabelAlt.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 
        	 // There is no d1 < R check and no distanceB here, since d1 is not an input; distanceA
        	 // and distanceB stay unassigned on this new solver.
        	 solver.solveFractionLimit();
        	 
        	 // The position printed here is fractionA, the same value written into the d1 field
        	 // below.
        	 if (solver.earthClearance<0)
        	 {
        		 text.setText("Warning: \n\nThere is no clearance between earth and the first fresnel zone!\n\n"
        		                    + "C = "
        		                    +dfb.format(solver.earthClearance/calc.clearanceFactor)
        		                    +" "
        	 			            +calc.clearanceUnit
        	   	                    +"\n"
        	   	                    +"at"
        	   	                    +" \n"
        	   	             		+"d1 = "
        	   	                    +dfb.format(solver.fractionA/calc.obstacleDistanceFactor)
        	   	                    +" "
        	   	             		+calc.obstacleDistanceUnit
        	   	                    +" !");
        	 	  toast.show();
        	 }
        	 
        	 
			    // criticalClearance is written into the clearance field here, not
			    // solver.savedHeight.
			    if (!(Math.abs(solver.clearance)/calc.clearanceFactor<1000)&&Math.abs(solver.clearance)/calc.clearanceFactor!=0)
			    { 
			      calc.cEdit.setText(dfbe.format(solver.clearance/calc.clearanceFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.cEdit.setText(dfb.format(solver.clearance/calc.clearanceFactor).replace(",", "."));
			    }
			   
			    if ((solver.fresnelRadius/calc.fresnelRadiusFactor)<1000&&(solver.fresnelRadius/calc.fresnelRadiusFactor>0.001)||(solver.fresnelRadius/calc.fresnelRadiusFactor)==0)
			    { 
			      calc.fresnelRadiusEdit.setText(dfb.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.fresnelRadiusEdit.setText(dfbe.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    
		    
			    // fractionA is written back into the d1 field in the unit selected for d1.
			    if ((solver.fractionA/calc.obstacleDistanceFactor)<1000&&(solver.fractionA/calc.obstacleDistanceFactor>0.001)||(solver.fractionA/calc.obstacleDistanceFactor)==0)
			    { 
			      calc.d1Edit.setText(dfb.format(solver.fractionA/calc.obstacleDistanceFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.d1Edit.setText(dfbe.format(solver.fractionA/calc.obstacleDistanceFactor).replace(",", "."));
			    }
			    
			    if ((solver.earthBulge/calc.earthBulgeFactor)<1000&&(solver.earthBulge/calc.earthBulgeFactor>0.001)||(solver.earthBulge/calc.earthBulgeFactor)==0)
			    { 
			      calc.earthBulgeEdit.setText(dfb.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.earthBulgeEdit.setText(dfbe.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
			    
        	 
        	 
            }
		      	
       }
       
       if (calc.cRadio.isChecked())
       {
        // Solving C needs every other field; C is only an output.
        if (calc.frequencyEdit.getText().length()==0||calc.frequencyEdit.getText().equals(" ")||
        	calc.hrxEdit.getText().length()==0||calc.hrxEdit.getText().equals(" ")||
            calc.htxEdit.getText().length()==0||calc.htxEdit.getText().equals(" ")||	
        	calc.hoEdit.getText().length()==0||calc.hoEdit.getText().equals(" ")||
            calc.bigREdit.getText().length()==0||calc.bigREdit.getText().equals(" ")||
            calc.kFactorEdit.getText().length()==0||calc.kFactorEdit.getText().equals(" ")||
            calc.d1Edit.getText().length()==0||calc.d1Edit.getText().equals(" ")  	
          )
           {
	        text.setText(calc.missingInputMessage);
	               
	        toast.show();
            }
        else
            {
        	
        	 try
        	 {
        	 solver.frequency=new Double(calc.frequencyEdit.getText().toString())*calc.frequencyFactor;
        	 solver.heightEnd=new Double(calc.hrxEdit.getText().toString())*calc.secondHeightFactor;
        	 solver.heightStart=new Double(calc.htxEdit.getText().toString())*calc.firstHeightFactor;
        	 solver.lowerOffset=new Double(calc.hoEdit.getText().toString())*calc.obstacleHeightFactor;
        	 solver.distanceA=new Double(calc.d1Edit.getText().toString())*calc.obstacleDistanceFactor;
        	 solver.totalDistance=new Double(calc.bigREdit.getText().toString())*calc.linkDistanceFactor;
        	 solver.kFactor=new Double(calc.kFactorEdit.getText().toString());
        	 }
        	 catch (NumberFormatException e)
        	 {
        	  text.setText(calc.missingInputMessage);
        	  toast.show();
        	  return;
        	 }
        	 
        	 calc.kFactorLabel.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 calc.kFactorLabelAlt.setText(dfb.format(solver.kFactor).replace(",", "."));
        	 
        	 // d1 is an input again here, so the strict d1 < R rule applies before distanceB is
        	 // derived.
        	 if (solver.distanceA >= solver.totalDistance)
        	 {
        		 text.setText("Obstacle distance d1 must be lower than link distance R.");
               	 toast.show();
        	 }
        	 else
        	   {
        	
        	 solver.distanceB=solver.totalDistance-solver.distanceA;
           	 // savedHeight is not set from input in this option, so the C field is filled from
           	 // whatever the solver holds after this call.
           	 solver.solveHeightStart(); 
        	 
        	 if (solver.earthClearance<0)
        	 {
        		 text.setText("Warning: \n\nThere is no clearance between earth and the first fresnel zone!\n\n"
        		                    + "C = "
        		                    +dfb.format(solver.earthClearance/calc.clearanceFactor)
        		                    +" "
        	 			            +calc.clearanceUnit
        	   	                    +"\n"
        	   	                    +"at"
        	   	                    +" \n"
        	   	             		+"d1 = "
        	   	                    +dfb.format(solver.fractionA/calc.obstacleDistanceFactor)
        	   	                    +" "
        	   	             		+calc.obstacleDistanceUnit
        	   	                    +" !");
        	 	  toast.show();
        	 }
        	 
        	 
			    // Same plain-below-1000 rule as the other C outputs, with abs applied before
			    // dividing by the unit factor.
			    if (!(Math.abs(solver.savedHeight)/calc.clearanceFactor<1000)&&Math.abs(solver.savedHeight)/calc.clearanceFactor!=0)
			    { 
			      calc.cEdit.setText(dfbe.format(solver.savedHeight/calc.clearanceFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.cEdit.setText(dfb.format(solver.savedHeight/calc.clearanceFactor).replace(",", "."));
			    }
			   
			    if ((solver.fresnelRadius/calc.fresnelRadiusFactor)<1000&&(solver.fresnelRadius/calc.fresnelRadiusFactor>0.001)||(solver.fresnelRadius/calc.fresnelRadiusFactor)==0)
			    { 
			      calc.fresnelRadiusEdit.setText(dfb.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.fresnelRadiusEdit.setText(dfbe.format(solver.fresnelRadius/calc.fresnelRadiusFactor).replace(",", "."));
			    }
			    
			    // This option updates C, the Fresnel radius and the earth bulge only; the height
			    // and distance fields keep their input text.
			    if ((solver.earthBulge/calc.earthBulgeFactor)<1000&&(solver.earthBulge/calc.earthBulgeFactor>0.001)||(solver.earthBulge/calc.earthBulgeFactor)==0)
			    { 
			      calc.earthBulgeEdit.setText(dfb.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
			    else
			    {
			      calc.earthBulgeEdit.setText(dfbe.format(solver.earthBulge/calc.earthBulgeFactor).replace(",", "."));
			    }
			    
        	 } 
            }
		     
        }
        
    }
  }
