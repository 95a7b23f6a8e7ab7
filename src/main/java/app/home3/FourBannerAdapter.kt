/*
 * Binds a list of image cards into slanted banner cells. onCreateViewHolder inflates one
 * SlantCardBinding2 per cell, and onBindViewHolder hands the holder to bindItem, which calls
 * BannerViewHolder.bind to load the sized image through the shared glideRequests and to show or
 * hide each text block. The visibility that bind gives the price row is read again by the
 * original-price check and by updateDarkOverlay, so those steps rely on running after it. Clicks
 * go to onItemClicked, which forwards the card to the optional listener, and onViewRecycled clears
 * the image request of a reused cell.
 */
package app.home3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.ui.binding.SlantCardBinding2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ImageCard
import listeners.ItemClickListener
import tracing.ClickTracer

class FourBannerAdapter(
    bannerList: ArrayList<ImageCard>,
    private val glideRequests: GlideRequests,
    private val listener: ItemClickListener?,
    private val sectionName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list itself rather than a copy, so later changes the caller makes to it
     * are seen here; this adapter never calls a notify method itself.
     */
    private val banners = bannerList

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BannerViewHolder.
        bindItem(holder as BannerViewHolder, position)
    }

    inner class BannerViewHolder(val binding: SlantCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        private val imageWidth: Int
        private val imageHeight: Int

        /**
         * Holds AppUtils.getDensity truncated by toInt, so a result of 2.75 becomes 2.
         */
        private var screenWidth = 0


        private val context = binding.root.context

        init {

            // Image sizes requested from the media server, scaled by the screen density
            screenWidth = AppUtils.getDensity(context).toInt()

            // With a factor of 3 the height is 3 * 164 = 492 and the width is 3 * 168 = 504; both
            // are fixed per holder at creation.
            imageHeight = screenWidth * 164
            imageWidth = screenWidth * 168

        }

        fun bind(imageCard: ImageCard) {

            // With a factor of 3 this appends ?f=504x492 to the media URL.
            val url = imageCard.imageMediaUrl + "?f=$imageWidth" + "x" + imageHeight
            glideRequests.load(url)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(binding.imageView)

            // INVISIBLE rather than GONE keeps the text view's space, so the layout stays the same
            // whether or not a title is present.
            if (imageCard.bigTitle.isNullOrBlank()) {
                binding.descriptionText.visibility = View.INVISIBLE

            } else {
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.text = imageCard.bigTitle
            }

            if (imageCard.smallTitle.isNullOrBlank()) {
                binding.priceText.visibility = View.INVISIBLE

            } else {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = imageCard.smallTitle
            }

            // The price row needs both ctaText and price; if either is blank, the whole row is
            // hidden.
            if (imageCard.ctaText.isNullOrBlank() || imageCard.price.isNullOrBlank()) {
                binding.linearLayout.visibility = View.INVISIBLE

            } else {
                binding.linearLayout.visibility = View.VISIBLE
                binding.nameText.text = imageCard.ctaText
                binding.discountText.text =
                    AppUtils.formatPrice(
                        binding.root.context, imageCard.price
                    )
            }

            // This reads the visibility set just above, so the original price only appears
            // together with the price row. Run before that block, it would read the state a
            // recycled view kept from its previous card.
            if (binding.linearLayout.visibility == View.VISIBLE && !imageCard.priceText.isNullOrBlank()) {
                binding.originalPriceText.visibility = View.VISIBLE
                binding.originalPriceText.text = imageCard.priceText
            } else {
                binding.originalPriceText.visibility = View.INVISIBLE
            }


            // A new listener is set on every bind, so each click reports the card bound now and
            // not one from an earlier position.
            binding.root.setOnClickListener {
                ClickTracer.onClickStart(it)
                // The finally block makes onClickEnd run even when the listener throws.
                try {
                    onItemClicked(imageCard, this@BannerViewHolder)
                } finally {
                    ClickTracer.onClickEnd()
                }
            }
            // Must run after the price row's visibility is decided, because the overlay reads it.
            updateDarkOverlay(binding, imageCard)

        }

    }

    /**
     * The overlay is GONE only when both titles are blank and the price row is hidden. A card with
     * only a smallTitle still gets the overlay.
     */
    private fun updateDarkOverlay(slantBinding: SlantCardBinding2, card: ImageCard) {
        val viewDark = slantBinding.divider
        viewDark.visibility = if (card.bigTitle.isNullOrBlank() &&
            card.smallTitle.isNullOrBlank() &&
            slantBinding.linearLayout.visibility != View.VISIBLE
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val slantBinding =
            SlantCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(slantBinding)
    }

    /**
     * Clearing on recycle stops a pending load from landing in a view that is reused for another
     * position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        clearImage(holder as BannerViewHolder)
    }

    fun bindItem(holder: BannerViewHolder, position: Int) {
        val item = banners[position]
        holder.bind(item)
    }

    override fun getItemCount() = banners.size

    fun clearImage(holder: BannerViewHolder) {
        glideRequests.clear(holder.binding.imageView)
    }
    private fun onItemClicked(
        imageCard: ImageCard,
        holder: BannerViewHolder
    ) {
        // holder.adapterPosition is passed as read and can be -1 when the holder has no adapter
        // position. The card's hyperLinkTracking goes into Analytics with an empty
        // shoppingToolType.
        listener?.onItemClick(
            imageCard.pageTypeApp, imageCard.idDataApp, "fourBanner", imageCard.name, holder.adapterPosition, null, null, null, null, imageCard.id, sectionName, holder.adapterPosition, null, null, Analytics(
                shoppingToolType = "",
                shoppingToolValue = imageCard.hyperLinkTracking
            ), null, null, null, null, null, false, null
        )

    }
}
