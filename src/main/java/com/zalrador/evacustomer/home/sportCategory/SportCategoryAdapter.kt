/*
 * Shows a list of SportCategory items in a RecyclerView, one SingleTextBinding4 row per item with
 * its label, and passes taps to the listener given at construction. updateItems replaces the whole
 * list and rebinds every row; each holder's click handler looks up its item by the holder's
 * current adapter position.
 */
package com.zalrador.evacustomer.home.sportCategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding4
import com.zalrador.evacustomer.common.data.entity.SportCategory

class SportCategoryAdapter(private val context: Context?, private var listener: SportCategoryAdapter.SportCategoryClickListener?) : RecyclerView.Adapter<SportCategoryAdapter.CategoryViewHolder>() {
    /**
     * Backing list, changed only by updateItems, so getItemCount, bindItem and the click handler
     * all read the same contents.
     */
    private val items = ArrayList<SportCategory>()

    interface SportCategoryClickListener {
        fun onCategorySelected(category: SportCategory)
    }

    override fun onBindViewHolder(h: CategoryViewHolder, pos: Int) {
        this.bindItem(h, pos)
    }


    fun updateItems(list: List<SportCategory>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    private fun bindItem(holder: CategoryViewHolder, i: Int) {
        holder.binding.label.text = this.items[i].label
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(SingleTextBinding4.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CategoryViewHolder(val binding: SingleTextBinding4) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { v -> onItemClick(this, this@SportCategoryAdapter, v) }
        }

        private fun onItemClick(h: SportCategoryAdapter.CategoryViewHolder, adapter: SportCategoryAdapter, v: View) {
            // adapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is unbound or an
            // update such as notifyDataSetChanged has not been laid out yet, so such taps are
            // dropped instead of indexing items with -1.
            val pos = h.adapterPosition
            if (pos > -1) {
                adapter.listener?.onCategorySelected(adapter.items[pos])
            }
        }
    }
}
