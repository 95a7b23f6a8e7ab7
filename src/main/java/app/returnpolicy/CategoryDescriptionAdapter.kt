/*
 * Binds each return-policy category into three text views: a title, its description texts joined
 * into one string, and a block built from subtitles and their sub-descriptions. Each view is
 * hidden whenever its text comes out empty, so a category with nothing in a slot leaves no blank
 * space. setCategories replaces the whole list and rebinds, and a null argument is ignored.
 */
package app.returnpolicy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.CategoryDescription
import app.ui.binding.ThreeTextItemBinding
import app.analytics.util.ViewUtils

class CategoryDescriptionAdapter() : RecyclerView.Adapter<CategoryDescriptionAdapter.ViewHolder>() {

    private var categories: ArrayList<CategoryDescription> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        // An empty title counts as missing, as does a null category.
        val title = category?.categoryDescriptionTitle?.takeIf { it.length>0 }
        title?.let {
            ViewUtils.show(holder.binding.firstText)
            holder.binding.firstText.text = it
        } ?: run {
            ViewUtils.hide(holder.binding.firstText)
        }
        // Joins the entries with the default ", " separator, so ["A", "B"] gives "A, B". Every
        // entry must have a non-null descriptionText, or the `!!` throws while binding.
        val descriptionText: String? = (category?.categoryDescriptionText
                ?.joinToString(transform = { it.descriptionText!! }))?.takeIf { it.length>0 }
        descriptionText?.let { desc->
            ViewUtils.show(holder.binding.secondText)
            holder.binding.secondText.text = ViewUtils.formatText(desc)
        } ?: run {
            ViewUtils.hide(holder.binding.secondText)
        }
        // Each non-empty subtitle goes on its own line, with a newline added first if the text so
        // far doesn't end in one. The sub-descriptions follow, joined with ", ". For example,
        // subtitle "Shoes" with ["x", "y"] followed by subtitle "Bags" gives "Shoes\nx,
        // y\nBags\n".
        val childDescription = StringBuilder()
        category?.categorySubTitleDescription?.forEach { subDesc ->
            if (!subDesc.categorySubTitle.isNullOrEmpty()) {
                if (childDescription.isNotEmpty() && !childDescription.endsWith("\n")) {
                    childDescription.append("\n")
                }
                childDescription.append(subDesc.categorySubTitle)
                childDescription.append("\n")
            }
            // A null sub-description list adds nothing to the section.
            subDesc.categorySubDescription?.joinToString(transform = { it })?.let { childDescription.append(it) }
        }

        // The text is empty only when no subtitle and no sub-description was appended, and in that
        // case the third view is hidden.
        val sub = childDescription.toString()
        sub.let { subDesc ->
            if(subDesc.isNotEmpty()) {
                ViewUtils.show(holder.binding.thirdText)
                holder.binding.thirdText.text = childDescription.toString()
            } else {
                ViewUtils.hide(holder.binding.thirdText)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ThreeTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * A null list keeps the current categories and skips the refresh.
     */
    fun setCategories(categories: ArrayList<CategoryDescription>?) {
        if (categories != null) {
            this.categories.clear()
            this.categories.addAll(categories)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = categories.size

    inner class ViewHolder(val binding: ThreeTextItemBinding) : RecyclerView.ViewHolder(binding.root)

}
