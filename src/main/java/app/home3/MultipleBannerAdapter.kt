/*
 * Builds a multiple-banner floor as a RecyclerView list: the floor's main card first, as the hero,
 * followed by its sub cards. Each card's viewTypes field chooses the layout. The adapter sets it
 * to 1 on the main card, getItemViewType returns it, onCreateViewHolder inflates a hero or small
 * holder from it, and onBindViewHolder casts the holder by the same value. Images are loaded
 * through Glide at density-scaled sizes, one size for the hero and one for the small cards. Clicks
 * on a card image go, wrapped in ClickTracer calls, to the optional ItemClickListener together
 * with the current floor's heading and the floor index.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.ViewHolderBase

import listeners.ItemClickListener

import com.bumptech.glide.GenericTransitionOptions

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ImageCard
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.MultipleBanner

import app.analytics.util.AppUtils

import app.imaging.GlideRequests

import app.ui.binding.CardItemBinding2
import app.ui.binding.LinearItemBinding2

import tracing.ClickTracer

/**
 * Adapter for a multiple banner floor: the main card shown as a hero banner, followed by small banners.
 * View type 1 marks the hero card.
 */
class MultipleBannerAdapter(
    context: Context,
    private val glideRequests: GlideRequests,
    private var floor: MultipleBanner,
    private val clickHandler: ItemClickListener?,
    private val floorIndex: Int,
) : RecyclerView.Adapter<ViewHolderBase>() {
    /**
     * Ordered list that positions index into: the hero card, if present, at 0, then the sub cards
     * in response order.
     */
    val cards = ArrayList<ImageCard>(5)
    /**
     * Holds the display density truncated to an Int, so the sizes below scale with it: at density
     * 3.0 the hero is requested at 1035 by 834 and small cards at 1044 by 264.
     */
    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    private val heroImageHeight = screenWidth * 278
    private val heroImageWidth = screenWidth * 345
    private val smallImageWidth = screenWidth * 348
    private val smallImageHeight = screenWidth * 88



    init {
        floor.mainMultipleBannerCard?.let {
            // Marks the response's own card object, so a later read of its viewTypes sees 1 as
            // well.
            it.viewTypes = 1
            cards.add(it)
        }
        floor.subMultipleBannerCards?.let {
            cards.addAll(it)
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val card = cards[position]

        // The cast is valid because this check and getItemViewType read the same field, so the
        // holder was created for the same type.
        if (card.viewTypes == 1) {
            holder as HeroBannerViewHolder
            // The hero layout never shows its subtitle view; the card's small title goes into
            // priceText instead.
            holder.binding.subtitleText.visibility = View.GONE
            val imageUrl: String =
                card.imageMediaUrl + "?f=" + heroImageWidth + "x" + heroImageHeight
            holder.binding.imageView?.let {
                glideRequests.load(imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(it)
            }
            // Every optional view is set both shown and hidden because holders are recycled, so
            // values from a previously bound card cannot leak into this one.
            if (!card.bigTitle.isNullOrBlank()) {
                holder.binding.titleText?.visibility = View.VISIBLE
                holder.binding.titleText?.text = card.bigTitle
            } else
                holder.binding.titleText?.visibility = View.GONE

            if (!card.smallTitle.isNullOrBlank()) {
                holder.binding.priceText?.visibility = View.VISIBLE
                holder.binding.priceText?.text = card.smallTitle
            } else
                holder.binding.priceText?.visibility = View.GONE

            if (!card.ctaText.isNullOrBlank()) {
                holder.binding.includedLeft.container?.visibility = View.VISIBLE
                holder.binding.includedLeft.label?.text = card.ctaText
            } else
                holder.binding.includedLeft.container?.visibility = View.GONE
        } else {
            holder as SmallBannerViewHolder
            val imageUrl =
                card.imageMediaUrl + "?f=" + smallImageWidth + "x" + smallImageHeight
            holder.binding.image?.let {
                glideRequests.load(imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(it)
            }

            // Small cards use the same rules, with their own views and the small image size.
            if (!card.bigTitle.isNullOrBlank()) {
                holder.binding.titleText?.visibility = View.VISIBLE
                holder.binding.titleText?.text = card.bigTitle
            } else
                holder.binding.titleText?.visibility = View.GONE

            if (!card.smallTitle.isNullOrBlank()) {
                holder.binding.subtitleText?.visibility = View.VISIBLE
                holder.binding.subtitleText?.text = card.smallTitle
            } else
                holder.binding.subtitleText?.visibility = View.GONE

            if (!card.ctaText.isNullOrBlank()) {
                holder.binding.footer.container?.visibility = View.VISIBLE
                holder.binding.footer.label?.text = card.ctaText
            } else
                holder.binding.footer.container?.visibility = View.GONE
        }

    }

    /**
     * Any view type other than 1 produces a small banner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder =
            if (viewType == 1) HeroBannerViewHolder(
                LinearItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else SmallBannerViewHolder(
                CardItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        return holder
    }

    /**
     * Also replaces the stored floor, so later clicks report this floor's heading; the main card
     * is marked as hero again before the full rebind.
     */
    fun setFloor(floor: MultipleBanner) {
        this.floor = floor
        cards.clear()
        floor.mainMultipleBannerCard?.let {
            it.viewTypes = 1
            cards.add(it)
        }
        floor.subMultipleBannerCards?.let { cards.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Must agree with the type check in onBindViewHolder, since the holder cast there depends on
     * it.
     */
    override fun getItemViewType(position: Int): Int {
        return cards[position].viewTypes
    }

    inner class HeroBannerViewHolder(val itemHeroBannerBinding: LinearItemBinding2) :
        ViewHolderBase(itemHeroBannerBinding.root),
        View.OnClickListener {
        val binding: LinearItemBinding2 get() = itemHeroBannerBinding

        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                val position: Int = bindingAdapterPosition

                // bindingAdapterPosition is -1 while the holder is detached from the adapter, and
                // such clicks are dropped instead of indexing the cards list.
                if (position > -1) {
                    val card = cards[position]
                    clickHandler?.onItemClick(
                        card.pageTypeApp, card.idDataApp, "multipleBanner", card.name, position, null, null, null, null, card.id, floor.floorHeading, floorIndex, null, null, Analytics(
                            shoppingToolType = "Banner",
                            shoppingToolValue = card.hyperLinkTracking
                        ), null, null, null, null, null, false, null
                    )
                }
            } finally {
                // Runs in finally so the tracer's exit is recorded even when the click handler
                // throws.
                ClickTracer.onClickExit()
            }
        }

        init {
            itemHeroBannerBinding.imageView?.setOnClickListener(this)
            // Zeroing the padding and the margins lets the hero content fill its item; the cast
            // requires the content layout's parent to supply margin layout params, and reassigning
            // the params applies the new margins.
            itemHeroBannerBinding.contentLayout.setPadding(0, 0, 0, 0)
            val lp = itemHeroBannerBinding.contentLayout.layoutParams
            (lp as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
            itemHeroBannerBinding.contentLayout.layoutParams = lp
        }
    }

    inner class SmallBannerViewHolder(val itemSmallBannerBinding: CardItemBinding2) :
        ViewHolderBase(itemSmallBannerBinding.root),
        View.OnClickListener {
        val binding: CardItemBinding2 get() = itemSmallBannerBinding

        override fun onClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                val position: Int = bindingAdapterPosition

                if (position > -1) {
                    val card = cards[position]
                    clickHandler?.onItemClick(
                        card.pageTypeApp, card.idDataApp, "multipleBanner", card.name, position, null, null, null, null, card.id, floor.floorHeading, floorIndex, null, null, Analytics(
                            shoppingToolType = "Banner",
                            shoppingToolValue = card.hyperLinkTracking
                        ), null, null, null, null, null, false, null
                    )
                }
            } finally {
                ClickTracer.onClickExit()
            }
        }

        init {
            // Only the image is clickable, so taps on the titles or footer send no click.
            itemSmallBannerBinding.image?.setOnClickListener(this)
        }
    }
}
