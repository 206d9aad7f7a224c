package mwave.mwcalculator_pro;

/**
 * Inset-fed rectangular microstrip patch antenna. All values are in base units (metres, hertz,
 * ohms). solve() designs the patch from the substrate, frequency, feed line impedance and wanted
 * input impedance; analyze() goes the other way, from the patch, feed and inset sizes to the
 * resonant frequency, line impedance and input impedance. Both return 0 on success; a non-zero
 * code means the inputs give no design, and message then says why (it is empty otherwise).
 */
final class ParamHolder {
	/**
	 * 1/sqrt(mu0*eps0), about 2.998e8 m/s.
	 */
	private final double speedOfLight = 1/Math.sqrt(1.2566370614359173e-06*8.85418782e-12);

	// substrate and metal
	double dielectricConstant;   // Er
	double substrateHeight;      // h
	double metalThickness;       // t
	// electrical values
	double frequency;            // f
	double z0;                   // feed line impedance
	double inputImpedance;       // input resistance at the inset
	double effPermittivity;      // effective permittivity of the patch
	// sizes
	double patchLength;          // Lp
	double patchWidth;           // Wp
	double groundLength;         // Lg
	double groundWidth;          // Wg
	double feedWidth;            // W0
	double substrateThickness;   // d, inset depth of the feed
	double gap;                  // g, gap beside the inset feed line
	String message = "";

	// width added by the metal thickness (Hammerstad)
	private double thicknessWidth() {
		// Zero thickness returns 0 here; the formula would give 0 times infinity, which is NaN.
		if (metalThickness <= 0) return 0;
		return metalThickness/Math.PI*(1+Math.log(2*substrateHeight/metalThickness));
	}

	private static double lineEffPermittivity(double er, double u) {
		double e = (er+1)/2+(er-1)/2/Math.sqrt(1+12/u);
		// Extra term only for narrow lines, w/h below 1.
		if (u < 1) e += (er-1)/2*0.04*(1-u)*(1-u);
		return e;
	}

	// impedance of a microstrip line of width w
	private double lineImpedance(double w) {
		double u = (w+thicknessWidth())/substrateHeight;
		double e = lineEffPermittivity(dielectricConstant, u);
		// Narrow and wide line formulas meet at w/h = 1.
		if (u <= 1) return 60/Math.sqrt(e)*Math.log(8/u+u/4);
		return 120*Math.PI/(Math.sqrt(e)*(u+1.393+0.667*Math.log(u+1.444)));
	}

	// width of a microstrip line of impedance z (Wheeler)
	private double lineWidth(double z) {
		double er = dielectricConstant;
		double a = z/60*Math.sqrt((er+1)/2)+(er-1)/(er+1)*(0.23+0.11/er);
		double b = 377*Math.PI/(2*z*Math.sqrt(er));
		double u;
		// a above 1.52 is the narrow-line branch, giving w/h below 2.
		if (a > 1.52) u = 8*Math.exp(a)/(Math.exp(2*a)-2);
		else u = 2/Math.PI*(b-1-Math.log(2*b-1)+(er-1)/(2*er)*(Math.log(b-1)+0.39-0.61/er));
		// Thickness width is subtracted here and added back in lineImpedance, so the two stay
		// inverse.
		return u*substrateHeight-thicknessWidth();
	}

	// effective permittivity of the patch and its length extension at each open end
	private double lengthExtension() {
		double wh = patchWidth/substrateHeight;
		// Sets effPermittivity as a side effect; length, frequency and gap all read it afterwards,
		// so this must run first.
		effPermittivity = (dielectricConstant+1)/2+(dielectricConstant-1)/2/Math.sqrt(1+12/wh);
		return 0.412*substrateHeight*(effPermittivity+0.3)*(wh+0.264)/((effPermittivity-0.258)*(wh+0.8));
	}

	// resistance at the radiating edge, 1/(2 G1) with G1 = W/(120 lambda0) (1 - (k0 h)^2/24)
	private double edgeResistance() {
		double lambda0 = speedOfLight/frequency;
		double k0h = 2*Math.PI/lambda0*substrateHeight;
		return 1/(2*patchWidth/(120*lambda0)*(1-k0h*k0h/24));
	}

	// ground plane and inset gap, from the patch size and frequency
	private void groundAndGap() {
		groundLength = patchLength+6*substrateHeight;
		groundWidth = patchWidth+6*substrateHeight;
		// frequency*1e-9 puts the frequency in GHz.
		gap = speedOfLight*4.65e-12/(Math.sqrt(2*effPermittivity)*frequency*1e-9);
	}

	/** Designs the patch. */
	final int solve() {
		message = "";
		if (dielectricConstant <= 1 || substrateHeight <= 0 || frequency <= 0 || z0 <= 0 || inputImpedance <= 0) {
			message = "Er must be above 1 and H, F, Z0 and Zin above 0.";
			return 1;
		}
		// Example: f 2.4e9 and Er 4.4 give 0.06246*0.6086, about 38 mm.
		patchWidth = speedOfLight/(2*frequency)*Math.sqrt(2/(dielectricConstant+1));
		double extension = lengthExtension();
		patchLength = speedOfLight/(2*frequency*Math.sqrt(effPermittivity))-2*extension;
		feedWidth = lineWidth(z0);
		groundAndGap();
		double edge = edgeResistance();
		// Checked before the inset depth: above the edge resistance, acos would get an argument
		// over 1 and return NaN.
		if (inputImpedance > edge) {
			message = "Zin is higher than the edge resistance of the patch (" + Math.round(edge) + " Ohm).";
			return 2;
		}
		// From Zin = Redge*cos^2(pi*d/Lp); Zin at half the edge resistance gives d = Lp/4.
		substrateThickness = patchLength/Math.PI*Math.acos(Math.sqrt(inputImpedance/edge));
		// Code 3 leaves message empty.
		if (patchLength <= 0 || feedWidth <= 0 || Double.isNaN(feedWidth)) {
			return 3;
		}
		return 0;
	}

	/** Works out frequency, impedances and ground size of a given patch. */
	final int analyze() {
		message = "";
		if (dielectricConstant <= 1 || substrateHeight <= 0 || patchLength <= 0 || patchWidth <= 0 || feedWidth <= 0 || substrateThickness < 0) {
			message = "Er must be above 1, H, Lp, Wp and W0 above 0 and d not below 0.";
			return 1;
		}
		double extension = lengthExtension();
		frequency = speedOfLight/(2*(patchLength+2*extension)*Math.sqrt(effPermittivity));
		z0 = lineImpedance(feedWidth);
		double c = Math.cos(Math.PI*substrateThickness/patchLength);
		inputImpedance = edgeResistance()*c*c;
		groundAndGap();
		return 0;
	}
}
