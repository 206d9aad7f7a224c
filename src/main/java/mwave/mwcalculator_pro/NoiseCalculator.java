package mwave.mwcalculator_pro;

/**
 * Noise power chain: input power kTB, added power from noise figure and gain, their sum, then
 * output power scaled by gainDb; voltages are derived from these.
 */
public final class NoiseCalculator {

    //inputs

    public double noiseFigureDb;
    public double gainDb;
    public double temperature;
    /**
     * Must be positive, since every log10 of a power built from it is minus infinity at zero
     * bandwidth.
     */
    public double bandwidth; // make sure stored in Hz
    public double noiseVoltageIn;
    public double noiseVoltageOut;
    public double noiseVoltageSource;
    public double inputPowerDbm;

    public double outputPowerDbm;
    public double refTemperature;
    public double noiseVoltageDbIn;
    public double noiseVoltageDbOut;
    public double noiseVoltageDbSource;
    //outputs
    public double gain;
    public double inputNoisePower; // in Watts
    public double addedNoisePower; // in Watts
    public double outputNoisePower; // in Watts

    // Local values
    private double inputPowerDb;
    private double outputPowerDb;
    private double totalPowerDb;
    private double totalNoisePower;
    private double addedPowerDb;
    private double gainLinear;
    private double gainExcess;
    // Constants
    private double boltzmann = 1.3806503e-23; // in Joules/Kelvin
    /**
     * Stays 99 until computeTotalPower runs.
     */
    public double totalPowerDbm = 99.0; // dummy value

    /*
     *  Private methods to compute the values
     */

    private void computeNoiseVoltages() {
        //Converting to dB voltage
        noiseVoltageIn = Math.sqrt(4.0*inputNoisePower*refTemperature);
        noiseVoltageOut = Math.sqrt(4.0*outputNoisePower*refTemperature);
        noiseVoltageSource = Math.sqrt(4.0*totalNoisePower*refTemperature);
        // Zero power gives log10(0), which is minus infinity.
        noiseVoltageDbIn = 20.0*Math.log10(noiseVoltageIn);
        noiseVoltageDbOut = 20.0*Math.log10(noiseVoltageOut);
        noiseVoltageDbSource = 20.0*Math.log10(noiseVoltageSource);
    }

    private void computeInputPower() {
        //Compute input noise power
        inputNoisePower = boltzmann*temperature*bandwidth;
        inputPowerDb = 10.0*Math.log10(inputNoisePower);
        // Adding 30 turns dBW into dBm.
        inputPowerDbm = inputPowerDb + 30.0;
    }

    private void computeAddedPower() {
        //Compute input noise power
        computeInputPower();
        // Despite the name this is the linear noise factor; the excess (F-1) is scaled by gain.
        gainLinear = Math.pow(10.0,noiseFigureDb/10.0);
        gainExcess = (gainLinear - 1.0)*gain;
        addedNoisePower = boltzmann*gainExcess*bandwidth;
        addedPowerDb = 10*Math.log10(addedNoisePower);
    }

    private void computeTotalPower() {
        // Input noise power + added noise power
        totalNoisePower = inputNoisePower + addedNoisePower;
        totalPowerDb = 10.0*Math.log10(totalNoisePower);
        totalPowerDbm = totalPowerDb + 30.0;
    }

    private void computeOutputPower() {
        // Computes the total output power.
        outputNoisePower = (inputNoisePower + addedNoisePower)*Math.pow(10.0, gainDb/10.0);
        outputPowerDb = 10.0*Math.log10(outputNoisePower);
        outputPowerDbm = outputPowerDb + 30.0;
    }

    /*
     *  Methods to update the values after the internal constants
     *  have been set.
     */

     // From NF
     final void updateFromNoiseFigure(){
            computeInputPower();
            computeAddedPower();
            computeTotalPower();
            computeOutputPower();
            computeNoiseVoltages();

     }

     // From Gain
     final void updateFromGain(){
        // calculate input temperature from input power dBm
        temperature = Math.pow(10.0, (inputPowerDbm - 10.0*Math.log10(bandwidth))/10.0)/(boltzmann*1000.0);
        computeInputPower();
        computeAddedPower();
        computeTotalPower();
        computeOutputPower();
        computeNoiseVoltages();
     }

    // From Internal Voltage
    final void updateFromVoltage() {
        // Inverse of computeNoiseVoltages: P = V^2/(4*Tref).
        inputNoisePower = noiseVoltageIn*noiseVoltageIn/(4*refTemperature);
        inputPowerDb = 10.0*Math.log10(inputNoisePower);
        inputPowerDbm = inputPowerDb + 30.0;
        // Divides by bandwidth, so zero bandwidth gives an infinite or NaN temperature.
        temperature = inputNoisePower/bandwidth/boltzmann;
        computeAddedPower();
        computeTotalPower();
        computeOutputPower();
        computeNoiseVoltages();
    }

    // From Internal Voltage dB
     final void updateFromVoltageDb() {
        // Undoes the 20*log10 voltage conversion before the power update.
        noiseVoltageIn = Math.pow(10.0,noiseVoltageDbIn/20.0);
        updateFromVoltage();
     }
}
