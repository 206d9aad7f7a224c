/*
 * Accepts files whose name is filePrefix, then anything, then "_setup.xml". The prefix is inserted
 * into a regular expression, so any regex characters in it act as patterns.
 */
package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

final class Setup3NameFileFilter implements FileFilter {
    final Setup3SaveListener parent;

    Setup3NameFileFilter(Setup3SaveListener parent1) {
        parent = parent1;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().matches(parent.activity.filePrefix + ".*_setup\\.xml");
    }
}
