// Stand-in for the stories SDK's product layer data (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it): the fields the layer manager reads to style a product card.
package com.fentavio.peltedor.data

import android.graphics.Color

class ProductLayer(
    val text: String? = null,
    val textColor: ColorWrapper? = null,
    val background: ColorWrapper = ColorWrapper(Color.WHITE),
    val theme: String = "Light",
    val textSizeIndex: Int = 0,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isButtonBold: Boolean = false,
    val isButtonItalic: Boolean = false,
    val rotation: Float = 0f
) : StoryComponent2() {
    fun backgroundColor(): ColorWrapper = background
}
