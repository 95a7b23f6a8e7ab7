// Stand-in for androidx.slice's SliceAction (androidx.slice:slice-builders, not served here).
package androidx.slice.builders

import android.app.PendingIntent
import androidx.core.graphics.drawable.IconCompat

class SliceAction(val action: PendingIntent, val icon: IconCompat, val imageMode: Int, val title: CharSequence) {
    companion object {
        @JvmStatic
        fun create(action: PendingIntent, icon: IconCompat, imageMode: Int, title: CharSequence) =
            SliceAction(action, icon, imageMode, title)
    }
}
