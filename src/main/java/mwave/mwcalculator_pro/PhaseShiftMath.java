/*
 * Computes element values for four phase-shift networks from the public inputs impedance,
 * angleDegrees and frequency, which a caller must set before calling a computeNetwork method. Each
 * method converts degrees to radians, forms the angular frequency 2πf, and writes its own
 * capacitanceValueN and inductanceValueN pair into public fields. Every method resets units to an
 * empty string and returns 0, and each rewrites the shared intermediates, so the methods can be
 * called in any order.
 */
package mwave.mwcalculator_pro;

import java.text.DecimalFormat;

/**
 * Element values (capacitance, inductance) for phase shift networks 1 -- 4,
 * computed from impedance, frequency and phase angle in degrees.
 */

public final class PhaseShiftMath {



    final int computeNetwork1() {

        units = "";

        angleRadians = angleDegrees * PI / 180.0;

        angularFrequency = 2.0 * PI * frequency;

        capacitanceValue1 = impedance * Math.sin(angleRadians) / angularFrequency;
        // The square-root term equals |tan(θ/2)|; at 90° it is 1, so with impedance 50 and angular
        // frequency 1e9 this gives 2e-11 while capacitanceValue1 is 5e-8.
        inductanceValue1 = Math.sqrt((1.0 - Math.cos(angleRadians)) / (1.0 + Math.cos(angleRadians))) / (impedance * angularFrequency);

        return 0;

    }

    final int computeNetwork2() {

        units = "";

        angleRadians = angleDegrees * PI / 180.0;
        angularFrequency = 2.0 * PI * frequency;

        capacitanceValue2 = impedance * Math.sqrt((1.0 + Math.cos(angleRadians)) / (1.0 - Math.cos(angleRadians))) / angularFrequency;
        // With angleDegrees 0 the sine is 0 and this division gives Infinity instead of throwing;
        // a frequency of 0 likewise yields Infinity or NaN in every method.
        inductanceValue2 = 1.0 / (impedance * Math.sin(angleRadians) * angularFrequency);

        return 0;

    }

    final int computeNetwork3() {

        units = "";

        angleRadians = angleDegrees * PI / 180.0;
        angularFrequency = 2.0 * PI * frequency;

        capacitanceValue3 = impedance * Math.sqrt((1.0 - Math.cos(angleRadians)) / (1.0 + Math.cos(angleRadians))) / angularFrequency;
        inductanceValue3 = Math.sin(angleRadians) / (impedance * angularFrequency);

        return 0;

    }

    final int computeNetwork4() {

        units = "";

        angleRadians = angleDegrees * PI / 180.0;
        angularFrequency = 2.0 * PI * frequency;

        capacitanceValue4 = impedance / (Math.sin(angleRadians) * angularFrequency);
        inductanceValue4 = Math.sqrt((1.0 + Math.cos(angleRadians)) / (1.0 - Math.cos(angleRadians))) / (impedance * angularFrequency);


        return 0;

    }

    DecimalFormat formatter = new DecimalFormat("#.##########");

    /**
     * This literal rounds to the same double as Math.PI.
     */
    private double PI = 3.1415926535897932384626433832795;

    private double angleRadians;
    private double angularFrequency;

    public double inductanceValue1;
    public double capacitanceValue1;

    public double inductanceValue2;
    public double capacitanceValue2;

    public double inductanceValue3;
    public double capacitanceValue3;

    public double inductanceValue4;
    public double capacitanceValue4;

    public double impedance;
    public double angleDegrees;
    public double frequency;

    public String units;



}
