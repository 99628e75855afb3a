/*
 * Single-method contract that takes a File to remove; each implementation decides how.
 */
package app.base.file;

import java.io.File;

public interface FileRemover {
	void removeFile(File file);
}
