/*
 * Handles clicks for doherty3_novel_pa_load_impedance_calc: it reads the activity's fields and
 * unit spinners, converts powers to watts, runs a fresh DohertyPowerModel and writes the results
 * back into the screen. Two input modes are picked by checkboxes: Pmain, Ppeak1 and Ppeak2 drive
 * computeFromPowers, while Pmax, PAR1 and PAR2 drive computeFromDb. Each mode fills in the fields
 * of the other. The activity flags inputsSelected, parValid and resetPending carry state through
 * the click and into the reset toggle.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class InputPowerCalcClickListener implements OnClickListener {
	
	final doherty3_novel_pa_load_impedance_calc activity;
    InputMethodManager inputMethodManager;	

	InputPowerCalcClickListener(final doherty3_novel_pa_load_impedance_calc activity) {

		this.activity = activity;

		inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public final void onClick(final View v) {
		
		// Clearing resetPending means the next click on the reset toggle clears the fields without
		// also clearing Z0.
		activity.resetPending = false;
		
		// inputsSelected records whether any branch ran; parValid gates the PAR branch
		// and starts true each click.
		activity.inputsSelected = false;
		activity.parValid = true;
		
		// Hides the soft keyboard before results appear; z0Edit only supplies the window token.
		inputMethodManager.hideSoftInputFromWindow(activity.z0Edit.getWindowToken(), 0);

		// A fresh model per click keeps values from an earlier calculation out of this one.
		activity.calcResult = new DohertyPowerModel();
		
		// One toast is built here and every later message sets its text before showing it, so the
		// placeholder text is never shown.
		activity.toast = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
		activity.toast.setGravity(Gravity.CENTER, 0, 0);
		
		// A blank field falls back to 50; other text goes to Double.valueOf, which throws
		// NumberFormatException on text it cannot parse, and nothing in this method catches it.
		if (activity.zmaFinEdit.getText().length()==0 || activity.zmaFinEdit.getText().equals(" ")) {

			activity.calcResult.rBase = 50.0;
			
		}
		else {
			
			activity.calcResult.rBase = Double.valueOf(activity.zmaFinEdit.getText().toString());
		
		}
		
		// Same default of 50 for rMax.
		if (activity.rlEdit.getText().length()==0 || activity.rlEdit.getText().equals(" ")) {

			activity.calcResult.rMax = 50.0;
		
		}
		else {
			
			activity.calcResult.rMax = Double.valueOf(activity.rlEdit.getText().toString());
			
		}		
		
		// Maps each spinner's selected label to a multiplier by position in two parallel string
		// arrays, so the factor array needs at least as many entries as the name array. A spinner
		// whose label matches no entry keeps the factor already on the activity.
		activity.unitNames = activity.getResources().getStringArray(R.array.unit_dbm_watt3);
		activity.unitFactors = activity.getResources().getStringArray(R.array.unit_dbm_watt3_d);	
		
		for (int i=0;i<activity.unitNames.length; i++)	{
			
			if (activity.pmainSpinner.getSelectedItem().equals(activity.unitNames[i]))	{
				
				activity.pmainFactor = Double.parseDouble(activity.unitFactors[i]);
			
			}
			
			if (activity.ppeak1Spinner.getSelectedItem().equals(activity.unitNames[i]))	{
				
				activity.ppeak1Factor = Double.parseDouble(activity.unitFactors[i]);
			
			}
			
			if (activity.ppeak2Spinner.getSelectedItem().equals(activity.unitNames[i]))	{
				
				activity.ppeak2Factor = Double.parseDouble(activity.unitFactors[i]);
			
			}

			if (activity.pmaxSpinner.getSelectedItem().equals(activity.unitNames[i]))	{
				
				activity.pmaxFactor = Double.parseDouble(activity.unitFactors[i]);
			
			}
			
		}

		// Power mode; runs only when all three power checkboxes are ticked.
		if (activity.pmainCheck.isChecked()&&activity.ppeak1Check.isChecked()&&activity.ppeak2Check.isChecked())	{
			
			if ((activity.z0Edit.getText().length()==0 || activity.z0Edit.getText().equals(" "))||(activity.pmainEdit.getText().length()==0 || activity.pmainEdit.getText().equals(" "))||(activity.ppeak1Edit.getText().length()==0 || activity.ppeak1Edit.getText().equals(" "))||(activity.ppeak2Edit.getText().length()==0 || activity.ppeak2Edit.getText().equals(" ")))	{
				
				activity.toast.setText(activity.fillInText);
				activity.toast.show();
				
			}
			else	{
				
				activity.inputsSelected = true;
				
				Double pMain = Double.valueOf(activity.pmainEdit.getText().toString());
				Double pPeak1 = Double.valueOf(activity.ppeak1Edit.getText().toString());
				Double pPeak2 = Double.valueOf(activity.ppeak2Edit.getText().toString());
				
				activity.calcResult.supplyVoltage = Double.valueOf(activity.z0Edit.getText().toString());

				// Convert everything to Watt
				if (activity.pmainSpinner.getSelectedItem().equals("dBm"))	{
					
					// dBm to watts: 30 dBm gives 10³/1000 = 1 W. dBW skips the division, and
					// linear units use the looked-up factor.
					activity.calcResult.pMain = Math.pow(10,pMain/10.0)/1000.0;
				
				}
				else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))	{
					
					activity.calcResult.pMain = Math.pow(10,pMain/10.0);
				
				}
				else	{
					
					activity.calcResult.pMain = pMain * activity.pmainFactor;
				
				}
				
				if (activity.ppeak1Spinner.getSelectedItem().equals("dBm"))	{
					
					activity.calcResult.pPeak1 = Math.pow(10,pPeak1/10.0)/1000.0;
				
				}
				else if (activity.ppeak1Spinner.getSelectedItem().equals("dBW"))	{
					
					activity.calcResult.pPeak1 = Math.pow(10,pPeak1/10.0);
				
				}
				else	{
					
					activity.calcResult.pPeak1 = pPeak1 * activity.ppeak1Factor;
				
				}
				
				if (activity.ppeak2Spinner.getSelectedItem().equals("dBm"))	{
					
					activity.calcResult.pPeak2 = Math.pow(10,pPeak2/10.0)/1000.0;
				
				}
				else if (activity.ppeak2Spinner.getSelectedItem().equals("dBW"))	{
					
					activity.calcResult.pPeak2 = Math.pow(10,pPeak2/10.0);
				
				}
				else	{
					
					activity.calcResult.pPeak2 = pPeak2 * activity.ppeak2Factor;
				
				}
				
				// Ppeak1 below Pmain gets a toast and skips the calculation, leaving the output
				// fields unchanged.
				if (activity.calcResult.pPeak1<activity.calcResult.pMain)	{
					
					activity.toast.setText("Ppeak1 must be higher or equal than Pmain!");
					activity.toast.show();
					
				}
				else	{
					
					activity.calcResult.computeFromPowers();
					
					// Display the results
					activity.showResults();
					
					// The decimal format may write a comma in some locales; replacing it with a
					// dot keeps the text parsable by Double.valueOf when the field is read as
					// input later.
					activity.vswrInput.setText(activity.threeDecimalFormat.format(activity.calcResult.invMainRatio).replace(",", "."));
					
					activity.par1Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.par1Db).replace(",", "."));
					activity.par2Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.par2Db).replace(",", "."));
					
					if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))	{
						
						// pTotalDbm is 10·log10 of watts, so adding 30 gives dBm: 4 W is about
						// 6.02 dBW and 36.02 dBm.
						activity.pmaxEdit.setText(activity.threeDecimalFormat.format(activity.calcResult.pTotalDbm+30.0).replace(",", "."));
					
					}
					else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))	{
						
						activity.pmaxEdit.setText(activity.threeDecimalFormat.format(activity.calcResult.pTotalDbm).replace(",", "."));
					
					}
					else	{
						
						activity.pmaxEdit.setText(activity.threeDecimalFormat.format(activity.calcResult.pTotal).replace(",", "."));
					
					}
				}
			}
		}

		// PAR mode. If all six boxes are ticked, both branches run in one click, and this one
		// reads the Pmax, PAR1 and PAR2 text just written by the power branch and overwrites the
		// model's results.
		if (activity.pmaxCheck.isChecked()&&activity.par1Check.isChecked()&&activity.par2Check.isChecked())	{
			
			if ((activity.z0Edit.getText().length()==0 || activity.z0Edit.getText().equals(" "))||(activity.pmaxEdit.getText().length()==0 || activity.pmaxEdit.getText().equals(" "))||(activity.par1Edit.getText().length()==0 || activity.par1Edit.getText().equals(" "))||(activity.par2Edit.getText().length()==0 || activity.par2Edit.getText().equals(" ")))	{
				
				activity.toast.setText(activity.fillInText);
				activity.toast.show();
				
			}
			else	{
				
				activity.inputsSelected = true;
				
				Double pMax = Double.valueOf(activity.pmaxEdit.getText().toString());
				activity.calcResult.par1Db = Double.valueOf(activity.par1Edit.getText().toString());
				activity.calcResult.par2Db = Double.valueOf(activity.par2Edit.getText().toString());
			
				activity.calcResult.supplyVoltage = Double.valueOf(activity.z0Edit.getText().toString());
				
				// Both limits are tested, so a value below either one sets parValid false and
				// shows its own message.
				if (activity.calcResult.par1Db<6)	{

					activity.toast.setText("PAR1 must be equal or higher then 6 dB");
					activity.toast.show();
					
					activity.parValid = false;
				
				}

				if (activity.calcResult.par2Db<9.5)	{

					activity.toast.setText("PAR2 must be equal or higher then 9.5 dB");
					activity.toast.show();
					
					activity.parValid = false;
				
				}
				
				// parValid is reset to true only at the start of the click, so one failed
				// check blocks this branch for the click.
				if (activity.parValid)	{
			
					if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))	{
					
						activity.calcResult.pTotal = Math.pow(10,pMax/10.0)/1000.0;
					
					}
					else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))	{
						
						activity.calcResult.pTotal = Math.pow(10,pMax/10.0);
					
					}
					else	{
						
						activity.calcResult.pTotal = pMax * activity.pmaxFactor;
					
					}
					
					// Relies on pTotal, par1Db, par2Db and supplyVoltage set above, plus rBase and
					// rMax from the start of the click.
					activity.calcResult.computeFromDb();
					
					activity.showResults();
					
					activity.vswrInput.setText(activity.threeDecimalFormat.format(activity.calcResult.invMainRatio).replace(",", "."));
					
					// Writes the split powers back in each spinner's unit, with the same +30 shift
					// for dBm as the power branch.
					if (activity.ppeak1Spinner.getSelectedItem().equals("dBm"))	{
						
						activity.ppeak1Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.pPeak1Dbm+30.0).replace(",", "."));
					
					}
					else if (activity.ppeak1Spinner.getSelectedItem().equals("dBW"))	{
						
						activity.ppeak1Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.pPeak1Dbm).replace(",", "."));
					
					}
					else	{
						
						activity.ppeak1Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.pPeak1).replace(",", "."));
					
					}
					
					if (activity.ppeak2Spinner.getSelectedItem().equals("dBm"))	{
						
						activity.ppeak2Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.pPeak2Dbm+30.0).replace(",", "."));
					
					}
					else if (activity.ppeak2Spinner.getSelectedItem().equals("dBW"))	{
						
						activity.ppeak2Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.pPeak2Dbm).replace(",", "."));
					
					}
					else	{
						
						activity.ppeak2Edit.setText(activity.threeDecimalFormat.format(activity.calcResult.pPeak2).replace(",", "."));
					
					}
					
					if (activity.pmainSpinner.getSelectedItem().equals("dBm"))	{
						
						activity.pmainEdit.setText(activity.threeDecimalFormat.format(activity.calcResult.pMainDbm+30.0).replace(",", "."));
					
					}
					else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))	{
						
						activity.pmainEdit.setText(activity.threeDecimalFormat.format(activity.calcResult.pMainDbm).replace(",", "."));
					
					}
					else	{
						
						activity.pmainEdit.setText(activity.threeDecimalFormat.format(activity.calcResult.pMain).replace(",", "."));
					
					}
					
				}
			}
		}
		
		// inputsSelected stays false when neither checkbox set is complete or a complete set had
		// blank fields, so in that case this prompt follows the fill-in message.
		if (!activity.inputsSelected)	{
			
			activity.toast.setText("Select Pmain, Ppeak1 and Ppeak2 \nor\nselect PAR1, PAR2 and Pmax");
			activity.toast.show();
			
		}
	}

}
