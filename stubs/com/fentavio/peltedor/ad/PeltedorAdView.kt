// Stand-in for the stories SDK's ad view (the SDK is renamed to com.fentavio.peltedor, so no served
// artifact can satisfy it): the view an ad integration fills; only the members the app calls. No
// ad integration is present here, so nothing is requested or shown.
package com.fentavio.peltedor.ad

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout

abstract class PeltedorAdView(context: Context) : FrameLayout(context) {
    abstract val title: String

    abstract val icon: Uri?

    abstract val customData: Map<String, Any?>

    // Returns the ad's duration in milliseconds, or null while it has none.
    abstract fun load(): Long?

    abstract fun setOnActionClicked(onActionClicked: (() -> Unit)?)

    abstract fun setLayers(layers: Map<String, View>)

    abstract fun pause()

    abstract fun resume()

    abstract fun reset()
}
