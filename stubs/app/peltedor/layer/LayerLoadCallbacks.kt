// Stand-ins for the stories SDK's load callbacks of the layer views (app.peltedor.layer; not in the
// tree, no served artifact holds them), written like the tree's own ones (LayerHideAction,
// IntegerCallback, PlaybackStartAction): a view that reports its ready state apart (image, shape,
// ad) drops only the loading count when it loads; the others drop both counts.
package app.peltedor.layer

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A view's load callback: reports it loaded; ready tells a view that reports its ready state apart. */
internal class LayerLoadedAction(private val m: LayerManager, private val v: BaseLayerView, private val ready: Boolean? = null) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v, null, ready)
}

internal typealias SwipeHintLoadAction = LayerLoadedAction
internal typealias ActionButtonLoadAction = LayerLoadedAction
internal typealias TextLayerRefreshAction = LayerLoadedAction
internal typealias ProductLayerLoadAction = LayerLoadedAction
internal typealias CustomLayerLoadAction = LayerLoadedAction
internal typealias InteractionLoadAction = LayerLoadedAction
internal typealias ShapeLayerRefreshAction = LayerLoadedAction

/** The image, shape and ad views report their ready state apart, so loading alone is not ready. */
internal class ReadyApartLoadAction(m: LayerManager, v: BaseLayerView) : () -> Unit by LayerLoadedAction(m, v, false)

internal typealias ImageLayerLoadAction = ReadyApartLoadAction
internal typealias KeyedLayerRefreshAction = ReadyApartLoadAction
internal typealias AdLayerLoadAction = ReadyApartLoadAction

internal class VideoReadyAction(private val m: LayerManager, private val v: KeyedLayer) : (Int?) -> Unit {
    override fun invoke(index: Int?) = m.onLayerLoaded(v, index, true)
}

internal class LayerTransitionFailCallback(private val m: LayerManager) : () -> Unit {
    override fun invoke() {
        m.isStarted = true
        m.onLayerLoadFail()
    }
}

internal class VideoLoadFailAction(private val m: LayerManager) : () -> Unit {
    override fun invoke() {
        m.isStarted = true
        m.onLayerLoadFail()
    }
}

/** Shows the loaded poster in the video layer's thumbnail view. */
internal class PosterLoadListener(private val v: VideoLayerView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        v.thumbnailView.setImageDrawable(resource)
        return false
    }
}
