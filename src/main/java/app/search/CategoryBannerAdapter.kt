/*
 * Shows a category's banner cards as RecyclerView rows, picking one of two row layouts for each
 * card. Cards that carry a video reference get a WebView row; all other cards get an
 * image-and-text card row. The card list lives inside defaultBanner, which setBannerList changes
 * in place before redrawing every row. Taps in either row go to the shared ItemClickListener,
 * first with the default banner and row position, then with the tapped card. For video rows, a
 * WebViewClient waits for the page to finish loading and then runs scripts that restart, mute and
 * loop the page's first video element.
 */
package app.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.RecyclerView

import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.imaging.GlideRequests
import app.res.ColorIds
import app.search3.ItemClickListener
import app.ui.binding.CardBinding
import app.ui.binding.WebPageBinding

import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import com.zalrador.evacustomer.common.data.dto.wcms.Sources

import tracing.ClickTracer

class CategoryBannerAdapter(
    val context: Context,
    private val glideRequests: GlideRequests,
    categoryDefaultBanner: WCMSCategoryDefaultBanner,
    onItemClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Serves both as the data source, through its categoryBannerCardList, and as the object passed
     * to showDefaultBanner on every click, so a list swapped by setBannerList is also what click
     * handlers receive.
     */
    var defaultBanner = categoryDefaultBanner
        private set
    private var clickListener = onItemClickListener

    /**
     * A null card list counts as zero rows rather than failing.
     */
    override fun getItemCount(): Int = defaultBanner.categoryBannerCardList?.size ?: 0

    // 1 = banner with a video, 0 = image-only banner
    override fun getItemViewType(position: Int): Int {
        val banner = defaultBanner.categoryBannerCardList?.get(position)
        // A card with an empty brightCoveResponse but a catVideoBannerUrl of "x" gets type 1. A
        // card with both fields null or empty gets type 0, and so does a null card, because both
        // safe calls give null.
        return if (banner?.brightCoveResponse.isNullOrEmpty() && banner?.catVideoBannerUrl.isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast is sound because onCreateViewHolder builds the holder class from the same
        // view-type numbers that getItemViewType returns.
        when (holder.itemViewType) {
            1 -> (holder as VideoViewHolder).bind(defaultBanner.categoryBannerCardList?.get(position), position)
            else -> (holder as BannerViewHolder).bind(defaultBanner.categoryBannerCardList?.get(position), position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> VideoViewHolder(WebPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> BannerViewHolder(CardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    /**
     * Null empties the adapter. Every row is rebound because any card's view type may have
     * changed.
     */
    fun setBannerList(list: ArrayList<CategoryBanner>?) {
        defaultBanner.categoryBannerCardList = list
        notifyDataSetChanged()
    }

    inner class BannerViewHolder(
        private val binding: CardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(
            banner: CategoryBanner,
            v: View,
            position: Int,
        ) {
            // The default banner and position are reported before the tapped card, and the video
            // holder keeps the same order.
            clickListener.showDefaultBanner(defaultBanner, position)
            clickListener.showBanner(banner)
        }

        fun bind(
            model: CategoryBanner?,
            position: Int,
        ) {
            model?.let {
                // The view is cleared when there is no URL, so a recycled row does not keep the
                // previous card's image.
                if (!model.catImageMobileUrl.isNullOrEmpty()) {
                    glideRequests
                        .load(model.catImageMobileUrl)
                        .dontAnimate()
                        .placeholder(ColorDrawable(Color.WHITE))
                        .into(binding.iconIv)
                } else {
                    glideRequests.clear(binding.iconIv)
                }
                // orEmpty writes "" for missing titles, so a recycled row never shows an earlier
                // card's text.
                binding.primaryTv.text = model.bigTitle.orEmpty()
                binding.secondaryTv.text = model.smallTitle.orEmpty()
                binding.badgeTv.text = model.ctaText.orEmpty()
                // The listener captures this card and position at bind time; the next bind of this
                // holder replaces it.
                binding.root.setOnClickListener { v: View ->
                    ClickTracer.enter(v)
                    // The try/finally makes ClickTracer.exit run even when the click handler
                    // throws, so every enter is paired with an exit.
                    try {
                        onItemClick(model, v, position)
                    } finally {
                        ClickTracer.exit()
                    }
                }
            }
        }
    }

    inner class VideoViewHolder(
        private val binding: WebPageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(
            banner: CategoryBanner,
            v: View,
            position: Int,
        ) {
            clickListener.showDefaultBanner(defaultBanner, position)
            clickListener.showBanner(banner)
        }

        fun bind(
            model: CategoryBanner?,
            position: Int,
        ) {
            model?.let {
                // Both media views start hidden and the image is cleared on each bind, because a
                // recycled holder may still show the previous card. The WebView becomes visible
                // again only in playVideo.
                binding.imageView.visibility = View.GONE
                glideRequests.clear(binding.imageView)
                binding.webView.visibility = View.GONE
                try {
                    // The brightCoveResponse entry is read at this row's own position. For
                    // example, position 2 with two entries fails the size check and moves on to
                    // the catImageMobileUrl branch.
                    if (!model.brightCoveResponse.isNullOrEmpty() && position < (model.brightCoveResponse?.size ?: 0)) {
                        // A poster from the brightCove entry wins over the card's own mobile
                        // image.
                        if (!model.brightCoveResponse?.get(position)?.poster.isNullOrEmpty()) {
                            binding.imageView.visibility = View.VISIBLE
                            glideRequests
                                .load(model.brightCoveResponse?.get(position)?.poster)
                                .dontAnimate()
                                .placeholder(ColorDrawable(Color.WHITE))
                                .into(binding.imageView)
                        } else if (!model.catImageMobileUrl.isNullOrEmpty()) {
                            binding.imageView.visibility = View.VISIBLE
                            glideRequests
                                .load(model.catImageMobileUrl)
                                .dontAnimate()
                                .placeholder(ColorDrawable(Color.WHITE))
                                .into(binding.imageView)
                        } else {
                            // With no image at all, the background colour is chosen. The default
                            // banner's catBackgroundColour is used only when the card has a video
                            // URL and the colour contains '#' and is longer than 6 characters.
                            // "#1A2B3C" (7 characters) is parsed, while "1A2B3C" or "#FFF" fall
                            // back to ColorIds.bannerBackground with a 200-pixel minimum height.
                            if (!defaultBanner.catBackgroundColour.isNullOrEmpty()) {
                                if (!model.catVideoBannerUrl.isNullOrEmpty()) {
                                    // Color.parseColor throws IllegalArgumentException for strings
                                    // it cannot read, even if they pass this length and '#' test.
                                    if (defaultBanner.catBackgroundColour!!.contains("#") && defaultBanner.catBackgroundColour!!.length > 6) {
                                        binding.container.setBackgroundColor(Color.parseColor(defaultBanner.catBackgroundColour))
                                    } else {
                                        binding.container.minimumHeight = 200
                                        binding.container.setBackgroundColor(context.resources.getColor(ColorIds.bannerBackground))
                                    }
                                } else {
                                    binding.container.minimumHeight = 200
                                    binding.container.setBackgroundColor(context.resources.getColor(ColorIds.bannerBackground))
                                }
                            } else {
                                binding.container.minimumHeight = 200
                                binding.container.setBackgroundColor(context.resources.getColor(ColorIds.bannerBackground))
                            }
                        }
                    } else if (!model.catImageMobileUrl.isNullOrEmpty()) {
                        binding.imageView.visibility = View.VISIBLE
                        glideRequests
                            .load(model.catImageMobileUrl)
                            .dontAnimate()
                            .placeholder(ColorDrawable(Color.WHITE))
                            .into(binding.imageView)
                    } else {
                        // This branch repeats the colour fallback above for cards without any
                        // brightCove entries.
                        if (!defaultBanner.catBackgroundColour.isNullOrEmpty()) {
                            if (!model.catVideoBannerUrl.isNullOrEmpty()) {
                                if (defaultBanner.catBackgroundColour!!.contains("#") && defaultBanner.catBackgroundColour.orEmpty().length > 6) {
                                    binding.container.setBackgroundColor(Color.parseColor(defaultBanner.catBackgroundColour))
                                } else {
                                    binding.container.minimumHeight = 200
                                    binding.container.setBackgroundColor(context.resources.getColor(ColorIds.bannerBackground))
                                }
                            } else {
                                binding.container.minimumHeight = 200
                                binding.container.setBackgroundColor(context.resources.getColor(ColorIds.bannerBackground))
                            }
                        } else {
                            binding.container.minimumHeight = 200
                            binding.container.setBackgroundColor(context.resources.getColor(ColorIds.bannerBackground))
                        }
                    }
                } catch (e: Exception) {
                }

                AppUtils.setTextIfNotEmpty(binding.titleView, model.bigTitle)
                AppUtils.setTextIfNotEmpty(binding.subtitleView, model.smallTitle)
                AppUtils.setTextIfNotEmpty(binding.detailView, model.ctaText)
                // Visibility is decided apart from the text calls, so any missing field hides its
                // view. ctaText controls the whole contentLayout, not only detailView.
                binding.titleView.visibility = if (!model.bigTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.subtitleView.visibility = if (!model.smallTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.contentLayout.visibility = if (!model.ctaText.isNullOrEmpty()) View.VISIBLE else View.GONE

                try {
                    if (!model.brightCoveResponse.isNullOrEmpty()) {
                        // Video setup uses the brightCove entry at bindingAdapterPosition, the
                        // holder's current adapter position, rather than the position argument.
                        setupVideo(binding, model.brightCoveResponse?.get(bindingAdapterPosition))
                    }
                } catch (e: Exception) {
                }
                // This behaves like the image row's listener: the card and position are captured
                // at bind time, and ClickTracer is exited in finally.
                binding.root.setOnClickListener { v: View ->
                    ClickTracer.enter(v)
                    try {
                        onItemClick(model, v, position)
                    } finally {
                        ClickTracer.exit()
                    }
                }
            }
        }

        private fun setupVideo(
            videoBinding: WebPageBinding,
            response: BrightCoveResponse?,
        ) {
            // Only the last source's src is loaded. With no sources, no URL is loaded, but the
            // settings and clients below are still applied.
            val sourcesList: List<Sources>? = response?.sources
            if (!sourcesList.isNullOrEmpty()) {
                val lastSource = sourcesList.lastOrNull()
                lastSource?.src?.let { src ->
                    videoBinding.webView.loadUrl(src)
                }
            }
            // JavaScript must be on for the evaluateJavascript scripts in playVideo and
            // autoplayVideo. Turning off the user-gesture rule lets video.play() start without a
            // tap.
            videoBinding.webView.settings.javaScriptEnabled = true
            videoBinding.webView.settings.mediaPlaybackRequiresUserGesture = false

            videoBinding.webView.webChromeClient = WebChromeClient()

            // Both helpers get the response, which may be null when the card had no entry to pass.
            ViewUtils.setupVideoView(videoBinding.webView, response)
            ViewUtils.setupVideoContainer(videoBinding.root, response)

            // A new client is installed on each setup, tied to this holder and binding, and
            // replaces any client left from an earlier bind.
            videoBinding.webView.webViewClient = VideoPageClient(videoBinding, this)
        }

        inner class VideoPageClient(
            private val videoBinding: WebPageBinding,
            private val holder: VideoViewHolder,
        ) : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                super.onPageFinished(view, url)
                // The looping listeners are attached first, then playVideo restarts playback and
                // shows the WebView that bind hid.
                autoplayVideo(videoBinding.webView)
                holder.playVideo(videoBinding.webView)
            }
        }

        fun playVideo(webView: WebView) {
            // The script resets the first video element to the start, plays it and mutes it; it
            // does nothing if the page has no video element. With a null callback, the script's
            // result is ignored and nothing waits for it.
            webView.evaluateJavascript(
                """
            (function() { 
            var video = document.getElementsByTagName('video')[0];
            if (video) { 
                video.currentTime = 0;
                video.play();
                video.muted = true;
            }
            })()
            """,
                null,
            )
            // The WebView is shown right after the script is queued, not once playback has
            // actually started.
            webView.visibility = View.VISIBLE
        }
    }

    companion object

    // Keeps the first video playing muted from the start in a loop, with its control bar hidden.
    private fun autoplayVideo(webView: WebView) {
        // The 'play' and 'ended' listeners repeat the same reset, so each start or finish rewinds
        // to 0, mutes and plays again, which loops the clip. Each run also hides the first element
        // with class vjs-control-bar if one exists.
        webView.evaluateJavascript(
            """
            (function() {
                var video = document.getElementsByTagName('video')[0];
                if (video) {
                    video.addEventListener('play', function() {
                        video.currentTime = 0;
                        video.muted = true
                        video.play();
                        video.controls = false
                        var controlBar = document.getElementsByClassName('vjs-control-bar')[0];
                        if (controlBar) {
                            controlBar.style.display = 'none';
                        }
                    });
                    video.addEventListener('ended', function() {
                        video.currentTime = 0;
                        video.muted = true
                        video.play();
                        video.controls = false
                        var controlBar = document.getElementsByClassName('vjs-control-bar')[0];
                        if (controlBar) {
                            controlBar.style.display = 'none';
                        }
                    });
                    video.currentTime = 0;
                    video.muted = true
                    video.play();
                    video.controls = false
                    var controlBar = document.getElementsByClassName('vjs-control-bar')[0];
                    if (controlBar) {
                        controlBar.style.display = 'none';
                    }
                }
            })();
            """.trimIndent(),
            null,
        )
    }
}
