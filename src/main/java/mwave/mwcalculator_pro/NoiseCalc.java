/*
 * Holds the inputs and results of two noise-level calculations as public fields, which callers set
 * before calling a compute method and read afterwards. Both methods derive span values from
 * peakValue, lowValue and spacing. Only when update is true do they also rebuild the noise floor
 * from boltzmann, resistance, bandwidth and offsetDb, and place a level two thirds of the way from
 * that floor toward the span value.
 */
package mwave.mwcalculator_pro;

public final class NoiseCalc {

		// bandwidth
		public double bandwidth;
	
		public double resistance;
	
		// noise floor offset
		public double offsetDb;
		// noise power in dBm
		private double noiseDbm;
		public double spacing;
	
		// computed parameters
	
		public double peakValue;
	
		public double lowValue;
	
		public double centerHigh;
	
		public double noiseLevel;
	
		public double noiseStep;
	
		public double noiseHigh;
	
		public double spanHigh;
	
		public double spanLow;
	
		public double diffLow;
	
		public double peakValue2;
	
		public double lowValue2;
	
		public double noiseLevel2;
	
		public double noiseStep2;
	
		public double noiseHigh2;
		// Boltzmann's constant
		private double boltzmann = 1.3806503e-23;
	
		final void computeUpperNoise(boolean update) {
		centerHigh = peakValue+ (peakValue-lowValue)/2;
		spanHigh = centerHigh - spacing;
		
		diffLow = peakValue - lowValue;
		
		if(update){
			//convert noise power to dBm
			noiseDbm = 10*Math.log10(boltzmann*resistance*bandwidth*1000.0);
			//noise level with offset
			noiseLevel = noiseDbm + offsetDb;
		
			// Two thirds of the gap between the upper span and the floor. For example, spanHigh
			// -60 and noiseLevel -90 give a step of 20, so noiseHigh is -70.
			noiseStep = (2.0/3.0)*(spanHigh - noiseLevel);
			
			noiseHigh = noiseLevel + noiseStep;
		}
		}
	
		final void computeLowerNoise(boolean update) {
			spanLow = peakValue+(peakValue - lowValue);
		peakValue2 = spanLow - spacing;
		
		lowValue2 = peakValue - lowValue;
		
		if(update){
			//convert noise power to dBm
			noiseDbm = 10*Math.log10(boltzmann*resistance*bandwidth*1000.0);
			//noise level with offset
			noiseLevel2 = noiseDbm + offsetDb;
		
			noiseStep2 = (2.0/3.0)*(peakValue2 - noiseLevel2);
			
			noiseHigh2 = noiseLevel2 + noiseStep2;
		}
	}
	
	}
