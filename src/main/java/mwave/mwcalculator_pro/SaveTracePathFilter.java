/*
 * Same test as SaveTraceNameFilter, applied to the absolute path; filePrefix must come right after
 * a slash.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class SaveTracePathFilter implements FileFilter
{

	final setup_save_trace activity;

    SaveTracePathFilter(setup_save_trace activity)
    {
        this.activity = activity;
    }

    public final boolean accept(File mpath)
    {
        return mpath.getAbsolutePath().matches(".*/" + activity.filePrefix + ".*" + "_setup\\.xml");
    }

}
