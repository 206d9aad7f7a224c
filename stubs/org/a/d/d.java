// Stand-in for a colour class of the charting library the app calls under org.a (obfuscated
// names); plain own code: a colour as an ARGB int.
package org.a.d;

public class d {

    public final int argb;

    public d(int argb) {
        this.argb = argb;
    }

    public d(d colour) {
        this.argb = colour.argb;
    }
}
