/*
 * Draws S21 and S11 in dB over the same frequency points as one chart and hands it to the DemoView
 * base through setChart. The constructor does all the work: it fills two series from the arrays,
 * puts them in one dataset, then sizes fonts and line widths by scaleFactor and sets white and
 * black plot colours.
 */
package mwave.mwcalculator_pro;

import android.content.Context;

import org.a.a.a_2;
import org.a.a.c_2;
import android.graphics.Color;

/**
 * Insertion loss (S21) and return loss (S11) of a filter against frequency, both in dB on one axis.
 */
public class ChartView extends DemoView {

    public ChartView(Context context, float[] f, float[] s21, float[] s11, String title, String fUnit, float scaleFactor) {
        super(context);

        org.a.b.d.j series1 = new org.a.b.d.j("S21 (dB)");
        org.a.b.d.j series2 = new org.a.b.d.j("S11 (dB)");
        // s21 and s11 are indexed by the positions in f, so both must be at least as long as f.
        for (int i = 0; i < f.length; i++) {
            series1.a(f[i], s21[i]);
            series2.a(f[i], s11[i]);
        }
        org.a.b.d.k dataset = new org.a.b.d.k(series1);
        dataset.a(series2);

        a_2 chart = c_2.a(title, "f (" + fUnit + ")", "dB", dataset, org.a.a.g.v.b);

        // A scale above 2 gives 40 and 20, exactly 2 gives 25 and 10, and anything else gives 18
        // and 10; for example, density 1.5 gives an 18 title and 10 labels.
        int titleSize = scaleFactor > 2 ? 40 : scaleFactor == 2 ? 25 : 18;
        int labelSize = scaleFactor > 2 ? 20 : 10;
        org.a.d.a.d titleFont = new org.a.d.a.d("SansSerif", 0, titleSize);
        org.a.d.a.d labelFont = new org.a.d.a.d("SansSerif", 0, labelSize);
        chart.a(new org.a.d.d(Color.WHITE));
        chart.a().a(labelFont);
        chart.b().a(titleFont);

        org.a.a.g.ab xyPlot = chart.d();
        xyPlot.d(new org.a.d.d(Color.WHITE));
        xyPlot.a(new org.a.d.d(Color.BLACK));
        xyPlot.b(new org.a.d.d(Color.BLACK));
        xyPlot.a(new org.a.e.h(5.0D, 5.0D, 5.0D, 5.0D));
        xyPlot.s();
        xyPlot.u();
        xyPlot.c(Float.valueOf(scaleFactor));
        xyPlot.d(Float.valueOf(scaleFactor));

        org.a.a.b.af y = new org.a.a.b.t("dB");
        y.a(titleFont);
        y.b(titleFont);
        xyPlot.a(0, y);
        org.a.a.b.af x = new org.a.a.b.t("f (" + fUnit + ")");
        x.a(titleFont);
        x.b(titleFont);
        xyPlot.b(x);

        // Line width is 2 x scaleFactor for indices 0 and 1, so it is 6 at scale 3.
        xyPlot.n().a(0, Float.valueOf(2f * scaleFactor));
        xyPlot.n().a(1, Float.valueOf(2f * scaleFactor));
        org.a.a.h.b.h renderer = (org.a.a.h.b.h) xyPlot.n();
        renderer.a(false);
        renderer.a(0, new org.a.d.d(Color.BLUE));
        renderer.a(1, new org.a.d.d(Color.RED));

        setChart(chart);
    }
}
