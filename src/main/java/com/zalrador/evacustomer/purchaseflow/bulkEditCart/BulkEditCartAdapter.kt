/*
 * Shows cart entries in a RecyclerView for bulk selection: product rows with a checkbox, plus
 * delivery and takeaway header rows whose own checkbox selects or clears every product of that
 * line type. Each entry's viewType picks the holder and the binding branch, and the entries'
 * isSelected flags hold the selection, changed in place on the CartProducts objects the caller
 * passed in. Alongside them the adapter keeps a running selectedCount, per-line-type counts,
 * header checked flags and header totals, which binding, the click handlers and setAllSelected all
 * read and write. Most changes end in setItems, which refreshes the whole list, and each selection
 * change reports the new count to the optional listener. Header totals are read from the header
 * entry's quantity only when that header is bound, so bulk selections made before then use a total
 * of zero.
 */
package com.zalrador.evacustomer.purchaseflow.bulkEditCart

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.toArrayList
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import java.util.Locale
import app.ui.ViewHolderBase
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds
import app.analytics.util.AppUtils
import app.ui.binding.PlaceholderBinding
import app.ui.binding.PlaylistRowBinding
import app.ui.binding.RelativeItemBinding
import timber.log.Timber
import app.imaging.GlideRequests
import app.analytics.util.applyColorSpan

class BulkEditCartAdapter(
    private val context: Context,
    private val glideRequest: GlideRequests,
    private val listener: OnSelectionChangedListener?
) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Backing list for all rows, headers included; setItems replaces its contents, never the list
     * object itself.
     */
    private val items = ArrayList<CartItem.CartProducts>()
    /**
     * Running count of ticked rows kept by the click handlers and by whatever count callers pass
     * to setItems; it is never recomputed from items.
     */
    var selectedCount = 0
        private set
    /**
     * Ticked rows per line type, shown in each header as selected out of total.
     */
    private var takeAwaySelectedCount = 0
    private var deliverySelectedCount = 0
    /**
     * Drive the header checkbox icons; onItemClick sets each one to true as soon as its section
     * count is above zero.
     */
    private var takeAwaySelected = false
    private var deliverySelected = false
    /**
     * Section sizes cached from the header entry's quantity during binding; they stay zero until
     * that header has been bound.
     */
    private var takeAwayTotal = 0
    private var deliveryTotal = 0
    /**
     * Pixel size added to the image URL: with a density of 3, both width and height are 3 * 96 =
     * 288.
     */
    private val screenDensity = AppUtils.getDensity(context).toInt()
    private val imageHeight = screenDensity * 96
    private val imageWidth = screenDensity * 96

    // View types: 2 = product row, 134 = delivery section header, 135 = takeaway section header
    override fun onBindViewHolder(itemHolder: ViewHolderBase, position: Int) {
        // Header entries are CartProducts too; for them, quantity is used as the section total
        // rather than a product count.
        val cartProducts = items[position]
        when (getItemViewType(position)) {
            2 -> {
                val holder = itemHolder as ProductViewHolder
                holder.binding.contentLayout.visibility = View.VISIBLE
                // The listener captures the position at bind time; this holds because every
                // onItemClick ends in setItems, which rebinds all rows.
                holder.binding.contentLayout.setOnClickListener { view -> onItemClick(this, position, view) }
                try {
                    val imageUrl = cartProducts.image
                    // Appends the requested size, for example ?f=288x288 at density 3; any
                    // exception while building or loading is only logged.
                    val url = imageUrl + "?f=" + imageWidth + "x" + imageHeight
                    glideRequest.load(url).into(holder.binding.trailingIcon)
                } catch (ex: Exception) {
                    Timber.Forest.d(ex)
                }
                if (cartProducts.brand.isNullOrEmpty()) {
                    holder.binding.titleText.visibility = View.GONE
                } else {
                    holder.binding.titleText.text = cartProducts.brand ?: ""
                }
                holder.binding.artistText.text = cartProducts.itemName ?: ""
                if (!cartProducts.ukSize.isNullOrBlank()) {
                    holder.binding.durationText.visibility = View.VISIBLE
                    val sizeTextStr = context.getString(ResourceIds.sizeFormat, cartProducts.ukSize)
                    // The span range covers as many trailing characters as the size text has, so
                    // the value is marked when the formatted string ends with it: a 9-character
                    // string with ukSize "10" gives the range 7 to 9.
                    val sizeSpannable = AppUtils.applyColorSpan(
                        context, null, sizeTextStr,
                        sizeTextStr.length - (cartProducts.ukSize?.length ?: 0),
                        sizeTextStr.length, ColorIds.highlightText, 1
                    )
                    holder.binding.durationText.text = sizeSpannable
                } else {
                    holder.binding.durationText.visibility = View.GONE
                }
                val qtyTextStr = context.getString(ResourceIds.quantityFormat, cartProducts.quantity)
                // Same tail range for the quantity: a quantity of 12 covers the last two
                // characters of the formatted text.
                val qtySpannable = AppUtils.applyColorSpan(
                    context, null, qtyTextStr,
                    qtyTextStr.length - cartProducts.quantity.toString().length,
                    qtyTextStr.length, ColorIds.highlightText, 1
                )
                holder.binding.albumText.text = qtySpannable
                // Line total before formatting, for example finalPrice 499 times quantity 2 gives
                // 998.
                holder.binding.subtitleText.text = AppUtils.formatRupees(
                    cartProducts.finalPrice * cartProducts.quantity
                )
                holder.binding.indexText.paintFlags =
                    holder.binding.indexText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.binding.checkBox.isChecked = cartProducts.isSelected
                val discount = cartProducts.discountPercentage
                if (discount > 0) {
                    holder.binding.badgeText.visibility = View.VISIBLE
                    holder.binding.badgeText.text = String.format(Locale.getDefault(), "%d%%", discount)
                } else {
                    holder.binding.badgeText.visibility = View.GONE
                }
                // The slashed price is also multiplied by quantity, so it matches the line total
                // above.
                if (cartProducts.slashedPrice > 0) {
                    holder.binding.indexText.visibility = View.VISIBLE
                    holder.binding.indexText.text = AppUtils.formatRupees(
                        cartProducts.slashedPrice * cartProducts.quantity
                    )
                } else {
                    holder.binding.indexText.visibility = View.GONE
                }
                // Recycled views keep their paint flags, so the strike-through is cleared
                // explicitly when showSlash is false.
                if (cartProducts.showSlash) {
                    holder.binding.indexText.paintFlags =
                        holder.binding.indexText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    holder.binding.indexText.paintFlags =
                        holder.binding.indexText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
            134 -> {
                val holder = itemHolder as SectionViewHolder
                holder.binding.titleText.visibility = View.VISIBLE
                holder.binding.titleText.text = context.getString(ResourceIds.deliverySectionTitle)
                holder.binding.actionText.visibility = View.VISIBLE
                // Shows the delivery selected count against the header's quantity, for example 2
                // of 5.
                holder.binding.actionText.text = context.getString(
                    ResourceIds.selectedCountOfTotal, deliverySelectedCount, cartProducts.quantity
                )
                // This is the only place deliveryTotal is set, so applySelectionState and
                // setLineTypeSelected depend on this header having been bound.
                deliveryTotal = cartProducts.quantity
                // The icon follows deliverySelected as it is now, so rebinding after setItems
                // keeps the header checkbox in step with the counts.
                updateDeliveryIcon(holder)
                holder.binding.actionText.setOnClickListener { view -> onDeliveryClick(this, holder, view) }
            }
            135 -> {
                val holder = itemHolder as TakeAwayViewHolder
                holder.binding.actionText.visibility = View.VISIBLE
                holder.binding.titleText.text = context.getString(ResourceIds.takeawaySectionTitle)
                holder.binding.actionText.text = context.getString(
                    ResourceIds.selectedCountOfTotal, takeAwaySelectedCount, cartProducts.quantity
                )
                // Only assignment of takeAwayTotal; bulk takeaway selection before this bind uses
                // zero.
                takeAwayTotal = cartProducts.quantity
                holder.binding.actionText.visibility = View.VISIBLE
                updateTakeAwayIcon(holder)
                holder.binding.actionText.setOnClickListener { view -> onTakeAwayClick(this, holder, view) }
            }
        }
    }

    /**
     * Builds a new list of the entries whose isSelected is true, in list order, filtering on that
     * flag alone.
     */
    val selectedItems: ArrayList<CartItem.CartProducts>
        get() {
            val items = ArrayList<CartItem.CartProducts>()
            for (item in this.items) {
                if (item.isSelected) {
                    items.add(item)
                }
            }
            return items.toArrayList()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflates a view by viewType: product rows and the two header kinds each get their own
     * holder, and any other value falls back to a placeholder that onBindViewHolder leaves
     * untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            2 -> {
                val binding = PlaylistRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductViewHolder(binding)
            }
            134 -> {
                val binding = RelativeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SectionViewHolder(binding)
            }
            135 -> {
                val binding = RelativeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TakeAwayViewHolder(binding)
            }
            else -> {
                val binding = PlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                OtherViewHolder(binding)
            }
        }
    }

    /**
     * Each entry carries its own viewType, so the caller interleaves headers and products in one
     * list.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * A null list is ignored without notifying anyone. Only product entries (viewType 2) are
     * flagged, so with three products and two headers, selecting all gives a count of 3 and
     * clearing gives 0.
     */
    fun setAllSelected(selected: Boolean, newList: ArrayList<CartItem.CartProducts>?) {
        if (newList == null) return
        var count = 0
        val filteredList = ArrayList<CartItem.CartProducts>()
        for (item in newList) {
            if (item.viewType == 2) {
                filteredList.add(item)
            }
        }
        for (item in filteredList) {
            if (selected) {
                item.isSelected = true
                count++
            } else {
                item.isSelected = false
            }
        }
        // Header counts are taken from the totals cached at the last header bind, before setItems
        // triggers the rebind that displays them.
        applySelectionState(selected)
        // newList becomes the displayed list, so the flags just set on its entries are the ones
        // shown.
        setItems(newList, count)
        listener?.onSelectionChanged(count)
    }

    /**
     * Places the checked or unchecked box at the left of the action text; both binding and header
     * clicks call this.
     */
    private fun updateTakeAwayIcon(holder: TakeAwayViewHolder) {
        if (takeAwaySelected) {
            val icon = ContextCompat.getDrawable(context, DrawableIds.icCheckboxSelected)
            holder.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            val icon = ContextCompat.getDrawable(context, DrawableIds.icCheckboxUnselected)
            holder.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }

    private fun updateDeliveryIcon(holder: SectionViewHolder) {
        if (deliverySelected) {
            val icon = ContextCompat.getDrawable(context, DrawableIds.icCheckboxSelected)
            holder.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            val icon = ContextCompat.getDrawable(context, DrawableIds.icCheckboxUnselected)
            holder.binding.actionText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }

    /**
     * Sets both sections at once: fully counted using the cached totals, or fully cleared.
     */
    private fun applySelectionState(selected: Boolean) {
        if (selected) {
            takeAwaySelectedCount = takeAwayTotal
            deliverySelectedCount = deliveryTotal
            deliverySelected = true
            takeAwaySelected = true
        } else {
            takeAwaySelectedCount = 0
            deliverySelectedCount = 0
            deliverySelected = false
            takeAwaySelected = false
        }
    }

    /**
     * Clears items and then refills it, so passing items itself would leave the list empty;
     * callers pass a copy. The count is stored as given, not derived from the entries.
     */
    fun setItems(cartProducts: ArrayList<CartItem.CartProducts>, count: Int) {
        selectedCount = count
        items.clear()
        items.addAll(cartProducts)
        notifyDataSetChanged()
    }

    /**
     * Receives the adapter's running selected count after each selection change.
     */
    interface OnSelectionChangedListener {
        fun onSelectionChanged(selectedCount: Int)
    }

    inner class SectionViewHolder(val binding: RelativeItemBinding) : ViewHolderBase(binding.root)

    inner class ProductViewHolder(val binding: PlaylistRowBinding) : ViewHolderBase(binding.root) {

        init {
            binding.contentLayout.setOnClickListener { view ->
                onProductClick(this@ProductViewHolder, this@BulkEditCartAdapter, view)
            }
        }

        /**
         * bindingAdapterPosition is -1 when the holder is no longer tied to a position, so a tap
         * on such a holder changes nothing.
         */
        private fun onProductClick(holder: ProductViewHolder, adapter: BulkEditCartAdapter, view: View) {
            val position = holder.bindingAdapterPosition
            if (position > -1) {
                val cartProducts = adapter.items[position]
                cartProducts.isSelected = !cartProducts.isSelected
                // Only a lineType of exactly TAKEAWAY or DELIVERY moves a section count; any other
                // value changes selectedCount alone. Only this row is refreshed afterwards, so
                // header text is not rebound here.
                if (cartProducts.isSelected) {
                    adapter.selectedCount++
                    if (cartProducts.lineType == "TAKEAWAY") {
                        adapter.takeAwaySelectedCount++
                    } else if (cartProducts.lineType == "DELIVERY") {
                        adapter.deliverySelectedCount++
                    }
                } else {
                    adapter.selectedCount--
                    if (cartProducts.lineType == "TAKEAWAY") {
                        adapter.takeAwaySelectedCount--
                    } else if (cartProducts.lineType == "DELIVERY") {
                        adapter.deliverySelectedCount--
                    }
                }
                adapter.listener?.onSelectionChanged(adapter.selectedCount)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Any lineType other than TAKEAWAY is counted against delivery.
     */
    private fun decrementLineCount(position: Int) {
        if (items[position].lineType == "TAKEAWAY") {
            takeAwaySelectedCount--
        } else {
            deliverySelectedCount--
        }
    }

    private fun incrementLineCount(position: Int) {
        if (items[position].lineType == "TAKEAWAY") {
            takeAwaySelectedCount++
        } else {
            deliverySelectedCount++
        }
    }

    /**
     * Toggles the row, adjusts the overall and per-section counts, then sets each header's checked
     * state from whether its count is above zero: ticking one takeaway row out of four makes the
     * takeaway header checked and showing 1 of 4.
     */
    private fun onItemClick(adapter: BulkEditCartAdapter, position: Int, view: View) {
        val cartProducts = adapter.items[position]
        cartProducts.isSelected = !adapter.items[position].isSelected
        if (!adapter.items[position].isSelected) {
            adapter.decrementLineCount(position)
            adapter.selectedCount--
        } else {
            adapter.incrementLineCount(position)
            adapter.selectedCount++
        }
        adapter.takeAwaySelected = adapter.takeAwaySelectedCount > 0
        adapter.deliverySelected = adapter.deliverySelectedCount > 0
        // A copy is needed because setItems clears items before adding; the full refresh rebinds
        // the headers so their counts and icons update.
        adapter.setItems(ArrayList(adapter.items), adapter.selectedCount)
        adapter.listener?.onSelectionChanged(adapter.selectedCount)
    }

    /**
     * Updates this header's icon at once, then setLineTypeSelected applies the same state to every
     * delivery row and refreshes the list.
     */
    private fun onDeliveryClick(adapter: BulkEditCartAdapter, holder: SectionViewHolder, view: View) {
        adapter.deliverySelected = !adapter.deliverySelected
        adapter.updateDeliveryIcon(holder)
        adapter.setLineTypeSelected(adapter.deliverySelected, "DELIVERY")
    }

    private fun onTakeAwayClick(adapter: BulkEditCartAdapter, holder: TakeAwayViewHolder, view: View) {
        adapter.takeAwaySelected = !adapter.takeAwaySelected
        adapter.updateTakeAwayIcon(holder)
        adapter.setLineTypeSelected(adapter.takeAwaySelected, "TAKEAWAY")
    }

    inner class TakeAwayViewHolder(val binding: RelativeItemBinding) : ViewHolderBase(binding.root)

    /**
     * Selects or clears every product row of one line type. The local count is how many such rows
     * were ticked, for example 3 delivery rows selected gives 3 and clearing gives 0, and setItems
     * stores it as selectedCount.
     */
    private fun setLineTypeSelected(isSelected: Boolean, lineType: String) {
        var selectedCount = 0
        val items = ArrayList<CartItem.CartProducts>()
        for (item in this.items) {
            if (item.viewType == 2 && item.lineType == lineType) {
                items.add(item)
            }
        }
        for (item in items) {
            if (isSelected) {
                item.isSelected = true
                selectedCount++
            } else {
                item.isSelected = false
            }
        }
        /**
         * The section count is set to the cached header total, not to the number of rows just
         * counted.
         */
        if (isSelected) {
            if (lineType == "TAKEAWAY") {
                takeAwaySelectedCount = takeAwayTotal
                takeAwaySelected = true
            } else {
                deliverySelectedCount = deliveryTotal
                deliverySelected = true
            }
        } else {
            if (lineType == "TAKEAWAY") {
                takeAwaySelectedCount = 0
                takeAwaySelected = false
            } else {
                deliverySelectedCount = 0
                deliverySelected = false
            }
        }
        setItems(ArrayList(this.items), selectedCount)
        listener?.onSelectionChanged(selectedCount)
    }

    /**
     * Holder for unrecognised view types; nothing is bound to it.
     */
    inner class OtherViewHolder(private val binding: PlaceholderBinding) : ViewHolderBase(binding.root)
}
