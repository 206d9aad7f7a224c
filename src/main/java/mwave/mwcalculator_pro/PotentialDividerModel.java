/*
 * Solves a two-resistor voltage divider for one unknown among R1, R2, Uin and Uout, optionally
 * with a load across R2. It then derives currents, output voltages and dissipations at the nominal
 * values and at both ends of a percentage tolerance. The caller fills the public inputs, including
 * loaded, loadResistance and tolerancePercent, and then calls one solve method. Each solve method
 * sets parallelC (R2 alone, or R2 in parallel with the load), writes the unknown and calls
 * updateDerived.
 */
package mwave.mwcalculator_pro;

public final class PotentialDividerModel {

	/**
	 * parallelC is the effective lower-leg resistance. The Min and Max fields hold its, R1's and
	 * R2's tolerance bounds.
	 */
	private double parallelC, powerMin1, powerMin2, powerMax1, powerMax2, ratioA, ratioB, adjustedCurrent1, adjustedCurrent2,
			parallelMinC, parallelMaxC, resistor1Min, resistor1Max, resistor2Min, resistor2Max;
	public double inputVoltage, outputVoltage, resistor1, resistor2, loadResistance, currentNoLoad, tolerancePercent,
			current1, current2, loadVoltage1, loadVoltage2, currentDiff1, currentDiff2, voltageDiff1, voltageDiff2,
			powerDiff1, powerDiff2, powerLoadDiff1, powerLoadDiff2, power1, power2;
	public boolean loaded;

	/**
	 * Needs parallelC and all four main values set first. With tolerancePercent = 5 and R1 = 1000,
	 * the bounds are 950 and 1050. current1 pairs both lower bounds to get the largest current,
	 * and current2 pairs both upper bounds to get the smallest. loadVoltage1 and loadVoltage2 pair
	 * opposite bounds to get the highest and lowest output.
	 */
	private void updateDerived() {
		resistor1Min = this.resistor1 * (1 - this.tolerancePercent / 100);
		this.resistor1Max = this.resistor1 * (this.tolerancePercent / 100 + 1);

		this.parallelMinC = this.parallelC * (1 - this.tolerancePercent / 100);
		this.parallelMaxC = this.parallelC * (this.tolerancePercent / 100 + 1);

		this.resistor2Min = this.resistor2 * (1 - this.tolerancePercent / 100);
		this.resistor2Max = this.resistor2 * (this.tolerancePercent / 100 + 1);

		this.current1 = this.inputVoltage / (this.resistor1Min + this.parallelMinC);
		this.current2 = this.inputVoltage / (this.resistor1Max + this.parallelMaxC);

		this.loadVoltage1 = this.parallelMaxC * this.inputVoltage / (this.resistor1Min + this.parallelMaxC);
		this.loadVoltage2 = this.parallelMinC * this.inputVoltage / (this.resistor1Max + this.parallelMinC);

		this.currentNoLoad = this.inputVoltage / (this.resistor1 + this.parallelC);

		ratioB = (this.outputVoltage / this.resistor2);

		// When loaded, ratioB is the current in R2 and ratioA the current in the load. When
		// unloaded, R2 carries the whole nominal current and ratioA is 0, so the subtraction below
		// leaves each extreme current as it is.
		if (this.loaded) {

			ratioB = this.outputVoltage / this.resistor2;
			ratioA = this.outputVoltage / this.loadResistance;

		} else {
			ratioB = this.currentNoLoad;
			ratioA = 0;
		}

		this.adjustedCurrent1 = this.current1 - ratioA;
		this.adjustedCurrent2 = this.current2 - ratioA;

		this.currentDiff1 = this.current1 - this.currentNoLoad;
		this.currentDiff2 = this.current2 - this.currentNoLoad;
		this.voltageDiff1 = this.loadVoltage1 - this.outputVoltage;
		this.voltageDiff2 = this.loadVoltage2 - this.outputVoltage;

		this.power1 = this.currentNoLoad * this.currentNoLoad * this.resistor1;
		this.power2 = ratioB * ratioB * this.resistor2;


		this.powerMin1 = this.current1 * this.current1 * this.resistor1Min;
		this.powerMax1 = this.current2 * this.current2 * this.resistor1Max;

		this.powerMax2 = this.adjustedCurrent2 * this.adjustedCurrent2 * this.resistor2Max;
		this.powerMin2 = this.adjustedCurrent1 * this.adjustedCurrent1 * this.resistor2Min;

		this.powerDiff1 = this.powerMin1 - this.power1;
		this.powerDiff2 = this.powerMax1 - this.power1;

		this.powerLoadDiff1 = this.powerMin2 - this.power2;
		this.powerLoadDiff2 = this.powerMax2 - this.power2;

	}


	public PotentialDividerModel() {
		// resistor2 still holds its default 0 here, so parallelC starts at 0 until a solve method
		// sets it.
		this.parallelC = this.resistor2;
	}

	final void solveResistor1() {
        /*
         * Uout = (Uin*C)/(R1+C)
         * Uout*R1+Uout*C = Uin*C
         * R1 = (C*(Uin-Uout))/Uout
         */

		if (this.loaded) {
			parallelC = this.resistor2 * this.loadResistance / (this.resistor2 + this.loadResistance);
		}
		else {
			parallelC = this.resistor2;
		}

		// Example with Uin = 10, Uout = 5 and R2 = 1000: unloaded, C = 1000 gives R1 = 1000; with
		// a 1000 Ω load, C = 500 gives R1 = 500.
		this.resistor1 = this.parallelC * (this.inputVoltage - this.outputVoltage) / this.outputVoltage;
		updateDerived();
	}

	final void solveResistor2() {
        /*
         * Uout = (Uin*R2)/(R1+R2)
         * Uout*R1+Uout*R2 = Uin*R2
         * R2 = (R1*Uout)/(Uin-Uout)
         */
		if (this.loaded) {

			// C is the lower-leg value that yields Uout, and R2 = C·RL/(RL−C) reverses the
			// parallel rule. If C reaches RL, no positive R2 exists, so the fixed value 1.01E11 is
			// used instead. Example: R1 = 1000, Uin = 10, Uout = 5 and RL = 3000 give C = 1000 and
			// R2 = 1500. Uin equal to Uout divides by 0 and yields an infinite or NaN double, not
			// an exception.
			parallelC = this.resistor1 * this.outputVoltage / (this.inputVoltage - this.outputVoltage);
			if (parallelC >= this.loadResistance) {
				this.resistor2 = 1.010000000000E11;

			}
			else {
				this.resistor2 = this.parallelC * this.loadResistance / (this.loadResistance - this.parallelC);
			}
		}
		else {
			this.resistor2 = this.resistor1 * this.outputVoltage / (this.inputVoltage - this.outputVoltage);
			parallelC = this.resistor2;
		}
		updateDerived();
	}

	final void solveInputVoltage() {
        /*
         * Uout = (Uin*C)/(R1+C)
         * Uout*R1+Uout*C = Uin*C
         * Uin = (Uout*(R1+C))/C
         */
		if (this.loaded) {
			parallelC = this.resistor2 * this.loadResistance / (this.resistor2 + this.loadResistance);
		}
		else {
			parallelC = this.resistor2;
		}
		// Example: Uout = 5, R1 = 1000 and C = 1000 give Uin = 10.
		this.inputVoltage = (this.outputVoltage * (this.resistor1 + this.parallelC) / this.parallelC);
		updateDerived();
	}

	final void solveOutputVoltage() {
        /*
         * Uout = (Uin*R2)/(R1+R2)
         * Uout*R1+Uout*R2 = Uin*R2
         * Uout = (Uin*R2)/(R1+R2)
         */
		if (this.loaded) {
			parallelC = this.resistor2 * this.loadResistance / (this.resistor2 + this.loadResistance);
		}
		else {
			parallelC = this.resistor2;
		}
		// A load lowers C and so lowers the result. Uin = 10 with R1 = R2 = RL = 1000 gives C =
		// 500 and Uout ≈ 3.33.
		this.outputVoltage = (this.parallelC * this.inputVoltage / (this.resistor1 + this.parallelC));
		updateDerived();
	}

}
