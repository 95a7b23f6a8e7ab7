/*
 * Declares a MaterialButton that takes its default style from a primary medium theme attribute, so
 * XML usage needs no explicit style.
 */
package com.torrodex.vitamin.buttons

import android.content.Context
import android.util.AttributeSet
import buttonattrs.ButtonAttrs
import com.google.android.material.button.MaterialButton

open class VitaminPrimaryMediumButton@JvmOverloads constructor(

    context: Context,

    attrs: AttributeSet?=null,

    defStyleAttr: Int = ButtonAttrs.primaryMediumButtonStyle//custom button
): MaterialButton(context,attrs,defStyleAttr)
