// Stand-in for the stories SDK's story header (the SDK's player package, renamed to peltedor.player
// in this tree; no file holds it): shown over a started story. It has no progress bar, so pausing
// it stops nothing.
package peltedor.player

import android.content.Context
import android.widget.FrameLayout

internal class StoryHeaderView(context: Context) : FrameLayout(context) {
    fun show() {
        visibility = VISIBLE
    }

    fun pause() {
    }
}
