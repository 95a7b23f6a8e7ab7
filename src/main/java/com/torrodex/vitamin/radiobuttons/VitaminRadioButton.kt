/*
 * Declares a MaterialRadioButton that takes its default look from a custom radio button theme
 * attribute unless the caller passes another one.
 */
package com.torrodex.vitamin.radiobuttons

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton
import radiobuttonattrs.RadioButtonAttrs

open class VitaminRadioButton @JvmOverloads constructor(

    context: Context,

    attrs: AttributeSet?=null,

    defStyleAttr: Int = RadioButtonAttrs.radioButtonStyle //custom radio button
): MaterialRadioButton(context, attrs,defStyleAttr)
