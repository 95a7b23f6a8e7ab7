/*
 * Shows a product's sizes as selectable rows and passes the chosen size to the listener's
 * onAddToCart, together with the product's model, name and price. A tap records the row position
 * in selectedIndex and refreshes all rows. onBindViewHolder then rewrites each item's
 * isArticleSelected from that index before bind styles the row. When the list holds one in-stock
 * size, bind picks it by itself after a delay, using a coroutine job stored on the holder that
 * each rebind and recycle cancels. Out-of-stock rows are greyed and may show a notify prompt
 * outside return and exchange modes.
 */
package app.productdetail2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.TabbedListBinding
import app.ui.binding.TripleTextBinding
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdBasicDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExchangeSizeAdapter(
    private val items: ArrayList<PdArticleVm>?,
    private val basicDetails: PdBasicDetailsVm?,
    private val isReturnMode: Boolean,
    private var useIndianLabel: Boolean,
    private val listener: ProductDetailAdapter.ProductClickListener?,
    private val isExchangeMode: Boolean,
    private val exchangeItemSizeViewBinding: TabbedListBinding,
    private val selectedPdVm: PdVm
) : RecyclerView.Adapter<ExchangeSizeAdapter.SizeViewHolder>() {

    /**
     * Adapter position of the tapped size, or -1 when none has been tapped. It is shared by all
     * holders.
     */
    private var selectedIndex: Int = -1

    inner class SizeViewHolder(private val binding: TripleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The pending delayed pick for a single in-stock size. It is cancelled at the start of
         * every bind and in onViewRecycled, so an old pick cannot fire for a reused view.
         */
        var autoSelectJob: Job? = null

        fun bind(item: PdArticleVm?) {
            autoSelectJob?.cancel()
            autoSelectJob = null
            val context = binding.root.context
            item?.let {
                binding.textThree.isEnabled = it.isItemStockAvailable
                binding.textThree.isEnabled = it.isItemStockAvailable

                binding.textThree.text = resolveLabel(it)

                binding.textOne.apply {
                    // Low-stock hint: a stockWarehouse of 3 shows the count, while 0 or 6 hides
                    // the line.
                    if (it.stockWarehouse in 1..5) {
                        visibility = View.VISIBLE
                        text = context.getString(ResourceIds2.stockLeftCount, it.stockWarehouse)
                    } else {
                        visibility = View.GONE
                    }
                }

                // A single in-stock size is reported as picked after a short delay
                if (it.isItemStockAvailable && items?.size == 1) {
                    applyStyle(context, binding.textThree, DrawableIds.bgSizeSelected, ColorIds.sizeText)
                    // Fires two seconds after the latest bind of a single in-stock item; a rebind
                    // replaces a pick that is still pending.
                    autoSelectJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        // The scope is not tied to the view, so a row that left the screen during
                        // the delay is skipped instead of reporting a pick.
                        if (!binding.root.isAttachedToWindow) return@launch
                        listener?.onAddToCart(
                            resolveLabel(it),
                            basicDetails?.modelId,
                            basicDetails?.productName,
                            resolveLabel(it),
                            it.itemId ?: "0",
                            it.weight,
                            basicDetails?.price,
                            it.tax?.hsnCode,
                            it,
                            selectedPdVm
                        )
                    }
                    // Returning here also skips the label check and the click listeners below.
                    // This bind therefore gives the row no tap handling, and the delayed call is
                    // the only pick.
                    return
                } else if (it.isItemStockAvailable) {
                    binding.textTwo.visibility = View.GONE
                    applyStyle(context, binding.textThree, DrawableIds.bgSize, ColorIds.sizeText)
                    // The tapped row gets the selected style, but a row whose label equals the
                    // disabledSizeLabel string is shown as disabled even when tapped.
                    if (selectedIndex == adapterPosition) {
                        applyStyle(context, binding.textThree, DrawableIds.bgSizeSelected, ColorIds.sizeText)
                        if (resolveLabel(item) == context.getString(ResourceIds2.disabledSizeLabel)) {
                            applyStyle(context, binding.textThree, DrawableIds.bgSizeDisabled, ColorIds.sizeTextDisabled)
                        }
                    } else {
                        if (resolveLabel(item) == context.getString(ResourceIds2.disabledSizeLabel)) {
                            applyStyle(context, binding.textThree, DrawableIds.bgSizeDisabled, ColorIds.sizeTextDisabled)
                        } else if (items?.size == 1) {
                            applyStyle(context, binding.textThree, DrawableIds.bgSizeSelected, ColorIds.sizeText)
                        } else {
                            applyStyle(context, binding.textThree, DrawableIds.bgSize, ColorIds.sizeText)
                        }
                    }
                    binding.textThree.alpha = 1.0f
                } else {
                    applyStyle(context, binding.textThree, DrawableIds.bgSizeDisabled, ColorIds.sizeTextDisabled)
                    binding.textThree.isEnabled = false
                    binding.textThree.isClickable = false
                    binding.textTwo.apply {
                        visibility = if (!isReturnMode && !isExchangeMode && it.notify == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }

                // Runs after the stock branches and replaces their isEnabled with a label check
                // alone. An out-of-stock row whose label differs from disabledSizeLabel is
                // therefore enabled again, but selectSize still ignores it because it returns
                // early for such items.
                binding.textThree.isEnabled = resolveLabel(item) != context.getString(ResourceIds2.disabledSizeLabel)
            }

            binding.textThree.setOnClickListener {
                selectSize(context, item)
            }

            binding.root.setOnClickListener {
                selectSize(context, item)
            }

            if (item?.notify == true) {
                binding.textTwo.setOnClickListener {
                    listener?.onSelectionChanged(item.itemId, resolveLabel(item))
                }
            }
        }

        private fun selectSize(context: Context, item: PdArticleVm?) {
            // Only an explicit false stops here. A null item passes through and is reported with
            // itemId "0" and weight 0.0.
            if (item?.isItemStockAvailable == false) return
            selectedIndex = adapterPosition
            item?.apply {
                // This toggle lasts only until the refresh below. onBindViewHolder resets
                // isArticleSelected to position == selectedIndex, so the tapped item ends up
                // selected and all others unselected.
                isArticleSelected = !isArticleSelected
            }

            applyStyle(context, binding.textThree, DrawableIds.bgSizeSelected, ColorIds.sizeText)
            listener?.onAddToCart(
                resolveLabel(item),
                basicDetails?.modelId,
                basicDetails?.productName,
                resolveLabel(item),
                item?.itemId ?: "0",
                item?.weight ?: 0.0,
                basicDetails?.price,
                item?.tax?.hsnCode,
                item,
                selectedPdVm
            )
            // Refreshing every row moves the selected style off the previously tapped size.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val binding: TripleTextBinding =
            TripleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val item = items?.get(position)
        // Deriving the flag from selectedIndex on each bind keeps at most one item marked as
        // selected.
        item?.isArticleSelected = position == selectedIndex
        holder.bind(item)
    }

    override fun onViewRecycled(holder: SizeViewHolder) {
        holder.autoSelectJob?.cancel()
        holder.autoSelectJob = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Labels are resolved during bind, so all rows are refreshed to show the new label set.
     */
    fun setIndianLabel(value: Boolean) {
        useIndianLabel = value
        notifyDataSetChanged()
    }

    private fun applyStyle(context: Context, view: AppCompatTextView, drawableRes: Int, colorRes: Int) {
        view.background = ContextCompat.getDrawable(context, drawableRes)
        view.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    // Falls back to the plain label when the Indian label is missing
    private fun resolveLabel(item: PdArticleVm?): String {
        // Example: with useIndianLabel true, an itemLabelIndian of null or empty and an itemLabel
        // of "M" give "M". With neither label set, the result is empty.
        val label = if (useIndianLabel) item?.itemLabelIndian ?: "" else item?.itemLabel ?: ""
        return if (label.isEmpty()) item?.itemLabel ?: "" else label
    }
}
