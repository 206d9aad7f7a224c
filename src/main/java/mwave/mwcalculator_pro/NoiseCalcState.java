/*
 * Five recalc methods each start from one field and rewrite the other level fields from it. They
 * read sourceVoltage, sourceImpedance, loadImpedance, bandwidthDb and offsetE but never write
 * them, so the caller must set these and the starting field first. Each path first reaches
 * inputLevelT and then derives the rest from it with the same dB formulas. Levels step between
 * each other by fixed offsets such as 30 or 120. Each linear value is 10^(level/10), or
 * 10^(level/20) for voltageAmplitude.
 */
package mwave.mwcalculator_pro;

/**
 * Holds the values of one conversion.
 * Each {@code recalcFrom*} method derives the other
 * fields from one starting value.
 */
public final class NoiseCalcState {

    public double sourceImpedance;
    public double loadImpedance;
    public double voltageAmplitude;
    public double sourceVoltage;
    public double offsetE;
    public double bandwidthDb;
    public double linearGain;
    public double linearPower;
    public double inputTemperatureT;
    public double referenceTemperature;
    public double linearNoise;
    public double noiseLevelL;
    public double noiseLevelM;
    public double auxiliaryN;
    public double linearOutputO;
    public double noiseLevelP;
    public double linearQ;
    public double levelR;
    public double levelS;
    public double inputLevelT;
    public double levelU;
    public double levelV;
    public double levelW;
    public double levelX;
    public double levelY;

    // Physical constants
    private double vacuumPermeability = 1.2566370614359173e-06;
    private double vacuumPermittivity = 8.85418782e-12;
    private double freeSpaceImpedance = Math.sqrt(vacuumPermeability / vacuumPermittivity);
    private double speedOfLight = 1.0D / Math.sqrt(vacuumPermeability * vacuumPermittivity);

    // ---- Recalc paths ----

    /** Starts from linearGain and bandwidthDb. */
    final void recalcFromGain() {
        // Example: linearGain = 1, bandwidthDb = 0, sourceVoltage = 1 gives inputLevelT = 134.8.
        // That makes levelU = 14.8, voltageAmplitude about 5.50, noiseLevelL = 30, noiseLevelM = 0
        // and linearNoise = 1.
        inputLevelT = 10.0D * Math.log10(linearGain) + bandwidthDb - 20.0D * Math.log10(sourceVoltage) + 134.8D;
        // The 120 dB offset and the 20*log10 scale are inverted exactly by recalcFromAmplitude.
        levelU = inputLevelT - 120.0D;
        voltageAmplitude = Math.pow(10D, levelU / 20.0D);
        levelX = 10.0D * Math.log10(linearGain);
        levelY = levelX + 30D;
        // Because 134.8 - 104.8 = 30, noiseLevelL equals levelX + bandwidthDb + 30 on this path.
        noiseLevelL = inputLevelT + 20D * Math.log10(sourceVoltage) - 104.8D;
        noiseLevelM = noiseLevelL - 30D;
        linearNoise = Math.pow(10D, noiseLevelM / 10D);
        // Every path uses the same fixed offset from noiseLevelL.
        levelR = noiseLevelL - 2.14844D;
        levelS = levelR - 30D;
        linearQ = Math.pow(10D, levelS / 10D);
        // recalcFromInputPower reverses this formula term by term to get inputLevelT back from
        // levelV.
        levelV = inputLevelT - 20D * Math.log10(sourceImpedance) + 12.8D + offsetE;
        levelW = levelV + 30D;
        linearPower = Math.pow(10D, levelV / 10D);
        // loadImpedance must be positive: zero makes noiseLevelP and linearOutputO infinite, and a
        // negative value makes noiseLevelP NaN.
        noiseLevelP = noiseLevelM - 10D * Math.log10(loadImpedance);
        linearOutputO = linearNoise / loadImpedance;
    }

    /** Starts from linearNoise. */
    final void recalcFromOutputNoise() {
        // linearNoise must be positive; zero turns every derived level into negative infinity.
        noiseLevelM = 10D * Math.log10(linearNoise);
        noiseLevelL = noiseLevelM + 30D;
        inputLevelT = noiseLevelL - 20D * Math.log10(sourceVoltage) + 104.8D;
        levelU = inputLevelT - 120.0D;
        voltageAmplitude = Math.pow(10D, levelU / 20D);
        levelR = noiseLevelL - 2.14844D;
        levelS = levelR - 30D;
        linearQ = Math.pow(10D, levelS / 10D);
        levelV = inputLevelT - 20D * Math.log10(sourceImpedance) + 12.8D + offsetE;
        levelW = levelV + 30D;
        linearPower = Math.pow(10D, levelV / 10D);
        // This reverses the gain path: noiseLevelM = levelX + bandwidthDb, so the gain comes back
        // as noiseLevelM minus the bandwidth.
        levelX = noiseLevelM - bandwidthDb;
        levelY = levelX + 30D;
        linearGain = Math.pow(10D, levelX / 10D);
        noiseLevelP = noiseLevelM - 10D * Math.log10(loadImpedance);
        linearOutputO = linearNoise / loadImpedance;
    }

    /** Starts from linearPower. */
    final void recalcFromInputPower() {
        // linearPower must be positive for a finite level.
        levelV = 10.0D * Math.log10(linearPower);
        levelW = levelV + 30D;
        // This is the inverse of the levelV formula used in the other paths, so sourceImpedance
        // and offsetE must match the values used there.
        inputLevelT = levelV + 20D * Math.log10(sourceImpedance) - 12.8D - offsetE;
        levelU = inputLevelT - 120.0D;
        voltageAmplitude = Math.pow(10D, levelU / 20D);
        noiseLevelL = inputLevelT + 20D * Math.log10(sourceVoltage) - 104.8D;
        noiseLevelM = noiseLevelL - 30D;
        linearNoise = Math.pow(10D, noiseLevelM / 10D);
        levelR = noiseLevelL - 2.14844D;
        levelS = levelR - 30D;
        linearQ = Math.pow(10D, levelS / 10D);
        levelX = noiseLevelM - bandwidthDb;
        levelY = levelX + 30D;
        linearGain = Math.pow(10D, levelX / 10D);
        noiseLevelP = noiseLevelM - 10D * Math.log10(loadImpedance);
        linearOutputO = linearNoise / loadImpedance;
    }

    /** Starts from inputLevelT. */
    final void recalcFromTemperature() {
        // inputLevelT is taken as given, so this path skips the first conversion that the other
        // paths perform.
        levelU = inputLevelT - 120.0D;
        voltageAmplitude = Math.pow(10D, levelU / 20D);
        noiseLevelL = inputLevelT + 20D * Math.log10(sourceVoltage) - 104.8D;
        noiseLevelM = noiseLevelL - 30D;
        linearNoise = Math.pow(10D, noiseLevelM / 10D);
        levelR = noiseLevelL - 2.14844D;
        levelS = levelR - 30D;
        linearQ = Math.pow(10D, levelS / 10D);
        levelX = noiseLevelM - bandwidthDb;
        levelY = levelX + 30D;
        linearGain = 10D * Math.log10(levelV);
        levelV = inputLevelT - 20D * Math.log10(sourceImpedance) + 12.8D + offsetE;
        levelW = levelV + 30D;
        linearPower = Math.pow(10D, levelV / 10D);
        linearGain = Math.pow(10D, levelX / 10D);
        noiseLevelP = noiseLevelM - 10D * Math.log10(loadImpedance);
        linearOutputO = linearNoise / loadImpedance;
    }

    /** Starts from voltageAmplitude. */
    final void recalcFromAmplitude() {
        // voltageAmplitude must be positive; the next line undoes the 120 dB offset applied in the
        // other paths.
        levelU = 20D * Math.log10(voltageAmplitude);
        inputLevelT = levelU + 120.0D;
        noiseLevelL = inputLevelT + 20D * Math.log10(sourceVoltage) - 104.8D;
        noiseLevelM = noiseLevelL - 30D;
        linearNoise = Math.pow(10D, noiseLevelM / 10D);
        levelR = noiseLevelL - 2.14844D;
        levelS = levelR - 30D;
        linearQ = Math.pow(10D, levelS / 10D);
        levelX = noiseLevelM - bandwidthDb;
        levelY = levelX + 30D;
        linearGain = 10D * Math.log10(levelV);
        levelV = inputLevelT - 20D * Math.log10(sourceImpedance) + 12.8D + offsetE;
        levelW = levelV + 30D;
        linearPower = Math.pow(10D, levelV / 10D);
        linearGain = Math.pow(10D, levelX / 10D);
        noiseLevelP = noiseLevelM - 10D * Math.log10(loadImpedance);
        linearOutputO = linearNoise / loadImpedance;
    }

}
