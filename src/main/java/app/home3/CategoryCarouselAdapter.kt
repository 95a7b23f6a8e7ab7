/*
 * Shows a category carousel's image cards as a list of text rows and reports taps to an optional
 * listener. The cards are copied into the adapter's own list at construction, and
 * updateCategoryCarousel replaces them, followed by a full redraw. Each view holder reads that
 * shared list at its current adapter position when clicked. The floor heading sent with clicks
 * always comes from the carousel given to the constructor, because updateCategoryCarousel only
 * changes the cards.
 */
package app.home3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleTextBinding
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.ItemClickListener

class CategoryCarouselAdapter(
    private val mCategoryCarousel: HomePageResponse.CategoryCarousel,
    private val tracker: ItemClickListener?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<CategoryCarouselAdapter.CategoryCarouselViewHolder>() {

    /**
     * The adapter owns this list. The capacity of 5 only sizes it at first, and it grows for more
     * cards.
     */
    private val items: ArrayList<HomePageResponse.ImageCard> =
        ArrayList(5)

    init {
        // A null card list leaves the adapter empty, with an item count of 0.
        mCategoryCarousel.categoryCarouselImageCards?.let {
            items.addAll(it)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryCarouselViewHolder {
        return CategoryCarouselViewHolder(
            SimpleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCategoryCarousel(mCategoryCarousel: HomePageResponse.CategoryCarousel) {
        // Clearing first makes this a replacement rather than an append, and null cards leave the
        // list empty.
        items.clear()
        mCategoryCarousel.categoryCarouselImageCards?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CategoryCarouselViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CategoryCarouselViewHolder(private val binding: SimpleTextBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(category: HomePageResponse.ImageCard) {
            // Setting empty text for a null or blank name stops a recycled row from keeping the
            // previous card's name.
            if (category.name.isNullOrBlank()) {
                binding.textView.text = ""
            } else {
                binding.textView.text = category.name
            }
        }

        override fun onClick(v: View?) {
            val pos = bindingAdapterPosition
            // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is not
            // bound, so this check keeps -1 from being used as an index into items.
            if (pos > -1) {
                val data = items[pos]
                tracker?.let {
                    // Passes the card's page type, data id, name and id, the tag
                    // "categoryCarousel", the position, the floor heading, the section index, and
                    // an Analytics marked "Banner" carrying the card's hyperLinkTracking. The
                    // other slots are null or false.
                    it.onItemClick(
                        data.pageTypeApp, data.idDataApp, "categoryCarousel", data.name, pos, null, null, null, null, data.id, mCategoryCarousel.floorHeading, sectionIndex, null, null, Analytics(shoppingToolType = "Banner", shoppingToolValue = data.hyperLinkTracking), null, null, null, null, null, false, null
                    )
                }
            }
        }
    }
}
