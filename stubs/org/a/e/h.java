// Stand-in for an insets class of the charting library the app calls under org.a (obfuscated
// names); plain own code: gaps in pixels at top, left, bottom and right.
package org.a.e;

public class h {

    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    public h(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
