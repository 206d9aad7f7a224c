/*
 * Designs a lumped-element branch-line coupler. On click it resolves the unit scale of every
 * spinner, reads the impedance, p23 and frequency, and converts impedance and frequency to base
 * units. A fresh BranchlineModel then computes the capacitance, two inductances, p21 and p31.
 * Results are divided by the chosen output units and written back into the activity's fields. The
 * scales live on the activity, so a resolved value persists between clicks.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class BranchlineLumpedComputeListener implements View.OnClickListener
{
BranchlineLumpedComputeListener(branchline_lumped calc)
	{
	
	this.calc =  calc;
	}
	branchline_lumped calc;

	
public final void onClick(View v)
{
	
	
	DecimalFormat prec3 = new DecimalFormat("#.####");
    DecimalFormat sc3 = new DecimalFormat("#.####E0");
	InputMethodManager inputManager;
	inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	inputManager.hideSoftInputFromWindow(calc.zInput.getWindowToken(),0);
	 
	BranchlineModel calculator = new BranchlineModel();
    
    Toast toast = Toast.makeText(calc,"Hello",Toast.LENGTH_LONG);
    toast.setGravity(Gravity.CENTER, 0, 0);
	
    // Each unit lookup pairs a label array with a parallel value array. The spinner's selected
    // text is matched against the labels, and the scale is parsed from the value at the same
    // index; if nothing matches, the activity's previous scale stays.
    String[] items_ohm = calc.getResources().getStringArray(R.array.unit_ohm);
	String[] descr_ohm = calc.getResources().getStringArray(R.array.unit_ohm_d);
	for (int i=0; i < items_ohm.length; i++)
	{
	if (calc.zUnitSpinner.getSelectedItem().equals(items_ohm[i])) calc.zScale = Double.parseDouble(descr_ohm[i]); 
	}
    
  
    String[] items_freq = calc.getResources().getStringArray(R.array.freq2);
	String[] descr_freq = calc.getResources().getStringArray(R.array.freq2_d);
	for (int i=0; i < items_freq.length; i++)
	{
	if (calc.freqUnitSpinner.getSelectedItem().equals(items_freq[i])) calc.freqScale = Double.parseDouble(descr_freq[i]); 
	}
 	
	String[] items_ind = calc.getResources().getStringArray(R.array.unit_ind);
	String[] descr_ind = calc.getResources().getStringArray(R.array.unit_ind_d);
	for (int i=0; i < items_ind.length; i++)
	{
	// Both inductance spinners share one unit table but keep separate scales.
	if (calc.l1UnitSpinner.getSelectedItem().equals(items_ind[i])) calc.l1Scale = Double.parseDouble(descr_ind[i]); 
	if (calc.l2UnitSpinner.getSelectedItem().equals(items_ind[i])) calc.l2Scale = Double.parseDouble(descr_ind[i]); 
	}
	
	String[] items_cap = calc.getResources().getStringArray(R.array.unit_cap);
	String[] descr_cap = calc.getResources().getStringArray(R.array.unit_cap_d);
	for (int i=0; i < items_cap.length; i++)
	{
	if (calc.capUnitSpinner.getSelectedItem().equals(items_cap[i])) calc.capScale = Double.parseDouble(descr_cap[i]); 
	}
	 
	  // Only impedance, p23 and frequency are required, checked in that order; the output fields
	  // are not read.
	  if ((calc.zInput.getText().length() == 0) || (calc.zInput.getText().equals(" ")))
	       {
	       toast.setText(calc.fillInText);
	       toast.show();
	       } 
	  else if ((calc.p23Input.getText().length() == 0) || (calc.p23Input.getText().equals(" ")))
	       {
	       toast.setText(calc.fillInText);
	       toast.show();
	       }
	  else if ((calc.freqInput.getText().length() == 0) || (calc.freqInput.getText().equals(" ")))
	       {
	       toast.setText(calc.fillInText);
	       toast.show();
	       }
	  else
	      {
	      
	      // A number that fails to parse shows the fill-in toast and returns before the model
	      // runs. p23 is passed on without unit scaling.
	      try
	      {
	      calculator.p23 = (new Double(calc.p23Input.getText().toString())).doubleValue();
	      calculator.frequency = (new Double(calc.freqInput.getText().toString())).doubleValue()*calc.freqScale;
	      calculator.impedance = (new Double(calc.zInput.getText().toString())).doubleValue()*calc.zScale;
	      }
	      catch (NumberFormatException e)
	      {
	      toast.setText(calc.fillInText);
	      toast.show();
	      return;
	      }
	      
	      calculator.computeLumped();
	      
	      // Each value is shown plain with up to four decimals when it lies strictly between 0.001
	      // and 1000 or is exactly zero; otherwise, including any negative value, it is shown in
	      // scientific form. Example: 2.5e-12 with a scale of 1e-12 shows 2.5, while a scale of
	      // 1e-15 gives 2500, which shows as 2.5E3.
	      if ((calculator.capacitance/calc.capScale < 1000.0 && calculator.capacitance/calc.capScale>0.001)||(calculator.capacitance/calc.capScale==0.0)) calc.capInput.setText(prec3.format(calculator.capacitance/calc.capScale).replace(",", "."));
				else calc.capInput.setText(sc3.format(calculator.capacitance/calc.capScale).replace(",", "."));
	      if ((calculator.inductance1/calc.l1Scale < 1000.0 && calculator.inductance1/calc.l1Scale>0.001)||(calculator.inductance1/calc.l1Scale==0.0)) calc.l1Input.setText(prec3.format(calculator.inductance1/calc.l1Scale).replace(",", "."));
				else calc.l1Input.setText(sc3.format(calculator.inductance1/calc.l1Scale).replace(",", "."));
	      if ((calculator.inductance2/calc.l2Scale < 1000.0 && calculator.inductance2/calc.l2Scale>0.001)||(calculator.inductance2/calc.l2Scale==0.0)) calc.l2Input.setText(prec3.format(calculator.inductance2/calc.l2Scale).replace(",", "."));
				else calc.l2Input.setText(sc3.format(calculator.inductance2/calc.l2Scale).replace(",", "."));
	      
	      // p21 and p31 are always shown plain, whatever their size.
	      calc.p21Input.setText(prec3.format(calculator.p21).replace(",", "."));
	      calc.p31Input.setText(prec3.format(calculator.p31).replace(",", "."));
	      }
  
	 }
	
	
}
