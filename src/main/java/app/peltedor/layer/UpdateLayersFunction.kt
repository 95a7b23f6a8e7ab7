/*
 * Applies a layer diff to a LayerManager. Items in the removed list fade out over 400 ms and leave
 * layersById. Items in the new list become views chosen by the runtime type of their storyBase.
 * Each created view is registered in the manager's layersById and deferredLayers and wired to the
 * manager's callbacks, so those maps and counters are state that this code and the callbacks
 * share. When the manager is deferring, its loading and ready counters are reset before creation
 * starts. Views are created only while isStarted is false; once it reads true, clearViews is
 * called on every registered layer and the loop ends.
 */
package app.peltedor.layer

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import com.fentavio.peltedor.data.AdLayer
import com.fentavio.peltedor.data.SdkCore as ButtonLayer
import com.fentavio.peltedor.data.ColorWrapper
import com.fentavio.peltedor.data.ComponentLayer
import com.fentavio.peltedor.data.CustomLayer
import com.fentavio.peltedor.data.ImageLayer
import com.fentavio.peltedor.data.LabelLayer
import com.fentavio.peltedor.data.PeltedorLayerItem as LayerItem
import com.fentavio.peltedor.data.ProductLayer
import com.fentavio.peltedor.data.QuizLayer
import com.fentavio.peltedor.data.RatingLayer
import com.fentavio.peltedor.data.ShapeLayer
import com.fentavio.peltedor.data.PeltedorSwipeActionLayer
import com.fentavio.peltedor.data.TextLayer
import com.fentavio.peltedor.data.TransitionLayer
import com.fentavio.peltedor.data.VodLayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import styling.TextStyles
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extends FunctionReferenceImpl with arity 2, bound to the manager as receiver, under the name
 * "updateLayers" and the JVM signature taking two Lists and returning void. It also implements
 * Function2, so an instance can be passed wherever a (List, List) -> Any? callback is expected.
 */
internal class UpdateLayersFunction(
    private val manager: LayerManager,
) : FunctionReferenceImpl(
    2,
    manager,
    LayerManager::class.java,
    "updateLayers",
    "updateLayers(Ljava/util/List;Ljava/util/List;)V",
    0
),
    Function2<List<LayerItem>, List<LayerItem>, Any?> {
    /**
     * The order is fixed: removals first, then the counter reset, then creation. Because of this,
     * a new item that reuses a removed id ends up with its fresh view in layersById rather than
     * losing it to the removal.
     */
    override fun invoke(
        new: List<LayerItem>,
        removed: List<LayerItem>,
    ) {

        // Only entries that are a BaseLayerView get the fade; any other entry for the id is simply
        // dropped from the map below. LayerRemoveListener receives both the view and the manager,
        // so the end of the animation can be handled with manager access.
        removed.forEach { layerItem ->
            (manager.layersById[layerItem.id] as? BaseLayerView)?.let { layerView ->
                layerView.animate()
                    .alpha(0f)
                    .setDuration(400L)
                    .setListener(
                        LayerRemoveListener(
                            layerView = layerView,
                            manager = manager
                        )
                    )
            }

            // The entry is removed at once rather than when the fade ends, so from here on the map
            // no longer refers to the fading view.
            manager.layersById.remove(layerItem.id)
        }

        // Outside deferring mode the existing counters are left untouched.
        if (manager.isDeferring) {
            // Both counters start at the number of new items, so three new items give 3 and 3. The
            // load callbacks wired below receive the manager, which holds these counters.
            manager.loadingLayers = AtomicInteger(new.size)
            manager.readyLayers = AtomicInteger(new.size)
        }

        // The label gives return@creation a target that ends the whole forEach, while
        // return@forEach inside a branch only skips the current item.
        run creation@{
            new.forEach { layerItem ->
                if (!manager.isStarted) {
                    // The first branch whose type matches wins. A storyBase that matches no branch
                    // creates no view and registers nothing.
                    when (val layer = layerItem.storyBase) {
                        is PeltedorSwipeActionLayer -> {
                            // The swipe hint is styled field by field here instead of through
                            // bindLayerItem, and its load callback is called only at the end.
                            val swipeHint = SwipeHintView(context = manager.context, theme = manager.theme)
                            manager.layersById[layerItem.id] = swipeHint
                            manager.deferredLayers.add(swipeHint)
                            swipeHint.onLayerLoad = SwipeHintLoadAction(manager, swipeHint)
                            swipeHint.peltedorLayerItem = layerItem
                            // The theme typeface is assigned first, and applyStyle then receives
                            // the layer's bold and italic flags for the same button.
                            swipeHint.actionButton.typeface = swipeHint.theme.storyItemTextTypeface
                            TextStyles.applyStyle(
                                swipeHint.actionButton,
                                layer.isBold,
                                layer.isItalic
                            )
                            swipeHint.actionButton.setTextColor(layer.textColor.color)
                            swipeHint.actionButton.text = layer.buttonText
                            swipeHint.arrowView.setColorFilter(layer.iconColor.color)
                            // The load callback runs synchronously, after every field set above is
                            // in place.
                            swipeHint.onLayerLoad()
                        }
                        is ButtonLayer -> {
                            // ButtonLayer is the import alias used for SdkCore. Its clicks are
                            // routed to the manager's onUserActionClick.
                            val layerView = ActionButtonLayer(manager.context, manager.theme)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onUserActionClick = manager.onUserActionClick
                            layerView.onLayerLoad = ActionButtonLoadAction(manager, layerView)
                            // Both registrations happen before bindLayerItem, so the view is
                            // already in layersById and deferredLayers when binding runs.
                            layerView.bindLayerItem(layerItem)
                        }
                        is TextLayer -> {
                            val layerView = TextLayerView(manager.context, manager.theme)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = TextLayerRefreshAction(manager, layerView)
                            layerView.bindLayerItem(layerItem)
                        }
                        is TransitionLayer -> {
                            val layerView = LayerTransition(manager.context)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            // Load success and failure get separate callbacks, and the failure
                            // callback holds only the manager.
                            layerView.onLayerLoad = ResetCallback(manager, layerView)
                            layerView.onLayerLoadFail = LayerTransitionFailCallback(manager)
                            layerView.onUserReaction = manager.onUserReaction
                            layerView.bindLayerItem(layerItem)
                        }
                        is ImageLayer -> {
                            // Unlike the Custom, Shape and Vod branches, this one passes
                            // manager.storyGroup as it is and does not skip the item when it is
                            // null.
                            val layerView = ImageLayerView(manager.context, manager.storyGroup)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = ImageLayerLoadAction(manager, layerView)
                            layerView.onImageReady = RetryLoadAction(manager, layerView)
                            layerView.onLayerLoadFail = PlaybackStartAction(manager)
                            layerView.onUserActionClick = manager.onUserActionClick
                            layerView.bindLayerItem(layerItem)
                        }
                        is ProductLayer -> {
                            // Product views are configured directly here instead of through
                            // bindLayerItem, and onLayerLoad is called once all styling is done.
                            val layerView = ProductLayerView(manager.context, manager.theme)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onUserReaction = manager.onUserReaction
                            layerView.onLayerLoad = ProductLayerLoadAction(manager, layerView)
                            layerView.peltedorLayer = layer
                            layerView.peltedorLayerItem = layerItem
                            // container is nullable, and the safe call leaves it alone when
                            // absent.
                            layerView.container?.setBackgroundColor(Color.TRANSPARENT)

                            // Product Container --- Background Color
                            layerView.productBackground.setBackgroundColor(layer.backgroundColor().color)

                            // Both buttons and the container are set transparent, while
                            // productBackground carries the layer's colour.
                            layerView.secondaryButton.setBackgroundColor(Color.TRANSPARENT)
                            layerView.actionButton.setBackgroundColor(Color.TRANSPARENT)

                            // Text
                            val textColor = layer.textColor ?: if (layer.theme == "Dark") {
                                // Used only when the layer has no textColor. Theme "Dark" gives
                                // #000000, and any other value gives #FFFFFF. The comparison is
                                // case-sensitive, so "dark" gives #FFFFFF.
                                ColorWrapper(Color.parseColor("#000000"))
                            } else {
                                ColorWrapper(Color.parseColor("#FFFFFF"))
                            }
                            layerView.titleView.setTextColor(textColor.color)
                            layerView.titleView.text = layer.text
                            // textSizeIndex selects an entry from the view's textSizes, so it must
                            // be a valid index into that collection. The size is applied in dip
                            // units.
                            layerView.titleView.setTextSize(
                                TypedValue.COMPLEX_UNIT_DIP,
                                layerView.textSizes[layer.textSizeIndex]
                            )
                            layerView.titleView.typeface = layerView.theme.storyItemTextTypeface
                            TextStyles.applyStyle(
                                layerView.titleView,
                                layer.isBold,
                                layer.isItalic
                            )

                            // Action Button
                            layerView.actionButton.typeface = layerView.theme.storyItemTextTypeface
                            // Both buttons share isButtonBold and isButtonItalic, which are
                            // separate from the title's isBold and isItalic.
                            TextStyles.applyStyle(
                                layerView.actionButton,
                                layer.isButtonBold,
                                layer.isButtonItalic
                            )

                            // Secondary Button
                            layerView.secondaryButton.typeface = layerView.theme.storyItemTextTypeface
                            TextStyles.applyStyle(
                                layerView.secondaryButton,
                                layer.isButtonBold,
                                layer.isButtonItalic
                            )

                            // With the pivot at the top-left corner, the rotation in degrees turns
                            // the view about that corner rather than its centre.
                            layerView.pivotX = 0f
                            layerView.pivotY = 0f
                            layerView.rotation = layer.rotation
                            // Called directly, after the layer, the item and all styling are set.
                            layerView.onLayerLoad()
                        }
                        is LabelLayer -> {
                            val layerView = LayerAction(manager.context, manager.theme)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = DefaultCallback(manager, layerView)
                            layerView.onUserReaction = manager.onUserReaction
                            layerView.peltedorLayer = layer
                            layerView.peltedorLayerItem = layerItem
                            // The text is read back from peltedorLayer, so peltedorLayer must be
                            // assigned before this line.
                            layerView.textView.text = layerView.peltedorLayer.text
                            // Same top-left pivot and rotation rule as the product branch.
                            layerView.pivotX = 0f
                            layerView.pivotY = 0f
                            layerView.rotation = layer.rotation
                            layerView.onLayerLoad()
                        }
                        is CustomLayer -> {
                            // With no storyGroup the item is skipped entirely: no view is created
                            // or registered, and the loop goes on with the next item.
                            val storyGroup = manager.storyGroup ?: return@forEach

                            // The view needs the story group's id, which is why the branch
                            // requires a non-null storyGroup.
                            val layerView = CustomLayerView(
                                _context = manager.context,
                                peltedorItem = manager.peltedorItem,
                                storyGroupId = storyGroup.id,
                                _theme = manager.theme
                            )
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = CustomLayerLoadAction(manager, layerView)
                            layerView.onUserReaction = manager.onUserReaction
                            layerView.bindLayerItem(layerItem)
                        }
                        is RatingLayer -> {
                            // Rating items get an InteractionLayerView, which besides reactions
                            // also reports when a user interaction starts and ends.
                            val layerView = InteractionLayerView(manager.context, manager.theme)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = InteractionLoadAction(manager, layerView)

                            layerView.onUserReaction = manager.onUserReaction
                            layerView.onUserInteractionStarted = manager.onUserInteractionStarted
                            layerView.onUserInteractionEnded = manager.onUserInteractionEnded

                            layerView.bindLayerItem(layerItem)
                        }
                        is ComponentLayer -> {
                            // componentLayer and peltedorLayerItem are assigned directly and
                            // onLayerLoad is called here, instead of going through bindLayerItem.
                            val layerView = LayerComponent(manager.context, manager.theme)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = ShapeLayerRefreshAction(manager, layerView)
                            layerView.onUserReaction = manager.onUserReaction
                            layerView.onUserInteractionStarted = manager.onUserInteractionStarted
                            layerView.onUserInteractionEnded = manager.onUserInteractionEnded
                            // Tap points go to a ChildRefreshAction that holds only the manager,
                            // not this view.
                            layerView.onUserTapPoint = ChildRefreshAction(manager)
                            layerView.onUserActionClick = manager.onUserActionClick
                            layerView.componentLayer = layer
                            layerView.peltedorLayerItem = layerItem
                            layerView.onLayerLoad()
                        }
                        is QuizLayer -> {
                            // Quiz views report reactions to the manager and are set up through
                            // bindLayerItem.
                            val layerView = QuizLayerView(manager.context, manager.theme)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onUserReaction = manager.onUserReaction
                            layerView.onLayerLoad = LayerLoadAction(manager, layerView)
                            layerView.bindLayerItem(layerItem)
                        }
                        is ShapeLayer -> {
                            // Same skip as the custom branch when storyGroup is null.
                            val storyGroup = manager.storyGroup ?: return@forEach
                            // Shape items become a KeyedLayer built with the whole story group. It
                            // receives video-ready and failure actions plus the manager's shared
                            // buffering handlers.
                            val layerView =
                                KeyedLayer(manager.context, manager.peltedorItem, storyGroup)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = KeyedLayerRefreshAction(manager, layerView)
                            layerView.onLayerLoadFail = ReadyCallbackAction(manager)
                            layerView.onVideoReady = VideoReadyAction(manager, layerView)
                            layerView.onBufferEnd = manager.onBufferEnd
                            layerView.onBufferStart = manager.onBufferStart
                            layerView.bindLayerItem(layerItem)
                        }
                        is VodLayer -> {
                            // Same skip when storyGroup is null, since both URLs below may be
                            // built from its baseUrl.
                            val storyGroup = manager.storyGroup ?: return@forEach

                            // The video layer gets the full set of playback callbacks from the
                            // manager, and its poster and player are set up in this branch.
                            val layerView = VideoLayerView(
                                context = manager.context,
                                peltedorItem = manager.peltedorItem,
                                peltedorGroupItem = storyGroup
                            )
                            manager.layersById[layerItem.id] = layerView

                            manager.deferredLayers.add(layerView)

                            layerView.onLayerLoad = LayerHideAction(manager, layerView)
                            layerView.onLayerLoadFail = VideoLoadFailAction(manager)
                            layerView.onVideoReady = IntegerCallback(manager, layerView)
                            layerView.onBufferEnd = manager.onBufferEnd
                            layerView.onBufferStart = manager.onBufferStart
                            layerView.onTimeUpdated = manager.onTimeUpdated
                            layerView.onCompleted = manager.onCompleted
                            layerView.onNextClicked = manager.onNextClick
                            layerView.onReplayClicked = manager.onReplayClick
                            layerView.onSessionTimeUpdated = manager.onSessionTimeUpdated

                            layerView.peltedorLayer = layer
                            layerView.peltedorLayerItem = layerItem

                            // For ThumbnailPath the URL is plain concatenation, so baseUrl "a/"
                            // and thumbnailPath "t.jpg" give "a/t.jpg". No separator is added on
                            // either side. Any other source type uses thumbnailUrl as it is.
                            val posterUrl = when (layer.thumbnailSource) {
                                VodLayer.ThumbnailSourceType.ThumbnailPath -> storyGroup.baseUrl + layer.thumbnailPath
                                else -> layer.thumbnailUrl
                            }

                            // Glide uses the application context and preload, which fetches the
                            // poster into Glide's cache without a target view. PosterLoadListener
                            // receives the outcome for this layerView, with a 100 ms crossfade
                            // option.
                            Glide.with(layerView.context.applicationContext)
                                .load(posterUrl)
                                .transition(DrawableTransitionOptions.withCrossFade(100))
                                .listener(PosterLoadListener(layerView))
                                .preload()

                            // Each video layer builds its own ExoPlayer instance.
                            layerView.player = ExoPlayer.Builder(layerView.context).build()
                            // The user agent embeds the device's Android release from
                            // Build.VERSION.RELEASE and is sent on every HTTP request made by the
                            // factory below.
                            val userAgentString =
                                "Peltedor/1.19.1 (Linux;Android ${Build.VERSION.RELEASE}) Player/2.16.0"

                            val factory = DefaultHttpDataSource.Factory()
                            factory.setUserAgent(userAgentString)

                            // DefaultDataSource wraps the HTTP factory, so HTTP(S) requests carry
                            // the custom user agent while other URI schemes, such as local files,
                            // are still readable.
                            val dataSourceFactory = DefaultDataSource.Factory(layerView.context, factory)

                            // Same concatenation rule as the poster: VideoPath appends videoPath
                            // to baseUrl, and any other source uses videoUrl.
                            val videoUrl = when (layer.videoSource) {
                                VodLayer.VideoSourceType.VideoPath -> storyGroup.baseUrl + layer.videoPath
                                else -> layer.videoUrl
                            }

                            // The source is always built as HLS, whatever form the URL takes.
                            val videoSource =
                                HlsMediaSource.Factory(dataSourceFactory)
                                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))

                            // player was assigned just above, so this block runs. The media source
                            // is set before prepare so that preparation loads it, and the listener
                            // and texture view are attached afterwards.
                            layerView.player?.let { player ->
                                player.setVolume(1f)
                                player.setMediaSource(videoSource)
                                player.prepare()
                                player.addListener(PlayerEventListener(layerView))
                                player.setVideoTextureView(layerView.videoView)
                            }
                        }
                        is AdLayer -> {
                            // Ad layers take their adView from the layer item itself, and it may
                            // be null.
                            val layerView = AdLayerView(manager.context)
                            manager.layersById[layerItem.id] = layerView
                            manager.deferredLayers.add(layerView)
                            layerView.onLayerLoad = AdLayerLoadAction(manager, layerView)
                            layerView.onAdReady = IndexSelectAction(manager, layerView)

                            layerView.onUserActionClick = manager.onUserActionClick

                            layerView.peltedorLayer = layer
                            layerView.peltedorLayerItem = layerItem

                            val adView = layer.adView
                            layerView.adView = adView
                            // The action-click handler is attached only when an adView exists, and
                            // it receives both the view and the layer item.
                            adView?.setOnActionClicked(
                                UserActionClickAction(
                                    layerView,
                                    layerItem
                                )
                            )
                            // onLayerLoad runs before onAdReady. The value passed to onAdReady is
                            // adView.load() converted to Int, so a load result of 320 passes 320.
                            layerView.onLayerLoad()
                            // Without an ad view a default height of 7000 is reported
                            layerView.onAdReady(layerView.adView?.load()?.toInt() ?: 7000)
                        }
                    }
                } else {
                    // Story has already started: stop the existing layers and skip the remaining ones
                    manager.layersById.forEach { (_, item) -> item.clearViews() }
                    // Leaving the labelled run means the remaining new items get no view. Items
                    // already created in this call are in layersById and were cleared along with
                    // the rest.
                    return@creation
                }
            }
        }
    }
}
