/*
 * Accepts files whose name starts with filePrefix and ends in "_setup.xml". The prefix is used as
 * a regex, so any regex symbols in it are not taken literally.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class SaveNewNameFilter implements FileFilter
{
    final SaveNewClickListener owner;

    SaveNewNameFilter(SaveNewClickListener owner)
    {
        this.owner = owner;
    }

    public final boolean accept(File mfile)
    {
        return mfile.getName().matches(owner.activity.filePrefix + ".*" + "_setup\\.xml");
    }
}
