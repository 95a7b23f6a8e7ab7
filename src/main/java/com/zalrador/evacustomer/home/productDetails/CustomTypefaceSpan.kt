/*
 * A TypefaceSpan that applies a given Typeface object, not a family name, both when drawing and
 * when measuring. If the paint's current style asks for bold or italic that the new typeface
 * lacks, it fakes them before switching.
 */
package com.zalrador.evacustomer.home.productDetails

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, newType: Typeface) : TypefaceSpan(family) {
    private val typeface: Typeface = newType

    private fun applyTypeface(paint: TextPaint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        // Keeps only the style bits the new typeface lacks, e.g. old BOLD_ITALIC (3) with tf BOLD
        // (1) gives 3 and ~1 = 2, so only italic is faked.
        val fakeStyle = oldStyle and tf.style.inv()

        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            // A negative skew slants glyphs to the right, imitating italic.
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    /**
     * Measuring uses the same steps, so the measured width matches the drawn text.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
