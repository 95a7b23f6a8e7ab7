package app.peltedor.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.c1_2
import com.google.android.exoplayer2.e1_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.o1_2
import com.google.android.exoplayer2.p1_2
import com.google.android.exoplayer2.r0_2
import com.google.android.exoplayer2.s0_2
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.source.i1_2
import cq.q0_2
import qr.z_2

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

    override fun Q(error: c1_2) {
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

    override fun b(videoSize: z_2) {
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

    override fun A(value: Boolean) = cq.r0_2.v(this, value)

    override fun B(i: Int, value: Boolean) = cq.r0_2.f(this, i, value)

    override fun I(i: Int, j: Int) = cq.r0_2.x(this, i, j)

    override fun J(error: c1_2) = cq.r0_2.q(this, error)

    override fun L(i: Int) = cq.q0_2.m(this, i)

    override fun N(value: Boolean) = cq.r0_2.h(this, value)

    override fun P() = cq.q0_2.p(this)

    override fun S(value: Float) = cq.r0_2.B(this, value)

    override fun T(tracks: i1_2, trackSelections: nr.n_2) = cq.q0_2.t(this, tracks, trackSelections)

    override fun U(
        player: Player,
        playerEvents: Player.d_2
    ) = cq.r0_2.g(this, player, playerEvents)

    override fun W(value: Boolean, i: Int) = cq.q0_2.k(this, value, i)

    override fun Y(i: Int) = cq.r0_2.u(this, i)

    override fun Z(item: r0_2, i: Int) = cq.r0_2.j(this, item, i)

    override fun a(value: Boolean) = cq.r0_2.w(this, value)

    override fun c(metadata: Metadata) = cq.r0_2.l(this, metadata)

    override fun c0(value: nr.s_2) = cq.q0_2.s(this, value)

    override fun e(list: List<*>) = cq.r0_2.d(this, list)

    override fun e0(value: Boolean, i: Int) = cq.r0_2.m(this, value, i)

    override fun f(value: e1_2) = cq.r0_2.n(this, value)

    override fun g(first: Player.f_2, second: Player.f_2, i: Int) =
        cq.r0_2.s(this, first, second, i)

    override fun h(i: Int) = cq.r0_2.o(this, i)

    override fun h0(value: eq.f_2) = cq.r0_2.a(this, value)

    override fun i(value: Boolean) = cq.q0_2.d(this, value)

    override fun n(value: p1_2) = cq.r0_2.z(this, value)

    override fun o0(value: s0_2) = cq.r0_2.r(this, value)

    override fun p(value: Player.b_2) = cq.r0_2.c(this, value)

    override fun q(value: o1_2, i: Int) = cq.r0_2.y(this, value, i)

    override fun q0(value: Boolean) = cq.r0_2.i(this, value)

    override fun r(i: Int) = cq.r0_2.b(this, i)

    override fun w(value: j_2) = cq.r0_2.e(this, value)

    override fun x(value: s0_2) = cq.r0_2.k(this, value)
}
