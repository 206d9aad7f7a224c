package mwave.mwcalculator_pro;

/**
 * All inputs are public fields set by the caller before calculate(); outputs are read back from
 * the same fields afterwards.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class WaveguideCalculator
{
    private double waveImpedance;
    public double width,height,amplitude,ratio,attenuationDb,conductivity,skinDepth,frequency,qFactor,relativePermittivity,
            guideWavelength,phaseVelocity,guideVelocity,groupVelocity,impedanceRatio,cutoffRatio,wavelength,waveNumber;
    public String mode;
    public double heightWavelength;
    public double lossTangent;
    private double surfaceResistance;
    public double relativePermeability = 1.0;
    private double pi = Math.PI;
    private double permeability = 4 * pi * 0.0000001;
    private double permittivity = 8.85418782E-12;
    /**
     * Derived from the two vacuum constants, so it comes out close to 2.998e8 m/s rather than
     * being a typed-in literal.
     */
    private double lightSpeed = 1/Math.sqrt(permeability * permittivity);

    final void calculate()
    {
        // Speed in the filling medium, e.g. relative permittivity 4 and permeability 1 give half
        // of lightSpeed.
        phaseVelocity = (lightSpeed/(Math.sqrt(relativePermittivity * relativePermeability)));
        wavelength = phaseVelocity/width; //  wave wavelength in the filling medium
        waveImpedance = Math.sqrt(permeability/(permittivity * relativePermittivity)); // wave impedance in the filling medium
        skinDepth = Math.sqrt(1/(pi*width*permeability*conductivity*frequency));
        height = ratio * phaseVelocity/(pi*qFactor);
        heightWavelength = phaseVelocity/height;
        double ratioSquared = (height/width) * (height/width);
        // mode must be non-null; any string containing "TE" takes the first branch, everything
        // else the second.
        if(mode.contains("TE"))
        {
            // A ratio of 1 or more would make the square root NaN or divide by zero, so -1 marks
            // "no result".
            if(ratioSquared < 1)
                guideWavelength =  waveImpedance/Math.sqrt(1-ratioSquared);
            else
                guideWavelength = -1;
        }
        else
        {
            if (ratioSquared < 1)
                guideWavelength = waveImpedance * Math.sqrt(1 - ratioSquared);
            else
                guideWavelength = -1;
        }
        // At or above this frequency the surface resistance is forced to zero, which also drops
        // the conductor term of the attenuation.
        if(frequency < 900000000000.0)
            surfaceResistance = 1/(skinDepth * frequency);
        else
            surfaceResistance =0;
        double cutoffWaveNumber = 2 * pi * width/phaseVelocity;
        // Equal width and height gives ratioSquared 1 and a zero divisor below, so that case is
        // sent to the -1 branch.
        if (width > height) {
            cutoffRatio = wavelength / Math.sqrt(1 - ratioSquared);
            waveNumber = 2 * pi * width * Math.sqrt(1 - ratioSquared) / phaseVelocity;
            double conductorAttenuation = surfaceResistance / ((qFactor / 2) * waveImpedance * Math.sqrt(1 - (height / width) * (height / width)));
            double dielectricAttenuation = (cutoffWaveNumber * cutoffWaveNumber * Math.tan(lossTangent)) / (2 * waveNumber);
            // log10(exp(a)) is a times about 0.4343, so each term is roughly 8.686 * amplitude *
            // a.
            attenuationDb = 20 * amplitude * (Math.log10(Math.exp(conductorAttenuation)))
                    + 20 * amplitude * (Math.log10(Math.exp(dielectricAttenuation)));
        } else {
            cutoffRatio = -1;
            attenuationDb = -1;
            waveNumber = -1;
        }
        // Unlike the branches above, this accepts exactly 1, where groupVelocity divides by zero
        // and becomes infinite.
        if(ratioSquared <= 1)
        {
            guideVelocity = phaseVelocity * Math.sqrt(1 - ratioSquared);
            groupVelocity = phaseVelocity /Math.sqrt(1 - ratioSquared);
            impedanceRatio = amplitude/guideVelocity;
        }
        else
        {
            guideVelocity = -1;
            groupVelocity = -1;
            impedanceRatio = -1;
        }
    }
}
