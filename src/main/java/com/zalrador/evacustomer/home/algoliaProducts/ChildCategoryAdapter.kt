/*
 * Binds SportCategory items into image-and-text rows and reports clicks to an optional listener.
 * originalItems holds the full set from setItems, while displayedItems is what the RecyclerView
 * shows and can be narrowed through updateDisplayedItems. Each bound row captures its position,
 * and a click hands both lists plus that position to the listener inside tracing calls.
 */
package com.zalrador.evacustomer.home.algoliaProducts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.entity.SportCategory
import app.ui.binding.ImageTextBinding4
import app.res.ColorIds
import app.res.DrawableIds
import app.ui.ViewHolderBase
import tracing.ClickTracer

public class ChildCategoryAdapter(
    private val context: Context,
    private var listener: OnCategoryClickListener?
) : RecyclerView.Adapter<ChildCategoryAdapter.CategoryViewHolder>() {
    public interface OnCategoryClickListener {
        public fun onCategoryClick(
            categories: ArrayList<SportCategory>,
            originalCategories: ArrayList<SportCategory>,
            position: Int
        ): Unit
    }

    public inner class CategoryViewHolder(private val childCatBinding: ImageTextBinding4) :
        ViewHolderBase(childCatBinding.getRoot()) {
        public val binding: ImageTextBinding4
            public get() = childCatBinding
    }

    private fun bindCategory(holder: CategoryViewHolder, category: SportCategory, i: Int) {
        val length = category.label.length
        val binding = holder.binding
        // Labels of 20 or more characters keep only their first 18 plus "..", so a 25-character
        // label displays as 20 characters; a 19-character label is shown whole.
        if (length >= 20) {
            binding.sttI1.setText(""+category.label.substring(0, 18) + "..")
        }else {
            binding.sttI1.setText(category.label)
        }
        // Favourites get their own background and text colour, and only they show the lead icon.
        if (category.isFavourite) {
            binding.main.setBackgroundResource(DrawableIds.categoryFavouriteBackground)
            binding.sttI1.setTextColor(ContextCompat.getColor(context, ColorIds.categoryFavouriteText))
        }else {
            binding.main.setBackgroundResource(DrawableIds.categoryBackground)
            binding.sttI1.setTextColor(ContextCompat.getColor(context, ColorIds.categoryText))
        }
        binding.ivLead.setVisibility(
            if (category.isFavourite) View.VISIBLE else View.GONE
        )
        // The position captured here is what the listener receives, so it depends on rows being
        // rebound after the lists change.
        holder.itemView.setOnClickListener { view -> onItemClickTraced(this, i, view) }
    }

    public override fun onBindViewHolder(holder: CategoryViewHolder, position: Int): Unit =
        bindCategory(holder, displayedItems.get(position), position)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemBinding = ImageTextBinding4.inflate(LayoutInflater.from(parent.context), parent,
            false)
        return CategoryViewHolder(itemBinding)
    }

    private var displayedItems: ArrayList<SportCategory> = ArrayList()
    /**
     * Keeps the full set from the last non-empty setItems call; updateDisplayedItems leaves it
     * untouched.
     */
    private var originalItems: ArrayList<SportCategory> = ArrayList()
    public override fun getItemCount(): Int = displayedItems.size

    /**
     * An empty list is ignored, so this method can never clear the displayed rows.
     */
    public fun updateDisplayedItems(children: List<SportCategory>) {
        if (children.isNotEmpty()) {
            displayedItems.clear()
            displayedItems.addAll(children)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces both lists with the same children, and empty input leaves the adapter unchanged.
     */
    public fun setItems(children: List<SportCategory>) {
        if (children.isNotEmpty()) {
            displayedItems.clear()
            originalItems.clear()
            displayedItems.addAll(children); originalItems.addAll(children)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter the stored originals.
     */
    public fun getOriginalItems(): ArrayList<SportCategory> = originalItems
    private companion object {
        private fun notifyItemClicked(adapter: ChildCategoryAdapter, i: Int, view: View) {
            // With no listener set the click does nothing; otherwise the listener receives the
            // adapter's own lists, not copies.
            var onCategoryClickListener = adapter.listener
            (onCategoryClickListener?.onCategoryClick(
                    adapter.displayedItems,
                    adapter.originalItems,
                    i
                )
                )
        }

        // Click handling is wrapped in enter/exit tracing calls
        private fun onItemClickTraced(adapter: ChildCategoryAdapter, i: Int, view: View) {
            ClickTracer.onClickEnter(view)
            // The finally block makes the exit trace run even if the listener throws.
            try {
                notifyItemClicked(adapter, i, view)
            }finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
