package mwave.mwcalculator_pro;

import android.content.Context;

import org.a.a.a_2;
import org.a.a.c_2;
import android.graphics.Color;

/**
 * Dual axis chart of a capacitor's charging current (left axis) and voltage (right axis) against
 * time, drawn like inductor_charge_ChartView.
 */
public class capacitor_charge_ChartView extends DemoView {

    public capacitor_charge_ChartView(Context context, float[] t, float[] I, float[] V, String tUnit, String IUnit, String VUnit, float scaleFactor) {
        super(context);

        org.a.b.d.j current = new org.a.b.d.j("Charging current");
        org.a.b.d.j voltage = new org.a.b.d.j("Voltage on capacitor");
        for (int i = 0; i < t.length; i++) {
            current.a(t[i], I[i]);
            voltage.a(t[i], V[i]);
        }
        // The voltage is series 1 of the second dataset, so it takes the second series colour.
        org.a.b.d.k voltageDataset = new org.a.b.d.k(new org.a.b.d.j(""));
        voltageDataset.a(voltage);

        a_2 chart = c_2.a(" ", "t (" + tUnit + ")", "Charging current (" + IUnit + ")", new org.a.b.d.k(current), org.a.a.g.v.b);
        // Font sizes scale with the density factor and are rounded to whole points: with
        // scaleFactor 2 the titles are 36 and the labels 20.
        org.a.d.a.d titleFont = new org.a.d.a.d("SansSerif", 0, Math.round(18 * scaleFactor));
        org.a.d.a.d labelFont = new org.a.d.a.d("SansSerif", 0, Math.round(10 * scaleFactor));
        chart.a().a(labelFont);

        org.a.a.g.ab plot = chart.d();
        org.a.a.b.af y1 = new org.a.a.b.t("Charging current (" + IUnit + ")");
        org.a.a.b.af y2 = new org.a.a.b.t("Voltage on capacitor (" + VUnit + ")");
        org.a.a.b.af x = new org.a.a.b.t("t (" + tUnit + ")");
        for (org.a.a.b.af axis : new org.a.a.b.af[] {y1, y2, x}) {
            axis.a(titleFont);
            axis.b(labelFont);
        }
        plot.a(0, y1);
        plot.a(1, y2);
        plot.b(x);
        plot.a(voltageDataset);
        plot.a(1, 1);
        plot.s();
        plot.u();

        // The cast throws ClassCastException if the object from the plot is of another type.
        org.a.a.h.b.h renderer = (org.a.a.h.b.h) plot.n();
        renderer.a(false);
        // Index 0 gets black and the scale factor, index 1 blue and the scale factor, in the same
        // order as the current and voltage data.
        renderer.a(0, new org.a.d.d(Color.BLACK));
        renderer.a(1, new org.a.d.d(Color.BLUE));
        renderer.a(0, Float.valueOf(scaleFactor));
        renderer.a(1, Float.valueOf(scaleFactor));

        setChart(chart);
    }
}
