/*
 * Shows a cart in bulk-edit mode as one row that holds two nested lists: takeaway lines on top and
 * delivery lines below, each driven by its own BulkEditCartAdapter2. Binding filters the shared
 * item list by lineType into fresh lists, clears their selection flags, and hands them to the
 * child adapters, with this adapter as their action listener. Callbacks from the child adapters
 * then toggle the placeholder labels and count texts in the single held row. onCreateViewHolder
 * must run before resetLists or any callback, and onBindViewHolder before getSelectedItems,
 * because the holder and both child adapters are set there.
 */
package app.bulkedit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.purchaseflow.bulkeditv2cart.BulkEditV2CartFragment

import app.ui.binding.RecyclerPairBinding
import app.imaging.ImageLoader
import app.res.ResourceIds2
import app.ui.ViewHolderBase

class BulkEditCartAdapter(
        private val context: Context,
        rvMainList: RecyclerView,
        private var listener: BulkEditCartAdapter2.SelectionListener?,
        modifiedListTop: ArrayList<CartItem.CartProducts>,
) : RecyclerView.Adapter<BulkEditCartAdapter.BulkEditViewHolder>(), BulkEditCartAdapter2.ItemActionListener {

    private var items: ArrayList<CartItem.CartProducts> = modifiedListTop
    private var recyclerView = rvMainList
    private lateinit var holder: BulkEditViewHolder
    private lateinit var topListAdapter: BulkEditCartAdapter2
    private lateinit var bottomListAdapter: BulkEditCartAdapter2

    /**
     * The match on lineType is exact. With lineTypes DELIVERY, TAKEAWAY, DELIVERY this returns two
     * items, and a line of any other type lands in neither section. The returned list is new, but
     * its elements are the same objects as in items, so clearing isSelected here also clears it in
     * items; every call wipes any selection on delivery lines.
     */
    private fun extractDeliveryItems(): ArrayList<CartItem.CartProducts> {
        val deliveryItems = ArrayList<CartItem.CartProducts>().apply {
            items.forEach {
                if (it.lineType == "DELIVERY") {
                    add(it)
                }
            }
        }.also { list -> list.forEach { it.isSelected = false } }

        return ArrayList(deliveryItems)
    }

    /**
     * Uses the same exact-match filter for TAKEAWAY lines, with the same side effect of clearing
     * isSelected on the shared objects each time it runs.
     */
    private fun extractTakeawayItems(): ArrayList<CartItem.CartProducts> {
        val takeawayItems = ArrayList<CartItem.CartProducts>().apply {
            items.forEach {
                if (it.lineType == "TAKEAWAY") {
                    add(it)
                }
            }
        }.also { list -> list.forEach { it.isSelected = false } }

        return ArrayList(takeawayItems)
    }

    private fun bindDeliverySection(binding: RecyclerPairBinding) {
        binding.subtitleText.text = context.getString(
                ResourceIds2.deliveryItemsCount,
                extractDeliveryItems().size
        )
        // The inner list sits inside the outer RecyclerView, so nested scrolling is turned off and
        // the outer list does the scrolling.
        binding.secondList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        )
        binding.secondList.setHasFixedSize(true)
        binding.secondList.isNestedScrollingEnabled = false

        bottomListAdapter = BulkEditCartAdapter2(
                context,
                this,
                ImageLoader.with(context),
                listener,
                extractDeliveryItems(),
                recyclerView
        )
        binding.secondList.adapter = bottomListAdapter
        // The placeholder shows only when no delivery lines exist; the filter runs again here, so
        // it counts the items as they are now.
        binding.timeText.visibility = if (extractDeliveryItems().isNotEmpty()) View.GONE else View.VISIBLE
        // Listeners sit on both the placeholder and the list, so a drop on the placeholder also
        // reaches the delivery adapter, for example when the section is empty.
        binding.timeText.setOnDragListener(bottomListAdapter.createDragListener())
        binding.secondList.setOnDragListener(bottomListAdapter.createDragListener())
    }

    private fun bindTakeawaySection(binding: RecyclerPairBinding) {
        binding.actionText.text = context.getString(
                ResourceIds2.takeawayItemsCount,
                extractTakeawayItems().size
        )
        binding.firstList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        )
        binding.firstList.setHasFixedSize(true)
        binding.firstList.isNestedScrollingEnabled = false

        topListAdapter = BulkEditCartAdapter2(
                context,
                this,
                ImageLoader.with(context),
                listener,
                extractTakeawayItems(),
                recyclerView
        )
        binding.firstList.adapter = topListAdapter
        binding.titleText.visibility = if (extractTakeawayItems().isNotEmpty()) View.GONE else View.VISIBLE
        binding.titleText.setOnDragListener(topListAdapter.createDragListener())
        binding.firstList.setOnDragListener(topListAdapter.createDragListener())
    }

    /**
     * Position is ignored because getItemCount is always 1. Takeaway is bound before delivery, and
     * each bind builds a new child adapter from freshly filtered, deselected items.
     */
    override fun onBindViewHolder(holder: BulkEditViewHolder, position: Int) {
        bindTakeawaySection(holder.binding)
        bindDeliverySection(holder.binding)
    }

    /**
     * Takeaway selections come first, then delivery ones. This throws if called before the row is
     * bound, since both child adapters are lateinit.
     */
    fun getSelectedItems(): ArrayList<CartItem.CartProducts> {
        val selectedItems = ArrayList<CartItem.CartProducts>()
        selectedItems.addAll(topListAdapter.getSelectedProducts())
        selectedItems.addAll(bottomListAdapter.getSelectedProducts())
        return selectedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulkEditViewHolder {
        return BulkEditViewHolder(
                RecyclerPairBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        ).also { holder = it }
    }

    /**
     * Hides both placeholders and shows both lists, then rebinds. Rebinding recomputes the
     * placeholders from fresh filters and clears every selection flag, and the selection list held
     * by BulkEditV2CartFragment is emptied afterwards to match.
     */
    fun resetLists() {
        holder.binding.titleText.visibility = View.GONE
        holder.binding.timeText.visibility = View.GONE
        holder.binding.firstList.visibility = View.VISIBLE
        holder.binding.secondList.visibility = View.VISIBLE
        bindTakeawaySection(holder.binding)
        bindDeliverySection(holder.binding)
        BulkEditV2CartFragment.getSelectedCartItems().clear()
    }

    /**
     * Hides the delivery list behind its placeholder label while isSelected is true, and shows the
     * list again when it is false.
     */
    override fun onSelectAllChanged(isSelected: Boolean) {
        holder.binding.timeText.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.binding.secondList.visibility = if (!isSelected) View.VISIBLE else View.GONE
    }

    /**
     * Does the same swap for the takeaway section: checked shows titleText and hides firstList.
     */
    override fun onItemCheckedChanged(isChecked: Boolean) {
        holder.binding.titleText.visibility = if (isChecked) View.VISIBLE else View.GONE
        holder.binding.firstList.visibility = if (!isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Writes the passed value into the takeaway count string; nothing here recounts the items.
     */
    override fun onQuantityChanged(quantity: Int) {
        holder.binding.actionText.text = context.getString(
                ResourceIds2.takeawayItemsCount,
                quantity
        )
    }

    /**
     * The received position value is formatted into the delivery count string as the count.
     */
    override fun onItemRemoved(position: Int) {
        holder.binding.subtitleText.text = context.getString(
                ResourceIds2.deliveryItemsCount,
                position
        )
    }

    /**
     * A single row holds both sections.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class BulkEditViewHolder(val binding: RecyclerPairBinding) : ViewHolderBase(binding.root)
}
