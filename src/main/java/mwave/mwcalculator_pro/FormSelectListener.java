/*
 * Adapts the RCS screen of an rcs_calc owner to the shape picked in a spinner and to the checked
 * input-mode radio button. On each selection it stores the item id as owner.formType and swaps the
 * header image. It renames and shows or hides the dimension, frequency and wavelength rows, then
 * sets hints and label colors to match the mode. It also attaches new click listeners to the three
 * mode radios. Those listeners reach the same views through this object's owner and apply the same
 * per-mode scheme when a radio is tapped later.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class FormSelectListener implements OnItemSelectedListener {
	/**
	 * The screen whose public views and formType this listener rewrites; the three mode listeners
	 * reach it through parent.owner.
	 */
	final rcs_calc owner;
	
	FormSelectListener(final rcs_calc owner)
	{
		this.owner = owner;
	}

	/**
	 * Picks the shape by item id, not position. Ids 0 to 7 match the cases below. Any other id
	 * still updates formType, hints and colors, but leaves the image and rows as they were.
	 */
	@Override
	public final void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// Records the shape code on the owner, e.g. 4 after the dihedral corner is picked.
		owner.formType = Math.round(arg3);
			
		switch(owner.formType)
		   	{
		   		// Only the diameter row is shown. The X2, frequency and wavelength rows are set
		   		// INVISIBLE, which hides them but keeps their space in the layout.
		   		case 0: //sphere
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_sphere));
					owner.labelX1.setText("D");
		   			owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.INVISIBLE);
					owner.labelX2.setVisibility(View.INVISIBLE);
					owner.x2Spinner.setVisibility(View.INVISIBLE);
					
					owner.labelF.setVisibility(View.INVISIBLE);
					owner.inputF.setVisibility(View.INVISIBLE);
					owner.frequencySpinner.setVisibility(View.INVISIBLE);
					
					owner.labelLambda.setVisibility(View.INVISIBLE);
					owner.inputLambda.setVisibility(View.INVISIBLE);
					owner.lambdaSpinner.setVisibility(View.INVISIBLE);
		   			break;
		   		
		   		// Two-dimension shapes (cases 1 to 4) show every row and set both labels: D and L
		   		// for the cylinder, W and L for the plates and dihedral.
		   		case 1: //cylinder
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_cylinder));
					owner.labelX1.setText("D");
					owner.labelX2.setText("L");
					owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.VISIBLE);
					owner.labelX2.setVisibility(View.VISIBLE);
					owner.x2Spinner.setVisibility(View.VISIBLE);
					
					owner.labelF.setVisibility(View.VISIBLE);
					owner.inputF.setVisibility(View.VISIBLE);
					owner.frequencySpinner.setVisibility(View.VISIBLE);
					
					owner.labelLambda.setVisibility(View.VISIBLE);
					owner.inputLambda.setVisibility(View.VISIBLE);
					owner.lambdaSpinner.setVisibility(View.VISIBLE);
		   			break;
		   		
		   		case 2: //flat plate
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_flat_plate));
					owner.labelX1.setText("W");
					owner.labelX2.setText("L");
					owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.VISIBLE);
					owner.labelX2.setVisibility(View.VISIBLE);
					owner.x2Spinner.setVisibility(View.VISIBLE);
					
					owner.labelF.setVisibility(View.VISIBLE);
					owner.inputF.setVisibility(View.VISIBLE);
					owner.frequencySpinner.setVisibility(View.VISIBLE);
					
					owner.labelLambda.setVisibility(View.VISIBLE);
					owner.inputLambda.setVisibility(View.VISIBLE);
					owner.lambdaSpinner.setVisibility(View.VISIBLE);
		   			break;
		   		
		   		// Same rows and labels as the flat plate; only the header image differs.
		   		case 3: //tilted flat plate
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_tilted_flat_plate));
					owner.labelX1.setText("W");
					owner.labelX2.setText("L");
					owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.VISIBLE);
					owner.labelX2.setVisibility(View.VISIBLE);
					owner.x2Spinner.setVisibility(View.VISIBLE);
					
					owner.labelF.setVisibility(View.VISIBLE);
					owner.inputF.setVisibility(View.VISIBLE);
					owner.frequencySpinner.setVisibility(View.VISIBLE);
					
					owner.labelLambda.setVisibility(View.VISIBLE);
					owner.inputLambda.setVisibility(View.VISIBLE);
					owner.lambdaSpinner.setVisibility(View.VISIBLE);
		   			break;
		   		
		   		// Also W and L with all rows; only the image sets it apart from cases 2 and 3.
		   		case 4: //dihedral corner
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_dihedral_corner));
					owner.labelX1.setText("W");
					owner.labelX2.setText("L");
					owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.VISIBLE);
					owner.labelX2.setVisibility(View.VISIBLE);
					owner.x2Spinner.setVisibility(View.VISIBLE);
					
					owner.labelF.setVisibility(View.VISIBLE);
					owner.inputF.setVisibility(View.VISIBLE);
					owner.frequencySpinner.setVisibility(View.VISIBLE);
					
					owner.labelLambda.setVisibility(View.VISIBLE);
					owner.inputLambda.setVisibility(View.VISIBLE);
					owner.lambdaSpinner.setVisibility(View.VISIBLE);
		   			break;
		   		
		   		// Trihedral cases 5 to 7 take one side L in the X1 row and hide X2, but keep
		   		// frequency and wavelength visible. labelX2 text is left untouched, so while
		   		// hidden it keeps the label last set by a two-dimension shape.
		   		case 5: //trihedral corner 1
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_trihedral_corner1));
					owner.labelX1.setText("L");
					owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.INVISIBLE);
					owner.labelX2.setVisibility(View.INVISIBLE);
					owner.x2Spinner.setVisibility(View.INVISIBLE);
					
					owner.labelF.setVisibility(View.VISIBLE);
					owner.inputF.setVisibility(View.VISIBLE);
					owner.frequencySpinner.setVisibility(View.VISIBLE);
					
					owner.labelLambda.setVisibility(View.VISIBLE);
					owner.inputLambda.setVisibility(View.VISIBLE);
					owner.lambdaSpinner.setVisibility(View.VISIBLE);
		   			break;
		   		
		   		// Identical to case 5 apart from the header image.
		   		case 6: //trihedral corner 2
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_trihedral_corner2));
					owner.labelX1.setText("L");
					owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.INVISIBLE);
					owner.labelX2.setVisibility(View.INVISIBLE);
					owner.x2Spinner.setVisibility(View.INVISIBLE);
					
					owner.labelF.setVisibility(View.VISIBLE);
					owner.inputF.setVisibility(View.VISIBLE);
					owner.frequencySpinner.setVisibility(View.VISIBLE);
					
					owner.labelLambda.setVisibility(View.VISIBLE);
					owner.inputLambda.setVisibility(View.VISIBLE);
					owner.lambdaSpinner.setVisibility(View.VISIBLE);
		   			break;
		   		
		   		// Identical to case 5 apart from the header image.
		   		case 7: //trihedral corner 3
		   			owner.headImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.rcs_trihedral_corner3));
					owner.labelX1.setText("L");
					owner.inputX1.setVisibility(View.VISIBLE);
					owner.labelX1.setVisibility(View.VISIBLE);
					owner.x1Spinner.setVisibility(View.VISIBLE);
					owner.inputX2.setVisibility(View.INVISIBLE);
					owner.labelX2.setVisibility(View.INVISIBLE);
					owner.x2Spinner.setVisibility(View.INVISIBLE);
					
					owner.labelF.setVisibility(View.VISIBLE);
					owner.inputF.setVisibility(View.VISIBLE);
					owner.frequencySpinner.setVisibility(View.VISIBLE);
					
					owner.labelLambda.setVisibility(View.VISIBLE);
					owner.inputLambda.setVisibility(View.VISIBLE);
					owner.lambdaSpinner.setVisibility(View.VISIBLE);
		   			break;
		   	}
		
		// Both dimensions are entered: X1 and X2 get the Input hint and blue labels. The RCS
		// fields lose their hints, and all four RCS labels turn black.
		if(owner.oppRadio.isChecked())
		{
			owner.inputX1.setHint("Input");
			owner.inputX2.setHint("Input");
					
			owner.labelX1.setTextColor(Color.parseColor("#0000FF"));
			owner.labelX2.setTextColor(Color.parseColor("#0000FF"));
			
			owner.inputRcs.setHint("");
			owner.inputRcsDb.setHint("");
			
			owner.labelRcs.setTextColor(Color.parseColor("#000000"));
			owner.labelRcsDb.setTextColor(Color.parseColor("#000000"));
			owner.labelRcsAlt.setTextColor(Color.parseColor("#000000"));
			owner.labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));		
		}
	
		// A new listener is attached on every selection and replaces the previous one; it
		// reapplies the block above when this radio is tapped.
		owner.oppRadio.setOnClickListener(new InputModeClickListener(this));
		
		// Linear RCS is entered with X2: X1 loses its hint and goes black, while X2 and inputRcs
		// get Input. The linear RCS labels turn blue and the dB ones black.
		if(owner.rcsRadio.isChecked())
		{
			owner.inputX1.setHint("");
			owner.inputX2.setHint("Input");
			
			owner.labelX1.setTextColor(Color.parseColor("#000000"));
			owner.labelX2.setTextColor(Color.parseColor("#0000FF"));
			
			owner.inputRcs.setHint("Input");
			owner.inputRcsDb.setHint("");
			
			owner.labelRcs.setTextColor(Color.parseColor("#0000FF"));
			owner.labelRcsDb.setTextColor(Color.parseColor("#000000"));
			owner.labelRcsAlt.setTextColor(Color.parseColor("#0000FF"));
			owner.labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));
		}
	
		// Same replacement rule as for oppRadio, here carrying the linear-RCS scheme.
		owner.rcsRadio.setOnClickListener(new SecondInputModeClickListener(this));
		
		// RCS in dB is entered with X2; this mirrors the block above, with inputRcsDb and the dB
		// labels taking the hint and blue color.
		if(owner.rcsDbRadio.isChecked())
		{
			owner.inputX1.setHint("");
			owner.inputX2.setHint("Input");
			
			owner.labelX1.setTextColor(Color.parseColor("#000000"));
			owner.labelX2.setTextColor(Color.parseColor("#0000FF"));
			
			owner.inputRcs.setHint("");
			owner.inputRcsDb.setHint("Input");
			
			owner.labelRcs.setTextColor(Color.parseColor("#000000"));
			owner.labelRcsDb.setTextColor(Color.parseColor("#0000FF"));
			owner.labelRcsAlt.setTextColor(Color.parseColor("#000000"));
			owner.labelRcsDbAlt.setTextColor(Color.parseColor("#0000FF"));
		}
	
		owner.rcsDbRadio.setOnClickListener(new ThirdInputModeClickListener(this));
	}
	
	/**
	 * Leaves layout and formType as they were when the spinner has no selection.
	 */
	@Override
	public final void onNothingSelected(AdapterView arg0)
	{
		
	}

}
