package mwave.mwcalculator_pro;

/**
 * Wilkinson divider values. Inputs are z0 (Ohm), frequency (Hz), powerRatio (p23 in dB, port 2 power
 * over port 3 power) and ways; the microstrip screens set lineImpedance1 and resistance themselves.
 * Outputs are in Ohm, F, H and dB.
 */
final class WilkinsonCalc {
    double z0, frequency, powerRatio, ways;
    double lineImpedance1, lineImpedance2, resistance;
    double capacitance, inductance, capacitance1, capacitance2, inductance1, inductance2;
    double p21, p31;

    /** Equal split: each quarter-wave arm of sqrt(2)*z0 becomes a pi of L = Z/w and C = 1/(Z*w); R = 2*z0. */
    final void calculateLumped() {
        // A frequency of 0 makes w zero, so L and C come out infinite.
        double w = 2 * Math.PI * frequency;
        lineImpedance1 = Math.sqrt(2) * z0;
        inductance = lineImpedance1 / w;
        capacitance = 1 / (lineImpedance1 * w);
        resistance = 2 * z0;
    }

    /** Unequal split, K^2 = P3/P2: Z2 = z0*sqrt(K(1+K^2)), Z3 = z0*sqrt((1+K^2)/K^3), R = z0(K+1/K). */
    final void calculateUnequalMicrostrip() {
        // powerRatio is P2/P3 in dB, so k2 = P3/P2; 3 dB gives k2 ≈ 0.501, k ≈ 0.708.
        double k2 = Math.pow(10, -powerRatio / 10);
        double k = Math.sqrt(k2);
        lineImpedance1 = z0 * Math.sqrt(k * (1 + k2));
        lineImpedance2 = z0 * Math.sqrt((1 + k2) / (k2 * k));
        resistance = z0 * (k + 1 / k);
        // With powerRatio 0, k2 = 1 and p21 and p31 are both -3.01 dB.
        p21 = -10 * Math.log10(1 + k2);
        p31 = p21 + 10 * Math.log10(k2);
    }

    /** The unequal arms as lumped pi sections: L = Z/w, C = 1/(Z*w). */
    final void calculateUnequalLumped() {
        double w = 2 * Math.PI * frequency;
        // Must run first: it sets lineImpedance1 and lineImpedance2, which the lines below use.
        calculateUnequalMicrostrip();
        inductance1 = lineImpedance1 / w;
        capacitance1 = 1 / (lineImpedance1 * w);
        inductance2 = lineImpedance2 / w;
        capacitance2 = 1 / (lineImpedance2 * w);
    }
}
