/*
 * Accepts files named filePrefix, then anything, then "_setup.xml". The prefix is read as a regex,
 * so any regex symbols in it are not literal.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class SaveTraceNameFilter implements FileFilter
{

	final SaveTraceClickListener owner;

    SaveTraceNameFilter(SaveTraceClickListener owner)
    {
        this.owner = owner;
    }

    public final boolean accept(File mfile)
    {
        return mfile.getName().matches(owner.activity.filePrefix + ".*" + "_setup\\.xml");
    }

}
