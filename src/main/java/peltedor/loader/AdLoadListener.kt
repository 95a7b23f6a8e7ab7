/*
 * Handles a loaded ad in two steps. First, holding the lock on the shared AdLoadState, it picks
 * which story group the ad goes with, using loadedIds as a queue of pending group ids and removing
 * the id it uses. Then it builds a one-story ad group whose layers come from the state's ad
 * template, filled in from the ad's custom data. The chosen group and the new ad group are passed
 * to the state's onAdLoad callback.
 */
package peltedor.loader

import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener
import com.fentavio.peltedor.data.PeltedorSwipeActionLayer
import com.fentavio.peltedor.data.TextLayer
import com.fentavio.peltedor.data.AdLayer
import com.fentavio.peltedor.data.ImageLayer
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.AdDataTextLayer
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem
import com.fentavio.peltedor.data.StoryMediaData

internal class AdLoadListener(private val state: AdLoadState, val group: PeltedorGroupItem, val index: Int) : PeltedorAdViewListener {
    override fun onLoad(adView: PeltedorAdView) {
        state.adViews.add(adView)

        var next: PeltedorGroupItem? = group
        synchronized(state) {
            // When this listener's index is inside the window, the ids for storyList positions
            // from startIndex up to endIndex are dropped from the pending queue before a group is
            // chosen.
            if (index <= state.endIndex) {
                state.removeLoadedIds(state.startIndex, state.endIndex)
            }

            // If this group is no longer pending, the ad goes to the group whose id is first in
            // loadedIds. next becomes null when the queue is empty or no group has that id, and
            // then no ad group is emitted.
            if (!state.loadedIds.contains(group.id)) {
                next = state.storyList.firstOrNull { nextStory ->
                    val nextId: Int? = state.loadedIds.firstOrNull()
                    nextStory.id == nextId
                }
            }
            // The id is removed while the lock is still held, so a later listener cannot pick the
            // same group.
            next?.let { state.loadedIds.remove(it.id) }
        }

        next?.let { nextStory ->
            val title = adView.title
            val iconUrl = adView.icon.toString()
            val story =
                PeltedorItem(
                    0,
                    StoryMediaData(),
                    7_000L,
                    adView.title,
                    0,
                    StoryType.Ad,
                    null,
                    null,
                    null,
                    null,
                    false,
                )
            val customData = adView.customData

            val layers = arrayListOf<PeltedorLayerItem>()

            // Null entries in the template and null copyLayer results are skipped.
            val originalLayers = state.adGroup?.layers?.mapNotNull { it?.copyLayer() }

            // Layers take their text from the ad's custom data; a layer is kept when its value was found there
            originalLayers?.forEach { layerItem ->
                var keepLayer = false
                when (val layer = layerItem.storyBase) {
                    is AdDataTextLayer -> {
                        // Only the constant with ordinal 2 is looked up in the custom data, keyed
                        // by f, or by the empty string when f is null. Layers with any other
                        // ordinal are kept unchanged.
                        when (layer.y.ordinal) {
                            2 -> {
                                var advertiserValue = customData[layer.f ?: ""]
                                if (advertiserValue != null) {
                                    keepLayer = true
                                } else {
                                    advertiserValue = layer.f
                                }
                                layer.f = advertiserValue as String?
                            }

                            else -> keepLayer = true
                        }
                    }

                    is TextLayer -> {
                        var advertiserName = customData[layer.text]

                        if (advertiserName != null) {
                            keepLayer = true
                        } else {
                            // On a miss the text keeps its own value, but the layer is still
                            // dropped below because keepLayer stays false.
                            advertiserName = layer.text
                        }
                        layer.text = advertiserName as String?
                    }

                    is ImageLayer -> {
                        var advertiserLogo = customData[layer.src]

                        if (advertiserLogo != null) {
                            keepLayer = true
                        } else {
                            advertiserLogo = layer.src
                        }
                        layer.src = advertiserLogo as String?
                    }
                    is PeltedorSwipeActionLayer -> {
                        var peltedorSwipeAction = customData[layer.buttonText]

                        if (peltedorSwipeAction != null) {
                            keepLayer = true
                        } else {
                            peltedorSwipeAction = layer.buttonText
                        }
                        layer.buttonText = peltedorSwipeAction as String
                    }
                    is AdLayer -> {
                        layer.adView = adView
                        keepLayer = true
                    }
                    else -> {}
                }
                // Layers of any other type are left out, as are text, image and swipe layers with
                // no matching custom data.
                if (keepLayer) {
                    layers.add(layerItem)
                }
            }

            story.media.layers = layers

            val emitStory =
                PeltedorGroupItem(
                    0,
                    title,
                    "",
                    iconUrl,
                    0,
                    listOf(story),
                    null,
                    StoryGroupType.Ad,
                    null,
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                )

            // nextStory is the group chosen above, which can differ from the group this listener
            // was created for.
            state.onAdLoad(nextStory, emitStory)
        }
    }
}
