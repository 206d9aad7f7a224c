/*
 * Adds four sinusoidal signals, each given as an amplitude and a phase in degrees. The caller sets
 * the eight input fields, calls combinePhasors once, and then reads totalAmplitude, totalPhase in
 * degrees and two logarithmic totals. Pairs 1+2 and 3+4 are each merged with the law of cosines,
 * and the two partial results are merged the same way.
 */
package mwave.mwcalculator_pro;

import java.util.Arrays;

public final class PhasorSumCalc {

	public double amplitude1, phase1, amplitude2, phase2, amplitude3, phase3, amplitude4, phase4, totalAmplitude,
			totalPhase, totalDbm;
	private double maxPhase;
	public double totalDbmAlt;

	/**
	 * Overwrites the four phase fields with radians, so a second call on the same object would
	 * convert them again.
	 */
	final void combinePhasors() {

		this.phase1 = this.phase1 * Math.PI / 180;
		this.phase2 = this.phase2 * Math.PI / 180;

		this.phase3 = this.phase3 * Math.PI / 180;
		this.phase4 = this.phase4 * Math.PI / 180;

		double[][] phases;
		phases = new double[4][2];
		phases[0][0] = this.amplitude1;
		phases[0][1] = this.phase1;
		phases[1][0] = this.amplitude2;
		phases[1][1] = this.phase2;
		phases[2][0] = this.amplitude3;
		phases[2][1] = this.phase3;
		phases[3][0] = this.amplitude4;
		phases[3][1] = this.phase4;

		// phase of the phasor with the largest amplitude
		Arrays.sort(phases, new PhasorAmplitudeComparator(this));
		// After the ascending sort by amplitude, the last row holds the largest amplitude. The
		// object sort is stable, so on a tie the phasor listed later stays last.
		this.maxPhase = phases[3][1];

		double a1, a2, a3, a4, b1, b2, c1, c, d1, d2;
		a1 = this.amplitude1 * Math.cos(this.phase1) + this.amplitude2 * Math.cos(this.phase2);
		a2 = this.amplitude1 * Math.sin(this.phase1) + this.amplitude2 * Math.sin(this.phase2);

		b1 = this.amplitude1 * this.amplitude1 + this.amplitude2 * this.amplitude2;
		// Law of cosines, |A1+A2|² = A1²+A2²+2·A1·A2·cos(φ1−φ2). For A1 = A2 = 1, this gives c = 2
		// when the two are in phase and 0 when they are 180° apart.
		b2 = 0.20000000000E1 * this.amplitude1 * this.amplitude2 * Math.cos(this.phase1 - this.phase2);

		c = Math.sqrt(b1 + b2);
		c1 = Math.atan2(a1, a2);

		a3 = this.amplitude3 * Math.cos(this.phase3) + this.amplitude4 * Math.cos(this.phase4);
		a4 = this.amplitude3 * Math.sin(this.phase3) + this.amplitude4 * Math.sin(this.phase4);

		b1 = this.amplitude3 * this.amplitude3 + this.amplitude4 * this.amplitude4;
		b2 = 0.20000000000E1 * this.amplitude3 * this.amplitude4 * Math.cos(this.phase3 - this.phase4);

		d2 = Math.atan2(a3, a4);
		d1 = Math.sqrt(b1 + b2);

		this.totalAmplitude = Math.sqrt(c * c + d1 * d1 + 0.20000000000E1 * c * d1 * Math.cos(c1 - d2));

		this.totalPhase = Math.atan2(c * Math.cos(c1) + d1 * Math.cos(d2), c * Math.sin(c1) + d1 * Math.sin(d2));

		// With amplitudes in watts, 0 dBm plus 0 dBm in phase gives a total of 0.002, so totalDbm
		// ≈ −26.99 and totalDbmAlt ≈ 3.01.
		this.totalDbm = 0.10000000000E2 * Math.log10(this.totalAmplitude);
		this.totalDbmAlt = this.totalDbm + 30;

		this.totalPhase = totalPhase * 180 / Math.PI;

	}

}
