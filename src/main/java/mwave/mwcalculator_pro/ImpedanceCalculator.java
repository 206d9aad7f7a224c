/*
 * Computes component values for eight circuit variants from a series-form impedance (seriesR,
 * seriesX), a shunt-form impedance (shuntR, shuntX), a frequency and a ratio that the error
 * messages call Q. Each solveCase method turns these inputs into three values, each either a
 * reactance divided by omega or the inverse of omega times a reactance, and stores them in public
 * fields. Cases A, B, E and H first convert both impedances to parallel form through
 * computeAdmittances; cases C, D, F and G work on the resistances directly. Each case returns 1
 * with its message when the ratio is too small or there is no solution, -1 when any computed value
 * is negative, and 0 otherwise. Inputs must be set before the call, and the temp fields are
 * scratch shared by all cases.
 */
package mwave.mwcalculator_pro;

import java.text.DecimalFormat;

public final class ImpedanceCalculator {
public double frequency;
public double seriesR;
public double seriesX;
public double shuntR;
public double shuntX;
/**
 * Every case squares this value, so ratio²+1 sets the largest resistance ratio that can be solved.
 */
public double ratio;
/**
 * Angular frequency, recomputed at the start of every case from frequency.
 */
private double omega;
public double elementA;
public double elementB;
public double elementC;
public double elementD;
public double elementE;
public double elementF;
public double elementG;
public double elementH;
public double elementI;
public double elementJ;
public double elementK;
public double elementL;
public double elementU;
public double elementV;
public double elementW;
public double elementX;
public double elementY;
public double elementZ;

/**
 * seriesG and shuntG hold the parallel-form resistance (R²+X²)/R, and seriesB and shuntB hold the
 * negated parallel-form reactance -(R²+X²)/X.
 */
private double seriesB;
private double seriesG;
public double shuntB;
public double shuntG;
public double resultA;
public double resultB;
public double resultC;
public double resultD;
public double resultE;
public double resultF;

/**
 * One message per case (H through O for A through H); each solve method clears its own before
 * working.
 */
public String messageH;
public String messageI;
public String messageJ;
public String messageK;
public String messageL;
public String messageM;
public String messageN;
public String messageO;
/**
 * Minimum ratio reported with the matching message when a case fails its ratio test.
 */
public double minQA;
public double minQB;
public double minQC;
public double minQD;
public double minQE;
public double minQF;
public double minQG;
public double minQH;

/**
 * Scratch values reused by every case; their meaning changes from one method to the next.
 */
private double tempAa;
private double tempAb;
private double tempAd;
private double tempAe;
private double tempAf;
private double tempAg;
private double tempAh;
private double tempAi;
private double tempAj;
private double tempAk;
private double tempAl;
public double PI = Math.PI;
/**
 * Prints up to ten decimals and drops trailing zeros, so 2.0 prints as "2".
 */
DecimalFormat formatter = new DecimalFormat("#.##########");

    /**
     * Converts each series R + jX to parallel form. Example: R=50, X=50 gives (2500+2500)/50 = 100
     * for G and -5000/50 = -100 for B. Returns false when either impedance is all zero, leaving
     * the four fields as they were.
     */
    private boolean computeAdmittances() {
        boolean valid = false;
        // omega is set even when the impedances are rejected.
        omega = 2.0 * PI * frequency;
        if ((seriesR != 0.0 || seriesX != 0.0) && (shuntR != 0.0 || shuntX != 0.0)) {
            valid = true;
            seriesG = (seriesR * seriesR + seriesX * seriesX) / seriesR;
            seriesB = -1.0 * (seriesR * seriesR + seriesX * seriesX) / seriesX;
            shuntG = (shuntR * shuntR + shuntX * shuntX) / shuntR;
            shuntB = -1.0 * (shuntR * shuntR + shuntX * shuntX) / shuntX;
            }
        return valid;        
    }

    /**
     * Solves case A from the parallel forms and fills elementA, elementU and elementV, each as a
     * reactance over omega.
     */
    final int solveCaseA() {
        int retVal = -1;
        messageH = "";
        boolean valid = computeAdmittances();
        if (!valid) {
            retVal = 1;
            messageH = "No solution!";
            }
        else {
	        tempAd = seriesG / ratio;
	        // A solution needs ratio²+1 ≥ k, with k = seriesG/shuntG. Example: k=5 and ratio=1
	        // give 2 < 5, so minQA = sqrt(5-1) = 2 is reported.
	        if ((ratio * ratio + 1.0) < (seriesG / shuntG)) {
	            if ((seriesG / shuntG) < 1.0) {retVal = 1;messageH = "No solution!";}
	            else {retVal = 1;minQA = Math.sqrt((seriesG / shuntG - 1.0));messageH = "The value of Q must be equal or higher than " + formatter.format(minQA);}
	            }
	        
	        else {
	            // tempAg = shuntG·sqrt(k/(ratio²+1-k)); e.g. k=5 and ratio=3 give shuntG·sqrt(5/5)
	            // = shuntG.
	            tempAg = shuntG * Math.sqrt((seriesG / shuntG) / (ratio * ratio + 1.0 - seriesG / shuntG));
	            tempAf = (ratio * seriesG + (seriesG * shuntG / tempAg)) / (ratio * ratio + 1.0);
	            elementA = tempAf / omega;
	            tempAe = 1.0 / tempAd;
	            elementU = (tempAe - 1.0 / seriesB) / omega;
	            tempAh = 1.0 / tempAg;
	            elementV = (tempAh - 1.0 / shuntB) / omega;
	            // -1 flags any negative result, and the computed values stay in their fields.
	            if (elementA < 0.0 || elementU < 0.0 || elementV < 0.0) {
					retVal = -1;
					}
	            else retVal = 0;
	            }
	        }
        return retVal;
    }
    
    /**
     * Same ratio test and intermediate values as case A, but elementB, elementW and elementC are
     * all in inverse form 1/(omega·x).
     */
    final int solveCaseB() {
        int retVal = -1;
        messageI = "";
        boolean valid = computeAdmittances();
        if (!valid) {
            retVal = 1;
            messageI = "No solution!";
            }
        else {
        	tempAd = seriesG / ratio;
	        if (ratio * ratio + 1.0 < seriesG / shuntG) {
	            if (seriesG / shuntG < 1.0) {retVal = 1;messageI = "No solution!";}
	            else {retVal = 1;minQB = Math.sqrt((seriesG / shuntG - 1.0));messageI = "The value of Q must be equal or higher than " + formatter.format(minQB);}
	            }
	        
	        else {
	            tempAg = shuntG * Math.sqrt((seriesG / shuntG) / (ratio * ratio + 1.0 - seriesG / shuntG));
	            tempAf = (ratio * seriesG + (seriesG * shuntG / tempAg)) / (ratio * ratio + 1.0);
	            
	            tempAe = 1.0 / tempAd;
	            // The reactance sum adds 1/seriesB here, where case A subtracts it.
	            elementB = 1.0 / (omega * (tempAe + 1.0 / seriesB));
				elementW = 1.0 / (omega * tempAf);
				tempAh = 1.0 / tempAg;
	            elementC = 1.0 / (omega * (tempAh + 1.0 / shuntB));
	            if (elementW < 0.0 || elementB < 0.0 || elementC < 0.0) {
					retVal = -1;
					}
	            else retVal = 0;
	            }
        	}
        return retVal;
    }
     
    /**
     * Uses seriesR and shuntR directly and skips computeAdmittances, so it does not check for zero
     * impedances.
     */
    final int solveCaseC() {
        int retVal = -1;
        messageJ = "";
        
        omega = 2.0 * PI * frequency;
        
        tempAg = ratio * shuntR;
        tempAb = shuntR * (ratio * ratio + 1.0);
        // Example: seriesR=50, shuntR=10 and ratio=1 give tempAb=20 and 20/50 < 1, so minQC =
        // sqrt(50/10-1) = 2.
        if ((tempAb/seriesR) < 1.0) {
            retVal = 1;
            minQC = Math.sqrt((seriesR / shuntR - 1.0));
            messageJ = "The value of Q must be equal or higher than " + formatter.format(minQC);
            }
        else {
            // With ratio=3 instead, tempAb=100, tempAa=sqrt(2-1)=1, tempAd=50, tempAf=100/4=25 and
            // tempAg=30.
            tempAa = Math.sqrt(tempAb / seriesR - 1.0);
            tempAd = seriesR * tempAa;
            tempAf = tempAb / (ratio + tempAa);
            // The existing reactances are subtracted from the required ones before dividing by
            // omega.
            elementD = (tempAd - seriesX) / omega;
			elementE = (tempAg - shuntX) / omega;
			elementX = 1.0 / (tempAf * omega);
            if (elementX < 0.0 || elementD < 0.0 || elementE < 0.0) retVal = -1;
            else retVal = 0;
            }
        return retVal;
    }
    
    /**
     * Same test and intermediate values as case C. elementF is tempAf over omega, while elementY
     * and elementZ are in inverse form and add the existing reactances instead of subtracting
     * them.
     */
    final int solveCaseD() {
        int retVal = -1;
        messageK = "";
        
        omega = 2.0 * PI * frequency;
        
        tempAg = ratio * shuntR;
        tempAb = shuntR * (ratio * ratio + 1.0);
        if ((tempAb/seriesR) < 1.0) {
            retVal = 1;
            minQD = Math.sqrt((seriesR / shuntR - 1.0));
            messageK = "The value of Q must be equal or higher than " + formatter.format(minQD);
            }
        else {
            tempAa = Math.sqrt(tempAb / seriesR - 1.0);
            tempAd = seriesR * tempAa;
            tempAf = tempAb / (ratio + tempAa);
			elementF = tempAf / omega;
			elementY = 1.0 / (omega * (tempAd + seriesX));
			elementZ = 1.0 / (omega * (tempAg + shuntX));
            if (elementF < 0.0 || elementY < 0.0 || elementZ < 0.0) retVal = -1;
            else retVal = 0;
            }
        return retVal;
    }

    /**
     * Splits the ratio into tempAl = ratio/2, so tempAl·4·tempAl+1 equals ratio²+1 and the test
     * matches case A. The minimum sqrt((k-1)/4)·2 reduces to sqrt(k-1).
     */
    final int solveCaseE() {
        int retVal = -1;
        messageL = "";
        boolean valid = computeAdmittances();
        if (!valid) {
            retVal = 1;
            messageL = "No solution!";
            }
        else {
	        tempAl = ratio / 2.0;
	        tempAk = seriesG / shuntG;
	        tempAi = ratio;
	        if (tempAl * 4.0 * tempAl + 1.0 < tempAk) {
	            retVal = 1;
	            minQE = Math.sqrt((tempAk - 1.0) / 4.0) * 2.0;
	            messageL = "The value of Q must be equal or higher than " + formatter.format(minQE);
	            }
	        else {
	            // tempAj = sqrt((ratio²+1-k)/k); e.g. ratio=3 and k=5 give 1.
	            tempAj = Math.sqrt((tempAl * 4.0 * tempAl + 1.0 - tempAk) / tempAk);
	            tempAd = seriesG / (2.0 * tempAl);
	            tempAe = 1.0 / tempAd;
	            elementG = 1.0 / (omega * (tempAe + (1.0 / seriesB)));
	            // resultA inverts omega times the difference of two G·q/(q²+1) terms, so a larger
	            // shunt term makes it negative and the case returns -1.
	            resultA = 1.0 / ((omega * (seriesG * tempAi / (tempAi * tempAi + 1.0))) - (omega * (shuntG * tempAj / (tempAj * tempAj + 1.0))));
	            tempAh = tempAj / shuntG;
	            resultB = (tempAh - 1.0 / shuntB) / omega;
	            if (resultA < 0.0 || resultB < 0.0 || elementG < 0.0) retVal = -1;
	            else retVal = 0;
	            }
	        }
        return retVal;
    }
    
    /**
     * Resistance-only counterpart of case E: k = seriesR/shuntR, with the same ratio test and
     * tempAi = sqrt((ratio²+1-k)/k).
     */
    final int solveCaseF() {
        int retVal = -1;
        messageM = "";
        
        omega = 2.0 * PI * frequency;
        
        tempAk = seriesR / shuntR;
        tempAl = ratio / 2.0;
        tempAj = ratio;
        if (tempAl * 4.0 * tempAl + 1.0 < tempAk) {
            retVal = 1;
            minQF = Math.sqrt((tempAk - 1.0) / 4.0) * 2.0;
            messageM = "The value of Q must be equal or higher than " + formatter.format(minQF);
            }
        else {
            tempAi = Math.sqrt((tempAl * 4.0 * tempAl + 1.0 - tempAk) / tempAk);
			tempAg = tempAj * shuntR;
			elementH = (tempAg - shuntX) / omega;
			tempAd = seriesR * tempAi;
			resultC = 1.0 / ((tempAd + seriesX) * omega);
			// resultD is the shunt-side term q/(R(q²+1)) with q=ratio, minus the series-side term
			// with q=tempAi, all divided by omega.
			resultD = (tempAj/(shuntR * (tempAj * tempAj + 1.0)) - tempAi/(seriesR * (tempAi * tempAi + 1.0))) / omega;
            if (resultC < 0.0 || resultD < 0.0 || elementH < 0.0) retVal = -1;
            else retVal = 0;
        	}
        return retVal;
    }
    
    /**
     * Same test and tempAi as case F. resultE and elementJ are in inverse form, while elementI is
     * a reactance over omega.
     */
    final int solveCaseG() {
        int retVal = -1;
        messageN = "";
        
        omega = 2.0 * PI * frequency;
        
        tempAl = ratio / 2.0;
        tempAk = seriesR / shuntR;
        tempAj = ratio;
        if (tempAl * 4.0 * tempAl + 1.0 < tempAk) {
            retVal = 1;
            minQG = Math.sqrt((tempAk - 1.0) / 4.0) * 2.0;
            messageN = "The value of Q must be equal or higher than " + formatter.format(minQG);
            }
        else {
            tempAi = Math.sqrt((tempAl * 4.0 * tempAl + 1.0 - tempAk) / tempAk);
			// Uses the full ratio times shuntR, as in the other cases.
			tempAg = tempAj * shuntR + shuntX;
			resultE = 1.0 / (tempAg * omega);
			tempAd = seriesR * tempAi;
			elementI = (tempAd - seriesX) / omega;
			elementJ = 1.0 / ((omega * (tempAj / (shuntR * (tempAj * tempAj + 1.0)))) - (omega * (tempAi / (seriesR * (tempAi * tempAi + 1.0)))));
            if (elementI < 0.0 || elementJ < 0.0 || resultE < 0.0) retVal = -1;
            else retVal = 0;
        	}
        return retVal;
    }
    
    /**
     * Parallel-form counterpart of case E with the same ratio test; resultF and elementK come out
     * as reactances over omega, and elementL in inverse form.
     */
    final int solveCaseH() {
        int retVal = -1;
        messageO = "";
        boolean valid = computeAdmittances();
        if (!valid) {
            retVal = 1;
            messageO = "No solution!";
            }
        else {
	        tempAl = ratio / 2.0;
	        tempAk = seriesG / shuntG;
	        tempAi = ratio;
	        if (tempAl * 4.0 * tempAl + 1.0 < tempAk) {
	            retVal = 1;
	            minQH = Math.sqrt((tempAk - 1.0) / 4.0) * 2.0;
	            messageO = "The value of Q must be equal or higher than " + formatter.format(minQH);
	            }
	        else {
	            tempAj = Math.sqrt((tempAl * 4.0 * tempAl + 1.0 - tempAk) / tempAk);
	            // tempAe equals ratio/seriesG, the reciprocal of case E's tempAd.
	            tempAe = (tempAl * 2.0) / seriesG;
	            resultF = (tempAe - 1.0 / seriesB) / omega;
	            elementK = ((seriesG * tempAi / (tempAi * tempAi + 1.0)) - (shuntG * tempAj / (tempAj * tempAj + 1.0))) / omega;
	            tempAh = tempAj / shuntG;
	            elementL = 1.0 / (omega * (tempAh + 1.0 / shuntB));
	            if (resultF < 0.0 || elementL < 0.0 || elementK < 0.0) retVal = -1;
	            else retVal = 0;
	            }
	        }
        return retVal;
    }
}
