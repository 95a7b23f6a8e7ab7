/*
 * Shows one video layer as three stacked full-size children: a thumbnail, a texture view that fits
 * itself to the video's aspect ratio, and a replay overlay with replay and next buttons. The view
 * seeks through player, reports time from a repeating main-thread timer and drives replay and next
 * from the overlay. player and videoSize start null, and peltedorLayer and the callbacks are
 * lateinit, so they must be assigned before they are used. clearViews cancels both handlers,
 * releases the player and returns the state to idle.
 */
package app.peltedor.layer

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isInvisible
import app.peltedor.R
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.VodLayer
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import databinding.ReplayOverlayBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.video.VideoSize
import tracing.ClickTracer
import kotlin.math.max
import kotlin.math.min

internal class VideoLayerView(context: Context, val peltedorItem: PeltedorItem, val peltedorGroupItem: PeltedorGroupItem) : BaseLayerView(context) {
    internal lateinit var peltedorLayer: VodLayer
    /**
     * Null until assigned. Each seek method returns early on null, and clearViews releases the
     * player and sets it back to null.
     */
    internal var player: ExoPlayer? = null
    /**
     * When null, VideoTextureView measures itself normally; when set, it fits its size to this
     * aspect ratio.
     */
    internal var videoSize: VideoSize? = null
    internal val timerHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Runs every 100 ms on the main thread and reschedules itself even when it reports nothing. It
     * reports position and duration only while the state is ready and the player wants to play,
     * and only clearViews removes it.
     */
    internal val timerRunnable: Runnable by lazy {
        Runnable {
            if (playbackState == Player.STATE_READY && player != null && player!!.playWhenReady) {
                val currentPosition = player!!.currentPosition
                onTimeUpdated(currentPosition, player!!.duration)
            }
            timerHandler.postDelayed(timerRunnable, 100)
        }
    }
    internal var lastPosition: Long = 0
    /**
     * Holds pending posts, which the replay and next buttons and clearViews cancel.
     */
    internal val postScreenTimeoutHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    internal var playbackState: Int = Player.STATE_IDLE
    /**
     * Reading one of these callbacks before it is assigned throws; for example, a replay tap
     * before onReplayClicked is set.
     */
    internal lateinit var onBufferStart: () -> Unit
    internal lateinit var onBufferEnd: () -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onTimeUpdated: (Long, Long) -> Unit
    internal lateinit var onSessionTimeUpdated: (Long) -> Unit
    internal lateinit var onVideoReady: (Int?) -> Unit
    internal lateinit var onReplayClicked: () -> Unit
    internal lateinit var onNextClicked: (Boolean) -> Unit
    val thumbnailView: ImageView = ImageView(context)
    val videoView: VideoTextureView = VideoTextureView(context)
    val replayOverlay: ReplayOverlayView = ReplayOverlayView(context)

    init {
        thumbnailView.setBackgroundColor(Color.BLACK)
        thumbnailView.isEnabled = false
        thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
        videoView.isEnabled = false
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The children are added in this order, so the overlay draws over the video and the video
        // draws over the thumbnail.
        addView(
            thumbnailView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            ).apply { gravity = Gravity.CENTER })
        addView(
            videoView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            ).apply { gravity = Gravity.CENTER })
        addView(
            replayOverlay, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            ).apply { gravity = Gravity.CENTER })

        // peltedorLayer is lateinit, so it is read on the first pre-draw, not in init. It must be
        // assigned before the view first draws or this throws.
        doOnPreDraw {
            // The thumbnail either lives under the group's base path or is a full URL.
            val path = when (peltedorLayer.thumbnailSource) {
                VodLayer.ThumbnailSourceType.ThumbnailPath ->
                    "${peltedorGroupItem.basePath}${peltedorLayer.thumbnailPath}"
                else ->
                    peltedorLayer.thumbnailUrl
            }

            // Loads through the application context with a 100 ms cross-fade into the thumbnail.
            Glide.with(context.applicationContext).load(path)
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(thumbnailView)
        }
    }

    override fun onStart() {
        player?.playWhenReady = false
    }

    override fun onHide() {
        player?.playWhenReady = true
    }

    /**
     * Treats progress as a percent of the duration: 25 on a 60000 ms video seeks to 15000 ms.
     */
    override fun onProgress(progress: Int) {
        val currentPlayer = player ?: return
        currentPlayer.seekTo(((currentPlayer.duration * (progress * 0.01))).toLong())
    }

    /**
     * Jumps back 10 seconds, clamped at 0: from 4000 ms it seeks to 0.
     */
    override fun onPause() {
        val currentPlayer = player ?: return
        currentPlayer.seekTo(max(currentPlayer.currentPosition - 10000, 0L))
    }

    /**
     * Jumps forward 10 seconds, clamped at the duration: at 55000 of 60000 ms it seeks to 60000.
     */
    override fun onResume() {
        val currentPlayer = player ?: return
        currentPlayer.seekTo(min(currentPlayer.currentPosition + 10000, currentPlayer.duration))
    }

    /**
     * Clears the timer and pending posts before releasing the player, and stops the player only if
     * it is playing. It then resets player, size, position and state to their starting values and
     * hides the overlay and the thumbnail.
     */
    override fun clearViews() {
        timerHandler.removeCallbacks(timerRunnable)
        postScreenTimeoutHandler.removeCallbacksAndMessages(null)
        if (player != null && player!!.isPlaying) {
            player?.stop()
        }
        videoSize = null
        player?.release()
        player = null
        lastPosition = 0
        replayOverlay.visibility = View.GONE
        playbackState = Player.STATE_IDLE
        thumbnailView.isInvisible = true
    }

    inner class VideoTextureView(context: Context) : TextureView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Copies videoSize into a local so it can be smart-cast to non-null.
            when (val videoSize = videoSize) {
                null -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                else -> {
                    // Let the TextureView size upto the given bounds.
                    var width = min(MeasureSpec.getSize(widthMeasureSpec), this@VideoLayerView.measuredWidth)
                    var height = min(MeasureSpec.getSize(heightMeasureSpec), this@VideoLayerView.measuredHeight)

                    // Keeps the smaller bound and derives the other side from the video ratio:
                    // bounds of 1080x1920 with a 1920x1080 video give 1080x607, and bounds of
                    // 1920x1080 with a 1080x1920 video give 607x1080.
                    if (width <= height) {
                        height = (width * (videoSize.height.toDouble() / videoSize.width)).toInt()
                    } else {
                        width = (height * (videoSize.width.toDouble() / videoSize.height)).toInt()
                    }

                    this.setMeasuredDimension(width, height)
                }
            }
        }
    }

    /**
     * Starts hidden, and a replay tap or clearViews hides it again.
     */
    inner class ReplayOverlayView(context: Context) : RelativeLayout(context) {
        init {
            val replayOverlayBinding = ReplayOverlayBinding.inflate(LayoutInflater.from(context))

            visibility = View.GONE
            setBackgroundColor(Color.parseColor("#B3000000"))

            addView(replayOverlayBinding.root.apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { addRule(CENTER_IN_PARENT) }
            })

            // Runs onReplayClicked, cancels pending posts, hides the overlay and restarts playback
            // from 0. The finally block ends the trace even if the callback throws.
            replayOverlayBinding.replayButton.setOnClickListener { view ->
                // Report the start and end of the click to the click tracer.
                ClickTracer.enter(view)
                try {
                    onReplayClicked.invoke()
                    postScreenTimeoutHandler.removeCallbacksAndMessages(null)

                    visibility = View.GONE
                    player?.seekTo(0)
                    player?.playWhenReady = true
                } finally {
                    ClickTracer.exit()
                }
            }

            // Cancels pending posts before passing true to onNextClicked, and leaves the overlay
            // visible.
            replayOverlayBinding.nextButton.setOnClickListener { view ->
                ClickTracer.enter(view)
                try {
                    postScreenTimeoutHandler.removeCallbacksAndMessages(null)
                    onNextClicked.invoke(true)
                } finally {
                    ClickTracer.exit()
                }
            }

            replayOverlayBinding.replayButton.text = context.resources.getString(R.string.st_video_replay)
            replayOverlayBinding.nextButton.text = context.resources.getString(R.string.st_video_next)
        }
    }

    companion object {
        const val INITIAL_MODE = 0
    }
}
