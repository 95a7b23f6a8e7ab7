/*
 * Shows the cards of a scrollable shop-by-category component as square banner images, sized so
 * that about two and a half fit across the screen. Each image is loaded through Glide with a
 * fade-in, and the title below it appears only when present. The adapter keeps its own copy of the
 * component's cards, filled when it is built and replaced by updateCategory before every row is
 * redrawn; item count, binding and clicks all index that copy. Views being recycled have their
 * image request cleared. Clicks reach the optional listener with the card's data, the component
 * heading and sectionPosition, bracketed by ClickTracer calls.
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
import app.ui.binding.BannerItemBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.ItemClickListener

class ShopByCategoryScrollAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private var shopCategory: HomePageResponse.ShopByCategoryScrollableComponent,
    private val clickListener: ItemClickListener?,
    private val sectionPosition: Int


) : RecyclerView.Adapter<ShopByCategoryScrollAdapter.CategoryViewHolder>() {

    /**
     * Row positions index this list, so it must be replaced together with notifyDataSetChanged. A
     * null card list leaves it empty, so no rows show.
     */
    private val imageCards = arrayListOf<HomePageResponse.ImageCard>()

    init {
        shopCategory.categoryImageCards?.let {
            imageCards.addAll(it)
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        bindCategory(holder, position)
    }

    override fun onViewRecycled(holder: CategoryViewHolder) {
        // Clearing the Glide request on the icon stops a reused holder from flashing the previous
        // card's image.
        clearImage(holder)
    }

    fun getShopCategory(): HomePageResponse.ShopByCategoryScrollableComponent {
        return shopCategory
    }

    fun bindCategory(categoryViewHolder: CategoryViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, the size of this list.
        val category = imageCards[position]
        categoryViewHolder.bindCard(category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Fit about two and a half items across the screen, less 32 density-scaled units of spacing
        val widthPixels = ((AppUtils.getScreenWidth(parent.context) - AppUtils.getDensity(context).toInt() * 32) / 2.5).toInt()

        //set the width and height of the image
        binding.icon.layoutParams.width = widthPixels
        // Worked example: a 1080 px screen at density 3 gives (1080 − 96) / 2.5 = 393.6, truncated
        // to a 393 px square. Density is cut to an Int before multiplying, so 2.75 counts as 2 and
        // gives (1080 − 64) / 2.5 = 406.
        binding.icon.layoutParams.height = widthPixels

        return CategoryViewHolder(binding)
    }

    fun clearImage(holder: CategoryViewHolder) {
        glideRequests.clear(holder.binding.icon)
    }

    fun updateCategory(category: HomePageResponse.ShopByCategoryScrollableComponent) {
        shopCategory = category
        imageCards.clear()
        category.categoryImageCards?.let {
            imageCards.addAll(it)
        }
        // Every row is rebound, since no per-item diff is made.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = imageCards.size

    /**
     * Inner class, so it uses the adapter's list, listener, component and sectionPosition without
     * copies.
     */
    inner class CategoryViewHolder(val binding: BannerItemBinding) : ViewHolderBase(binding.root),
        View.OnClickListener {

        init {
            binding.container?.setOnClickListener(this)
        }

        fun bindCard(category: HomePageResponse.ImageCard) {
            if (imageCards.isNotEmpty()) {
                binding.container.visibility = View.VISIBLE
                // Loading into the icon replaces any request still attached to it.
                glideRequests.load(category.imageMediaUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.icon)

                // A null or empty title hides tvMenu, so a recycled row shows no earlier title.
                if (!category.bigTitle.isNullOrEmpty()) {
                    binding.tvMenu.text = category.bigTitle
                    binding.tvMenu.visibility = View.VISIBLE
                } else {
                    binding.tvMenu.text = null
                    binding.tvMenu.visibility = View.GONE
                }
            } else {
                binding.container.visibility = View.GONE
            }

        }

        override fun onClick(view: View) {
            ClickTracer.enterClick(view)
            try {
                val position = adapterPosition
                // adapterPosition is -1 for a holder with no current item, for example mid-update,
                // and that click is ignored.
                if (position > -1) {
                    val clickedItem = imageCards[position]
                    if (clickListener != null) {
                        // Argument order follows onItemClick; "shopByCategoryScrollv2" identifies
                        // this component, and Analytics records a Banner with the card's tracking
                        // value.
                        clickListener.onItemClick(
                            clickedItem.pageTypeApp, clickedItem.idDataApp, "shopByCategoryScrollv2", clickedItem.name, position, null, null, null, null, clickedItem.id, shopCategory.floorHeading, sectionPosition, null, null, Analytics(shoppingToolType = "Banner", shoppingToolValue = clickedItem.hyperLinkTracking), null, null, null, null, null, false, null
                        )
                    }
                }
            } finally {
                // In finally, so exitClick still pairs with enterClick when the listener throws.
                ClickTracer.exitClick()
            }
        }
    }
}
