package mwave.mwcalculator_pro;

/**
 * Geometry of a mitered 45-degree microstrip bend, derived from trace width and substrate height.
 */
public final class MiterBendResult
{
	public double width;	// Trace Width
	public double height;	// Substrate Height
	public double diagonal;	// Hypotenuse length for 45-degree isosceles right triangle.
	public double correctedLength; // Corrected electrical length for mitered bend.
	public double correctionPercent; // Percent of electrical length correction with respect to entire diagonal.
	public double correctionDifference; // Diagonal length minus electrical length correction
	private double aspectRatio; // Line aspect ratio

	/**
	 * width and height must share one unit; the results are in that same unit. For example, width
	 * 1 and height 1 give diagonal ≈ 1.414, factor ≈ 0.52+0.65·e^-1.35 ≈ 0.690, and corrected
	 * length ≈ 0.976.
	 */
	final void compute(){
		aspectRatio = width/height;		
		diagonal = width*Math.sqrt(2.0);
		correctedLength=diagonal*(.52+.65*Math.exp(-1.35*aspectRatio));
		correctionPercent=100.0*correctedLength/diagonal;
		correctionDifference=diagonal-correctedLength;
	}
}
