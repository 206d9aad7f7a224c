/*
 * Models a coplanar line: callers set the public geometry, substrate, frequency and length fields,
 * then call computeLosses to analyse the line or synthesize to solve for one dimension.
 * computeParameters derives the modulus values, effective permittivity, impedance, phase and delay
 * from the current fields. computeLosses repeats that derivation, using a closed-form ratio in the
 * non-grounded branch, then adds dielectric and conductor losses in dB; it calls computeParameters
 * three more times for the skin-depth step. synthesize drives computeParameters in a bracketed
 * secant search and ends with computeLosses. All methods share state through instance fields, so
 * each call overwrites the outputs of the one before.
 */
package mwave.mwcalculator_pro;

public final class CoplanarLineModel {
   public int synthesisMode;
   private double innerEdge;
   private double innerArg;
   private double outerEdge;
   private double outerArg;
   private double effPermittivityFirst;
   private double guidedWavelength;
   private double fillFactor;
   private double kLower;
   private double kUpper;
   private double conductorLoss;
   private double dielectricLoss;
   private double widthForLoss;
   private String modeTag;
   /**
    * Set to Math.PI at the start of computeParameters and computeLosses; impedanceFromRatio reads
    * it, so it is zero until one of those has run.
    */
   private double pi;
   private double resistivity;
   private double phaseShift;
   private double effRatio;
   private double skinDepth;
   private double savedEpsilonR;
   private double savedImpedance;
   private double savedWidth;
   public double modulus;
   private double savedThickness;
   private double savedHeight;
   public double modulusRatio;
   public double modulusOuter;
   public double phaseVelocity;
   public double ellipticRatioA;
   public double ellipticRatioB;
   public double ellipticRatioC;
   public double lineLength;
   public double phaseShiftDeg;
   /**
    * Both input and output: synthesize reads it as the target in ohms, and each compute method
    * writes the calculated value over it.
    */
   public double impedance;
   public double stripWidth;
   public double substrateHeight;
   public double relativePermittivity;
   public double slotSpacing;
   public double effectivePermittivity;
   public double capacitance;
   public double totalLoss;
   public double frequency;
   public double lossTangent;
   public double conductorThickness;
   public double dielectricQ;
   public double conductivity;
   public boolean coplanarGrounded;
   public int displayMode;
   public String errorMessage;
   /**
    * Roughness height in meters used by the conductor-loss correction.
    */
   public double surfaceRoughnessDefault;
   private double permeability;
   private double permittivity;
   private double freeSpaceImpedance;
   private double speedOfLight;

   public CoplanarLineModel() {
      this.errorMessage = "";
      this.surfaceRoughnessDefault = 1.0E-9D;
      this.permeability = 1.2566370614359173E-6D;
      this.permittivity = 8.85418782E-12D;
      // sqrt(mu0/eps0) is about 376.73 ohms and 1/sqrt(mu0*eps0) about 2.998e8 m/s, so the two
      // constants above must be assigned first.
      this.freeSpaceImpedance = Math.sqrt(this.permeability / this.permittivity);
      this.speedOfLight = 1.0D / Math.sqrt(this.permeability * this.permittivity);
   }

   // Iterativ produkt för förhållandet mellan elliptiska integraler
   private static double ellipticIntegralRatio(double k) {
      // Each round multiplies in (1+k)/(1+k') and then maps k to 2*sqrt(k)/(1+k), and k' the same
      // way, which pushes both toward 1 and the factor toward 1. The loop stops when the factor is
      // within 1e-15 of 1 or after 20 rounds. Example: k = 1/sqrt(2) gives k' = k and a factor of
      // 1, so the result is 1 after one round. For k = 0 the values never move, so all 20 rounds
      // run and the result is 0.5^20.
      int count = 0;
      double kPrime = Math.sqrt(1.0D - Math.pow(k, 2.0D));
      double product = 1.0D;
      double factor;

      do {
         factor = (1.0D + k) / (1.0D + kPrime);
         product *= factor;
         k = 2.0D * Math.sqrt(k) / (1.0D + k);
         kPrime = 2.0D * Math.sqrt(kPrime) / (kPrime + 1.0D);
         ++count;
      } while(Math.abs(factor - 1.0D) > 1.0E-15D && count < 20);

      return product;
   }

   // Sluten approximation av förhållandet mellan elliptiska integraler
   private double impedanceFromRatio(double k) {
      // Closed-form counterpart of ellipticIntegralRatio, called by computeLosses in the
      // non-grounded branch; it reads the pi field, so the caller must set that field first.
      double kPrime = Math.sqrt(1.0D - k * k);
      double result;
      // The condition holds exactly when k is at least 1/sqrt(2). That range divides a logarithmic
      // expression in k by 2pi; smaller k divides 2pi by the same expression built from k'.
      if(!(k / kPrime < 1.0D) && !(k < 1.0D / Math.sqrt(2.0D))) {
         double root = Math.sqrt(1.0D + k);
         double quarterRoot = Math.pow(k * 4.0D, 0.25D);
         double scale = 1.0D / (this.pi * 2.0D);
         result = Math.log((root + quarterRoot) * 2.0D / (root - quarterRoot)) * scale;
      } else {
         double root = Math.sqrt(1.0D + kPrime);
         double quarterRoot = Math.pow(kPrime * 4.0D, 0.25D);
         result = this.pi * 2.0D / Math.log((root + quarterRoot) * 2.0D / (root - quarterRoot));
      }

      return result;
   }

   // Räknar ut impedans och fasdata.
   private void computeParameters() {
      // Reads the width, spacing, height, permittivity, grounding flag, length and frequency. It
      // writes the moduli, effective permittivity, impedance, phaseVelocity, phaseShiftDeg and
      // capacitance, which callers read right after changing an input.
      this.pi = Math.PI;
      this.errorMessage = "";
      this.resistivity = 1.0D / this.conductivity;
      if(!this.coplanarGrounded) {
         this.innerEdge = this.stripWidth;
         this.outerEdge = this.stripWidth + 2.0D * this.slotSpacing;
         this.innerArg = this.innerEdge;
         this.outerArg = this.outerEdge;
         if(this.outerArg <= this.innerArg) {
            this.innerArg = this.innerEdge;
            this.outerArg = this.outerEdge;
         }

         // The sinh modulus uses the same two edges scaled by pi/(4h); when h is much larger than
         // W+2S, sinh is near-linear and it approaches W/(W+2S).
         this.modulusRatio = Math.sinh(this.pi * this.innerArg / (4.0D * this.substrateHeight)) / Math.sinh(this.pi * this.outerArg / (4.0D * this.substrateHeight));
         this.modulus = this.innerEdge / this.outerEdge;
         this.modulusOuter = this.innerArg / this.outerArg;
         this.ellipticRatioA = ellipticIntegralRatio(this.modulus);
         this.ellipticRatioB = ellipticIntegralRatio(this.modulusRatio);
         this.ellipticRatioC = ellipticIntegralRatio(this.modulusOuter);
         this.effPermittivityFirst = 1.0D + 0.5D * (this.relativePermittivity - 1.0D) * this.ellipticRatioB / this.ellipticRatioA;
         this.effectivePermittivity = this.effPermittivityFirst;
         this.effRatio = this.effPermittivityFirst - (this.effPermittivityFirst - 1.0D) / (0.5D * (this.outerEdge - this.innerEdge) / 0.0D * this.ellipticRatioA + 1.0D);
         this.impedance = this.freeSpaceImpedance / (4.0D * Math.sqrt(this.effRatio) * this.ellipticRatioC);
      } else {
         this.modulus = this.stripWidth / (this.stripWidth + 2.0D * this.slotSpacing);
         this.modulusRatio = Math.tanh(this.pi * this.stripWidth / (4.0D * this.substrateHeight)) / Math.tanh(this.pi * (this.stripWidth + 2.0D * this.slotSpacing) / (4.0D * this.substrateHeight));
         this.ellipticRatioA = ellipticIntegralRatio(this.modulus);
         this.ellipticRatioB = ellipticIntegralRatio(this.modulusRatio);
         // The result weights relativePermittivity by q = B/A: for relativePermittivity 10 and q =
         // 1 it is (1 + 10)/(1 + 1) = 5.5.
         this.effRatio = (1.0D + this.relativePermittivity * this.ellipticRatioB / this.ellipticRatioA) / (1.0D + this.ellipticRatioB / this.ellipticRatioA);
         this.effectivePermittivity = this.effRatio;
         this.impedance = this.freeSpaceImpedance / (2.0D * Math.sqrt(this.effRatio)) / (this.ellipticRatioA + this.ellipticRatioB);
      }

      // Example: an effRatio of 4 gives a phase velocity of c/2, about 1.499e8 m/s; a 0.0375 m
      // line at 1 GHz then shifts 360*0.0375*1e9/1.499e8, about 90 degrees.
      this.phaseVelocity = this.speedOfLight / Math.sqrt(this.effRatio);
      this.phaseShift = 360.0D * this.lineLength * this.frequency / this.phaseVelocity;
      this.phaseShiftDeg = this.phaseShift;
      // L*sqrt(eff)/c equals the delay L/phaseVelocity in seconds, and 1e12 gives it in
      // picoseconds: about 250 for the 0.0375 m, eff 4 example.
      this.capacitance = 1.0E12D * this.lineLength * Math.sqrt(this.effRatio) / this.speedOfLight;
   }

   // Räknar ut impedans, fasdata och förlusterna i dB.
   final void computeLosses() {
      // Besides impedance and phase, sets dielectricLoss and conductorLoss in dB over lineLength,
      // their sum in totalLoss, and dielectricQ.
      this.resistivity = 1.0E-6D;
      this.pi = Math.PI;
      this.resistivity = 1.0D / this.conductivity;
      if(!this.coplanarGrounded) {
         this.innerEdge = this.stripWidth;
         this.outerEdge = this.stripWidth + 2.0D * this.slotSpacing;
         this.innerArg = this.innerEdge;
         this.outerArg = this.outerEdge;
         if(this.outerArg <= this.innerArg) {
            this.innerArg = this.innerEdge;
            this.outerArg = this.outerEdge;
         }

         this.modulusRatio = Math.sinh(this.pi * this.innerArg / (4.0D * this.substrateHeight)) / Math.sinh(this.pi * this.outerArg / (4.0D * this.substrateHeight));
         this.modulus = this.innerEdge / this.outerEdge;
         this.modulusOuter = this.innerArg / this.outerArg;
         this.ellipticRatioA = impedanceFromRatio(this.modulus);
         this.ellipticRatioB = impedanceFromRatio(this.modulusRatio);
         this.effPermittivityFirst = 1.0D + 0.5D * (this.relativePermittivity - 1.0D) * this.ellipticRatioB / this.ellipticRatioA;
         this.effectivePermittivity = this.effPermittivityFirst;
         this.effRatio = this.effPermittivityFirst - (this.effPermittivityFirst - 1.0D) / (0.5D * (this.outerEdge - this.innerEdge) / 0.0D * this.ellipticRatioA + 1.0D);
         this.impedance = this.freeSpaceImpedance / (4.0D * Math.sqrt(this.effRatio) * this.ellipticRatioA);
      } else {
         this.modulus = this.stripWidth / (this.stripWidth + 2.0D * this.slotSpacing);
         this.modulusRatio = Math.tanh(this.pi * this.stripWidth / (4.0D * this.substrateHeight)) / Math.tanh(this.pi * (this.stripWidth + 2.0D * this.slotSpacing) / (4.0D * this.substrateHeight));
         this.ellipticRatioA = ellipticIntegralRatio(this.modulus);
         this.ellipticRatioB = ellipticIntegralRatio(this.modulusRatio);
         this.effRatio = (1.0D + this.relativePermittivity * this.ellipticRatioB / this.ellipticRatioA) / (1.0D + this.ellipticRatioB / this.ellipticRatioA);
         this.effectivePermittivity = this.effRatio;
         this.impedance = this.freeSpaceImpedance / (2.0D * Math.sqrt(this.effRatio)) / (this.ellipticRatioA + this.ellipticRatioB);
      }

      this.phaseVelocity = this.speedOfLight / Math.sqrt(this.effRatio);
      this.phaseShift = 360.0D * this.lineLength * this.frequency / this.phaseVelocity;
      this.phaseShiftDeg = this.phaseShift;
      // Guided wavelength is c/sqrt(eff)/f: eff 4 at 1 GHz gives about 0.1499 m, and a frequency
      // of 0 makes it infinite, so the dielectric loss comes out zero.
      this.guidedWavelength = this.speedOfLight / Math.sqrt(this.effRatio) / this.frequency;
      this.capacitance = 1.0E12D * this.lineLength * Math.sqrt(this.effRatio) / this.speedOfLight;
      // With no conductor thickness only the dielectric loss is reported.
      if(this.conductorThickness >= 0.0D) {
         this.guidedWavelength = this.speedOfLight / Math.sqrt(this.effRatio) / this.frequency;
         // With relativePermittivity within rounding of 1, the denominator eff - eff/er would be
         // near zero, so the fill factor is set to 1. For er 10 and eff 5.5 it is instead
         // 4.5/4.95, about 0.909.
         if(Math.abs(this.relativePermittivity * this.effRatio - this.effRatio) < 1.0E-6D) {
            this.fillFactor = 1.0D;
         } else {
            this.fillFactor = (this.effRatio - 1.0D) / (this.effRatio - this.effRatio / this.relativePermittivity);
         }

         // This is in nepers per meter; dielectricQ is taken from it before the conversion to dB
         // by 20*log10(e), about 8.686, and the scaling by lineLength.
         this.dielectricLoss = this.pi * this.fillFactor * this.lossTangent / this.guidedWavelength;
         this.dielectricQ = 2.0D * this.dielectricLoss / this.impedance;
         this.dielectricLoss = 20.0D * Math.log10(Math.exp(1.0D)) * this.dielectricLoss;
         this.dielectricLoss *= this.lineLength;
         // Skindjup
         this.skinDepth = 1.0D / Math.sqrt(1.0D / this.resistivity * (this.frequency * this.pi * 1.0D * this.permeability));
         // skinDepth is 1/sqrt(pi*f*mu0*sigma), since 1/resistivity is the conductivity. Copper at
         // 5.8e7 S/m and 1 GHz gives about 2.09e-6 m, so this branch needs a conductor thicker
         // than about 6.3e-6 m.
         if(this.skinDepth < this.conductorThickness / 3.0D) {
            // Ledarförluster m.h.a. "Wheelers incremental inductance rule"
            this.savedEpsilonR = this.relativePermittivity;
            // The inputs and impedance are saved because every computeParameters call below
            // overwrites impedance and the derived fields.
            this.savedImpedance = this.impedance;
            this.savedWidth = this.stripWidth;
            this.savedThickness = this.conductorThickness;
            this.savedHeight = this.substrateHeight;
            double savedSpacing = this.slotSpacing;
            // kLower is the air-filled (er = 1) impedance of the nominal geometry. kUpper is the
            // same after each edge recedes by one skin depth: width down, spacing up, thickness
            // down, height up.
            this.relativePermittivity = 1.0D;
            this.computeParameters();
            this.kLower = this.impedance;
            this.stripWidth = this.savedWidth - this.skinDepth;
            this.slotSpacing = savedSpacing + this.skinDepth;
            this.conductorThickness = this.savedThickness - this.skinDepth;
            this.substrateHeight = this.savedHeight + this.skinDepth;
            this.computeParameters();
            this.kUpper = this.impedance;
            this.relativePermittivity = this.savedEpsilonR;
            this.impedance = this.savedImpedance;
            this.stripWidth = this.savedWidth;
            this.slotSpacing = savedSpacing;
            this.substrateHeight = this.savedHeight;
            this.conductorThickness = this.savedThickness;
            // This third run rebuilds the derived fields from the restored inputs, so the
            // impedance used below and the phase fields match the real substrate again.
            this.computeParameters();
            // Nepers per meter: pi*f/c times the impedance change, divided by the loaded
            // impedance; widthForLoss keeps the skin depth as the roughness scale.
            this.conductorLoss = this.pi * this.frequency / this.speedOfLight * (this.kUpper - this.kLower) / this.impedance;
            this.widthForLoss = this.skinDepth;
         } else if(this.conductorThickness > 0.0D && this.resistivity > 0.0D) {
            // Thin conductor: the DC resistance per meter, resistivity/(W*t), divided by 2Z; the
            // thickness becomes the roughness scale.
            this.conductorLoss = this.resistivity / (this.stripWidth * this.conductorThickness) / (2.0D * this.impedance);
            this.widthForLoss = this.conductorThickness;
         } else {
            // Reached when the thickness is 0 or the resistivity is not positive; a zero loss also
            // skips the roughness term below.
            this.conductorLoss = 0.0D;
         }

         this.conductorLoss = 20.0D * Math.log10(Math.exp(1.0D)) * this.conductorLoss;
         this.conductorLoss *= this.lineLength;
         // The factor 1 + (2/pi)*atan(1.4*(delta/scale)^2) lies between 1 and 2; a 1e-9 m delta on
         // a 2.09e-6 m skin depth gives about 1.0000002.
         if(this.conductorLoss > 0.0D) {
            // Korrektion för ytråhet
            this.conductorLoss *= 1.0D + 2.0D / this.pi * Math.atan(1.4D * Math.pow(this.surfaceRoughnessDefault / this.widthForLoss, 2.0D));
         }

         this.totalLoss = this.dielectricLoss + this.conductorLoss;
      } else {
         // A negative thickness skips all loss work and reports zero for both losses and the
         // total.
         this.conductorLoss = 0.0D;
         this.dielectricLoss = 0.0D;
         this.totalLoss = 0.0D;
      }
   }

   // Syntes: söker måttet som ger önskad impedans och sedan längden för önskad fas.
   final int synthesize() {
      // Returns 0 on success and -1 on failure, and some failure paths put back the searched
      // dimension and lineLength. The search spans 0.01h to 100h and starts at h.
      this.errorMessage = "";
      double direction = 0.0D;
      double upperBound = 100.0D * this.substrateHeight;
      double lowerBound = 0.01D * this.substrateHeight;
      double guess = this.substrateHeight;
      double maxWidth = 100.0D * this.substrateHeight;
      double maxSpacing = 100.0D * this.substrateHeight;
      double minWidth = 0.01D * this.substrateHeight;
      double minSpacing = 0.01D * this.substrateHeight;
      double targetPhase = this.phaseShiftDeg;
      // The current impedance and phaseShiftDeg fields are the targets, so callers set them before
      // calling; the search overwrites impedance through computeParameters.
      double targetImpedance = this.impedance;
      double originalWidth = this.stripWidth;
      double originalSpacing = this.slotSpacing;
      double originalLength = this.lineLength;
      // Mode 1 (S given) searches the width, starting at 2h; any other mode (W given) searches
      // the slot spacing, starting at h.
      if(this.synthesisMode == 1) {
         this.stripWidth = 2.0D * this.substrateHeight;
         originalWidth = this.stripWidth;
         this.modeTag = "W";
      } else {
         this.slotSpacing = this.substrateHeight;
         originalSpacing = this.slotSpacing;
         this.modeTag = "S";
      }

      if(this.modeTag == "S") {
         double previousGuess = 0.0D;
         int bracketed = 0;
         int stepCount = 0;
         double previousError = 0.0D;
         double currentError = 0.0D;
         double sign = 0.0D;
         int growing = 0;
         int done = 0;
         // Sök ett intervall där impedansfelet byter tecken
         while(done == 0) {
            ++stepCount;
            if(bracketed == 0) {
               bracketed = 1;
               // The errors at the two bounds must differ in sign; h and 0.99h seed the secant
               // method with two points.
               this.slotSpacing = lowerBound;
               this.computeParameters();
               double lowError = targetImpedance - this.impedance;
               this.slotSpacing = upperBound;
               this.computeParameters();
               double highError = targetImpedance - this.impedance;
               this.slotSpacing = guess;
               this.computeParameters();
               currentError = targetImpedance - this.impedance;
               previousGuess = this.slotSpacing = 0.99D * guess;
               this.computeParameters();
               previousError = targetImpedance - this.impedance;
               if(lowError * highError > 0.0D) {
                  // The message lasts only if no later computeParameters call runs, because that
                  // method clears errorMessage.
                  this.errorMessage = "Error:\nSynthesis failed to converge!\n Try changing the input values.";
                  this.slotSpacing = originalSpacing;
                  this.lineLength = originalLength;
                  bracketed = 0;
               }

               if(bracketed == 1) {
                  stepCount = 0;
               }
               // sign is the error's sign at the upper bound; the secant loop uses it to decide
               // which bound a new point replaces.
               sign = highError > 0.0D ? 1.0D : -1.0D;
            }

            if(bracketed == 1) {
               done = 1;
               continue;
            }

            // stepCount resets on a successful bracket and when shrinking switches to growing, so
            // 200 caps the attempts within one phase.
            if(stepCount >= 200) {
               return -1;
            }

            // Ändra ledarbredden och försök igen
            if(growing == 0) {
               // The width shrinks 20% per step; starting from h it falls below 0.01h after 21
               // steps (0.8^21 is about 0.0092). It then regrows 20% per step from the original
               // width until it passes 100h.
               this.stripWidth -= 0.2D * this.stripWidth;
               if(this.stripWidth < minWidth) {
                  this.stripWidth = originalWidth;
                  stepCount = 0;
                  growing = 1;
               }
            } else {
               this.stripWidth += 0.2D * this.stripWidth;
               if(this.stripWidth > maxWidth) {
                  this.stripWidth = originalWidth;
                  return -1;
               }
            }
         }

         // Sekantmetod inom intervallet
         int converged = 0;
         int iterations = 0;
         while(converged == 0) {
            ++iterations;
            // Secant step from the last two points; a step that leaves [lowerBound, upperBound]
            // falls back to bisecting the current bracket.
            double nextGuess = guess - currentError / ((currentError - previousError) / (guess - previousGuess));
            if(nextGuess > upperBound || nextGuess < lowerBound) {
               nextGuess = (lowerBound + upperBound) / 2.0D;
            }

            this.slotSpacing = nextGuess;
            this.computeParameters();
            double error = targetImpedance - this.impedance;
            // An error with the upper bound's sign moves the upper bound in, otherwise the lower
            // one, so the root stays bracketed.
            if(sign * error > 0.0D) {
               upperBound = nextGuess;
            } else {
               lowerBound = nextGuess;
            }

            // Stops once the impedance error is under 1e-7 ohm or the relative step under 1e-8;
            // 100 iterations without either fails and restores the inputs.
            if(Math.abs(error) < 1.0E-7D) {
               converged = 1;
               previousError = currentError;
               currentError = error;
               previousGuess = guess;
               guess = nextGuess;
               continue;
            }

            if(Math.abs((nextGuess - guess) / nextGuess) < 1.0E-8D) {
               converged = 1;
               previousError = currentError;
               currentError = error;
               previousGuess = guess;
               guess = nextGuess;
               continue;
            }

            if(iterations >= 100) {
               this.slotSpacing = originalSpacing;
               this.lineLength = originalLength;
               return -1;
            }

            previousError = currentError;
            currentError = error;
            previousGuess = guess;
            guess = nextGuess;
         }
      } else {
         // Mirrors the branch above with the roles swapped: stripWidth is searched, slotSpacing is
         // varied to find a bracket, and direction serves as sign.
         double previousError = 0.0D;
         double currentError = 0.0D;
         int bracketed = 0;
         int stepCount = 0;
         double previousGuess = 0.0D;
         int growing = 0;
         int done = 0;
         // Sök ett intervall där impedansfelet byter tecken
         while(done == 0) {
            ++stepCount;
            if(bracketed == 0) {
               bracketed = 1;
               this.stripWidth = lowerBound;
               this.computeParameters();
               double lowError = targetImpedance - this.impedance;
               this.stripWidth = upperBound;
               this.computeParameters();
               double highError = targetImpedance - this.impedance;
               this.stripWidth = guess;
               this.computeParameters();
               currentError = targetImpedance - this.impedance;
               previousGuess = 0.99D * guess;
               this.stripWidth = previousGuess;
               this.computeParameters();
               previousError = targetImpedance - this.impedance;
               if(lowError * highError > 0.0D) {
                  this.errorMessage = "Error:\nSynthesis failed to converge!\n Try changing the input values.";
                  this.stripWidth = originalWidth;
                  this.lineLength = originalLength;
                  bracketed = 0;
               }

               if(highError > 0.0D) {
                  direction = 1.0D;
               } else {
                  direction = -1.0D;
               }

               if(bracketed == 1) {
                  stepCount = 0;
               }
            }

            if(bracketed == 1) {
               done = 1;
               continue;
            }

            if(stepCount >= 200) {
               return -1;
            }

            // Ändra spaltbredden och försök igen
            if(growing == 0) {
               this.slotSpacing -= 0.2D * this.slotSpacing;
               if(this.slotSpacing < minSpacing) {
                  this.slotSpacing = originalSpacing;
                  stepCount = 0;
                  growing = 1;
               }
            } else {
               this.slotSpacing += 0.2D * this.slotSpacing;
               if(this.slotSpacing > maxSpacing) {
                  this.slotSpacing = originalSpacing;
                  return -1;
               }
            }
         }

         // Sekantmetod inom intervallet
         int converged = 0;
         int iterations = 0;
         while(converged == 0) {
            ++iterations;
            double nextGuess = guess - currentError / ((currentError - previousError) / (guess - previousGuess));
            if(nextGuess > upperBound || nextGuess < lowerBound) {
               nextGuess = (lowerBound + upperBound) / 2.0D;
            }

            this.stripWidth = nextGuess;
            this.computeParameters();
            double error = targetImpedance - this.impedance;
            if(direction * error > 0.0D) {
               upperBound = nextGuess;
            } else {
               lowerBound = nextGuess;
            }

            if(Math.abs(error) < 1.0E-7D) {
               converged = 1;
               previousError = currentError;
               currentError = error;
               previousGuess = guess;
               guess = nextGuess;
               continue;
            }

            if(Math.abs((nextGuess - guess) / nextGuess) < 1.0E-8D) {
               converged = 1;
               previousError = currentError;
               currentError = error;
               previousGuess = guess;
               guess = nextGuess;
               continue;
            }

            if(iterations >= 100) {
               this.stripWidth = originalWidth;
               this.lineLength = originalLength;
               return -1;
            }

            previousError = currentError;
            currentError = error;
            previousGuess = guess;
            guess = nextGuess;
         }
      }

      // Recomputes at the converged dimension so effectivePermittivity matches it before the
      // length is derived.
      this.computeParameters();
      // Length is the guided wavelength times targetPhase/360: eff 4, 1 GHz and 90 degrees give
      // 0.1499*0.25, about 0.0375 m.
      this.lineLength = this.speedOfLight / Math.sqrt(this.effectivePermittivity) / this.frequency * (targetPhase / 360.0D);
      // This final pass fills the loss fields and rewrites phaseShiftDeg from the new length.
      this.computeLosses();
      return 0;
   }
}
