// Stand-in for the chart factory of the charting library the app calls under org.a (obfuscated
// names); plain own code: builds an XY line chart.
package org.a.a;

public final class c_2 {

    private c_2() {
    }

    /** An XY line chart of {@code dataset} with the given title and axis labels. */
    public static a_2 a(String title, String xLabel, String yLabel, org.a.b.d.g dataset, org.a.a.g.v orientation) {
        org.a.a.g.ab plot = new org.a.a.g.ab(new org.a.a.b.t(xLabel), new org.a.a.b.t(yLabel), new org.a.a.h.b.h());
        plot.a(dataset);
        return new a_2(title, plot);
    }
}
