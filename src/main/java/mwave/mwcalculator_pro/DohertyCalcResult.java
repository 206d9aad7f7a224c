package mwave.mwcalculator_pro;

/**
 * Load impedances of the three-way Doherty PA (doherty3_pa_load_impedance_calc). The main PA
 * drives a quarter-wave line Z06 to the node where peak 1 joins; a quarter-wave line Z011 leads
 * from there to the node where peak 2 joins, loaded by RL; a quarter-wave line Z017 turns RL into
 * Z0. At full power every PA swings the same voltage, and the main PA sees Zi (zmaFin). Peak 2 is
 * off below the PAR1 back-off point, peak 1 and peak 2 below the PAR2 point.
 */
final class DohertyCalcResult {

    double z0, zmaFin;
    double pmainWatt, ppeak1Watt, ppeak2Watt, pmaxWatt;
    double pmainDbw, ppeak1Dbw, ppeak2Dbw, pmaxDbw;
    double par1, par2, par1Db, par2Db;
    double pbackLinear, pbackDbw;
    double vswr, rl, z06, z011, z017;
    double zmaF, zmaB1, zmaB2, zp1aF, zp2aF, zp1aB1;

    /** From the three PA powers (W): Pmax is their sum, and the back-off points follow. */
    final void calculateFromPowers() {
        // e.g. Pm=1, Pp1=2, Pp2=3 W give Pmax=6, PAR1=20log10(6/3)=6.02 dB and
        // PAR2=20log10(3/1)=9.54 dB.
        pmaxWatt = pmainWatt + ppeak1Watt + ppeak2Watt;
        // Peak 2 turns on at Pmax((Pm+Pp1)/Pmax)^2, peak 1 at Pmax(Pm/(Pm+Pp1))^2.
        par1 = 20D * Math.log10(pmaxWatt / (pmainWatt + ppeak1Watt));
        par2 = 20D * Math.log10((pmainWatt + ppeak1Watt) / pmainWatt);
        calculateImpedances();
    }

    /** From Pmax (W) and the two back-off points PAR1, PAR2 (dB): the PA powers follow. */
    final void calculateFromPar() {
        // This is the inverse of calculateFromPowers: Pmax=6 W, PAR1=6.02 and PAR2=9.54 give
        // Pm+Pp1=3, Pm=1, Pp1=2 and Pp2=3.
        double mainAndPeak1 = pmaxWatt * Math.pow(10D, -par1 / 20D);
        pmainWatt = mainAndPeak1 * Math.pow(10D, -par2 / 20D);
        ppeak1Watt = mainAndPeak1 - pmainWatt;
        ppeak2Watt = pmaxWatt - mainAndPeak1;
        calculateImpedances();
    }

    private void calculateImpedances() {
        // A zero power gives -Infinity here, and a zero peak power makes zp1aF or zp2aF below
        // infinite.
        pmainDbw = 10D * Math.log10(pmainWatt);
        ppeak1Dbw = 10D * Math.log10(ppeak1Watt);
        ppeak2Dbw = 10D * Math.log10(ppeak2Watt);
        pmaxDbw = 10D * Math.log10(pmaxWatt);
        par1Db = par1;
        par2Db = par2;
        // The first efficiency peak: the main PA saturates alone at Pmax - PAR2.
        pbackLinear = pmaxWatt * Math.pow(10D, -par2 / 10D);
        // e.g. Pmax 6 W and PAR2 9.54 dB give 0.667 W, which is Pmax(Pm/(Pm+Pp1))^2.
        pbackDbw = 10D * Math.log10(pbackLinear);

        // Full power: each PA's share of the current sets the lines.
        z06 = zmaFin;
        // With Zi=50 and the powers above: Z011=16.67, RL=8.33, Z017=20.41 for Z0=50, Zp1aF=25 and
        // Zp2aF=16.67.
        z011 = zmaFin * pmainWatt / (pmainWatt + ppeak1Watt);
        rl = zmaFin * pmainWatt / pmaxWatt;
        z017 = Math.sqrt(rl * z0);
        zmaF = z06;
        zp1aF = zmaFin * pmainWatt / ppeak1Watt;
        zp2aF = zmaFin * pmainWatt / ppeak2Watt;

        // PAR1: peak 2 off, main and peak 1 saturated; the main PA is already at full current.
        zmaB1 = z06;
        // Same example: 1/(8.33/277.8 - 1/50) = 1/(0.03 - 0.02) = 100 ohms.
        zp1aB1 = 1D / (rl / (z011 * z011) - 1D / z06);
        // PAR2: both peaks off; the main PA sees RL through both inverters.
        zmaB2 = rl * (z06 * z06) / (z011 * z011);
        // Same example: ZmaB2 = 8.33*2500/277.8 = 75, so VSWR = 75/50 = 1.5.
        vswr = zmaB2 / zmaF;
    }
}
