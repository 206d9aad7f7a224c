package mwave.mwcalculator_pro;

/**
 * Monostatic radar link budget. Callers set the public input fields, call one calculate method,
 * then read the derived fields. All methods work in watts, metres and hertz.
 */
public final class RadarCalculator {
	private double PI = Math.PI;
	private double BOLTZMANN_CONSTANT    = 1.3807e-23;         // Boltzmann's constant
	private double PERMEABILITY          = 1.2566370614359173e-06; // free space permeability
	private double PERMITTIVITY          = 8.85418782e-12;     // free space permittivity
	/**
	 * c = 1/sqrt(mu0*eps0), which comes to about 2.998e8 m/s.
	 */
	private double SPEED_OF_LIGHT        = 1/(Math.sqrt(PERMEABILITY*PERMITTIVITY)); // velocity of light
    private double REFERENCE_TEMPERATURE = 290;                // reference temperature
    
	// Defining parameters (input parameters)
	//--------------------------------------------------------------------------- 
    public double frequency;     		 // frequency 
    public double transmitGainDb;        // transmit gain (dB)  
    public double receiveGainDb;         // receive gain (dB) 
    public double rawPowerDbm;
    public double rawPowerDb;
    public double systemLossDb;          // system loss (dB)  
    public double noiseFigureDb;         // noise figure (dB)  
    public double bandwidth;             // Bandwith
    public double antennaTemperature;    // antenna temperature
    public double transmitPowerWatts;    // transmit power (W)
    public double auxiliaryDb; 
    
    public double wavelength;
    public double range;
    public double rawPowerLinear;
    public double effectiveArea;
    public double pathLossDb;
    
    //--------------------------------------------------------------------------- 
    // Output power variables at mathed filter
    public double receivedPowerLinear;
    public double receivedPowerDb;
    public double receivedPowerDbm;
    
    // Output noise variables at mathed filter
    public double noisePowerLinear;
    public double noisePowerDb;
    public double noisePowerDbm;
    
    //SNR
    public double marginDb;
          
    //--------------------------------------------------------------------------- 
    // Noise parameters
    private double antennaNoisePower;
    private double noiseFactorLinear;
    private double excessNoiseTemperature;
    private double receiverNoisePower;
    private double totalNoisePower;

    //---------------------------------------------------------------------------
    // Gain and power transform variables
    private  double linearTransmitGain;
    private  double linearReceiveGain;
    private  double systemLossLinear;
    
    //--------------------------------------------------------------------------- 
    // Local function
    
    private void calculateNoise()
    // Calculate the noise powers
    {
    	// Antenna noise power
        antennaNoisePower = BOLTZMANN_CONSTANT * antennaTemperature * bandwidth;  
    	// Receiver noise power
        noiseFactorLinear      = Math.pow(10,noiseFigureDb/10);
        // Noise figure is converted to excess temperature: 3 dB gives a linear factor of about 2,
        // so Te is about 290 K.
        excessNoiseTemperature = (noiseFactorLinear-1)*REFERENCE_TEMPERATURE;
        receiverNoisePower     = BOLTZMANN_CONSTANT * excessNoiseTemperature*bandwidth; 
    	// Total noise
        totalNoisePower = antennaNoisePower + receiverNoisePower;
    	// Logarithm receiver noise
    	noisePowerDb    = 10*Math.log10(totalNoisePower);  
    	// dBW to dBm is +30: -130 dBW becomes -100 dBm.
    	noisePowerDbm   = noisePowerDb+30;  
    }
    
    private void calculateEffectiveArea()
    // Calculate the effective area
    {
  	effectiveArea = linearTransmitGain*wavelength*wavelength/(4*PI);
    }
  
    private void calculatePathLoss()
    // Calculate the path loss
    {
  	// Two-way free-space loss in dB. Range must be set before this is called, and wavelength and
  	// the linear gains must already be computed.
  	pathLossDb = 10*Math.log10(Math.pow(4*PI*range,2)/(linearReceiveGain*linearTransmitGain*wavelength*wavelength));
    }
    //---------------------------------------------------------------------------
    // Public function
    //---------------------------------------------------------------------------
    final void solveSnr() // Received power dBm 
    // Range equation
    {
    	// Power and gain transforms
    	linearTransmitGain    = Math.pow(10,transmitGainDb/10);
    	linearReceiveGain     = Math.pow(10,receiveGainDb/10);
    	// A zero frequency gives an infinite wavelength, and every result after that is Infinity
    	// or NaN.
    	wavelength            = SPEED_OF_LIGHT/frequency;
    	systemLossLinear      = Math.pow(10,systemLossDb/10);
   
    	// Received power at mathed filter
    	receivedPowerLinear   = transmitPowerWatts*linearReceiveGain*linearTransmitGain*wavelength*wavelength/(systemLossLinear*Math.pow((4*PI*range),2));
    	receivedPowerDb       = 10*Math.log10(receivedPowerLinear);
    	receivedPowerDbm      = receivedPowerDb+30;
    	
    	// Noise power at mathed filter
    	calculateNoise();	
    	
    	// SNR
    	noisePowerDb          = noisePowerDbm - 30;
    	noisePowerLinear      = Math.pow(10, noisePowerDb/10);
    	marginDb              = receivedPowerDbm-noisePowerDbm;
    	
    	// Local function
    	calculateEffectiveArea();	
    	calculatePathLoss();
    	
    	//SNR at mathedfilter
    	marginDb = receivedPowerDbm-noisePowerDbm;
    }
	
    /**
     * Solves for range from marginDb, so marginDb must be set before the call.
     */
    final void solveRange() // Range
    // Range equation
    {
    	// Power and gain transforms
    	linearTransmitGain = Math.pow(10,transmitGainDb/10);
    	linearReceiveGain  = Math.pow(10,receiveGainDb/10);
    	wavelength         = SPEED_OF_LIGHT/frequency;
    	systemLossLinear   = Math.pow(10,systemLossDb/10);
    
    	// Noise power at mathed filter
    	calculateNoise();
    	
    	// SNR
    	receivedPowerDbm    = marginDb + noisePowerDbm;
    	receivedPowerDb     = receivedPowerDbm-30;
    	// dBm to watts is divided by 1000: 0 dBm becomes 1e-3 W.
    	receivedPowerLinear = Math.pow(10, receivedPowerDbm/10)/1000;
    	
    	// Calculate the Range
    	range = Math.pow((transmitPowerWatts*linearTransmitGain*linearReceiveGain*wavelength*wavelength/(systemLossLinear*receivedPowerLinear*Math.pow((4*PI),2))), 0.5);
    	
    	// Local function
    	calculateEffectiveArea();	
    	calculatePathLoss();
    }	
    
    /**
     * Inverts the received-power equation to find the power needed to reach marginDb at the given
     * range.
     */
    final void solveRequiredPower() // Raw power
    // Range equation
    {
    	// Power and gain transforms
    	linearTransmitGain    = Math.pow(10,transmitGainDb/10);
    	linearReceiveGain     = Math.pow(10,receiveGainDb/10);
    	wavelength            = SPEED_OF_LIGHT/frequency;
    	systemLossLinear      = Math.pow(10,systemLossDb/10);
    
    	// Noise power at mathed filter
    	calculateNoise();
    	
    	// Received power from margin and noise
    	receivedPowerDbm      = marginDb + noisePowerDbm;  
    	receivedPowerDb       = receivedPowerDbm-30;  
    	receivedPowerLinear   = Math.pow(10,receivedPowerDb/10);
    	rawPowerLinear        = receivedPowerLinear/ (linearReceiveGain*linearTransmitGain*wavelength*wavelength/ (systemLossLinear*Math.pow((4*PI*range),2)));
    	rawPowerDb            = 10*Math.log10(rawPowerLinear);
    	rawPowerDbm           = rawPowerDb+30;  
    	
    	// Local function
    	calculateEffectiveArea();
    	calculatePathLoss();
    }	
    
}
