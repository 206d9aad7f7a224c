// Stand-in for an XY series collection of the charting library the app calls under org.a
// (obfuscated names); plain own code: a dataset that series are added to.
package org.a.b.d;

public class k extends g {

    public k() {
    }

    public k(j first) {
        a(first);
    }

    /** Adds a series at the next index. */
    public void a(j s) {
        series.add(s);
    }
}
