/*
 * Same pattern as SaveNewNameFilter, matched against the absolute path instead; filePrefix must
 * come right after a slash.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class SaveNewPathFilter implements FileFilter
{
    final setup_save_new activity;

    SaveNewPathFilter(setup_save_new activity)
    {
        this.activity = activity;
    }

    public final boolean accept(File mpath)
    {
        return mpath.getAbsolutePath().matches(".*/" + activity.filePrefix + ".*" + "_setup\\.xml");
    }
}
