/*
 * The caller sets the five inputs, calls computeLosses, then reads the five results. Skin depth is
 * sqrt(1/(π f μ0 μr σ)) and DC resistance per length is 1/(σ·πd²/4). AC resistance uses a surface
 * ring of area δ·π·d.
 */
package mwave.mwcalculator_pro;

public final class WaveguideLossModel {

	public double frequency;
	public double conductivity;
	public double relativePermeability;
	public double viaDiameter;
	public double characteristicImpedance;
	
	public double dcResistance;
	public double acResistance;
	public double dcAttenuation;
	public double acAttenuation;
	public double skinDepth;
	
    private double pi = Math.PI;
    private double mu0 = 4.0*pi*1.0E-7;
    private double crossSectionArea;
    private double effectiveArea;

    final void computeLosses() {
        // A frequency or conductivity of zero makes this a division by zero, giving an infinite
        // skin depth.
        this.skinDepth = Math.sqrt(1.0/(pi*this.frequency*mu0*relativePermeability*this.conductivity));
        this.crossSectionArea = pi*this.viaDiameter*this.viaDiameter/4.0;
        this.dcResistance = 1.0/(this.crossSectionArea*this.conductivity);
        this.effectiveArea = this.skinDepth*pi*this.viaDiameter;
        // The ring is capped at the full cross-section once δ exceeds d/4. For example, d = 1 and
        // δ = 0.5 give a ring of π·0.5 against an area of π·0.25, so Rac equals Rdc.
        if (this.effectiveArea > this.crossSectionArea) {this.effectiveArea = this.crossSectionArea;}
        this.acResistance = 1.0/(this.effectiveArea*this.conductivity);
        
        // A Z0 of zero or less gives zero attenuation instead of a division by zero.
        if(this.characteristicImpedance > 0.0) {// Power Attenuation Dc
            this.dcAttenuation = this.dcResistance*8.68589/(2*this.characteristicImpedance);	//Losses
        
            // Power Attenuation Ac
            this.acAttenuation = this.acResistance*8.68589/(2*this.characteristicImpedance);	//Losses dB/m
        }else{
        	this.dcAttenuation = 0.0;
        	this.acAttenuation = 0.0;
        }
    }
}
