package mwave.mwcalculator_pro;

/**
 * Holds one wavelength problem: each solve method derives two of frequency, wavelength and length
 * from the other values, then refreshes the fractional lengths.
 */
public final class WaveModel {
	  public double length;
	  public double frequency;
	  public double halfLength;
	  public double quarterLength;
	  public double eighthLength;
	  public double wavelength;
	  private double ratio;
	  public double squaredRatio;
	  public double wavenumber;
      private double pi;
      private double lightSpeed;

      public WaveModel() {
          pi = 3.141592653589793D;
          lightSpeed = 299792458D;
      }

      /**
       * Must run after length is final in each solve, or the fractions lag behind.
       */
      private void computeFractions() {
        // Update auxiliary lengths based on the current 'length'
        halfLength = length / 2.0D;
        quarterLength = length / 4.0D;
        eighthLength = length / 8.0D;
      }

      /**
       * Needs squaredRatio above zero and nonzero length; zero yields Infinity instead of an
       * exception.
       */
      final void solveWavelength()
      {
    	// 1) Derive frequency from the squared ratio
    	frequency = (lightSpeed / Math.sqrt(squaredRatio));
    	// 2) Wavelength from frequency and length
        wavelength = frequency/ (length);
        // 3) Wavenumber is the reciprocal of wavelength
        wavenumber = 1.0D / wavelength;
        // 4) Compute quarterLength/halfLength from current length
        computeFractions();
      }

      /**
       * Inverse of solveWavelength: from wavelength and length it rebuilds frequency, ratio and
       * squaredRatio.
       */
      final void solveFromWavelength()
      {
    		// 1) Derive frequency from wavelength
            frequency = wavelength * (length);
            // 2) Compute ratio from frequency
            ratio = lightSpeed / frequency;
            // 3) Wavenumber is the reciprocal of wavelength
            wavenumber = 1.0D / wavelength;
            // 4) Square the ratio
            squaredRatio = ratio * ratio;
            // Finally compute half/quarter/eight lengths from current length
            computeFractions();
      }

      /**
       * Needs nonzero squaredRatio and wavelength; the order matters because length uses the
       * frequency computed here.
       */
      final void solveLength()
      {
    		// 1) Compute frequency from the squared ratio
            frequency = (lightSpeed / Math.sqrt(squaredRatio));
            // 2) Length from frequency and wavelength
            length = this.frequency/ (this.wavelength);
            // 3) Wavenumber is the reciprocal of wavelength
            wavenumber = 1 / wavelength;
            // 4) Compute fractions of length
            computeFractions();
      }

}
