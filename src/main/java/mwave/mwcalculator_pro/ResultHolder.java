package mwave.mwcalculator_pro;

/**
 * Coupled microstrip model of coupled_mstrip_calc: two strips of width W, spacing S on a substrate
 * of height H. calculate() works out the even and odd mode impedances and effective permittivities
 * (Garg and Bahl coupled line capacitances on the Hammerstad and Jensen single line), the derived
 * impedances, coupling, losses, delays and electrical length; synthesize() finds W, S and L for
 * the impedances of the chosen synthesis mode. SI units, impedances in ohm, angles in degrees.
 */
final class ResultHolder {
	double width, spacing, height, thickness, length;
	double permittivity, lossTangent, conductivity, frequency;
	double z0, z0Diff, z0Common, zEven, zOdd, couplingFactor;
	double effPermEven, effPermOdd, lossEven, lossOdd, ptEven, ptOdd;
	/** electrical length in degrees: a result of calculate(), the input of synthesize() */
	double electricalLength;
	/** 0: Z0 and k, 1: Z0diff and k, 2: Zeven and Zodd, 3: Z0 and Z0diff */
	int synthesisMode;
	String synthesisMessage = "";

	private static final double MU0 = 1.2566370614359173E-6;
	private static final double EPS0 = 8.85418782E-12;
	/**
	 * C0 = 1/sqrt(MU0·EPS0) ≈ 2.998e8 m/s and ETA0 = sqrt(MU0/EPS0) ≈ 376.7 ohm.
	 */
	private static final double C0 = 1.0 / Math.sqrt(MU0 * EPS0);
	private static final double ETA0 = Math.sqrt(MU0 / EPS0);

	/** K(k')/K(k) by the arithmetic-geometric mean */
	private static double ellipticRatio(double k) {
		// a and c converge to AGM(1, k') and AGM(1, k), and their ratio equals K(k')/K(k). k must
		// lie strictly between 0 and 1.
		double a = 1.0, b = Math.sqrt(1.0 - k * k), c = 1.0, d = k;
		for (int i = 0; i < 30; i++) {
			double t = (a + b) / 2.0; b = Math.sqrt(a * b); a = t;
			t = (c + d) / 2.0; d = Math.sqrt(c * d); c = t;
		}
		return a / c;
	}

	/** Hammerstad and Jensen effective permittivity of a single strip, u = W/H */
	private static double singleEffPerm(double u, double er) {
		double a = 1.0 + Math.log((Math.pow(u, 4) + Math.pow(u / 52.0, 2)) / (Math.pow(u, 4) + 0.432)) / 49.0
				+ Math.log(1.0 + Math.pow(u / 18.1, 3)) / 18.7;
		double b = 0.564 * Math.pow((er - 0.9) / (er + 3.0), 0.053);
		return (er + 1.0) / 2.0 + (er - 1.0) / 2.0 * Math.pow(1.0 + 10.0 / u, -a * b);
	}

	/** Hammerstad and Jensen impedance of a single strip in air, u = W/H */
	private static double singleAirImpedance(double u) {
		double f = 6.0 + (2.0 * Math.PI - 6.0) * Math.exp(-Math.pow(30.666 / u, 0.7528));
		return ETA0 / (2.0 * Math.PI) * Math.log(f / u + Math.sqrt(1.0 + 4.0 / (u * u)));
	}

	/** even [0] and odd [1] mode capacitance per metre (per unit height) for u = W/H, g = S/H */
	private static double[] modeCapacitances(double u, double g, double er) {
		double ee = singleEffPerm(u, er);
		double zs = singleAirImpedance(u) / Math.sqrt(ee);
		double cp = EPS0 * er * u;
		// The total single-line capacitance is sqrt(ee)/(C0·Z); taking away the plate part and
		// halving the rest leaves the fringe of one edge.
		double cf = Math.sqrt(ee) / (2.0 * C0 * zs) - cp / 2.0;
		double a = Math.exp(-0.1 * Math.exp(2.33 - 2.53 * u));
		double cf1 = cf / (1.0 + a / g * Math.tanh(8.0 * g)) * Math.pow(er / ee, 0.25);
		double k = g / (g + 2.0 * u);
		double cga = EPS0 * ellipticRatio(k);
		double cgd = EPS0 * er / Math.PI * Math.log(1.0 / Math.tanh(Math.PI * g / 4.0))
				+ 0.65 * cf * (0.02 * Math.sqrt(er) / g + 1.0 - 1.0 / (er * er));
		// Even mode: plate plus outer and inner fringe. Odd mode: plate, outer fringe, and the air
		// and dielectric gap terms.
		return new double[] {cp + cf + cf1, cp + cf + cga + cgd};
	}

	/** even [0] and odd [1] mode impedance and effective permittivity [2], [3] */
	private double[] modes(double u, double g) {
		double[] c = modeCapacitances(u, g, permittivity);
		// The same geometry with er = 1 gives the air capacitance; then Z = 1/(C0·sqrt(C·Cair))
		// and eeff = C/Cair.
		double[] c1 = modeCapacitances(u, g, 1.0);
		return new double[] {1.0 / (C0 * Math.sqrt(c[0] * c1[0])), 1.0 / (C0 * Math.sqrt(c[1] * c1[1])),
				c[0] / c1[0], c[1] / c1[1]};
	}

	/** loss of one mode in dB over the length */
	private double modeLoss(double z, double eeff) {
		double rs = Math.sqrt(Math.PI * frequency * MU0 / conductivity);
		double skin = 1.0 / Math.sqrt(Math.PI * frequency * MU0 * conductivity);
		// When the skin depth exceeds the thickness, the DC resistance 1/(σWt) is used; otherwise
		// Rs/W per metre.
		double r = (thickness > 0 && skin > thickness) ? 1.0 / (conductivity * width * thickness) : rs / width;
		double alphaC = r / (2.0 * z);
		double alphaD = permittivity > 1.0 ? Math.PI * frequency / C0 * permittivity * (eeff - 1.0)
				/ (Math.sqrt(eeff) * (permittivity - 1.0)) * lossTangent : 0.0;
		// 20·log10(e) ≈ 8.686 converts nepers to dB.
		return 20.0 * Math.log10(Math.E) * (alphaC + alphaD) * length;
	}

	final void calculate() {
		double[] m = modes(width / height, spacing / height);
		zEven = m[0];
		zOdd = m[1];
		effPermEven = m[2];
		effPermOdd = m[3];
		z0 = Math.sqrt(zEven * zOdd);
		z0Diff = 2.0 * zOdd;
		z0Common = zEven / 2.0;
		couplingFactor = (zEven - zOdd) / (zEven + zOdd);
		// Delay in ps: with L = 0.1 m and eeff = 4, 1e12·0.1·2/2.998e8 ≈ 667 ps.
		ptEven = 1e12 * length * Math.sqrt(effPermEven) / C0;
		ptOdd = 1e12 * length * Math.sqrt(effPermOdd) / C0;
		electricalLength = 360.0 * frequency * length * (Math.sqrt(effPermEven) + Math.sqrt(effPermOdd)) / 2.0 / C0;
		lossEven = modeLoss(zEven, effPermEven);
		lossOdd = modeLoss(zOdd, effPermOdd);
	}

	/**
	 * Finds W and S for the target even and odd mode impedances of the synthesis mode (Newton in
	 * log W/H and log S/H), then L for the electrical length. Returns 0 on success, 1 otherwise
	 * with synthesisMessage set.
	 */
	final int synthesize() {
		synthesisMessage = "";
		double ze, zo;
		switch (synthesisMode) {
		case 0:
			// ze·zo = z0² and ze/zo = (1+k)/(1−k); z0 = 50 and k = 0.1 give ze ≈ 55.3 and zo ≈
			// 45.2.
			ze = z0 * Math.sqrt((1.0 + couplingFactor) / (1.0 - couplingFactor));
			zo = z0 * Math.sqrt((1.0 - couplingFactor) / (1.0 + couplingFactor));
			break;
		case 1:
			zo = z0Diff / 2.0;
			ze = zo * (1.0 + couplingFactor) / (1.0 - couplingFactor);
			break;
		case 2:
			ze = zEven;
			zo = zOdd;
			break;
		default:
			zo = z0Diff / 2.0;
			ze = z0 * z0 / zo;
			break;
		}
		// The negated tests also reject NaN targets.
		if (!(ze > zo) || !(zo > 0)) {
			synthesisMessage = "Error:\nZeven must be larger than Zodd!";
			return 1;
		}
		// The search starts at W/H = S/H = 1.
		double x = 0.0, y = 0.0; // log(W/H), log(S/H)
		boolean done = false;
		for (int i = 0; i < 100 && !done; i++) {
			double[] m = modes(Math.exp(x), Math.exp(y));
			double f1 = Math.log(m[0] / ze), f2 = Math.log(m[1] / zo);
			if (Math.abs(f1) < 1e-9 && Math.abs(f2) < 1e-9) {
				done = true;
				break;
			}
			// Forward differences in log space; the 2×2 system is solved by Cramer's rule below.
			double h = 1e-6;
			double[] mx = modes(Math.exp(x + h), Math.exp(y));
			double[] my = modes(Math.exp(x), Math.exp(y + h));
			double a11 = (Math.log(mx[0] / ze) - f1) / h, a12 = (Math.log(my[0] / ze) - f1) / h;
			double a21 = (Math.log(mx[1] / zo) - f2) / h, a22 = (Math.log(my[1] / zo) - f2) / h;
			double det = a11 * a22 - a12 * a21;
			if (det == 0 || Double.isNaN(det)) break;
			double dx = (f1 * a22 - f2 * a12) / det, dy = (a11 * f2 - a21 * f1) / det;
			// steps are limited so the search stays inside the model's range
			x = Math.max(Math.log(0.01), Math.min(Math.log(100.0), x - Math.max(-1.0, Math.min(1.0, dx))));
			y = Math.max(Math.log(0.01), Math.min(Math.log(100.0), y - Math.max(-1.0, Math.min(1.0, dy))));
		}
		if (!done) {
			synthesisMessage = "Error:\nSynthesis failed to converge!\n Try changing the input values.";
			return 1;
		}
		width = Math.exp(x) * height;
		spacing = Math.exp(y) * height;
		double[] m = modes(width / height, spacing / height);
		// This inverts the electricalLength formula in calculate(); a frequency of 0 gives an
		// infinite length.
		length = electricalLength / 360.0 * C0 / (frequency * (Math.sqrt(m[2]) + Math.sqrt(m[3])) / 2.0);
		// Recomputes all outputs, so the targets are overwritten by the values actually achieved.
		calculate();
		return 0;
	}
}
