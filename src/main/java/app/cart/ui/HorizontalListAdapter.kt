/*
 * Wraps any RecyclerView adapter as one row of an outer list. That single row holds a horizontal
 * RecyclerView, and its layout, spacing and inner adapter are all set when the holder is created,
 * so binding has nothing left to do.
 */
package app.cart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds
import app.res.StringIds
import app.ui.SpacingItemDecoration
import app.ui.binding.RecyclerListBinding

class HorizontalListAdapter(private val adapter: RecyclerView.Adapter<*>) :
    RecyclerView.Adapter<HorizontalListAdapter.HorizontalListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalListViewHolder {
        val binding = RecyclerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorizontalListViewHolder(binding, adapter)
    }

    /**
     * Left empty because the inner list gets its data through the wrapped adapter, so any refresh
     * of its items goes through that adapter, not this one.
     */
    override fun onBindViewHolder(holder: HorizontalListViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        return StringIds.horizontalListItem
    }

    class HorizontalListViewHolder(
        val binding: RecyclerListBinding,
        adpter: RecyclerView.Adapter<*>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder, so the spacing decoration is added only once. Both
         * dimensions are pixel values truncated to Int: item spacing first, then edge spacing.
         */
        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(
                binding.recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            binding.recyclerView.adapter = adpter
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    binding.recyclerView.resources.getDimension(DimenIds.horizontalListItemSpacing)
                        .toInt(),
                    binding.recyclerView.resources.getDimension(DimenIds.horizontalListEdgeSpacing)
                        .toInt()
                )
            )
        }
    }
}
