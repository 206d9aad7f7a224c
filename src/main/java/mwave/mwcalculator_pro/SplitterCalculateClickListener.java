/*
 * Runs the calculation for the doherty3_pa_splitter screen: it reads three dB values and three
 * powers with unit spinners, converts each power to watts, and derives two ratios and three
 * coupling values in dB. The unit-factor lookup runs first because the watt conversion for units
 * other than dBm and dBW multiplies by the factors it stores. Intermediate values go into the
 * activity's fields, and the results are written to its five output fields. Blank or unparsable
 * input stops the calculation with a centered toast.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class SplitterCalculateClickListener implements OnClickListener{

	

	final doherty3_pa_splitter activity;

	/**
	 * Keeps the screen whose views and fields each click reads and writes, and fetches the input
	 * method service once so each click can hide the keyboard.
	 */
	SplitterCalculateClickListener(doherty3_pa_splitter obj)
	{
		super();
		activity = obj;
		//Keyboard Input Manager
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onClick(View view)
	{
		
		//Result formats
		DecimalFormat decimalformat = new DecimalFormat("#.##");
		DecimalFormat decimalformat1 = new DecimalFormat("#.##E0");
		//Hide Keyboard After Press
		inputMethodManager.hideSoftInputFromWindow(activity.gmInput.getWindowToken(), 0);
	
				//New toast
	     Toast tost = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
	     // One toast is used for both error paths; its placeholder text is replaced by fillInText
	     // before each show.
	     tost.setGravity(Gravity.CENTER, 0, 0);


		 //Unit labels and their conversion factors--------------------------------------
	    activity.unitLabelsZ = activity.getResources().getStringArray(R.array.unit_dbm_watt3);
		// The arrays are parallel: entry i of unitLabelsA is the numeric factor for the label at
		// index i of unitLabelsZ.
		activity.unitLabelsA = activity.getResources().getStringArray(R.array.unit_dbm_watt3_d);
		

		// Get value for dropdown

		for (int i = 0; i < activity.unitLabelsZ.length; i++)
		{
			// When no label matches a spinner's selection, its factor field keeps its earlier
			// value; this matters only for units other than dBm and dBW.
			if (activity.poMSpinner.getSelectedItem().equals(activity.unitLabelsZ[i]))
			{
				activity.gainValueD = (Double.parseDouble(activity.unitLabelsA[i]));
			}
			
			if (activity.poP1Spinner.getSelectedItem().equals(activity.unitLabelsZ[i]))
			{
				activity.gainValueB = (Double.parseDouble(activity.unitLabelsA[i]));
				
			}
			if (activity.poP2Spinner.getSelectedItem().equals(activity.unitLabelsZ[i]))
			{
			   
				activity.gainValueC = (Double.parseDouble(activity.unitLabelsA[i]));
				
			}
		
		}

		//  Input Validation
		

			   if (activity.gmInput.getText().length()==0||activity.gmInput.getText().toString().equals(" ")||activity.gp1Input.
			   getText().length()==0||activity.gp1Input.getText().toString().equals(" ")||activity.gp2Input.getText().length()==0||activity.gp2Input.getText().
			   toString().equals(" ")||activity.poMInput.getText().length()==0||activity.poMInput.getText().toString().equals(" ")||activity.poP1Input.getText().
			   length()==0||activity.poP1Input.getText().toString().equals(" ")||activity.poP2Input.getText().length()==0||activity.poP2Input.getText().
			   toString().equals(" "))
			  {
				  // Blank or single-space fields only show a prompt. Other text that does not
				  // parse shows the same prompt below.
				  tost.setText(activity.fillInText);
				  tost.show();
			  }
			   else
			   {
				    double poMControl, poP1Control, poP2Control;
				    try
				    {
				    activity.resultD = Double.valueOf(activity.gmInput.getText().toString());
					activity.resultG = Double.valueOf(activity.gp1Input.getText().toString());
					activity.resultH = Double.valueOf(activity.gp2Input.getText().toString());
					poMControl = Double.valueOf(activity.poMInput.getText().toString());
					poP1Control = Double.valueOf(activity.poP1Input.getText().toString());
					poP2Control = Double.valueOf(activity.poP2Input.getText().toString());
				    }
				    catch (NumberFormatException e)
				    {
					  // All six values are parsed before any output is written, so a bad entry
					  // leaves the result fields unchanged.
					  tost.setText(activity.fillInText);
					  tost.show();
					  return;
				    }
				
	                  


			
					//power in watts
					if (activity.poMSpinner.getSelectedItem().equals("dBm"))
					{
						// dBm to watts: 10^(P/10) is in milliwatts, so 30 dBm gives 1000/1000 = 1
						// W; dBW skips the division, and other units multiply by the looked-up
						// factor.
						activity.gainValueW = ((Math.pow(10,(poMControl/10)))/1000);
					}
					else if (activity.poMSpinner.getSelectedItem().equals("dBW"))
					{
						activity.gainValueW = (Math.pow(10, (poMControl/10)));
					}
					else
					{
						activity.gainValueW = (poMControl * activity.gainValueD);
					}
					//power in watts
					if (activity.poP1Spinner.getSelectedItem().equals("dBm"))
					{
						activity.gainValueX = ((Math.pow(10,(poP1Control/10)))/1000);
					}
					else if (activity.poP1Spinner.getSelectedItem().equals("dBW"))
					{
						activity.gainValueX = (Math.pow(10, (poP1Control/10)));
					}
					else
					{
						activity.gainValueX = (poP1Control * activity.gainValueB);
					}
					//power in watts
					if (activity.poP2Spinner.getSelectedItem().equals("dBm"))
					{
						activity.gainValueY = ((Math.pow(10,(poP2Control/10)))/1000);
					}
					else if (activity.poP2Spinner.getSelectedItem().equals("dBW"))
					{
						activity.gainValueY = (Math.pow(10, (poP2Control/10)));
					}
					else
					{
						activity.gainValueY = (poP2Control * activity.gainValueC);
					}

					
				
		  		
		  		
				//A1-----------------------------------------------------------
				double controlValueE = Math.pow(10,(activity.resultD/10));
				// Each dB value becomes a linear ratio; 10 dB gives 10.
				double controlValueF = Math.pow(10,(activity.resultG/10));
				double controlValueG = Math.pow(10,(activity.resultH/10));
				// With 1 W from the first power field, 2 W from the second and equal first and
				// second dB values, H = 2 and resultE is about 3.01 dB.
				double controlValueH = ((activity.gainValueX)/(activity.gainValueW))*(controlValueE)/(controlValueF);
		  		activity.resultE = (10*(Math.log10(controlValueH)));

		  		//A2---------------------------------------------------------
		  		double controlValueJ =((activity.gainValueY)/(activity.gainValueW)*(controlValueE)/(controlValueG));		  		
		  		// controlValueJ follows the same pattern with the third power and third dB value.
		  		activity.resultF = (10*(Math.log10(controlValueJ)));

		  		//CM(in A1 Out) -----------------------------------------------------------
		  		double controlValueK = 1/(1+(controlValueH)+(controlValueJ));
		  		// K is 1/(1+H+J); with H = 2 and J = 1 it is 0.25, about -6.02 dB.
		  		double resultK = (10*(Math.log10((controlValueK))));

		  		//CPI (In A2 Out)----------------------------------------------------------
		  		double controlValueL = 1/(1+((controlValueJ)/(controlValueH))+(1/(controlValueH)));
		  		// Multiplying through by H gives H/(1+H+J); with H = 2 and J = 1 that is 0.5,
		  		// about -3.01 dB.
		  		double resultL = (10*(Math.log10((controlValueL))));

		  		//CP2 (In A1 Out) -----------------------------------------------------------
		  		double controlValueM = 1/((1/(controlValueJ))+(((controlValueH)/(controlValueJ))+1));
		  		// This equals J/(1+H+J), so K, L and M sum to 1; with H = 2 and J = 1 it is 0.25.
		  		double resultM = (10*(Math.log10((controlValueM))));

		  		// Results are rounded to two decimals, and commas are replaced so that locales
		  		// which format with a decimal comma still show a dot.
		  		activity.a1Input.setText(decimalformat.format(activity.resultE).replace(",", "."));
		  		activity.a2Input.setText(decimalformat.format(activity.resultF).replace(",", "."));
		  		activity.cmInput.setText(decimalformat.format(resultK).replace(",", "."));
		  		activity.cp1Input.setText(decimalformat.format(resultL).replace(",", "."));
				activity.cp2Input.setText(decimalformat.format(resultM).replace(",", "."));


				

		  		 
			   }

     }
	
	InputMethodManager inputMethodManager;
}
