// Stand-in for the XY dataset type of the charting library the app calls under org.a (obfuscated
// names); plain own code: an ordered list of series.
package org.a.b.d;

import java.util.ArrayList;
import java.util.List;

public abstract class g {

    public final List<j> series = new ArrayList<j>();
}
