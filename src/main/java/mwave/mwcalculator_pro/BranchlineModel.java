package mwave.mwcalculator_pro;

/**
 * Branch-line and rat-race coupler values. Inputs are impedance (Ohm), frequency (Hz) and p23 (dB,
 * port 2 power over port 3 power); outputs are in Ohm, F, H and dB.
 */
final class BranchlineModel {
    double impedance, frequency, p23;
    double mainLineImpedance, branchLineImpedance, z1, z2, p21, p31;
    double capacitance, inductance1, inductance2;
    double capacitor1, inductance, capacitor2;

    /**
     * K^2 = P3/P2. Branch-line: main (series) lines Z0/sqrt(1+K^2), branch (shunt) lines Z0/K.
     * Rat-race: ring sections Z0*sqrt(1+K^2) and Z0*sqrt(1+K^2)/K. Equal split gives Z0/sqrt(2), Z0
     * and sqrt(2)*Z0 twice, with p21 = p31 = -3.0103 dB.
     */
    final void computeMicrostrip() {
        // p23 in dB, positive when port 2 gets more power. Example: p23 = 3 gives K^2 = 0.5012, K
        // = 0.7079.
        double k2 = Math.pow(10, -p23 / 10);
        double k = Math.sqrt(k2);
        mainLineImpedance = impedance / Math.sqrt(1 + k2);
        // With Z0 = 50 and p23 = 3: main 40.81 ohm, branch 70.63 ohm. A larger p23 makes K
        // smaller, and the branch impedance grows without bound.
        branchLineImpedance = impedance / k;
        z1 = impedance * Math.sqrt(1 + k2);
        z2 = z1 / k;
        // For p23 = 3: p21 = -1.764 dB and p31 = -4.764 dB, so p21 - p31 always equals p23.
        p21 = -10 * Math.log10(1 + k2);
        p31 = p21 + 10 * Math.log10(k2);
    }

    /**
     * Each quarter-wave line as a pi of series L = Z/w and shunt C = 1/(Z*w); at every corner the
     * shunt C of a main and a branch line add up.
     */
    final void computeLumped() {
        double w = 2 * Math.PI * frequency;
        // Runs first so both line impedances match the current impedance and p23 before they are
        // converted.
        computeMicrostrip();
        inductance1 = mainLineImpedance / w;
        inductance2 = branchLineImpedance / w;
        // Example, Z0 50 ohm, 1 GHz, equal split: L1 5.63 nH, L2 7.96 nH, C 4.50 + 3.18 = 7.68 pF.
        capacitance = 1 / (mainLineImpedance * w) + 1 / (branchLineImpedance * w);
    }

    /**
     * Equal-split rat-race: three -90 degree low-pass pi sections (L = Zr/w, C = 1/(Zr*w)) and one
     * +90 degree high-pass pi (series C2 = 1/(Zr*w), shunt L), Zr = sqrt(2)*Z0. Between two low-pass
     * sections the shunt Cs add up to C1 = 2/(Zr*w); next to the high-pass section shunt C and L
     * resonate and drop out.
     */
    final void computeLumpedElements() {
        double w = 2 * Math.PI * frequency;
        double zr = Math.sqrt(2) * impedance;
        // p23 is not read, so this always gives the equal split. Example, Z0 50 ohm, 1 GHz: L
        // 11.25 nH, C1 4.50 pF, C2 2.25 pF.
        inductance = zr / w;
        capacitor1 = 2 / (zr * w);
        capacitor2 = 1 / (zr * w);
    }
}
