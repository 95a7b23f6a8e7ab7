/*
 * Turns player events into calls on one VideoLayerView. These calls cover the thumbnail fade on
 * the first rendered frame, a load failure on error, readiness, rebuffering and end-of-playback
 * handling on state changes, and a one-time video size. The listener keeps no state of its own. It
 * reads and writes the layer's playbackState, player, handlers and views, so those must be set
 * before the player reports events. playbackState holds the last state that matters, and the order
 * of first comparing it and then updating it decides which transition is reported.
 */
package app.peltedor.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.video.VideoSize

internal class PlayerEventListener(private val layer: VideoLayerView) : Player.Listener {

    /**
     * Fades the thumbnail out over 200 ms to reveal the video, and FadeOutListener then hides it.
     */
    override fun onRenderedFirstFrame() {
        layer.thumbnailView.animate().alpha(0f).setDuration(200).setListener(
            FadeOutListener(layer)
        )
    }

    /**
     * Any playback error is reported to the layer as a failed load.
     */
    override fun onPlayerError(error: PlaybackException) {
        layer.onLayerLoadFail()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 1: idle, 2: buffering, 3: ready, 4: ended
        when (playbackState) {
            // Only a drop from ready counts as rebuffering, so the first buffering after idle
            // reports nothing.
            2 -> {
                if (layer.playbackState == 3) {
                    layer.onBufferStart()
                }
            }
            3 -> {
                when (layer.playbackState) {
                    // The first buffering is not stored, so the stored state is still idle here.
                    // The sequence idle, buffering, ready reaches this branch once, reports the
                    // duration (or null without a player) and starts the timer after 200 ms.
                    1 -> {
                        layer.onVideoReady((layer.player?.contentDuration)?.toInt())
                        layer.timerHandler.postDelayed(layer.timerRunnable, 200)
                    }
                    // Reached after ready, buffering, ready, so it closes the onBufferStart
                    // reported in the buffering branch.
                    2 -> layer.onBufferEnd()
                }
            }
            // Playback ended: the timer stops and the replay overlay appears. After 2000 ms,
            // onNextClicked(false) runs through the layer's screen-timeout handler.
            4 -> {
                layer.timerHandler.removeCallbacks(layer.timerRunnable)
                layer.replayOverlay.visibility = View.VISIBLE
                layer.postScreenTimeoutHandler.postDelayed({ resetNextClicked(layer) }, 2000)
            }
        }

        // This must be assigned after the when, because the branches above compare against the
        // previous state. Buffering that does not follow ready keeps the previous state.
        if (playbackState != 2 || layer.playbackState == 3) {
            layer.playbackState = playbackState
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Only the first reported size is kept, and later changes are ignored. requestLayout lets
        // the video view measure again using it.
        if (layer.videoSize == null) {
            layer.videoSize = videoSize
            layer.videoView.requestLayout()
        }
    }

    /**
     * Runs from the delay posted when playback ends.
     */
    private fun resetNextClicked(layer: VideoLayerView) {
        layer.onNextClicked(false)
    }

    private class FadeOutListener(private val layer: VideoLayerView) : AnimatorListenerAdapter() {

        /**
         * Alpha is set back to 1 after hiding, so the thumbnail is fully opaque if it is shown
         * again.
         */
        override fun onAnimationEnd(animation: Animator) {
            layer.thumbnailView.visibility = View.GONE
            layer.thumbnailView.alpha = 1f
        }
    }

    /**
     * These overrides only call the interface defaults and add no behaviour of their own.
     */
    override fun onShuffleModeEnabledChanged(value: Boolean) = super.onShuffleModeEnabledChanged(value)

    override fun onDeviceVolumeChanged(i: Int, value: Boolean) = super.onDeviceVolumeChanged(i, value)

    override fun onSurfaceSizeChanged(i: Int, j: Int) = super.onSurfaceSizeChanged(i, j)

    override fun onPlayerErrorChanged(error: PlaybackException?) = super.onPlayerErrorChanged(error)

    override fun onPositionDiscontinuity(i: Int) = super.onPositionDiscontinuity(i)

    override fun onIsLoadingChanged(value: Boolean) = super.onIsLoadingChanged(value)

    // onSeekProcessed: no longer in ExoPlayer 2.19's Player.Listener
    fun onSeekProcessed() {}

    override fun onVolumeChanged(value: Float) = super.onVolumeChanged(value)

    // onTracksChanged(TrackGroupArray, TrackSelectionArray): no longer in ExoPlayer 2.19's Player.Listener
    fun onTracksChanged(tracks: TrackGroupArray, trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray) {}

    override fun onEvents(
        player: Player,
        playerEvents: Player.Events
    ) = super.onEvents(player, playerEvents)

    override fun onPlayerStateChanged(value: Boolean, i: Int) = super.onPlayerStateChanged(value, i)

    override fun onRepeatModeChanged(i: Int) = super.onRepeatModeChanged(i)

    override fun onMediaItemTransition(item: MediaItem?, i: Int) = super.onMediaItemTransition(item, i)

    override fun onSkipSilenceEnabledChanged(value: Boolean) = super.onSkipSilenceEnabledChanged(value)

    override fun onMetadata(metadata: Metadata) = super.onMetadata(metadata)

    override fun onTrackSelectionParametersChanged(value: com.google.android.exoplayer2.trackselection.TrackSelectionParameters) = super.onTrackSelectionParametersChanged(value)

    override fun onCues(list: List<com.google.android.exoplayer2.text.Cue>) = super.onCues(list)

    override fun onPlayWhenReadyChanged(value: Boolean, i: Int) = super.onPlayWhenReadyChanged(value, i)

    override fun onPlaybackParametersChanged(value: PlaybackParameters) = super.onPlaybackParametersChanged(value)

    override fun onPositionDiscontinuity(first: Player.PositionInfo, second: Player.PositionInfo, i: Int) = super.onPositionDiscontinuity(first, second, i)

    override fun onPlaybackSuppressionReasonChanged(i: Int) = super.onPlaybackSuppressionReasonChanged(i)

    override fun onAudioAttributesChanged(value: com.google.android.exoplayer2.audio.AudioAttributes) = super.onAudioAttributesChanged(value)

    override fun onLoadingChanged(value: Boolean) = super.onLoadingChanged(value)

    override fun onTracksChanged(value: Tracks) = super.onTracksChanged(value)

    override fun onPlaylistMetadataChanged(value: MediaMetadata) = super.onPlaylistMetadataChanged(value)

    override fun onAvailableCommandsChanged(value: Player.Commands) = super.onAvailableCommandsChanged(value)

    override fun onTimelineChanged(value: Timeline, i: Int) = super.onTimelineChanged(value, i)

    override fun onIsPlayingChanged(value: Boolean) = super.onIsPlayingChanged(value)

    override fun onAudioSessionIdChanged(i: Int) = super.onAudioSessionIdChanged(i)

    override fun onDeviceInfoChanged(value: DeviceInfo) = super.onDeviceInfoChanged(value)

    override fun onMediaMetadataChanged(value: MediaMetadata) = super.onMediaMetadataChanged(value)
}
