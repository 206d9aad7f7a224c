/*
 * Converts between the peak-to-peak, peak, RMS and average values of a signal and reports the
 * crest factor (peak divided by RMS), based on a chosen waveform and, where needed, the period T,
 * the duration t and the rise time tr. onCreate binds the views, restores the last state from
 * prefFileName and attaches listeners. calculate() uses the checked radio button to pick the input
 * field, parses the time fields scaled by their unit multipliers, runs the formula for
 * waveformIndex and writes the other fields back. All intermediate values live in one
 * AntennaDimensions object whose fields are reused as pk2pk, peak, RMS, average, crest factor, T,
 * t and tr. onPause and the Save/Reset Default menu items store and reload the same preference
 * keys in two separate files.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/*	                        
 *      peak2rms_calc
 *  This file contains the code to calculate the relationships for peak to RMS calculator 
 */


public class peak2rms_calc extends Activity {
  /**
   * Labels for T, t and tr; they are looked up in onCreate, but only the four value labels below
   * are ever recolored.
   */
  TextView labelT,labelSmallT,labelTr; 
  /**
   * Value labels; the one belonging to the checked radio button is painted blue and the other
   * three black, both in onCreate and on Reset Default.
   */
  TextView labelPk,labelPk2pk,labelAverage, labelRms;
  /**
   * Inputs for period T, duration t and rise time tr, each in the unit chosen by its matching
   * spinner; calculate() multiplies each parsed number by that unit's multiplier.
   */
  EditText editT, editSmallT, editTr;
  /**
   * Value fields: the one whose radio button is checked is read as the input, and the other three
   * are overwritten with results.
   */
  EditText editPk,editPk2pk,editAverage, editRms;
  /**
   * Crest factor output; it is only written, never parsed, and onPause saves it while Save Default
   * does not.
   */
  private EditText editCf;
  ImageView headImage;
  /**
   * Waveform chooser; its position is stored as an index under "peak2rms_spinner_waveform" in both
   * preference files.
   */
  private Spinner spinnerWaveform;
  /**
   * Unit spinners for T, t and tr, all backed by R.array.unit_time; calculate() maps the selected
   * entry to the factor string at the same index of R.array.unit_time_d.
   */
  Spinner spinnerT, spinnerSmallT, spinnerTr;
  /**
   * Select which value field is the input; calculate() runs a separate branch for each checked
   * button.
   */
  RadioButton  radioPk2pk, radioRms, radioAverage,radioPk;
  /**
   * prefFileName holds the state saved in onPause and read in onCreate, defaultFileName holds what
   * Save Default writes and Reset Default reads, and fillInText is the toast shown when the input
   * field is empty; all three come from string resources.
   */
  public String prefFileName, defaultFileName, fillInText;
  
  
  /* Multiplier values for period, duration and rise time*/
  private double multiplierT=1.0, multiplierSmallT=1.0, multiplierTr = 1.0;
  
  /*Waveform index*/
  int waveformIndex;
  
  //hasT, hasTr and hasPk2pk are set to 1 when the corresponding input takes part in the calculation
  int hasT=0, hasTr=0, hasPk2pk=0;
  
  /*0 or less - failed, 1 - success*/
  private int calcStatus=1;
  
  //resetFlag - set to 1 when the saved default texts are restored
  int resetFlag=0;
  
 
  
  /**
   * Empties all eight edit fields, inputs and results alike, and leaves the spinners, radio
   * buttons, hints and label colors as they are.
   */
  public final void clearFields(){
    editT.setText("");
    editSmallT.setText("");
    editTr.setText("");
    editRms.setText("");
    editPk2pk.setText("");
    editPk.setText("");
    editAverage.setText("");
    editCf.setText("");
    
  }
  
 
  
  /**
   * Computes the missing values and the crest factor from whichever value field is marked as
   * input. Each checked radio button has its own branch. In it, T and t are parsed when hasT is 1
   * and tr when hasTr is 1, and any failure lowers calcStatus. The switch on waveformIndex then
   * fills the AntennaDimensions fields. Finally the results are formatted into the fields, or
   * zeros are written when calcStatus is not 1.
   */
  public final void calculate(){
    // Prints up to five decimals with no trailing zeros, so 0.7071068 becomes 0.70711 and 2.0
    // becomes 2; the default locale may use a comma as the decimal separator, which every output
    // call replaces with a dot.
    final DecimalFormat df=new DecimalFormat("#.#####");
    final DecimalFormat df2=new DecimalFormat("#.###E0");
    // Holds one calculation: fullLength is peak-to-peak, halfLength is peak, impedance is RMS,
    // wavelength is average, ratio is the crest factor, permittivity is T, thickness is t and
    // spacing is tr.
    AntennaDimensions antennaDimensions=new AntennaDimensions();
    // These locals shadow the radio fields but reach the same views by id, so the branch choice
    // always follows the current screen.
    RadioButton radioPk2pk=(RadioButton)findViewById(R.id.radio_peak2rms_pk2pk);
    RadioButton radioPk=(RadioButton)findViewById(R.id.radio_peak2rms_pk);
    RadioButton radioRms=(RadioButton)findViewById(R.id.radio_peak2rms_RMS);
    RadioButton radioAverage=(RadioButton)findViewById(R.id.radio_peak2rms_average);
    // One toast is reused for every message in this call; its placeholder text is always replaced
    // by setText before show().
    Toast toast=Toast.makeText(this,"Hello",Toast.LENGTH_LONG);
    toast.setGravity(Gravity.CENTER, 0, 0);
    // unit_time holds the labels the spinners show and unit_time_d the factor strings at the same
    // positions, so both arrays must keep the same length and order.
    String unitTime[]=getResources().getStringArray(R.array.unit_time);
    String unitTimeData[]=getResources().getStringArray(R.array.unit_time_d);  
    
    /*Get multipliers for time */
    
    for (int i=0;i<unitTime.length;i++){ 
       // A label match sets the multiplier for that spinner; with no match the field keeps its
       // value from the previous call (1.0 at first). For example, a factor string of "0.001"
       // turns an entered 2 into 0.002.
       if (spinnerT.getSelectedItem().equals(unitTime[i])) multiplierT=Double.parseDouble(unitTimeData[i]);
       if (spinnerSmallT.getSelectedItem().equals(unitTime[i])) multiplierSmallT=Double.parseDouble(unitTimeData[i]);
       if (spinnerTr.getSelectedItem().equals(unitTime[i])) multiplierTr=Double.parseDouble(unitTimeData[i]);
    }
    
    
    // Reset before every run because the branches below only lower it: 1 means success, 0 a
    // missing or rejected input, and -1 the tr limit of the RMS branch.
    calcStatus=1;

          
    /*Radio button with Pk2pk calculations/Peak to RMS*/
    if (radioPk2pk.isChecked()){
          
      /* Take period and duration into account */
      if (hasT==1){
        // Both T and t must be non-empty, or calcStatus becomes 0 with no toast of its own. Text
        // that is not a number makes new Double throw NumberFormatException, which calculate()
        // does not catch.
        if ((editT.getText().length()!=0) && (!editT.getText().equals(" "))&&(editSmallT.getText().length()!=0) && (!editSmallT.getText().equals(" "))){
          // T goes into permittivity and t into thickness, the two fields every time-dependent
          // case below reads.
          antennaDimensions.permittivity=(new Double(editT.getText().toString()))*multiplierT;
          antennaDimensions.thickness=(new Double(editSmallT.getText().toString()))*multiplierSmallT;
        }
        else
          calcStatus=0;
      }
      
      /* Take rising edge time into account */
      if (hasTr==1){
        // The calcStatus test ties tr to T and t: if those failed above, tr is rejected too even
        // when it is filled in, so these two blocks must stay in this order.
        if ((editTr.getText().length()!=0) && (!editTr.getText().equals(" "))&&(calcStatus!=0)){
        antennaDimensions.spacing=(new Double(editTr.getText().toString()))*multiplierTr;
        }
        else
          calcStatus=0;
      }

        /* There is a calculation */
        if ((editPk2pk.getText().length()!=0) && (!editPk2pk.getText().equals(" ")) && (calcStatus>0) && ((waveformIndex!=11) || (editPk.getText().length()!=0))){  
            // Peak is parsed here because case 11 reads it as Apk. The other cases overwrite it,
            // so there an empty peak field is skipped.
            antennaDimensions.fullLength=new Double(editPk2pk.getText().toString());
            if (editPk.getText().length()!=0)
              antennaDimensions.halfLength=new Double(editPk.getText().toString());
            
            // Each case derives peak, RMS, average and crest factor from the peak-to-peak entry,
            // using T, t and tr where it needs them; a case with a time limit that is broken sets
            // calcStatus to 0 and shows its own toast instead.
            switch (waveformIndex){
       
        // Every value equals the input and the crest factor is 1; an entry of 3 gives peak 3, RMS
        // 3, average 3.
        case 0:
                antennaDimensions.halfLength=antennaDimensions.fullLength;
                antennaDimensions.impedance=antennaDimensions.halfLength;
                antennaDimensions.wavelength=antennaDimensions.halfLength;
                antennaDimensions.ratio=1;
                break;
        // Peak is half the peak-to-peak, RMS is peak over √2 and average is 0; pk2pk 2 gives peak
        // 1, RMS 0.70711 and crest factor 1.41421.
        case 1: 
                antennaDimensions.halfLength=antennaDimensions.fullLength/2;
                antennaDimensions.impedance=antennaDimensions.halfLength/Math.sqrt(2);
                antennaDimensions.wavelength=0;
                antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                break;
        // Cases 2 and 3 hand the whole derivation to AntennaDimensions methods that start from
        // fullLength; nothing else is set here.
        case 2: 
                antennaDimensions.fillFromFullLength();
                break;
        case 3: 
                antennaDimensions.fillFromFullLengthQuarter();
                break;
        // Case 4 is the delegated case that also needs T and t, so it checks t ≤ T before calling
        // fillFromFullLengthPermittivity().
        case 4: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else
                  antennaDimensions.fillFromFullLengthPermittivity();
                break;
        // Peak is half the peak-to-peak and RMS equals peak, so the crest factor is 1; pk2pk 4
        // gives peak 2, RMS 2, average 0.
        case 5: 
                antennaDimensions.halfLength=antennaDimensions.fullLength/2;
                antennaDimensions.impedance=antennaDimensions.halfLength;
                antennaDimensions.wavelength=0;
                antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                break;
        // Passes when t ≤ T. Peak equals the entry, RMS = pk·√(t/(3T)) and average = t·pk/(2T);
        // pk2pk 1 with T 1 and t 0.5 gives RMS 0.40825, average 0.25 and crest factor 2.44949.
        case 6: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.fullLength;
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt(antennaDimensions.thickness/(3*antennaDimensions.permittivity));
                    antennaDimensions.wavelength=(antennaDimensions.thickness*antennaDimensions.halfLength)/(2*antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;}
                    break;
        // Passes when t ≤ T. Peak equals the entry, RMS = pk·√(t/T) and average = t·pk/T; with pk
        // 1, T 1 and t 0.5 that gives RMS 0.70711, average 0.5 and crest factor 1.41421.
        case 7: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.fullLength;
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt(antennaDimensions.thickness/antennaDimensions.permittivity);
                    antennaDimensions.wavelength=(antennaDimensions.thickness*antennaDimensions.halfLength)/(antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // Requires tr + t ≤ T although neither time enters the result: peak is half the
        // peak-to-peak and RMS is peak over √3, so pk2pk 2 gives peak 1, RMS 0.57735, average 0
        // and crest factor 1.73205.
        case 8: 
                if (antennaDimensions.spacing+antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.fullLength/2;
                    antennaDimensions.impedance=antennaDimensions.halfLength/Math.sqrt(3);
                    antennaDimensions.wavelength=0;
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // Requires 2·tr + t ≤ T. Peak equals the entry, RMS = pk·√((3t + 2tr)/(3T)) and average =
        // pk·(t + tr)/T; with pk 1, T 1, t 0.5 and tr 0.05 the outputs are RMS 0.7303, average
        // 0.55 and crest factor 1.36931.
        case 9: 
                if ((2*antennaDimensions.spacing+antennaDimensions.thickness)>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to 2*tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=(antennaDimensions.fullLength);
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt((3*antennaDimensions.thickness+2*antennaDimensions.spacing)/(antennaDimensions.permittivity*3));
                    antennaDimensions.wavelength=(antennaDimensions.halfLength*(antennaDimensions.thickness+antennaDimensions.spacing))/(antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // Requires tr + t ≤ T. Peak equals the entry, RMS = pk·√((t + tr)/(3T)) and average =
        // pk·(t + tr)/(2T); pk 1, T 1, t 0.5 and tr 0.05 give RMS 0.42817, average 0.275 and crest
        // factor 2.3355.
        case 10: 
                if (antennaDimensions.spacing+antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=(antennaDimensions.fullLength);
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt((antennaDimensions.thickness+antennaDimensions.spacing)/(3*antennaDimensions.permittivity));
                    antennaDimensions.wavelength=(antennaDimensions.halfLength*(antennaDimensions.thickness+antennaDimensions.spacing))/(2*antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;

        // Here the pk2pk field carries the offset Aoff and the peak field carries Apk, as the
        // toast names them; Apk is an input too, which is why the entry check above demands the
        // peak field for this case.
        case 11:
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                  calcStatus=0;
                  toast.setText("T must be higher than or equal to t");
                  toast.show();
                } 
                else {
                  // An Apk below Aoff is rejected; equal values give an amplitude of 0 and an RMS
                  // of Aoff·√(t/T).
                  if (antennaDimensions.halfLength<antennaDimensions.fullLength) {
                    calcStatus=0;
                    toast.setText("Apk must be higher than or equal to Aoff.");
                    toast.show();
                  }    
                  else {
                    // Amp is the part above the offset. With Apk 1, Aoff 0.2, T 1 and t 0.5: Amp
                    // 0.8, RMS = √(0.5·(0.04 + 0.16 + 0.21333)) = 0.45461, average = (0.4 +
                    // 0.2)·0.5 = 0.3, crest factor 2.19971.
                    double Amp = antennaDimensions.halfLength - antennaDimensions.fullLength;
                    double ofAmp = antennaDimensions.fullLength;
                    antennaDimensions.impedance=Math.sqrt(
                         antennaDimensions.thickness/antennaDimensions.permittivity 
                         * (ofAmp*ofAmp + ofAmp*Amp + Amp*Amp/3));
                    antennaDimensions.wavelength=(Amp/2 + ofAmp) * (antennaDimensions.thickness/antennaDimensions.permittivity);
                    // halfLength is not reassigned in this case, so the ratio uses the entered Apk
                    // and the peak field is later rewritten with its own value.
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                }
                break;
        }
            
          //the calculation succeeded
          if (calcStatus==1){
            // Writes every derived field; the pk2pk field, which holds the input, is never
            // touched.
            editPk.setText(df.format(antennaDimensions.halfLength).replace(",","."));    // pk
            editRms.setText(df.format(antennaDimensions.impedance).replace(",","."));    // rms
            editAverage.setText(df.format(antennaDimensions.wavelength).replace(",","."));    // avg
            editCf.setText(df.format(antennaDimensions.ratio).replace(",","."));    // crest factor
          }
          else{
            // On failure the results read 0 instead of keeping values from an earlier run, while
            // the pk2pk entry stays for correction.
            editPk.setText("0");
            editAverage.setText("0");
            editRms.setText("0");
            editCf.setText("0");
          }
          
        }
        else{
            // Reached when pk2pk (or, for case 11, peak) is empty, or when a time input already
            // failed; the fill-in toast shows only in the first situation, because a time failure
            // has already left calcStatus at 0.
            if (calcStatus>0){
              toast.setText(fillInText);
              toast.show();
            }   
            calcStatus=0;  
        } 

    }
          
    
    /*Radio button with Pk calculations/Peak to RMS*/
    if (radioPk.isChecked()){
          
      /* Take period and duration into account */
      if (hasT==1){
        // Parses and scales T and t as the pk2pk branch does; an empty T or t sets calcStatus to 0
        // without a toast here.
        if ((editT.getText().length()!=0) && (!editT.getText().equals(" "))&&(editSmallT.getText().length()!=0) && (!editSmallT.getText().equals(" "))){
          antennaDimensions.permittivity=(new Double(editT.getText().toString()))*multiplierT;
          antennaDimensions.thickness=(new Double(editSmallT.getText().toString()))*multiplierSmallT;
        }
        else
          calcStatus=0;
      }
      
      /* Take rising edge time into account */
      if (hasTr==1){
        if ((editTr.getText().length()!=0) && (!editTr.getText().equals(" "))&&(calcStatus!=0)){
        antennaDimensions.spacing=(new Double(editTr.getText().toString()))*multiplierTr;
        }
        else
          calcStatus=0;
      }
      
      /* Take peak to peak voltage into account */
      if (hasPk2pk==1){
        // pk2pk is an extra input in this branch: case 11 reads it as Aoff, and cases 0, 1 and 5
        // to 10 overwrite it; when hasPk2pk is 1 it must be filled.
        if ((editPk2pk.getText().length()!=0) && (!editPk2pk.getText().equals(" "))&&(calcStatus!=0)){
        antennaDimensions.fullLength=new Double(editPk2pk.getText().toString());
        }
        else
          calcStatus=0;
      }
                  
       /* There is a calculation */
        if ((editPk.getText().length()!=0) && (!editPk.getText().equals(" ")) && (calcStatus!=0)){  
            // Peak is the input here; each case derives pk2pk, RMS, average and crest factor from
            // it.
            antennaDimensions.halfLength=new Double(editPk.getText().toString());
            
        switch (waveformIndex){
       
        case 0:
                antennaDimensions.fullLength=antennaDimensions.halfLength;
                antennaDimensions.impedance=antennaDimensions.halfLength;
                antennaDimensions.wavelength=antennaDimensions.halfLength;
                antennaDimensions.ratio=1;
                break;
        // Peak-to-peak is twice the peak and RMS is peak over √2: peak 1 gives pk2pk 2, RMS
        // 0.70711 and crest factor 1.41421.
        case 1: 
                antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                antennaDimensions.impedance=antennaDimensions.halfLength/Math.sqrt(2);
                antennaDimensions.wavelength=0;
                antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                break;
        // Cases 2 to 4 delegate to the fillFromHalfLength methods of AntennaDimensions, with the t
        // ≤ T check running first for case 4.
        case 2: 
                antennaDimensions.fillFromHalfLength();
                break;
        case 3: 
                antennaDimensions.fillFromHalfLengthQuarter();
                break;
        case 4: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else
                  antennaDimensions.fillFromHalfLengthPermittivity();
                break;
        // pk2pk = 2·pk and RMS = pk, so peak 1.5 gives pk2pk 3, RMS 1.5 and crest factor 1.
        case 5: 
                antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                antennaDimensions.impedance=antennaDimensions.halfLength;
                antennaDimensions.wavelength=0;
                antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                break;
        // Uses the same RMS and average formulas as the pk2pk branch but reports pk2pk as 2·pk;
        // peak 1 with T 1 and t 0.5 gives pk2pk 2, RMS 0.40825 and average 0.25.
        case 6: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than t");
                    toast.show();
                }
                else{
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt(antennaDimensions.thickness/(3*antennaDimensions.permittivity));
                    antennaDimensions.wavelength=(antennaDimensions.thickness*antennaDimensions.halfLength)/(2*antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;}
                    break;
        // pk2pk = 2·pk, RMS = pk·√(t/T) and average = t·pk/T; peak 2 with T 1 and t 0.25 gives
        // pk2pk 4, RMS 1, average 0.5 and crest factor 2.
        case 7: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else{
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt(antennaDimensions.thickness/antennaDimensions.permittivity);
                    antennaDimensions.wavelength=(antennaDimensions.thickness*antennaDimensions.halfLength)/(antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // The tr + t ≤ T limit is checked even though the result uses only the peak: pk2pk is 2·pk
        // and RMS is pk/√3, so peak 1 gives 0.57735.
        case 8: 
                if (antennaDimensions.spacing+antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.impedance=antennaDimensions.halfLength/Math.sqrt(3);
                    antennaDimensions.wavelength=0;
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // pk2pk = 2·pk, and RMS and average follow the case 9 formulas of the pk2pk branch; peak 1
        // with T 1, t 0.5 and tr 0.05 gives RMS 0.7303 and average 0.55.
        case 9: 
                if ((2*antennaDimensions.spacing+antennaDimensions.thickness)>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to 2*tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.fullLength=(antennaDimensions.halfLength*2);
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt((3*antennaDimensions.thickness+2*antennaDimensions.spacing)/(antennaDimensions.permittivity*3));
                    antennaDimensions.wavelength=(antennaDimensions.halfLength*(antennaDimensions.thickness+antennaDimensions.spacing))/(antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // As in the pk2pk branch, pk2pk and peak are equal for this case; RMS = pk·√((t +
        // tr)/(3T)) and average = pk·(t + tr)/(2T).
        case 10: 
                if ((antennaDimensions.spacing+antennaDimensions.thickness)>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.fullLength=antennaDimensions.halfLength;
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt((antennaDimensions.thickness+antennaDimensions.spacing)/(3*antennaDimensions.permittivity));
                    antennaDimensions.wavelength=(antennaDimensions.halfLength*(antennaDimensions.thickness+antennaDimensions.spacing))/(2*antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;

        // Peak is Apk and fullLength is Aoff, which is parsed only when hasPk2pk is 1; the offset
        // formulas are the same as in the pk2pk branch.
        case 11:
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                  calcStatus=0;
                  toast.setText("T must be higher than or equal to t");
                  toast.show();
                } 
                else {
                  if (antennaDimensions.halfLength<antennaDimensions.fullLength) {
                    calcStatus=0;
                    toast.setText("Apk must be higher than or equal to Aoff.");
                    toast.show();
                  }    
                  else {
                    double Amp = antennaDimensions.halfLength - antennaDimensions.fullLength;
                    double ofAmp = antennaDimensions.fullLength;
                    antennaDimensions.impedance=Math.sqrt(
                         antennaDimensions.thickness/antennaDimensions.permittivity 
                         * (ofAmp*ofAmp + ofAmp*Amp + Amp*Amp/3));
                    antennaDimensions.wavelength=(Amp/2 + ofAmp) * (antennaDimensions.thickness/antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                }
                break;
        }
            
          //the calculation succeeded
          if (calcStatus==1){
          
          
          // Writes all results except the peak field, which holds the input here.
          editPk2pk.setText(df.format(antennaDimensions.fullLength).replace(",", "."));
          editRms.setText(df.format(antennaDimensions.impedance).replace(",","."));
          editAverage.setText(df.format(antennaDimensions.wavelength).replace(",","."));
          editCf.setText(df.format(antennaDimensions.ratio).replace(",","."));
          }
          else{
              // On failure pk2pk is not zeroed, so an Aoff entry survives for correction.
              editRms.setText("0");
              editAverage.setText("0");
              editCf.setText("0");
          }
          
        }
        else{
          // The fill-in toast appears whenever this point is reached, including after a missing T,
          // t, tr or pk2pk entry.
          toast.setText(fillInText);
          toast.show();
          calcStatus=0;  
        } 

    }
    


    
/* Radio button with RMS calculations/Peak to RMS */  
    if (radioRms.isChecked()){
        
       /* Take period and duration into account */
      if (hasT==1){
        // As in the other branches, T and t are parsed and scaled by their multipliers; in this
        // branch, though, an oversized t is corrected rather than rejected.
        if ((editT.getText().length()!=0) && (!editT.getText().equals(" "))&&(editSmallT.getText().length()!=0) && (!editSmallT.getText().equals(" "))){
          antennaDimensions.permittivity=(new Double(editT.getText().toString()))*multiplierT;
          antennaDimensions.thickness=(new Double(editSmallT.getText().toString()))*multiplierSmallT;
          // A t larger than T is clamped to T, and the clamped value is shown again in t's own
          // unit by dividing by multiplierSmallT; with T 1 and t 1.5, both at factor 1, the t
          // field then reads 1.
          if (antennaDimensions.thickness>antennaDimensions.permittivity)
          {
            antennaDimensions.thickness=antennaDimensions.permittivity;
            editSmallT.setText(df.format(antennaDimensions.thickness/multiplierSmallT).replace(",", "."));
            toast.setText("Duration time (t) must be smaller than then period time (T)");
            toast.show();
          }
        }
        else
          calcStatus=0;
      }
      
      /* Take rising edge time into account */
      if (hasTr==1){
        if ((editTr.getText().length()!=0) && (!editTr.getText().equals(" "))&&(calcStatus!=0)){
        antennaDimensions.spacing=(new Double(editTr.getText().toString()))*multiplierTr;
          // A tr-limit failure sets calcStatus to -1: the entry check below needs calcStatus > 0,
          // so no result is computed, and the fill-in toast stays hidden so that only this toast
          // appears. The check runs for every waveform whenever hasTr is 1.
          if (antennaDimensions.spacing*2+antennaDimensions.thickness>antennaDimensions.permittivity)
          {
            calcStatus=-1;
            toast.setText("T must be higher than 2*tr + t");
            toast.show();
          }  
        }
        else
          calcStatus=0;
      }
      
      
      /* There is a calculation */
      if ((editRms.getText().length()!=0) && (!editRms.getText().equals(" ")) && (calcStatus>0)){
        // RMS is the input; each case solves its waveform formula for the peak and derives the
        // rest from that.
        antennaDimensions.impedance=new Double(editRms.getText().toString());
     
        switch (waveformIndex){
       
        // Every value equals the RMS entry; RMS 2 gives peak, pk2pk and average of 2 and crest
        // factor 1.
        case 0:
                antennaDimensions.halfLength=antennaDimensions.impedance;
                antennaDimensions.fullLength=antennaDimensions.halfLength;
                antennaDimensions.impedance=antennaDimensions.halfLength;
                antennaDimensions.wavelength=antennaDimensions.halfLength;
                antennaDimensions.ratio=1;
                break;
        // pk = RMS·√2 and pk2pk = 2·pk: RMS 1 gives peak 1.41421, pk2pk 2.82843 and crest factor
        // 1.41421.
        case 1: 
                antennaDimensions.halfLength=antennaDimensions.impedance*Math.sqrt(2);
                antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                antennaDimensions.wavelength=0;
                antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                break;
        // Cases 2 to 4 delegate to the fillFromImpedance methods of AntennaDimensions; case 4
        // checks t ≤ T first.
        case 2: 
                antennaDimensions.fillFromImpedance();
                break;
        case 3: 
                antennaDimensions.fillFromImpedanceQuarter();
                break;
        case 4: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else
                  antennaDimensions.fillFromImpedancePermittivity();
                break;
        // pk = RMS and pk2pk = 2·pk, so RMS 1 gives pk2pk 2 and crest factor 1.
        case 5: 
                antennaDimensions.halfLength=antennaDimensions.impedance;
                antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                antennaDimensions.wavelength=0;
                antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                break;
        // Inverts RMS = pk·√(t/(3T)): RMS 0.40825 with T 1 and t 0.5 gives peak 1, pk2pk 2 and
        // average 0.25. A t of 0 divides a positive RMS by zero, and double arithmetic then yields
        // an infinite peak.
        case 6: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.impedance/Math.sqrt(antennaDimensions.thickness/(3*antennaDimensions.permittivity));
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.wavelength=(antennaDimensions.thickness*antennaDimensions.halfLength)/(2*antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;}
                    break;
        // Inverts RMS = pk·√(t/T): RMS 1 with T 1 and t 0.25 gives peak 2, pk2pk 4 and average
        // 0.5.
        case 7: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.impedance/Math.sqrt(antennaDimensions.thickness/antennaDimensions.permittivity);
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.wavelength=(antennaDimensions.thickness*antennaDimensions.halfLength)/(antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // pk = RMS·√3, and impedance is then recomputed from the peak, which gives back the entry
        // up to rounding; RMS 1 gives peak 1.73205 and pk2pk 3.4641.
        case 8: 
                if (antennaDimensions.spacing+antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.impedance*Math.sqrt(3);
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.wavelength=0;
                    antennaDimensions.impedance=antennaDimensions.halfLength/Math.sqrt(3);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // Inverts the case 9 RMS formula: RMS 0.7303 with T 1, t 0.5 and tr 0.05 gives a peak of
        // about 1, and then average = pk·(t + tr)/T ≈ 0.55.
        case 9: 
                if ((2*antennaDimensions.spacing+antennaDimensions.thickness)>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to 2*tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.impedance/Math.sqrt((3*antennaDimensions.thickness+2*antennaDimensions.spacing)/(antennaDimensions.permittivity*3));
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.wavelength=(antennaDimensions.halfLength*(antennaDimensions.thickness+antennaDimensions.spacing))/(antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // Inverts RMS = pk·√((t + tr)/(3T)); pk2pk is reported equal to the peak, as in case 10 of
        // the other branches.
        case 10: 
                if ((antennaDimensions.spacing+antennaDimensions.thickness)>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=antennaDimensions.impedance/Math.sqrt((antennaDimensions.thickness+antennaDimensions.spacing)/(3*antennaDimensions.permittivity));
                    antennaDimensions.fullLength=antennaDimensions.halfLength;
                    antennaDimensions.wavelength=(antennaDimensions.halfLength*(antennaDimensions.thickness+antennaDimensions.spacing))/(2*antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break; 
        }
    
          //the calculation succeeded
          if (calcStatus==1){   
            // The RMS input keeps the text as typed; only the other three values and the crest
            // factor are written.
            editPk2pk.setText(df.format(antennaDimensions.fullLength).replace(",", "."));
              editPk.setText(df.format(antennaDimensions.halfLength).replace(",", "."));
              editAverage.setText(df.format(antennaDimensions.wavelength).replace(",","."));
              editCf.setText(df.format(antennaDimensions.ratio).replace(",","."));
          }
          else{
            editPk2pk.setText("0");
              editPk.setText("0");
              editAverage.setText("0");
              editCf.setText("0");
          }
            
        }
        else{
          // The fill-in toast is skipped when calcStatus is 0 or -1, because those failures came
          // either silently from an empty time field or with a limit toast already shown.
          if (calcStatus>0){
            toast.setText(fillInText);
            toast.show();
          }
          calcStatus=0;  
        } 
    }
    
    

    
    /* Radio button with average calculations/Peak to RMS */
    if (radioAverage.isChecked()){
        
        /* Take period and duration into account */
      if (hasT==1){
        // In this branch t > T is not clamped; cases 4, 6 and 7 reject it in the switch, and cases
        // 9 and 10 check their tr limits instead.
        if ((editT.getText().length()!=0) && (!editT.getText().equals(" "))&&(editSmallT.getText().length()!=0) && (!editSmallT.getText().equals(" "))){
          antennaDimensions.permittivity=(new Double(editT.getText().toString()))*multiplierT;
          antennaDimensions.thickness=(new Double(editSmallT.getText().toString()))*multiplierSmallT;
        }
        else
          calcStatus=0;
      }
      
      /* Take rising edge time into account */
      if (hasTr==1){
        if ((editTr.getText().length()!=0) && (!editTr.getText().equals(" "))&&(calcStatus!=0)){
        antennaDimensions.spacing=(new Double(editTr.getText().toString()))*multiplierTr;
        }
        else
          calcStatus=0;
      }   
      
       /* There is a calculation */
      if ((editAverage.getText().length()!=0) && (!editAverage.getText().equals(" ")) && (calcStatus>0)){
            // The average is the input; each case solves its average formula for the peak and
            // derives the rest from that.
            antennaDimensions.wavelength=new Double(editAverage.getText().toString());
            
        switch (waveformIndex){
       
        // Every value equals the average entry and the crest factor is 1.
        case 0:
                antennaDimensions.halfLength=antennaDimensions.wavelength;
                antennaDimensions.fullLength=antennaDimensions.halfLength;
                antennaDimensions.impedance=antennaDimensions.halfLength;
                antennaDimensions.ratio=1;
                break;
        // Cases 2 to 4 delegate to the fillFromWavelength methods of AntennaDimensions; case 4
        // checks t ≤ T first.
        case 2: 
                antennaDimensions.fillFromWavelength();
                break;
        case 3: 
                antennaDimensions.fillFromWavelengthQuarter();
                break;
        case 4: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else
                  antennaDimensions.fillFromWavelengthPermittivity();
                break;
        // pk = 2T·avg/t, the inverse of average = t·pk/(2T): average 0.25 with T 1 and t 0.5 gives
        // peak 1, pk2pk 2 and RMS 0.40825; the average is then recomputed from the peak and
        // matches the entry.
        case 6: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=(antennaDimensions.wavelength*2*antennaDimensions.permittivity)/antennaDimensions.thickness;
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.wavelength=(antennaDimensions.thickness*antennaDimensions.halfLength)/(2*antennaDimensions.permittivity);
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt(antennaDimensions.thickness/(3*antennaDimensions.permittivity));
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;}
                    break;
        // pk = T·avg/t: average 0.5 with T 1 and t 0.25 gives peak 2, pk2pk 4, RMS 1 and crest
        // factor 2.
        case 7: 
                if (antennaDimensions.thickness>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=(antennaDimensions.wavelength*antennaDimensions.permittivity)/antennaDimensions.thickness;
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt(antennaDimensions.thickness/antennaDimensions.permittivity);
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // pk = T·avg/(t + tr): average 0.55 with T 1, t 0.5 and tr 0.05 gives peak 1, pk2pk 2 and
        // RMS 0.7303.
        case 9: 
                if ((2*antennaDimensions.spacing+antennaDimensions.thickness)>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to 2*tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=(antennaDimensions.wavelength*antennaDimensions.permittivity)/(antennaDimensions.thickness+antennaDimensions.spacing);
                    antennaDimensions.fullLength=antennaDimensions.halfLength*2;
                    antennaDimensions.wavelength=(antennaDimensions.halfLength*(antennaDimensions.thickness+antennaDimensions.spacing))/(antennaDimensions.permittivity);
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt((3*antennaDimensions.thickness+2*antennaDimensions.spacing)/(antennaDimensions.permittivity*3));
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;
        // pk = 2T·avg/(t + tr): average 0.275 with T 1, t 0.5 and tr 0.05 gives peak 1, RMS
        // 0.42817, and pk2pk equal to the peak.
        case 10: 
                if ((antennaDimensions.spacing+antennaDimensions.thickness)>antennaDimensions.permittivity){
                    calcStatus=0;
                    toast.setText("T must be higher than or equal to tr + t");
                    toast.show();
                }
                else{
                    antennaDimensions.halfLength=(2*antennaDimensions.permittivity*antennaDimensions.wavelength)/(antennaDimensions.thickness+antennaDimensions.spacing);
                    antennaDimensions.fullLength=antennaDimensions.halfLength;
                    antennaDimensions.impedance=antennaDimensions.halfLength*Math.sqrt((antennaDimensions.thickness+antennaDimensions.spacing)/(3*antennaDimensions.permittivity));
                    antennaDimensions.ratio=antennaDimensions.halfLength/antennaDimensions.impedance;
                  }
                break;         
        }
    
          //the calculation succeeded
          if (calcStatus==1){
          // The average input is left as typed; the three other values and the crest factor are
          // written.
          editPk2pk.setText(df.format(antennaDimensions.fullLength).replace(",", "."));
          editRms.setText(df.format(antennaDimensions.impedance).replace(",","."));
          editPk.setText(df.format(antennaDimensions.halfLength).replace(",","."));
          editCf.setText(df.format(antennaDimensions.ratio).replace(",","."));
          }
          else{
            editPk2pk.setText("0");
              editPk.setText("0");
              editRms.setText("0");
              editCf.setText("0");
          }
          
        }
        else{
          // As in the RMS branch, the fill-in toast appears only when the time inputs passed.
          if (calcStatus>0){
            toast.setText(fillInText);
            toast.show();
          }
          calcStatus=0;  
        } 

    }
    
  } //calculate()

  /**
   * Runs in place of calculate() on the waveform change that Reset Default causes: the restored
   * default texts are left as they are, and the next waveform change calculates again.
   */
  public final void calculateAlternate(){
    // Only the flag changes; no field, spinner or result is touched.
    resetFlag=0;
  }
    
  
/**
 * Builds the screen: binds the views, fills the four spinners from their arrays with start
 * positions, attaches listeners, restores the last state from prefFileName, and colors the input
 * label of whichever radio button ends up checked.
 */
@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.peak2rms);
    
    //add action bar home button
    if (android.os.Build.VERSION.SDK_INT >= 14) {
       // getActionBar() is called only from API level 14 on, so devices with older versions get no
       // home button.
       getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    //get the preference file names and the fill-in text
    defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
    // Using two file names keeps the automatically saved state apart from the defaults the user
    // stores through the menu.
    prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
    fillInText = getResources().getString(R.string.FILL_IN_TEXT);

    /* Get the labels */
    labelT=(TextView)findViewById(R.id._peak2rms_T);
    labelSmallT=(TextView)findViewById(R.id._peak2rms_t);
    labelTr=(TextView)findViewById(R.id._peak2rms_tr);
    labelPk2pk =(TextView)findViewById(R.id._peak2rms_pk2pk);
    labelPk =(TextView)findViewById(R.id._peak2rms_pk);
    labelRms =(TextView)findViewById(R.id._peak2rms_RMS);
    labelAverage =(TextView)findViewById(R.id._peak2rms_average);

    
    /* Get edit texts */
    editT=(EditText)findViewById(R.id.peak2rms_T);
    editSmallT=(EditText)findViewById(R.id.peak2rms_t);
    editTr=(EditText)findViewById(R.id.peak2rms_tr);
    editRms=(EditText)findViewById(R.id.peak2rms_RMS);
    editCf=(EditText)findViewById(R.id.peak2rms_CF);
    editAverage=(EditText)findViewById(R.id.peak2rms_average);
    editPk2pk=(EditText)findViewById(R.id.peak2rms_pk2pk);
    editPk=(EditText)findViewById(R.id.peak2rms_pk);
    
    /* Get spinners */
    spinnerT=(Spinner)findViewById(R.id.peak2rms_spinner_T);
    spinnerSmallT=(Spinner)findViewById(R.id.peak2rms_spinner_t);
    spinnerTr=(Spinner)findViewById(R.id.peak2rms_spinner_tr);
    spinnerWaveform=(Spinner)findViewById(R.id.peak2rms_spinner_waveform);
      
    /* Radiobutton objects */
    radioPk2pk=(RadioButton)findViewById(R.id.radio_peak2rms_pk2pk);
    radioRms=(RadioButton)findViewById(R.id.radio_peak2rms_RMS);
    radioAverage=(RadioButton)findViewById(R.id.radio_peak2rms_average);
    radioPk=(RadioButton)findViewById(R.id.radio_peak2rms_pk);

    /* Get imageview */
    headImage = (ImageView)findViewById(R.id.peak2rms_head);
      
      
    /* Generate the adapter for spinnerT */
    ArrayAdapter<CharSequence> adapterT = ArrayAdapter.createFromResource(this, R.array.unit_time, R.layout.spinnerlayout);
    // All three unit spinners share R.array.unit_time, so an index means the same unit in each;
    // position 3 is the start selection until preferences override it.
    adapterT.setDropDownViewResource(R.layout.spinner_item);
    spinnerT.setAdapter(adapterT);
    spinnerT.setSelection(3);
    
    /* Generate the adapter for spinnerSmallT*/
    ArrayAdapter<CharSequence> adapterSmallT = ArrayAdapter.createFromResource(this, R.array.unit_time, R.layout.spinnerlayout);
    adapterSmallT.setDropDownViewResource(R.layout.spinner_item);
    spinnerSmallT.setAdapter(adapterSmallT);
    spinnerSmallT.setSelection(3); 
    
    /* Generate the adapter for spinnerTr*/
    ArrayAdapter<CharSequence> adapterTr = ArrayAdapter.createFromResource(this, R.array.unit_time, R.layout.spinnerlayout);
    adapterTr.setDropDownViewResource(R.layout.spinner_item);
    spinnerTr.setAdapter(adapterTr);
    spinnerTr.setSelection(3);
    
    /* Generate the adapter for spinner waveform*/
    ArrayAdapter<CharSequence> adapterWaveform= ArrayAdapter.createFromResource(this, R.array.waveforms, R.layout.spinnerlayout);
    adapterWaveform.setDropDownViewResource(R.layout.spinner_item);
    spinnerWaveform.setAdapter(adapterWaveform);
    // Position 1 is the start waveform and also the fallback when no saved position exists.
    spinnerWaveform.setSelection(1);
    
    
    // Set listeners

    spinnerWaveform.setOnItemSelectedListener(new PeakWaveformSelectedListener(peak2rms_calc.this));
         
    /* Radio Button Pk2pk hints */
    
    if (radioPk2pk.isChecked()){
      // These hint blocks use the checked state from the layout; the same four blocks run again
      // after the preferences are restored, because restoring can change which button is checked.
      editPk2pk.setHint("Input");
      editPk.setHint("");
      editRms.setHint("");
      editAverage.setHint("");
      labelPk2pk.setTextColor(Color.BLUE);
      labelPk.setTextColor(Color.BLACK);
      labelRms.setTextColor(Color.BLACK);
      labelAverage.setTextColor(Color.BLACK);
    }

    // Each radio button gets its own listener object, and each is constructed with this activity.
    radioPk2pk.setOnClickListener(new ResetHintsClickListener(peak2rms_calc.this));

    /* Radio Button Pk hints */
    
    if (radioPk.isChecked()){
      editPk2pk.setHint("");
      editPk.setHint("Input");
      editRms.setHint("");
      editAverage.setHint("");
      labelPk2pk.setTextColor(Color.BLACK);
      labelPk.setTextColor(Color.BLUE);
      labelRms.setTextColor(Color.BLACK);
      labelAverage.setTextColor(Color.BLACK);
    }

    radioPk.setOnClickListener(new SecondHintClickListener(peak2rms_calc.this));

    /* Radio Button RMS hints */
    
    if (radioRms.isChecked()){
      editPk2pk.setHint("");
      editPk.setHint("");
      editRms.setHint("Input");
      editAverage.setHint("");
      labelPk2pk.setTextColor(Color.BLACK);
      labelPk.setTextColor(Color.BLACK);
      labelRms.setTextColor(Color.BLUE);
      labelAverage.setTextColor(Color.BLACK);
    }

    radioRms.setOnClickListener(new NHintClickListener(peak2rms_calc.this));

    
    /*Radio Button Average hints */
    
    if (radioAverage.isChecked()){
      editPk2pk.setHint("");
      editPk.setHint("");
      editRms.setHint("");
      editAverage.setHint("Input");
      labelPk2pk.setTextColor(Color.BLACK);
      labelPk.setTextColor(Color.BLACK);
      labelRms.setTextColor(Color.BLACK);
      labelAverage.setTextColor(Color.BLUE);
    }

    radioAverage.setOnClickListener(new QHintClickListener(peak2rms_calc.this));
    
    // The Clear and Calculate buttons also get listeners built with this activity; onCreate itself
    // never calls calculate().
    Button buttonClear=(Button)findViewById(R.id.button_clear);
    buttonClear.setOnClickListener(new Peak2rmsClearClickListener(peak2rms_calc.this));  
    
    Button buttonCalc=(Button)findViewById(R.id.button_peak2rms);
    buttonCalc.setOnClickListener(new HideKeyboardClickListener(peak2rms_calc.this));    
    
    
    /*-----Open previous settings---------*/
    
    editT.setText("1");
    // These literal texts are replaced just below by the saved values, whose fallbacks are the
    // same strings apart from t's "0.5".
    editSmallT.setText(".5");
    editTr.setText(".05");
    editPk.setText("1");
    
    // Reads the state that onPause last wrote; every key has a fallback, so a first launch gets T
    // 1, t 0.5, tr 0.05, peak 1 and empty other fields.
    SharedPreferences prefs=getSharedPreferences(prefFileName,MODE_PRIVATE);
    editT.setText(prefs.getString("peak2rms_T","1"));
    editSmallT.setText(prefs.getString("peak2rms_t","0.5"));
    editTr.setText(prefs.getString("peak2rms_tr", "0.05"));
    editRms.setText(prefs.getString("peak2rms_RMS",""));
    editPk.setText(prefs.getString("peak2rms_pk","1"));
    editPk2pk.setText(prefs.getString("peak2rms_pk2pk",""));
    editAverage.setText(prefs.getString("peak2rms_average",""));
    editCf.setText(prefs.getString("peak2rms_CF",""));
    // Spinner positions are stored as indices, so reordering R.array.waveforms or unit_time
    // changes what a saved index selects.
    spinnerWaveform.setSelection(prefs.getInt("peak2rms_spinner_waveform",1));
    spinnerT.setSelection(prefs.getInt("peak2rms_spinner_T", 3));
    spinnerSmallT.setSelection(prefs.getInt("peak2rms_spinner_t", 3));
    spinnerTr.setSelection(prefs.getInt("peak2rms_spinner_tr", 3));
    // The radio buttons are read with the "peak2rms_radio_*" keys that onPause and Save Default
    // write.
    radioPk2pk.setChecked(prefs.getBoolean("peak2rms_radio_pk2pk", false));
    // With these fallbacks the peak field is the input on a first launch.
    radioPk.setChecked(prefs.getBoolean("peak2rms_radio_pk", true));
    radioAverage.setChecked(prefs.getBoolean("peak2rms_radio_average", false));
    radioRms.setChecked((prefs.getBoolean("peak2rms_radio_rms", false)));
        
      
    //check which radio button is checked (initially)
    if (radioPk2pk.isChecked()){
      // The same coloring as above, now for the restored radio state; the blocks run in order, so
      // if more than one button reads as checked, the last matching block decides the hints.
      editPk2pk.setHint("Input");
      editPk.setHint("");
      editRms.setHint("");
      editAverage.setHint("");
      labelPk2pk.setTextColor(Color.BLUE);
      labelPk.setTextColor(Color.BLACK);
      labelRms.setTextColor(Color.BLACK);
      labelAverage.setTextColor(Color.BLACK);
    }
 
       
    if (radioPk.isChecked()){
      editPk2pk.setHint("");
      editPk.setHint("Input");
      editRms.setHint("");
      editAverage.setHint("");
      labelPk2pk.setTextColor(Color.BLACK);
      labelPk.setTextColor(Color.BLUE);
      labelRms.setTextColor(Color.BLACK);
      labelAverage.setTextColor(Color.BLACK);
    }
    
    if (radioRms.isChecked()){
      editPk2pk.setHint("");
      editPk.setHint("");
      editRms.setHint("Input");
      editAverage.setHint("");
      labelPk2pk.setTextColor(Color.BLACK);
      labelPk.setTextColor(Color.BLACK);
      labelRms.setTextColor(Color.BLUE);
      labelAverage.setTextColor(Color.BLACK);
    }
    
    if (radioAverage.isChecked()){
      editPk2pk.setHint("");
      editPk.setHint("");
      editRms.setHint("");
      editAverage.setHint("Input");
      labelPk2pk.setTextColor(Color.BLACK);
      labelPk.setTextColor(Color.BLACK);
      labelRms.setTextColor(Color.BLACK);
      labelAverage.setTextColor(Color.BLUE);
    }
    

  }  
  
  
 


  
  /**
   * Inflates clear_help_default_menu; returning true makes the menu show.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    
  super.onCreateOptionsMenu(menu);
  MenuInflater inflater=getMenuInflater();
  inflater.inflate(R.menu.clear_help_default_menu,menu);
  
  return true;
  }    



/**
 * Handles the home, help, Save Default and Reset Default items and returns true for them; any
 * other id goes to the superclass.
 */
@Override
  public boolean onOptionsItemSelected(MenuItem item) {
     switch (item.getItemId()){
        //action bar home button
      case android.R.id.home:
          finish();   // Closes the current activity
          break;
        //help button    
        case R.id.help:
          startActivity(new Intent(this,peak2rms_help.class));    
          break;
          
          case R.id.Save_Default:
          /*Save the default texts to the file*/
          SharedPreferences prefs=this.getSharedPreferences(defaultFileName,MODE_PRIVATE);
          // Writes to defaultFileName rather than prefFileName, so these defaults are not
          // overwritten by the automatic saves in onPause; the crest factor is not stored.
          SharedPreferences.Editor editor=prefs.edit();
          editor.putString("peak2rms_T", editT.getText().toString());
          editor.putString("peak2rms_t", editSmallT.getText().toString());
          editor.putString("peak2rms_tr", editTr.getText().toString());
          editor.putString("peak2rms_RMS", editRms.getText().toString());
          editor.putString("peak2rms_pk", editPk.getText().toString());
          editor.putString("peak2rms_pk2pk", editPk2pk.getText().toString());
          editor.putString("peak2rms_average", editAverage.getText().toString());
          editor.putInt("peak2rms_spinner_waveform",spinnerWaveform.getSelectedItemPosition());
          editor.putInt("peak2rms_spinner_T",spinnerT.getSelectedItemPosition());
          editor.putInt("peak2rms_spinner_t",spinnerSmallT.getSelectedItemPosition());
          editor.putInt("peak2rms_spinner_tr",spinnerTr.getSelectedItemPosition());
          editor.putBoolean("peak2rms_radio_pk2pk", radioPk2pk.isChecked());
          editor.putBoolean("peak2rms_radio_pk", radioPk.isChecked());
          editor.putBoolean("peak2rms_radio_average", radioAverage.isChecked());
          editor.putBoolean("peak2rms_radio_rms", radioRms.isChecked());
          // commit() writes synchronously, so a Reset Default right afterwards reads these values.
          editor.commit();
        break;
        
        case R.id.Reset_Default:
          /*Reset to the default texts saved to the file */
          resetFlag=1;
          // resetFlag is raised before the waveform spinner is moved below, so it is already 1
          // when the selection changes; calculateAlternate() lowers it again.
          SharedPreferences prefs2=this.getSharedPreferences(defaultFileName,MODE_PRIVATE);

          
          // Uses the same fallbacks as onCreate, so resetting with no saved defaults gives T 1, t
          // 0.5, tr 0.05 and peak 1.
          editT.setText(prefs2.getString("peak2rms_T","1"));
          editSmallT.setText(prefs2.getString("peak2rms_t","0.5"));
          editTr.setText(prefs2.getString("peak2rms_tr", "0.05"));
          editRms.setText(prefs2.getString("peak2rms_RMS",""));
          editPk.setText(prefs2.getString("peak2rms_pk","1"));
          editPk2pk.setText(prefs2.getString("peak2rms_pk2pk",""));
          editAverage.setText(prefs2.getString("peak2rms_average",""));
          // CF is blanked because Save Default never stores it.
          editCf.setText("");
          spinnerWaveform.setSelection(prefs2.getInt("peak2rms_spinner_waveform",1));
          spinnerT.setSelection(prefs2.getInt("peak2rms_spinner_T", 3));
          spinnerSmallT.setSelection(prefs2.getInt("peak2rms_spinner_t", 3));
          spinnerTr.setSelection(prefs2.getInt("peak2rms_spinner_tr", 3));
          radioPk2pk.setChecked(prefs2.getBoolean("peak2rms_radio_pk2pk", false));
          radioPk.setChecked(prefs2.getBoolean("peak2rms_radio_pk", true));
          radioAverage.setChecked(prefs2.getBoolean("peak2rms_radio_average", false));
          radioRms.setChecked((prefs2.getBoolean("peak2rms_radio_rms", false)));
     
          //check which radio button is checked
          if (radioPk2pk.isChecked()){
              
            //clear the output fields
            editRms.setText("");
            // The blanking runs after all restores, so only the checked input keeps its restored
            // text; with pk2pk checked, for example, RMS, average and peak lose the values just
            // read.
            editAverage.setText("");
            editPk.setText("");
            
            editPk2pk.setHint("Input");
            editPk.setHint("");
            editRms.setHint("");
            editAverage.setHint("");
            labelPk2pk.setTextColor(Color.BLUE);
            labelPk.setTextColor(Color.BLACK);
            labelRms.setTextColor(Color.BLACK);
            labelAverage.setTextColor(Color.BLACK);
          }
       
          if (radioPk.isChecked()){
              
            //clear the output fields
            editPk2pk.setText("");
            editRms.setText("");
            editAverage.setText("");
            
            editPk2pk.setHint("");
            editPk.setHint("Input");
            editRms.setHint("");
            editAverage.setHint("");
            labelPk2pk.setTextColor(Color.BLACK);
            labelPk.setTextColor(Color.BLUE);
            labelRms.setTextColor(Color.BLACK);
            labelAverage.setTextColor(Color.BLACK);
          }
          
          if (radioRms.isChecked()){
              
            //clear the output fields
            editPk.setText("");
            editPk2pk.setText("");
            editAverage.setText("");
            
            editPk2pk.setHint("");
            editPk.setHint("");
            editRms.setHint("Input");
            editAverage.setHint("");
            labelPk2pk.setTextColor(Color.BLACK);
            labelPk.setTextColor(Color.BLACK);
            labelRms.setTextColor(Color.BLUE);
            labelAverage.setTextColor(Color.BLACK);
          }
          
          if (radioAverage.isChecked()){
              
            //clear the output fields
            editPk.setText("");
            editPk2pk.setText("");
            editRms.setText("");
            
            editPk2pk.setHint("");
            editPk.setHint("");
            editRms.setHint("");
            editAverage.setHint("Input");
            labelPk2pk.setTextColor(Color.BLACK);
            labelPk.setTextColor(Color.BLACK);
            labelRms.setTextColor(Color.BLACK);
            labelAverage.setTextColor(Color.BLUE);
          }
          
          
          break;
          
        default :
          // For unknown item ids the superclass decides both the handling and the return value.
          return super.onOptionsItemSelected(item);
    } 
  return true;
  
  }
  
  

  /**
   * Runs each time the screen leaves the foreground and stores every field (CF included), the
   * spinner positions and the radio states in prefFileName under the same keys onCreate reads
   * back.
   */
  @Override
  protected void onPause() {
    super.onPause();
    SharedPreferences prefs=getSharedPreferences(prefFileName,MODE_PRIVATE);
    SharedPreferences.Editor editor=prefs.edit();
    editor.putString("peak2rms_T", editT.getText().toString());
    editor.putString("peak2rms_t", editSmallT.getText().toString());
    editor.putString("peak2rms_tr", editTr.getText().toString());
    editor.putString("peak2rms_RMS", editRms.getText().toString());
    editor.putString("peak2rms_pk", editPk.getText().toString());
    editor.putString("peak2rms_pk2pk", editPk2pk.getText().toString());
    editor.putString("peak2rms_average", editAverage.getText().toString());
    editor.putString("peak2rms_CF", editCf.getText().toString());
    editor.putInt("peak2rms_spinner_waveform",spinnerWaveform.getSelectedItemPosition());
    editor.putInt("peak2rms_spinner_T",spinnerT.getSelectedItemPosition());
    editor.putInt("peak2rms_spinner_t",spinnerSmallT.getSelectedItemPosition());
    editor.putInt("peak2rms_spinner_tr",spinnerTr.getSelectedItemPosition());
    editor.putBoolean("peak2rms_radio_pk2pk", radioPk2pk.isChecked());
    editor.putBoolean("peak2rms_radio_pk", radioPk.isChecked());
    editor.putBoolean("peak2rms_radio_average", radioAverage.isChecked());
    editor.putBoolean("peak2rms_radio_rms", radioRms.isChecked());
    // commit() writes synchronously and returns only after the write has finished.
    editor.commit();
  }
}
