/*
 * File filter for the load screen that accepts a file when its whole absolute path matches a name
 * starting with the activity's filePrefix and ending in "_setup.xml".
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class LoadSetupFileFilter implements FileFilter {
final setup_save_load_doherty activity;

LoadSetupFileFilter(setup_save_load_doherty activity) {
	this.activity = activity;
}

@Override
public final boolean accept(File file) {
	String regExp = ".*/" + activity.filePrefix + ".*_setup\\.xml";
	if (file.getAbsolutePath().matches(regExp)) return true;
	else return false;
}
}
