/*
 * A ViewPager adapter that builds one page per media item: image items load a sized URL into an
 * image view, and video items set up a WebView with JavaScript, autoplay without a user gesture
 * and a JavaScript bridge named "Android". Each video WebView is kept in a map keyed by page
 * position from creation until destroyItem, so updatePlayback can restart or pause the live ones.
 * When the page at position 1 finishes loading, its client calls updatePlayback and installs the
 * mute listener. Page and video clicks go to the listener through clickWithTrace.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import com.zalrador.evacustomer.common.data.dto.product.PdImageVm
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.GenericTransitionOptions
import app.imaging.ImageLoader
import res.R
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.home.WebVideoControl

// Sets a click listener whose action runs between the tracer's enter and exit calls
internal fun View.clickWithTrace(action: () -> Unit) {
    // The try/finally keeps onClickEnter and onClickExit paired, so onClickExit still runs when
    // the action throws.
    setOnClickListener { clicked ->
        ClickTracer.onClickEnter(clicked)
        try {
            action()
        } finally {
            ClickTracer.onClickExit()
        }
    }
}

class MediaPagerAdapter(
    private val mediaItems: List<MediaItem>,
    private val context: Context?,
    private val listener: ProductDetailsFragment2.ProductDetailsListener?,
    private val imageList: ArrayList<PdImageVm>
) : PagerAdapter() {
    /**
     * The context must be non-null, because a null result cannot be cast to the non-null
     * LayoutInflater type and construction then throws.
     */
    private var inflater: LayoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    /**
     * Holds only video pages, keyed by page position, so updatePlayback never touches image pages.
     */
    private val views = mutableMapOf<Int,WebView>()

    /**
     * Density is truncated to an Int: 2.75 becomes 2, giving IMAGE_WIDTH 720 and IMAGE_HEIGHT 668,
     * so the image URL ends in "?f=720x668".
     */
    private val density = AppUtils.getDensity(context).toInt()
    private val IMAGE_HEIGHT = 334 * density
    private val IMAGE_WIDTH = 360 * density

    override fun getCount(): Int = mediaItems.size

    /**
     * instantiateItem returns the page view itself as the key object, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = mediaItems[position]
        // The page is inflated unattached and added to the container explicitly below.
        val view = inflater.inflate(R.layout.layout_media_item, container, false)
        when (item) {
            is MediaItem.ImageItem -> {
                val img = view.findViewById<AppCompatImageView>(R.id.img_single_image)!!
                // With no context the image is not loaded and the page stays empty.
                context?.let { con ->
                    ImageLoader.with(con)
                        .load("${item.url}?f=${IMAGE_WIDTH}x${IMAGE_HEIGHT}")
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(img)
                }
            }

            is MediaItem.VideoItem -> {
                val web = view.findViewById<WebView>(R.id.web_video)!!
                web.visibility = View.VISIBLE

                val wSettings = web.settings
                wSettings.javaScriptEnabled = true
                web.loadUrl(item.url)
                wSettings.mediaPlaybackRequiresUserGesture = false
                web.webChromeClient = WebChromeClient()

                // The client gets the position and this adapter so that it can start playback once
                // the page has loaded.
                web.webViewClient = MediaWebViewClient(position, this, web)
                web.addJavascriptInterface(VideoJsBridge(), "Android")
                web.clickWithTrace { listener?.onVideoClick(item.url) }
                views[position] = web
            }
        }
        container.addView(view)
        // A page-level click passes the whole image list and this position, even on video pages,
        // which also have their own WebView click.
        view.clickWithTrace { listener?.onGalleryItemClick(imageList, position) }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast requires the root of layout_media_item to be a FrameLayout.
        val fr = obj as FrameLayout
        container.removeView(fr)
        // The map entry is dropped so that later playback calls skip the destroyed WebView.
        views.remove(position)
    }

    class MediaWebViewClient(
        private val position: Int,
        private val controller: MediaPagerAdapter,
        private val view : WebView
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {

            super.onPageFinished(view, url)
            // Only the page at position 1 starts playback on load; other pages load without
            // restarting anything.
            if (position == 1) {
                controller.updatePlayback(position)
                WebVideoControl.installMuteListener(this@MediaWebViewClient.view)
            }
        }

    }

    class VideoJsBridge {

        /**
         * The annotation exposes this method to page scripts as Android.onMuteButtonClicked, which
         * forwards the mute state.
         */
        @JavascriptInterface
        fun onMuteButtonClicked(isMuted: Boolean) {
            WebVideoControl.setMuted(isMuted)
        }
    }

    // Restarts the video at the given position when it is position 1; pauses every other video
    fun updatePlayback(position: Int) {
        // Example: with videos at positions 1 and 3, updatePlayback(1) restarts 1 and pauses 3,
        // while updatePlayback(3) pauses both.
        views.forEach { item ->
            val key = item.key
            val value = item.value
            if (key == position && position == 1) {
                WebVideoControl.restartVideo(value)
            } else
                WebVideoControl.pauseVideo(value)
        }
    }
}
