/*
 * Contract for writing bytes to a file, with an append flag and a boolean result.
 */
package app.storage;

import java.io.File;

public interface FileWriter {
    boolean writeBytes(File file, byte[] bytes, boolean append);
}
