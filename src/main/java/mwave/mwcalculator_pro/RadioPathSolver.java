/*
 * Computes the clearance of a radio path over an Earth modelled with 4/3 of its radius, working
 * only through fields. Callers set totalDistance, frequency, kFactor, the heights, lowerOffset and
 * distanceA, call one solve method, then read the fields back. computeFresnelRadius and
 * computeEarthBulge give the two reductions at distanceA, computeClearance subtracts them from the
 * line between the ends, and findClearanceFraction walks fractionA towards the least clearance.
 * Every solve method also calls probeClearance, which repeats that search with lowerOffset set to
 * zero.
 */
package mwave.mwcalculator_pro;

public final class RadioPathSolver {
    public double distanceA;
    public double distanceB;
    private double slopeAngle;
    private double radiusProjection;
    public double fresnelRadius;
    private double earthRadius;
    private double effectiveEarthRadius;
    private double wavelength;
    private double PI;
    private double vacuumPermeability;
    private double vacuumPermittivity;
    private double speedOfLight;
    public double earthBulge;
    private double offsetFromMid;
    private double halfPathLength;
    private double midBulge;
    public double frequency;
    public double clearance;
    public double totalDistance;
    public double lowerOffset;
    public double heightStart;
    public double heightEnd;
    private double fractionStep;
    public double savedHeight;
    private int fresnelZoneIndex;
    public double kFactor;
    public double fractionA;
    public double fractionB;
    public double earthClearance;
    public double resultFraction;
    private double sinOffsetA;
    private double sinOffsetB;
    private double previousClearance;
    /**
     * These hold values that probeClearance and solveFractionLimit put back after a nested search
     * overwrites them.
     */
    double stashedHeight;
    double stashedDistanceA;
    double stashedRadius;
    double stashedBulge;
    double stashedFraction;
    double stashedClearance;

    private double computeClearance() {
        // The search moves fractionA and fractionB, so the distances read below are taken from
        // them.
        this.distanceA = this.fractionA;
        this.distanceB = this.fractionB;

        computeFresnelRadius();
        computeEarthBulge();

        slopeAngle = Math.atan((heightEnd - heightStart) / (distanceA + distanceB));

        radiusProjection = fresnelRadius * Math.cos(slopeAngle);
        sinOffsetB = distanceB * Math.sin(slopeAngle);
        // Clearance is heightStart plus the rise over distanceB, less the projected Fresnel
        // radius, lowerOffset and the bulge at this point.
        clearance = heightStart + sinOffsetB - radiusProjection - lowerOffset - earthBulge;

        return clearance;
    }

    /**
     * Runs the minimum search with lowerOffset forced to 0 and leaves the result in
     * earthClearance and resultFraction. It restores savedHeight, distanceA, earthBulge and
     * fresnelRadius afterwards, but not lowerOffset, clearance, fractionA or fractionB.
     */
    private void probeClearance() {
        lowerOffset = 0.0;
        stashedHeight = savedHeight;
        stashedDistanceA = distanceA;
        stashedRadius = fresnelRadius;
        stashedBulge = earthBulge;
        savedHeight = clearance;
        distanceA = fractionA;
        findClearanceFraction();
        earthClearance = clearance;
        resultFraction = fractionA;
        savedHeight = stashedHeight;
        distanceA = stashedDistanceA;
        earthBulge = stashedBulge;
        fresnelRadius = stashedRadius;
    }

    private void findClearanceFraction() {
        previousClearance = heightEnd;
        // Coarse pass: start at 1% of the path and step forward by 1% (100 for a totalDistance of
        // 10000) while clearance keeps falling. Seeding previousClearance with heightEnd skips the
        // loop if the first clearance is not below heightEnd.
        fractionA = totalDistance/100;
        fractionStep = fractionA;
        fractionB = totalDistance - fractionA;

        computeClearance();

        while (clearance < previousClearance) { previousClearance = clearance;
                              fractionA += fractionStep;
                            fractionB = totalDistance - fractionA;

                            // Stops at the path end; fractionA keeps the overshot value while
                            // clearance keeps the last in-range result.
                            if (fractionA >= totalDistance) break;

                              computeClearance();
                            }
        // Steps back at 1/100 of the coarse step (1 for 10000), then forward again at 1/10000 of
        // it.
        fractionStep /= 100;

        // Seeding just above the current clearance makes the pass run at least once: 1.01·5 = 5.05
        // and 0.99·(−5) = −4.95. A clearance of exactly 0 seeds 0, so the pass is skipped.
        previousClearance = (clearance > 0) ? (1.01 * clearance) : (0.99 * clearance);

        while (clearance < previousClearance) { previousClearance = clearance;
                              fractionA -= fractionStep;
                              fractionB = totalDistance - fractionA;

                              if (fractionA <= 0) break;

                              computeClearance();
                            }

        fractionStep /= 100;

        previousClearance = (clearance > 0) ? (1.01 * clearance) : (0.99 * clearance);

        while (clearance < previousClearance) {  previousClearance = clearance;
                          fractionA += fractionStep;
                      fractionB = totalDistance - fractionA;

                      if (fractionA >= totalDistance) break;

                      computeClearance();
                    }
    }

    private double computeFresnelRadius() {
        distanceB = totalDistance - distanceA;

        wavelength = speedOfLight / frequency;

        // With a frequency of 1e10 Hz, λ ≈ 0.03 m; d1 = d2 = 5000 m give
        // sqrt(0.03·5000·5000/10000) ≈ 8.66 m before kFactor scaling.
        fresnelRadius = Math.sqrt((fresnelZoneIndex * wavelength * distanceA * distanceB) / (distanceA + distanceB));

        // kFactor scales the radius. A value of 60 keeps 60% of the zone.
        fresnelRadius = (kFactor * fresnelRadius) / 100;

        return fresnelRadius;
    }

    private double computeEarthBulge() {
        distanceB = totalDistance - distanceA;

        halfPathLength = (distanceA + distanceB) / 2;

        // This is the arc height at the midpoint, about 1.47 m for a half-length of 5000 m on the
        // 8,504,000 m radius.
        midBulge = effectiveEarthRadius - Math.sqrt(effectiveEarthRadius * effectiveEarthRadius - halfPathLength * halfPathLength);

        offsetFromMid = Math.abs((distanceA + distanceB) / 2 - distanceB);

        // The bulge is the midpoint height minus the arc's drop at offsetFromMid, so it equals
        // midBulge at the centre and 0 at either end.
        earthBulge = midBulge + Math.sqrt(effectiveEarthRadius * effectiveEarthRadius - offsetFromMid * offsetFromMid) - effectiveEarthRadius;

        return earthBulge;
    }

    /**
     * Leaves the full search's clearance and fractionA visible, with the zero-offset search result
     * in earthClearance and resultFraction.
     */
    final void solveFractionLimit() {  findClearanceFraction();
                    stashedClearance = clearance;
              stashedFraction = fractionA;
                    probeClearance();
                    clearance = stashedClearance;
              fractionA = stashedFraction;
                  }

    /**
     * Evaluates clearance at the caller's distanceA, not at a searched fraction, and returns it.
     * probeClearance restores savedHeight, so the value survives the probe.
     */
    final double solveHeightStart() {
        computeFresnelRadius();
        computeEarthBulge();
        slopeAngle = Math.atan((heightEnd - heightStart) / (distanceA + distanceB));
        radiusProjection = fresnelRadius * Math.cos(slopeAngle);
        sinOffsetB = distanceB * Math.sin(slopeAngle);

        this.savedHeight = heightStart + sinOffsetB - radiusProjection - lowerOffset - earthBulge;

        probeClearance();

        return this.savedHeight;
    }

    /**
     * Solves heightEnd back from savedHeight at distanceA. A negative result is clamped to 0 and
     * savedHeight is recomputed from the clamped heights.
     */
    final void solveHeightEnd() {
        computeFresnelRadius();
        computeEarthBulge();

        slopeAngle = Math.atan((lowerOffset + savedHeight + earthBulge + fresnelRadius - heightStart) / distanceB);

        radiusProjection = fresnelRadius * Math.cos(slopeAngle);

        sinOffsetA = distanceA * Math.sin(slopeAngle);

        heightEnd = this.savedHeight + sinOffsetA + radiusProjection + lowerOffset + earthBulge;

        if (heightEnd < 0) {heightEnd = 0;
                           solveHeightStart(); }

        probeClearance();
    }

    /**
     * Solves heightStart from savedHeight and heightEnd, reading lowerOffset as an input. A
     * negative heightStart is clamped to 0 and savedHeight is recomputed.
     */
    final void solveLowerOffset() {
        computeFresnelRadius();
        computeEarthBulge();

        slopeAngle = Math.atan((heightEnd - earthBulge - fresnelRadius - savedHeight - lowerOffset) / distanceA);

        radiusProjection = fresnelRadius * Math.cos(slopeAngle);
        sinOffsetB = distanceB * Math.sin(slopeAngle);

        heightStart = savedHeight - sinOffsetB + radiusProjection + lowerOffset + earthBulge;

        if (heightStart < 0) {heightStart = 0;
                              solveHeightStart();
                             }
        probeClearance();
    }

    public RadioPathSolver() {
        fresnelZoneIndex = 1;
        PI = Math.PI;
        vacuumPermeability = 1.2566370614359173e-06;
        vacuumPermittivity = 8.85418782e-12;
        // 1/sqrt(μ0·ε0) ≈ 2.998e8 m/s, so a frequency in hertz gives a wavelength in metres.
        speedOfLight = 1/Math.sqrt(vacuumPermeability * vacuumPermittivity);
        earthRadius = 6378000;
        effectiveEarthRadius = earthRadius * (4./3.);
    }
}
