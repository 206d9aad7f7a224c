package mwave.mwcalculator_pro;

/**
 * Holds the inputs and outputs of the calculation in public fields. The fields are in SI units,
 * and the calc methods overwrite the outputs.
 */
public final class MicrostripLineCalc
{
	public double	permittivity;
    public double	width;
    public double	conductivity = 4.1000E7;
    public double	tolerance = 1E-09;
    public double	frequency;
    public double	pitch;
    public double	viaDiameter;
    public double	impedance;
    public double   cutoffFrequency;
    public double	z0;
    public double	lambdaC;
    public double	height;
    public double	equivalentWidth;
    public double	zte;
    public double	lambdaG;
    

	private double		permeability = 1.2566370614359173E-06;
	private double		permittivityVacuum = 8.85418782E-12;
    /**
     * This is about 2.998e8 m/s, computed from the permeability and the permittivity of vacuum.
     */
    private double 		lightSpeed = 1.0 / Math.sqrt(permeability * permittivityVacuum);
    private double		pi = Math.PI;
    private double 		angularFrequency;
    private double 		ratioQ;
    private double 		phaseVelocity;
    public double 		tanD = 0.0;

    // Derives equivalentWidth, lambdaC, design frequency and z0 from width, viaDiameter and pitch;
    // outputs are -1 when the mode is below cutoff.
    final void analyze()
    {
        angularFrequency = pi * 2.0 * frequency;
        phaseVelocity = lightSpeed / Math.sqrt(permittivity);
        ratioQ = phaseVelocity / frequency;
        // The equivalent width is width reduced by d²/(0.95·p). For example, width 10,
        // d 1 and p 2 give an equivalent width of about 9.474.
        equivalentWidth = width - (viaDiameter * viaDiameter) / (0.95 * pitch);
        lambdaC = equivalentWidth * 2;
        cutoffFrequency = phaseVelocity / lambdaC;

        // The mode propagates only when (ω/v)² ≥ (π/equivalentWidth)².
        double kcSquared = (angularFrequency * angularFrequency) / (phaseVelocity * phaseVelocity);
        double krSquared = (pi * pi) / (equivalentWidth * equivalentWidth);

        if (kcSquared >= krSquared)
        {
            // Note: 2π divided by sqrt(kc² − kr²).
            lambdaG = 2.0 * pi * 1.0 / Math.sqrt(kcSquared - krSquared);
            zte = ((lambdaG * Math.sqrt(permeability / (permittivityVacuum * permittivity))) / ratioQ);
            z0 = (zte * pi * pi * height) / (8 * width);
        }
        else
        {
            // -1 marks below cutoff. Callers must test for it before using these outputs.
            lambdaG = -1;
            zte = -1;
            z0 = -1;
        }
    }

    // Derives width and z0 from cutoffFrequency; viaDiameter and pitch get defaults when zero.
    final void synthesize()
    {
        angularFrequency = 2.0 * pi * frequency;
        phaseVelocity = lightSpeed / Math.sqrt(permittivity);
        ratioQ = phaseVelocity / frequency;
        // equivalentWidth is half the lambdaC at cutoffFrequency. cutoffFrequency must be nonzero.
        lambdaC = phaseVelocity / cutoffFrequency;
        equivalentWidth = lambdaC / 2.0;

        double kcSquared = (angularFrequency * angularFrequency) / (phaseVelocity * phaseVelocity);
        double krSquared = (pi * pi) / (equivalentWidth * equivalentWidth);
        
        // This test is strict (>), unlike the ≥ in analyze, so at exact cutoff the result
        // here is -1.
        if (kcSquared > krSquared)
        {
            lambdaG = 2.0 * pi * 1.0 / Math.sqrt(kcSquared - krSquared);
            zte = ((lambdaG * Math.sqrt(permeability / (permittivityVacuum * permittivity))) / ratioQ);
        }
        else
        {
            lambdaG = -1;
            zte = -1;
        }
        // A zero viaDiameter or pitch is replaced by a default. These fields are changed in
        // place.
        if(viaDiameter == 0){
        	if(lambdaG > 0)
        		viaDiameter = (0.99 * lambdaG) / 5.0;
        	else
        		viaDiameter = lambdaC / 5.0;
        }
    	if(pitch == 0)
    		pitch = 2 * viaDiameter;
        
        // This is the inverse of analyze: width = equivalentWidth + gap²/(0.95·field).
        double tmpHeight = equivalentWidth + ((viaDiameter * viaDiameter) / (0.95 * pitch));
        
        // Relies on zte being exactly -1 as the below-cutoff marker.
        if(zte == -1)
        	z0 = -1;
        else
        	z0 = (zte * pi * pi * 1.0 * height) / (8.0 * tmpHeight);
        
        width = tmpHeight;
    }
}
