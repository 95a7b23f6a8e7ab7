/*
 * Contract for reading a File into a byte array.
 */
package app.storage;

import java.io.File;

public interface FileReader {
    byte[] readBytes(File file);
}
