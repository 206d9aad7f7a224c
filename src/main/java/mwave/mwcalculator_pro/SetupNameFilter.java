/*
 * Filter used when saving that tests only the file name, so the pattern begins directly with the
 * prefix; e.g. "dh_a_setup.xml" matches for prefix "dh_".
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class SetupNameFilter implements FileFilter {
final SaveSetupClickListener saveListener;

SetupNameFilter(SaveSetupClickListener saveListener) {
	this.saveListener = saveListener;
}

@Override
public final boolean accept(File file) {
	String regExp = saveListener.activity.filePrefix + ".*_setup\\.xml";
	if (file.getName().matches(regExp)) return true;
	else return false;
}
}
