/*
 * Shows quick filter chips in a RecyclerView and lets the user mark each as favourite.
 * setQuickFilters stores the incoming list, copies it into displayedFilters with favourites first
 * and then by order, and refreshes; every row is bound from displayedFilters by position. Tapping
 * a row flips its favourite flag, reports it to the listener, moves it to the top or re-sorts, and
 * refreshes the whole list.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.toArrayList
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import app.ui.ViewHolderBase
import app.ui.binding.ImageTextBinding4
import com.zalrador.evacustomer.common.data.dto.QuickFilter

class QuickFilterAdapter(private val context: Context, private var listener: QuickFilterAdapter.QuickFilterListener?) : RecyclerView.Adapter<QuickFilterAdapter.QuickFilterViewHolder>() {
    /**
     * Assigned only by setQuickFilters; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickFilterList: List<QuickFilter>
    /**
     * Working copy in display order; click handlers reorder it and the row count comes from it.
     */
    private var displayedFilters = ArrayList<QuickFilter>()

    /**
     * Disabled filters are counted too; they keep a row that is hidden with GONE.
     */
    override fun getItemCount() = displayedFilters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickFilterViewHolder {
        val binding = ImageTextBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuickFilterViewHolder, position: Int) {
        bindQuickFilter(holder, position)
    }

    /**
     * Seven defaults with order 0 to 6 built from string resources; four share the "stickertype"
     * key and the sticker type value.
     */
    fun createDefaultFilters() = arrayListOf(
            QuickFilter("Price: Low-High", context.getString(StringIds.priceLowHighLabel), order = 0, isEnabled = true),
            QuickFilter(context.getString(StringIds.secondFilterName), context.getString(StringIds.secondFilterLabel), false, context.getString(StringIds.secondFilterKey), context.getString(StringIds.secondFilterValue), 1),
            QuickFilter(context.getString(StringIds.thirdFilterName), context.getString(StringIds.thirdFilterLabel), false, "stickertype", context.getString(StringIds.stickerTypeValue), 2),
            QuickFilter(context.getString(StringIds.discountFilterName), context.getString(StringIds.discountFilterLabel), false, "discountRoundOff", context.getString(StringIds.discountFilterValue), 3),
            QuickFilter(context.getString(StringIds.fifthFilterName), context.getString(StringIds.fifthFilterLabel), false, "stickertype", context.getString(StringIds.stickerTypeValue), 4),
            QuickFilter(context.getString(StringIds.sixthFilterName), context.getString(StringIds.sixthFilterLabel), false, "stickertype", context.getString(StringIds.stickerTypeValue), 5),
            QuickFilter(context.getString(StringIds.seventhFilterName), context.getString(StringIds.seventhFilterLabel), false, "stickertype", context.getString(StringIds.stickerTypeValue), 6)
    )

    fun setQuickFilters(quickFilterList: List<QuickFilter>) {
        displayedFilters.clear()
        this.quickFilterList = quickFilterList
        displayedFilters = quickFilterList.toArrayList()
        // Favourites come first, then ascending order; e.g. orders 2,0,1 with 1 favourite become
        // 1,0,2.
        displayedFilters.sortWith(FavouriteLastComparator().thenBy { it.order })
        notifyDataSetChanged()
    }

    fun bindQuickFilter(holder: QuickFilterViewHolder, position: Int) {
        val filter = displayedFilters[position]
        if (displayedFilters[position].isEnabled) {
            holder.binding.main.visibility = View.VISIBLE
            bindFilter(holder, filter, position)
        } else
            holder.binding.main.visibility = View.GONE

    }

    /**
     * Labels of 20 or more characters are cut to 18 plus "..", so a 25-character label shows as
     * 20.
     */
    private fun bindFilter(holder: QuickFilterViewHolder, filter: QuickFilter, position: Int) {
        (if (filter.label.length >= 20) filter.label.substring(0, 18) + ".." else filter.label).also { holder.binding.sttI1.text = it }

        if (filter.isFavourite) {
            holder.binding.main.setBackgroundResource(DrawableIds.bgQuickFilterSelected)
            holder.binding.sttI1.setTextColor(ContextCompat.getColor(context, ColorIds.quickFilterSelectedText))
        } else {
            holder.binding.main.setBackgroundResource(DrawableIds.bgQuickFilterDefault)
            holder.binding.sttI1.setTextColor(ContextCompat.getColor(context, ColorIds.quickFilterDefaultText))
        }
        // The lead icon and the selected background both mark favourites.
        holder.binding.ivLead.visibility = if (filter.isFavourite) View.VISIBLE else View.GONE
        with(holder.itemView) {
            // The click uses the bind-time position. A full refresh below rebinds every row, so
            // each listener gets its current index again.
            setOnClickListener {
                // The listener gets the same object after its flag is flipped but before it moves.
                displayedFilters[position].isFavourite = !displayedFilters[position].isFavourite
                listener?.onFavouriteToggled(displayedFilters[position])
                // A new favourite jumps to index 0, shifting earlier rows down by one; an
                // unfavoured filter sends the whole list back to favourites first, then by order.
                if (displayedFilters[position].isFavourite)
                    displayedFilters.add(0, displayedFilters.removeAt(position))
                else
                    displayedFilters.sortWith(FavouriteFirstComparator().thenBy { it.order })
                notifyDataSetChanged()
            }
        }
    }

    inner class QuickFilterViewHolder(quickFilterBinding: ImageTextBinding4) : ViewHolderBase(quickFilterBinding.root) {
        val binding = quickFilterBinding
    }

    /**
     * Called on each tap with the filter's new favourite state already set.
     */
    interface QuickFilterListener {
        fun onFavouriteToggled(quickFilter: QuickFilter)
    }

}
