/*
 * Shows a product's size options as rows in a RecyclerView, one row per PdArticleVm, and keeps the
 * single chosen index in selectedPosition. onBindViewHolder first sets each item's selection flag
 * from that index, and bind then styles the row by stock and selection, shows a low-stock count
 * and sets up the click listeners. A tap on the size label, or on an in-stock row, goes through
 * selectItem, which records the position, restyles the label, reports the item to the listener and
 * rebinds the whole list. A tap on the notify link reports the item's id and label through
 * onItemClicked. setUseIndianLabel switches the label source and also rebinds.
 */
package app.productdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import tracing.ClickTracer
import app.ui.binding.TripleTextBinding
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm

/**
 * SizeAdapter
 *
 * Shows the size options of a product and keeps track of the selected one.
 *
 * UI Rules:
 *
 * ● In stock → Enabled, selectable
 * ● Out of stock → Disabled, optionally with a notify-me link
 * ● Warehouse stock between 1 and 5 → stock count shown
 *
 * Callbacks:
 * - onSelectionChanged(vm)
 * - onItemClicked(itemId, label)
 * */
class SizeAdapter(
    private val items: ArrayList<PdArticleVm>?,
    private val notifyHidden: Boolean,
    private var useIndianLabel: Boolean,
    private val listener: SelectionListener?,
    private val notifyDisabled: Boolean,

    ) :
    RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {

    /**
     * -1 means nothing is selected, because no bound position can equal it. The value only changes
     * in selectItem.
     */
    private var selectedPosition = -1

    /**
     * onSelectionChanged is called from selectItem. onItemClicked is called only from the notify
     * link's click handler.
     */
    interface SelectionListener {
        fun onSelectionChanged(vm: PdArticleVm?)
        fun onItemClicked(itemId: String?, label: String?)
    }
    /**
     * Sets both the background and the text colour from resource ids. When it is called several
     * times on the same view, the last call wins.
     */
    private fun applyStyle(
        context: Context,
        view: AppCompatTextView,
        drawableRes: Int,
        textColorRes: Int,
    ) {
        view.background = ContextCompat.getDrawable(context, drawableRes)
        view.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    /**
     * Uses itemLabelIndian when the flag is on and falls back to itemLabel when that label is
     * empty. A null vm gives "". Example: with the flag on, itemLabelIndian "" and itemLabel "M",
     * the result is "M".
     */
    private fun labelFor(vm: PdArticleVm?): String {
        val primary = if (useIndianLabel) vm?.itemLabelIndian.orEmpty() else vm?.itemLabel.orEmpty()
        return if (primary.isNotEmpty()) primary else (vm?.itemLabel ?: "")
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val binding = TripleTextBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return SizeViewHolder(binding)
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is never asked for a position.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val item = items?.get(position)
        // Sync selection flag
        item?.let { it.isArticleSelected = (position == selectedPosition) }
        // Bind view
        holder.bind(item)
    }

    inner class SizeViewHolder(private val binding: TripleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: PdArticleVm?) {

            val context = binding.root.context

            item?.let {
                binding.textThree.isEnabled = it.isItemStockAvailable
                // Stock count is only shown when few items are left
                fun bindStockCount(view: AppCompatTextView, stockWarehouse: Int, size: PdArticleVm) {
                    // The range is inclusive: a count of 1 or 5 shows the text, while 0 or 6 hides
                    // it.
                    val showStock = stockWarehouse in 1..5
                    view.visibility = if (showStock) View.VISIBLE else View.GONE
                    if (showStock) {
                        view.text = view.context.getString(StringIds.stockLeftCount, size.stockWarehouse)
                    }
                }
                bindStockCount(binding.textOne, it.stockWarehouse, it)
                binding.textThree.text = labelFor(item)
                if (it.isItemStockAvailable) {
                    binding.textTwo.visibility = View.GONE
                    // This default style is provisional. The branch below decides the final
                    // background.
                    applyStyle(
                        context,
                        binding.textThree,
                        DrawableIds.bgSizeDefault,
                        ColorIds.sizeLabel
                    )

                    // adapterPosition is this holder's current position, compared with the index
                    // stored by selectItem.
                    if (selectedPosition == adapterPosition) {
                        // Selected
                        applyStyle(
                            context,
                            binding.textThree,
                            DrawableIds.bgSizeSelected,
                            ColorIds.sizeLabel
                        )
                    } else {
                        // Default in-stock style
                        applyStyle(
                            context,
                            binding.textThree,
                            DrawableIds.bgSizeDefault,
                            ColorIds.sizeLabel
                        )
                    }

                    binding.textThree.alpha = 1.0f
                } else {

                    applyStyle(context,
                        binding.textThree,
                        DrawableIds.bgSizeUnavailable,
                        ColorIds.sizeLabelUnavailable)
                    // isEnabled was already set from stock above, but clickability is turned off
                    // too so the label itself no longer takes taps. The root listener set below
                    // ignores taps on an out-of-stock row.
                    binding.textThree.isEnabled = false

                    binding.textThree.isClickable = false

                    // Notify link
                    binding.textTwo.visibility =
                        if (notifyHidden || notifyDisabled || it.notify != true)
                            View.GONE else View.VISIBLE
                }
            }

            binding.textThree.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    onSizeClick(holder = this, context, item, view)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // Row taps go through the stock check in onRootClick, so tapping an out-of-stock row
            // does nothing.
            binding.root.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    onRootClick(holder = this, context, item, view)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            // The notify listener is attached only when notify is true.
            item?.let { vm ->
                if (vm.notify == true) {
                    binding.textTwo.setOnClickListener { view ->
                        ClickTracer.onClickEnter(view)
                        try {
                            onNotifyClick(this@SizeAdapter, vm, view)
                        } finally {
                            ClickTracer.onClickExit()
                        }
                    }
                }
            }
        }

        private fun onSizeClick(
            holder: SizeViewHolder,
            context: Context?,
            item: PdArticleVm?,
            view: View
        ) {
            holder.selectItem(context!!, item)
        }

        private fun onRootClick(
            holder: SizeViewHolder,
            context: Context?,
            item: PdArticleVm?,
            view: View
        ) {
            // This is true only for a non-null, out-of-stock item. A null item passes through to
            // selection.
            if (item?.isItemStockAvailable == false) return
            holder.selectItem(context!!, item)
        }

        private fun onNotifyClick(
            adapter: SizeAdapter,
            item: PdArticleVm,
            view: View
        ) {
            // Reports the same label that the row shows, so it follows the current useIndianLabel
            // setting.
            adapter.listener?.onItemClicked(item.itemId, adapter.labelFor(item))
        }

        private fun selectItem(context: Context, item: PdArticleVm?) {
            // Stores the index that onBindViewHolder and bind compare against on the next rebind.
            selectedPosition = adapterPosition

            item?.let {
                it.isArticleSelected = !it.isArticleSelected
            }

            applyStyle(context, binding.textThree, DrawableIds.bgSizeSelected, ColorIds.sizeLabel)
            listener?.onSelectionChanged(item)

            // The full rebind moves the previously selected row back to its default style and
            // resyncs every item's flag from selectedPosition.
            notifyDataSetChanged()
        }
    }

    /**
     * Changes which field labelFor reads. The rebind then redraws every label with the new source.
     */
    fun setUseIndianLabel(value: Boolean) {
        useIndianLabel = value
        notifyDataSetChanged()
    }
}
