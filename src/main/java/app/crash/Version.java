/*
 * Returns a fixed version string; nothing here reads it from build metadata.
 */
package app.crash;

public abstract class Version {
    public static String getVersion() {
        return "8.263.1.1002";
    }
}
