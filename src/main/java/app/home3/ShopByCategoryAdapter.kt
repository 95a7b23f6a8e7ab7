/*
 * Shows the image cards of a shop-by-category scroll as tiles, each with an optional title, and
 * reports taps to an optional listener. Cards are copied into imageCards at construction and
 * replaced by updateData, which also swaps currentScroll so that click events carry the heading of
 * the latest data. onCreateViewHolder sizes each tile from the screen width, and bind loads the
 * image through Glide and sets the label. A tap looks up its card by binding position.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import tracing.ClickTracer
import app.ui.ViewHolderBase
import app.ui.binding.ImageLabelBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ImageCard
import listeners.ItemClickListener

class ShopByCategoryAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    val scrollShopByCategory: HomePageResponse.ShopByCategoryScroll,
    private val listener: ItemClickListener?,
    private val position: Int
) : RecyclerView.Adapter<ShopByCategoryAdapter.ImageViewHolder>() {

    /**
     * Holds the cards in display order, so list indices match adapter positions. Change it only
     * together with a notify call.
     */
    private val imageCards: ArrayList<ImageCard> = ArrayList()

    /** Scroll whose cards are currently shown; replaced by updateData. */
    private var currentScroll: HomePageResponse.ShopByCategoryScroll = scrollShopByCategory

    init {
        // A null card list leaves the adapter empty, so getItemCount returns 0.
        scrollShopByCategory.scrollableCategoryImageCards?.let {
            imageCards.addAll(it)
        }
    }

    inner class ImageViewHolder(private val binding: ImageLabelBinding) : ViewHolderBase(binding.root),
        View.OnClickListener {

        init {
            binding.contentLayout?.setOnClickListener(this)
        }

        fun bind(category: ImageCard) {
            if (imageCards.isNotEmpty()) {
                with(binding) {
                    contentLayout.visibility = View.VISIBLE

                    val imageView = imageView

                    glideRequests
                    .load(category.imageMediaUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(imageView)

                    // GONE rather than INVISIBLE releases the label's space, so an untitled tile
                    // shows only its image.
                    if (category.bigTitle.isNullOrEmpty()) {
                        labelView.visibility = View.GONE
                    } else {
                        labelView.text = category.bigTitle
                        labelView.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        }

        override fun onClick(view: View?) {
            ClickTracer.onClickStart(view)
            try {
                val adapterPosition = this.bindingAdapterPosition
                // bindingAdapterPosition is -1 while the holder is detached from the data, and
                // this guard keeps that value from indexing the list. With no listener, a tap does
                // nothing.
                if (adapterPosition > -1 && listener != null) {
                    val category = imageCards[adapterPosition]
                    with(category) {
                        // The tile index goes in as adapterPosition, while the adapter's
                        // constructor position is passed separately as the section position.
                        listener.onItemClick(
                            pageTypeApp, idDataApp, "shopByCategory", name, adapterPosition, null, null, null, null, id, currentScroll.floorHeading, this@ShopByCategoryAdapter.position, null, null, Analytics(shoppingToolType = "Banner", shoppingToolValue = hyperLinkTracking), null, null, null, null, null, false, null
                        )
                    }
                }
            } finally {
                // Placing this in finally records the end of the click even if the listener
                // throws.
                ClickTracer.onClickEnd()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = ImageLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Square tiles sized so that four and a half fit across the screen
        val size = AppUtils.getScreenWidth(parent.context) / 4.5

        // Example: a 1080 px wide screen gives 240.0, so each tile is 240 by 240. A 1000 px screen
        // gives 222.2, which toInt truncates to 222.
        itemView.imageView.layoutParams.width = size.toInt()
        itemView.imageView.layoutParams.height = size.toInt()

        return ImageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val category = imageCards[position]
        holder.bind(category)
    }

    fun updateData(scrollShopByCategory: HomePageResponse.ShopByCategoryScroll) {
        currentScroll = scrollShopByCategory
        imageCards.clear()
        scrollShopByCategory.scrollableCategoryImageCards?.let {
            imageCards.addAll(it)
        }
        // No diff is computed, so every visible tile rebinds. Because currentScroll was set first,
        // clicks after the refresh report the new heading.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return imageCards.size
    }
}
