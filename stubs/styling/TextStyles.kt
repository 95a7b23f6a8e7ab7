// Stand-in for the stories SDK's text styling helper (styling.TextStyles; the SDK is renamed, so no
// served artifact can satisfy it): sets a text view's bold and italic style.
package styling

import android.graphics.Typeface
import android.widget.TextView

object TextStyles {
    fun applyStyle(view: TextView, isBold: Boolean, isItalic: Boolean) {
        val style = (if (isBold) Typeface.BOLD else 0) or (if (isItalic) Typeface.ITALIC else 0)
        view.setTypeface(view.typeface, style)
    }
}
