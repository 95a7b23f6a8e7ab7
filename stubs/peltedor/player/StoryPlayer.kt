// Stand-in for the stories SDK's story player (the SDK's player package, renamed to peltedor.player
// in this tree; no file holds it). No media is played here: the player keeps the group and the
// story on show and its state, steps through the group's stories, and hands closing, swiping and layer
// clicks to the callbacks set on it.
package peltedor.player

import analytics.StoryEventTracker
import android.content.Context
import android.widget.FrameLayout
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.PeltedorLayerItem
import com.fentavio.peltedor.external.PeltedorLoadingView

internal class StoryPlayer(
    context: Context,
    val storyEventTracker: StoryEventTracker,
    val loadingView: PeltedorLoadingView
) : FrameLayout(context) {

    class Views(val headerView: StoryHeaderView)

    val views = Views(StoryHeaderView(context))

    var state = PlayerState.Buffering

    var peltedorGroupItem: PeltedorGroupItem? = null

    var currentItem: PeltedorItem? = null

    var pendingPlayback = false

    val playbackCache = PlaybackCache()

    private val partsTarget = PartsTarget()

    private val seekController = SeekController()

    fun partsTarget() = partsTarget

    fun seekController() = seekController

    var onClosed: () -> Unit = {}

    var onPullDown: (Boolean) -> Unit = {}

    var onSwipeDown: (Float) -> Unit = {}

    // Told the value of a clicked layer: its link, image source or text.
    var onLayerItemClick: (String?, PeltedorLayerItem) -> Unit = { _, _ -> }

    var onStoryLayerInteraction: (StoryGroup, Story, StoryComponent) -> Unit = { _, _, _ -> }

    fun startPlayback() {
        pendingPlayback = false
        state = PlayerState.Started
        views.headerView.show()
    }

    fun stopPlayback() {
        state = PlayerState.Loaded
    }

    fun pause() {
        views.headerView.pause()
    }

    fun resume() {
        if (state == PlayerState.Started) {
            views.headerView.show()
        }
    }

    // The group is over: playback stops and the player is closed.
    fun finish() {
        stopPlayback()
        onClosed.invoke()
    }

    // Moves to the next story of the group, or finishes after the last one.
    fun onNextClick(tapToNext: Boolean) {
        val items = peltedorGroupItem?.items ?: return finish()
        val next = items.getOrNull(items.indexOf(currentItem) + 1) ?: return finish()
        currentItem = next
        startPlayback()
    }

    // Moves to the previous story of the group; the first story stays.
    fun onPreviousClick() {
        val items = peltedorGroupItem?.items ?: return
        items.getOrNull(items.indexOf(currentItem) - 1)?.let {
            currentItem = it
            startPlayback()
        }
    }

    fun onItemTimeUpdated(time: Long?, maxDuration: Long?) {
        time?.let { currentItem?.currentTime = it }
    }

    fun onSeek(position: Int) {
        currentItem?.currentTime = position.toLong()
    }

    fun onSeekStarted() {
        pause()
    }

    fun onSeekEnded() {
        resume()
    }

    // A double tap seeks a video story back or forward; no media is played here, so nothing moves.
    fun onSeekBackward() {
    }

    fun onSeekForward() {
    }

    fun onToggleControls() {
        views.headerView.visibility = if (views.headerView.visibility == VISIBLE) GONE else VISIBLE
    }

    fun prepareSwipeDownMove() {
        pause()
    }

    // A swipe down that did not go far enough puts the player back in place.
    fun onSwipeDownCancel() {
        y = 0f
        onSwipeDown.invoke(0f)
        resume()
    }

    companion object {
        fun onItemCompleted(player: StoryPlayer) {
            player.onNextClick(false)
        }

        // A swipe up opens a story's action; the stand-in has none to open.
        fun onSwipeUp(player: StoryPlayer, point: Pair<Float, Float>) {
        }
    }
}
