/*
 * Holds parallel-plate capacitor quantities in SI units. Each compute method solves one of
 * capacitance, plate separation or plate area from the other two and the relative permittivity. It
 * then derives charge, field, flux density and stored energy from voltage. Callers set the public
 * inputs before calling, and results overwrite the fields.
 */
package mwave.mwcalculator_pro;

public final class PlateCapacitorModel {
    /**
     * Vacuum permittivity in farads per metre, so area must be in square metres and separation in
     * metres.
     */
    private double vacuumPermittivity = 8.854187817E-12;
    public double relativePermittivity;
    public double plateSeparation;
    public double plateArea;
    public double capacitance;
    public double voltage;
    public double electricField;
    public double charge;
    public double storedEnergy;
    public double fluxDensity;

    final void computeCapacitance() {
        // C = ε0·εr·A/d; for example εr 1, A 1 m² and d 1e-3 m give about 8.854e-9 F, and d of
        // zero gives infinity.
        this.capacitance = this.vacuumPermittivity * this.relativePermittivity * this.plateArea / this.plateSeparation;
        this.charge = this.voltage * this.capacitance;
        this.electricField = this.voltage / this.plateSeparation;
        this.fluxDensity = this.charge / this.plateArea;
        // W = V²·C/2; for example 10 V on 1e-9 F stores 5e-8 J.
        this.storedEnergy = this.voltage * this.voltage * this.capacitance / 2.0;
    }

    final void computeSeparation() {
        this.plateSeparation = this.vacuumPermittivity * this.relativePermittivity * this.plateArea / this.capacitance;
        this.electricField = this.voltage / this.plateSeparation;
        this.charge = this.voltage * this.capacitance;
        this.fluxDensity = this.charge / this.plateArea;
        this.storedEnergy = this.voltage * this.voltage * this.capacitance / 2.0;
    }

    final void computeArea() {
        this.plateArea = this.capacitance * this.plateSeparation / (this.relativePermittivity * this.vacuumPermittivity);
        this.charge = this.voltage * this.capacitance;
        this.fluxDensity = this.charge / this.plateArea;
        this.electricField = this.voltage / this.plateSeparation;
        this.storedEnergy = this.voltage * this.voltage * this.capacitance / 2.0;
    }
}
