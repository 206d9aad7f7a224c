/*
 * Models a stripline of given strip width, thickness, ground spacing and dielectric. It computes
 * impedance, phase, delay and loss (analyze), or searches for the width that gives a requested
 * impedance (synthesize). Callers set the public input fields, call a method, and then read the
 * output fields impedance, phaseDeg, delay, lossDb and errorMessage. synthesize runs analyze many
 * times on the same object. analyze in turn changes permittivity, width, height and thickness for
 * a while and then restores them, so the object must not be shared while either call runs. Lengths
 * are in metres and frequency in hertz, as the speed-of-light constant here implies.
 */
package mwave.mwcalculator_pro;

public final class LossyLineModel
{
    public double frequency;
    public double impedance;
    public double permittivity;
    public double conductivity;
    public double lossTangent;
    public double length;
	public double phaseDeg;
	public double delay;
	public double lossDb;
	public double thickness;
	public double width;
	public double height;
    private double resistivity;
	public double unitScale=1e-9;	
	private double permeability = 1.2566370614359173E-6;
	private double vacuumPermittivity = 8.85418782E-12;  
	/**
	 * Derived from the two constants above as 1/sqrt(mu0*eps0), which is about 2.998e8 m/s.
	 */
	private double lightSpeed = 1/Math.sqrt(permeability*vacuumPermittivity);
	private double pi = Math.PI;
	public String errorMessage; 

	/**
	 * Writes the result into this.impedance from the current width, height, thickness and
	 * permittivity, and returns nothing useful (always 0). It uses the same formulas as the top of
	 * analyze, so the loss perturbation below uses the same model as the reported impedance.
	 */
	private int computeImpedance() 
    {
    	pi=Math.PI;
    	double kp = 0;
        double k = 0;
        // A strip thinner than a thousandth of the spacing is treated as zero thickness. The
        // thicker case uses the closed-form expression with a correction for finite thickness.
        if (this.thickness < this.height/1000)
        {
            k = 1 / Math.cosh((pi * this.width) / (2 * this.height));
            kp = Math.sqrt(1 - Math.pow(k,2));
            double kr = (1 + k) / (1 + kp);
            
            double kds = 1;
            // Each pass moves k and kp one step and multiplies kds by the ratio (1+k)/(1+kp). The
            // loop stops once that ratio is within 1E-15 of 1, so kds holds the converged product.
            while (Math.abs(kr - 1) > 1E-15)
            {
                kds = kds*kr;
                k = 2 * Math.sqrt(k) / (1 + k);
                kp = 2 * Math.sqrt(kp) / (1 + kp);
                kr = (1 + k) / (1 + kp);
            }
            this.impedance = 29.976 * pi * kds / Math.sqrt(this.permittivity);
        }
        else
        {
            // F, cf1, cf2 and cf3 build Wh, an effective width widened by the strip thickness. u
            // compares the remaining gap (height - thickness) with that width.
            double F = (6 * (this.height - this.thickness)) / (3 * this.height - this.thickness);
            double cf1 = this.thickness / pi;
            double cf2 = Math.pow(this.thickness / (2 * this.height - this.thickness) ,2);
            double cf3 = Math.pow((0.0796 * this.thickness) / (this.width + 1.1 * this.thickness),F);
            double  Wh = ((1 - Math.log(cf2 + cf3)*0.5)*cf1 + this.width)*pi;
            double u = (4 * (this.height - this.thickness)) / Wh;
            double u1 = (30 / Math.sqrt(this.permittivity));
            this.impedance = u1 * Math.log(u * (2 * u + Math.sqrt(4 * Math.pow(u, 2) + 6.27)) + 1);
        }

        return 0; // success
    }

	/**
	 * Always returns 0. Input fields are not checked, so a zero permittivity, height or frequency
	 * goes straight into divisions.
	 */
	final int analyze()
    {
		errorMessage = "";
        // Used below only to get sigma back again.
        resistivity = 1/this.conductivity;

        //compute impedance
    	double kp = 0;
        double k = 0;
        if (this.thickness < this.height/1000)
        {
            k = 1 / Math.cosh((pi * this.width) / (2 * this.height));
            kp = Math.sqrt(1 - Math.pow(k,2));
            double kr = (1 + k) / (1 + kp);
            
            double kds = 1;
            while (Math.abs(kr - 1) > 1E-15)
            {
                kds = kds*kr;
                k = 2 * Math.sqrt(k) / (1 + k);
                kp = 2 * Math.sqrt(kp) / (1 + kp);
                kr = (1 + k) / (1 + kp);
            }
            this.impedance = 29.976 * pi * kds / Math.sqrt(this.permittivity);
        }
        else
        {
            double F = (6 * (this.height - this.thickness)) / (3 * this.height - this.thickness);
            double cf1 = this.thickness / pi;
            double cf2 = Math.pow(this.thickness / (2 * this.height - this.thickness) ,2);
            double cf3 = Math.pow((0.0796 * this.thickness) / (this.width + 1.1 * this.thickness),F);
            double  Wh = ((1 - Math.log(cf2 + cf3)*0.5)*cf1 + this.width)*pi;
            double u = (4 * (this.height - this.thickness)) / Wh;
            double u1 = (30 / Math.sqrt(this.permittivity));
            this.impedance = u1 * Math.log(u * (2 * u + Math.sqrt(4 * Math.pow(u, 2) + 6.27)) + 1);
        }
        
        // Example with permittivity 4: velocity is about 1.5e8. At 1 GHz with length 0.0375,
        // phaseDeg = 360*0.0375*1e9/1.5e8 = 90, and delay = 0.0375/1.5e8 s = 250 ps.
        double velocity = lightSpeed / Math.sqrt(this.permittivity);
        this.phaseDeg = 360 * this.length * this.frequency / velocity;
        this.delay = this.length / velocity * 1e12;	//delay in pSec

        // Compute dielectric loss
        double alpha = 1 / (velocity * this.impedance) * (2 * pi * this.frequency) * this.lossTangent;
		// With zero thickness only the dielectric loss is reported.
		if (this.thickness > 0)
        {
            // 20*log10(e), about 8.686, turns nepers into dB. The term alpha*Z/2 is the dielectric
            // part, carried in local lossDb until the conductor part is added.
            double alphaCond = alpha * this.impedance / 2 * (20 * Math.log10(Math.exp(1)));
            double lossDb = alphaCond * length;

            double sigma = 1 / resistivity;
            // Skin depth 1/sqrt(pi*f*mu0*sigma). For copper-like sigma 5.8e7 at 1 GHz this is
            // about 2.1e-6.
            double sdepth = 1 / Math.sqrt(frequency * pi * 1 * permeability * sigma);
            double kr;
			// When the skin depth fits inside the strip, conductor loss comes from how much the
			// free-space impedance changes as the metal surfaces recede by one skin depth.
			// Otherwise it falls back to DC resistance per length.
			if (sdepth <= this.thickness)
            {
                // save current values
                double tmpEpsEff = this.permittivity;
                double tmpImp = this.impedance;
                double tmpWidth = this.width;
                double tmpThickness = this.thickness;
                double tmpHeight = this.height;

                // change the dielectric to free space and compute impedance.
                this.permittivity = 1;
                // Free-space impedance Z1 is the reference for the difference Z2 - Z1 below.
                computeImpedance();
                double Z1 = this.impedance;

                // shrink the conductor by the skin depth to perturb the impedance
                this.thickness -= sdepth;
                this.width -= sdepth;
                this.height += sdepth;
                computeImpedance();
                double Z2 = this.impedance;

                // restore initial values
                this.permittivity = tmpEpsEff;
                // The restore must happen before kr is computed, because computeImpedance
                // overwrote this.impedance and kr divides by the restored value.
                this.impedance = tmpImp;
                this.width = tmpWidth;
                this.height = tmpHeight;
                this.thickness = tmpThickness;

                // pi*f/c*(Z2-Z1)/Z gives the conductor attenuation in nepers per metre.
                kr = pi * frequency / lightSpeed * (Z2 - Z1) / impedance;
            }
            else
            {
                kr = 0;
                if (this.thickness > 0)
                {
                    // R/(2Z), with R = 1/(sigma*w*t) as resistance per unit length.
                    kr =   1 / (sigma * (this.width * this.thickness)) / (2 * this.impedance);
                }
            }
            // Conductor loss converted to dB over the length, plus the dielectric dB computed
            // above.
            this.lossDb = kr * (20 * Math.log10(Math.exp(1))) * length + lossDb;
        }
        else
            this.lossDb = alpha * this.impedance / 2 * (20 * Math.log10(Math.exp(1))) * length;

        return 0; // success
    }

	/**
	 * Returns 0 on success or -1 with errorMessage set. The target is this.impedance and the
	 * requested phase is this.phaseDeg, both read before any analyze call overwrites them.
	 */
	final int synthesize()
    {
		errorMessage = "";
        int result = -1; // assume error

        // Save current values
        double tmpImpedance = this.impedance;  // This should be Z0
        double tmpWidth = this.width;
        double tmpLength = this.length;
        double tmpPhase = this.phaseDeg;

        // The search bracket runs from 0.01*height to 100*height, and the root search starts at
        // width = height.
        double x1 = 100 * this.height;
        double x2 = 0.01 * this.height;
        double xr = this.height; //initial guess

        this.width = x2;
        analyze();
        double fl = tmpImpedance - this.impedance;

        this.width = x1;
        analyze();
        double fh = tmpImpedance - this.impedance;   
        
        this.width = xr;
        analyze();
        double f = tmpImpedance - this.impedance;           

        // second starting point for the secant method
        double xPrev = this.width = 0.99 * xr;
        analyze();
        double fPrev = tmpImpedance - this.impedance;

        // Check the end limits to be sure we are going to succeed
        if ( (fl * fh) > 0) 
        {
            // The two bracket ends give errors of the same sign, so no width in the range reaches
            // the target. Width and length are put back, while fields analyze wrote keep their
            // last values.
            errorMessage = "Error:\nSynthesis failed to converge!\n Try changing the input values.";
            this.width = tmpWidth;
            this.length = tmpLength;
            return -1;
        }

        // sign of the impedance error at the upper width limit
        double sign = (fh > 0) ? 1 : -1;
        int iter = 0;

        while (result == -1)
        {
            iter++;
            // Secant step through (xPrev, fPrev) and (xr, f). If it lands outside [x2, x1] it is
            // replaced by the bracket midpoint.
            double rtsec = xr - f / ((f - fPrev) / (xr - xPrev));

            // fall back to bisection when the secant step leaves the bracket
            if ((rtsec > x1) || (rtsec < x2))
                rtsec = (x2 + x1) / 2;

            this.width = rtsec;
            analyze();
            double fmid = tmpImpedance - this.impedance;

            // narrow the bracket
            if (sign * fmid > 0)
                x1 = rtsec;
            else
                x2 = rtsec;

            // Stops when the impedance error is below 1E-07 ohm or the relative width step is
            // below 1E-08. After 100 iterations it gives up.
            if (Math.abs(fmid) < 1E-07)
            {
                result = 0;
                break;
            }
            else if (Math.abs( (rtsec - xr) / rtsec) < 1E-08)
            {
                result = 0;
                break;
            }
            else if (iter >= 100)
            {
                //return error code
                errorMessage = "Error:\nSynthesis failed to converge!\n Try changing the input values.";
                // Same restore as the bracket failure above.
                this.width = tmpWidth;
                this.length = tmpLength;
                return -1; // error
            }

            fPrev = f;
            f = fmid;
            xPrev = xr;
            xr = rtsec;
        }

        if (result == 0)
        {
        	// compute the length for the requested phase at the found width
        	analyze();
        	// One guided wavelength scaled by phase/360. With velocity 1.5e8, 1 GHz and 90
        	// degrees, length = 0.15*0.25 = 0.0375. The following analyze then fills phaseDeg,
        	// delay and lossDb for that length.
        	this.length = (lightSpeed / Math.sqrt(this.permittivity)) / this.frequency * (tmpPhase / 360);
        	analyze();
        }

        return result;
    }
}
