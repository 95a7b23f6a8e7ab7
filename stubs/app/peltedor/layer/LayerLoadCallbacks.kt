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

internal class SwipeHintLoadAction(private val m: LayerManager, private val v: SwipeHintView) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v)
}

internal class ActionButtonLoadAction(private val m: LayerManager, private val v: ActionButtonLayer) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v)
}

internal class TextLayerRefreshAction(private val m: LayerManager, private val v: TextLayerView) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v)
}

internal class ProductLayerLoadAction(private val m: LayerManager, private val v: ProductLayerView) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v)
}

internal class CustomLayerLoadAction(private val m: LayerManager, private val v: CustomLayerView) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v)
}

internal class InteractionLoadAction(private val m: LayerManager, private val v: InteractionLayerView) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v)
}

internal class ShapeLayerRefreshAction(private val m: LayerManager, private val v: LayerComponent) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v)
}

internal class ImageLayerLoadAction(private val m: LayerManager, private val v: ImageLayerView) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v, null, false)
}

internal class KeyedLayerRefreshAction(private val m: LayerManager, private val v: KeyedLayer) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v, null, false)
}

internal class AdLayerLoadAction(private val m: LayerManager, private val v: AdLayerView) : () -> Unit {
    override fun invoke() = m.onLayerLoaded(v, null, false)
}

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
