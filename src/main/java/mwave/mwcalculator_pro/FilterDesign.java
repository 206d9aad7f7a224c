/*
 * Designs lowpass LC ladder prototypes of Butterworth or Chebyshev type and tabulates their
 * frequency response. Callers fill the public spec fields and then call a setup method. The two
 * FromOrder variants derive the order from the stopband spec, while setupChebyshevFilter and
 * setupButterworthFilter take the given order and report the stopband loss it achieves. Each path
 * ends in a coefficient routine that fills prototypeCoeffs with g-values and elementValues and
 * scaledElements with scaled elements. The response methods then sweep pointCount frequencies into
 * magnitudeDb, reflectionDb and frequencies, reusing the epsilon left by an earlier order or setup
 * call.
 */
package mwave.mwcalculator_pro;

import org.apache.commons.math.complex.Complex;

public final class FilterDesign {

    /**
     * Attenuation in dB at stopbandEdge: an input to the FromOrder paths, and overwritten with the
     * achieved loss by the fixed-order setup methods.
     */
    public double stopbandLoss;
    /**
     * Passband ripple in dB, giving epsilon = sqrt(10^(ripple/10) - 1); for example 0.5 dB gives
     * epsilon of about 0.349.
     */
    public double passbandRipple;
    /**
     * Also sets angularCutoff = 2π·passbandEdge, so its unit fixes the frequency scale of
     * scaledElements.
     */
    public double passbandEdge;
    /**
     * Only the ratio stopbandEdge / passbandEdge enters the order and loss formulas; a ratio below
     * 1 makes acosh return NaN.
     */
    public double stopbandEdge;
    /**
     * The order routines clamp this to 2–10; the response switches cover only 1–10 and the pole
     * arrays hold indices up to 10.
     */
    public int order;
    public double impedance;
    public double frequencyRange;
    public double normalizer;
    /**
     * Swaps which ladder positions are multiplied and which are divided by impedance; for
     * Chebyshev it also changes how the load entry is scaled.
     */
    public boolean isInverse;
    /**
     * Index 0 is the source, 1..order are the ladder elements and order+1 is the load; 14 slots
     * cover index 11 at order 10.
     */
    public double[] elementValues = new double[14];
    /**
     * Same layout, with the ladder elements further divided by angularCutoff and the two
     * terminations copied unscaled.
     */
    public double[] scaledElements = new double[14];
    public double[] auxiliaryCoeffs = new double[14];
    /**
     * Normalized g-values: g0 = 1, g1..gn for the elements, g(n+1) for the load.
     */
    public double[] prototypeCoeffs = new double[14];
    
    /**
     * Terms a_k = sin((2k−1)π/2n) of the Chebyshev recurrence, at indices 1..order.
     */
    private final double[] sinTerms = new double[14];
    /**
     * Terms b_k = sinh²(β/2n) + sin²(kπ/n) for the same recurrence.
     */
    private final double[] denomTerms = new double[14];
    private double zeta, angularCutoff, sinhGamma;
    /**
     * Counter shared by the coefficient routines; the response methods declare a local loopIndex
     * that shadows it.
     */
    private int loopIndex;

    private double epsilon;
    private double exactOrder;
    private double gainRatio;
    /**
     * Order before the cap at 10, so a caller can see that the spec needed more than the design
     * delivers.
     */
    public int originalOrder;

    /**
     * 1.0 for odd order and 0.0 for even; set only by the Chebyshev setup methods and read by
     * computeChebyshevCoeffs to pick the load value.
     */
    private double isOddOrder;

    /**
     * Defined for x ≥ 1; for smaller x the square root of a negative number gives NaN, which
     * carries into order or loss.
     */
    private static double acosh(final double x) {
        return Math.log(x + Math.sqrt(x * x - 1.0));
    }

    private static double asinh(final double x) {
        return Math.log(x + Math.sqrt(x * x + 1.0));
    }

    /**
     * Solves n = acosh(sqrt((10^(L/10) − 1)/ε²)) / acosh(ωs/ωp) and rounds up. Example: 0.5 dB
     * ripple (ε² ≈ 0.122) and 40 dB at a ratio of 2 give sqrt(9999/0.122) ≈ 286, then acosh ≈ 6.35
     * over acosh 2 ≈ 1.317, a ratio of 4.82, so order 5.
     */
    private void computeChebyshevOrder() {
        epsilon = Math.sqrt(Math.pow(10.0, passbandRipple / 10.0) - 1.0);
        // Voltage ratio, so gainRatio² − 1 equals 10^(L/10) − 1 in the formula below.
        gainRatio = Math.pow(10.0, stopbandLoss / 20.0);
        exactOrder = acosh(Math.sqrt((gainRatio * gainRatio - 1.0) / (epsilon * epsilon)))
                     / acosh(stopbandEdge / passbandEdge);
        // floor + 1 rounds up even when exactOrder is already an integer: exactly 3.0 gives order
        // 4.
        order = (int) Math.floor(exactOrder) + 1;
        if (order < 2) {
            order = 2;
        }
        // Recorded after the minimum of 2 is applied but before the cap of 10.
        originalOrder = order;
        if (order > 10) {
            order = 10;
        }
    }

    /**
     * Builds Chebyshev g-values by recurrence and maps them to scaled elements; needs order in
     * 2–10 and isOddOrder already set for that order, which both Chebyshev setup methods do first.
     */
    private void computeChebyshevCoeffs() {
        zeta = Math.log(1.0 / Math.tanh(passbandRipple / 17.37));
        // sinh(β/2n) sets the pole spread that feeds g1 and every b_k term.
        sinhGamma = Math.sinh(zeta / (2 * order));
        // Radian passband edge; the ladder elements are divided by it to turn normalized values
        // into real ones.
        angularCutoff = 2.0 * pi * passbandEdge;

        prototypeCoeffs[0] = 1.0;
        for (loopIndex = 1; loopIndex < order + 1; loopIndex++) {
            sinTerms[loopIndex] = Math.sin((2 * loopIndex - 1) * pi / (2 * order));
            denomTerms[loopIndex] = sinhGamma * sinhGamma + Math.pow(Math.sin(loopIndex * pi / order), 2.0);
        }

        // g1 = 2·a1/γ seeds the recurrence.
        prototypeCoeffs[1] = 2.0 * sinTerms[1] / sinhGamma;

        // An odd-order Chebyshev ends in a unit load; an even order needs the coth^2(zeta/4) load
        // ratio instead.
        if (isOddOrder == 1.0) {
            prototypeCoeffs[order + 1] = 1.0;
        } else {
            prototypeCoeffs[order + 1] = Math.pow(1.0 / Math.tanh(zeta / 4.0), 2.0);
        }

        // g_k = 4·a(k−1)·a_k / (b(k−1)·g(k−1)), so k must increase: each step divides by the value
        // just computed.
        for (loopIndex = 2; loopIndex < order + 1; loopIndex++) {
            prototypeCoeffs[loopIndex] = (4.0 * sinTerms[loopIndex - 1] * sinTerms[loopIndex])
                                      / (denomTerms[loopIndex - 1] * prototypeCoeffs[loopIndex - 1]);
        }

        if (isInverse == false) {
            // For even order the last pass also writes slot order+1, the load; it is rewritten
            // below with the proper termination.
            for (loopIndex = 0; loopIndex < order + 1; loopIndex += 2) {
                elementValues[loopIndex] = impedance * prototypeCoeffs[loopIndex];
                elementValues[loopIndex + 1] = prototypeCoeffs[loopIndex + 1] / impedance;
            }
        } else {
            for (loopIndex = 0; loopIndex < order + 1; loopIndex += 2) {
                elementValues[loopIndex] = prototypeCoeffs[loopIndex] / impedance;
                elementValues[loopIndex + 1] = impedance * prototypeCoeffs[loopIndex + 1];
            }
        }

        // For odd order the last pass also writes the load slot order+1; the termination
        // assignments that follow overwrite it.
        for (loopIndex = 1; loopIndex < order + 1; loopIndex += 2) {
            scaledElements[loopIndex] = elementValues[loopIndex] / angularCutoff;
            scaledElements[loopIndex + 1] = elementValues[loopIndex + 1] / angularCutoff;
        }

        // Source and load are resistances, so they take impedance only and are not divided by
        // angularCutoff; after a last series element (shunt first) g(n+1) is the load conductance.
        elementValues[0] = impedance * prototypeCoeffs[0];
        scaledElements[0] = elementValues[0];
        // Without isInverse the load becomes impedance / g(n+1); for odd order g(n+1) = 1, so both
        // branches give the plain impedance.
        elementValues[order + 1] = isInverse ? impedance * prototypeCoeffs[order + 1] : impedance / prototypeCoeffs[order + 1];
        scaledElements[order + 1] = elementValues[order + 1];
    }

    /**
     * n = log10((10^(L/10) − 1)/ε²) / (2·log10(ωs/ωp)), rounded up. Example: 3 dB ripple (ε² ≈
     * 0.995) and 40 dB at a ratio of 2 give log10(9999/0.995) ≈ 4.00, divided by 0.602 that is
     * 6.65, so order 7.
     */
    private void computeButterworthOrder() {
        epsilon = Math.sqrt(Math.pow(10.0, passbandRipple / 10.0) - 1.0);
        // Power ratio here, unlike the voltage ratio in the Chebyshev version, so no squaring is
        // needed.
        gainRatio = Math.pow(10.0, stopbandLoss / 10.0);
        exactOrder = Math.log10((gainRatio - 1.0) / (epsilon * epsilon))
                     / (2.0 * Math.log10(stopbandEdge / passbandEdge));
        order = (int) Math.floor(exactOrder) + 1;
        if (order < 2) {
            order = 2;
        }
        originalOrder = order;
        if (order > 10) {
            order = 10;
        }
    }

    /**
     * Butterworth g-values are 2·sin((2k−1)π/2n) with unit source and load; for example n = 2
     * gives g1 = g2 ≈ 1.414.
     */
    private void computeButterworthCoeffs() {
        // base = ε^(−1/n) moves the design from the ripple edge to the 3 dB point: 1 dB ripple and
        // n = 2 give 0.2589^(−1/4) ≈ 1.40, so elements are scaled to a cutoff of 1.40 ×
        // passbandEdge.
        final double base = 1.0 / Math.pow(Math.pow(10.0, passbandRipple / 10.0) - 1.0, 1.0 / (order * 2));
        prototypeCoeffs[0] = 1.0;
        prototypeCoeffs[order + 1] = 1.0;
        angularCutoff = base * (pi * 2.0 * passbandEdge);

        for (loopIndex = 1; loopIndex < order + 1; loopIndex++) {
            prototypeCoeffs[loopIndex] = Math.sin(pi * (2 * loopIndex - 1) / (2 * order)) * 2.0;
        }

        if (isInverse == false) {
            for (loopIndex = 0; loopIndex < order + 1; loopIndex += 2) {
                elementValues[loopIndex] = impedance * prototypeCoeffs[loopIndex];
                elementValues[loopIndex + 1] = prototypeCoeffs[loopIndex + 1] / impedance;
            }
        } else {
            for (loopIndex = 0; loopIndex < order + 1; loopIndex += 2) {
                elementValues[loopIndex] = prototypeCoeffs[loopIndex] / impedance;
                elementValues[loopIndex + 1] = impedance * prototypeCoeffs[loopIndex + 1];
            }
        }

        // Same pairwise pattern as the Chebyshev version; the load slot it may touch is reset
        // below.
        for (loopIndex = 1; loopIndex < order + 1; loopIndex += 2) {
            scaledElements[loopIndex] = elementValues[loopIndex] / angularCutoff;
            scaledElements[loopIndex + 1] = elementValues[loopIndex + 1] / angularCutoff;
        }

        elementValues[0] = impedance * prototypeCoeffs[0];
        scaledElements[0] = elementValues[0];
        // Butterworth loads are always g = 1, so the load equals impedance whatever isInverse is.
        elementValues[order + 1] = impedance * prototypeCoeffs[order + 1];
        scaledElements[order + 1] = elementValues[order + 1];
    }

    /**
     * Fixed-order Chebyshev design that reports the loss this order reaches at stopbandEdge.
     * Example: 0.5 dB ripple, n = 5 and a ratio of 2 give cosh(5·1.317) ≈ 362, so stopbandLoss ≈
     * 20·log10(sqrt(0.122·362² + 1)) ≈ 42 dB.
     */
    final void setupChebyshevFilter() {
        if (order < 2) {
            order = 2;
        }
        originalOrder = order;
        if (order > 10) {
            order = 10;
        }

        // floor(n/2)·2 − n is −1 for odd n and 0 for even; for example n = 5 gives 4 − 5.
        if (Math.floor(order / 2.0) * 2.0 - order < 0.0) {
            isOddOrder = 1.0;
        } else {
            isOddOrder = 0.0;
        }

        // Set here because this path skips computeChebyshevOrder, and the response sweep reads
        // epsilon later.
        epsilon = Math.sqrt(Math.pow(10.0, passbandRipple / 10.0) - 1.0);

        stopbandLoss = 20.0 * Math.log10(
            Math.sqrt(
                Math.pow(Math.cosh(order * acosh(stopbandEdge / passbandEdge)), 2.0) * epsilon * epsilon + 1.0
            )
        );

        computeChebyshevCoeffs();
    }

    private float[] frequencyAxis;
    private float[] magnitudes;
    /**
     * Pole arrays use indices 1..10; slot 0 stays empty.
     */
    private final double[] realPoles = new double[11];
    private final double[] imagPoles = new double[11];
    private final Complex[] poles = new Complex[11];
    /**
     * These output arrays hold pointCount − 1 entries because the DC sample at index 0 is not
     * copied out.
     */
    public float[] magnitudeDb, reflectionDb;
    public float[] frequencies;

    /**
     * Sweeps H(s) = Π(−p_k)/Π(s − p_k) along s = jω. A requestedOrder of 0 derives the order from
     * the specs; any other value is used unclamped and must be 1–10, or numerator and denominator
     * stay null at the divide. epsilon must already be set by computeChebyshevOrder or a Chebyshev
     * setup method.
     */
    final void computeChebyshevResponse(int requestedOrder) {
        if (requestedOrder == 0) {
            computeChebyshevOrder();
        } else {
            order = requestedOrder;
        }

        Complex sValue, numerator = null, denominator = null;
        float frequencyStep;

        // Chebyshev poles in the s-plane
        for (int loopIndex = 1; loopIndex < order + 1; loopIndex++) {
            // Poles lie on an ellipse: the real part is −sinh(asinh(1/ε)/n)·sin θk and the
            // imaginary part is −cosh(asinh(1/ε)/n)·cos θk, with θk = (2k−1)π/2n.
            realPoles[loopIndex] = -1.0 * Math.sinh(asinh(1.0 / epsilon) / order)
                                 * Math.sin((loopIndex * 2 - 1) * pi / (order * 2));
            imagPoles[loopIndex] = -1.0 * Math.cosh(asinh(1.0 / epsilon) / order)
                                 * Math.cos((loopIndex * 2 - 1) * pi / (order * 2));
            poles[loopIndex] = new Complex(realPoles[loopIndex], imagPoles[loopIndex]);
        }

        // The step divides by pointCount but only pointCount − 1 samples follow DC, so the last
        // frequency is frequencyRange minus one step.
        frequencyStep = (float)(frequencyRange / pointCount);
        // Even orders start at the ripple bottom at DC, so H(0) = 1 is scaled to 1/sqrt(1 + ε²);
        // the odd cases reset this to 1 inside the switch.
        float normGain = (float)(1.0 / Math.sqrt(epsilon * epsilon + 1.0));
        frequencyAxis[0] = 0.0F;

        Complex result;

        for (int loopIndex = 1; loopIndex < pointCount; loopIndex++) {
            frequencyAxis[loopIndex] = frequencyAxis[loopIndex - 1] + frequencyStep;
            final double omega = frequencyAxis[loopIndex] / normalizer;
            sValue = new Complex(0.0, omega);
            sValue.multiply(sValue);

            new Complex(1.0, 0.0);
            Complex negativeOne = new Complex(-1.0, 0.0);

            // Each case builds Π(−p_k), which is Π p_k for even n and −Π p_k for odd n, so H(0) =
            // 1 before normGain is applied.
            switch (order) {
            case 1:
                numerator = poles[1].multiply(negativeOne);
                denominator = sValue.subtract(poles[1]);
                normGain = 1.0F;
                break;
            case 2:
                numerator = poles[1].multiply(poles[2]);
                Complex term1 = sValue.subtract(poles[1]);
                Complex term2 = sValue.subtract(poles[2]);
                denominator = term2.multiply(term1);
                break;
            case 3:
                normGain = 1.0F;
                numerator = poles[1].multiply(poles[2].multiply(poles[3]));
                numerator = numerator.multiply(negativeOne);
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                Complex term3 = sValue.subtract(poles[3]);
                denominator = term2.multiply(term1.multiply(term3));
                break;
            case 4:
                numerator = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4]);
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                term3 = sValue.subtract(poles[3]);
                Complex term4 = sValue.subtract(poles[4]);
                denominator = term1.multiply(term3);
                denominator = term2.multiply(denominator);
                denominator = denominator.multiply(term4);
                break;
            case 5:
                normGain = 1.0F;
                Complex term5;
                numerator = poles[1].multiply(poles[2].multiply(poles[3]));
                numerator = numerator.multiply(poles[4]).multiply(poles[5]);
                numerator = numerator.multiply(negativeOne);
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                term3 = sValue.subtract(poles[3]);
                term4 = sValue.subtract(poles[4]);
                term5 = sValue.subtract(poles[5]);
                denominator = term1.multiply(term3);
                denominator = term2.multiply(denominator);
                denominator = denominator.multiply(term4);
                denominator = denominator.multiply(term5);
                break;
            case 6:
                numerator = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4]).multiply(poles[5]).multiply(poles[6]);
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                term3 = sValue.subtract(poles[3]);
                term4 = sValue.subtract(poles[4]);
                term5 = sValue.subtract(poles[5]);
                Complex term6 = sValue.subtract(poles[6]);
                denominator = term1.multiply(term3);
                denominator = term2.multiply(denominator);
                denominator = denominator.multiply(term4).multiply(term5).multiply(term6);
                break;
            case 7:
                normGain = 1.0F;
                Complex term7;
                numerator = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4]).multiply(poles[5]).multiply(poles[6].multiply(poles[7]));
                numerator = numerator.multiply(negativeOne);
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                term3 = sValue.subtract(poles[3]);
                term4 = sValue.subtract(poles[4]);
                term5 = sValue.subtract(poles[5]);
                term6 = sValue.subtract(poles[6]);
                term7 = sValue.subtract(poles[7]);
                denominator = term1.multiply(term3);
                denominator = term2.multiply(denominator);
                denominator = denominator.multiply(term4).multiply(term5).multiply(term6).multiply(term7);
                break;
            case 8:
                numerator = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4]).multiply(poles[5]).multiply(poles[6].multiply(poles[7]).multiply(poles[8]));
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                term3 = sValue.subtract(poles[3]);
                term4 = sValue.subtract(poles[4]);
                term5 = sValue.subtract(poles[5]);
                term6 = sValue.subtract(poles[6]);
                term7 = sValue.subtract(poles[7]);
                Complex term8 = sValue.subtract(poles[8]);
                denominator = term1.multiply(term3);
                denominator = term2.multiply(denominator);
                denominator = denominator.multiply(term4).multiply(term5).multiply(term6).multiply(term7).multiply(term8);
                break;
            case 9:
                normGain = 1.0F;
                Complex term9;
                numerator = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4]).multiply(poles[5]).multiply(poles[6].multiply(poles[7]).multiply(poles[8].multiply(poles[9])));
                numerator = numerator.multiply(negativeOne);
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                term3 = sValue.subtract(poles[3]);
                term4 = sValue.subtract(poles[4]);
                term5 = sValue.subtract(poles[5]);
                term6 = sValue.subtract(poles[6]);
                term7 = sValue.subtract(poles[7]);
                term8 = sValue.subtract(poles[8]);
                term9 = sValue.subtract(poles[9]);
                denominator = term1.multiply(term3);
                denominator = term2.multiply(denominator);
                denominator = denominator.multiply(term4).multiply(term5).multiply(term6).multiply(term7).multiply(term8).multiply(term9);
                break;
            case 10:
                numerator = poles[1].multiply(poles[2].multiply(poles[3])).multiply(poles[4]).multiply(poles[5]).multiply(poles[6].multiply(poles[7]).multiply(poles[8].multiply(poles[9]))).multiply(poles[10]);
                term1 = sValue.subtract(poles[1]);
                term2 = sValue.subtract(poles[2]);
                term3 = sValue.subtract(poles[3]);
                term4 = sValue.subtract(poles[4]);
                term5 = sValue.subtract(poles[5]);
                term6 = sValue.subtract(poles[6]);
                term7 = sValue.subtract(poles[7]);
                term8 = sValue.subtract(poles[8]);
                term9 = sValue.subtract(poles[9]);
                Complex term10 = sValue.subtract(poles[10]);
                denominator = term1.multiply(term3);
                denominator = term2.multiply(denominator);
                denominator = denominator.multiply(term4).multiply(term5).multiply(term6).multiply(term7).multiply(term8).multiply(term9).multiply(term10);
                break;
            default:
                break;
            }

            result = numerator.divide(denominator);
            magnitudes[loopIndex] = (float) result.abs() * normGain;

            if (magnitudes[loopIndex] < 0.0F) {
                magnitudes[loopIndex] = 0.0F;
            }

            // |S11|² = 1 − |H|² for a lossless ladder; values at or below 0 are floored at 1e−10
            // so the log gives −100 dB instead of −infinity or NaN.
            float reflection = 1.0F - magnitudes[loopIndex] * magnitudes[loopIndex];

            if (reflection <= 0.0F) {
                reflection = 1.0E-10F;
            }

            // 10·log10(|H|²) is the gain in dB; outputs sit one index lower to drop the DC point.
            magnitudeDb[loopIndex - 1] = (float)(10.0 * Math.log10(magnitudes[loopIndex] * magnitudes[loopIndex]));
            reflectionDb[loopIndex - 1] = (float)(10.0 * Math.log10(reflection));
            frequencies[loopIndex - 1] = frequencyAxis[loopIndex];
        }
    }

    /**
     * computeChebyshevOrder sets order, originalOrder and epsilon; parity then comes from the
     * clamped order, before the coefficients use it.
     */
    final void setupChebyshevFilterFromOrder() {
        computeChebyshevOrder();

        if (Math.floor(order / 2.0) * 2.0 - order < 0.0) {
            isOddOrder = 1.0;
        } else {
            isOddOrder = 0.0;
        }

        computeChebyshevCoeffs();
    }

    /**
     * Sweeps 1/B_n(jω) for the normalized Butterworth polynomial, with the same requestedOrder
     * rule as the Chebyshev sweep. Dividing by normalizer·base places the ripple level, not 3 dB,
     * at frequency = normalizer.
     */
    final void computeButterworthResponse(int requestedOrder) {
        if (requestedOrder == 0) {
            computeButterworthOrder();
        } else {
            order = requestedOrder;
        }

        float frequencyStep = (float)(frequencyRange / pointCount);
        new Complex(1.0, 0.0);
        frequencyAxis[0] = 0.0F;
        final double base = 1.0 / Math.pow(Math.pow(10.0, passbandRipple / 10.0) - 1.0, 1.0 / (order * 2));
        Complex denominator = null;

        for (int loopIndex = 1; loopIndex < pointCount; loopIndex++) {
            frequencyAxis[loopIndex] = frequencyAxis[loopIndex - 1] + frequencyStep;
            final double omega = frequencyAxis[loopIndex] / (normalizer * base);
            Complex sValue = new Complex(0.0, omega);
            Complex sSquared = sValue.multiply(sValue);
            Complex one = new Complex(1.0, 0.0);
            Complex unity = new Complex(1.0, 0.0);

            // Butterworth polynomial as a product of (1 + s) and (s^2 + k*s + 1) factors
            switch (order) {
            case 1:
                denominator = new Complex(1.0, omega);
                break;
            case 2:
                denominator = new Complex(1.0, 0.0).add(sValue.multiply(1.414).add(sSquared));
                break;
            case 3: {
                Complex firstOrder = new Complex(1.0, omega);
                // s² + s + 1 is formed as (1 + jω) + s², reusing the first-order factor.
                denominator = firstOrder.multiply(firstOrder.add(sSquared));
                break;
            }
            case 4:
                denominator = sValue.multiply(0.765).add(sSquared).add(one).multiply(sValue.multiply(1.848).add(sSquared).add(one));
                break;
            case 5: {
                Complex firstOrder = new Complex(1.0, omega);
                Complex term1 = sValue.multiply(0.618).add(sSquared).add(one);
                denominator = sValue.multiply(1.618).add(sSquared).add(one).multiply(term1).multiply(firstOrder);
                break;
            }
            case 6: {
                Complex term1 = sValue.multiply(0.518).add(sSquared).add(one);
                Complex term2 = sValue.multiply(1.414).add(sSquared).add(one);
                denominator = sValue.multiply(1.932).add(sSquared).add(one).multiply(term2).multiply(term1);
                break;
            }
            case 7: {
                Complex firstOrder = new Complex(1.0, omega);
                Complex term1 = sValue.multiply(0.445).add(sSquared).add(one);
                Complex term2 = sValue.multiply(1.247).add(sSquared).add(one);
                denominator = sValue.multiply(1.802).add(sSquared).add(one).multiply(term2).multiply(term1).multiply(firstOrder);
                break;
            }
            case 8: {
                Complex term1 = sValue.multiply(0.39).add(sSquared).add(one);
                Complex term2 = sValue.multiply(1.111).add(sSquared).add(one);
                Complex term3 = sValue.multiply(1.663).add(sSquared).add(one);
                Complex term4 = sValue.multiply(1.962).add(sSquared).add(one);
                term4.multiply(term3);
                denominator = term4.multiply(term3).multiply(term2).multiply(term1);
                break;
            }
            case 9: {
                Complex firstOrder = new Complex(1.0, omega);
                Complex term1 = sValue.multiply(0.347).add(sSquared).add(one);
                Complex term2 = firstOrder.add(sSquared);
                Complex term3 = sValue.multiply(1.532).add(sSquared).add(one);
                denominator = sValue.multiply(1.879).add(sSquared).add(one).multiply(term3).multiply(term2).multiply(term1)
                        .multiply(firstOrder);
                break;
            }
            case 10: {
                Complex term1 = sValue.multiply(0.313).add(sSquared).add(one);
                Complex term2 = sValue.multiply(0.908).add(sSquared).add(one);
                Complex term3 = sValue.multiply(1.414).add(sSquared).add(one);
                Complex term4 = sValue.multiply(1.782).add(sSquared).add(one);
                denominator = sValue.multiply(1.975).add(sSquared).add(one).multiply(term4).multiply(term3).multiply(term2)
                        .multiply(term1);
                break;
            }
            default:
                break;
            }

            // Unit numerator gives unit DC gain for every order.
            Complex result = unity.divide(denominator);
            magnitudes[loopIndex] = (float) result.abs();
            magnitudeDb[loopIndex - 1] = (float)(10.0 * Math.log10(magnitudes[loopIndex] * magnitudes[loopIndex]));
            float reflection = 1.0F - magnitudes[loopIndex] * magnitudes[loopIndex];

            if (reflection <= 0.0F) {
                reflection = 1.0E-10F;
            }

            reflectionDb[loopIndex - 1] = (float)(10.0 * Math.log10(reflection));
            frequencies[loopIndex - 1] = frequencyAxis[loopIndex];
        }
    }

    /**
     * Fixed-order Butterworth design reporting stopbandLoss = 10·log10(1 + ε²·(ωs/ωp)^(2n)); for
     * example 1 dB ripple (ε² ≈ 0.259), n = 5 and a ratio of 2 give 10·log10(266) ≈ 24.2 dB.
     */
    final void setupButterworthFilter() {
        if (order < 2) {
            order = 2;
        }
        originalOrder = order;
        if (order > 10) {
            order = 10;
        }
        epsilon = Math.sqrt(Math.pow(10.0, passbandRipple / 10.0) - 1.0);
        stopbandLoss = Math.log10(epsilon * epsilon * Math.pow(stopbandEdge / passbandEdge, order * 2) + 1.0) * 10.0;
        computeButterworthCoeffs();
    }

    /**
     * No parity flag is needed here, since Butterworth loads are always 1.
     */
    final void setupButterworthFromOrder() {
        computeButterworthOrder();
        computeButterworthCoeffs();
    }
    
    private final double pi = Math.PI;

    public double[] spareValuesN;
    public double[] spareValuesO;

    {
        this.spareValuesN = new double[14];
        this.spareValuesO = new double[14];
    }
    
    /**
     * Declared before the initializer blocks, which run in textual order; placed after them,
     * pointCount would still be 0 there, and pointCount − 1 would be a negative array size.
     */
    int pointCount = 300;

    {
        this.frequencies = new float[this.pointCount - 1];
        this.magnitudeDb = new float[this.pointCount - 1];
        this.reflectionDb = new float[this.pointCount - 1];
    }

    {
        // Work arrays keep all pointCount samples, including DC at index 0.
        this.frequencyAxis = new float[this.pointCount];
        this.magnitudes = new float[this.pointCount];
    }
}
