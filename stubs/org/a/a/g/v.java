// Stand-in for the plot orientation of the charting library the app calls under org.a
// (obfuscated names); plain own code: only the vertical orientation (x across, y up) is drawn.
package org.a.a.g;

public final class v {

    /** Vertical: the domain axis runs across, the range axes upward. */
    public static final v b = new v();

    private v() {
    }
}
