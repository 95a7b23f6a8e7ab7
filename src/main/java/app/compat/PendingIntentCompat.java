/*
 * Chooses PendingIntent flags for the running API level; below M the caller's flags pass through
 * unchanged, so 0 stays 0.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentCompat {
    // Adds PendingIntent.FLAG_IMMUTABLE on API 23 and newer.
    public static final int withImmutableFlag(int flags) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? flags : flags | PendingIntent.FLAG_IMMUTABLE;
    }
}
