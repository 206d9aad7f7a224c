/*
 * Caches a row's label TextView in the view tag, so it is not looked up again.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class ViewHolder {
	TextView label;
}
