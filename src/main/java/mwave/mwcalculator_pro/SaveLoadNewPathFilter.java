/*
 * Selects the setup_save_load_new setup files from a directory listing by matching path patterns.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class SaveLoadNewPathFilter implements FileFilter {
    final setup_save_load_new activity;

    SaveLoadNewPathFilter(setup_save_load_new activity) {
        this.activity = activity;
    }

    // Accepts the setup files saved with this screen's prefix.
    @Override
    public final boolean accept(File file) {
        // The whole path must match: with prefix P, /d/Pamp_setup.xml passes and
        // /d/Pamp_setup.xml.bak does not.
        return file.getAbsolutePath().matches(new StringBuilder(".*/").append(this.activity.filePrefix).append(".*_setup\\.xml").toString());
    }
}
