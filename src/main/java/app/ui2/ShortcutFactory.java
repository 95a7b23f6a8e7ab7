/*
 * Returns a new ShortcutInfo.Builder for a context and id, not yet built.
 */
package app.ui2;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutFactory {
    public static ShortcutInfo.Builder newBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
