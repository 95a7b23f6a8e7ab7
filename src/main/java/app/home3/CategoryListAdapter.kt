/*
 * Lists category entries as text labels and forwards taps to an optional listener. Each tap is
 * tagged with the section index, name and heading passed to the constructor. Entries are copied
 * once at construction and there is no update method, so showing a different list needs a new
 * adapter. Whether a label is shown depends on whether its entry has text.
 */
package app.home3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelTextBinding
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.ItemClickListener

class CategoryListAdapter(
    categoryList: ArrayList<HomePageResponse.CategoryList.CategoryListing>,
    private val tracker: ItemClickListener?,
    private val sectionIndex: Int,
    private val sectionName: String?,
    private val heading: String?
) : RecyclerView.Adapter<CategoryListAdapter.CategoryListViewHolder>() {
    /**
     * This is a copy, so later changes to the caller's list do not reach the adapter.
     */
    private val items: ArrayList<HomePageResponse.CategoryList.CategoryListing> =
        ArrayList(5)
    init {
        items.addAll(categoryList)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListViewHolder {

        return CategoryListViewHolder(
            LabelTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CategoryListViewHolder(private val binding: LabelTextBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val pos = bindingAdapterPosition
            // A position of -1 means the holder is no longer bound, so the tap is ignored instead
            // of indexing items with -1.
            if (pos > -1) {
                val data = items[pos]
                tracker?.let {
                    // Sends the tag "list" with the entry's text, id and position. The heading and
                    // the section name go in separate slots next to the section index.
                    it.onItemClick(
                        data.pageTypeApp, data.idDataApp, "list", data.text, pos, null, null, null, null, data.id, heading, sectionIndex, null, sectionName, null, null, null, null, null, null, false, null
                    )
                }
            }
        }

        fun bind(categoryBanner: HomePageResponse.CategoryList.CategoryListing) {

            // GONE collapses the row's label. VISIBLE must be set again in the other branch
            // because a recycled holder may have been hidden earlier.
            if (categoryBanner.text.isNullOrBlank()) {
                binding.labelText.visibility = View.GONE
            } else {
                binding.labelText.visibility = View.VISIBLE
                binding.labelText.text = categoryBanner.text
            }
        }
    }
}
