/*
 * Converts a free-space wave's power density between units, electric and magnetic field strength,
 * magnetic flux density, and the power an antenna of a given gain would receive. Each from* method
 * first turns its own input field into density in W/m². The private recalculate then derives every
 * other public field from density, frequency and gainDb, so callers must set frequency and gainDb
 * before any of these calls.
 */
package mwave.mwcalculator_pro;

/**
 *  用于执行Java计算波相关的功能。
 */
public final class WaveCalculator
{
    public double      densityWattPerSqCm;            //功率密度 W/cm²
    public double      densityMilliwattPerSqCm;   //功率密度 mW/cm^2
    public double      densityMilliwattPerSqM;
    public double      densityDbw;      //功率密度 dBW  10log(波能量密度 (W/m2))
    public double      densityDbm;      //功率密度 dBm    10log(波能量密度 (mW/m2))
    public double      densityDbmAdjusted;      //dBm(mW/m2) corrected by 40dB
    public double      electricField;       //电场大小V/m
    public double      electricFieldDb;        //电场dB
    public double      magneticField;       //磁场大小A/m
    public double      magneticFieldDb;        //磁场dB
    public double      magneticFluxDensity;        //磁通密度 Tesla
    public double      magneticFluxDensityDb;
    public double      powerMilliwatts;
    public double      wavelength;
    public double      frequency;      //频率
    public double      density;      //功率密度 W/m²
    public double      gainDb;      //增益dB
    private double      gainLinear;
    private double      effectiveArea;
    /**
     * Free-space permeability and permittivity, the constants behind the impedance and light-speed
     * fields below.
     */
    private double      permeability = 1.2566370614359173E-006D;
    private double      permittivity = 8.85418782E-012D;
    /**
     * Wave impedance is about 376.73 Ω and light speed about 2.998e8 m/s. Field initialisers run
     * in textual order, so moving these above permeability or permittivity would make them read 0
     * and come out NaN or infinite.
     */
    private double      impedance = Math.sqrt(permeability / permittivity);
    private double      lightSpeed = 1 / Math.sqrt(permeability * permittivity);
    public double      receivedPower;     //接收功率 W
    public double      receivedPowerDbm;     //接收功率 dBm

    /**
     * 通过新的频率、增益、密度(功率密度 W/m²)重新计算所有值。
     */
    private void recalculate()
    {
        // A frequency of 0 makes the wavelength infinite; a density of 0 or below makes the log
        // fields -Infinity or NaN and the square roots NaN.
        wavelength = lightSpeed / frequency;           //calculate the wave length
        gainLinear = Math.pow(10D, gainDb / 10D);     //增益由dB形式转换成线性形式
        // Effective aperture is G·λ²/(4π). At 1 GHz with 0 dB gain, λ ≈ 0.2998 m and the area ≈
        // 0.00715 m², so a density of 1 W/m² gives about 7.15 mW, or 8.55 dBm.
        effectiveArea = (gainLinear * wavelength * wavelength) / 12.566370614359172D;     //计算接收天线面积
        receivedPower = effectiveArea * density;    //通过密度计算接收功率
        receivedPowerDbm = 10D * Math.log10(receivedPower * 1000D); //转换dBm形式
        densityWattPerSqCm = density / 10000D;
        densityMilliwattPerSqM = density * 1000D;
        densityMilliwattPerSqCm = densityWattPerSqCm * 1000D;

        densityDbw = 10D * Math.log10(density);
        densityDbm = densityDbw + 30D;
        // Subtracting 40 dB moves the reference from per m² to per cm², since 1 m² is 10⁴ cm². For
        // 1 W/m², densityDbw is 0, densityDbm is 30 and densityDbmAdjusted is −10.
        densityDbmAdjusted = densityDbm - 40D;
        densityDbm = densityDbw + 30D;
        // With Z ≈ 376.73 Ω, 1 W/m² gives H ≈ 0.0515 A/m and E ≈ 19.41 V/m; flux density is H·μ0 ≈
        // 6.47e-8 T.
        magneticField = Math.sqrt(density / impedance);    //计算磁场大小
        magneticFieldDb = 20D * Math.log10(magneticField);
        electricField = Math.sqrt(impedance * density); //计算电场大小
        electricFieldDb = 20D * Math.log10(electricField);
        magneticFluxDensity = magneticField * permeability;
        magneticFluxDensityDb = 20D * Math.log10(magneticFluxDensity);
    }

    /**
     * Do calculate from 功率密度 (dBm)输入.
     */
    final void fromDensityDbm()
    {
        // An input of 30 gives 1000 and a density of 1 W/m²; recalculate then rewrites densityDbm
        // with the same value.
        powerMilliwatts = Math.pow(10D, densityDbm / 10D);
        density = powerMilliwatts / 1000D;
        recalculate();
    }

    /**
     * Recalculate all values from the current density.
     */
    final void refresh()
    {
        // Used after only frequency or gainDb changed; density is kept as it is.
        recalculate();
    }

    /**
     * Do calculate from 磁通密度 (dB).
     */
    final void fromMagneticFluxDensityDb()
    {
        // B = 10^(dB/20), then H = B / μ0, then density = H² · Z.
        magneticFluxDensity = Math.pow(10, magneticFluxDensityDb / 20D);
        magneticField = magneticFluxDensity / permeability;
        density = Math.pow(magneticField, 2D) * impedance;
        recalculate();
    }

    /**
     * Do calculate from 磁通密度.
     */
    final void fromMagneticFluxDensity()
    {
        magneticField = magneticFluxDensity / permeability;
        density = Math.pow(magneticField, 2D) * impedance;
        recalculate();
    }

    /**
     * Do calculate from 磁场 (A/m).
     */
    final void fromMagneticField()
    {
        density = Math.pow(magneticField, 2D) * impedance;
        recalculate();
    }

    /**
     * Do calculate from 磁场 (dB).
     */
    final void fromMagneticFieldDb()
    {
        magneticField = Math.pow(10D, magneticFieldDb / 20D);
        density = Math.pow(magneticField, 2D) * impedance;
        recalculate();
    }

    /**
     * Do calculate from 电场 (V/m).
     */
    final void fromElectricField()
    {
        // density = E² / Z, so E ≈ 19.41 V/m gives about 1 W/m².
        density = Math.pow(electricField, 2D) / impedance;
        recalculate();
    }

    /**
     * Do calculate from 电场 (dB).
     */
    final void fromElectricFieldDb()
    {
        electricField = Math.pow(10D, electricFieldDb / 20D);
        density = Math.pow(electricField, 2D) / impedance;
        recalculate();
    }

    /**
     * Do calculate from receivedPower (W).
     */
    final void fromPower()
    {
        // Wavelength, gain and aperture are computed here ahead of recalculate because density
        // must be solved as receivedPower / area; recalculate then recomputes the same area and
        // gets receivedPower back.
        wavelength = lightSpeed / frequency;
        gainLinear = Math.pow(10D, gainDb / 10D);
        effectiveArea = (gainLinear * wavelength * wavelength) / 12.566370614359172D;
        density = receivedPower / effectiveArea;
        recalculate();
    }

    /**
     * Do calculate from receivedPower (dBm).
     */
    final void fromPowerDbm()
    {
        // Converts dBm to watts: 30 dBm gives 1 W, and 0 dBm gives 0.001 W.
        receivedPower = Math.pow(10D, receivedPowerDbm / 10D) / 1000D;
        wavelength = lightSpeed / frequency;
        gainLinear = Math.pow(10D, gainDb / 10D);
        effectiveArea = (gainLinear * wavelength * wavelength) / 12.566370614359172D;
        density = receivedPower / effectiveArea;
        recalculate();
    }
}
