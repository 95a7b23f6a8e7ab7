/*
 * Declares an outlined text input layout: a TextInputLayout whose default style attribute is the
 * outlined text input style rather than Material's own.
 */
package com.torrodex.vitamin.textinputs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import textinputattrs.TextInputAttrs

open class VitaminTextInputLayoutOutlined @JvmOverloads constructor(

    context: Context,

    attrs: AttributeSet?=null,

    defStyleAttr: Int = TextInputAttrs.outlinedTextInputStyle): TextInputLayout(context,attrs,defStyleAttr)
//custom text input layout outlined
