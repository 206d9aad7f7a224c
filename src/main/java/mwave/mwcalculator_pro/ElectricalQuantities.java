/*
 * Solves Ohm's law and the power law from two known values among voltage, current, resistance and
 * power, then stores each of the two derived values as a mantissa with a count of thousand-steps.
 * A caller sets the two known fields in base units, calls the matching from method once and reads
 * the derived fields and their exponents; the known fields stay as set. Each from method computes
 * both derived values before scaling either, since the second formula needs the first one
 * unscaled.
 */
package mwave.mwcalculator_pro;

public final class ElectricalQuantities {
    public double current;
    public int currentExponent;
    private double currentBase;
    public double power;
    public int powerExponent;
    public double resistance;
    public int resistanceExponent;
    public double voltage;
    private double voltageBase;
    public int voltageExponent;

    /**
     * Scales power in place, so a second call would scale it again; 2.0 becomes 2e12, four
     * divisions give 2.0 with exponent 4, and 7 is the highest exponent.
     */
    private void scalePower() {
        this.power = this.power * 1.0E12d;
        this.powerExponent = 0;
        while (this.powerExponent < 7 && this.power >= 1000.0d) {
            this.power /= 1000.0d;
            this.powerExponent++;
        }
    }

    /**
     * Starts from currentBase, the unscaled value saved by the caller: 0.002 becomes 2000, which
     * gives 2.0 with exponent 1.
     */
    private void scaleCurrent() {
        this.current = this.currentBase * 1000000.0d;
        this.currentExponent = 0;
        while (this.currentExponent < 3 && Math.abs(this.current) >= 1000.0d) {
            this.current /= 1000.0d;
            this.currentExponent++;
        }
    }

    private void scaleVoltage() {
        this.voltage = this.voltageBase * 1000000.0d;
        this.voltageExponent = 0;
        while (this.voltageExponent < 4 && Math.abs(this.voltage) >= 1000.0d) {
            this.voltage /= 1000.0d;
            this.voltageExponent++;
        }
    }

    /**
     * 1.0 becomes 1000, which gives 1.0 with exponent 1, so values below one keep exponent 0.
     */
    private void scaleResistance() {
        this.resistance *= 1000.0d;
        this.resistanceExponent = 0;
        while (this.resistanceExponent < 4 && this.resistance >= 1000.0d) {
            this.resistance /= 1000.0d;
            this.resistanceExponent++;
        }
    }

    final void fromCurrentResistance() {
        this.voltage = this.current * this.resistance;
        this.power = this.voltage * this.current;
        this.currentBase = this.current;
        this.voltageBase = this.voltage;
        scaleVoltage();
        scalePower();
    }

    final void fromVoltageResistance() {
        this.current = this.voltage / this.resistance;
        this.power = this.voltage * this.current;
        this.currentBase = this.current;
        this.voltageBase = this.voltage;
        scaleCurrent();
        scalePower();
    }

    final void fromPowerResistance() {
        this.current = Math.sqrt(this.power / this.resistance);
        this.voltage = this.power / this.current;
        this.currentBase = this.current;
        this.voltageBase = this.voltage;
        scaleCurrent();
        scaleVoltage();
    }

    final void fromVoltageCurrent() {
        this.resistance = this.voltage / this.current;
        this.power = this.voltage * this.current;
        this.currentBase = this.current;
        this.voltageBase = this.voltage;
        scalePower();
        scaleResistance();
    }

    final void fromPowerCurrent() {
        this.voltage = this.power / this.current;
        this.resistance = this.voltage / this.current;
        this.currentBase = this.current;
        this.voltageBase = this.voltage;
        scaleVoltage();
        scaleResistance();
    }

    final void fromVoltagePower() {
        this.resistance = (this.voltage * this.voltage) / this.power;
        this.current = this.voltage / this.resistance;
        this.currentBase = this.current;
        this.voltageBase = this.voltage;
        scaleCurrent();
        scaleResistance();
    }
}
