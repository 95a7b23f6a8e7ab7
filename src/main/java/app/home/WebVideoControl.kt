/*
 * Controls the first video element in a WebView page by injecting JavaScript that syncs its mute
 * state, pauses it or restarts it. One shared mute flag, set through setMuted, is written into
 * each script as a literal when the script is built.
 */
package app.home

import android.webkit.WebView

object WebVideoControl {

    /**
     * Starts true, so videos stay muted until setMuted(false) is called.
     */
    private var muted = true

    @JvmStatic
    fun installMuteListener(view: WebView) {
        runMuteScript(view)
    }

    // Applies the stored mute state to the page's first video and reports later mute changes to the "Android" bridge.
    private fun runMuteScript(view: WebView) {
        view.evaluateJavascript(
            """
            (function() {
            var video = document.getElementsByTagName('video')[0];
            if (video) {
            video.addEventListener('volumechange', function() {
                var isMuted = video.muted;
                Android.onMuteButtonClicked(isMuted);
            });
            video.muted = $muted;
            }
            })();
        """.trimIndent(),
            null
        )
    }

    /**
     * Only stores the flag; the page changes on the next installMuteListener or restartVideo call.
     */
    @JvmStatic
    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    @JvmStatic
    fun pauseVideo(webView: WebView) {
        webView.evaluateJavascript(
            """
            (function() { 
            var video = document.getElementsByTagName('video')[0];
            if (video) { 
                video.pause();
            }
            })()
        """,
            null
        )
    }

    @JvmStatic
    fun restartVideo(webView: WebView) {
        // Seeks to 0 before play so a paused or ended video replays from the start.
        webView.evaluateJavascript(
            """
            (function() { 
            var video = document.getElementsByTagName('video')[0];
            if (video) { 
                video.currentTime = 0;
                video.play();
                video.muted = $muted;
            }
            })()
            """,
            null
        )
    }

}
