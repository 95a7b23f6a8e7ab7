/*
 * Holds one spinner entry: an optional drawable id and optional text.
 */
package app.reviews

import androidx.annotation.DrawableRes

data class SpinnerItem(
    @DrawableRes val imageRes: Int?,
    val text: String?,
)
