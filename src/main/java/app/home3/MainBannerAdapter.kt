/*
 * Displays the cards of one MainBanner in a RecyclerView, picking one of two layouts by the
 * banner's version. Version "2" uses BannerV2Holder with large images, price fields and a gradient
 * divider; any other version uses BannerHolder with small images and a CTA label. The same version
 * test drives creating, binding and recycling holders. Sizes come from the screen density, images
 * load through GlideRequests, and taps pass through ClickTracer to the optional ItemClickListener.
 */
package app.home3

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.FrameBinding
import app.ui.binding.GuidelineListBinding2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.BannerCard
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.MainBanner
import app.imaging.GlideRequests
import listeners.ItemClickListener
import tracing.ClickTracer
import app.analytics.util.AppUtils

class MainBannerAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val mainBanner: MainBanner,
    private val tracker: ItemClickListener?,
    private val pageIndex: Int,
) : RecyclerView.Adapter<ViewHolder>() {
    private val banners = ArrayList<BannerCard>(5)
    /**
     * The density is truncated before it is multiplied, so a density of 2.625 becomes 2. That
     * gives smallHeight 490, largeHeight 930 and imageWidth 750, all in pixels.
     */
    private val width = AppUtils.getDensity(context).toInt()
    private val smallHeight = width * 245
    private val largeHeight = width * 465
    private val imageWidth = width * 375

    init {
        // banners is the adapter's own list. A null card list leaves it empty, and getItemCount
        // then returns 0.
        mainBanner.mainBannerCards?.let { banners.addAll(it) }
    }

    /**
     * Only the card list is replaced. The layout choice still reads version from the mainBanner
     * passed to the constructor.
     */
    fun updateBanners(banner: MainBanner) {
        banners.clear()
        banner.mainBannerCards?.let { banners.addAll(it) }
        notifyDataSetChanged()
    }

    fun removeBannerAt(position: Int) {
        // position must be within banners, or removeAt throws IndexOutOfBoundsException.
        banners.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = (banners.size)

    inner class BannerHolder(val binding: FrameBinding) : ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(banner: BannerCard) {

            val imageUrl = banner.imageMediaUrlMobile + "?f=${imageWidth}x${smallHeight}"
            binding.imageView.loadImage(imageUrl, smallHeight)
            binding.textView.setTextOrHide(banner.bigTitle)
            binding.textViewSub.setTextOrHide(banner.smallTitle)

            binding.slantLabel.label.setTextOrHide(banner.ctaText)
            // The CTA frame is removed from the layout (GONE) when ctaText is null or empty. By
            // contrast, setTextOrHide above only makes the label INVISIBLE.
            binding.frameLayout2.visibility =
                if (!banner.ctaText.isNullOrEmpty()) View.VISIBLE else View.GONE

            binding.textView.setTextStyle(24f, Typeface.BOLD, allCaps = true)
            binding.textViewSub.setTextStyle(14f, Typeface.BOLD_ITALIC, allCaps = true)
        }

        override fun onClick(v: View?) {
            ClickTracer.begin(v)
            try {
                // adapterPosition is -1 while the holder is being removed, and onBannerClick
                // ignores that value.
                onBannerClick(adapterPosition)
            } finally {
                ClickTracer.end()
            }
        }
    }


    inner class BannerV2Holder(val binding: GuidelineListBinding2) :
        ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(banner: BannerCard) {

            // Version 2 cards use largeHeight, so with width 2 the request ends in "?f=750x930".
            val imageUrl = banner.imageMediaUrlMobile + "?f=${imageWidth}x${largeHeight}"
            binding.image.loadImage(imageUrl, largeHeight)
            binding.titleView.setTextOrHide(banner.bigTitle)
            binding.subtitleView.setTextOrHide(banner.smallTitle)
            binding.countView.setTextOrHide(banner.ctaText)

            binding.titleView.setTextStyle(32f, Typeface.BOLD_ITALIC)
            binding.subtitleView.setTextStyle(24f, Typeface.BOLD_ITALIC)
            binding.ratingView.setTextOrHide(banner.priceText)
            // Passing true sends price through AppUtils.formatPrice instead of showing the raw
            // string.
            binding.priceView.setTextOrHide(banner.price,true)


            applyOverlay(banner)
        }

        override fun onClick(v: View?) {
            ClickTracer.begin(v)
            try {
                onBannerClick(adapterPosition)
            } finally {
                ClickTracer.end()
            }
        }

        private fun applyOverlay(banner: BannerCard) {
            binding.divider.visibility =
                if (!banner.gradientOpacity.isNullOrBlank()) View.VISIBLE else View.GONE

            // A banner with none of the four text fields gets a fully transparent divider, even
            // when gradientOpacity made it VISIBLE.
            if (!banner.hasTitle()) {
                binding.divider.alpha = 0f
                return
            }

            // Any gradientOpacity other than these three values leaves the alpha from the holder's
            // previous bind.
            when (banner.gradientOpacity) {
                "darker" -> binding.divider.alpha = 0.2f
                "dark" -> binding.divider.alpha = 0.15f
                "light" -> binding.divider.alpha = 0.1f
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = banners[position]

        // onCreateViewHolder, onBindViewHolder and onViewRecycled must all choose the holder type
        // with the same version test, or their casts throw ClassCastException.
        if (mainBanner.version == "2") {
            (holder as BannerV2Holder).bind(banner)
        } else {
            (holder as BannerHolder).bind(banner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflater.from(parent.context)
        return if (mainBanner.version == "2")
            BannerV2Holder(GuidelineListBinding2.inflate(binding, parent, false))
        else
            BannerHolder(FrameBinding.inflate(binding, parent, false))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val imageView = if (mainBanner.version == "2"){
            (holder as BannerV2Holder).binding.image
        } else
            (holder as BannerHolder).binding.imageView
        // Cancelling the Glide request stops a late load from landing in a view that has been
        // reused for another banner.
        imageView.clearImage()
    }

    private fun BannerCard.hasTitle() =
        !smallTitle.isNullOrEmpty() ||
            !bigTitle.isNullOrEmpty() ||
            !priceText.isNullOrEmpty() ||
            !price.isNullOrEmpty()

    private fun AppCompatImageView.clearImage() {
        glideRequests.clear(this)
    }

    private fun AppCompatImageView.loadImage(imageUrl: String, height: Int) {
        // override decodes the image at imageWidth by the given height, which matches the f query
        // size in the URL, and the image fades in.
        glideRequests
            .load(imageUrl)
            .override(imageWidth, height)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(this)
    }

    private fun AppCompatTextView.setTextOrHide(value: String?, isPrice: Boolean = false) {
        if (!value.isNullOrEmpty()) {
            visibility = View.VISIBLE
            if (isPrice) {
                text = AppUtils.formatPrice(this@MainBannerAdapter.context, value)
            } else {
                text = value
            }
        } else {
            // INVISIBLE keeps the view's space in the layout, so empty fields do not shift the
            // other views.
            visibility = View.INVISIBLE
        }
    }

    private fun AppCompatTextView.setTextStyle(size: Float, style: Int, allCaps: Boolean = false) {
        // Builds a condensed sans-serif typeface in the given style. The size is in scaled pixels,
        // so it follows the user's font scale.
        typeface = Typeface.create("sans-serif-condensed", style)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        this.isAllCaps = allCaps
    }

    private fun onBannerClick(position: Int) {
        if (position > -1) {
            val banner = banners[position]
            // Reports the tap with the label "mainBanner", the adapter position, the banner id and
            // pageIndex, with Analytics marking the tool type "Banner".
            tracker?.onItemClick(
                banner.pageTypeApp, banner.idDataApp, "mainBanner", banner.name, position, null, null, null, null, banner.id, null, pageIndex, null, null, Analytics(
                    shoppingToolType = "Banner",
                    shoppingToolValue = banner.hyperLinkTracking
                ), null, null, null, null, null, false, null
            )
        }
    }

    companion object {
        const val ITEM_LIMIT = 8
    }
}
