/*
 * Holds mutable static settings; RootDetector reads its tag prefix and debug flag from here.
 */
package app.crash;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Config {
    public static String tagPrefix = "dtx";
    public static boolean debugEnabled = false;
    public static AtomicBoolean initialized = new AtomicBoolean(false);
}
