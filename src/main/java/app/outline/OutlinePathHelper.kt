/*
 * Keeps one reusable Path that updatePath clears and refills from an optional PathProvider, plus a
 * black anti-aliased fill Paint for drawing it; outputPath and getPath both hand back that same
 * instance.
 */
package app.outline

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

class OutlinePathHelper {

    private val path: Path = Path()

    val outputPath: Path
        get() = path

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        isAntiAlias = true
        strokeWidth = 1f
    }

    private var provider: PathProvider? = null

    /**
     * Returns false when no provider is set, otherwise whatever the provider's isEnabled reports.
     */
    fun isReady(): Boolean = provider?.let { it.isEnabled() } == true

    fun getPath(width: Int, height: Int): Path = path

    fun setProvider(pathProvider: PathProvider?) {
        this.provider = pathProvider
    }

    private fun fetchPath(width: Int, height: Int): Path? = provider?.buildPath(width, height)

    fun updatePath(width: Int, height: Int) {
        // Resetting first means a missing provider or a null built path leaves the shared path
        // empty.
        path.reset()

        fetchPath(width, height)?.let {
            path.set(it)
        }
    }

    interface PathProvider {
        fun isEnabled(): Boolean
        fun buildPath(width: Int, height: Int): Path?
    }
}
