/*
 * Mutable holder of one attenuator's levels, dB attenuation, and series and shunt resistances.
 */
package mwave.mwcalculator_pro;

public final class AttenuatorValues {
	
	public double inputValue;
	public double outputValue;
	public double attenuationDb;
	public double seriesResistance;
	public double shuntResistance;
	
	public AttenuatorValues()
	{
		
	}

}
