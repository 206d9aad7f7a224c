package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

// setup_save_doherty listeners

final class SetupPathFileFilter implements FileFilter {
    final setup_save_doherty activity;

    SetupPathFileFilter(setup_save_doherty activity) {
        this.activity = activity;
    }

    @Override
    public final boolean accept(File file) {
        // Requiring "/" before filePrefix limits matches to file names that begin with the prefix.
        return file.getAbsolutePath().matches(".*/" + activity.filePrefix + ".*_setup\\.xml");
    }
}
