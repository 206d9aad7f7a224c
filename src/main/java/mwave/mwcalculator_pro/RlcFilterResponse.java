/*
 * Computes how strongly a chosen resistor, capacitor and inductor network passes signals across a
 * range of frequencies, in decibels. The caller first sets the public component fields, then calls
 * one solve method. That method works out one missing value (resistance, capacitance, inductance
 * or centerFrequency) from the others and runs the matching sweep. Each sweep sets the frequency
 * range, stores one magnitude at bandLimit in magnitudeDb, then fills frequencies, magnitudesDb
 * and normalizedFrequencies point by point. All sweeps share the same mutable fields, so each call
 * overwrites the previous results, including the reactance, numerator and denominator fields.
 */
package mwave.mwcalculator_pro;

import org.apache.commons.math.complex.Complex;

/**
 * Computes the magnitude response (in dB) of simple R/L/C networks over a frequency sweep.
 */
public final class RlcFilterResponse
{

    /**
     * Solve methods either read this or compute it. Every sweep then uses it to set the default
     * range, from centerFrequency/100 to centerFrequency*100.
     */
    public double centerFrequency;
    public double resistance;
    public double capacitance;
    public double inductance;
    /**
     * The sign picks the formula. Negative uses the plain network. Zero or positive treats this
     * value as a resistance in parallel with one branch. In the bridge A and B sweeps, a negative
     * value forces a flat 0 dB response.
     */
    public double dampingFactor;
    /**
     * Holds pointCount entries. Index 0 is startFrequency, which has no matching entry in
     * magnitudesDb or normalizedFrequencies.
     */
    public float[] frequencies;
    /**
     * Entry i-1 pairs with frequencies[i], divided by referenceScale.
     */
    public float[] normalizedFrequencies;
    public float[] magnitudesDb;
    public double startFrequency;
    public double stopFrequency;
    /**
     * Sets the frequency at which the scalar magnitudeDb is computed. When positive, it also
     * replaces one end of the sweep range.
     */
    public double bandLimit;
    /**
     * Only the four bridge sweeps write this. It holds how far bandLimit sits from
     * centerFrequency, used to mirror the range.
     */
    public double sweepRatio;
    /**
     * Both reactance fields are overwritten at every sweep point, so afterwards they hold the
     * values for the last frequency swept, not for bandLimit.
     */
    public double capacitiveReactance;
    public double inductiveReactance;
    /**
     * This and auxResistance are the series resistances inside the mixed and bridge networks. The
     * two mixed sweeps use them in swapped roles.
     */
    public double secondaryResistance;
    public double auxResistance;
    /**
     * Magnitude of the transfer ratio at bandLimit, computed as 20*log10(|numerator/denominator|).
     * It is stored through a float cast, so it has only float precision.
     */
    public double magnitudeDb;
    /**
     * Divisor for normalizedFrequencies. If it is zero, float division turns each entry into
     * infinity or NaN.
     */
    public double referenceScale;
    /**
     * Every formula reads this public, non-final field instead of Math.PI directly, so reassigning
     * it changes every result.
     */
    public double pi = Math.PI;
    /**
     * Working values shared by all sweeps. After a sweep they hold the numerator and denominator
     * of the last frequency point.
     */
    Complex denominator;
    Complex numerator;
    /**
     * Controls both the number of sweep steps and, through the constructor, the array sizes.
     */
    int pointCount;

    /**
     * The arrays are sized from pointCount here and nowhere else. If pointCount grew after
     * construction, the sweep loops would index past the array ends.
     */
    public RlcFilterResponse()
    {
        denominator = null;
        numerator = null;
        pointCount = 1000;
        frequencies = new float[pointCount];
        // One entry shorter than frequencies, because the loops fill these from index i-1 starting
        // at i = 1.
        normalizedFrequencies = new float[pointCount - 1];
        magnitudesDb = new float[pointCount - 1];
    }

    /**
     * Resistor in series feeding a capacitor, with the output taken across the capacitor. With
     * damping non-negative, the output is the capacitor in parallel with dampingFactor, forming a
     * divider with the resistor. As frequency rises, the capacitor's impedance falls, so the
     * magnitude falls.
     */
    private void sweepRcSeries()
    {
        // Reactance at bandLimit, used only for the scalar magnitudeDb. If bandLimit is zero, the
        // double division gives an infinite reactance.
        capacitiveReactance = 1.0D / (2D * pi * bandLimit * capacitance);
        // Default range spans four decades centred on centerFrequency. For example, 1000 Hz gives
        // 10 Hz to 100 kHz.
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        // A positive bandLimit below centerFrequency moves the start. A positive bandLimit at or
        // above centerFrequency moves the stop. Zero or a negative value keeps the default range.
        if(bandLimit > 0.0D)
        {
            if(bandLimit < centerFrequency)
                startFrequency = bandLimit;
            else
                stopFrequency = bandLimit;
        }
        // The stepping reaches from 1 toward stopFrequency only, because logOffset starts at
        // log10(stopFrequency) and falls to zero in pointCount steps.
        double logOffset = Math.log10(stopFrequency);
        // Equal steps in the exponent, one pointCount-th of the total decades each.
        double logStep = logOffset / (double)pointCount;
        Complex capacitorImpedance = new Complex(0.0D, -capacitiveReactance);
        Complex resistorImpedance = new Complex(resistance, 0.0D);
        Complex damping = new Complex(dampingFactor, 0.0D);
        // Evaluates the network once at bandLimit before the loop, so magnitudeDb is available
        // separately from the swept curve.
        if(dampingFactor < 0.0D)
        {
            numerator = capacitorImpedance;
            denominator = new Complex(resistance, capacitiveReactance);
        } else
        {
            // Parallel combination D*Zc/(D+Zc): the dampingFactor resistance shunting the
            // capacitor.
            numerator = damping.multiply(capacitorImpedance).divide(damping.add(capacitorImpedance));
            denominator = resistorImpedance.add(numerator);
        }
        Complex transfer = numerator.divide(denominator);
        // A transfer magnitude of 1 gives 0 dB and 0.1 gives -20 dB. A zero magnitude would give
        // negative infinity.
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        // Index 0 gets only the bare start frequency. No magnitude is computed for it in the loop.
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            // logarithmically spaced points, offset by the start frequency
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            // At step i the loop used logOffset = log10(stop)*(1-(i-1)/pointCount), so
            // frequencies[i] = startFrequency + stopFrequency^((i-1)/pointCount). With stop 1e6
            // and start 10: i=1 gives 11, i=501 gives 1010, and i=999 gives about 972757.
            logOffset -= logStep;
            // This uses the negative sign convention, so the imaginary part below is passed in
            // directly rather than negated.
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            capacitorImpedance = new Complex(0.0D, capacitiveReactance);
            if(dampingFactor < 0.0D)
            {
                numerator = capacitorImpedance;
                denominator = new Complex(resistance, capacitiveReactance);
            } else
            {
                numerator = damping.multiply(capacitorImpedance).divide(damping.add(capacitorImpedance));
                denominator = resistorImpedance.add(numerator);
            }
            transfer = numerator.divide(denominator);
            // Shifted by one so magnitudesDb[k] and normalizedFrequencies[k] describe
            // frequencies[k+1].
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Inductor in series with a resistor, with the output taken across the resistor. With damping
     * non-negative, the resistor is paralleled with dampingFactor and divided against the
     * inductor's impedance. Growing inductive reactance lowers the magnitude as frequency rises.
     */
    private void sweepRlSeries()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
        {
            if(bandLimit < centerFrequency)
                startFrequency = bandLimit;
            else
                stopFrequency = bandLimit;
        }
        // Computed after the range is chosen, using bandLimit, and used only for the scalar
        // magnitudeDb.
        inductiveReactance = 2D * pi * bandLimit * inductance;
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        Complex inductorImpedance = new Complex(0.0D, inductiveReactance);
        Complex resistorImpedance = new Complex(resistance, 0.0D);
        Complex damping = new Complex(dampingFactor, 0.0D);
        if(dampingFactor < 0.0D)
        {
            numerator = resistorImpedance;
            denominator = new Complex(resistance, inductiveReactance);
        } else
        {
            // D*R/(D+R) does not depend on frequency, yet it is recomputed inside the loop with
            // the same result at each step.
            numerator = damping.multiply(resistance).divide(damping.add(resistorImpedance));
            denominator = inductorImpedance.add(numerator);
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            inductorImpedance = new Complex(0.0D, inductiveReactance);
            if(dampingFactor < 0.0D)
            {
                numerator = resistorImpedance;
                denominator = new Complex(resistance, inductiveReactance);
            } else
            {
                numerator = damping.multiply(resistance).divide(damping.add(resistorImpedance));
                denominator = inductorImpedance.add(numerator);
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Two-branch divider. The capacitive branch is auxResistance plus the capacitor, and the
     * inductive branch is secondaryResistance plus the inductor. The output is taken across the
     * capacitive branch, optionally shunted by dampingFactor.
     */
    private void sweepRlcMixed()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
        {
            if(bandLimit < centerFrequency)
                startFrequency = bandLimit;
            else
                stopFrequency = bandLimit;
        }
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        // Capacitive reactance is stored negative here, so it goes directly into the imaginary
        // part of the branch.
        capacitiveReactance = -1D / (2D * pi * bandLimit * capacitance);
        inductiveReactance = 2D * pi * bandLimit * inductance;
        // Each branch keeps its resistance as the real part and its reactance as the imaginary
        // part, so each is a series R plus X impedance.
        Complex capacitiveBranch = new Complex(auxResistance, capacitiveReactance);
        Complex inductiveBranch = new Complex(secondaryResistance, inductiveReactance);
        Complex damping = new Complex(dampingFactor, 0.0D);
        // A negative dampingFactor gives Zc/(Zl+Zc). Otherwise the capacitive branch is first
        // combined in parallel with dampingFactor.
        if(dampingFactor < 0.0D)
        {
            numerator = capacitiveBranch;
            denominator = inductiveBranch.add(capacitiveBranch);
        } else
        {
            numerator = damping.multiply(capacitiveBranch).divide(damping.add(capacitiveBranch));
            denominator = inductiveBranch.add(numerator);
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            capacitiveBranch = new Complex(auxResistance, capacitiveReactance);
            inductiveBranch = new Complex(secondaryResistance, inductiveReactance);
            if(dampingFactor < 0.0D)
            {
                numerator = capacitiveBranch;
                denominator = inductiveBranch.add(capacitiveBranch);
            } else
            {
                numerator = damping.multiply(capacitiveBranch).divide(damping.add(capacitiveBranch));
                denominator = inductiveBranch.add(numerator);
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Capacitor in series feeding a resistor, with the output across the resistor. With damping
     * non-negative, the resistor is paralleled with dampingFactor before dividing against the
     * capacitor. The capacitor's impedance shrinks with frequency, so the magnitude rises.
     */
    private void sweepRcParallel()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
        {
            if(bandLimit < centerFrequency)
                startFrequency = bandLimit;
            else
                stopFrequency = bandLimit;
        }
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        // Reactance at bandLimit, negative by convention, used for the scalar magnitudeDb only.
        capacitiveReactance = -1D / (2D * pi * bandLimit * capacitance);
        Complex capacitorImpedance = new Complex(0.0D, capacitiveReactance);
        Complex resistorImpedance = new Complex(resistance, 0.0D);
        Complex damping = new Complex(dampingFactor, 0.0D);
        if(dampingFactor < 0.0D)
        {
            numerator = resistorImpedance;
            denominator = new Complex(resistance, capacitiveReactance);
        } else
        {
            // The parallel combination of dampingFactor and resistance is constant across the
            // sweep. Only the capacitor term changes with frequency.
            numerator = damping.multiply(resistorImpedance).divide(damping.add(resistorImpedance));
            denominator = capacitorImpedance.add(numerator);
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            capacitorImpedance = new Complex(0.0D, capacitiveReactance);
            if(dampingFactor < 0.0D)
            {
                numerator = resistorImpedance;
                denominator = new Complex(resistance, capacitiveReactance);
            } else
            {
                numerator = damping.multiply(resistorImpedance).divide(damping.add(resistorImpedance));
                denominator = capacitorImpedance.add(numerator);
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Resistor in series feeding an inductor, with the output across the inductor. With damping
     * non-negative, the inductor is paralleled with dampingFactor and divided against the
     * resistor. The inductor's impedance grows with frequency, so the magnitude rises toward 0 dB.
     */
    private void sweepRlParallel()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
        {
            if(bandLimit < centerFrequency)
                startFrequency = bandLimit;
            else
                stopFrequency = bandLimit;
        }
        inductiveReactance = 2D * pi * bandLimit * inductance;
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        Complex inductorImpedance = new Complex(0.0D, inductiveReactance);
        Complex resistorImpedance = new Complex(resistance, 0.0D);
        Complex damping = new Complex(dampingFactor, 0.0D);
        if(dampingFactor < 0.0D)
        {
            numerator = inductorImpedance;
            denominator = new Complex(resistance, inductiveReactance);
        } else
        {
            // D*Zl/(D+Zl): the dampingFactor resistance shunting the inductor.
            numerator = damping.multiply(inductorImpedance).divide(damping.add(inductorImpedance));
            denominator = resistorImpedance.add(numerator);
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            inductorImpedance = new Complex(0.0D, inductiveReactance);
            if(dampingFactor < 0.0D)
            {
                numerator = inductorImpedance;
                denominator = new Complex(resistance, inductiveReactance);
            } else
            {
                numerator = damping.multiply(inductorImpedance).divide(damping.add(inductorImpedance));
                denominator = resistorImpedance.add(numerator);
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Mirror of sweepRlcMixed. The output is taken across the inductive branch instead. The
     * resistances swap roles: secondaryResistance now sits with the capacitor and auxResistance
     * with the inductor.
     */
    private void sweepRlcMixedAlt()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
        {
            if(bandLimit < centerFrequency)
                startFrequency = bandLimit;
            else
                stopFrequency = bandLimit;
        }
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        capacitiveReactance = -1D / (2D * pi * bandLimit * capacitance);
        inductiveReactance = 2D * pi * bandLimit * inductance;
        // The capacitive branch here uses secondaryResistance, whereas sweepRlcMixed pairs it with
        // auxResistance.
        Complex capacitiveBranch = new Complex(secondaryResistance, capacitiveReactance);
        Complex inductiveBranch = new Complex(auxResistance, inductiveReactance);
        Complex damping = new Complex(dampingFactor, 0.0D);
        if(dampingFactor < 0.0D)
        {
            numerator = inductiveBranch;
            denominator = capacitiveBranch.add(inductiveBranch);
        } else
        {
            numerator = damping.multiply(inductiveBranch).divide(damping.add(inductiveBranch));
            denominator = capacitiveBranch.add(numerator);
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            capacitiveBranch = new Complex(secondaryResistance, capacitiveReactance);
            inductiveBranch = new Complex(auxResistance, inductiveReactance);
            if(dampingFactor < 0.0D)
            {
                numerator = inductiveBranch;
                denominator = capacitiveBranch.add(inductiveBranch);
            } else
            {
                numerator = damping.multiply(inductiveBranch).divide(damping.add(inductiveBranch));
                denominator = capacitiveBranch.add(numerator);
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Series L, C and secondaryResistance driving dampingFactor as the load. The transfer is D/(D
     * + Zc + Zl + R). At resonance the reactances cancel: with D = 50 and R = 5, that is 50/55,
     * about -0.83 dB. Unlike the sweeps above, the range is mirrored around centerFrequency.
     */
    private void sweepRlcBridgeA()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        // keep the sweep symmetric (on a log scale) around the center frequency
        if(bandLimit > 0.0D)
            if(bandLimit < centerFrequency)
            {
                // Example: center 1000 and bandLimit 100 give ratio 10, so the sweep runs from 100
                // to 10000.
                startFrequency = bandLimit;
                sweepRatio = centerFrequency / bandLimit;
                stopFrequency = centerFrequency * sweepRatio;
            } else
            {
                // Example: center 1000 and bandLimit 5000 give ratio 5, so the sweep runs from 200
                // to 5000. When bandLimit equals centerFrequency, this branch runs and both ends
                // collapse to centerFrequency.
                stopFrequency = bandLimit;
                sweepRatio = bandLimit / centerFrequency;
                startFrequency = centerFrequency / sweepRatio;
            }
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        capacitiveReactance = -1D / (2D * pi * bandLimit * capacitance);
        inductiveReactance = 2D * pi * bandLimit * inductance;
        Complex capacitorImpedance = new Complex(0.0D, capacitiveReactance);
        Complex inductiveBranch = new Complex(secondaryResistance, inductiveReactance);
        Complex damping = new Complex(dampingFactor, 0.0D);
        // A negative dampingFactor has no load to divide into, so numerator and denominator are
        // both 1 and every point reads 0 dB.
        if(!(dampingFactor < 0.0D))
        {
            denominator = damping.add(capacitorImpedance).add(inductiveBranch);
            numerator = damping;
        } else
        {
            // A fresh 1+0j ratio gives 20*log10(1) = 0.
            denominator = new Complex(1.0D, 0.0D);
            numerator = new Complex(1.0D, 0.0D);
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            capacitorImpedance = new Complex(0.0D, capacitiveReactance);
            inductiveBranch = new Complex(secondaryResistance, inductiveReactance);
            if(!(dampingFactor < 0.0D))
            {
                denominator = damping.add(capacitorImpedance).add(inductiveBranch);
                numerator = damping;
            } else
            {
                denominator = new Complex(1.0D, 0.0D);
                numerator = new Complex(1.0D, 0.0D);
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Parallel inductor and capacitor tank, in series with secondaryResistance, feeding
     * dampingFactor as the load. The transfer is D/(D + tank). A negative dampingFactor gives a
     * flat 0 dB, as in sweepRlcBridgeA. The range uses the same mirrored rule as the other bridge
     * sweeps.
     */
    private void sweepRlcBridgeB()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
            if(bandLimit < centerFrequency)
            {
                startFrequency = bandLimit;
                sweepRatio = centerFrequency / bandLimit;
                stopFrequency = centerFrequency * sweepRatio;
            } else
            {
                stopFrequency = bandLimit;
                sweepRatio = bandLimit / centerFrequency;
                startFrequency = centerFrequency / sweepRatio;
            }
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        capacitiveReactance = -1D / (2D * pi * bandLimit * capacitance);
        inductiveReactance = 2D * pi * bandLimit * inductance;
        Complex capacitorImpedance = new Complex(0.0D, capacitiveReactance);
        Complex inductorImpedance = new Complex(0.0D, inductiveReactance);
        Complex resistorImpedance = new Complex(secondaryResistance, 0.0D);
        Complex damping = new Complex(dampingFactor, 0.0D);
        // The tank impedance is Zc*Zl/(Zc+Zl) plus the series resistor. It is rebuilt at every
        // point because both reactances change with frequency.
        Complex tankBranch = capacitorImpedance.multiply(inductorImpedance).divide(capacitorImpedance.add(inductorImpedance)).add(resistorImpedance);
        // The damping-only path: numerator is the load alone, and the denominator adds the tank in
        // series with it.
        if(!(dampingFactor < 0.0D))
        {
            denominator = damping.add(tankBranch);
            numerator = damping;
        } else
        {
            denominator = new Complex(1.0D, 0.0D);
            numerator = new Complex(1.0D, 0.0D);
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            capacitorImpedance = new Complex(0.0D, capacitiveReactance);
            inductorImpedance = new Complex(0.0D, inductiveReactance);
            tankBranch = capacitorImpedance.multiply(inductorImpedance).divide(capacitorImpedance.add(inductorImpedance)).add(resistorImpedance);
            if(!(dampingFactor < 0.0D))
            {
                denominator = damping.add(tankBranch);
                numerator = damping;
            } else
            {
                denominator = new Complex(1.0D, 0.0D);
                numerator = new Complex(1.0D, 0.0D);
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Series aux resistance, inductor and capacitor as the output branch, divided against
     * secondaryResistance. With a non-negative dampingFactor, that branch is first paralleled with
     * dampingFactor. The sweep range is mirrored around centerFrequency as in the other bridge
     * sweeps.
     */
    private void sweepRlcBridgeC()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
            if(bandLimit < centerFrequency)
            {
                startFrequency = bandLimit;
                sweepRatio = centerFrequency / bandLimit;
                stopFrequency = centerFrequency * sweepRatio;
            } else
            {
                stopFrequency = bandLimit;
                sweepRatio = bandLimit / centerFrequency;
                startFrequency = centerFrequency / sweepRatio;
            }
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        capacitiveReactance = -1D / (2D * pi * bandLimit * capacitance);
        inductiveReactance = 2D * pi * bandLimit * inductance;
        Complex capacitorImpedance = new Complex(0.0D, capacitiveReactance);
        Complex inductiveBranch = new Complex(auxResistance, inductiveReactance);
        Complex resistorImpedance = new Complex(secondaryResistance, 0.0D);
        Complex damping = new Complex(dampingFactor, 0.0D);
        // Series impedance aux + jXl + jXc. Its reactive part cancels where Xl equals -Xc.
        Complex seriesBranch = inductiveBranch.add(capacitorImpedance);
        // Parallel combination of the series branch and dampingFactor. It is computed before the
        // sign test, even on the path that ignores it.
        Complex loadedBranch = seriesBranch.multiply(damping).divide(seriesBranch.add(damping));
        // The numerator is always the same impedance that is added to secondaryResistance in the
        // denominator, so the result is a voltage divider.
        if(dampingFactor < 0.0D)
        {
            denominator = resistorImpedance.add(seriesBranch);
            numerator = seriesBranch;
        } else
        {
            denominator = resistorImpedance.add(loadedBranch);
            numerator = loadedBranch;
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            capacitorImpedance = new Complex(0.0D, capacitiveReactance);
            seriesBranch = (new Complex(auxResistance, inductiveReactance)).add(capacitorImpedance);
            loadedBranch = seriesBranch.multiply(damping).divide(seriesBranch.add(damping));
            if(dampingFactor < 0.0D)
            {
                denominator = resistorImpedance.add(seriesBranch);
                numerator = seriesBranch;
            } else
            {
                denominator = resistorImpedance.add(loadedBranch);
                numerator = loadedBranch;
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }

    /**
     * Parallel inductor and capacitor plus auxResistance as the output branch, divided against
     * secondaryResistance. With a non-negative dampingFactor, that branch is paralleled with
     * dampingFactor first. The range is mirrored as in the other bridge sweeps.
     */
    private void sweepRlcBridgeD()
    {
        stopFrequency = 100D * centerFrequency;
        startFrequency = centerFrequency / 100D;
        if(bandLimit > 0.0D)
            if(bandLimit < centerFrequency)
            {
                startFrequency = bandLimit;
                sweepRatio = centerFrequency / bandLimit;
                stopFrequency = centerFrequency * sweepRatio;
            } else
            {
                stopFrequency = bandLimit;
                sweepRatio = bandLimit / centerFrequency;
                startFrequency = centerFrequency / sweepRatio;
            }
        double logOffset = Math.log10(stopFrequency);
        double logStep = logOffset / (double)pointCount;
        capacitiveReactance = -1D / (2D * pi * bandLimit * capacitance);
        inductiveReactance = 2D * pi * bandLimit * inductance;
        Complex capacitorImpedance = new Complex(0.0D, capacitiveReactance);
        Complex inductorImpedance = new Complex(0.0D, inductiveReactance);
        Complex resistorImpedance = new Complex(secondaryResistance, 0.0D);
        Complex auxImpedance = new Complex(auxResistance, 0.0D);
        Complex damping = new Complex(dampingFactor, 0.0D);
        // The tank is Zl*Zc/(Zl+Zc), with auxResistance added in series afterwards.
        Complex tankBranch = inductorImpedance.multiply(capacitorImpedance).divide(inductorImpedance.add(capacitorImpedance)).add(auxImpedance);
        // Parallel combination with dampingFactor, used only when dampingFactor is zero or
        // positive.
        Complex loadedBranch = tankBranch.multiply(damping).divide(tankBranch.add(damping));
        if(dampingFactor < 0.0D)
        {
            denominator = resistorImpedance.add(tankBranch);
            numerator = tankBranch;
        } else
        {
            denominator = resistorImpedance.add(loadedBranch);
            numerator = loadedBranch;
        }
        Complex transfer = numerator.divide(denominator);
        magnitudeDb = (float)(20D * Math.log10(transfer.abs()));
        frequencies[0] = (float)startFrequency;
        for(int i = 1; i < pointCount; i++)
        {
            frequencies[i] = (float)(startFrequency + stopFrequency * Math.pow(10D, -1D * logOffset));
            logOffset -= logStep;
            capacitiveReactance = -1D / (2D * pi * (double)frequencies[i] * capacitance);
            inductiveReactance = 2D * pi * (double)frequencies[i] * inductance;
            capacitorImpedance = new Complex(0.0D, capacitiveReactance);
            inductorImpedance = new Complex(0.0D, inductiveReactance);
            tankBranch = inductorImpedance.multiply(capacitorImpedance).divide(inductorImpedance.add(capacitorImpedance)).add(auxImpedance);
            loadedBranch = tankBranch.multiply(damping).divide(tankBranch.add(damping));
            if(dampingFactor < 0.0D)
            {
                denominator = resistorImpedance.add(tankBranch);
                numerator = tankBranch;
            } else
            {
                denominator = resistorImpedance.add(loadedBranch);
                numerator = loadedBranch;
            }
            transfer = numerator.divide(denominator);
            magnitudesDb[i - 1] = (float)(20D * Math.log10(transfer.abs()));
            normalizedFrequencies[i - 1] = frequencies[i] / (float)referenceScale;
        }

    }
    /**
     * Each solve method fills in exactly one value, then runs the sweep named in its body, so the
     * stored component values and the curve always match. The RC corner is f = 1/(2πRC). For
     * example, R = 1000 and C = 1e-6 give about 159.15 Hz.
     */
    final void solveRcFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * resistance * capacitance);
        sweepRcSeries();
    }
    /**
     * Rearranges f = 1/(2πRC) for C. For example, R = 1000 and f = 159.15 give about 1e-6.
     */
    final void solveRcCapacitance()
    {
        capacitance = 1.0D / (2D * pi * resistance * centerFrequency);
        sweepRcSeries();
    }
    final void solveRcResistance()
    {
        resistance = 1.0D / (2D * pi * capacitance * centerFrequency);
        sweepRcSeries();
    }
    /**
     * The RL corner is f = R/(2πL). For example, R = 1000 and L = 0.01 give about 15915 Hz.
     */
    final void solveLrFrequency()
    {
        centerFrequency = resistance / (2D * pi * inductance);
        sweepRlSeries();
    }
    /**
     * Inverse of the RL corner formula: R = 2πfL.
     */
    final void solveLrResistance()
    {
        resistance = centerFrequency * 2D * pi * inductance;
        sweepRlSeries();
    }
    final void solveLrInductance()
    {
        inductance = resistance / (2D * pi * centerFrequency);
        sweepRlSeries();
    }
    /**
     * Resonance is f = 1/(2π√(LC)). For example, L = 1e-3 and C = 1e-6 give about 5033 Hz. A zero
     * product makes the division infinite.
     */
    final void solveLcFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * Math.sqrt(inductance * capacitance));
        sweepRlcMixed();
    }
    final void solveLcCapacitance()
    {
        // From ω² = 1/(LC) with ω = 2πf. For example, L = 1e-3 and f = 5033 give about 1e-6.
        capacitance = 1.0D / (inductance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcMixed();
    }
    final void solveLcInductance()
    {
        inductance = 1.0D / (capacitance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcMixed();
    }
    /**
     * Same corner formula as solveRcFrequency, but it runs the parallel-output sweep, where the
     * output is across the resistor.
     */
    final void solveCrFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * resistance * capacitance);
        sweepRcParallel();
    }
    final void solveCrCapacitance()
    {
        capacitance = 1.0D / (2D * pi * resistance * centerFrequency);
        sweepRcParallel();
    }
    final void solveCrResistance()
    {
        resistance = 1.0D / (2D * pi * capacitance * centerFrequency);
        sweepRcParallel();
    }
    /**
     * Same corner formula as solveLrFrequency, but it runs sweepRlParallel, where the output is
     * across the inductor.
     */
    final void solveRlFrequency()
    {
        centerFrequency = resistance / (2D * pi * inductance);
        sweepRlParallel();
    }
    final void solveRlInductance()
    {
        inductance = resistance / (2D * pi * centerFrequency);
        sweepRlParallel();
    }
    final void solveRlResistance()
    {
        resistance = centerFrequency * 2D * pi * inductance;
        sweepRlParallel();
    }
    /**
     * Same resonance formula as solveLcFrequency, but it runs the alternate mixed sweep, where the
     * output is across the inductive branch.
     */
    final void solveClFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * Math.sqrt(inductance * capacitance));
        sweepRlcMixedAlt();
    }
    final void solveClCapacitance()
    {
        capacitance = 1.0D / (inductance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcMixedAlt();
    }
    final void solveClInductance()
    {
        inductance = 1.0D / (capacitance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcMixedAlt();
    }
    /**
     * Resonance formula shared by all LC solvers. This group drives sweepRlcBridgeA, where the
     * series LC feeds the dampingFactor load.
     */
    final void solveSeriesBandpassFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * Math.sqrt(inductance * capacitance));
        sweepRlcBridgeA();
    }
    final void solveSeriesBandpassCapacitance()
    {
        capacitance = 1.0D / (inductance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeA();
    }
    final void solveSeriesBandpassInductance()
    {
        inductance = 1.0D / (capacitance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeA();
    }
    /**
     * This group drives sweepRlcBridgeB, which uses the parallel tank in series with the load.
     */
    final void solveParallelBandstopFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * Math.sqrt(inductance * capacitance));
        sweepRlcBridgeB();
    }
    final void solveParallelBandstopCapacitance()
    {
        capacitance = 1.0D / (inductance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeB();
    }
    final void solveParallelBandstopInductance()
    {
        inductance = 1.0D / (capacitance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeB();
    }
    /**
     * This group drives sweepRlcBridgeC, where the series LC branch is the output of the divider.
     */
    final void solveSeriesBandstopFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * Math.sqrt(inductance * capacitance));
        sweepRlcBridgeC();
    }
    final void solveSeriesBandstopCapacitance()
    {
        capacitance = 1.0D / (inductance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeC();
    }
    final void solveSeriesBandstopInductance()
    {
        inductance = 1.0D / (capacitance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeC();
    }

    /**
     * This group drives sweepRlcBridgeD, where the parallel tank plus auxResistance is the output
     * of the divider.
     */
    final void solveParallelBandpassFrequency()
    {
        centerFrequency = 1.0D / (2D * pi * Math.sqrt(inductance * capacitance));
        sweepRlcBridgeD();
    }
    final void solveParallelBandpassCapacitance()
    {
        capacitance = 1.0D / (inductance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeD();
    }
    final void solveParallelBandpassInductance()
    {
        inductance = 1.0D / (capacitance * (2D * pi * centerFrequency) * (2D * pi * centerFrequency));
        sweepRlcBridgeD();
    }
}
