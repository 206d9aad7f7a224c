/*
 * Analyzes and synthesizes a pair of edge-coupled strips between two ground planes. analyze copies
 * the public input fields into a LineParams record and runs computeLineLoss, which calls
 * computeLineParams for the even and odd impedances and then derives resistance, capacitance,
 * attenuation, phase and delay; the results are copied back into public fields. synthesize turns
 * the requested impedance specification into even/odd targets for solveDimensions, a Newton search
 * on width and spacing, or in mode 4 runs a bracketed secant search on one dimension. The public
 * fields are both inputs and outputs, and the helpers also write the shared fields attenuationDb
 * and delayPerMeter as side effects.
 */
package mwave.mwcalculator_pro;

public final class CoupledStriplineSolver
{
    /**
     * Assigned only on synthesize failure paths and not reset by later calls, so callers should
     * read it only when synthesize returns nonzero.
     */
    public String errorMessage = "";

	private double PI;
	/**
	 * Compared with the skin depth in the roughness correction, so it must use the same length
	 * unit; the default of 1 nm leaves that factor close to one.
	 */
	public double roughness;
	
	private double vacuumPermeability;
	private double vacuumPermittivity;
	private double freeSpaceImpedance; 
	private double speedOfLight;
	
	public double lineLength;
	public double characteristicZ0, differentialImpedance, commonImpedance;
	public double evenImpedance, oddImpedance, impedanceRatio, electricalPhase;
    public double evenModeLoss, oddModeLoss;
    public double velocityFactor, effectiveLength, delayPicoseconds, delayPsTotal;
    public double attenuationDb, delayPerMeter;
	
	public double frequency;
	public double width, spacing;
	public double thickness, height;
	public double relativePermittivity, lossTangent, conductivity;
	
	
	/**
	 * synthesisMode picks case 0 to 4 in synthesize; in mode 4, topologyFlag 0 keeps the given
	 * width and solves the spacing, and any other value keeps the spacing and solves the width.
	 */
	public int synthesisMode, topologyFlag;


	public CoupledStriplineSolver ()
	{
        PI = 3.14159265358979323846;
	    roughness = 1.0e-9;
	    
	    vacuumPermeability = 4.0 * PI * 1.0e-7; // henries/m (H/m)
	    vacuumPermittivity = 0.0885418782e-10; // farads/m (F/m)
	    // Both constants follow from the two above: the impedance comes to about 376.7 ohms and
	    // the speed of light to about 2.998e8 m/s.
	    freeSpaceImpedance = Math.sqrt(vacuumPermeability / vacuumPermittivity); 
	    speedOfLight = 1.0 / Math.sqrt(vacuumPermeability * vacuumPermittivity);
	}
	
	
	// Ratio of complete elliptic integrals by Landen iteration
	private static double ellipticIntegralRatio(double k)
	{
		int count = 0;
 		double kp = Math.sqrt(1.0 - Math.pow(k, 2.0));
		double ki = 1.0;
		double ri;
		do
		{
			ri = (1.0 + k) / (1.0 + kp);
			ki *= ri;
			k = 2.0 * Math.sqrt(k) / (1.0 + k);
			kp = 2.0 * Math.sqrt(kp) / (kp + 1.0);
			count++;
		} while (Math.abs(ri - 1.0) > 1e-15 && count < 20);
		return ki;
	}
	
	/**
	 * Writes zEven and zOdd into v from width, spacing, height, thickness and permittivity, then
	 * the derived quantities; it mutates v and always returns 0.
	 */
	private int computeLineParams(LineParams v)
	{
		final double T = v.thickness;
		final double H = v.height;
		final double S = v.spacing;
		final double er = v.permittivity;
		final double W = v.width;
		
		SynthParams data = new SynthParams(); 
		
		// zr1 is the even-mode modulus tanh(a)*tanh(b) and zr2 the odd-mode modulus
		// tanh(a)/tanh(b), with a = πW/2H and b = π(W+S)/2H. For W = S = H, tanh(a) ≈ 0.917 and
		// tanh(b) ≈ 0.996, giving about 0.914 and 0.921.
		double zr1 = Math.tanh(PI * W / (2.0 * H)) * Math.tanh(PI * (W + S) / (2.0 * H));
		final double tanh = Math.tanh(PI * W / (2.0 * H));
		double zr2 = 1.0 / Math.tanh((W + S) * PI / (H * 2.0)) * tanh;
			
		// even and odd mode impedances of zero-thickness strips
		v.zEvenThin = freeSpaceImpedance / 4.0 * Math.sqrt(1.0 / er) / ellipticIntegralRatio(zr1);
		v.zOddThin = freeSpaceImpedance / 4.0 * Math.sqrt(1.0 / er) / ellipticIntegralRatio(zr2);
			
		// Only an exact zero thickness uses the thin-strip values directly; any nonzero T goes
		// through the single-strip correction below.
		if (T == 0.0)
		{
			v.zEven = v.zEvenThin;
			v.zOdd = v.zOddThin;
		}
		else
		{
			data.width = v.width;
			data.length = v.length;
			data.frequency = v.frequency;
			data.height = v.height;
			data.lossTangent = v.lossTangent;
			data.permittivity = v.permittivity;
			data.thickness = v.thickness;
			data.conductivity = v.conductivity;

			// The single-strip impedance is found twice, first with the real thickness (str) and
			// then with zero thickness (stz); their difference carries the thickness correction.
			// Each call also overwrites the shared fields attenuationDb and delayPerMeter.
			computeSynthLoss(data);
			final double str = data.impedance;
			data.thickness = 0.0;
			computeSynthLoss(data);
			final double stz = data.impedance;

			// fringing capacitance of the thick strip, limited to 1.5 times the thin-strip value
			final double cf0 = vacuumPermittivity * er / PI;
			// Needs T below H, since 1 - T/H appears in divisors and logarithms. At T/H = 0.5 the
			// bracket evaluates to 4·ln3 - ln3 = 3·ln3, so cf ≈ 3.30·cf0.
			double cf = (2.0 / (1.0 - T / H) * Math.log(1.0 / (1.0 - T / H) + 1.0)
			        - Math.log(1.0 / Math.pow(1.0 - T / H, 2.0) - 1.0) * (1.0 / (1.0 - T / H) - 1.0)) * cf0;
			final double cfThin = er * vacuumPermittivity / PI * 2.0 * Math.log(2.0);
			// cfThin equals 2·ln2·cf0 ≈ 1.386·cf0, so the cap is ≈ 2.08·cf0; the T/H = 0.5 case
			// above, at 3.30·cf0, gets clamped.
			if (cf > 1.5 * cfThin)
			{
				cf = 1.5 * cfThin;
			}
			v.zEven = 1.0 / (1.0 / str - cf / cfThin * (1.0 / stz - 1.0 / v.zEvenThin));
			
			// Gaps of at least five thicknesses use the same scaled correction as the even mode.
			// Narrower gaps also add a term 2T/(S·η) that grows as S shrinks relative to T.
			if (S >= (5.0 * T))
			{
				v.zOdd = 1.0 / (cf / cfThin * (1.0 / v.zOddThin - 1.0 / stz) + 1.0 / str);
			}
			else
			{
				final double q1 = 1.0 / str - 1.0 / stz + 1.0 / v.zOddThin;
				final double q2 = 2.0 / freeSpaceImpedance;
				v.zOdd = 1.0 / (q1 - (cf / vacuumPermittivity - cfThin / vacuumPermittivity) * q2
				          + T * 2.0 / (S * freeSpaceImpedance));
			}
		}
		
		// Example: zEven = 60 and zOdd = 40 give z0 ≈ 48.99, zDiff = 80, zCommon = 30 and ratio =
		// 0.2.
		v.z0 = Math.sqrt(v.zEven * v.zOdd);
		v.evenImpedance = v.zEven;
		v.oddImpedance = v.zOdd;
		v.zDiff = 2.0 * v.zOdd;
		v.zCommon = v.zEven / 2.0;
		v.ratio = (v.zEven - v.zOdd) / (v.zEven + v.zOdd);
		v.phase = (360.0 * v.length * v.frequency * speedOfLight) / Math.sqrt(v.permittivity);
		v.electricalPhase = v.phase;

		return 0;
	}


	// Single strip impedance
	private int  computeStaticImpedance (SynthParams data)
	{
		final double H = data.height;
		final double W = data.width;
		final double T = data.thickness;
		final double er = data.permittivity;
		double z0;

        // Thin branch for T < H/1000; unlike computeSynthLoss, this loop has no round limit and
        // runs until the Landen factor is within 1e-15 of one.
        if (T < (H / 1000.0))
		{
			// thin strip
			double zk = 1.0 / Math.cosh(W * PI / (H * 2.0));
			double zkgnd = Math.sqrt(1.0 - Math.pow(zk, 2.0));

			double ki = 1.0;

			for (double ri = (1.0 + zk) / (1.0 + zkgnd); Math.abs(ri - 1.0) > 1e-15; ri = (1.0 + zk) / (1.0 + zkgnd))
			{
				ki *= ri;
				zk = 2.0 * Math.sqrt(zk) / (zk + 1.0);
				zkgnd = 2.0 * Math.sqrt(zkgnd) / (zkgnd + 1.0);
			}

			z0 = 29.976 * PI * ki / Math.sqrt(er);
		}
  		else
		{
			// strip of finite thickness
			final double h = T / PI;
		
			final double q9 = Math.pow(T / (2.0 * H - T), 2.0);
		
			final double m = (H - T) * 4.0 / ((W + (1.0
			        - Math.log(Math.pow(0.0796 * T / (1.1 * T + W), 6.0 * (H - T) / (3.0 * H - T)) + q9) * 0.5) * h)
			        * PI);
		
			final double q10 = 30.0 / Math.sqrt(er);
		
			z0 = Math.log(m * (2.0 * m + Math.sqrt(4.0 * m * m + 6.27)) + 1.0) * q10;
		}
		data.impedance = z0;
	
		return 0;
	}

	
	/**
	 * Fills data with the even/odd impedances via computeLineParams, then with the per-mode
	 * resistance, capacitance, attenuation, phase and delay; it mutates data and returns 0.
	 */
	private int  computeLineLoss(LineParams data)
	{
		final double frequency = data.frequency;
		final double T = data.thickness;
		final double W = data.width;
		final double S = data.spacing;
		final double H = data.height;
		
		computeLineParams(data);
		
		final double sigma = data.conductivity;

		// The value stored is the skin depth in metres. A zero frequency gives 0 here, so later
		// divisions by skinDepth are guarded by frequency > 0.
		if (frequency > 0.0)
			data.skinDepth = computeSkinResistance(frequency, sigma);
	 	else
			data.skinDepth = 0.0;

		double dOdd;
		double dEven;
		double delta;
		if (frequency > 0.0 && T > 0.0)
		{
			// The air-filled copy (permittivity 1) isolates the inductive part of the impedance
			// for the incremental-inductance rule.
			LineParams v2 = new LineParams(); 	
				
			v2.length = data.length;
			v2.conductivity = data.conductivity;
			v2.roughness = data.roughness;
			v2.frequency = data.frequency;
			v2.thickness = data.thickness;
			v2.width = data.width;
			v2.spacing = data.spacing;
			v2.height = data.height;
			v2.skinDepth = data.skinDepth;
			v2.lossTangent = data.lossTangent;
			v2.permittivity = 1.0;
		
			// frequency at which the skin depth is a tenth of the strip thickness
			v2.frequency = 1.0 / (Math.pow(0.1 * T, 2.0) * PI * vacuumPermeability * sigma);
			computeLineParams(v2);
			final double zEvenRef = v2.zEven;
			final double zOddRef = v2.zOdd;

			// Each strip wall recedes by delta, a tenth of the thickness: width and thickness
			// shrink, spacing and height grow. The impedance change measures the inductance stored
			// within that depth.
			delta = 0.1 * T;

			v2.width = W - delta;
			v2.spacing = S + delta;
			v2.thickness = T - delta;
			v2.height = H + delta;
				
			computeLineParams(v2);
			final double zEvenShifted = v2.zEven;
			final double zOddShifted = v2.zOdd;
			final double f2 = v2.frequency;

			// incremental inductance sensitivities
			final double sensEven = (zEvenShifted - zEvenRef) * (PI * f2 / speedOfLight) / data.zEven;
			final double sensOdd = (zOddShifted - zOddRef) * (f2 * PI / speedOfLight) / data.zOdd;
		
	        dEven = data.zEven * (sensEven * 2.0);
	        dOdd = 2.0 * sensOdd * data.zOdd;
		}
		else
		{
			dOdd = 0.0;
			dEven = 0.0;
			delta = 0.0;
		}
		
		double rOdd;
		double rEven;
		if (T > 0.0)
		{
			// DC resistance per unit length, the same for both modes. Example: W = 1e-4, T =
			// 3.5e-5, σ = 5.8e7 give W·T·σ = 0.203, so about 4.93 Ω/m.
			rOdd = 1.0 / (W * T * sigma);
			rEven = rOdd;
		}
		else
		{
			rEven = 0.0;
			rOdd = 0.0;
		}
		
		if (frequency > 0.0 && T > 0.0)
		{
			// len is the effective current depth per mode. When len is much smaller than T, the
			// resistance tends to r·T/len; when len is much larger than T, 1 - exp(-T/len) ≈ T/len
			// and the resistance falls back to the DC value r.
			final double lenEven = data.skinDepth * rEven * T / (dEven * delta);
			final double lenOdd = data.skinDepth * rOdd * T / (delta * dOdd);
			data.evenResistance = rEven * T / ((1.0 - Math.exp(-T / lenEven)) * lenEven);
	        data.oddResistance = rOdd * T / ((1.0 - Math.exp(-T / lenOdd)) * lenOdd);
		}
		else
		{
			data.evenResistance = rEven;
			data.oddResistance = rOdd;
		}

		if (frequency > 0.0)
		{
			// surface roughness correction
			data.evenResistance *= 1.0 + 2.0 / PI * Math.atan(1.4 * Math.pow(data.roughness / data.skinDepth, 2.0));
			data.oddResistance *= 1.0 + 2.0 / PI * Math.atan(1.4 * Math.pow(data.roughness / data.skinDepth, 2.0));
		}

		// Per-unit-length capacitance from C = √εr/(Z·c); with εr = 1 and Z = 50 this is about
		// 66.7 pF/m.
		data.evenCapacitance = Math.sqrt(data.permittivity) / (data.zEven * speedOfLight);
		data.oddCapacitance = Math.sqrt(data.permittivity) / (data.zOdd * speedOfLight);

		// alphaD is the dielectric attenuation in Np/m and the alphac terms are R/(2Z) per mode;
		// npToDb ≈ 8.686 converts nepers to dB.
		final double alphaD = PI * frequency * data.lossTangent * Math.sqrt(data.permittivity) / speedOfLight;
		final double alphac_wp = data.evenResistance / (2.0 * data.zEven);
		final double alphac_wm = data.oddResistance / (2.0 * data.zOdd);
		final double npToDb = 20.0 * Math.log10(Math.exp(1.0));

		data.evenLossPerUnit = (alphac_wp + alphaD) * npToDb;
		data.oddLossPerUnit = (alphaD + alphac_wm) * npToDb;
		data.evenLossDb = data.evenLossPerUnit * data.length;
		data.oddLossDb = data.oddLossPerUnit * data.length;
		data.evenModeLoss = data.evenLossDb;
		data.oddModeLoss = data.oddLossDb;
		// Overwrites the phase computeLineParams left in data. Example: L = 0.1, f = 1e9, εr = 4
		// give 360·0.1·1e9·2/2.998e8 ≈ 240°, and the delay is about 667 ps.
		data.phase = 360.0 * data.length * frequency * Math.sqrt(data.permittivity) / speedOfLight;
		data.electricalPhase = data.phase;
		data.delay = data.length * Math.sqrt(data.permittivity) / speedOfLight;
		data.delayPs = 1e12 * data.delay;
		data.delayPsTotal = data.delayPs;

		return 0;
	}


	/**
	 * Single-strip impedance (same formulas as computeStaticImpedance) plus dielectric and
	 * conductor attenuation; it writes data.phase and data.impedance and the shared fields
	 * delayPerMeter and attenuationDb.
	 */
	private int computeSynthLoss(SynthParams data)
	{
		final double sigma = data.conductivity;
		final double resistivity = 1.0 / data.conductivity;
		final double T = data.thickness;
		final double H = data.height;
		final double W = data.width;
		final double er = data.permittivity;
		final double frequency = data.frequency;
		double z0;
		
		if (T < (H / 1000.0))
		{
			// thin strip
			double zk = 1.0 / Math.cosh(PI * W / (2.0 * H));
			double zkgnd = Math.sqrt(1.0 - Math.pow(zk, 2.0));

			double ki = 1.0;
			int rounds = 0;

			// Unlike computeStaticImpedance, rounds caps the Landen loop at 20 factors.
			for (double ri = (1.0 + zk) / (1.0 + zkgnd); Math.abs(ri - 1.0) > 1e-15 && rounds++ < 20; ri = (1.0 + zk) / (1.0 + zkgnd))
			{
				ki *= ri;
				zk = 2.0 * Math.sqrt(zk) / (zk + 1.0);
				zkgnd = 2.0 * Math.sqrt(zkgnd) / (zkgnd + 1.0);
			}

			z0 = 29.976 * PI * ki / Math.sqrt(er);
		}
  		else
		{
			// strip of finite thickness
			final double h = T / PI;
		
			final double q9 = Math.pow(T / (2.0 * H - T), 2.0);
		
			final double m = 4.0 * (H - T) / (((1.0
			        - Math.log(Math.pow(0.0796 * T / (1.1 * T + W), 6.0 * (H - T) / (3.0 * H - T)) + q9) * 0.5) * h
			        + W) * PI);
		
			final double q10 = 30.0 / Math.sqrt(er);
		
			z0 = Math.log(m * (2.0 * m + Math.sqrt(4.0 * m * m + 6.27)) + 1.0) * q10;
		}

		/*attenuation calculation*/
		final double phaseVelocity = speedOfLight / Math.sqrt(er);
		final double phase = 360.0 * data.length * frequency / phaseVelocity;
		// Holds the delay in picoseconds across data.length, not a per-metre figure.
		delayPerMeter = data.length / phaseVelocity * 1E12;
		
		final double alphaD = 1.0 / (phaseVelocity * z0) * (2.0 * PI * frequency) * data.lossTangent;
		if (T > 0.0)
		{
			/* convert to dB/unit( dB = Np * 20* log(10, e)) */
			final double q11 = alphaD * z0 / 2.0 * (20.0 * Math.log10(Math.exp(1.0)));
			final double q12 = data.length * q11;
			final double conductance = 1.0 / resistivity;
			final double skinDepth = computeSkinResistance(frequency, sigma);
			double conductorLoss;
			// When the skin depth fits inside the strip, the incremental-inductance rule applies;
			// otherwise current fills the cross-section and the DC resistance over 2·z0 is used.
			if (skinDepth <= T)
			{
				// incremental inductance rule
				SynthParams v1 = new SynthParams();
				v1.impedance = z0;
				v1.width = W;
				v1.thickness = T;
				v1.height = H;
				v1.permittivity = 1.0;
				computeStaticImpedance(v1);
				double z_orig = v1.impedance;
				// Same wall-recession idea as computeLineLoss, but the walls move by the skin
				// depth itself, and the air-filled copy drops the permittivity.
				v1.width = W - skinDepth;
				v1.thickness = T - skinDepth;
				v1.height = skinDepth + H;
				computeStaticImpedance(v1);
				conductorLoss = (v1.impedance - z_orig) * (PI * frequency / speedOfLight) / z0;
			}
			else
			{
				conductorLoss = 1.0 / (conductance * (W * T)) / (2.0 * z0);
			}
			
			// The conductor term scales with the shared field lineLength, while the dielectric
			// term q12 uses data.length.
			attenuationDb = conductorLoss * (20.0 * Math.log10(Math.exp(1.0))) * lineLength + q12;
		}
		else
		{
			attenuationDb = 0.0;
		}
		data.phase = phase;
		data.impedance = z0;
		return 0;
	}


	// Newton iteration on width and spacing until the even and odd impedances reach their targets
	private int solveDimensions(LineParams data)
	{
		// Saves the requested phase, because every computeLineLoss call below overwrites
		// data.phase.
		final double Stmp = data.phase;
		// Both the width estimate (er) and the spacing estimate (el) start from the substrate
		// height.
		double er = data.height;

		data.length = 1000.0; /* arbitrary; rescaled to the requested phase at the end */
		attenuationDb = 0.0;
		
		final double l0 = data.targetZEven;
		final double o0 = data.targetZOdd;

		boolean found = false;
		int loopCount = 0;
		double el = er;
		while (!found && loopCount < 60)
		{
			loopCount++;
			data.width = er;
			data.spacing = el;
		
			computeLineLoss(data);
			final double zEven = data.zEven;
			final double zOdd = data.zOdd;
			
			// Converges when the sum of squared impedance errors falls below 1e-10, i.e. a
			// combined error of about 1e-5 Ω.
			if (Math.pow(zEven - l0, 2.0) + Math.pow(zOdd - o0, 2.0) < 1e-10)
			{
			 	found = true;
				continue;
			}

			// Forward differences with a fixed small step give the Jacobian columns for width and
			// for spacing.
			data.width = 2.5400000000000005e-10 + er;
			data.spacing = el;
			computeLineLoss(data);
			final double t3 = data.zEven;
			final double t4 = data.zOdd;
		
			data.width = er;
			data.spacing = 2.5400000000000005e-10 + el;
			computeLineLoss(data);
			final double t5 = data.zEven;
			final double t6 = data.zOdd;
		
			/* partial derivatives by width (t1, t2) and spacing (t7, t8) */
			final double t1 = (t3 - zEven) / 2.5400000000000005e-10;
			final double t2 = (t4 - zOdd) / 2.5400000000000005e-10;
			final double t7 = (t5 - zEven) / 2.5400000000000005e-10;
			final double t8 = (t6 - zOdd) / 2.5400000000000005e-10;
		
			// t9 is the Jacobian determinant of [[t1, t7], [t2, t8]]; dWidth and dSpacing are
			// Cramer's-rule solutions of J·d = -(error). A zero determinant makes both steps
			// infinite or NaN.
			final double t9 = t1 * t8 - t7 * t2;
			double dWidth = (t8 * (zEven - l0) - t7 * (zOdd - o0)) * -1.0 / t9;
		
			/* limit iteration step size */
			if (Math.abs(dWidth) > 0.1 * er)
			{
				if (dWidth > 0.0)
				   dWidth = 0.1 * er;
				else
				   dWidth = -0.1 * er;
			}

			// The absolute value keeps the width non-negative if a step would overshoot past zero.
			er = Math.abs(dWidth + er);
				
			double dSpacing = ((zEven - l0) * t2 - (zOdd - o0) * t1) / t9;
		
			if (Math.abs(dSpacing) > 0.1 * el)
			{
				if (dSpacing > 0.0)
					dSpacing = 0.1 * el; 
				else
					dSpacing = -0.1 * el;
			}
			
			el = Math.abs(dSpacing + el);
		}

		int result;
		// On failure, data keeps the last trial width and spacing, and synthesize copies them out.
		if (loopCount == 60)
		{
			result = 1;
		}
		else
		{
			data.width = er;
			data.spacing = el;
			computeLineLoss(data);
		
			/* scale the length to the requested electrical phase */
			data.length = data.length * Stmp / data.phase;
			computeLineLoss(data);
			result = 0;
		}
		return result;
	}
	
	
	/**
	 * Returns the skin depth 1/√(π·f·μ0·σ), not a resistance. Example: f = 1e9 and σ = 5.8e7 give
	 * about 2.09e-6 m.
	 */
	final double computeSkinResistance(double frequency, double sigma){
		return 1.0 / Math.sqrt(vacuumPermeability * (PI * frequency * 1.0) * sigma);
	}

	/**
	 * Copies the inputs into a fresh record, runs one computeLineLoss and copies the results back;
	 * it always returns 0.
	 */
	final int analyze()
	{
		LineParams data = new LineParams(); 
		
		data.frequency = frequency;
		data.width = width;
		data.permittivity = relativePermittivity;
		data.height = height;
		data.thickness = thickness;
		data.spacing = spacing;
		data.length = lineLength;
		data.lossTangent = lossTangent;
		data.conductivity = conductivity;
		data.roughness = roughness;
		
		computeLineLoss(data);
		
		characteristicZ0 = data.z0;
		differentialImpedance = data.zDiff;
		commonImpedance = data.zCommon;
		evenImpedance = data.evenImpedance;
		oddImpedance = data.oddImpedance;
		impedanceRatio = data.ratio;
		velocityFactor = data.velocityFactor;
		effectiveLength = data.effectiveLength;
		electricalPhase = data.electricalPhase;
		delayPicoseconds = data.delayPs;
		delayPsTotal = data.delayPsTotal;
		
		evenModeLoss = data.evenModeLoss;
		oddModeLoss = data.oddModeLoss;
		
	    return 0;
    }



	final int synthesize()
	{
	int errorId = 0;
    LineParams data = new LineParams(); 
    
	data.mode = synthesisMode;
	data.topology = topologyFlag;
	data.frequency = frequency;
	data.permittivity = relativePermittivity;
	data.lossTangent = lossTangent;
	data.conductivity = conductivity;
	data.roughness = roughness;
				
	data.z0 = characteristicZ0;
	data.electricalPhase = electricalPhase;
	data.phase = electricalPhase;
	
	data.height = height;
	
	data.ratio = impedanceRatio;	
	data.evenImpedance = evenImpedance;
	data.oddImpedance = oddImpedance;
	data.zDiff = differentialImpedance;

	data.thickness = thickness;
	
	data.length = lineLength;

	// Z1 and Z2 hold the requested even and odd impedances, and R the coupling ratio.
	double Zo = data.z0;
    double R = data.ratio; 
    double Z1 = data.evenImpedance; 
    double Z2 = data.oddImpedance;

	synthesis:
	switch(data.mode)
	{
		case 0:		//compute from Z0 and coupling ratio
		{
	 		data.width = width;
			data.spacing = spacing;

			// Even and odd impedances whose product is Z0². Example: Z0 = 50, R = 0.2 give √1.5 ≈
			// 1.2247, so zEven ≈ 61.24 and zOdd ≈ 40.82.
			double z2 = (Zo * Math.sqrt(((1.0 - R)/(1.0 + R))));
			double z1 = (Zo * Math.sqrt(((1.0 + R)/(1.0 - R))));
					
			data.zEven = z1;
			data.zOdd = z2;
			data.targetZEven = z1;
			data.targetZOdd = z2;
			errorId = solveDimensions(data);
			break;
		}
				
		case 1:		//compute from differential impedance and coupling ratio
		{
			data.width = width;
			data.spacing = spacing;
				
			// zOdd is half the differential impedance. Example: zDiff = 100 and R = 0.2 give zOdd
			// = 50, z0 = 50/0.8165 ≈ 61.24 and zEven ≈ 75.
			double z1 = data.zDiff/2.0;
			double z2 = z1/ Math.sqrt(((1.0 - R)/(1.0 + R)));
				
			data.zEven = (Math.sqrt(((1.0 + R)/(1.0 - R))) * z2);
			data.zOdd = z1;
			data.targetZEven = data.zEven;
			data.targetZOdd = z1;
			data.z0 = z2;
			data.ratio = R;

			errorId = solveDimensions(data);
			break;
		}
				
		case 2:		//compute from odd & even mode
		{
			data.width = width;
			data.spacing = spacing;
			if (Z1 <= Z2)
			{
				errorMessage = "Error:\nZeven must be larger than Zodd!";
				return 1;
			}
			// z2 works out to √(Z1·Z2) and z1 back to Z2. Example: Z1 = 75 and Z2 = 50 give R =
			// 0.2, z0 ≈ 61.24 and a target zOdd of 50.
			double z1 = Math.sqrt(Z1*Z2);
			R = (Z1-Z2)/(Z1+Z2);
			double z2 = Z1/Math.sqrt((1.0+R)/(1.0-R));
			z1 = Math.sqrt((1.0-R)/(1.0+R)) * z2;
					
			data.zEven = Z1;
			data.zOdd = z1;
			data.targetZEven = Z1;
			data.targetZOdd = z1;
			data.z0 = z2;
			data.ratio = R;
					
			errorId = solveDimensions(data);
			break;
		}
			
		case 3:		//compute from Z0 and differential impedance
		{
			data.width = width;
			data.spacing = spacing;

			double z1 = data.zDiff/2.0;
			if (Zo <= z1)
			{
				errorMessage = "Error:\nZ0 must be higher than Z0diff/2!";
				return 1;
			}
			// (1+R)/(1-R) simplifies to Z0²/zOdd², so zEven = Z0²/zOdd. Example: Z0 = 50 and zDiff
			// = 80 give zOdd = 40, R ≈ 0.2195 and zEven = 62.5.
			Double ratioSquared = z1 * z1 / (Zo * Zo);
			R = (1.0 - ratioSquared)/(ratioSquared + 1.0);
			data.zEven = (Math.sqrt(((1.0+R)/(1.0-R))) * Zo);
			data.zOdd = z1;
			data.targetZEven = data.zEven;
			data.targetZOdd = z1;
			data.z0 = Zo;
			data.ratio = R;
					
			errorId = solveDimensions(data);
			break;
		}
			
		case 4:		//solve width or spacing for the differential impedance
		{
			if (topologyFlag == 0)	{
				data.width = width;
				data.spacing = 0.0;
				} 
			else { 
				data.width = 0.0;
				data.spacing = spacing;
				}
			double iter_step = 0.0;
			int count = 0;
			boolean found = false;
			double t_darea = data.spacing;
			final double t_parea = data.length;
			final double spacingStart = data.spacing;
			final double widthStart = data.width;
			double height = data.height;
			// The unknown is searched between 0.01·H and 100·H; these two ends shrink as the
			// search proceeds.
			double setstep = 100.0 * height;
			double dq_right = 0.01 * height;
			String direction = "";
			// Keeps the requested phase before the shared field is overwritten on the next lines.
			final double t_glen = data.electricalPhase;
			final double Eo = data.zDiff;
			double savedWidth = data.width;
			electricalPhase = 1.0;
				
			if (widthStart == 0.0){
				savedWidth = 2.0 * height;
				direction = "W";
			}
			else if (spacingStart == 0.0){
				direction = "S";
				t_darea = height;
			}
				
			// When both starting dimensions are nonzero, direction stays empty and the width
			// branch below runs.
			if (direction == "S") {
				// secant search on the spacing
				double ef_spread = 0.0;
				boolean bracketed = false;
				double ef_Es = 0.0;
				boolean initialized = false;
				int tries = 0;
				double error = 0.0;
				while (!bracketed) {
					tries++;
					if (!initialized) {
						initialized = true;
						data.spacing = dq_right;
						computeLineLoss(data);
						final double ep_Es = Eo - data.zDiff;
						data.spacing = setstep;
						computeLineLoss(data);
						final double ep_spread = Eo - data.zDiff;
						data.spacing = height;
						computeLineLoss(data);
						ef_Es = Eo - data.zDiff;
						ef_spread = 0.99 * height;
						data.spacing = ef_spread;
						computeLineLoss(data);
						error = Eo - data.zDiff;
						// Identical error signs at both bracket ends mean no root inside, so the
						// search stops and restores the saved spacing and length.
						if (ep_Es * ep_spread > 0.0) {
							errorMessage = "Synthesis failed! Change the value of W.";
							data.spacing = t_darea;
							data.length = t_parea;
							errorId = -1;
							break synthesis;
						}
						// iter_step stores the error sign at the upper end; after each step,
						// whichever end shares that sign is replaced.
						if (ep_spread > 0.0){
							iter_step = 1.0;
							}
						else {
							iter_step = -1.0;
							}
						tries = 0;
					}
								
					// Once initialized is set, this loop ends after its first pass.
					if (initialized) {
						bracketed = true;
						continue;
					}
								
					if (tries >= 200) {
						errorMessage = "Synthesis failed: Change the value of W!";
						errorId = -1;
						break synthesis;
					}
				}
				while (!found){
					count++;
					// Secant step through the last two points (height, ef_Es) and (ef_spread,
					// error). Outside the bracket it falls back to bisection: with H = 1e-3, a
					// result of 0.2 exceeds 0.1 and becomes 0.050005.
					double nstep = height - ef_Es / ((ef_Es - error) / (height - ef_spread));
					if (nstep > setstep || nstep < dq_right) nstep = (dq_right + setstep)/2.0;
					data.spacing = nstep;
					computeLineLoss(data);
					final double stepError = Eo - data.zDiff;
					if((iter_step*stepError) > 0.0){
						setstep = nstep;
					}
					else{
						dq_right = nstep;
					}

					// Converged when the differential impedance is within 1e-7 Ω of the target; at
					// most 100 steps are tried.
					if (Math.abs(stepError) < 1e-07)
					{
						found = true;
						error = ef_Es;
						ef_Es = stepError;
						ef_spread = height;
						height = nstep;
						continue;
					}
						
					if (count >= 100) {
						errorMessage = "Synthesis failed! Change the value of W.";
						data.spacing = t_darea;
						data.length = t_parea;
						errorId = -1;
						break synthesis;
					}
						
					// Shifts the history, so height (a local copy) now holds the newest point and
					// ef_spread the previous one.
					error = ef_Es;
					ef_Es = stepError;
					ef_spread = height;
					height = nstep;
				}
						   
			} else {
				// secant search on the width
				double ef_Es = 0.0;
				boolean initialized = false;
				int tries = 0;
				double error = 0.0;
				double ef_spread = 0.0;
				boolean bracketed = false;
				while (!bracketed) {
					tries++;
					if (!initialized) {
						initialized = true;
						data.width = dq_right;
						computeLineLoss(data);
						final double ep_Es = Eo - data.zDiff;
						data.width = setstep;
						computeLineLoss(data);
						final double ep_spread = Eo - data.zDiff;
						data.width = height;
						computeLineLoss(data);
						ef_Es = Eo - data.zDiff;
						ef_spread = 0.99 * height;
						data.width = ef_spread;
						computeLineLoss(data);
						error = Eo - data.zDiff;
						if ((ep_Es * ep_spread) > 0.0) {
							errorMessage = "Synthesis failed! Change the value of S.";
							data.width = savedWidth;
							data.length = t_parea;
							errorId = -1;
							break synthesis;
						}
						if (ep_spread > 0.0){
							iter_step = 1.0;
							}
						else {
							iter_step = -1.0;
							}
						tries = 0;
					}
								
					if (initialized) {
						bracketed = true;
						continue;
					}
								
					if (tries >= 200) {
						errorMessage = "Synthesis failed. Change the value of S!";
						errorId = -1;
						break synthesis;
					}
				}
				while (!found) {
					count++;
					// Same secant-with-bisection step as the spacing search, here applied to the
					// width.
					double nstep = height - ef_Es / ((ef_Es - error) / (height - ef_spread));
					if (nstep > setstep || nstep < dq_right) nstep = (dq_right + setstep)/2.0;
					data.width = nstep;
					computeLineLoss(data);
					final double stepError = Eo - data.zDiff;
	
					if ((iter_step*stepError) > 0.0){
						setstep = nstep;
					}
					else{
						dq_right = nstep;
					}
										
					if (Math.abs(stepError) < 1e-07) {
						found = true;
						error = ef_Es;
						ef_Es = stepError;
						ef_spread = height;
						height = nstep;
						continue;
					}
							
					if (count >= 100) {
						errorMessage = "Synthesis failed! Change the value of S.";
						data.width = savedWidth;
						data.length = t_parea;
						errorId = -1;
						break synthesis;
					}
										
					error = ef_Es;
					ef_Es = stepError;
					ef_spread = height;
					height = nstep;
				}
			}
					
			computeLineLoss(data);
			// The length is the requested fraction of a guided wavelength. Example: f = 1e9, εr =
			// 4, phase 90° give λ ≈ 0.1499 m and L ≈ 0.0375 m.
			data.length = speedOfLight / Math.sqrt(relativePermittivity) / frequency * (t_glen / 360.0);
			computeLineLoss(data);
			errorId = 0;
			break;
		}

		default:
			break;
	}
		
		// Copies the results out on every path except the early returns in cases 2 and 3,
		// including after a failed search.
		width = data.width;
		characteristicZ0 = data.z0;
		thickness = data.thickness;
		spacing = data.spacing;
		lineLength = data.length;

		differentialImpedance = data.zDiff;
		commonImpedance = data.zCommon;
		evenImpedance = data.evenImpedance;
		oddImpedance = data.oddImpedance;
		impedanceRatio = data.ratio;
		velocityFactor = data.velocityFactor;
		effectiveLength = data.effectiveLength;
		delayPicoseconds = data.delayPs;
		delayPsTotal = data.delayPsTotal;
		
		evenModeLoss = data.evenModeLoss;
		oddModeLoss = data.oddModeLoss;

		return(errorId);
	}
}
