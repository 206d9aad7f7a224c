package mwave.mwcalculator_pro;

/**
 * Holds one wavelength problem: each solve method derives two of velocity, frequency and wavelength
 * from the other values, then refreshes the fractional lengths.
 */
public final class WaveModel {
	  public double wavelength;
	  public double velocity;
	  public double halfWavelength;
	  public double quarterWavelength;
	  public double eighthWavelength;
	  public double frequency;
	  private double ratio;
	  public double permittivity;
	  public double period;
      private double pi;
      private double lightSpeed;

      public WaveModel() {
          pi = Math.PI;
          lightSpeed = 299792458D;
      }

      /**
       * Must run after wavelength is final in each solve, or the fractions lag behind.
       */
      private void computeFractions() {
        // Update auxiliary lengths based on the current 'wavelength'
        halfWavelength = wavelength / 2.0D;
        quarterWavelength = wavelength / 4.0D;
        eighthWavelength = wavelength / 8.0D;
      }

      /**
       * Needs permittivity above zero and nonzero wavelength; zero yields Infinity instead of an
       * exception.
       */
      final void calculateFrequency()
      {
    	// 1) Derive velocity from the squared ratio
    	velocity = (lightSpeed / Math.sqrt(permittivity));
    	// 2) Wavelength from velocity and wavelength
        frequency = velocity/ (wavelength);
        // 3) Wavenumber is the reciprocal of frequency
        period = 1.0D / frequency;
        // 4) Compute quarterWavelength/halfWavelength from current wavelength
        computeFractions();
      }

      /**
       * Inverse of calculateFrequency: from frequency and wavelength it rebuilds velocity, ratio and
       * permittivity.
       */
      final void calculatePermittivity()
      {
    		// 1) Derive velocity from frequency
            velocity = frequency * (wavelength);
            // 2) Compute ratio from velocity
            ratio = lightSpeed / velocity;
            // 3) Wavenumber is the reciprocal of frequency
            period = 1.0D / frequency;
            // 4) Square the ratio
            permittivity = ratio * ratio;
            // Finally compute half/quarter/eight lengths from current wavelength
            computeFractions();
      }

      /**
       * Needs nonzero permittivity and frequency; the order matters because wavelength uses the
       * velocity computed here.
       */
      final void calculateWavelength()
      {
    		// 1) Compute velocity from the squared ratio
            velocity = (lightSpeed / Math.sqrt(permittivity));
            // 2) Length from velocity and frequency
            wavelength = this.velocity/ (this.frequency);
            // 3) Wavenumber is the reciprocal of frequency
            period = 1 / frequency;
            // 4) Compute fractions of wavelength
            computeFractions();
      }

}
