/*
 * Keeps the old primary button name as a deprecated subclass of the medium primary button, adding
 * no behaviour of its own.
 */
package com.torrodex.vitamin.buttons

import android.content.Context
import android.util.AttributeSet

@Deprecated(
    message = "This button is deprecated",
    replaceWith = ReplaceWith("VitaminPrimaryMediumButton")
)
open class VitaminPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null): VitaminPrimaryMediumButton(context,attrs)
