/*
 * Models a microstrip line: calculateAll turns the geometry, substrate, conductivity, frequency
 * and line length in the public fields into impedance, effective permittivity, delay, phase,
 * attenuation, inductance and capacitance. synthesize works the other way, searching for the width
 * that gives the impedance already in the impedance field, deriving the length from the phase
 * field and then running calculateAll. Both rely on computeImpedance, which recomputes only
 * impedance and effective permittivity from the current fields, so callers that vary fields for it
 * save them in the saved fields first and restore them afterwards. Lengths are in metres and
 * frequencies in hertz.
 */
package mwave.mwcalculator_pro;

public final class MicrostripModel {
   public double permittivity;
   public double conductorThickness;
   public double width;
   public double impedance;
   // delay in ps
   public double delay;
   // total attenuation in dB, conductor and dielectric parts together
   public double conductorLoss;
   public double lossTangent;
   public double effectivePermittivity;
   // conductivity of the strip conductor
   public double frequency;
   /**
    * In hertz; fnCm and fnMm rescale it to GHz times centimetres and GHz times millimetres.
    */
   public double operatingFrequency;
   public double phase;
   // line inductance in nH
   public double dielectricLoss;
   // line capacitance in pF
   public double totalLoss;
   public double height;
   /**
    * Cleared at the start of synthesize and computeImpedance and set to an error text when
    * synthesis fails.
    */
   public String message = "";
   // line length
   public double conductivity;
   /**
    * Scratch copies that calculateAll and synthesize use to put back fields that computeImpedance
    * or the search overwrite.
    */
   private double savedPermittivity = 0.0D;
   private double savedHeight = 0.0D;
   private double savedConductorThickness = 0.0D;
   private double savedWidth = 0.0D;
   private double savedConductivity = 0.0D;
   private double savedImpedance = 0.0D;
   private double savedEffectivePermittivity = 0.0D;
   private double pi = Math.PI;
   private double vacuumPermeability = 1.2566370614359173E-6D;
   private double vacuumPermittivity = 8.85418782E-12D;
   /**
    * Derived from the two vacuum constants: about 376.7 ohms here and about 2.998e8 m/s on the
    * next line.
    */
   private double freeSpaceImpedance = Math.sqrt(this.vacuumPermeability / this.vacuumPermittivity);
   private double vacuumLightSpeed = 1.0D / Math.sqrt(this.vacuumPermeability * this.vacuumPermittivity);
   private double nominalLightSpeed = 3.0E8D;
   // resistivity of the strip conductor, 1 / frequency
   private double period;
   /**
    * Roughness height in metres, compared with the skin depth in the roughness factor of
    * calculateAll.
    */
   public double surfaceRoughness = 1.0E-9D;

   /**
    * Air-filled impedance for width-to-height ratio u: f = 6 + (2 pi - 6) exp(-(30.666/u)^0.7528)
    * and Z = eta0/(2 pi) ln(f/u + sqrt(1 + (2/u)^2)); for u = 1, f is about 6 and Z is about 59.96
    * times ln(8.236), roughly 126 ohms.
    */
   private double impedanceFromRatio(double ratio) {
      double f = 6.0D + 0.28318530717958623D * Math.exp(-Math.pow(30.666D / ratio, 0.7528D));
      double scale = this.freeSpaceImpedance / ((double)2.0F * this.pi);
      return scale * Math.log(f / ratio + Math.sqrt((double)1.0F + Math.pow((double)2.0F / ratio, (double)2.0F)));
   }

   /**
    * Returns (er+1)/2 + (er-1)/2 times (1 + 10/u) raised to a ratio term times a permittivity
    * term, the static effective permittivity: it tends to (er+1)/2 for a very narrow strip and to
    * er for a very wide one.
    */
   private static double dispersionFactor(double ratio, double er) {
      return Math.pow(1.0D + 10.0D / ratio,
            -(1.0D + 0.02040816326530612D
            * Math.log((Math.pow(ratio, 4.0D) + Math.pow(ratio / 52.0D, 2.0D)) / (Math.pow(ratio, 4.0D) + 0.432D))
            + 0.053475935828877004D * Math.log(1.0D + Math.pow(ratio / 18.1D, 3.0D)))
            * (0.564D * Math.pow((er - 0.9D) / (3.0D + er), 0.053D))) * ((er - 1.0D) / 2.0D) + (1.0D + er) / 2.0D;
   }

   /**
    * Repeats the impedance and effective-permittivity steps of calculateAll without delay, phase
    * or losses, clears message and always returns 0; since it overwrites both impedance and
    * effectivePermittivity, callers save what they need first.
    */
   private int computeImpedance() {
      this.message = "";
      this.period = (double)1.0F / this.frequency;
      double ratio = this.width / this.height;
      double deltaRatio;
      double deltaRatioR;
      // width correction for the strip thickness
      if (this.conductorThickness > 0.0D) {
         double thicknessRatio = this.conductorThickness / this.height;
         // For positive thickness the effective width ratio grows by (t/h)/pi times ln(4e / ((t/h)
         // coth^2 sqrt(6.517u)) + 1); zero or negative thickness skips the correction.
         deltaRatio = thicknessRatio / this.pi
               * Math.log(4.0D * Math.exp(1.0D) / (thicknessRatio * Math.pow(1.0D / Math.tanh(Math.sqrt(6.517D * ratio)), 2.0D)) + 1.0D);
         // The second correction shrinks the first by (1 + sech sqrt(er - 1))/2, which is 1 when
         // er is 1; er below 1 makes the square root NaN.
         deltaRatioR = 0.5D * (1.0D + 1.0D / Math.cosh(Math.sqrt(this.permittivity - 1.0D))) * deltaRatio;
      } else {
         deltaRatio = 0.0D;
         deltaRatioR = 0.0D;
      }

      double ratio1 = deltaRatio + ratio;
      double ratioR = deltaRatioR + ratio;
      double erEffR = dispersionFactor(ratioR, this.permittivity);
      this.impedance = this.impedanceFromRatio(ratioR) / Math.sqrt(erEffR);
      // The squared ratio of the air impedances at the two corrected widths turns erEffR into the
      // thickness-corrected static effective permittivity.
      double erEff0 = Math.pow(this.impedanceFromRatio(ratio1) / this.impedanceFromRatio(ratioR), 2.0D) * erEffR;
      // frequency dispersion of the effective permittivity
      double fnCm = 1.0E-7D * this.operatingFrequency * this.height;
      // p1, p2 and p form the dispersion weight P, which grows with fnCm = 1e-7 f h; at 10 GHz and
      // a 1 mm substrate fnCm is 1.
      double p1 = 0.27488D + (0.6315D + 0.525D / Math.pow(1.0D + 0.157D * fnCm, 20.0D)) * ratio - 0.065683D * Math.exp(-8.7513D * ratio);
      double p2 = 0.33622D * (1.0D - Math.exp(-0.03442D * this.permittivity));
      double p = Math.pow(fnCm * ((0.1844D + 0.0363D * Math.exp(-4.6D * ratio) * (1.0D - Math.exp(-Math.pow(fnCm / 3.87D, 4.97D)))
            * (1.0D + 2.751D * (1.0D - Math.exp(-Math.pow(this.permittivity / 15.916D, 8.0D))))) * 10.0D), 1.5763D) * (p1 * p2);
      // Effective permittivity moves from erEff0 at P = 0 towards the substrate permittivity as P
      // grows.
      double erEffF = this.effectivePermittivity = (this.permittivity * p + erEff0) / (p + 1.0D);
      // frequency dispersion of the impedance
      double fnMm = 1.0E-6D * this.operatingFrequency * this.height;
      // r1 to r17 are the impedance dispersion coefficients at fnMm = 1e-6 f h, which is 10 at 10
      // GHz and 1 mm.
      double r1 = 0.03891D * Math.pow(this.permittivity, 1.4D);
      double r2 = 0.267D * Math.pow(ratio, 7.0D);
      double r3 = 4.766D * Math.exp(-3.228D * Math.pow(ratio, 0.641D));
      double r4 = 0.016D + Math.pow(0.0514D * this.permittivity, 4.524D);
      double r5 = Math.pow(fnMm / 28.843D, 12.0D);
      double r6 = 22.2D * Math.pow(ratio, 1.92D);
      double r7 = 1.206D - Math.exp(-r1) * 0.3144D * (1.0D - Math.exp(-r2));
      double r8 = 1.0D
            + (1.0D - Math.exp(r3 * -0.004625D * Math.pow(this.permittivity, 1.674D) * Math.pow(fnMm / 18.365D, 2.745D))) * 1.275D;
      double r9 = 5.086D * r4 * r5 / (r4 * 0.386D + 0.3838D) * (Math.exp(-r6) / (r5 * 1.2992D + 1.0D))
            * Math.pow(this.permittivity - 1.0D, 6.0D) / (1.0D + 10.0D * Math.pow(this.permittivity - 1.0D, 6.0D));
      double r10 = 0.00044D * Math.pow(this.permittivity, 2.136D) + 0.0184D;
      double r11 = Math.pow(fnMm / 19.47D, 6.0D) / (1.0D + 0.0962D * Math.pow(fnMm / 19.47D, 6.0D));
      double r13 = Math.pow(erEffF, r8) * 0.9408D - 0.9603D;
      double r14 = Math.pow(erEff0, r8) * (0.9408D - r9) - 0.9603D;
      double r15 = 0.707D * r10 * Math.pow(fnMm / 12.3D, 1.097D);
      double r16Term = 0.0503D * this.permittivity * this.permittivity * r11;
      double r17 = (1.0D - 1.0D / (1.0D + 0.00245D * ratio * ratio) / ((1.0D - Math.exp(-Math.pow(ratio / 15.0D, 6.0D))) * r16Term + 1.0D)
            * 1.1241D * Math.exp(Math.pow(fnMm, 1.15656D) * -0.026D - r15)) * r7;
      double staticImpedance = this.impedance;
      // As frequency falls, r9 goes to 0, r8 to 1 and erEffF to erEff0, so r13 equals r14 and the
      // static impedance is kept unchanged.
      this.impedance = Math.pow(r13 / r14, r17) * staticImpedance;
      return 0;
   }

   /**
    * Computes every output from the input fields, calling computeImpedance twice for the
    * skin-effect loss and putting back the geometry, permittivity, impedance and effective
    * permittivity that those calls change.
    */
   final void calculateAll() {
      // period holds 1/conductivity; the conductor-loss step inverts it back, and an infinite
      // conductivity gives period 0.
      this.period = (double)1.0F / this.frequency;
      double ratio = this.width / this.height;
      double deltaRatio;
      double deltaRatioR;
      // width correction for the strip thickness
      if (this.conductorThickness > 0.0D) {
         double thicknessRatio = this.conductorThickness / this.height;
         deltaRatio = thicknessRatio / this.pi
               * Math.log(4.0D * Math.exp(1.0D) / (thicknessRatio * Math.pow(1.0D / Math.tanh(Math.sqrt(6.517D * ratio)), 2.0D)) + 1.0D);
         deltaRatioR = 0.5D * (1.0D + 1.0D / Math.cosh(Math.sqrt(this.permittivity - 1.0D))) * deltaRatio;
      } else {
         deltaRatio = 0.0D;
         deltaRatioR = 0.0D;
      }

      double ratio1 = deltaRatio + ratio;
      double ratioR = deltaRatioR + ratio;
      double erEffR = dispersionFactor(ratioR, this.permittivity);
      this.impedance = this.impedanceFromRatio(ratioR) / Math.sqrt(erEffR);
      double erEff0 = Math.pow(this.impedanceFromRatio(ratio1) / this.impedanceFromRatio(ratioR), 2.0D) * erEffR;
      // frequency dispersion of the effective permittivity
      double fnCm = 1.0E-7D * this.operatingFrequency * this.height;
      double p1 = 0.27488D + (0.6315D + 0.525D / Math.pow(1.0D + 0.157D * fnCm, 20.0D)) * ratio - 0.065683D * Math.exp(-8.7513D * ratio);
      double p2 = 0.33622D * (1.0D - Math.exp(-0.03442D * this.permittivity));
      double p = Math.pow(fnCm * ((0.1844D + 0.0363D * Math.exp(-4.6D * ratio) * (1.0D - Math.exp(-Math.pow(fnCm / 3.87D, 4.97D)))
            * (1.0D + 2.751D * (1.0D - Math.exp(-Math.pow(this.permittivity / 15.916D, 8.0D))))) * 10.0D), 1.5763D) * (p1 * p2);
      double erEffF = (this.permittivity * p + erEff0) / (p + 1.0D);
      // frequency dispersion of the impedance
      double fnMm = 1.0E-6D * this.operatingFrequency * this.height;
      double r1 = 0.03891D * Math.pow(this.permittivity, 1.4D);
      double r2 = 0.267D * Math.pow(ratio, 7.0D);
      double r3 = 4.766D * Math.exp(-3.228D * Math.pow(ratio, 0.641D));
      double r4 = 0.016D + Math.pow(0.0514D * this.permittivity, 4.524D);
      double r5 = Math.pow(fnMm / 28.843D, 12.0D);
      double r6 = 22.2D * Math.pow(ratio, 1.92D);
      double r7 = 1.206D - Math.exp(-r1) * 0.3144D * (1.0D - Math.exp(-r2));
      double r8 = 1.0D
            + (1.0D - Math.exp(r3 * -0.004625D * Math.pow(this.permittivity, 1.674D) * Math.pow(fnMm / 18.365D, 2.745D))) * 1.275D;
      double r9 = 5.086D * r4 * r5 / (r4 * 0.386D + 0.3838D) * (Math.exp(-r6) / (r5 * 1.2992D + 1.0D))
            * Math.pow(this.permittivity - 1.0D, 6.0D) / (1.0D + 10.0D * Math.pow(this.permittivity - 1.0D, 6.0D));
      double r10 = 0.00044D * Math.pow(this.permittivity, 2.136D) + 0.0184D;
      double r11 = Math.pow(fnMm / 19.47D, 6.0D) / (1.0D + 0.0962D * Math.pow(fnMm / 19.47D, 6.0D));
      double r13 = 0.9408D * Math.pow(erEffF, r8) - 0.9603D;
      double r14 = Math.pow(erEff0, r8) * (0.9408D - r9) - 0.9603D;
      double r15 = 0.707D * r10 * Math.pow(fnMm / 12.3D, 1.097D);
      // Regroups the same factors that computeImpedance folds into its r17, so both give the same
      // dispersed impedance.
      double r12r16 = 1.0D / (1.0D + 0.00245D * ratio * ratio)
            / (1.0D + 0.0503D * this.permittivity * this.permittivity * r11 * (1.0D - Math.exp(-Math.pow(ratio / 15.0D, 6.0D)))) * 1.1241D;
      double r17 = (1.0D - Math.exp(Math.pow(fnMm, 1.15656D) * -0.026D - r15) * r12r16) * r7;
      double staticImpedance = this.impedance;
      this.impedance = Math.pow(r13 / r14, r17) * staticImpedance;
      // Phase velocity is c/sqrt(effective permittivity); with 4 it is about 1.499e8 m/s.
      double phaseVelocity = this.vacuumLightSpeed / Math.sqrt(erEffF);
      // Length over velocity in seconds, times 1e12 for ps: 0.03 m at 1.5e8 m/s gives 200 ps.
      this.delay = this.conductivity / phaseVelocity * 1.0E12D;
      Math.pow(erEffF, 0.81D);
      Math.pow(erEffF, 0.81D);
      Math.pow(ratio, 0.8544D);
      Math.pow(ratio, 0.8544D);
      Math.atan(Math.pow(ratio, 1.9413D / (1.0D + Math.pow(ratio, 0.371D) / (2.358D * this.permittivity + 1.0D))) * 0.084D);
      Math.pow(erEffF, 0.9236D);
      Math.atan(0.067D * Math.pow(ratio, 1.456D));
      Math.exp(0.036D * (1.0D - this.permittivity));
      Math.exp(-7.5D * ratio);
      // Length over wavelength times 360 degrees, and 0 when operatingFrequency is not positive;
      // 0.01 m at 1 GHz with 1.5e8 m/s is 0.01/0.15 times 360 = 24 degrees.
      this.phase = (this.operatingFrequency > 0.0D ? this.conductivity / (phaseVelocity / this.operatingFrequency) : 0.0D) * 360.0D;
      this.effectivePermittivity = erEffF;
      // Nepers per metre are pi f/vp (er/eeff)((eeff-1)/(er-1)) tanD; 20 log10(e), about 8.686,
      // turns nepers into dB and the length gives dB for the whole line. With er at or below 1 the
      // term is 0, which also avoids dividing by er - 1.
      double dielectricAttenuation = (this.permittivity > 1.0D
            ? this.pi * this.operatingFrequency / phaseVelocity * (this.permittivity / erEffF)
                  * ((erEffF - 1.0D) / (this.permittivity - 1.0D)) * this.lossTangent
            : 0.0D) * (20.0D * Math.log10(Math.exp(1.0D))) * this.conductivity;
      if (this.conductorThickness > 0.0D) {
         // The conductivity again, recovered from period.
         double sigma = 1.0D / this.period;
         double freq = this.operatingFrequency;
         double mu0 = this.vacuumPermeability;
         // Skin depth is 1/sqrt(pi f mu0 sigma): an infinite sigma gives 0, making both impedances
         // below equal and the conductor loss 0, while f = 0 gives an infinite depth and the
         // thin-conductor branch.
         double skinDepth = 1.0D / Math.sqrt(freq * this.pi * 1.0D * mu0 * sigma);
         double conductorAttenuation;
         // Taken when the strip is at least one skin depth thick.
         if (skinDepth <= this.conductorThickness) {
            // incremental inductance: impedance change in air when the conductor surfaces recede by one skin depth
            this.savedPermittivity = this.permittivity;
            this.savedHeight = this.height;
            this.savedConductorThickness = this.conductorThickness;
            this.savedWidth = this.width;
            this.savedConductivity = this.conductivity;
            // computeImpedance overwrites impedance and effectivePermittivity, so the dispersed
            // values are kept here and put back afterwards.
            this.savedImpedance = this.impedance;
            this.savedEffectivePermittivity = this.effectivePermittivity;
            // Both impedances are computed in air, before and after height grows and thickness and
            // width shrink by one skin depth.
            this.permittivity = 1.0D;
            this.computeImpedance();
            double innerImpedance = this.impedance;
            this.height += skinDepth;
            this.conductorThickness -= skinDepth;
            this.width -= skinDepth;
            this.computeImpedance();
            double outerImpedance = this.impedance;
            this.permittivity = this.savedPermittivity;
            this.height = this.savedHeight;
            this.conductorThickness = this.savedConductorThickness;
            this.width = this.savedWidth;
            this.conductivity = this.savedConductivity;
            this.impedance = this.savedImpedance;
            this.effectivePermittivity = this.savedEffectivePermittivity;
            // (Z_outer - Z_inner) pi f / c divided by the restored dispersed impedance gives
            // nepers per metre.
            conductorAttenuation = (outerImpedance - innerImpedance) * (this.pi * this.operatingFrequency / this.vacuumLightSpeed) / this.impedance;
         } else if (this.conductorThickness > 0.0D) {
            // Thinner than a skin depth: resistance per metre 1/(sigma w t) over 2Z gives nepers
            // per metre, and skinDepth becomes the thickness for the roughness factor 1 + (2/pi)
            // atan(1.4 (roughness/depth)^2), which is about 1.61 when the two are equal.
            conductorAttenuation = 1.0D / (sigma * (this.width * this.conductorThickness)) / (2.0D * this.impedance);
            skinDepth = this.conductorThickness;
         } else {
            conductorAttenuation = 0.0D;
         }

         // surface roughness raises the conductor attenuation by up to a factor of two
         this.conductorLoss = conductorAttenuation * (Math.atan(Math.pow(this.surfaceRoughness / skinDepth, 2.0D) * 1.4D) * 0.6366197723675814D + 1.0D)
               * (20.0D * Math.log10(Math.exp(1.0D))) * this.conductivity + dielectricAttenuation;
      } else {
         // Zero or negative thickness leaves only the dielectric part.
         this.conductorLoss = dielectricAttenuation;
      }

      // Inductance is Z times delay; with delay in ps, dividing by 1000 gives nH, so 50 ohms and
      // 100 ps give 5 nH.
      this.dielectricLoss = this.impedance * this.delay / 1000.0D;
      // Capacitance is L/Z^2, nH to henries and farads to pF, so 5 nH at 50 ohms gives 2 pF.
      this.totalLoss = this.dielectricLoss * 1.0E-9D / (this.impedance * this.impedance) * 1.0E12D;
   }

   /**
    * Finds the width matching the target in impedance, sets the length from phase in degrees and
    * reruns calculateAll; returns 0 on success, or -1 with message set and width and length put
    * back.
    */
   final int synthesize() {
      this.message = "";
      // The search bracket runs from 0.01 to 100 times the substrate height, for example 0.016 mm
      // to 160 mm for a 1.6 mm substrate.
      double upper = 100.0D * this.height;
      double lower = 0.01D * this.height;
      double current = this.height;
      this.savedConductivity = this.conductivity;
      this.savedWidth = this.width;
      // The target stays in savedImpedance because every computeImpedance call overwrites
      // impedance; each error below is target minus computed impedance.
      this.savedImpedance = this.impedance;
      this.conductivity = 1000.0D;
      this.width = lower;
      this.computeImpedance();
      double errorLower = this.savedImpedance - this.impedance;
      this.width = upper;
      this.computeImpedance();
      double errorUpper = this.savedImpedance - this.impedance;
      this.width = current;
      this.computeImpedance();
      double errorCurrent = this.savedImpedance - this.impedance;
      this.width = 0.99D * current;
      this.computeImpedance();
      double errorPrevious = this.savedImpedance - this.impedance;
      // Errors of the same sign at both bracket ends mean the target impedance is not crossed
      // between the narrowest and widest widths.
      if (errorLower * errorUpper > 0.0D) {
         this.message = "Error:\nSynthesis failed to converge!\n Try changing the input values.";
         this.conductivity = this.savedConductivity;
         this.width = this.savedWidth;
         return -1;
      } else {
         // secant search for the width, falling back to bisection when a step leaves the bracket
         double sign = errorUpper > 0.0D ? 1.0D : -1.0D;
         double previous = 0.0D;
         int iterations = 0;

         while(true) {
            ++iterations;
            // Secant step from the last two widths and errors; a step that leaves the bracket is
            // replaced by the midpoint.
            double next = current - errorCurrent / ((errorCurrent - errorPrevious) / (current - previous));
            if (next > upper || next < lower) {
               next = (lower + upper) / 2.0D;
            }

            this.width = next;
            this.computeImpedance();
            double error = this.savedImpedance - this.impedance;
            // sign follows the error at the upper end, so an error of that sign puts the root
            // below next and moves the upper bound down, otherwise the lower bound moves up.
            if (sign * error > 0.0D) {
               upper = next;
            } else {
               lower = next;
            }

            // Stops at an impedance within 1e-7 ohm of the target or a relative width change below
            // 1e-8; 100 iterations without either count as failure.
            if (Math.abs(error) < 1.0E-7D) {
               break;
            }

            if (Math.abs((next - current) / next) < 1.0E-8D) {
               break;
            }

            if (iterations >= 100) {
               this.message = "Error:\nSynthesis failed to converge!\n Try changing the input values.";
               this.conductivity = this.savedConductivity;
               this.width = this.savedWidth;
               return -1;
            }

            errorPrevious = errorCurrent;
            errorCurrent = error;
            previous = current;
            current = next;
         }

         this.computeImpedance();
         double velocity = this.vacuumLightSpeed / Math.sqrt(this.effectivePermittivity);
         double wavelengths = this.phase / 360.0D;
         // Wavelength times phase in turns: 90 degrees with effective permittivity 4 at 1 GHz is
         // about 0.1499 m times 0.25, roughly 0.0375 m; an operatingFrequency of 0 makes it
         // infinite.
         this.conductivity = velocity / this.operatingFrequency * wavelengths;
         // Replaces impedance with the value computed at the found width and fills delay, losses,
         // inductance and capacitance.
         this.calculateAll();
         return 0;
      }
   }
}
