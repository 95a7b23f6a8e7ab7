// Stand-in for the stories SDK's text style helper (its util package, renamed to app.peltedor.util in
// this tree; no file holds it): a text view's text in bold or regular, in the given color.
package app.peltedor.util

import android.graphics.Typeface
import android.widget.TextView

fun TextView.applyTextStyle(isBold: Boolean, color: Int) {
    setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    setTextColor(color)
}
