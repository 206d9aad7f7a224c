/*
 * Solves the ideal LC resonance relation f = 1/(2π√(LC)) for whichever of inductance, capacitance
 * or frequency is unknown, then fills impedance, bandwidth and ratio from the quality factor.
 * Callers set the public input fields, call one compute method and read the results back from the
 * fields. Each compute call runs resetDerived and then computeImpedanceDerived, so qualityFactor
 * must be set beforehand.
 */
package mwave.mwcalculator_pro;

public final class ResonanceCalc
{
    private double pi = Math.PI;

    public double inductance;

    public double capacitance;

    public double frequency;

    private double omega;

    public double qualityFactorBase;

    public double qualityFactorLimit;

    public double qualityFactorResolved;

    public double impedance;

    public double bandwidth;

    public double ratio;

    public double phase;

    public double upperLimit;

    private double omegaCache;

    private double inductanceCache;

    // A negative quality factor is treated as infinite
    private void resetDerived()
    {
        if (this.qualityFactor < 0.0D) {
            this.qualityFactor = (1.0D / 0.0D);
        }
        this.qualityFactorLimit = this.qualityFactor;
        this.qualityFactorBase = this.qualityFactor;
        this.qualityFactorResolved = this.qualityFactor;
        this.upperLimit = (1.0D / 0.0D);
        this.phase = 0.0D;
    }
    public double qualityFactor;
    /**
     * With Q = 50 and √(L/C) = 100, impedance is 5000 and bandwidth is f/50. An infinite Q gives
     * infinite impedance and zero bandwidth and ratio, while the default Q of 0 gives zero
     * impedance with infinite bandwidth.
     */
    private void computeImpedanceDerived() {
        if (this.qualityFactor >= 0.0D) {
            this.impedance = (Math.sqrt(this.inductance / this.capacitance) * this.qualityFactorResolved);
            this.bandwidth = (this.frequency / this.qualityFactorResolved);
            this.ratio = (this.frequency / this.impedance);
        } else {
            this.impedance = (1.0D / 0.0D);
            this.bandwidth = (1.0D / 0.0D);
            this.ratio = 0.0D;
        }
    }

    final double computeInductance()
    {
        this.omega = (2.0D * this.pi * this.frequency);
        this.omegaCache = this.omega;

        // Example: f = 1000 Hz and C = 1 µF give ω ≈ 6283 and ω² ≈ 3.95e7, so L ≈ 0.0253 H.
        this.inductanceCache = (1.0D / (this.omega * this.omega * this.capacitance));
        this.inductance = this.inductanceCache;

        resetDerived();

        computeImpedanceDerived();
        return this.inductance;
    }

    final double computeCapacitance() {
        this.omega = (2.0D * this.pi * this.frequency);
        this.omegaCache = this.omega;

        this.capacitance = (1.0D / (this.omega * this.omega * this.inductance));

        resetDerived();

        computeImpedanceDerived();
        return this.capacitance;
    }

    final double computeFrequency() {
        this.omega = (1.0D / Math.sqrt(this.capacitance * this.inductance));

        this.frequency = (this.omega / (2.0D * this.pi));

        resetDerived();

        computeImpedanceDerived();

        return this.frequency;
    }

    final void computeQualityFactor()
    {
        // Needs impedance, inductance and capacitance to be set first; the computeFrequency call
        // that follows rebuilds impedance from this Q and gets the same value back.
        this.qualityFactorResolved = (this.impedance / Math.sqrt(this.inductance / this.capacitance));
        this.qualityFactor = this.qualityFactorResolved;

        computeFrequency();

        resetDerived();

        this.ratio = (this.frequency / this.impedance);
    }
}
