/*
 * Holds the inputs and results of a three-way power split and its load impedances as public fields
 * that the calling listener fills in, then derives everything else in one of two directions.
 * computeFromPowers starts from pMain, pPeak1 and pPeak2 in watts plus rBase, rMax and
 * supplyVoltage; computeFromDb starts from pTotal, par1Db and par2Db and splits the total into the
 * three powers. Both set the private peak1Ratio and mainRatio first, then call computeImpedances,
 * which depends on them, and finish with the same impedance chain. The listener creates a fresh
 * instance for each click.
 */
package mwave.mwcalculator_pro;

public final class DohertyPowerModel  {

	public double pPeak1;
	public double pPeak2;
	public double pPeak1Dbm;
	public double pPeak2Dbm;
	public double gainDb;
	public double gainLinear;
	public double par1Db;
	public double par2Db;
	public double rCopyA;
	public double pMainDbm;
	public double zGeometric;
	public double rCopyB;
	public double rMax;
	public double pTotal;
	public double pTotalDbm;
	public double supplyVoltage;
	public double pMain;
	public double rBase;
	public double invMainRatio;
	public double rSeries;
	public double rOpt;
	public double rOptOffset;
	public double rMainLoad;
	private double peak1Ratio;
	private double mainRatio;
	public double zDohertyA;
	public double zDohertyB;
	public double zDohertyC;
	public double zSeriesNorm;
	public double rPeakAlt;
	public double rPeakAlt2;
	public double zMainPeak;
	public double zMainAlt;
	public double zMainDirect;

	/**
	 * Needs mainRatio, peak1Ratio, rBase and rMax set beforehand. With rBase = rMax = 50,
	 * mainRatio = 0.25 and peak1Ratio = 1/3: rOpt = sqrt(50·50/0.25) = 100, rOptOffset =
	 * 100·(0.25/0.75) ≈ 33.33, rSeries = 50·(1/3)/(1/3) = 50 and invMainRatio = 4. A mainRatio of
	 * 1 divides by zero and gives infinite offsets.
	 */
	private void computeImpedances() {

		// Negative loads fall back to the supply value
		if (rMainLoad<0) {
			
			rMainLoad = supplyVoltage;
			
		}
		
		if (rMax<0) {
			
			rMax = supplyVoltage; 
			
		}
		
		rOpt = Math.sqrt(rBase * rMax / mainRatio);
		rOptOffset = rOpt  * (mainRatio / (1 - mainRatio));
		
		rSeries = rBase * (mainRatio / (1 - mainRatio))/peak1Ratio;
		
		invMainRatio  = 1 / mainRatio;
		
	}

	/**
	 * Forward direction. With pMain = 1, pPeak1 = 1 and pPeak2 = 2 W: pTotal = 4, pTotalDbm ≈ 6.02
	 * (10·log10 of watts, which the listener shifts by 30 for dBm), peak1Ratio = 1/3, mainRatio =
	 * 0.25, par1Db ≈ 9.54 and par2Db ≈ 12.04.
	 */
	final void computeFromPowers() {
		
		pTotal = pPeak1 + pPeak2 + pMain;

		pTotalDbm = 10.0 * Math.log10(pTotal);
		
		peak1Ratio = pPeak1/(pPeak1 + pPeak2);
		
		mainRatio = pMain/(pMain + pPeak1+ pPeak2);
		
		// -10·log10(r²) equals -20·log10(r), so a ratio of 0.5 gives about 6.02 dB.
		par1Db = -10 * Math.log10(peak1Ratio * peak1Ratio);
		
		par2Db = -10 * Math.log10(mainRatio * mainRatio);
		
		// Resetting the load to rBase means the negative-value fallback in computeImpedances
		// applies only when rBase itself is negative.
		rMainLoad = rBase;
		
		rCopyA = rBase;
		
		rCopyB = rBase;
		
		computeImpedances();
		
		zGeometric = Math.sqrt(supplyVoltage * rMax);
		
		gainDb = pTotalDbm - par2Db;
		gainLinear = Math.pow(10, (gainDb/10.0));
		
		// Dividing by a ratio below one scales the load up, e.g. 50/0.25 = 200 for rPeakAlt2.
		rPeakAlt = rMainLoad/peak1Ratio;
		rPeakAlt2 = rMainLoad/mainRatio;
		
		// rOpt²/R is the quarter-wave transform of R through a line of impedance rOpt: 100²/50 =
		// 200 in the running example.
		zMainPeak = rOpt * rOpt/rMainLoad;
		
		zMainAlt = rOpt * rOpt/rPeakAlt;
		
		zMainDirect = rOpt * rOpt/rPeakAlt2;
		
		// Each 1/(1/rMax - 1/Z) is the impedance that, in parallel with Z, yields rMax; it turns
		// negative when Z is below rMax and infinite when they are equal.
		double zSeries1S = 1/ (1/rMax - 1/zMainAlt);
		
		double zSeries1P = (rOptOffset * rOptOffset)/zSeries1S;
		
		zSeriesNorm = (rSeries * rSeries)/zSeries1P;
		
		zDohertyA = 1/ (1/rMax - 1/zMainPeak);
		zDohertyB = 1/ (1/rMax - 1/zMainAlt);
		zDohertyC = 1/ (1/rMax - 1/zMainDirect);
		
				
	}
	
	/**
	 * Reverse direction; the caller sets pTotal, par1Db and par2Db first. It inverts the forward
	 * split: par1Db ≈ 9.54 and par2Db ≈ 12.04 with pTotal = 4 give back peak1Ratio = 1/3,
	 * mainRatio = 0.25, pPeak2 = 2, pPeak1 = 1 and pMain = 1.
	 */
	final void computeFromDb() {
		
		peak1Ratio = Math.pow(10,par1Db/-20.0);
		
		mainRatio = Math.pow(10,par2Db/-20.0);
		
		// Split the total power into Pmain, Ppeak1 and Ppeak2 from the two ratios
		pPeak2 = pTotal / (mainRatio/((1 - peak1Ratio) * (1 - mainRatio)) + (peak1Ratio * (1 - mainRatio))/((1 - peak1Ratio) * (1 - mainRatio)) + 1);
		
	  // Simplifies to pPeak2·peak1Ratio/(1 - peak1Ratio), which keeps pPeak1/(pPeak1 + pPeak2)
	  // equal to peak1Ratio; pMain below likewise keeps pMain/pTotal equal to mainRatio.
	  pPeak1 = (peak1Ratio * (1 - mainRatio) * pPeak2) / ((1 - peak1Ratio) * (1 - mainRatio));
	  
	  pMain = mainRatio * pPeak2 /((1 - peak1Ratio) * (1 - mainRatio));
	  
	  pTotalDbm = 10.0 * Math.log10(pTotal);
	  // Like pTotalDbm, these are relative to one watt.
	  pPeak1Dbm = 10.0 * Math.log10(pPeak1);
	  pPeak2Dbm = 10.0 * Math.log10(pPeak2);
	  pMainDbm = 10.0 * Math.log10(pMain);
	  
	  
		rMainLoad = rBase;
		
		rCopyA = rBase;
		
		rCopyB = rBase;
	  
		computeImpedances();
		   
		zGeometric = Math.sqrt(supplyVoltage * rMax);
		
		gainDb = pTotalDbm - par2Db;
		gainLinear = Math.pow(10, (gainDb/10.0));
		
		rPeakAlt = rMainLoad/peak1Ratio;
		rPeakAlt2 = rMainLoad/mainRatio;
		
		zMainPeak = rOpt * rOpt/rMainLoad;
		
		zMainAlt = rOpt * rOpt/rPeakAlt;
		
		zMainDirect = rOpt * rOpt/rPeakAlt2;
		
		double zSeries1S = 1/ (1/rMax - 1/zMainAlt);
		
		double zSeries1P = (rOptOffset * rOptOffset)/zSeries1S;
		
		zSeriesNorm = (rSeries * rSeries)/zSeries1P;
		
		zDohertyA = 1/ (1/rMax - 1/zMainPeak);
		zDohertyB = 1/ (1/rMax - 1/zMainAlt);
		zDohertyC = 1/ (1/rMax - 1/zMainDirect);
						
	}

}
