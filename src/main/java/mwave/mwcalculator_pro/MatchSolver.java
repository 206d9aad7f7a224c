/*
 * Computes element values for eight matching-network options from one input pair (lengthI,
 * conductanceC), a second pair (lengthJ, lengthK) and lengthL, which scales every result through
 * omegaLength = 2π·lengthL. A caller sets those public fields, calls one solveCase method and
 * reads the output fields that option writes. Every solveCase first calls computeAdmittances to
 * fill the private intermediates, and options 1, 2, 5 and 6 then call computeDiscriminant, which
 * needs those values. The intermediates live in fields shared across calls, so option 7 depends on
 * the rootPlus left by an earlier solveCase3.
 */
package mwave.mwcalculator_pro;

public final class MatchSolver
{
	public double pi = Math.PI;
	/**
	 * Of these, the solvers read only lengthI, lengthJ, lengthK and lengthL. The rest are outputs:
	 * each option writes one square-root term (options 7 and 8 use sigmaA and sigmaB) and two
	 * checked lengths.
	 */
	public double lengthA;
	public double lengthB;
	public double lengthC;
	public double lengthD;
	public double lengthE;
	public double lengthF;
	public double lengthG;
	public double lengthH;
	public double lengthI;
	public double lengthJ;
	public double lengthK;
	public double lengthL;
	public double lengthM;
	public double lengthN;
	public double lengthO;
	public double lengthP;
	public double lengthQ;
	public double lengthR;
	public double lengthS;
	public double lengthT;
	public double lengthU;
	public double lengthV;
	public double lengthW;
	public double lengthX;
	public double lengthY;
	public double lengthZ;

	private double ratioM;
	private double ratioN;

	private double reactanceH;
	private double susceptanceI;
	private double loadO;
	private double loadP;
	private double realPartQ; 
	private double realPartR;
	private double admittanceS;
	private double rootPlus;
	private double rootMinus;
	private double tempT;
	private double stubDiscriminant;
	private double omegaLength;
	
	public double sigmaA;
	public double sigmaB;
	private double invO;
	private double invP;
	public double conductanceC;

	/**
	 * Returns false when lengthI and conductanceC are both zero or lengthJ and lengthK are both
	 * zero, and then leaves the intermediates from any earlier call in place. Otherwise each pair
	 * (a, b) becomes (a²+b²)/a and -(a²+b²)/b, plus their reciprocals. With lengthI = 25 and
	 * conductanceC = 0, loadO = 25 and invO = 0.04, while loadP is negative infinity and invP =
	 * -0.0, because double division by zero does not throw.
	 */
	private boolean computeAdmittances()
	{
		// Return boolean as to whether there is a solution or not

		boolean result=false;
	    omegaLength=2.0*pi*lengthL;
		
		// Test for finite admittances
		
		if((lengthI!=0.0 || conductanceC!=0.0) &&
			(lengthJ!=0.0 || lengthK!=0.0)) 
		{
			loadO=(lengthI*lengthI + conductanceC*conductanceC)/lengthI;

			loadP=-1.0*(lengthI*lengthI + conductanceC*conductanceC)/conductanceC;

			invO = 1.0/loadO;
			invP = 1.0/loadP;

			ratioM=(lengthJ*lengthJ + lengthK*lengthK)/lengthJ;
			ratioN=-1.0*(lengthJ*lengthJ + lengthK*lengthK)/lengthK;

			reactanceH=1.0/ratioM;
			susceptanceI=1.0/ratioN;

			result=true;
		} 
		
		return result;
	}

	/**
	 * Must follow computeAdmittances, whose reactanceH it reads. With lengthJ = 50 and lengthK =
	 * 0, reactanceH = 0.02, and for lengthI = 25 the test 0.0004 < 0.0008 holds, so
	 * stubDiscriminant = sqrt(0.0004) = 0.02.
	 */
	private boolean computeDiscriminant()
	{
		boolean result=false;
		
		if(reactanceH*reactanceH < reactanceH/lengthI) 
		{
			stubDiscriminant = Math.sqrt(reactanceH/lengthI - reactanceH*reactanceH);
			result=true;
		}

		return result;
	}
	
	// Each option returns 0 on a solution, 1 if none exists, -1 for a negative length

	// Option 1
	
	final int solveCase1()
	{
		int result=1;
		
		if(computeAdmittances()) 
		{
			if(computeDiscriminant())
			{

				// In that example lengthU = sqrt(50/25 - 1) = 1 and realPartQ = 0.02/0.0008 = 25.
				lengthU=Math.sqrt(ratioM/lengthI - 1.0);

				realPartQ=stubDiscriminant/(reactanceH*reactanceH+stubDiscriminant*stubDiscriminant);

				lengthA = (realPartQ - conductanceC)/omegaLength;
				lengthM = (stubDiscriminant - susceptanceI)/omegaLength;
				
				// The output fields are already written by the time -1 is returned.
				if(lengthA < 0.0 || lengthM < 0.0) 
				{
					result=-1;
				} 
				else
				{
					result=0;
				}
			}
		} 
		
		return result;
	}
	
	// Option 2

	final int solveCase2()
	{
		int result=1;
		
		if(computeAdmittances()) 
		{
			if(computeDiscriminant())
			{
				if(lengthJ!=0.0 || lengthK!=0.0) 
				{
				
					lengthV=Math.sqrt(ratioM/lengthI - 1.0);

					lengthB = 1.0/(omegaLength*(stubDiscriminant+susceptanceI));
					realPartR=stubDiscriminant/(reactanceH*reactanceH+stubDiscriminant*stubDiscriminant);

					lengthN = 1.0/(omegaLength*(realPartR+conductanceC));

					if(lengthB < 0.0 || lengthN < 0.0)  
					{
						result=-1;
					} 
					else
					{
						result=0;
					}
				}
			}
		} 
		
		return result;
	}

	// Option 3

	final int solveCase3()
	{
		int result=1;
		
		if(computeAdmittances())
		{
			// When loadO equals lengthJ the root is zero, so rootPlus and rootMinus both equal
			// -lengthK.
			if (!(loadO < lengthJ)) 
			{
				rootPlus = Math.sqrt(lengthJ*(loadO-lengthJ)) - lengthK;
				rootMinus = -1.0*Math.sqrt(lengthJ*(loadO-lengthJ)) - lengthK; 
	
				lengthC = rootPlus/omegaLength;
				admittanceS = (rootPlus+lengthK)/(lengthJ*lengthJ+(rootPlus+lengthK)*(rootPlus+lengthK));

				lengthO = (admittanceS-invP)/omegaLength;
				lengthW = Math.sqrt(loadO/lengthJ - 1.0);

				if(lengthC < 0.0 || lengthO < 0.0) 
				{
					result=-1;
				} 
				else
				{
					result=0;
				}
			}
		}
		
		return result;
	}

	// Option 4

	final int solveCase4()
	{
		int result=1;
		
		if(computeAdmittances()) 
		{
			if (loadO < lengthJ) 
			{
				// Solution does not exist
			} 
			else
			{
				rootMinus = -1.0*Math.sqrt(lengthJ*(loadO-lengthJ)) - lengthK;

				tempT = -1.0*(rootMinus+lengthK)/(lengthJ*lengthJ+(rootMinus+lengthK)*(rootMinus+lengthK));				

				lengthD = 1.0/((tempT+invP)*omegaLength);

				lengthP = -1.0/(omegaLength*rootMinus);
				lengthX = Math.sqrt(loadO/lengthJ - 1.0);
				
				if(lengthD < 0.0 || lengthP < 0.0) 
				{
					result=-1;
				} 
				else
				{
					result=0;
				}
			}
		} 
		
		return result;
	}

	// Option 5

	final int solveCase5()
	{
		int result=1;
		
		if(computeAdmittances()) 
		{
			if(computeDiscriminant())
			{
			// The empty branch keeps result at 1, so lengthI < lengthJ reports no solution and
			// writes no outputs.
			if (lengthI < lengthJ) 
			{
				
			} 
			else
			{
				rootMinus = -1.0*Math.sqrt(lengthJ*(lengthI-lengthJ)) - lengthK;

				if (ratioM < lengthI) // Solution does not exist
				{
				} 
				else
				{
					lengthY=Math.sqrt(ratioM/lengthI - 1.0);

					realPartR=stubDiscriminant/(reactanceH*reactanceH+stubDiscriminant*stubDiscriminant);

					lengthQ = 1.0/(omegaLength*(realPartR+conductanceC));
					lengthR = -1.0*(stubDiscriminant+susceptanceI)/omegaLength;

					if(lengthQ < 0.0 || lengthR < 0.0) 
					{
						result=-1;
					} 
					else
					{
						result=0;
					}
				}
			}
			}
		} 
		
		return result;
	}

	// Option 6

	final int solveCase6()
	{
		int result=1;
		
		if(computeAdmittances()) 
		{
			if(computeDiscriminant())
			{
			if (ratioM < lengthI) 
			{
				// Solution does not exist
			} 
			else
			{
				rootMinus = -1.0*Math.sqrt(lengthJ*(lengthI-lengthJ)) - lengthK;

				// ratioN is stored here without the negation that computeAdmittances gives it, and
				// the shared field keeps that sign until the next computeAdmittances call.
				ratioM=(lengthJ*lengthJ + lengthK*lengthK)/lengthJ;
				ratioN=(lengthJ*lengthJ + lengthK*lengthK)/lengthK;

				lengthZ=Math.sqrt(ratioM/lengthI - 1.0);
				
				realPartQ=stubDiscriminant/(reactanceH*reactanceH+stubDiscriminant*stubDiscriminant);

				lengthE = (realPartQ - conductanceC)/omegaLength;

				lengthF = -1.0/(omegaLength*(stubDiscriminant-susceptanceI));

				if(lengthE < 0.0 || lengthF < 0.0) 
				{
					result=-1;
				} 
				else
				{
					result=0;
				}
			}
			}
		}
		
		return result;
	}

	// Option 7, uses rootPlus from option 3

	final int solveCase7()
	{
		int result=1;
		
		if(computeAdmittances()) 
		{
			if(loadO < lengthJ) 
			{
				// Solution does not exist
			} 
			else
			{
				// If no solveCase3 call has run yet, rootPlus is still 0.0, so lengthS becomes
				// negative infinity for a positive omegaLength and the method returns -1.
				lengthS = -1.0/(omegaLength*rootPlus);
				admittanceS = (rootPlus+lengthK)/(lengthJ*lengthJ+(rootPlus+lengthK)*(rootPlus+lengthK));

				lengthT = (admittanceS - invP)/omegaLength;
				sigmaA=Math.sqrt(loadO/lengthJ - 1.0);

				if(lengthS < 0.0 || lengthT < 0.0) 
				{
					result=-1;
				} 
				else
				{
					result=0;
				}
			}
		}
		
		return result;
	}

	// Option 8

	final int solveCase8()
	{
		int result=1;
		
		if(computeAdmittances()) 
		{
			if(loadO < lengthJ) 
			{
				// Solution does not exist
			} 
			else
			{
				rootMinus = -1.0*Math.sqrt(lengthJ*(loadO-lengthJ)) - lengthK;

				tempT = -1.0*(rootMinus+lengthK)/(lengthJ*lengthJ+(rootMinus+lengthK)*(rootMinus+lengthK));				

				// This overwrites the lengthD that option 4 wrote.
				lengthD = 1.0/((tempT+invP)*omegaLength);
				tempT = -1.0*(rootMinus+lengthK)/(lengthJ*lengthJ+(rootMinus+lengthK)*(rootMinus+lengthK));				

				lengthG = rootMinus/omegaLength;
				lengthH = 1.0/((tempT+invP)*omegaLength);
				sigmaB = Math.sqrt(loadO/lengthJ - 1.0);

				if(lengthG < 0.0 || lengthH < 0.0) 
				{
					result=-1;
				} 
				else
				{
					result=0;
				}
			}
		}
		
		return result;
	}

	}
