/*
 * Manages the interactive layer views shown over a story inside a FrameLayout. While deferring, it
 * holds loaded layers back, adds them all with a fade-in once the loading count reaches zero, then
 * reports completion and makes the layout visible once the ready count also reaches zero. This
 * class only decrements the two atomic counters, so they must be set before layers report in.
 * updateProgress builds a one-time covered/uncovered timeline from the presenter entries and moves
 * the presenter to the current position. reset returns everything to deferring mode for the next
 * item.
 */
package app.peltedor.layer

import analytics.StoryEventTracker
import analytics.StoryEventType
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem
import com.fentavio.peltedor.storylypresenter.storylylayer.PeltedorLayerPresenter
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import app.peltedor.StoryGroupSettings

internal class LayerManager(
    val context: Context,
    internal val layout: FrameLayout,
    internal val theme: StoryGroupSettings,
    private val impressionTracker: StoryEventTracker?
) {
    /**
     * Counts layers still loading; reaching zero releases the deferred batch into the layout.
     */
    internal var loadingLayers = AtomicInteger(0)
    /**
     * Once the batch is added, reaching zero here triggers the completion step in onLayerLoaded.
     */
    internal var readyLayers = AtomicInteger(0)
    /**
     * While true, loaded layers wait for the whole batch instead of being added at once;
     * completion sets it to false.
     */
    internal var isDeferring = true
    private var layersAdded = false
    internal val deferredLayers = mutableListOf<BaseLayerView>()
    /**
     * Highest layer index reported while deferring, passed to onAllLayersAdded; stays null when no
     * index is given.
     */
    private var maxLayerIndex: Int? = null

    internal var storyGroup: PeltedorGroupItem? = null
    internal lateinit var peltedorItem: PeltedorItem
    internal lateinit var onUserReaction: (Any?, Any?, Any?, Any?) -> Unit
    internal lateinit var onUserActionClick: (Any?) -> Unit
    internal lateinit var onStoryStart: () -> Unit
    internal lateinit var onStoryEnd: () -> Unit
    internal lateinit var onStoryPause: () -> Unit
    internal lateinit var onStoryResume: () -> Unit

    internal lateinit var onStoryChange: (Boolean?) -> Unit
    internal var isStarted: Boolean = false
    internal lateinit var onLayerSelect: (PeltedorLayerItem?) -> Unit
    internal lateinit var onAllLayersAdded: (Int?) -> Unit
    internal lateinit var onLayerEvent: (PeltedorEvent, PeltedorLayer) -> Unit
    internal lateinit var onAdClick: () -> Unit
    internal lateinit var onResumeRequest: () -> Unit
    internal lateinit var onPauseRequest: () -> Unit
    internal lateinit var onLayerLoadFail: () -> Unit
    internal lateinit var onMetadataPartsReady: (List<Pair<Int, Float>>) -> Unit
    internal lateinit var onUserInteractionStarted: () -> Unit
    internal lateinit var onUserInteractionEnded: () -> Unit
    internal lateinit var onBufferStart: () -> Unit
    internal lateinit var onBufferEnd: () -> Unit
    internal lateinit var onTimeUpdated: (Long, Long) -> Unit
    internal lateinit var onSessionTimeUpdated: (Long) -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onNextClick: (Boolean) -> Unit
    internal lateinit var onReplayClick: () -> Unit

    internal val layersById = mutableMapOf<String, BaseLayerView>()

    /**
     * Built on first access, and reads onMetadataPartsReady at that moment, so that lateinit must
     * already be assigned or the access throws.
     */
    val presenter: PeltedorLayerPresenter by lazy {
        PeltedorLayerPresenter(context).also {
            it.onLayersChanged = UpdateLayersFunction(this)
            it.onMetadataPartsReady = onMetadataPartsReady
        }
    }

    internal fun updateProgress(progress: Long?, duration: Long?) {
        // With either value null nothing happens, not even showAt.
        if (progress == null) return
        if (duration == null) return
        val layerPresenter = presenter
        if (!layerPresenter.metadataPartsSent) {
            val items = layerPresenter.entries
            if (items != null) {
                // One slot per percent of the duration: 1 where an item covers it, 0 otherwise
                var slots = MutableList(100) { 0 }
                for (item in items) {
                    val start = item.start
                    val end = item.end
                    if (start != null && end != null) {
                        // Example: duration 10000, start 2500, end 5000 gives from 25 and to
                        // min(99, 50) + 1 = 51, so slots 25 to 50 become 1; an end at or past the
                        // duration is clamped to slot 99.
                        val from = (start * 100 / duration).toInt()
                        val to = min(99, (end * 100 / duration).toInt()) + 1
                        for (i in from until to) {
                            slots[i] = 1
                        }
                    }
                }
                // Collapse runs of equal slots into (value, cumulative end fraction) parts
                val parts = ArrayList<Pair<Int, Float>>()
                var offset = 0f
                // Example: slots 0–24 at 0, 25–50 at 1 and 51–99 at 0 give parts (0, 0.25), (1,
                // 0.51), (0, 1.0); each fraction is where its run ends.
                while (slots.size > 0) {
                    val first = slots[0]
                    val run = slots.takeWhile { it == first }
                    slots = slots.dropWhile { it == first }.toMutableList()
                    parts.add(Pair(run[0], run.size / 100f + offset))
                    offset += run.size / 100f
                }
                layerPresenter.onMetadataPartsReady(parts)
                // Marked as sent so the parts are computed and delivered only once.
                layerPresenter.metadataPartsSent = true
            }
        }
        layerPresenter.showAt(progress)
    }

    private fun addLayerView(layerView: BaseLayerView) {
        // Views that already have a parent are skipped, so reporting the same layer again never
        // adds it twice.
        if (layerView.parent != null) return
        layout.addView(layerView)
        layerView.alpha = 0f
        layerView.animate().alpha(1f).setDuration(400)

        // One impression is recorded per view actually added; nothing is tracked when no tracker
        // was given.
        impressionTracker?.track(
            StoryEventType.InteractiveImpression,
            storyGroup,
            peltedorItem,
            layerView.peltedorLayerItem
        )
    }

    fun onLayerLoaded(
        layerView: BaseLayerView,
        index: Int? = null,
        isReady: Boolean? = null
    ) {
        if (isDeferring) {
            index?.let {
                // Keeps the larger of the stored and incoming index.
                maxLayerIndex = maxLayerIndex?.let { layerIndex ->
                    max(it, layerIndex)
                } ?: it
            }
        }

        // true decrements only readyLayers, false only loadingLayers, and null decrements both.
        when (isReady) {
            true -> readyLayers.decrementAndGet()
            false -> loadingLayers.decrementAndGet()
            null -> {
                readyLayers.decrementAndGet()
                loadingLayers.decrementAndGet()
            }
        }

        if (!isDeferring) {
            addLayerView(layerView)
        } else {
            // Locking together with layersAdded ensures the batch is added and completion fires
            // only once when loads finish on different threads.
            synchronized(this) {

                if (loadingLayers.get() == 0 && !layersAdded) {
                    deferredLayers.forEach { layer ->
                        addLayerView(layer)
                    }
                    layersAdded = true
                }

                if (readyLayers.get() == 0 && layersAdded) {
                    // In ad groups, the first ActionButtonLayer child is given to every
                    // AdLayerView under the key "cta".
                    val adButton = layout.children.firstOrNull { it is ActionButtonLayer }?.let {
                        mapOf("cta" to it)
                    }
                    if (storyGroup?.type == StoryGroupType.Ad && adButton != null) {
                        layout.children.forEach { child ->
                            if (child is AdLayerView) {
                                child.setLayers(adButton)
                            }
                        }
                    }

                    onAllLayersAdded(maxLayerIndex)
                    layout.visibility = View.VISIBLE
                    // From here on, later loads are added directly through addLayerView.
                    isDeferring = false
                }
            }
        }
    }

    /**
     * Touching the presenter here creates it if it does not exist yet, so onMetadataPartsReady
     * must be assigned first.
     */
    fun reset() {
        isDeferring = true
        isStarted = false
        layersAdded = false
        maxLayerIndex = null
        deferredLayers.forEach {
            it.clearViews()
        }
        deferredLayers.clear()
        layersById.clear()

        // Reset presenters
        presenter.apply {
            entries = null
            shownLayers.clear()
        }
        layout.removeAllViews()
    }
}
