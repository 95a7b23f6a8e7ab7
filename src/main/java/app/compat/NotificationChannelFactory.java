/*
 * Builds a NotificationChannel from an id, display name and importance level; the constructor
 * needs API 26 or newer.
 */
package app.compat;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
