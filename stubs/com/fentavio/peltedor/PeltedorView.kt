// Stand-in for the stories SDK's stories view (the SDK is renamed to com.fentavio.peltedor, so no
// served artifact can satisfy it). No stories SDK is present here: nothing is fetched or shown, and
// once the view is on screen its listener is told that the stories failed to load.
package com.fentavio.peltedor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PeltedorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var peltedorListener: PeltedorListener? = null

    // Returns whether the story was opened; there is none to open.
    fun openStory(storyGroupId: Int, storyId: Int?): Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { peltedorListener?.peltedorLoadFailed(this, "No stories source") }
    }
}
