/*
 * Selects saved setup files for setup_save_doherty by name: filePrefix, then anything, then
 * "_setup.xml". The prefix is reached through the save listener's activity and is read as part of
 * a regular expression.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

// ============================================================
// setup_save_doherty listeners
// ============================================================

final class SetupNameFileFilter implements FileFilter {
    final SetupSaveDohertySaveListener parent;

    SetupNameFileFilter(SetupSaveDohertySaveListener saveListener) {
        parent = saveListener;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().matches(parent.activity.filePrefix + ".*_setup\\.xml");
    }
}
