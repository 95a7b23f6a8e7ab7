/*
 * Shows the image cards of a home-page shop-by-category section as rows, each with an image loaded
 * through Glide with a fade-in and a title. The adapter copies the section's cards into its own
 * list when built and again in updateCategory, which replaces them and redraws all rows; item
 * count, binding and clicks all read that one list. Recycled rows have their Glide request
 * cleared. A click passes the card's fields, the section heading and sectionPosition to the
 * optional listener, inside a ClickTracer enter/exit pair.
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
import app.ui.binding.ImageTextItemBinding2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.ItemClickListener

class ShopByCategoryAdapter2(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private var shopCategory: HomePageResponse.ShopByCategory,
    private val clickListener: ItemClickListener?,
    private val sectionPosition: Int

) : RecyclerView.Adapter<ShopByCategoryAdapter2.CategoryViewHolder>() {

    /**
     * Every row position indexes this list, so it may change only together with a notify call, as
     * updateCategory does. A null card list from the section leaves it empty, giving zero rows.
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
        // Clearing stops any pending load and frees the image view, so a reused holder does not
        // show the previous card's picture.
        clearImage(holder)
    }

    fun getShopCategory(): HomePageResponse.ShopByCategory {
        return shopCategory
    }
    fun bindCategory(categoryViewHolder: CategoryViewHolder, position: Int) {
        // RecyclerView passes only positions below getItemCount, which is this list's size, so the
        // lookup stays in range.
        val category = imageCards[position]
        categoryViewHolder.bindCard(category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ImageTextItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)

        // Get the width of the screen
        val screenWidth = AppUtils.getScreenWidth(parent.context)

        // Calculate the desired width for the image view
        val imageViewWidth = screenWidth / 4

        // Set the width and height of the image view
        binding.image.layoutParams.width = imageViewWidth
        // Height equals width, so the image is square. A 1080 px screen gives 270 by 270; integer
        // division drops the remainder, so 1083 px also gives 270.
        binding.image.layoutParams.height = imageViewWidth

        return CategoryViewHolder(binding)
    }


    fun clearImage(holder: CategoryViewHolder) {
        glideRequests.clear(holder.binding.image)
    }

    fun updateCategory(category: HomePageResponse.ShopByCategory) {
        shopCategory = category
        imageCards.clear()
        category.categoryImageCards?.let {
            imageCards.addAll(it)
        }
        // Rebinds every row, because no per-item change is computed.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = imageCards.size

    /**
     * Inner class, so it reads the adapter's imageCards, glideRequests, clickListener,
     * shopCategory and sectionPosition directly.
     */
    inner class CategoryViewHolder(val binding: ImageTextItemBinding2) : ViewHolderBase(binding.root), View.OnClickListener {

        init {
            binding.container?.setOnClickListener(this)
        }

        fun bindCard(category: HomePageResponse.ImageCard) {
            if (imageCards.isNotEmpty()) {
                binding.container.visibility = View.VISIBLE
                // A new load into the same image view replaces any earlier request on it.
                glideRequests.load(category.imageMediaUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.image)

                // The title is written on every bind, so a reused row never keeps an earlier
                // card's text.
                binding.text.text = category.bigTitle
            } else {
                binding.container.visibility = View.GONE
            }

        }

        override fun onClick(view: View) {
            ClickTracer.enterClick(view)
            try {
                // adapterPosition is -1 when the holder is not tied to a current item, for example
                // during a data change; such clicks are skipped.
                val position = adapterPosition
                if (position > -1) {
                    val clickedItem = imageCards[position]
                    if (clickListener != null) {
                        // Arguments follow onItemClick's fixed order; "shopByCategory" tags where
                        // the click came from, and Analytics marks it as a Banner with the card's
                        // tracking value.
                        clickListener.onItemClick(
                            clickedItem.pageTypeApp, clickedItem.idDataApp, "shopByCategory", clickedItem.name, position, null, null, null, null, clickedItem.id, shopCategory.floorHeading, sectionPosition, null, null, Analytics(shoppingToolType = "Banner", shoppingToolValue = clickedItem.hyperLinkTracking), null, null, null, null, null, false, null
                        )
                    }
                }
            } finally {
                // Runs even if the listener throws, so every enterClick is matched by exitClick.
                ClickTracer.exitClick()
            }
        }
    }
}
