package util

import android.view.View
import androidx.annotation.DrawableRes

/**
 * Gives every view of the array the same background drawable (the status lines of a timeline row).
 */
fun setViewsBackground(views: Array<View>, @DrawableRes drawableRes: Int) {
    views.forEach { it.setBackgroundResource(drawableRes) }
}
