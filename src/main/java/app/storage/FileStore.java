/*
 * Declares where storage files come from: a temp file for a given file, a writable file, the root
 * directory, and one file chosen from a set.
 */
package app.storage;

import java.io.File;
import java.util.Set;

public interface FileStore {
    File getTempFile(File file);
    File getWritableFile(boolean readOnly);
    File getRootDir();
    File filterFiles(Set<File> files);


    abstract class Defaults {
        public static File getWritableFile$default(FileStore fileStore, boolean readOnly, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWritableFile");
            }
            // Mask bit 1 means the caller omitted readOnly, so it defaults to false. A non-null
            // marker throws before this point.
            if ((mask & 1) != 0) {
                readOnly = false;
            }
            return fileStore.getWritableFile(readOnly);
        }
    }
}
