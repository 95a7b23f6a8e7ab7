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
import com.google.android.exoplayer2.Player.EventListener
import com.google.android.exoplayer2.video.VideoSize

/**
 * Relays player callbacks to the video layer. layer.playbackState holds the previous state, so
 * transitions can be detected.
 */
internal class PlayerEventListener(private val layer: VideoLayerView) : Player.e_2 {

    override fun D() {
        // Fades the thumbnail out over 200 ms. FadeOutListener then hides it.
        layer.thumbnailView.animate().alpha(0f).setDuration(200).setListener(
            FadeOutListener(layer)
        )
    }

    override fun Q(error: PlaybackException) {
        layer.onLayerLoadFail()
    }

    override fun t(playbackState: Int) {
        // 1: idle, 2: buffering, 3: ready, 4: ended
        when (playbackState) {
            2 -> {
                // Only a drop from ready to buffering counts as a buffer start. Buffering that
                // comes straight after idle is ignored.
                if (layer.playbackState == 3) {
                    layer.onBufferStart()
                }
            }
            3 -> {
                when (layer.playbackState) {
                    // The first ready after idle reports the duration and starts the timer 200 ms
                    // later. Ready after buffering only ends the buffer.
                    1 -> {
                        layer.onVideoReady((layer.player?.contentDuration)?.toInt())
                        layer.timerHandler.postDelayed(layer.timerRunnable, 200)
                    }
                    2 -> layer.onBufferEnd()
                }
            }
            4 -> {
                // On end, the timer stops, the replay overlay shows, and onNextClicked(false) runs
                // 2000 ms later.
                layer.timerHandler.removeCallbacks(layer.timerRunnable)
                layer.replayOverlay.visibility = View.VISIBLE
                layer.postScreenTimeoutHandler.postDelayed({ resetNextClicked(layer) }, 2000)
            }
        }

        // This must be assigned after the when, because the branches above compare against the
        // previous state.
        layer.playbackState = playbackState
    }

    override fun b(videoSize: VideoSize) {
        // Only the first reported size is kept. Later size changes neither replace it nor trigger
        // a relayout.
        if (layer.videoSize == null) {
            layer.videoSize = videoSize
            layer.videoView.requestLayout()
        }
    }

    private fun resetNextClicked(layer: VideoLayerView) {
        layer.onNextClicked(false)
    }

    private class FadeOutListener(private val layer: VideoLayerView) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            layer.thumbnailView.visibility = View.GONE
            // Restores full opacity so the thumbnail is not invisible if it is shown again.
            layer.thumbnailView.alpha = 1f
        }
    }

    override fun A(value: Boolean) = com.google.android.exoplayer2.Player.Listener.v(this, value)

    override fun B(i: Int, value: Boolean) = com.google.android.exoplayer2.Player.Listener.f(this, i, value)

    override fun I(i: Int, j: Int) = com.google.android.exoplayer2.Player.Listener.x(this, i, j)

    override fun J(error: PlaybackException) = com.google.android.exoplayer2.Player.Listener.q(this, error)

    override fun L(i: Int) = com.google.android.exoplayer2.Player.EventListener.m(this, i)

    override fun N(value: Boolean) = com.google.android.exoplayer2.Player.Listener.h(this, value)

    override fun P() = com.google.android.exoplayer2.Player.EventListener.p(this)

    override fun S(value: Float) = com.google.android.exoplayer2.Player.Listener.B(this, value)

    override fun T(tracks: TrackGroupArray, trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray) = com.google.android.exoplayer2.Player.EventListener.t(this, tracks, trackSelections)

    override fun U(
        player: Player,
        playerEvents: Player.d_2
    ) = com.google.android.exoplayer2.Player.Listener.g(this, player, playerEvents)

    override fun W(value: Boolean, i: Int) = com.google.android.exoplayer2.Player.EventListener.k(this, value, i)

    override fun Y(i: Int) = com.google.android.exoplayer2.Player.Listener.u(this, i)

    override fun Z(item: MediaItem, i: Int) = com.google.android.exoplayer2.Player.Listener.j(this, item, i)

    override fun a(value: Boolean) = com.google.android.exoplayer2.Player.Listener.w(this, value)

    override fun c(metadata: Metadata) = com.google.android.exoplayer2.Player.Listener.l(this, metadata)

    override fun c0(value: com.google.android.exoplayer2.trackselection.TrackSelectionParameters) = com.google.android.exoplayer2.Player.EventListener.s(this, value)

    override fun e(list: List<*>) = com.google.android.exoplayer2.Player.Listener.d(this, list)

    override fun e0(value: Boolean, i: Int) = com.google.android.exoplayer2.Player.Listener.m(this, value, i)

    override fun f(value: PlaybackParameters) = com.google.android.exoplayer2.Player.Listener.n(this, value)

    override fun g(first: Player.f_2, second: Player.f_2, i: Int) =
        com.google.android.exoplayer2.Player.Listener.s(this, first, second, i)

    override fun h(i: Int) = com.google.android.exoplayer2.Player.Listener.o(this, i)

    override fun h0(value: com.google.android.exoplayer2.audio.AudioAttributes) = com.google.android.exoplayer2.Player.Listener.a(this, value)

    override fun i(value: Boolean) = com.google.android.exoplayer2.Player.EventListener.d(this, value)

    override fun n(value: Tracks) = com.google.android.exoplayer2.Player.Listener.z(this, value)

    override fun o0(value: MediaMetadata) = com.google.android.exoplayer2.Player.Listener.r(this, value)

    override fun p(value: Player.b_2) = com.google.android.exoplayer2.Player.Listener.c(this, value)

    override fun q(value: Timeline, i: Int) = com.google.android.exoplayer2.Player.Listener.y(this, value, i)

    override fun q0(value: Boolean) = com.google.android.exoplayer2.Player.Listener.i(this, value)

    override fun r(i: Int) = com.google.android.exoplayer2.Player.Listener.b(this, i)

    override fun w(value: DeviceInfo) = com.google.android.exoplayer2.Player.Listener.e(this, value)

    override fun x(value: MediaMetadata) = com.google.android.exoplayer2.Player.Listener.k(this, value)
}
