/*
 * Holds the inputs and intermediate values for a via thermal calculation. computeResistance
 * derives radii and areas, then combines a via resistance with the parallel pair of spreading and
 * sheet resistances into attenuation. The fixed 1e10 value stands for an open path, and any total
 * at or above it is reported as positive infinity. Callers set the public fields, call
 * computeResistance, and read attenuation, padArea and crossSectionArea.
 */
package mwave.mwcalculator_pro;

public final class ThermalViaModel
{
  public double diameter;
  public double length;
  public double power;
  public double wallThickness;
  public double thickness;
  public double conductivity;
  public double attenuation;

  private double thermalConductivity = 400.0D;
  private double infinity = 1.0E+010D;

  private double innerRadius;
  private double outerRadius;
  private double effectiveThickness;
  private double viaResistance;
  private double spreadingResistance;
  private double sheetResistance;
  private double annulusArea;
  private double remainingArea;
  
  public double padArea;
  public double crossSectionArea;

  final boolean computeResistance()
  {
    this.outerRadius = (this.diameter / 2.0D);
    this.effectiveThickness = this.thickness;
    this.innerRadius = (this.outerRadius - this.wallThickness);
    // A wall thicker than the radius makes a solid via, with inner radius 0.
    if (this.innerRadius < 0.0D)
      this.innerRadius = 0.0D;
    
    this.spreadingResistance = this.infinity;
    this.sheetResistance = this.infinity;
    
    // pad area
    this.padArea = (this.length * Math.PI * (this.outerRadius * this.outerRadius));
    // annulus cylinder area
    this.annulusArea = (this.length * Math.PI * (this.outerRadius * this.outerRadius - this.innerRadius * this.innerRadius));

    // A positive crossSectionArea takes priority over the annulus for the via term.
    if (this.crossSectionArea > 0.0D)
    {
      this.viaResistance = (2.0D * this.power / (this.thermalConductivity * this.crossSectionArea));
      // subtract the pad area
      this.remainingArea = (this.crossSectionArea - this.padArea);
      // Returns false before attenuation is updated, while radii, areas and viaResistance already
      // hold new values.
      if (this.remainingArea < 0) //pad area is too big
      {
          return false;
      }
      if (this.conductivity > 0.0D)
        this.sheetResistance = (this.effectiveThickness / (this.conductivity * this.remainingArea));
    }
    else if (this.annulusArea > 0.0D)
    {
      this.viaResistance = (2.0D * this.power / (this.thermalConductivity * this.annulusArea));
    }
    else {
      this.viaResistance = this.infinity;
    }

    if (this.length != 0.0D)
    {
      if (this.annulusArea > 0.0D)
        this.spreadingResistance = (this.effectiveThickness / (this.thermalConductivity * this.annulusArea));
      else {
        this.spreadingResistance = this.infinity;
      }
      // Series via term plus spreading and sheet in parallel. Example: via 1, spreading 2, sheet 2
      // gives 1 + 4/4 = 2.
      this.attenuation = (this.viaResistance + this.spreadingResistance * this.sheetResistance / (this.spreadingResistance + this.sheetResistance));
    }
    else
    {
      this.attenuation = this.sheetResistance;
    }
    if (this.attenuation >= this.infinity)
      this.attenuation = (1.0D / 0.0D);
    return true; //success
  }
}
