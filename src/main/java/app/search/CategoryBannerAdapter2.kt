/*
 * Supplies a RecyclerView with one holder per card of the category banner floor. It uses a
 * web-view video layout when a card has brightCoveResponse entries or a catVideoBannerUrl, and an
 * image card layout otherwise. getItemViewType decides the type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes the card at that position to the holder's
 * bindCard. All holders read the shared categoryDefaultBanner, whose categoryImageCards list
 * updateCards replaces before a full refresh. Video holders load a source URL into a WebView and,
 * once the page finishes, inject scripts that restart the first video element muted.
 */
package app.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.home3.HomePageAdapter
import app.imaging.GlideRequests
import app.res.ColorIds
import app.ui.binding.CardBinding
import app.ui.binding.WebPageBinding
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * categoryDefaultBanner is read at bind and click time, so a changed cards list shows after the
 * next bind. Every click reports the floor with its position to onItemClickListener, then the card
 * when it is not null.
 */
class CategoryBannerAdapter2(
    val context: Context,
    private val glideRequests: GlideRequests,
    var categoryDefaultBanner: HomePageResponse.CategoryBannerFloor,
    private var onItemClickListener: HomePageAdapter.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the values returned by getItemViewType; any type other than VIDEO_HLS_ITEM_TYPE is
     * created and bound as an image card.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIDEO_HLS_ITEM_TYPE = 1
    }

    private fun autoPlayVideo(webView: WebView) {
        runAutoPlayScript(webView)
    }

    /**
     * If the page has a video element, the script registers 'play' and 'ended' handlers. Each
     * handler resets the time to zero, mutes, plays and hides the first vjs-control-bar element,
     * and the script then does the same once immediately. The video must already be in the DOM, so
     * this runs from onPageFinished.
     */
    private fun runAutoPlayScript(webView: WebView) {
        val script = """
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
        """.trimIndent()

        // The result callback is null, so whatever the script returns is ignored.
        webView.evaluateJavascript(script, null)
    }

    /**
     * The holder's view type came from getItemViewType for the same position, so each cast matches
     * the holder built in onCreateViewHolder; a null card leaves the holder's views as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIDEO_HLS_ITEM_TYPE -> {
                val videoHolder = holder as VideoCardHolder
                videoHolder.bindCard(
                    categoryDefaultBanner.categoryImageCards?.get(position), position
                )
            }
            // IMAGE_ITEM_TYPE
            else -> {
                val imageHolder = holder as ImageCardHolder
                imageHolder.bindCard(
                    categoryDefaultBanner.categoryImageCards?.get(position), position
                )
            }
        }
    }

    inner class VideoCardHolder(private val binding: WebPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCard(
            card: HomePageResponse.CategoryBannerCard?,
            position: Int
        ) {
            // Both media views start hidden and the old Glide request is cleared, so a recycled
            // holder does not show the previous card's poster or video until this card's media
            // loads.
            card?.let {
                binding.imageView.visibility = View.GONE
                glideRequests.clear(binding.imageView)
                binding.webView.visibility = View.GONE
                // Video poster first, then the floor background colour, then the card image
                try {
                    // Check if brightCoveResponse is not empty and contains the specified position
                    val imageUrl = if ((card.brightCoveResponse.isNullOrEmpty() != true)
                        && position < card.brightCoveResponse?.size ?: 0
                    ) {
                        // The poster is taken from the entry at the adapter position, not the
                        // card's first entry. For example, at position 2 a card needs at least
                        // three brightCoveResponse entries; otherwise imageUrl is null and the
                        // colour branch is tried.
                        card.brightCoveResponse?.get(position)?.poster
                    } else {
                        null
                    }
                    if (!imageUrl.isNullOrEmpty()) {
                        binding.imageView.visibility = View.VISIBLE
                        glideRequests
                            .load(imageUrl)
                            .dontAnimate()
                            .placeholder(ColorDrawable(android.graphics.Color.WHITE))
                            .into(binding.imageView)
                    } else if (!categoryDefaultBanner.catBackgroundColour.isNullOrEmpty() &&
                        !card.catVideoBannerUrl.isNullOrEmpty() && categoryDefaultBanner.catBackgroundColour!!.contains(
                            "#"
                        )
                        && categoryDefaultBanner.catBackgroundColour!!.length > 6
                    ) {
                        // The colour is used only for a card with a video banner URL and a colour
                        // string that contains '#' and is longer than six characters. If
                        // Color.parseColor throws, the empty catch leaves both media views hidden.
                        binding.container.setBackgroundColor(Color.parseColor(categoryDefaultBanner.catBackgroundColour))
                    } else if (!card.catImageMobileUrl.isNullOrEmpty()) {
                        binding.imageView.visibility = View.VISIBLE
                        glideRequests
                            .load(card.catImageMobileUrl)
                            .dontAnimate()
                            .placeholder(ColorDrawable(android.graphics.Color.WHITE))
                            .into(binding.imageView)
                    } else {
                        // With no poster, colour or image, the container gets a 200-pixel minimum
                        // height and the banner background colour, so an empty card still has a
                        // visible area.
                        binding.container.minimumHeight = 200
                        binding.container.setBackgroundColor(context.resources.getColor(ColorIds.bannerBackground))
                    }
                } catch (e: Exception) {
                }
                // setTextIfNotEmpty fills the views, and the visibility lines below hide each
                // empty one; an empty ctaText hides the whole contentLayout, not just detailView.
                AppUtils.setTextIfNotEmpty(binding.titleView, card.bigTitle)
                AppUtils.setTextIfNotEmpty(binding.subtitleView, card.smallTitle)
                AppUtils.setTextIfNotEmpty(binding.detailView, card.ctaText)

                binding.titleView.isVisible = !card.bigTitle.isNullOrEmpty()
                binding.subtitleView.isVisible = !card.smallTitle.isNullOrEmpty()
                binding.contentLayout.isVisible = !card.ctaText.isNullOrEmpty()

                try {
                    // setupVideo gets the entry at bindingAdapterPosition and runs only for a
                    // non-empty list. An index past the list end throws and is caught, so the web
                    // view stays unloaded and hidden.
                    if (card.brightCoveResponse.isNullOrEmpty() != true) {
                        setupVideo(binding, card.brightCoveResponse?.get(bindingAdapterPosition))
                    }
                } catch (e: Exception) {

                }


                // The listener is reassigned on every bind, so it always reports the card and
                // position of the latest bind.
                binding.root.setOnClickListener { view ->
                    onItemClickListener.onCategoryBannerFloor(categoryDefaultBanner, position)
                    card?.let { onItemClickListener?.onCategoryBannerCardClick(it) }
                }
            }
        }


        /**
         * If cardBanner, its sources or the last src is null, nothing is loaded, but the settings
         * and WebViewClient are still applied. JavaScript must be enabled and the gesture
         * requirement lifted for the injected play() calls to start the video.
         */
        private fun setupVideo(binding: WebPageBinding, cardBanner: BrightCoveResponse?) {
            cardBanner?.sources?.lastOrNull()?.src?.let { binding.webView.loadUrl(it) }

            val webSettings: WebSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true

            webSettings.mediaPlaybackRequiresUserGesture = false
            binding.webView.webChromeClient = WebChromeClient()
            ViewUtils.bindVideoView(binding.webView, cardBanner)
            ViewUtils.bindVideoContainer(binding.root, cardBanner)

            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // Both scripts run on each finished page; runAutoPlay also shows the web view,
                    // which bindCard hid at the start of the bind.
                    autoPlayVideo(binding.webView)
                    runAutoPlay(binding.webView)


                }
            }
        }

        /**
         * Restarts the first video muted from time zero without registering handlers or hiding the
         * control bar, then shows the web view.
         */
        fun runAutoPlay(webView: WebView) {
            val myJavaScript = """
            (function() { 
            var video = document.getElementsByTagName('video')[0];
            if (video) { 
                video.currentTime = 0;
                video.play();
                video.muted = true;
            }
            })()
            """

            webView.evaluateJavascript(myJavaScript, null)
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Image-only card holder; unlike VideoCardHolder, it sets the click listener even when the
     * card is null.
     */
    inner class ImageCardHolder(private val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindCard(
            card: HomePageResponse.CategoryBannerCard?,
            position: Int
        ) {
            // A null card leaves the image and texts from the previous bind in place.
            card?.let {
                // With no image URL the old image is cleared, so a recycled holder does not keep
                // the previous card's picture.
                if (card.catImageMobileUrl.isNullOrEmpty() != true) {
                    // Load the image using Glide
                    glideRequests
                        .load(card.catImageMobileUrl)
                        .dontAnimate()
                        .placeholder(ColorDrawable(android.graphics.Color.WHITE))
                        .into(binding.iconIv)
                } else {
                    glideRequests.clear(binding.iconIv)
                    binding.iconIv.setImageDrawable(null)
                }
                AppUtils.setTextIfNotEmpty(binding.primaryTv, card.bigTitle)
                AppUtils.setTextIfNotEmpty(binding.secondaryTv, card.smallTitle)
                AppUtils.setTextIfNotEmpty(binding.badgeTv, card.ctaText)
                binding.primaryTv.isVisible = !card.bigTitle.isNullOrEmpty()
                binding.secondaryTv.isVisible = !card.smallTitle.isNullOrEmpty()
                binding.textContainer.isVisible =
                    !card.ctaText.isNullOrEmpty()
            }


            // For a null card only onCategoryBannerFloor fires, because the card callback is
            // guarded by card?.let.
            binding.root.setOnClickListener { view ->
                onItemClickListener.onCategoryBannerFloor(categoryDefaultBanner, position)
                card?.let { onItemClickListener.onCategoryBannerCardClick(it) }

            }
        }
    }

    /**
     * Replaces the list on the shared floor object and redraws every item; passing null empties
     * the adapter, because getItemCount then returns 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCards(cards: ArrayList<HomePageResponse.CategoryBannerCard>?) {
        categoryDefaultBanner.categoryImageCards = cards
        notifyDataSetChanged()
    }

    /**
     * A card with only catVideoBannerUrl set still gets VIDEO_HLS_ITEM_TYPE; in bindCard its
     * poster lookup yields null and setupVideo is skipped because brightCoveResponse is empty.
     * Null cards become image items.
     */
    override fun getItemViewType(position: Int): Int {
        val card = categoryDefaultBanner.categoryImageCards?.get(position)

        val type = if (card != null) {
            if (!card.brightCoveResponse.isNullOrEmpty() || !card.catVideoBannerUrl.isNullOrEmpty()) {
                VIDEO_HLS_ITEM_TYPE
            } else {
                VIEW_TYPE_ITEM
            }
        } else {
            VIEW_TYPE_ITEM
        }
        return type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflation uses the parent's context rather than the adapter's context field, with
        // attachToRoot false as RecyclerView requires.
        return if (viewType == VIDEO_HLS_ITEM_TYPE) {
            val binding: WebPageBinding =
                WebPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VideoCardHolder(binding)
        } else {
            // Inflate CardBinding for image cards.
            val binding: CardBinding =
                CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ImageCardHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero items, so RecyclerView requests no view types or binds for it.
        return categoryDefaultBanner.categoryImageCards?.size ?: 0
    }
}
