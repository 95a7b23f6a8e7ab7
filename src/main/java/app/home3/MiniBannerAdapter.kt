/*
 * Adapts a mini banner's image cards into a RecyclerView list with one card view per card. The
 * adapter copies the banner's cards into its own list at construction, and setMiniBanner replaces
 * them. onBindViewHolder loads each card's image through Glide at a size scaled from the screen
 * density, and fills its title, subtitle and call-to-action footer. A tap on a card's cover image
 * is wrapped in ClickTracer enter and exit calls and forwarded to the optional ItemClickListener,
 * with the card, its position and the floor index.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listeners.ItemClickListener

import com.bumptech.glide.GenericTransitionOptions

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ImageCard

import app.analytics.util.AppUtils

import app.imaging.GlideRequests

import app.ui.binding.CardItemBinding7

import tracing.ClickTracer

class MiniBannerAdapter(
    context: Context,
    private val glideRequests: GlideRequests,
    private val miniBanner: HomePageResponse.MiniBanner,
    private val clickHandler: ItemClickListener?,
    private val floorIndex: Int,
) : RecyclerView.Adapter<MiniBannerAdapter.MiniBannerViewHolder>() {
    /**
     * The adapter's own copy of the cards, so getItemCount and binding read this list rather than
     * the response object; it starts empty when the banner has no cards.
     */
    private val cards: MutableList<ImageCard> = ArrayList(5)
    /**
     * Holds the display density truncated to an Int, not a pixel width, so the sizes below are
     * density multiples: a density of 2.75 becomes 2, which gives images of 512 by 552.
     */
    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    private val imageHeight = screenWidth * 276
    private val imageWidth = screenWidth * 256
    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the most recently
     * inflated card; each holder keeps its own binding.
     */
    private lateinit var miniBannerBinding: CardItemBinding7

    init {
        // A null card list leaves the adapter empty rather than failing.
        miniBanner.miniBannerCards?.let { cards.addAll(it) }
    }

    override fun onBindViewHolder(holder: MiniBannerViewHolder, position: Int) {
        val card = cards[position]
        // Appends the scaled size as "?f=<width>x<height>" to the card's media URL, so each
        // request asks for the same fixed size whatever the card.
        val imageUrl = card.imageMediaUrl + "?f=" + imageWidth + "x" + imageHeight
        holder.binding.imageCover?.let {
            glideRequests.load(imageUrl)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(it)
        }


        // Each view is set both ways because holders are recycled; without the else branches, a
        // card with no title would show the previous card's title.
        if (!card.bigTitle.isNullOrBlank()) {
            holder.binding.textTitle?.visibility = View.VISIBLE
            holder.binding.textTitle?.text = card.bigTitle
        } else
            holder.binding.textTitle?.visibility = View.GONE

        if (!card.smallTitle.isNullOrBlank()) {
            holder.binding.textSubtitle?.visibility = View.VISIBLE
            holder.binding.textSubtitle?.text = card.smallTitle
        } else
            holder.binding.textSubtitle?.visibility = View.GONE

        if (!card.ctaText.isNullOrBlank()) {
            holder.binding.footerBinding.container?.visibility = View.VISIBLE
            holder.binding.footerBinding.label?.text = card.ctaText
        } else
            holder.binding.footerBinding.container?.visibility = View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniBannerViewHolder {
        miniBannerBinding = CardItemBinding7.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return MiniBannerViewHolder(miniBannerBinding)
    }

    /**
     * Replaces the cards only, not the banner stored at construction, and notifyDataSetChanged
     * rebinds every visible row.
     */
    fun setMiniBanner(miniBanner: HomePageResponse.MiniBanner) {
        cards.clear()
        miniBanner.miniBannerCards?.let { cards.addAll(it) }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return cards.size
    }

    inner class MiniBannerViewHolder(val binding: CardItemBinding7) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View?) {
            ClickTracer.onClickEnter(view)
            try {
                val position = bindingAdapterPosition

                // bindingAdapterPosition is -1 when the holder is no longer bound to this adapter,
                // for example during a removal, and the click is then ignored instead of indexing
                // the list.
                if (position > -1) {
                    val card = cards[position]
                    clickHandler?.onItemClick(
                        card.pageTypeApp, card.idDataApp, "miniBanner", card.name, position, null, null, null, null, card.id, miniBanner.floorHeading, floorIndex, null, null, Analytics(
                            shoppingToolType = "Banner",
                            shoppingToolValue = card.hyperLinkTracking
                        ), null, null, null, null, null, false, null
                    )
                }
            } finally {
                // Runs even if the click handler throws, so every onClickEnter is paired with an
                // exit.
                ClickTracer.onClickExit()
            }
        }

        init {
            binding.imageCover?.setOnClickListener(this)
        }
    }
}
