package mwave.mwcalculator_pro;

/**
 * All inputs are public fields set by the caller before calculate(); outputs are read back from
 * the same fields afterwards.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class WaveguideCalculator
{
    private double waveImpedance;
    public double frequency,resultFrequency,length,modeValue,loss,ur,skinDepth,rho,diameter,epsilonR,
            impedance,vgMin,vgMax,vp,delay,guidedWavelength,wavelength,beta;
    public String modeName;
    public double cutoffWavelength;
    public double tanDelta;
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
        vgMin = (lightSpeed/(Math.sqrt(epsilonR * relativePermeability)));
        wavelength = vgMin/frequency; //  wave wavelength in the filling medium
        waveImpedance = Math.sqrt(permeability/(permittivity * epsilonR)); // wave impedance in the filling medium
        skinDepth = Math.sqrt(1/(pi*frequency*permeability*ur*rho));
        resultFrequency = modeValue * vgMin/(pi*diameter);
        cutoffWavelength = vgMin/resultFrequency;
        double ratioSquared = (resultFrequency/frequency) * (resultFrequency/frequency);
        // modeName must be non-null; any string containing "TE" takes the first branch, everything
        // else the second.
        if(modeName.contains("TE"))
        {
            // A ratio of 1 or more would make the square root NaN or divide by zero, so -1 marks
            // "no result".
            if(ratioSquared < 1)
                impedance =  waveImpedance/Math.sqrt(1-ratioSquared);
            else
                impedance = -1;
        }
        else
        {
            if (ratioSquared < 1)
                impedance = waveImpedance * Math.sqrt(1 - ratioSquared);
            else
                impedance = -1;
        }
        // At or above this conductivity the surface resistance is forced to zero, which also drops
        // the conductor term of the attenuation.
        if(rho < 900000000000.0)
            surfaceResistance = 1/(skinDepth * rho);
        else
            surfaceResistance =0;
        double cutoffWaveNumber = 2 * pi * frequency/vgMin;
        // Equal frequency and resultFrequency gives ratioSquared 1 and a zero divisor below, so that case is
        // sent to the -1 branch.
        if (frequency > resultFrequency) {
            guidedWavelength = wavelength / Math.sqrt(1 - ratioSquared);
            beta = 2 * pi * frequency * Math.sqrt(1 - ratioSquared) / vgMin;
            double conductorAttenuation = surfaceResistance / ((diameter / 2) * waveImpedance * Math.sqrt(1 - (resultFrequency / frequency) * (resultFrequency / frequency)));
            double dielectricAttenuation = (cutoffWaveNumber * cutoffWaveNumber * Math.tan(tanDelta)) / (2 * beta);
            // log10(exp(a)) is a times about 0.4343, so each term is roughly 8.686 * length *
            // a.
            loss = 20 * length * (Math.log10(Math.exp(conductorAttenuation)))
                    + 20 * length * (Math.log10(Math.exp(dielectricAttenuation)));
        } else {
            guidedWavelength = -1;
            loss = -1;
            beta = -1;
        }
        // Unlike the branches above, this accepts exactly 1, where vp divides by zero
        // and becomes infinite.
        if(ratioSquared <= 1)
        {
            vgMax = vgMin * Math.sqrt(1 - ratioSquared);
            vp = vgMin /Math.sqrt(1 - ratioSquared);
            delay = length/vgMax;
        }
        else
        {
            vgMax = -1;
            vp = -1;
            delay = -1;
        }
    }
}
