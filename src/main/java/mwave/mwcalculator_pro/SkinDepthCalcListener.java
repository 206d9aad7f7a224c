/*
 * Computes skin depth, DC and AC resistance, and attenuation for skin_depth_calc. Each click finds
 * unit factors by matching every spinner's selected label against paired label and value arrays.
 * It then parses the fields into a fresh WaveguideLossModel scaled by those factors, calls
 * computeLosses, and writes each result divided by its display factor. Diameter and Z0 are
 * optional; frequency, sigma and μr are required.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class SkinDepthCalcListener implements View.OnClickListener {
	final skin_depth_calc activity;
	InputMethodManager inputMethodManager;

	SkinDepthCalcListener(skin_depth_calc main) {
		this.activity = main;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v) {
 	    // A new model is built on every click, so no result from an earlier solve carries over.
 	    final WaveguideLossModel model = new WaveguideLossModel();
        
        this.inputMethodManager.hideSoftInputFromWindow(this.activity.frequencyField.getWindowToken(), 0);	        		
        
        final Toast msg = Toast.makeText(this.activity, "Hello", Toast.LENGTH_LONG);
        msg.setGravity(Gravity.CENTER, 0, 0);
  
        String[] unitLabels = this.activity.getResources().getStringArray(R.array.freq2);
        String[] unitValues = this.activity.getResources().getStringArray(R.array.freq2_d);
        // Matching is by label text; if no label equals the selection, freqValue keeps its
        // previous value.
        for (int i = 0; i < unitLabels.length; i++){
            if (this.activity.frequencySpinner.getSelectedItem().equals(unitLabels[i])){
            	this.activity.freqValue = Double.parseDouble(unitValues[i]);
            }    
        }  
       
        unitLabels = this.activity.getResources().getStringArray(R.array.unit_ohm_m);
        unitValues = this.activity.getResources().getStringArray(R.array.unit_ohm_m_d);
        for (int i = 0; i < unitLabels.length; i++){
            if (this.activity.sigmaSpinner.getSelectedItem().equals(unitLabels[i])){
            	this.activity.sigmaValue = Double.parseDouble(unitValues[i]);
            }    
        }           

        // One unit array serves two spinners: skinDepthSpinner sets urValue, the divisor for the
        // skin depth display, and diameterSpinner sets lossValue, the multiplier for the diameter
        // input.
        unitLabels = this.activity.getResources().getStringArray(R.array.unit);
        unitValues = this.activity.getResources().getStringArray(R.array.unit_d);
        for (int i = 0; i < unitLabels.length; i++){
            if (this.activity.skinDepthSpinner.getSelectedItem().equals(unitLabels[i])){
            	this.activity.urValue = Double.parseDouble(unitValues[i]);
            }     
            if (this.activity.diameterSpinner.getSelectedItem().equals(unitLabels[i])){
            	this.activity.lossValue = Double.parseDouble(unitValues[i]);
            }    
        }     
        
        unitLabels = this.activity.getResources().getStringArray(R.array.unit_ohm_meter);
        unitValues = this.activity.getResources().getStringArray(R.array.unit_ohm_meter_d);
        // rdcSpinner sets diameterValue and racSpinner sets z0Value, which are the divisors for
        // the Rdc and Rac displays.
        for (int i = 0; i < unitLabels.length; i++){
            if (this.activity.rdcSpinner.getSelectedItem().equals(unitLabels[i])){
            	this.activity.diameterValue = Double.parseDouble(unitValues[i]);
            }    
            if (this.activity.racSpinner.getSelectedItem().equals(unitLabels[i])){
            	this.activity.z0Value = Double.parseDouble(unitValues[i]);
            }             
        }  
        
        // Z0 is optional: empty or non-numeric text gives 0, which makes the model report zero
        // attenuation and makes the loss fields show "--".
        if((this.activity.z0Field.getText().length() != 0) & (! this.activity.z0Field.getText().equals(" ")))
        {try {model.characteristicImpedance = (Double.valueOf(this.activity.z0Field.getText().toString()));}
        catch (NumberFormatException e) {model.characteristicImpedance = 0.0;}}
        else
        {model.characteristicImpedance = 0.0;}
        
        
        //Parse input
        if((this.activity.frequencyField.getText().length() != 0) & (! this.activity.frequencyField.getText().equals(" "))
        		&& (this.activity.sigmaField.getText().length() != 0) & (! this.activity.sigmaField.getText().equals(" "))
        		&& (this.activity.urField.getText().length() != 0) & (! this.activity.urField.getText().equals(" ")))
        {
        	// Every parse in this block shares one handler, so "Sigma is not a number" also
        	// appears when frequency, μr or diameter is the bad field.
        	try {
        		model.conductivity = Double.parseDouble(this.activity.sigmaField.getText().toString());
                model.frequency = (Double.valueOf(this.activity.frequencyField.getText().toString()) * this.activity.freqValue);
                // Replaces the unscaled value set two lines above with the value converted by the
                // sigma unit factor.
                model.conductivity = (Double.valueOf(this.activity.sigmaField.getText().toString()) * this.activity.sigmaValue);
                model.relativePermeability = (Double.valueOf(this.activity.urField.getText().toString()));
                // The diameter is not needed for the skin depth: when it is empty, viaDiameter stays
                // 0 and the results that need it show "--" below.
                if(this.activity.diameterField.getText().length() != 0)
                {model.viaDiameter = (Double.valueOf(this.activity.diameterField.getText().toString()) * this.activity.lossValue);}

                // Must come after all the assignments, because the model reads frequency,
                // conductivity, permeability, diameter and Z0 only inside this call.
                model.computeLosses();                

                // Values strictly between 0.001 and 1000 in display units, or exactly 0, use
                // decimalFormat; others, such as 2.5E-5, use scientificFormat.
                if((((model.skinDepth/this.activity.urValue) <1000) & ((model.skinDepth/this.activity.urValue) >0.001))|((model.skinDepth/this.activity.urValue)==0))
                {this.activity.skinDepthField.setText(this.activity.decimalFormat.format(model.skinDepth/this.activity.urValue).replace(",", "."));}
            	else
            	{this.activity.skinDepthField.setText(this.activity.scientificFormat.format(model.skinDepth/this.activity.urValue).replace(",", "."));}

                // With no diameter, viaDiameter is 0, so the model divides by a zero area and this
                // field briefly holds an infinite value until the empty-diameter check further
                // down replaces it.
                if((((model.dcResistance/this.activity.diameterValue) <1000) & ((model.dcResistance/this.activity.diameterValue) >0.001))|((model.dcResistance/this.activity.diameterValue)==0))
                {this.activity.rdcField.setText(this.activity.decimalFormat.format(model.dcResistance/this.activity.diameterValue).replace(",", "."));}
            	else
            	{this.activity.rdcField.setText(this.activity.scientificFormat.format(model.dcResistance/this.activity.diameterValue).replace(",", "."));}
                
                if((((model.acResistance/this.activity.z0Value) <1000) & ((model.acResistance/this.activity.z0Value) >0.001))|((model.acResistance/this.activity.z0Value)==0))
                {this.activity.racField.setText(this.activity.decimalFormat.format(model.acResistance/this.activity.z0Value).replace(",", "."));}
            	else
            	{this.activity.racField.setText(this.activity.scientificFormat.format(model.acResistance/this.activity.z0Value).replace(",", "."));}
                
                // The "dB/m" choice shows the model's value as it is; any other choice divides it
                // by 8.68589, which removes the factor computeLosses multiplied in.
                if(model.characteristicImpedance > 0.0) {
                    if(this.activity.lossDcSpinner.getSelectedItem().equals("dB/m"))
                    {this.activity.lossDcField.setText(this.activity.decimalFormat.format(model.dcAttenuation).replace(",", "."));}
                    else
                    {this.activity.lossDcField.setText(this.activity.decimalFormat.format(model.dcAttenuation/8.68589).replace(",", "."));}
                    
                    if(this.activity.lossAcSpinner.getSelectedItem().equals("dB/m"))
                    {this.activity.lossAcField.setText(this.activity.decimalFormat.format(model.acAttenuation).replace(",", "."));}
                    else
                    {this.activity.lossAcField.setText(this.activity.decimalFormat.format(model.acAttenuation/8.68589).replace(",", "."));}
                }else{
                    this.activity.lossDcField.setText("--");
                    this.activity.lossAcField.setText("--");
                }
                // Runs after the formatting above, so it overrides the resistance and loss text
                // with "--", since those results need a diameter.
                if(this.activity.diameterField.getText().length() == 0) {
                    this.activity.rdcField.setText("--");
                    this.activity.racField.setText("--");
                    this.activity.lossDcField.setText("--");
                    this.activity.lossAcField.setText("--");
                }
            } catch (NumberFormatException e) {
                 msg.setText("Sigma is not a number");
                 msg.show();
            }			            
        }else {
            // fillInText is shown when frequency, sigma or μr is empty or a single space.
            msg.setText(this.activity.fillInText);
            msg.show();
        }

	}

}
