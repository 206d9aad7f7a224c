/*
 * Accepts files by absolute path: the name must follow a slash, begin with filePrefix and end in
 * "_setup.xml", with any directory allowed before it.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class Setup3PathFileFilter implements FileFilter {
    final setup_save_doherty3 activity;

    Setup3PathFileFilter(setup_save_doherty3 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(File file) {
        return file.getAbsolutePath().matches(".*/" + activity.filePrefix + ".*_setup\\.xml");
    }
}
