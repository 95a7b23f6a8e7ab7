/*
 * Plays one YouTube video whose URL comes in as an intent extra. The video is embedded in the
 * layout, and when the player goes fullscreen its view moves into a separate frame. onCreate takes
 * the video id out of the URL and, only if one is found, registers the back handler, wires the
 * fullscreen listener and close image, then calls setupPlayer. The shared fullscreen flag, set by
 * the fullscreen listener, decides whether back or the close image leaves fullscreen or finishes
 * the activity.
 */
package com.zalrador.evacustomer.home.homePage.youtubePlayer

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.VideoPlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import app.res.ResourceIds2

class YoutubeActivity : AppCompatActivity() {

    private lateinit var binding: VideoPlayerBinding

    /**
     * Assigned only in onReady, so it stays null while the player is still loading.
     */
    private var youtubePlayer: YouTubePlayer? = null
    private var fullscreen = false

    private val backPressedCallback = BackPressedCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is missing or has no v parameter, the chain stops here: no player is
        // initialized and back keeps its default behaviour.
        intent.getStringExtra(EXTRA_YOUTUBE_URL)
            ?.let { extractVideoId(it) }
            ?.let { videoId ->
                onBackPressedDispatcher.addCallback(backPressedCallback)

                binding.run {

                    // Turned off because setupPlayer initializes the player by hand with its own
                    // options.
                    player.enableAutomaticInitialization = false

                    player.addFullscreenListener(object : FullscreenListener {
                        override fun onExitFullscreen() {
                            fullscreen = false
                            player.visibility = View.VISIBLE
                            frame.visibility = View.GONE
                            frame.removeAllViews()
                        }

                        // The fullscreen view is moved into frame while the inline player is
                        // hidden; onExitFullscreen reverses this and empties frame so the view is
                        // not left attached.
                        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                            fullscreen = true
                            player.visibility = View.GONE
                            frame.visibility = View.VISIBLE
                            frame.addView(fullscreenView)
                        }
                    })

                    // Does nothing while fullscreen, so the close image only finishes the activity
                    // from the inline layout.
                    image.setOnClickListener { view -> closeIfNotFullscreen(this@YoutubeActivity, view) }
                }

                setupPlayer(videoId)
            }
    }

    private fun showToast(errorMsg: String) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }

    private fun setupPlayer(videoId: String) {
        // controls(1) shows the player controls and fullscreen(1) shows the fullscreen button that
        // drives the listener set up in onCreate.
        val playerOptions = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions.Builder().controls(1).fullscreen(1).build()
        binding.player.initialize(
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(videoId, 0f)
                    this@YoutubeActivity.youtubePlayer = youTubePlayer
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                    super.onError(youTubePlayer, error)
                    showToast(getString(ResourceIds2.video_playback_error))
                }
            },
            playerOptions
        )
        lifecycle.addObserver(binding.player)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.player.release()
    }

    // While in fullscreen, back leaves fullscreen instead of closing the screen.
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fullscreen) {
                // If the player has not reported ready there is nothing to toggle, so the user is
                // told and the screen closes.
                youtubePlayer?.toggleFullscreen() ?: run {
                    showToast(getString(ResourceIds2.video_player_not_ready))
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    companion object {

        const val EXTRA_YOUTUBE_URL = "extra_youtube_url"

        private fun closeIfNotFullscreen(activity: YoutubeActivity, view: View) {
            if (activity.fullscreen.not()) {
                activity.finish()
            }
        }

        // Returns the value of the "v" query parameter, or null when there is none.
        private fun extractVideoId(url: String): String? {
            return url
                .split(Regex("[?&]"))
                .map { param -> param.split("=") }
                .find { parts -> parts.size == 2 && parts[0] == "v" }
                ?.get(1)
        }
    }
}
