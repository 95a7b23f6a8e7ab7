// Stand-in for the stories SDK's layout helper (its util package, renamed to peltedor.util in this
// tree; no file holds it): whether the device's language is written right to left.
package peltedor.util

import android.text.TextUtils
import android.view.View
import java.util.Locale

internal object DimensionUtils {
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
