/*
 * Callback that takes two result values, each paired with a FileStore, in one call.
 */
package app.util.callback;

import app.storage.FileStore;

public interface DualResultListener {
    void accept(Object resultCode1, FileStore file1, Object resultCode2, FileStore file2);
}
