/*
 * File filter for the novel save screen that accepts a file when its absolute path matches a
 * segment that starts with filePrefix and ends with "_setup.xml".
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class NovelSetupFileFilter implements FileFilter {
final setup_save_doherty3_novel activity;

NovelSetupFileFilter(setup_save_doherty3_novel activity) {
	this.activity = activity;
}

@Override
public final boolean accept(File file) {
	String regExp = ".*/" + activity.filePrefix + ".*_setup\\.xml";
	if (file.getAbsolutePath().matches(regExp)) return true;
	else return false;
}
}
