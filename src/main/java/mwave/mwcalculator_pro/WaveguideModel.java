/*
 * Stores inputs and results as public fields: callers set frequency, width, length,
 * relativePermittivity, relativePermeability, resistivity, conductivity and lossTangent, call
 * calculate(), then read the outputs. The constructor fixes the free-space constants and derives
 * lightSpeed from them. Each call to calculate() recomputes the outputs from the current fields.
 * Where a formula would need the square root of a negative number, the result is set to -1 as a
 * marker.
 */
package mwave.mwcalculator_pro;

public final class WaveguideModel
{

public WaveguideModel()
{

permeabilityFactor = 1.0D;
pi = Math.PI;
permeabilityOfFreeSpace = 4D * pi * 0.0000001D;
permittivityOfFreeSpace = 8.85418782E-12D;
// 1/sqrt(4π×10⁻⁷ × 8.854×10⁻¹²) comes to about 2.998×10⁸.
lightSpeed = 1.0D / Math.sqrt(permeabilityOfFreeSpace * permittivityOfFreeSpace);


}

final void calculate()
{

// With relativePermittivity and permeabilityFactor both 1, wavelength equals lightSpeed; a
// relativePermittivity of 0 divides by zero and gives Infinity.
wavelength = lightSpeed / Math.sqrt(relativePermittivity * permeabilityFactor);
wavelengthToWidth = wavelength / width;
intrinsicImpedance = Math.sqrt(permeabilityOfFreeSpace / (permittivityOfFreeSpace * relativePermittivity));
phaseConstant = Math.sqrt(1.0 / (
                                 (((pi * width) * permeabilityOfFreeSpace) * relativePermeability) * resistivity));
angularFrequency = frequency * 2D;
cutoffWavelength = wavelength / angularFrequency;
lowerWavelengthLimit = 1.8899999999999999D * cutoffWavelength;
upperWavelengthLimit = 1.25D * cutoffWavelength;
double d = cutoffWavelength / width * (cutoffWavelength / width);
// The condition is strict, so a squared ratio of exactly 1 also yields -1.
if ((cutoffWavelength / width) * (cutoffWavelength / width) < 1.0D)
	characteristicImpedance = intrinsicImpedance / Math.sqrt(1.0D - (((cutoffWavelength / width) * (cutoffWavelength / width))));
else
	characteristicImpedance = -1D;
// When this test fails, waveImpedance is not assigned and keeps its previous value, which is 0 on
// a new object.
if (wavelengthToWidth < angularFrequency)
{
	guideFrequency = wavelengthToWidth / Math.sqrt(1.0D - (wavelengthToWidth / angularFrequency) * (wavelengthToWidth / angularFrequency));
	waveImpedance = Math.sqrt(1.0D - d) * (2D * pi * width) / wavelength;
} else
{
	guideFrequency = -1D;
}
scaledWavelength = wavelength / angularFrequency;
// This test includes 1, where guideWavelength becomes 0 and phaseVelocity becomes infinite through
// division by zero.
if ((cutoffWavelength / width) * (cutoffWavelength / width) <= 1.0D)
{
	guideWavelength = wavelength * Math.sqrt(1.0D - ((cutoffWavelength / width) * (cutoffWavelength / width)));
	phaseVelocity = wavelength / Math.sqrt(1.0D - ((cutoffWavelength / width) * (cutoffWavelength / width)));
	electricalLength = length / guideWavelength;
} else
{
	guideWavelength = -1D;
	phaseVelocity = -1D;
	electricalLength = -1D;
}
// A resistivity of 9×10¹¹ or more sets conductorLossFactor to 0, which removes the first term of
// the second attenuation formula.
if (resistivity < 900000000000D)
	conductorLossFactor = 1.0D / (phaseConstant * resistivity);
else
	conductorLossFactor = 0D;
double d1 = ((2D * pi) * width) / wavelength;
// The attenuation formula is chosen by whether width is below cutoffWavelength.
if (width < cutoffWavelength)
{
	attenuation = length * 3.28083D * (0.69342D / frequency * Math.sqrt(1.0D - (width / cutoffWavelength) * (width / cutoffWavelength))) * 12D;
} else
{
	attenuation = length * 8.6858899999999995D * conductorLossFactor * (1.0D + ((2D * conductivity) * ((wavelengthToWidth * wavelengthToWidth) / (angularFrequency * angularFrequency))) / frequency) / (intrinsicImpedance * conductivity * Math.sqrt(1.0D - ((wavelengthToWidth * wavelengthToWidth) / (angularFrequency * angularFrequency)))) + (20D * length) * Math.log10(Math.exp(((d1 * d1) * Math.tan(lossTangent)) / (2D * waveImpedance)));
}



}

public double permeabilityFactor;
public double length;
public double frequency;
public double width;
private double permeabilityOfFreeSpace;
private double permittivityOfFreeSpace;
public double relativePermittivity;
private double pi;
private double lightSpeed;
public double wavelength;
public double wavelengthToWidth;
public double relativePermeability;
private double intrinsicImpedance;
public double phaseConstant;
public double cutoffWavelength;
public double resistivity;
public double conductivity;
public double lowerWavelengthLimit;
public double upperWavelengthLimit;
public double characteristicImpedance;
public double angularFrequency;
public double guideFrequency;
public double waveImpedance;
private double scaledWavelength;
public double guideWavelength;
public double phaseVelocity;
public double lossTangent;
public double electricalLength;
private double conductorLossFactor;
public double attenuation;
}
