/*
 * Handles the Calculate button of inductor_toroid_calc. Each click first maps the selected entries
 * of four unit spinners to scale factors stored on the screen (factorB, factorC, factorD,
 * factorE). It then runs the branch picked by radioInductorL or radioInductorN together with the
 * screen's roundShape flag. A branch checks that its fields are non-empty, parses them into a
 * fresh CoilInductanceModel scaled by those factors, calls one compute method and writes the
 * results back divided by the matching output factor. Empty or unparsable input ends in a centred
 * toast showing fillInText.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

final class InductorToroidCalculateClickListener implements View.OnClickListener {
  /**
   * This is the screen whose fields, spinners, radio buttons and factor fields this listener reads
   * and writes; the factors live there, so they keep their last values between clicks.
   */
  final inductor_toroid_calc owner;
  InputMethodManager inputManager;

  InductorToroidCalculateClickListener(inductor_toroid_calc calc)
  {
    this.owner = calc;
    // The service is looked up once at construction and reused by every click to close the soft
    // keyboard.
    this.inputManager = (InputMethodManager)this.owner.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  @Override
  public final void onClick(View view)
  {
    // The plain format keeps up to four fraction digits, so 12.345678 shows as 12.3457; the
    // scientific format keeps three, so 2500 shows as 2.5E3.
    DecimalFormat decimalFormat = new DecimalFormat("#.####");
    DecimalFormat scientificFormat = new DecimalFormat("#.###E0");
    // A new model is made on each click, so no value from an earlier calculation carries into this
    // one.
    CoilInductanceModel coil = new CoilInductanceModel();
    // The keyboard is closed before any output is written, using inductanceInput's window token.
    this.inputManager.hideSoftInputFromWindow(this.owner.inductanceInput.getWindowToken(), 0);
    // The toast is made once and reused by each error path; every show below is preceded by
    // setText, so its first text never appears.
    Toast toast = Toast.makeText(this.owner, "Hello", Toast.LENGTH_LONG);
    toast.setGravity(Gravity.CENTER, 0, 0);
    // unit_ind and unit_ind_d are parallel arrays: the index of the spinner's selected name picks
    // the factor string, which is parsed to a double. If no name matches, factorB keeps its
    // previous value. If a factor string were "0.001", an input of 5 would become 0.005 in base
    // units.
    String[] inductanceUnits = this.owner.getResources().getStringArray(R.array.unit_ind);
    String[] inductanceFactors = this.owner.getResources().getStringArray(R.array.unit_ind_d);
    for (int i = 0; i < inductanceUnits.length; i++) {
      if (this.owner.inductanceUnitSpinner.getSelectedItem().equals(inductanceUnits[i])) {
        this.owner.factorB = Double.parseDouble(inductanceFactors[i]);
      }
    }
    // The wire diameter unit uses the same lookup, from the unit and unit_d arrays into factorD.
    String[] lengthUnits = this.owner.getResources().getStringArray(R.array.unit);
    String[] lengthFactors = this.owner.getResources().getStringArray(R.array.unit_d);
    for (int i = 0; i < lengthUnits.length; i++) {
      if (this.owner.wireDiameterUnitSpinner.getSelectedItem().equals(lengthUnits[i])) {
        this.owner.factorD = Double.parseDouble(lengthFactors[i]);
      }
    }
    // One unit_m2 array pair serves two spinners: the wire length unit sets factorE, used only to
    // convert wireLength for display, and the inner diameter unit sets factorC, which scales both
    // diameters and the height.
    String[] dimensionUnits = this.owner.getResources().getStringArray(R.array.unit_m2);
    String[] dimensionFactors = this.owner.getResources().getStringArray(R.array.unit_m2_d);
    for (int i = 0; i < dimensionUnits.length; i++) {
      if (this.owner.wireLengthUnitSpinner.getSelectedItem().equals(dimensionUnits[i])) {
        this.owner.factorE = Double.parseDouble(dimensionFactors[i]);
      }
      if (this.owner.innerDiameterUnitSpinner.getSelectedItem().equals(dimensionUnits[i]))
      {
        this.owner.factorC = Double.parseDouble(dimensionFactors[i]);
        // Both labels show the unit name chosen on innerDiameterUnitSpinner; this happens before
        // any input is checked, so the labels change even when the calculation then fails.
        owner.labelD2.setText(dimensionUnits[i]);
        owner.labelHMark.setText(dimensionUnits[i]);
      }
    }

    // In non-round L mode, the dimensions, permeability and turns give the inductance; all six
    // fields tested below must be non-empty, otherwise fillInText is shown.
    if ((this.owner.radioInductorL.isChecked()) && (!this.owner.roundShape)) {
      if ((this.owner.outerDiameterInput.getText().length() != 0) && (!this.owner.outerDiameterInput.getText().equals(" ")) && (this.owner.innerDiameterInput.getText().length() != 0) && (!this.owner.innerDiameterInput.getText().equals(" ")) && (this.owner.wireDiameterInput.getText().length() != 0) && (!this.owner.wireDiameterInput.getText().equals(" ")) && (this.owner.permeabilityInput.getText().length() != 0) && (!this.owner.permeabilityInput.getText().equals(" ")) && (this.owner.heightInput.getText().length() != 0) && (!this.owner.heightInput.getText().equals(" ")) && (this.owner.turnsInput.getText().length() != 0) && (!this.owner.turnsInput.getText().equals(" ")))
      {
        try {
          // coil.outerDiameter is read from innerDiameterInput and coil.innerDiameter from
          // outerDiameterInput, both scaled by factorC; the comparison below works on these model
          // fields.
          coil.outerDiameter = Double.valueOf(this.owner.innerDiameterInput.getText().toString()).doubleValue() * this.owner.factorC;
          coil.innerDiameter = Double.valueOf(this.owner.outerDiameterInput.getText().toString()).doubleValue() * this.owner.factorC;
          coil.wireDiameter = Double.valueOf(this.owner.wireDiameterInput.getText().toString()).doubleValue() * this.owner.factorD;
          // The height goes into formDiameter with the same factorC scale; permeability and turns
          // below are taken without any unit factor.
          coil.formDiameter = Double.valueOf(this.owner.heightInput.getText().toString()).doubleValue() * this.owner.factorC;
          coil.relativePermeability = Double.valueOf(this.owner.permeabilityInput.getText().toString()).doubleValue();
          coil.turns = Double.valueOf(this.owner.turnsInput.getText().toString()).doubleValue();
        } catch (NumberFormatException e) {
          toast.setText(this.owner.fillInText);
          toast.show();
          // Any unparsable field ends the click here, before any output field is written.
          return;
        }
        // The value typed in innerDiameterInput must exceed the one in outerDiameterInput; equal
        // values also fail, and then only the toast is shown.
        if (coil.outerDiameter > coil.innerDiameter) {
          if (this.owner.roundShape)
            coil.computeSolenoidInductance();
          else {
            // The model fields read next, wiresPerLayer, inductance and wireLength, are taken as
            // this call's results.
            coil.computeToroidInductance();
          }
          // Values strictly between 0.001 and 1000, or exactly 0, use the plain format, and all
          // others use the scientific one, so 0.0005 shows as 5E-4 and a negative value such as -5
          // as -5E0. The comma replacement keeps a point as the decimal separator in locales that
          // format with a comma.
          if (((coil.wiresPerLayer < 1000.0D) && (coil.wiresPerLayer > 0.001D)) || (coil.wiresPerLayer == 0.0D))
            this.owner.maxTurnsInput.setText(decimalFormat.format(coil.wiresPerLayer).replace(",", "."));
          else {
            this.owner.maxTurnsInput.setText(scientificFormat.format(coil.wiresPerLayer).replace(",", "."));
          }
          // The inductance is divided by factorB to show it in the unit selected on the inductance
          // spinner; the range test applies to the converted value.
          if (((coil.inductance / this.owner.factorB < 1000.0D) && (coil.inductance / this.owner.factorB > 0.001D)) || (coil.inductance / this.owner.factorB == 0.0D))
            this.owner.inductanceInput.setText(decimalFormat.format(coil.inductance / this.owner.factorB).replace(",", "."));
          else {
            this.owner.inductanceInput.setText(scientificFormat.format(coil.inductance / this.owner.factorB).replace(",", "."));
          }
          // The wire length is shown in the wire length spinner's unit through factorE.
          if (((coil.wireLength / this.owner.factorE < 1000.0D) && (coil.wireLength / this.owner.factorE > 0.001D)) || (coil.wireLength / this.owner.factorE == 0.0D))
            this.owner.wireLengthInput.setText(decimalFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
          else {
            this.owner.wireLengthInput.setText(scientificFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
          }
        }
        else {
          toast.setText("The value of D1 must be greather than D2");
          toast.show();
        }
      } else { toast.setText(this.owner.fillInText);
        toast.show();
      }
    }

    // In non-round N mode, the inductance and dimensions give the number of turns; turnsInput is
    // not required here because it receives the result.
    if ((this.owner.radioInductorN.isChecked()) && (!this.owner.roundShape)) {
      if ((this.owner.inductanceInput.getText().length() != 0) && (!this.owner.inductanceInput.getText().equals(" ")) && (this.owner.outerDiameterInput.getText().length() != 0) && (!this.owner.outerDiameterInput.getText().equals(" ")) && (this.owner.innerDiameterInput.getText().length() != 0) && (!this.owner.innerDiameterInput.getText().equals(" ")) && (this.owner.wireDiameterInput.getText().length() != 0) && (!this.owner.wireDiameterInput.getText().equals(" ")) && (this.owner.permeabilityInput.getText().length() != 0) && (!this.owner.permeabilityInput.getText().equals(" ")) && (this.owner.heightInput.getText().length() != 0) && (!this.owner.heightInput.getText().equals(" ")))
      {
        try {
          // The inductance is scaled by factorB into base units; the diameters below are read
          // crosswise, as in the L branch.
          coil.inductance = (new Double(this.owner.inductanceInput.getText().toString()).doubleValue() * this.owner.factorB);
          coil.wireDiameter = (new Double(this.owner.wireDiameterInput.getText().toString()).doubleValue() * this.owner.factorD);
          coil.outerDiameter = (new Double(this.owner.innerDiameterInput.getText().toString()).doubleValue() * this.owner.factorC);
          coil.innerDiameter = (new Double(this.owner.outerDiameterInput.getText().toString()).doubleValue() * this.owner.factorC);
          coil.formDiameter = (new Double(this.owner.heightInput.getText().toString()).doubleValue() * this.owner.factorC);


          coil.relativePermeability = new Double(this.owner.permeabilityInput.getText().toString()).doubleValue();
        } catch (NumberFormatException e) {
          toast.setText(this.owner.fillInText);
          toast.show();
          return;
        }
        if (coil.outerDiameter > coil.innerDiameter) {
          if (this.owner.roundShape)
            coil.computeSolenoidTurns();
          else {
            // The model fields read next are wiresPerLayer, turns and wireLength.
            coil.computeToroidTurns();
          }
          if (((coil.wiresPerLayer < 1000.0D) && (coil.wiresPerLayer > 0.001D)) || (coil.wiresPerLayer == 0.0D))
            this.owner.maxTurnsInput.setText(decimalFormat.format(coil.wiresPerLayer).replace(",", "."));
          else {
            this.owner.maxTurnsInput.setText(scientificFormat.format(coil.wiresPerLayer).replace(",", "."));
          }
          // Turns is a plain count, so it is formatted without any unit factor.
          if (((coil.turns < 1000.0D) && (coil.turns > 0.001D)) || (coil.turns == 0.0D))
            this.owner.turnsInput.setText(decimalFormat.format(coil.turns).replace(",", "."));
          else {
            this.owner.turnsInput.setText(scientificFormat.format(coil.turns).replace(",", "."));
          }
          if (((coil.wireLength / this.owner.factorE < 1000.0D) && (coil.wireLength / this.owner.factorE > 0.001D)) || (coil.wireLength / this.owner.factorE == 0.0D))
            this.owner.wireLengthInput.setText(decimalFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
          else {
            this.owner.wireLengthInput.setText(scientificFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
          }
        }
        else {
          toast.setText("The value of D1 must be greather than D2");
          toast.show();
        }
      } else { toast.setText(this.owner.fillInText);
        toast.show();
      }
    }

    // Round L mode needs no outerDiameterInput: only one diameter is read, there is no D1 > D2
    // check, and coil.innerDiameter is not set.
    if ((this.owner.radioInductorL.isChecked()) && (this.owner.roundShape)) {
      if ((this.owner.innerDiameterInput.getText().length() != 0) && (!this.owner.innerDiameterInput.getText().equals(" ")) && (this.owner.wireDiameterInput.getText().length() != 0) && (!this.owner.wireDiameterInput.getText().equals(" ")) && (this.owner.permeabilityInput.getText().length() != 0) && (!this.owner.permeabilityInput.getText().equals(" ")) && (this.owner.heightInput.getText().length() != 0) && (!this.owner.heightInput.getText().equals(" ")) && (this.owner.turnsInput.getText().length() != 0) && (!this.owner.turnsInput.getText().equals(" ")))
      {
        try {
          coil.outerDiameter = (Double.valueOf(this.owner.innerDiameterInput.getText().toString()).doubleValue() * this.owner.factorC);
          coil.wireDiameter = (Double.valueOf(this.owner.wireDiameterInput.getText().toString()).doubleValue() * this.owner.factorD);
          coil.formDiameter = (Double.valueOf(this.owner.heightInput.getText().toString()).doubleValue() * this.owner.factorC);
          coil.relativePermeability = Double.valueOf(this.owner.permeabilityInput.getText().toString()).doubleValue();
          coil.turns = Double.valueOf(this.owner.turnsInput.getText().toString()).doubleValue();
        } catch (NumberFormatException e) {
          toast.setText(this.owner.fillInText);
          toast.show();
          return;
        }
        // roundShape is true here, so the solenoid formula is called directly.
        coil.computeSolenoidInductance();
        if (((coil.wiresPerLayer < 1000.0D) && (coil.wiresPerLayer > 0.001D)) || (coil.wiresPerLayer == 0.0D))
          this.owner.maxTurnsInput.setText(decimalFormat.format(coil.wiresPerLayer).replace(",", "."));
        else {
          this.owner.maxTurnsInput.setText(scientificFormat.format(coil.wiresPerLayer).replace(",", "."));
        }
        if (((coil.inductance / this.owner.factorB < 1000.0D) && (coil.inductance / this.owner.factorB > 0.001D)) || (coil.inductance / this.owner.factorB == 0.0D))
          this.owner.inductanceInput.setText(decimalFormat.format(coil.inductance / this.owner.factorB).replace(",", "."));
        else {
          this.owner.inductanceInput.setText(scientificFormat.format(coil.inductance / this.owner.factorB).replace(",", "."));
        }

        if (((coil.wireLength / this.owner.factorE < 1000.0D) && (coil.wireLength / this.owner.factorE > 0.001D)) || (coil.wireLength / this.owner.factorE == 0.0D))
          this.owner.wireLengthInput.setText(decimalFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
        else
          this.owner.wireLengthInput.setText(scientificFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
      }
      else {
        toast.setText(this.owner.fillInText);
        toast.show();
      }
    }

    // In round N mode, the inductance, one diameter, wire diameter, permeability and height give
    // the turns written into turnsInput.
    if ((this.owner.radioInductorN.isChecked()) && (this.owner.roundShape)) {
      if ((this.owner.inductanceInput.getText().length() != 0) && (!this.owner.inductanceInput.getText().equals(" ")) && (this.owner.innerDiameterInput.getText().length() != 0) && (!this.owner.innerDiameterInput.getText().equals(" ")) && (this.owner.wireDiameterInput.getText().length() != 0) && (!this.owner.wireDiameterInput.getText().equals(" ")) && (this.owner.permeabilityInput.getText().length() != 0) && (!this.owner.permeabilityInput.getText().equals(" ")) && (this.owner.heightInput.getText().length() != 0) && (!this.owner.heightInput.getText().equals(" ")))
      {
        try {
          coil.inductance = (new Double(this.owner.inductanceInput.getText().toString()).doubleValue() * this.owner.factorB);
          coil.wireDiameter = (new Double(this.owner.wireDiameterInput.getText().toString()).doubleValue() * this.owner.factorD);
          coil.outerDiameter = (new Double(this.owner.innerDiameterInput.getText().toString()).doubleValue() * this.owner.factorC);
          coil.formDiameter = (new Double(this.owner.heightInput.getText().toString()).doubleValue() * this.owner.factorC);
          coil.relativePermeability = new Double(this.owner.permeabilityInput.getText().toString()).doubleValue();
        } catch (NumberFormatException e) {
          toast.setText(this.owner.fillInText);
          toast.show();
          return;
        }
        // The results read next, wiresPerLayer, turns and wireLength, use the same range rule as
        // the other branches.
        coil.computeSolenoidTurns();
        if (((coil.wiresPerLayer < 1000.0D) && (coil.wiresPerLayer > 0.001D)) || (coil.wiresPerLayer == 0.0D))
          this.owner.maxTurnsInput.setText(decimalFormat.format(coil.wiresPerLayer).replace(",", "."));
        else {
          this.owner.maxTurnsInput.setText(scientificFormat.format(coil.wiresPerLayer).replace(",", "."));
        }
        if (((coil.turns < 1000.0D) && (coil.turns > 0.001D)) || (coil.turns == 0.0D))
          this.owner.turnsInput.setText(decimalFormat.format(coil.turns).replace(",", "."));
        else {
          this.owner.turnsInput.setText(scientificFormat.format(coil.turns).replace(",", "."));
        }
        if (((coil.wireLength / this.owner.factorE < 1000.0D) && (coil.wireLength / this.owner.factorE > 0.001D)) || (coil.wireLength / this.owner.factorE == 0.0D))
          this.owner.wireLengthInput.setText(decimalFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
        else
          this.owner.wireLengthInput.setText(scientificFormat.format(coil.wireLength / this.owner.factorE).replace(",", "."));
      }
      else {
        toast.setText(this.owner.fillInText);
        toast.show();
      }
    }
  }
}
