// Stand-in for an XY series class of the charting library the app calls under org.a (obfuscated
// names); plain own code: a named list of (x, y) points.
package org.a.b.d;

import java.util.ArrayList;
import java.util.List;

public class j {

    public final String key;
    public final List<double[]> points = new ArrayList<double[]>();

    public j(String key) {
        this.key = key;
    }

    /** Adds the point (x, y). */
    public void a(double x, double y) {
        points.add(new double[] {x, y});
    }
}
