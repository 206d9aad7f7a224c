package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Calculate button handler. Each checked radio button reads its own input fields plus z0, runs the
 * matching SmithChartCalculator method, and writes every other quantity back into the form. The
 * radio checks are separate ifs, not else-ifs, so each checked button runs its own block in turn.
 */
final class ReturnlossCalculateClickListener implements View.OnClickListener
{
	/**
	 * The activity whose fields, radio buttons, shared helper and message texts every click reads
	 * and writes. This listener keeps no form state of its own.
	 */
	final returnloss_calc calculator;
	/**
	 * Kept so the soft keyboard can be hidden before results are written.
	 */
	InputMethodManager inputMethod;
  
	ReturnlossCalculateClickListener(returnloss_calc returnloss_calc)
	{
		this.calculator = returnloss_calc;
      
		// getSystemService returns Object, hence the cast. The service is looked up once here and
		// reused on every click.
		this.inputMethod = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
  
	/**
	 * Runs the block of every checked radio button in a fixed order: VSWR, return loss, insertion
	 * loss, magnitude, real/imaginary, impedance, normalized impedance, normalized admittance,
	 * admittance, reflected power. A block with an empty required field only shows a message.
	 * Otherwise it parses its inputs, calls one calculator method and writes the results back into
	 * the form.
	 */
	@Override
	public final void onClick(View view)
	{
		// A single toast is created here and reused for every message in this method; setText
		// replaces the placeholder text before each show.
		Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
      
		// Pressing calculate resets the flag used by ReturnlossClearClickListener, so the next toggle
		// click starts a new pair of clicks.
		calculator.pendingReset=false;
	      
		// Both patterns allow at most four decimals and no trailing zeros, for example 1.23456
		// shows as "1.2346" and 2.5 as "2.5". The pattern follows the default locale, so some
		// locales print a comma as the decimal separator; each result therefore has commas
		// replaced with a dot.
		DecimalFormat formatterNonSci = new DecimalFormat("#.####");
		DecimalFormat formatterNonSciVSWR = new DecimalFormat("#.####");

		// Any field's window token can be used here, since all the fields share one window.
		inputMethod.hideSoftInputFromWindow(calculator.vswrInput.getWindowToken(), 0);
		
    	// One try covers every block below. A NumberFormatException in any block skips all later
    	// blocks and shows fillInText from the catch. Fields already rewritten by earlier setText
    	// calls keep their new values.
    	try {
    	// The phase default is applied before the empty-field check. An empty phase is therefore
    	// written back as "0" even when vswr or z0 is missing and only the fill-in message is
    	// shown.
    	if(calculator.vswrRadio.isChecked())
    	{
    		/* VSWR Radio Button is clicked */
    		
    		/* If rcPhiInput is not filled in, put 0 into this field */
    		if(calculator.rcPhiInput.getText().length()==0 || calculator.rcPhiInput.getText().equals(" "))
    			{
    				// An empty phase field counts as 0 degrees, and the 0 is written back so the
    				// phase can be parsed again further down.
    				calculator.helper.gammaAngle=0.0;
    				calculator.rcPhiInput.setText("0");
    			}
			
    		/* Check if at least vswrInput and z0Input contain values, then continue the calculation */
    		if( (calculator.vswrInput.getText().length()==0 || calculator.vswrInput.getText().toString().equals(" ")) ||
    		    (calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().toString().equals(" ")) )
	    	{
	    			// A field holding a single space also counts as empty. Any other non-numeric
	    			// text reaches new Double and throws NumberFormatException.
	    			toast.setText(calculator.fillInText);
	    			toast.show();
	    	}
	    	else
	    	{
	    		/* both vswrInput and z0Input contain value, OK */
	    		//Check for infinity sign, it is taken as a very large VSWR
				if(calculator.infinitySymbol.equals(calculator.vswrInput.getText().toString()))
				{
					// Infinity entered as VSWR is stored as 1e20 rather than as a true infinity.
					// The return loss and insertion loss paths below store
					// Double.POSITIVE_INFINITY instead.
					calculator.helper.vswr = 1e20;	
				}
				else 
				{
					// new Double parses like Double.parseDouble. Leading and trailing whitespace
					// is trimmed and forms such as 1.5e1 are accepted. Anything else throws and is
					// handled by the catch at the end.
					calculator.helper.vswr = new Double (calculator.vswrInput.getText().toString());
				}	
	    			
    			// VSWR input is not allowed to be lower than 1 
    			if(calculator.helper.vswr < 1)
    			{
    				// A VSWR below 1 is rejected before any helper method runs, so the earlier
    				// results on screen stay unchanged.
    				toast.setText("VSWR must be equal or greater than 1.0");
    				toast.show();
    			}
    			else
    			{
    				// read the z0 input value(static value) from xml field
    				calculator.helper.referenceImpedance = new Double(calculator.z0Input.getText().toString());
    				
    				//Get user input value of rcPhi into the phase
    				calculator.helper.gammaAngle = new Double(calculator.rcPhiInput.getText().toString());
    				
    				// The helper reads vswr, z0 and phase set above, so all three must be assigned
    				// before this call.
    				calculator.helper.fromVswr();
    				    				
    				// Return loss
    				calculator.rlInput.setText(formatterNonSciVSWR.format(calculator.helper.returnLoss).replace(",", "."));
    				
    				// The outputs are derived from VSWR; the VSWR field itself is not rewritten.
    				calculator.rcInput.setText(formatterNonSci.format(calculator.helper.gammaMagnitude).replace(",", "."));
    				calculator.ilInput.setText(formatterNonSci.format(calculator.helper.mismatchLoss).replace(",", "."));
    				calculator.refPInput.setText(formatterNonSci.format(calculator.helper.reflectedPercent).replace(",", "."));
		    			
    				// Show the admittance of g and b value.
    				calculator.bInput.setText(formatterNonSciVSWR.format(calculator.helper.susceptance).replace(",", "."));
    				calculator.gInput.setText(formatterNonSciVSWR.format(calculator.helper.conductance).replace(",", "."));
	
    				// Show the real and imaginary value of rc
    				calculator.rcRInput.setText(formatterNonSci.format(calculator.helper.gammaReal).replace(",", "."));
    				calculator.rcIInput.setText(formatterNonSci.format(calculator.helper.gammaImag).replace(",", "."));
		    		
    				// Show the impedance of r and x value.
    				calculator.rInput.setText(formatterNonSciVSWR.format(calculator.helper.resistance).replace(",", "."));
    				calculator.xInput.setText(formatterNonSciVSWR.format(calculator.helper.reactance).replace(",", "."));
    				// Show the impedance of rn, gn, xn and bn value.
    				calculator.rnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedResistance).replace(",", "."));
		    			
    				calculator.xnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedReactance).replace(",", "."));
    				calculator.bnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedSusceptance).replace(",", "."));
    				// The phase field keeps the typed or defaulted angle in this mode. Only the
    				// real/imaginary, impedance and admittance modes write a computed phase back.
    				calculator.gnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedConductance).replace(",", "."));    						
    			}//End of retrieved and store input value in if-else statement
    		}//End of checking if field is empty or not
	    }//End of checking if Radio button is clicked or not
    	
		/* Return loss Radio Button Clicked */
		if(calculator.rlRadio.isChecked())
		{	
			// This branch uses a new calculator object, not calculator.helper, so the values it
			// computes are not stored in the shared helper.
			SmithChartCalculator calculator_datastore= new SmithChartCalculator();

			//If rcPhiInput is not filled in, put 0 into this field
			if(calculator.rcPhiInput.getText().length()==0 || (calculator.rcPhiInput.getText().equals(" ")))
				{
					// This 0 is overwritten a few lines below, once the "0" written into the field
					// is parsed.
					calculator_datastore.gammaAngle=0;
					calculator.rcPhiInput.setText("0");
				}
					
			// Only return loss and z0 are required. The phase was defaulted above, so it never
			// triggers the fill-in message on its own.
			if( (calculator.rlInput.getText().length()==0 || calculator.rlInput.getText().equals(" ")) || 
				(calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" ")) )
			{
				toast.setText(calculator.fillInText);
				toast.show();
			}
			else
			{
				//Check for infinity sign
				if(calculator.infinitySymbol.equals(calculator.rlInput.getText().toString()))
				{
					// An infinite return loss is stored as Double.POSITIVE_INFINITY.
					calculator_datastore.returnLoss = Double.POSITIVE_INFINITY;	
				}
				else 
				{
					// Unlike the VSWR path, there is no range check here, so any parsed number is
					// passed to fromReturnLoss.
					calculator_datastore.returnLoss = new Double (calculator.rlInput.getText().toString());
				}	

				/* read the z0 input value(static value) from xml field */
				calculator_datastore.referenceImpedance = new Double(calculator.z0Input.getText().toString());
	    	
				/* Get user input value of rcPhi into the phase */
				calculator_datastore.gammaAngle = new Double(calculator.rcPhiInput.getText().toString());
																	
				// Uses returnLoss, z0 and phase on the new object; it reads nothing else from the
				// form.
				calculator_datastore.fromReturnLoss();
					
				/* Show scale values VSWR and rc to the user */
				calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator_datastore.vswr).replace(",", "."));
				calculator.rcInput.setText(formatterNonSci.format(calculator_datastore.gammaMagnitude).replace(",", "."));
		    		
				/* Show the real and imaginary value of rc */
				calculator.rcRInput.setText(formatterNonSci.format(calculator_datastore.gammaReal).replace(",", "."));
				calculator.rcIInput.setText(formatterNonSci.format(calculator_datastore.gammaImag).replace(",", "."));
					
				/* Show the impedance of r and x value */
				calculator.rInput.setText(formatterNonSciVSWR.format(calculator_datastore.resistance).replace(",", "."));
					
				calculator.xInput.setText(formatterNonSciVSWR.format(calculator_datastore.reactance).replace(",", "."));
					
				calculator.ilInput.setText(formatterNonSci.format(calculator_datastore.mismatchLoss).replace(",", "."));
				calculator.refPInput.setText(formatterNonSci.format(calculator_datastore.reflectedPercent).replace(",", "."));
					
				/* Show the admittance of g and b value */
				calculator.bInput.setText(formatterNonSciVSWR.format(calculator_datastore.susceptance).replace(",", "."));
					
				calculator.gInput.setText(formatterNonSciVSWR.format(calculator_datastore.conductance).replace(",", "."));						

				/* Show the impedance of rn, gn, xn and bn value. */
				calculator.rnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedResistance).replace(",", "."));
				calculator.xnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedReactance).replace(",", "."));
					
				calculator.bnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedSusceptance).replace(",", "."));
				// rlInput is the input in this mode and is the one result field left as typed. The
				// phase field also keeps the value that was read.
				calculator.gnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedConductance).replace(",", "."));
			}
		}

		/* Insertion Loss Radio Button Clicked */
		if(calculator.ilRadio.isChecked())
		{
			/* If rcPhiInput is not filled in, put 0 into this field */
			if(calculator.rcPhiInput.getText().length()==0 || (calculator.rcPhiInput.getText().equals(" ")))
				{
					// Same rule as above: an empty phase counts as 0 and is written back so it can
					// be parsed again.
					calculator.helper.gammaAngle=0;
					calculator.rcPhiInput.setText("0");
				}
    				
	    	// Only insertion loss and z0 are required here. The phase was already defaulted above.
	    	if((((calculator.ilInput.getText().length()==0 || calculator.ilInput.getText().equals(" ")) || (calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" "))  ) ))
		    {
		    	toast.setText(calculator.fillInText);
		    	toast.show();
	    	}
			else
	    	{
				
				//Check for infinity sign
				if(calculator.infinitySymbol.equals(calculator.ilInput.getText().toString()))
				{
					// An infinite insertion loss is stored as Double.POSITIVE_INFINITY.
					calculator.helper.mismatchLoss = Double.POSITIVE_INFINITY;	
				}
				else 
				{
					// There is no range check before fromMismatchLoss, unlike the VSWR, magnitude
					// and reflected power inputs.
					calculator.helper.mismatchLoss = new Double (calculator.ilInput.getText().toString());
				}	

				//read the z0 input value(static value) from xml field 
				calculator.helper.referenceImpedance = new Double(calculator.z0Input.getText().toString());
		    		
				//Get user input value of rcPhi into the phase
				calculator.helper.gammaAngle = new Double(calculator.rcPhiInput.getText().toString());
	    		
				// Uses mismatchLoss, referenceImpedance and gammaAngle, which are stored in the shared helper.
				calculator.helper.fromMismatchLoss();
						    			
				/* Show scale values VSWR and rc to the user */
				calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator.helper.vswr).replace(",", "."));
				// ilInput is the input here and is not rewritten, and rcPhiInput keeps the angle
				// that was read. Every other result field is rewritten.
				calculator.rcInput.setText(formatterNonSci.format(calculator.helper.gammaMagnitude).replace(",", "."));
				calculator.refPInput.setText(formatterNonSci.format(calculator.helper.reflectedPercent).replace(",", "."));
		    		
				/* Show the real and imaginary values(rcR and rcI) */
				calculator.rcRInput.setText(formatterNonSci.format(calculator.helper.gammaReal).replace(",", "."));
				calculator.rcIInput.setText(formatterNonSci.format(calculator.helper.gammaImag).replace(",", "."));
		    		
				/* Show the impedance of r and x value */
				calculator.rInput.setText(formatterNonSciVSWR.format(calculator.helper.resistance).replace(",", "."));
				calculator.xInput.setText(formatterNonSciVSWR.format(calculator.helper.reactance).replace(",", "."));
		    		
				/* Show the return loss */
				calculator.rlInput.setText(formatterNonSciVSWR.format(calculator.helper.returnLoss).replace(",", "."));
		    			
				/* Show the admittance of g and b value */
				calculator.bInput.setText(formatterNonSciVSWR.format(calculator.helper.susceptance).replace(",", "."));
				calculator.gInput.setText(formatterNonSciVSWR.format(calculator.helper.conductance).replace(",", "."));

				/* Show the normalized impedance(rn and xn) */
				calculator.rnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedResistance).replace(",", "."));
				calculator.xnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedReactance).replace(",", "."));
					
				/* Show the normalized conductance and susceptance value */
				calculator.gnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedConductance).replace(",", "."));
				calculator.bnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedSusceptance).replace(",", "."));
			}
		}
		    	
		/* Reflection coefficient Radio Button Clicked */

		if (calculator.rcRadio.isChecked())
		{
			// The phase is set directly on the new object and, unlike the other branches, an empty
			// phase is not written back into the field.
			SmithChartCalculator calculator_datastore = new SmithChartCalculator();
		    	
			/* If rcPhiInput is not filled in, use 0 */
			if(calculator.rcPhiInput.getText().length()==0 || calculator.rcPhiInput.getText().equals(" "))
			{	
				// Here a non-empty phase is parsed before the empty-field check. A non-numeric
				// phase therefore reaches the catch even when the magnitude or z0 is missing, and
				// the message shown is the same fill-in text.
				calculator_datastore.gammaAngle=0;
			}
			else
			{
				/* Get user input value of rcPhi into the phase */
				calculator_datastore.gammaAngle = new Double(calculator.rcPhiInput.getText().toString());
			}
		    	
			/* If reflection coefficient or z0 input are empty, show pops up message, otherwise do the calculation */
			if( (calculator.rcInput.getText().length()==0 || calculator.rcInput.getText().equals(" ")) || (calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" "))  ) 
			{
				toast.setText(calculator.fillInText);
				toast.show();
			}
			else
			{
				// Parsed before the z0 check below, so a non-numeric magnitude throws
				// NumberFormatException.
				calculator_datastore.gammaMagnitude = new Double(calculator.rcInput.getText().toString());
				
				/* read the z0 input value(static value) from xml field */
				calculator_datastore.referenceImpedance = new Double(calculator.z0Input.getText().toString());
				
				// A magnitude above 1 is rejected. Exactly 1 is accepted, and negative values are
				// not checked.
				if (calculator_datastore.gammaMagnitude > 1)
				{
					/* Show a pop up message to the user */
					toast.setText("The value off the reflection coefficient must be lower or equal to 1.");
					// Nothing is written back after this message, so results from an earlier
					// calculation stay on screen next to the rejected magnitude.
					toast.show();
				}
				else
				{
					// Only runs for magnitudes of 1 or less; uses gammaMagnitude, referenceImpedance and
					// gammaAngle.
					calculator_datastore.fromGammaAngle();
						
					/* Show scale values VSWR and rc to the user */
					calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator_datastore.vswr).replace(",", "."));
					// The magnitude and phase fields are not rewritten in this mode.
					calculator.rlInput.setText(formatterNonSciVSWR.format(calculator_datastore.returnLoss).replace(",", "."));	
					calculator.ilInput.setText(formatterNonSci.format(calculator_datastore.mismatchLoss).replace(",", "."));
					calculator.refPInput.setText(formatterNonSci.format(calculator_datastore.reflectedPercent).replace(",", "."));
			    			
					/* Show the admittance of g and b value */
					calculator.gInput.setText(formatterNonSci.format(calculator_datastore.conductance).replace(",", "."));
					calculator.bInput.setText(formatterNonSci.format(calculator_datastore.susceptance).replace(",", "."));						
						
					/* Show the real and imaginary value of rc */
					calculator.rcRInput.setText(formatterNonSci.format(calculator_datastore.gammaReal).replace(",", "."));
					calculator.rcIInput.setText(formatterNonSci.format(calculator_datastore.gammaImag).replace(",", "."));
						
					/* Show the impedance of r and x value */
					calculator.rInput.setText(formatterNonSciVSWR.format(calculator_datastore.resistance).replace(",", "."));
					calculator.xInput.setText(formatterNonSciVSWR.format(calculator_datastore.reactance).replace(",", "."));
							
					/* Show the impedance of rn, gn, xn and bn value. */
					calculator.rnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedResistance).replace(",", "."));
					calculator.xnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedReactance).replace(",", "."));
					calculator.bnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedSusceptance).replace(",", "."));
					calculator.gnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedConductance).replace(",", "."));
				}//End of reflection coefficient scale value check					
			}//End of field is empty or no check			
		}
    //End of RC

			/* Real&Imaginary reflection coefficient(rcR and rcI) Radio Button Clicked */
			if (calculator.rcRiRadio.isChecked())
		    {
				
				//Check if rcRInput, rcIInput and z0Input are empty
		    	if( (calculator.rcRInput.getText().length()==0 || calculator.rcRInput.getText().equals(" ")) ||
		    		(calculator.rcIInput.getText().length()==0 || calculator.rcIInput.getText().equals(" ")) ||
		    		(calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" "))
		    	)
		    	{
		    		
					/* Show a pop up message to the user */
					toast.setText(calculator.fillInText);
					// All three fields, real part, imaginary part and z0, are required; the phase
					// field is not read here.
					toast.show();
		    	}
		    	else
		    	{
					// Get user input of real(rcR) and imaginary(rcI) of rc
					calculator.helper.gammaReal = new Double(calculator.rcRInput.getText().toString());
					// Real and imaginary parts are plain numbers; there is no handling for an
					// infinity sign in these fields.
					calculator.helper.gammaImag = new Double(calculator.rcIInput.getText().toString());
					
					// read the z0 input value(static value) from xml field
					calculator.helper.referenceImpedance = new Double(calculator.z0Input.getText().toString());	
					
					// The magnitude of rc must not exceed 1
					if(Math.sqrt(calculator.helper.gammaReal * calculator.helper.gammaReal + calculator.helper.gammaImag * calculator.helper.gammaImag)>1)
					{
						// Here the magnitude is computed as the square root of re² + im². For
						// example re 0.6 and im 0.8 give exactly 1 and are accepted, while re 0.8
						// and im 0.8 give about 1.13 and are rejected.
						toast.setText("The value off the reflection coefficient (\u0393) must be lower or equal to 1. Please change (lower) the value of \u0393re and/or \u0393im.");
						// As with the magnitude check, a rejection writes nothing back.
						toast.show();
					}
					else
					{
						
						// Also derives the magnitude and phase, which are shown below in rcInput
						// and rcPhiInput.
						calculator.helper.fromGammaComponents();
						
						/* Show scale values VSWR and rc to the user */
						calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator.helper.vswr).replace(",", "."));
						// rcRInput and rcIInput are the inputs here and are left as typed. The
						// magnitude and phase fields are filled from the result further down.
						calculator.rlInput.setText(formatterNonSciVSWR.format(calculator.helper.returnLoss).replace(",", "."));	
						calculator.ilInput.setText(formatterNonSci.format(calculator.helper.mismatchLoss).replace(",", "."));
						calculator.refPInput.setText(formatterNonSci.format(calculator.helper.reflectedPercent).replace(",", "."));

						/* Show the admittance of g and b value */
						calculator.gInput.setText(formatterNonSci.format(calculator.helper.conductance).replace(",", "."));
						calculator.bInput.setText(formatterNonSci.format(calculator.helper.susceptance).replace(",", "."));
	
						/* Show the magnitude and phase of rc */
						calculator.rcInput.setText(formatterNonSci.format(calculator.helper.gammaMagnitude).replace(",", "."));
						// The phase field is an output in this mode and overwrites anything typed
						// there.
						calculator.rcPhiInput.setText(formatterNonSciVSWR.format(calculator.helper.gammaAngle).replace(",", "."));
					
						/* Show the impedance of r and x value */
						calculator.rInput.setText(formatterNonSciVSWR.format(calculator.helper.resistance).replace(",", "."));
						calculator.xInput.setText(formatterNonSciVSWR.format(calculator.helper.reactance).replace(",", "."));
			    			
						/* Show the impedance of rn, gn, xn and bn value. */
						calculator.rnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedResistance).replace(",", "."));
						calculator.xnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedReactance).replace(",", "."));
						calculator.bnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedSusceptance).replace(",", "."));
						calculator.gnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedConductance).replace(",", "."));
					}
		    	}		    	
		    }

			/* Impedance Radio Button Clicked */
		    if(calculator.zlRadio.isChecked())
		    {
		    	
		    	/* Check if rInput, xInput, z0Input are empy */
		    	if((calculator.rInput.getText().length()==0 || calculator.rInput.getText().equals(" ")) ||
		    		(calculator.xInput.getText().length()==0 || calculator.xInput.getText().equals(" ")) ||
		    		(calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" "))
		    	)
		    	{
		    		/* Show a pop up message to the user */
					toast.setText(calculator.fillInText);
					// All three fields, r, x and z0, are required.
					toast.show();
		    	}
		    	else
		    	{
				
					//Check for infinity sign for RInput
					if(calculator.rInput.getText().toString().equals("\u221e"))
					{
						// A literal infinity sign in the resistance field is stored as
						// Double.POSITIVE_INFINITY.
						calculator.helper.resistance = Double.POSITIVE_INFINITY;	
					}
					else 
					{
						calculator.helper.resistance = new Double (calculator.rInput.getText().toString());
					}										
				
					//Check for infinity sign for XInput
					if(calculator.xInput.getText().toString().equals("\u221e"))
					{
						// Reactance accepts both positive and negative infinity; resistance
						// accepts only positive infinity.
						calculator.helper.reactance = Double.POSITIVE_INFINITY;
					}
					else if(calculator.xInput.getText().toString().equals("-\u221e"))
					{
						calculator.helper.reactance = Double.NEGATIVE_INFINITY;
					}
					else 
					{
						calculator.helper.reactance = new Double (calculator.xInput.getText().toString());
					}									
				
					/* read the z0 input value(static value) from xml field */
					calculator.helper.referenceImpedance = new Double(calculator.z0Input.getText().toString());
				
					// Uses resistance, reactance and z0; the phase field is not read in this mode
					// and is overwritten below.
					calculator.helper.fromImpedance();				
				
					/* Show scale values VSWR and rc to the user */
					calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator.helper.vswr).replace(",", "."));
					// rInput and xInput are the inputs in this mode and are left as typed, so a
					// typed infinity sign stays visible.
					calculator.rlInput.setText(formatterNonSciVSWR.format(calculator.helper.returnLoss).replace(",", "."));	
					calculator.ilInput.setText(formatterNonSci.format(calculator.helper.mismatchLoss).replace(",", "."));
					calculator.refPInput.setText(formatterNonSci.format(calculator.helper.reflectedPercent).replace(",", "."));

					/* Show the admittance of g and b value */
					calculator.gInput.setText(formatterNonSci.format(calculator.helper.conductance).replace(",", "."));
					calculator.bInput.setText(formatterNonSci.format(calculator.helper.susceptance).replace(",", "."));

					/* Show the real and imaginary value of rc */
					calculator.rcRInput.setText(formatterNonSci.format(calculator.helper.gammaReal).replace(",", "."));
					
					calculator.rcIInput.setText(formatterNonSci.format(calculator.helper.gammaImag).replace(",", "."));
	
					/* Show the magnitude and phase of rc */
					calculator.rcInput.setText(formatterNonSci.format(calculator.helper.gammaMagnitude).replace(",", "."));
					// The phase uses the same four-decimal pattern. An angle of 45.0 is shown as
					// "45" and -26.565051 as "-26.5651".
					calculator.rcPhiInput.setText(formatterNonSciVSWR.format(calculator.helper.gammaAngle).replace(",", "."));
    				
					/* Show the impedance of rn, gn, xn and bn value. */
					calculator.rnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedResistance).replace(",", "."));
		    			
					calculator.xnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedReactance).replace(",", "."));
					calculator.bnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedSusceptance).replace(",", "."));
					calculator.gnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedConductance).replace(",", "."));				
		    	}
		    }

		    /* Normalized impedance (rn, xn) Radio Button Clicked */
		    if(calculator.zlnRadio.isChecked())
		    {
		    	/* Check if rnInput, xnInput, z0Input are empy */
		    	if((calculator.rnInput.getText().length()==0 || calculator.rnInput.getText().equals(" ")) ||
		    		(calculator.xnInput.getText().length()==0 || calculator.xnInput.getText().equals(" ")) ||
		    		(calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" "))
				)
				{
					/* Show a pop up message to the user */
					toast.setText(calculator.fillInText);
					toast.show();
				}
				else
				{
					
					//Check for infinity sign for RNInput
					if(calculator.rnInput.getText().toString().equals("\u221e"))
					{
						// Positive infinity is accepted for the normalized resistance, and either
						// sign of infinity for the normalized reactance below.
						calculator.helper.normalizedResistance = Double.POSITIVE_INFINITY;	
					}
					else 
					{
						// As for the resistance field, a negative infinity sign is not matched
						// here and reaches the parser, which throws.
						calculator.helper.normalizedResistance = new Double (calculator.rnInput.getText().toString());
					}										
				
					//Check for infinity sign for XNInput
					if(calculator.xnInput.getText().toString().equals("\u221e"))
					{
						calculator.helper.normalizedReactance = Double.POSITIVE_INFINITY;
					}
					else if(calculator.xnInput.getText().toString().equals("-\u221e"))
					{
						calculator.helper.normalizedReactance = Double.NEGATIVE_INFINITY;
					}
					else 
					{
						calculator.helper.normalizedReactance = new Double (calculator.xnInput.getText().toString());
					}									
				
					/* read the z0 input value(static value) from xml field */
					calculator.helper.referenceImpedance = new Double(calculator.z0Input.getText().toString());
				
					// z0 is still required even though the inputs are normalized, because actual
					// r, x, g and b are derived from it.
					calculator.helper.fromNormalizedImpedance();	

					/* Show scale values VSWR and rc to the user */
					calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator.helper.vswr).replace(",", "."));
					calculator.rlInput.setText(formatterNonSciVSWR.format(calculator.helper.returnLoss).replace(",", "."));	
					calculator.ilInput.setText(formatterNonSci.format(calculator.helper.mismatchLoss).replace(",", "."));
					calculator.refPInput.setText(formatterNonSci.format(calculator.helper.reflectedPercent).replace(",", "."));

					/* Show the admittance of g and b value */
					calculator.gInput.setText(formatterNonSci.format(calculator.helper.conductance).replace(",", "."));
					calculator.bInput.setText(formatterNonSci.format(calculator.helper.susceptance).replace(",", "."));

					/* Show the real and imaginary value of rc */
					calculator.rcRInput.setText(formatterNonSci.format(calculator.helper.gammaReal).replace(",", "."));
					calculator.rcIInput.setText(formatterNonSci.format(calculator.helper.gammaImag).replace(",", "."));
	
					/* Show the magnitude and phase of rc */
					calculator.rcInput.setText(formatterNonSci.format(calculator.helper.gammaMagnitude).replace(",", "."));
					calculator.rcPhiInput.setText(formatterNonSciVSWR.format(calculator.helper.gammaAngle).replace(",", "."));
    				
					/* Show the impedance of r and x and the normalized gn and bn value. */
					calculator.rInput.setText(formatterNonSciVSWR.format(calculator.helper.resistance).replace(",", "."));
					// rn and xn are the inputs in this mode and are left as typed. All other
					// result fields are rewritten.
					calculator.xInput.setText(formatterNonSciVSWR.format(calculator.helper.reactance).replace(",", "."));
					calculator.bnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedSusceptance).replace(",", "."));
					calculator.gnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedConductance).replace(",", "."));
			    			
				}
		    }

		    /* Normalized admittance (gn, bn) Radio Button Clicked */
		    if(calculator.ylnRadio.isChecked())
		    {
				
				/* Check gnInput, bnInput, z0Input are empy */
		    	if((calculator.gnInput.getText().length()==0 || calculator.gnInput.getText().equals(" ")) ||
					(calculator.bnInput.getText().length()==0 || calculator.bnInput.getText().equals(" ")) ||
					(calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" "))
				)
				{
					/* Show a pop up message to the user */
					toast.setText(calculator.fillInText);
					toast.show();
				}
				else
				{	
					//Check for infinity sign for GNInput
					if(calculator.gnInput.getText().toString().equals("\u221e"))
					{
						// Positive infinity is accepted for the normalized conductance, and either
						// sign of infinity for the normalized susceptance below.
						calculator.helper.normalizedConductance = Double.POSITIVE_INFINITY;	
					}
					else 
					{
						// A negative infinity sign is not matched here and reaches the parser,
						// which throws.
						calculator.helper.normalizedConductance = new Double (calculator.gnInput.getText().toString());
					}										
				
					//Check for infinity sign for BNInput
					if(calculator.bnInput.getText().toString().equals("\u221e"))
					{
						calculator.helper.normalizedSusceptance = Double.POSITIVE_INFINITY;
					}
					else if(calculator.bnInput.getText().toString().equals("-\u221e"))
					{
						calculator.helper.normalizedSusceptance = Double.NEGATIVE_INFINITY;
					}
					else 
					{
						calculator.helper.normalizedSusceptance = new Double (calculator.bnInput.getText().toString());
					}									
				
					/* read the z0 input value(static value) from xml field */
					calculator.helper.referenceImpedance = new Double(calculator.z0Input.getText().toString());
				
					// Uses normalizedConductance, normalizedSusceptance and z0.
					calculator.helper.fromNormalizedAdmittance();

					/* Show scale values VSWR and rc to the user */
					calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator.helper.vswr).replace(",", "."));
					calculator.rlInput.setText(formatterNonSciVSWR.format(calculator.helper.returnLoss).replace(",", "."));	
					calculator.ilInput.setText(formatterNonSci.format(calculator.helper.mismatchLoss).replace(",", "."));
					calculator.refPInput.setText(formatterNonSci.format(calculator.helper.reflectedPercent).replace(",", "."));

					/* Show the impedance of r and x value */
					calculator.rInput.setText(formatterNonSci.format(calculator.helper.resistance).replace(",", "."));
					calculator.xInput.setText(formatterNonSci.format(calculator.helper.reactance).replace(",", "."));

					/* Show the real and imaginary value of rc */
					calculator.rcRInput.setText(formatterNonSci.format(calculator.helper.gammaReal).replace(",", "."));
					calculator.rcIInput.setText(formatterNonSci.format(calculator.helper.gammaImag).replace(",", "."));
	
					/* Show the magnitude and phase of rc */
					calculator.rcInput.setText(formatterNonSci.format(calculator.helper.gammaMagnitude).replace(",", "."));
					calculator.rcPhiInput.setText(formatterNonSciVSWR.format(calculator.helper.gammaAngle).replace(",", "."));
    				
					/* Show the normalized rn and xn and the admittance of g and b value. */
					calculator.rnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedResistance).replace(",", "."));
					
					calculator.xnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedReactance).replace(",", "."));		
					calculator.gInput.setText(formatterNonSciVSWR.format(calculator.helper.conductance).replace(",", "."));
					// gn and bn are the inputs here and are left as typed.
					calculator.bInput.setText(formatterNonSciVSWR.format(calculator.helper.susceptance).replace(",", "."));				
				}
		    }

		    /* Admittance (g, b) Radio Button Clicked */
		    if(calculator.ylRadio.isChecked())
		    {
		    	/* Check if gInput, bInput, z0Input are empty */
		    	if((calculator.gInput.getText().length()==0 || calculator.gInput.getText().equals(" ")) ||
		    		(calculator.bInput.getText().length()==0 || calculator.bInput.getText().equals(" ")) ||
		    		(calculator.z0Input.getText().length()==0 || calculator.z0Input.getText().equals(" "))
		    	  )
		    	{
		    		/* Show a pop up message to the user */
					toast.setText(calculator.fillInText);
					toast.show();
		    	}
		    	else
		    	{
					//Check for infinity sign for GInput
					if(calculator.gInput.getText().toString().equals("\u221e"))
					{
						// Positive infinity is accepted for the conductance, and either sign of
						// infinity for the susceptance below.
						calculator.helper.conductance = Double.POSITIVE_INFINITY;	
					}
					else 
					{
						// A negative infinity sign is not matched here and reaches the parser,
						// which throws.
						calculator.helper.conductance = new Double (calculator.gInput.getText().toString());
					}										
				
					//Check for infinity sign for BInput
					if(calculator.bInput.getText().toString().equals("\u221e"))
					{
						calculator.helper.susceptance = Double.POSITIVE_INFINITY;
					}
					else if(calculator.bInput.getText().toString().equals("-\u221e"))
					{
						calculator.helper.susceptance = Double.NEGATIVE_INFINITY;
					}
					else 
					{
						calculator.helper.susceptance = new Double (calculator.bInput.getText().toString());
					}									
				
					/* read the z0 input value(static value) from xml field */
					calculator.helper.referenceImpedance = new Double(calculator.z0Input.getText().toString());
				
					// Uses conductance, susceptance and z0.
					calculator.helper.fromAdmittance();

					/* Show scale values VSWR and rc to the user */
					calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator.helper.vswr).replace(",", "."));
					calculator.rlInput.setText(formatterNonSciVSWR.format(calculator.helper.returnLoss).replace(",", "."));	
					calculator.ilInput.setText(formatterNonSci.format(calculator.helper.mismatchLoss).replace(",", "."));
					calculator.refPInput.setText(formatterNonSci.format(calculator.helper.reflectedPercent).replace(",", "."));

					/* Show the impedance of r and x value */
					calculator.rInput.setText(formatterNonSci.format(calculator.helper.resistance).replace(",", "."));
					calculator.xInput.setText(formatterNonSci.format(calculator.helper.reactance).replace(",", "."));

					/* Show the real and imaginary value of rc */
					calculator.rcRInput.setText(formatterNonSci.format(calculator.helper.gammaReal).replace(",", "."));
					calculator.rcIInput.setText(formatterNonSci.format(calculator.helper.gammaImag).replace(",", "."));
	
					/* Show the magnitude and phase of rc */
					calculator.rcInput.setText(formatterNonSci.format(calculator.helper.gammaMagnitude).replace(",", "."));
					calculator.rcPhiInput.setText(formatterNonSciVSWR.format(calculator.helper.gammaAngle).replace(",", "."));
    				
					/* Show the impedance of rn, gn, xn and bn value. */
					calculator.rnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedResistance).replace(",", "."));
					calculator.xnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedReactance).replace(",", "."));
					calculator.bnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedSusceptance).replace(",", "."));
					// g and b are the inputs here and are left as typed.
					calculator.gnInput.setText(formatterNonSciVSWR.format(calculator.helper.normalizedConductance).replace(",", "."));
		    	}
		    }

		    /* Refected Power Radio Button Clicked */
		    if (calculator.refPRadio.isChecked())
		    {
		    	// A new calculator object is used here; as in the reflection coefficient branch,
		    	// an empty phase counts as 0 and is not written back into the field.
		    	SmithChartCalculator calculator_datastore = new SmithChartCalculator();
		    	
				/* If rcPhiInput is not filled in, use 0 */
				if(calculator.rcPhiInput.getText().length()==0 || calculator.rcPhiInput.getText().equals(" "))
				{	
					// As in the reflection coefficient mode, the phase is parsed before the
					// empty-field check below.
					calculator_datastore.gammaAngle=0;
				}
				else
				{
					/* Get user input value of rcPhi into the phase */
					calculator_datastore.gammaAngle = new Double(calculator.rcPhiInput.getText().toString());
				}		    	
		    	
		    	/* If reflected power or z0 input are empty, show pops up message, otherwise do the calculation */
		    	if ((calculator.refPInput.getText().length() == 0 || calculator.refPInput.getText().equals(" "))
		    			|| (calculator.z0Input.getText().length() == 0 || calculator.z0Input.getText().equals(" "))) 
		    	{
		    		toast.setText(calculator.fillInText);
		    		toast.show();
		    	}
		    	else
		    	{
		    		// Reflected power is read as a percentage: the check below rejects values
		    		// above 100. Negative values are not checked.
		    		calculator_datastore.reflectedPercent = new Double(calculator.refPInput.getText().toString());
		    		
		    		/* read the z0 input value(static value) from xml field */
		    		calculator_datastore.referenceImpedance = new Double(calculator.z0Input.getText().toString());
		    		
		    		// Exactly 100 is accepted.
		    		if (calculator_datastore.reflectedPercent > 100) {
		    			/* Show a pop up message to the user */
		    			toast.setText("The value off the reflected power must be lower or equal to 100%");
		    			// A rejected value leaves every result field unchanged.
		    			toast.show();
		    		} 
		    		
		    		else 
		    		{
		    			// Uses reflectedPercent, referenceImpedance and gammaAngle.
		    			calculator_datastore.fromReflectedPower();
		    			
		    			/* Show scale values VSWR and rc to the user */
						calculator.rcInput.setText(formatterNonSciVSWR.format(calculator_datastore.gammaMagnitude).replace(",", "."));
		    			calculator.vswrInput.setText(formatterNonSciVSWR.format(calculator_datastore.vswr).replace(",", "."));
		    			calculator.rlInput.setText(formatterNonSciVSWR.format(calculator_datastore.returnLoss).replace(",", "."));	
						calculator.ilInput.setText(formatterNonSci.format(calculator_datastore.mismatchLoss).replace(",", "."));
			    			
						/* Show the admittance of g and b value */
						calculator.gInput.setText(formatterNonSci.format(calculator_datastore.conductance).replace(",", "."));
						calculator.bInput.setText(formatterNonSci.format(calculator_datastore.susceptance).replace(",", "."));						
							
						/* Show the impedance of r and x value */
						calculator.rInput.setText(formatterNonSciVSWR.format(calculator_datastore.resistance).replace(",", "."));
						calculator.xInput.setText(formatterNonSciVSWR.format(calculator_datastore.reactance).replace(",", "."));

						/* Show the real and imaginary value of rc */
						calculator.rcRInput.setText(formatterNonSci.format(calculator_datastore.gammaReal).replace(",", "."));
						calculator.rcIInput.setText(formatterNonSci.format(calculator_datastore.gammaImag).replace(",", "."));
						
						/* Show the impedance of rn, gn, xn and bn value. */
						calculator.rnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedResistance).replace(",", "."));

						calculator.xnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedReactance).replace(",", "."));

						calculator.bnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedSusceptance).replace(",", "."));
				    	// refPInput is the input here and is not rewritten. rcPhiInput is not
				    	// rewritten either, so it keeps the typed angle, or stays empty when the
				    	// angle was taken as 0.
				    	calculator.gnInput.setText(formatterNonSciVSWR.format(calculator_datastore.normalizedConductance).replace(",", "."));
			    			
			    	}//End of reflected power scale value check					
		    	}//End of field is empty or no check
		    	
		    }
		    } catch (NumberFormatException e) {
		    	// Any text that fails to parse lands here, so a filled-in but non-numeric field
		    	// shows the same fill-in message as an empty one. No field is cleared or restored.
		    	toast.setText(calculator.fillInText);
		    	toast.show();
		    }
		    
	}
}
