/*
 * Mutable holder of power, ratio and impedance values for a two-branch amplifier load, with
 * fifteen solve methods that each read one ratio-type input and one known power from the fields
 * and fill in the rest. Each solve settles powerSplit (k) and amplitudeRatio before calling
 * computeImpedances, then runs a shared tail that fills geometricImpedance, the *Out snapshots,
 * backoff and delta values and impedanceProduct. All state lives in public fields: a caller writes
 * the inputs, calls one solve method, then reads the results. Values left by an earlier solve stay
 * in place and can steer the next one through computeImpedances.
 */
package mwave.mwcalculator_pro;

public final class DohertyLoadParams extends Object {

    /**
     * Equals totalPower times amplitudeRatio squared, reached through deltaDb; total 90 with
     * amplitudeRatio 1/3 gives 10.
     */
    public double linearRatio;
    public double deltaDb;
    /**
     * Input for the three backoff solves, which keep it as given; every other solve writes
     * -10·log10(amplitudeRatio²), so 1/3 gives about 9.54.
     */
    public double backoffDb;
    /**
     * Equals powerSplit plus one; it is the input of the ratio solves and an output elsewhere.
     */
    public double ratioPlusOne;
    /**
     * Carrier power over peak power (k); carrier 60 and peak 30 give 2. No solve checks its range,
     * so k = 0 divides by zero in doubles and yields Infinity or NaN instead of an exception.
     */
    public double powerSplit;
    /**
     * 1/(k+1), which equals peakPower/totalPower; k = 2 gives 1/3.
     */
    public double amplitudeRatio;
    public double totalPower;
    public double totalPowerDb;
    public double carrierPower;
    public double carrierPowerDb;
    public double peakPower;
    public double peakPowerDb;
    /**
     * lowImpedance and highImpedance are also inputs: computeImpedances keeps whichever is
     * positive, with highImpedance taking priority.
     */
    public double lowImpedance;
    /**
     * Square root of resistance times combinedImpedance.
     */
    public double geometricImpedance;
    public double highImpedance;
    /**
     * Another copy of highImpedanceOut, taken in the shared tail.
     */
    public double highImpedanceRef;
    /**
     * The three *Out fields are snapshots taken right after computeImpedances returns.
     */
    public double highImpedanceOut;
    public double combinedImpedance;
    public double combinedImpedanceOut;
    public double lowImpedanceOut;
    /**
     * highImpedance squared over combinedImpedance; 50 and 16.67 give 150.
     */
    public double impedanceProduct;
    /**
     * Reference resistance, used for geometricImpedance and as the base of the impedance fallback.
     */
    public double resistance;

    // Fills in the missing impedances from whichever one is already known,
    // falling back to the reference resistance when neither is set.
    private void computeImpedances() {
        // Needs powerSplit, and amplitudeRatio for the fallback, set beforehand. Each solve leaves
        // highImpedance set, so a second solve on the same object takes this branch unless the
        // caller zeroes it first.
        if (highImpedance > 0.0) {
            double lowInverse;

            // low = high/k, and the parallel value then comes to high/(k+1); high 50 and k 2 give
            // 25 and 16.67.
            lowImpedance = highImpedance / powerSplit;
             lowInverse = 1.0 / lowImpedance;
             combinedImpedance = 1.0 / (lowInverse + (1.0 / highImpedance));
        } else if (lowImpedance > 0.0) {
            // The inverse of the first branch: low 25 and k 2 give high 50 and combined 16.67.
            highImpedance = lowImpedance * powerSplit;
            combinedImpedance = 1.0 / ((1.0 / lowImpedance) + (1.0 / highImpedance));
        } else {
            // combined = R/(k+1), so high returns to R in exact arithmetic; R 50 and k 2 give
            // combined 16.67, high 50, low 25.
            combinedImpedance = amplitudeRatio * resistance;
            highImpedance = (powerSplit + 1.0) * combinedImpedance;
            lowImpedance = highImpedance / powerSplit;
        }
    }

    /**
     * Reads totalPower and carrierPower; total 90 and carrier 60 give peak 30, k 2 and
     * amplitudeRatio 1/3. carrierPowerDb keeps its previous value.
     */
    final void solveFromTotalAndCarrier() {
        peakPower = totalPower - carrierPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        peakPowerDb = Math.log10(peakPower) * 10.0;

        powerSplit = carrierPower / peakPower;
        amplitudeRatio = 1.0 / (powerSplit + 1.0);
        computeImpedances();
        // From here on the tail matches every other solve: geometric mean with resistance, then
        // snapshots of the three impedances.
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        // For a = 1/3 this is 9.54 dB; with total 90 (19.54 dB) deltaDb becomes 10 and linearRatio
        // 10.
        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
        // high²/combined divided by high leaves high/combined, which every computeImpedances
        // branch makes k+1; 150/50 = 3 for k = 2.
        ratioPlusOne = impedanceProduct / highImpedanceOut;
    }

    /**
     * Reads totalPower and peakPower: total 90 and peak 30 give carrier 60 and k 2. peakPowerDb
     * keeps its previous value.
     */
    final void solveFromTotalAndPeak() {
        carrierPower = totalPower - peakPower;
        powerSplit = carrierPower / peakPower;
        amplitudeRatio = 1.0 / (powerSplit + 1.0);

        totalPowerDb = Math.log10(totalPower) * 10.0;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;

        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
        ratioPlusOne = impedanceProduct / highImpedanceOut;
    }

    /**
     * Carrier 60 and peak 30 sum to 90 with k 2; neither carrierPowerDb nor peakPowerDb is
     * refreshed.
     */
    final void solveFromCarrierAndPeak() {
        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        powerSplit = carrierPower / peakPower;
        amplitudeRatio = 1.0 / (powerSplit + 1.0);
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
        ratioPlusOne = impedanceProduct / highImpedanceOut;
    }

    /**
     * Reads ratioPlusOne as k+1 and, unlike the power-only solves, leaves it unchanged at the end.
     */
    final void solveFromRatioAndTotal() {
        powerSplit = ratioPlusOne - 1.0;

        // total/(1/k + 1) equals total·k/(k+1); total 90 with ratioPlusOne 3 gives k 2, carrier
        // 60, peak 30. ratioPlusOne 1 makes k 0, so carrier becomes 0 and peak NaN.
        carrierPower = totalPower / ((1.0 / powerSplit) + 1.0);
        peakPower = carrierPower / powerSplit;
        peakPowerDb = Math.log10(peakPower) * 10.0;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;
        totalPowerDb = Math.log10(totalPower) * 10.0;

        amplitudeRatio = 1.0 / (powerSplit + 1.0);
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * The known power read here is carrierPower, not peakPower: ratioPlusOne 3 and carrier 60 give
     * peak 30 and total 90. carrierPowerDb keeps its previous value.
     */
    final void solveFromRatioAndPeak() {
        powerSplit = ratioPlusOne - 1.0;

        peakPower = carrierPower / powerSplit;
        peakPowerDb = Math.log10(peakPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;

        amplitudeRatio = 1.0 / (powerSplit + 1.0);
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * Reads peakPower and multiplies it by k: peak 30 with ratioPlusOne 3 gives carrier 60 and
     * total 90.
     */
    final void solveFromRatioAndCarrier() {
        powerSplit = ratioPlusOne - 1.0;

        carrierPower = peakPower * powerSplit;
        peakPowerDb = Math.log10(peakPower) * 10.0;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;

        amplitudeRatio = 1.0 / (powerSplit + 1.0);
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    final void solveFromAmplitudeAndCarrier() {
        // k = 1/a − 1 inverts amplitudeRatio = 1/(k+1); a = 1/3 gives 2, and a = 1 gives 0 and an
        // infinite peak.
        powerSplit = (1.0 / amplitudeRatio) - 1.0;

        ratioPlusOne = powerSplit + 1.0;

        // Carrier 60 with k 2 gives peak 30 and total 90.
        peakPower = carrierPower / powerSplit;
        peakPowerDb = Math.log10(peakPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;

        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * Reads amplitudeRatio and peakPower: 1/3 and 30 give k 2, carrier 60 and total 90.
     */
    final void solveFromAmplitudeAndPeak() {
        powerSplit = (1.0 / amplitudeRatio) - 1.0;

        ratioPlusOne = powerSplit + 1.0;
        carrierPower = peakPower * powerSplit;
        // Dividing back by k returns the starting peak up to rounding; peakPowerDb is not written
        // in this method.
        peakPower = carrierPower / powerSplit;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    final void solveFromAmplitudeAndTotal() {
        powerSplit = (1.0 / amplitudeRatio) - 1.0;

        ratioPlusOne = powerSplit + 1.0;
        // Splits totalPower as the ratio solve does, then re-sums the parts below, so totalPower
        // changes only by rounding.
        carrierPower = totalPower / ((1.0 / powerSplit) + 1.0);
        peakPower = carrierPower / powerSplit;
        peakPowerDb = Math.log10(peakPower) * 10.0;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * powerSplit is the input: k 2 with carrier 60 gives amplitudeRatio 1/3, peak 30 and total 90.
     * carrierPowerDb is not refreshed.
     */
    final void solveFromCarrierAndSplit() {
        amplitudeRatio = 1.0 / (powerSplit + 1.0);

        ratioPlusOne = powerSplit + 1.0;
        peakPower = carrierPower / powerSplit;

        peakPowerDb = Math.log10(peakPower) * 10.0;
        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * Reads powerSplit and peakPower: k 2 and peak 30 give carrier 60 and total 90; peakPowerDb
     * keeps its previous value.
     */
    final void solveFromSplitAndPeak() {
        amplitudeRatio = 1.0 / (powerSplit + 1.0);

        ratioPlusOne = powerSplit + 1.0;
        carrierPower = peakPower * powerSplit;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * Reads powerSplit and totalPower; the split total is re-summed later, changing totalPower
     * only by rounding.
     */
    final void solveFromSplitAndTotal() {
        amplitudeRatio = 1.0 / (powerSplit + 1.0);

        ratioPlusOne = powerSplit + 1.0;
        carrierPower = totalPower / ((1.0 / powerSplit) + 1.0);
        peakPower = carrierPower / powerSplit;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;
        peakPowerDb = Math.log10(peakPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        backoffDb = -10.0 * Math.log10(amplitudeRatio * amplitudeRatio);
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    final void solveFromBackoffAndCarrier() {
        // 9.54 dB gives about 1/3 and k 2, 6.02 dB about 1/2 and k 1; 0 dB gives k 0 and an
        // infinite peak.
        amplitudeRatio = Math.pow(10.0, (-backoffDb / 20.0));
        powerSplit = (1.0 / amplitudeRatio) - 1.0;

        ratioPlusOne = powerSplit + 1.0;
        peakPower = carrierPower / powerSplit;
        peakPowerDb = Math.log10(peakPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        // Uses the caller's backoffDb directly, since the backoff solves skip its recomputation.
        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * Backoff input with peakPower as the known power: 6.02 dB and peak 30 give k about 1, carrier
     * about 30 and total about 60.
     */
    final void solveFromBackoffAndPeak() {
        amplitudeRatio = Math.pow(10.0, (-backoffDb / 20.0));
        powerSplit = (1.0 / amplitudeRatio) - 1.0;

        ratioPlusOne = powerSplit + 1.0;
        carrierPower = peakPower * powerSplit;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;
        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }

    /**
     * Backoff input with totalPower: 9.54 dB and total 90 give carrier about 60 and peak about 30,
     * after which totalPower is re-summed.
     */
    final void solveFromBackoffAndTotal() {
        amplitudeRatio = Math.pow(10.0, (-backoffDb / 20.0));
        powerSplit = (1.0 / amplitudeRatio) - 1.0;

        ratioPlusOne = powerSplit + 1.0;
        carrierPower = totalPower / ((1.0 / powerSplit) + 1.0);
        peakPower = carrierPower / powerSplit;
        carrierPowerDb = Math.log10(carrierPower) * 10.0;
        peakPowerDb = Math.log10(peakPower) * 10.0;

        totalPower = carrierPower + peakPower;
        totalPowerDb = Math.log10(totalPower) * 10.0;
        computeImpedances();
        geometricImpedance = Math.sqrt(resistance * combinedImpedance);
        highImpedanceOut = highImpedance;
        combinedImpedanceOut = combinedImpedance;
        lowImpedanceOut = lowImpedance;

        deltaDb = totalPowerDb - backoffDb;
        linearRatio = Math.pow(10.0, (deltaDb / 10.0));
        highImpedanceRef = highImpedanceOut;
        impedanceProduct = (highImpedance * highImpedance) / combinedImpedance;
    }
}
