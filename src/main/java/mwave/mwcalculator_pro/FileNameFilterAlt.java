package mwave.mwcalculator_pro;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the files of a folder whose name holds the filter text (an empty filter takes every file)
 * for lib.copyFilesFromExternal.
 */
final class FileNameFilterAlt implements FileFilter {
	final lib owner;
	final String filter;

	FileNameFilterAlt(lib owner, String filter) {
		this.owner = owner;
		this.filter = filter;
	}

	@Override
	public final boolean accept(File file) {
		// isFile leaves folders out, so nested folders are never copied. contains is
		// case-sensitive.
		return file.isFile() && file.getName().contains(this.filter);
	}
}
