package extensions

import android.view.View
import androidx.annotation.DrawableRes

/**
 * Colours every view of the array with the given drawable as its background.
 */
fun Array<View>.setTint(@DrawableRes drawableRes: Int) {
    forEach { it.setBackgroundResource(drawableRes) }
}
