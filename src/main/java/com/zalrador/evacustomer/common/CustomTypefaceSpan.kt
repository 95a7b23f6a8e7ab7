package com.zalrador.evacustomer.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Span that forces a given Typeface and simulates any bold or italic the replaced typeface had but
 * the new one lacks.
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint){
        applyStyle(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, newType)
    }

    companion object{
        private fun applyStyle(paint: Paint, tf: Typeface){
            val oldStyle: Int
            val old = paint.typeface
            // A paint with no typeface yet is treated as having no style.
            oldStyle = old?.style ?: 0

            // Styles the old typeface had but the new one lacks are faked
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0){
                paint.isFakeBoldText = true
            }

            if ((fake and Typeface.ITALIC) != 0){
                // Negative skew slants glyphs rightwards to imitate italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

}
