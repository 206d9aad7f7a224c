package mwave.mwcalculator_pro;

/**
 * Solves a two-root system from four inputs and derives the ratioB/valueG and ratioC/valueH
 * pairs. Only solve() writes any of the fields listed here.
 */
public final class ImpedanceSolver
{
  private double sumTerm;
  private double rootDelta;
  private double lowRoot;
  private double highRoot;
  private double productTerm;
  public double inputR;
  public double inputS;
  public double inputX;
  public double inputY;
  public double ratioB;
  public double valueG;
  public double ratioC;
  public double valueH;
  public double pi = Math.PI;
  public double ratioN;
  public double ratioO;
  public double ratioP;
  public double ratioQ;
  public double ratioT;
  public double ratioU;
  public double ratioV;
  public double ratioW;
  public double ratioK;
  public double ratioL;
  public double ratioI;
  public double ratioJ;
  public double gammaA;
  public double ratioE;
  public double ratioF;
  public double lengthD;

  final void solve()
  {
    // lowRoot and highRoot are the roots of P*t^2 - S*t + 1 = 0, where P is productTerm and S is
    // sumTerm. For example, S = 3 and P = 2 give roots 0.5 and 1. If P is 0, the roots divide by
    // zero; if S^2 < 4P, the square root is NaN.
    this.productTerm = (this.inputR * this.inputY * this.inputS * this.inputX);
    this.sumTerm = (this.inputR * this.inputY + this.inputS * this.inputX + this.inputR * this.inputX);
    this.rootDelta = Math.sqrt(this.sumTerm * this.sumTerm - 4.0D * this.productTerm);
    this.lowRoot = ((this.sumTerm - this.rootDelta) / (this.productTerm * 2.0D));
    this.highRoot = ((this.sumTerm + this.rootDelta) / (this.productTerm * 2.0D));
    // ratioB uses the squared ratio highRoot/lowRoot, and ratioC mirrors it with the roots
    // swapped. When the two roots are equal, both numerators are zero and the G/H values become
    // infinite.
    this.ratioB = (this.inputS * (1.0D - this.highRoot / this.lowRoot * (this.highRoot / this.lowRoot)) / (1.0D - this.inputS * this.inputX * this.highRoot * this.highRoot));
    this.valueG = (1.0D / (this.ratioB * this.lowRoot * this.lowRoot));
    this.ratioC = (this.inputS * (1.0D - this.lowRoot / this.highRoot * (this.lowRoot / this.highRoot)) / (1.0D - this.inputS * this.inputX * this.lowRoot * this.lowRoot));
    this.valueH = (1.0D / (this.ratioC * this.highRoot * this.highRoot));
  }
}
