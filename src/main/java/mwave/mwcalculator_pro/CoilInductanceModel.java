package mwave.mwcalculator_pro;

/**
 * Model for the inductance of inductance coils: single-layer
 * solenoid and ring (toroidal) inductor.
 */
public final class CoilInductanceModel {
	/**
	 * The diameter of the (coil) form.
	 */
	public double formDiameter;
	/**
	 * The diameter of the wire.
	 */
	public double wireDiameter;
	/**
	 * The number of turns.
	 */
	public double turns;
	/**
	 * The relative permeability of the core.
	 */
	public double relativePermeability;
	
	/**
	 * The inductance in henries.
	 */
	public double inductance;
	/**
	 * The length of the wire.
	 */
	public double wireLength;
	/**
	 * The outer diameter of the coil.
	 */
	public double outerDiameter;
	/**
	 * The inner diameter of the coil.
	 */
	public double innerDiameter;
	/**
	 * The number of wires per layer.
	 */
	public double wiresPerLayer;
	
	private double PI = 3.14159265358979323846;
	private double MU_0 = 4*PI*1E-7;
	
	/**
	 * Updates the wire length and wires per layer for a ring inductor 
	 * with the given form diameter. 
	 */
	private void updateRingWireLength() {
		// Half the difference of outer and inner diameter, e.g. outer 20 and inner 10 give 5.
		double rad = (outerDiameter-innerDiameter)/2;
		
		double l1, l2;
		
		l1 = (rad+wireDiameter)*2;
		l2 = (formDiameter+wireDiameter)*2;
		
		// Each turn is counted as a rectangle of perimeter 2*(rad+d) + 2*(form+d), times the
		// number of turns.
		wireLength = (l1+l2)*turns;
		
		
		double r1=wireDiameter/2.0;
		double r2 = innerDiameter/2;
		// Turns that fit around a circle of radius r2: pi/asin(r1/(r2-r1)); r1 at least r2/2 makes
		// the asin argument exceed 1 and the result NaN.
		wiresPerLayer = Math.floor(PI/Math.asin(r1/(r2-r1)));
	}
	
	/**
	 * Updates the wire length and wires per layer for a single-layer
	 * solenoid.
	 */
	private void updateSolenoidWireLength() {
		// One turn is the circumference through the wire centre, pi*(form+wire), e.g. form 10 and
		// wire 1 give about 34.56 per turn.
		wireLength = PI*(formDiameter+wireDiameter)*turns;
		
		double r1 = wireDiameter/2.0;
		// Here outerDiameter is used as the length in the inductance formula, yet also feeds this
		// radius.
		double r2 = (outerDiameter-formDiameter)/2.0;
		wiresPerLayer = Math.floor(PI/Math.asin(r1/(r2-r1)));
	}
	
	/**
	 * Computes the inductance for a ring inductor from
	 * the form diameter, the outer/inner
	 * diameters and the number of turns.
	 */
	final void computeToroidInductance() {
		// L = mu_r*mu_0*N^2*h*ln(outer/inner)/(2*pi), with formDiameter as the height h; equal
		// diameters give zero.
		inductance = relativePermeability*MU_0*turns*turns*formDiameter*Math.log(outerDiameter/innerDiameter)/(2*PI);
	
		updateRingWireLength();
	}
	
	/**
	 * Computes the number of turns of the wire for a ring inductor from
	 * the form diameter, the outer/inner
	 * diameters and the inductance.
	 */
	final void computeToroidTurns() {
		// Inverse of computeToroidInductance; zero permeability, height or equal diameters divide
		// by zero.
		turns = Math.sqrt((2*PI*inductance)/(relativePermeability*MU_0*formDiameter*
				Math.log(outerDiameter/innerDiameter)));
		
		updateRingWireLength();
	}
	
	/**
	 * Computes the inductance for a solenoid 
	 * from the diameter, the length and the number
	 * of turns.
	 */
	final void computeSolenoidInductance() {
		double r1 = formDiameter/2.0;
		// L = mu_r*mu_0*N^2*r^2/length, with outerDiameter used as the coil length.
		inductance=(r1*(relativePermeability*MU_0*turns*turns*r1)/outerDiameter);
		
		updateSolenoidWireLength();
	}
	
	/**
	 * Computes the number of turns for a solenoid 
	 * from the diameter, the length and the inductance.
	 */
	final void computeSolenoidTurns() {
		double r1 = formDiameter/2.0;
		// Inverse of computeSolenoidInductance, solving N from L.
		turns=Math.sqrt((inductance*outerDiameter)/(r1*(relativePermeability*MU_0*r1)));
		
		updateSolenoidWireLength();
	}
}
