package mwave.mwcalculator_pro;

//
// A model of an inductor charging through a series
//   resistor, with sample tables for the current and
//    voltage time charts
//

public final class InductorChargeModel
{
   //source voltage
   public double voltage;

   //voltage across the inductor
   public double resistorVoltage;

   //resistance of the resistor
   public double resistance;

   //current in the inductor at each sampling point
   public double current;

   //current in the inductor at the given time
   public double current2;

   //inductance of the inductor in Henry
   public double inductance;

   //time constant of the inductor-resistor circuit
   public double timeConstant;

   //corner frequency of the inductor-resistor circuit
   public double frequency;

   //energy stored in the inductor at the final current
   public double maxEnergy;

   //energy stored in the inductor at the given time. = 1/2 LI^2
   public double energy;

   //energy stored in the inductor at the 'current' time sampling point
   public double energyAtSample;

   //time for which the current, energy and voltage are computed
   public double time;

   //number of sampled values for drawing the current and voltage charts
   private int sampleCount = 300;

   //final current through the inductor, voltage / resistance
   public double peakCurrent;

   //divisor applied to the current samples for drawing graphs
   public double currentScale;

   //array of times for drawing the current and voltage equations
   public float[] timeSamples;

   //array of current samples for drawing the current equation
   public float[] currentSamples;

   //array of voltage samples for drawing the voltage equation
   public float[] voltageSamples;

   //divisor applied to the time constant for the sample tables
   public double timeScale;

   //total time covered by the samples
   private double totalTime;

   //time step of the sample points
   private double timeStep;

   //time of the sampling point being computed
   private double elapsedTime;

   //voltage across the inductor in samples calculation
   private double inductorVoltage;

   public double reserveA;
   public double reserveB;
   //divisor applied to the voltage samples for drawing graphs
   public double voltageScale;

   private double PI = Math.PI;

   /**
    * All three sample tables are sized once from sampleCount here, so changing sampleCount after
    * construction would leave fillChargeTables writing past the arrays.
    */
   public InductorChargeModel() {
       timeSamples = new float[sampleCount];
       currentSamples = new float[sampleCount];
       voltageSamples = new float[sampleCount];
   }

   private void updateCurrent() {
       // Negative times are clamped to zero, so current2 and energy start at 0 and resistorVoltage
       // equals the source voltage.
       if(time < 0) time = 0;
       // Exponential charge toward voltage/resistance, e.g. 10 V, 5 ohm, time equal to one time
       // constant gives 2*(1-e^-1), about 1.26 A.
       current2 = voltage / resistance * (1 - Math.exp(-time/timeConstant));
       energy = inductance * current2 * current2 / 2.0;
       // The inductor voltage is what remains of the source after the resistor drop, so it falls
       // toward zero as current2 nears its final value.
       resistorVoltage = voltage - current2 * resistance;
   }

   //compute all parameters from the given source voltage,
   // series resistance and inductance
   final void computeFromResistance() {
       // A resistance of zero makes peakCurrent and timeConstant infinite, and updateCurrent then
       // yields NaN for current2.
       peakCurrent = voltage / resistance;
       timeConstant = inductance / resistance;
       // Corner frequency is 1/(2*pi*L/R), e.g. 1 H and 1000 ohm give 1 ms and about 159 Hz.
       frequency = 1.0/(2 * PI * timeConstant);
       maxEnergy = inductance * peakCurrent * peakCurrent / 2.0;
       // Must run after timeConstant is set, since the current formula divides time by it.
       updateCurrent();
   }
    final void computeResistance() {
        // Solves tau = L/R for R; a zero timeConstant gives an infinite resistance and a zero
        // peakCurrent.
        resistance = inductance/timeConstant;
        frequency = 1.0/(2 * PI * timeConstant);
        peakCurrent = voltage / resistance;
        maxEnergy = inductance * peakCurrent * peakCurrent / 2.0;
        updateCurrent();
    }

    final void computeInductance() {
        // Solves tau = L/R for L, so inductance scales linearly with both inputs.
        inductance = resistance * timeConstant;
        frequency = 1.0/(2 * PI * timeConstant);
        peakCurrent = voltage / resistance;
        maxEnergy = inductance * peakCurrent * peakCurrent / 2.0;
        updateCurrent();
    }
   //fill up the graph tables(arrays) with sample data
   final void fillChargeTables() {
       int i;
       // This overwrites the timeConstant field with the scaled value, so later updateCurrent
       // calls see the divided time constant.
       timeConstant = inductance / resistance / timeScale;
       //total simulation time is 5 times the time constant
       totalTime = 5.0 * timeConstant;
       // With 300 samples the last point lands one step short of totalTime, at 4.983 time
       // constants.
       timeStep = totalTime / (double)sampleCount;
       //start pointer time
       elapsedTime = 0;
       for(i = 0 ; i < sampleCount ; i++) {
               current = voltage/resistance * (1 - Math.exp(-elapsedTime/timeConstant));
               energyAtSample = inductance * current * current / 2.0;
               inductorVoltage = voltage - current * resistance;
               timeSamples[i] = (float)elapsedTime;
               // currentScale and voltageScale must be set by the caller before this runs; left at
               // 0 they turn every sample into infinity or NaN.
               currentSamples[i] = (float)(current / currentScale );
               voltageSamples[i] = (float)(inductorVoltage / voltageScale);
               elapsedTime += timeStep;
           }
   }
}
