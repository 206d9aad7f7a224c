package mwave.mwcalculator_pro;

/**
 * Holds the inputs and outputs of the calculation in public fields. The fields are in SI units,
 * and the calc methods overwrite the outputs.
 */
public final class MicrostripLineCalc
{
	public double	permittivity;
    public double	height;
    public double	conductivity = 4.1000E7;
    public double	tolerance = 1E-09;
    public double	frequency;
    public double	fieldWidth;
    public double	gapWidth;
    public double	impedance;
    public double   designFrequency;
    public double	loss;
    public double	wavelength;
    public double	current;
    public double	spacing;
    public double	alpha;
    public double	phaseConstant;
    

	private double		permeability = 1.2566370614359173E-06;
	private double		permittivityVacuum = 8.85418782E-12;
    /**
     * This is about 2.998e8 m/s, computed from the permeability and the permittivity of vacuum.
     */
    private double 		lightSpeed = 1.0 / Math.sqrt(permeability * permittivityVacuum);
    private double		pi = 3.141592653589793;
    private double 		angularFrequency;
    private double 		ratioQ;
    private double 		phaseVelocity;
    public double 		lossTangent = 0.0;

    // Derives spacing, wavelength, design frequency and loss from height, gapWidth and fieldWidth;
    // outputs are -1 when the mode is below cutoff.
    final void calcFromParams()
    {
        angularFrequency = pi * 2.0 * frequency;
        phaseVelocity = lightSpeed / Math.sqrt(permittivity);
        ratioQ = phaseVelocity / frequency;
        // The effective spacing is height reduced by gap²/(0.95·field). For example, height 10,
        // gap 1 and field 2 give a spacing of about 9.474.
        spacing = height - (gapWidth * gapWidth) / (0.95 * fieldWidth);
        wavelength = spacing * 2;
        designFrequency = phaseVelocity / wavelength;

        // The mode propagates only when (ω/v)² ≥ (π/spacing)².
        double kcSquared = (angularFrequency * angularFrequency) / (phaseVelocity * phaseVelocity);
        double krSquared = (pi * pi) / (spacing * spacing);

        if (kcSquared >= krSquared)
        {
            // Note: 2π divided by sqrt(kc² − kr²).
            phaseConstant = 2.0 * pi * 1.0 / Math.sqrt(kcSquared - krSquared);
            alpha = ((phaseConstant * Math.sqrt(permeability / (permittivityVacuum * permittivity))) / ratioQ);
            loss = (alpha * pi * pi * current) / (8 * height);
        }
        else
        {
            // -1 marks below cutoff. Callers must test for it before using these outputs.
            phaseConstant = -1;
            alpha = -1;
            loss = -1;
        }
    }

    // Derives height and loss from designFrequency; gapWidth and fieldWidth get defaults when zero.
    final void calcFromLength()
    {
        angularFrequency = 2.0 * pi * frequency;
        phaseVelocity = lightSpeed / Math.sqrt(permittivity);
        ratioQ = phaseVelocity / frequency;
        // spacing is half the wavelength at designFrequency. designFrequency must be nonzero.
        wavelength = phaseVelocity / designFrequency;
        spacing = wavelength / 2.0;

        double kcSquared = (angularFrequency * angularFrequency) / (phaseVelocity * phaseVelocity);
        double krSquared = (pi * pi) / (spacing * spacing);
        
        // This test is strict (>), unlike the ≥ in calcFromParams, so at exact cutoff the result
        // here is -1.
        if (kcSquared > krSquared)
        {
            phaseConstant = 2.0 * pi * 1.0 / Math.sqrt(kcSquared - krSquared);
            alpha = ((phaseConstant * Math.sqrt(permeability / (permittivityVacuum * permittivity))) / ratioQ);
        }
        else
        {
            phaseConstant = -1;
            alpha = -1;
        }
        // A zero gapWidth or fieldWidth is replaced by a default. These fields are changed in
        // place.
        if(gapWidth == 0){
        	if(phaseConstant > 0)
        		gapWidth = (0.99 * phaseConstant) / 5.0;
        	else
        		gapWidth = wavelength / 5.0;
        }
    	if(fieldWidth == 0)
    		fieldWidth = 2 * gapWidth;
        
        // This is the inverse of calcFromParams: height = spacing + gap²/(0.95·field).
        double tmpHeight = spacing + ((gapWidth * gapWidth) / (0.95 * fieldWidth));
        
        // Relies on alpha being exactly -1 as the below-cutoff marker.
        if(alpha == -1)
        	loss = -1;
        else
        	loss = (alpha * pi * pi * 1.0 * current) / (8.0 * tmpHeight);
        
        height = tmpHeight;
    }
}
