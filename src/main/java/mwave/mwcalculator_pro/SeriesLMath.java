/*
 * Solves a series pair at one frequency from any one of electrical length, inductance or
 * capacitance. The reactance is the length times π/2, and the other element satisfies ω²LC = 1.
 */
package mwave.mwcalculator_pro;

public final class SeriesLMath {
public	double frequency;
public double electricalLength;
public double inductance;
public double capacitance;

private double angularFrequency;
private double pi = Math.PI;
private double reactance;


final void solveFromLength(){
	
	angularFrequency = 2*pi*frequency;
	
	// Example: length 1 at 1e9 gives reactance 1.5708 and inductance 2.5e-10.
	reactance = (electricalLength*pi)/2;
	
	inductance = reactance/angularFrequency;
	
	capacitance = 1/(inductance*angularFrequency*angularFrequency);
	
	}

final void solveFromInductance(){
	
	
	angularFrequency = 2*pi*frequency;
	
	reactance = angularFrequency * inductance;
	
	electricalLength = (2*reactance)/pi;
	
	capacitance = 1/(inductance*angularFrequency*angularFrequency);
	
	}

final void solveFromCapacitance(){
	
	
	angularFrequency = 2*pi*frequency;
	
	reactance = 1/(angularFrequency * capacitance);
	
	electricalLength = (2*reactance)/pi;
	
	inductance = 1/(capacitance*angularFrequency*angularFrequency);
	
	}
}
