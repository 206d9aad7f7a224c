/*
 * Relates a top level, base level, slope, four heights and a remainder so that span, top level or
 * slope can be solved from the others. Each solve then recomputes the four intermediate levels.
 */
package mwave.mwcalculator_pro;

// Levels step down from the top level by slope times the cumulative heights:
// first, second, third and fourth height in that order.

public final class ZoneGeometry
{
	public double slope=0.0;
	public double baseLevel=0.0;
	public double bottomLevel;
	public double midLevel;
	public double topLevel=0.0;
	public double lowLevel;
	public double highLevel;
	public double firstHeight=0.0;
	public double fourthHeight=0.0;
	public double secondHeight=0.0;
	public double thirdHeight=0.0;
	public double remainder=0.0;
	/**
	 * Total run covered by the four heights plus the remainder; each solve method sets it, so
	 * nothing reads a stale value.
	 */
	private double span;

	final void solveSpan()
	{
		// slope must be nonzero. For example, top 10, base 2 and slope 0.5 give span 16, and with
		// heights 1, 2, 3 and 4 the remainder is 6.
		span=(topLevel-baseLevel)/slope;
		remainder=span-(secondHeight+fourthHeight+firstHeight+thirdHeight);
		midLevel=topLevel-slope*firstHeight;
		highLevel=topLevel-slope*(firstHeight+secondHeight);
		lowLevel=topLevel-slope*(firstHeight+secondHeight+thirdHeight);
		// In all three solves bottomLevel works out to baseLevel + slope*remainder; in the example
		// above that is 2 + 0.5*6 = 5.
		bottomLevel=topLevel-slope*(firstHeight+secondHeight+fourthHeight+thirdHeight);
	}

	final void solveTopLevel()
	{
		span=remainder+secondHeight+fourthHeight+firstHeight+thirdHeight;
		topLevel=baseLevel+slope*span;
		midLevel=topLevel-slope*firstHeight;
		highLevel=topLevel-slope*(firstHeight+secondHeight);
		lowLevel=topLevel-slope*(firstHeight+secondHeight+thirdHeight);
		bottomLevel=topLevel-slope*(firstHeight+secondHeight+fourthHeight+thirdHeight);
	}

	final void solveSlope()
	{
		span=remainder+secondHeight+fourthHeight+firstHeight+thirdHeight;
		// The division is in double, so a zero span gives an infinite or NaN slope rather than an
		// exception.
		slope=(topLevel-baseLevel)/span;
		midLevel=topLevel-slope*firstHeight;
		highLevel=topLevel-slope*(firstHeight+secondHeight);
		lowLevel=topLevel-slope*(firstHeight+secondHeight+thirdHeight);
		bottomLevel=topLevel-slope*(firstHeight+secondHeight+fourthHeight+thirdHeight);
	}
}
