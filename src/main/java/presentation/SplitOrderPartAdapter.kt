/*
 * Binds a list of order parts into RecyclerView rows, using one FlowTextBinding per part. The
 * adapter copies the given list. onBindViewHolder then fills each row with the part's name, an
 * optional size and an optional quantity (each with a highlighted trailing value), a square
 * thumbnail sized from screen density, and a rupee unit price. setOrderParts replaces the whole
 * copy and redraws every row.
 */
package presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.FlowTextBinding
import com.zalrador.evacustomer.common.data.dto.splitOrder.OrderPart
import timber.log.Timber
import app.analytics.util.applyColorSpan

class SplitOrderPartAdapter(
    private val context: Context,
    private val requestManager: GlideRequests?,
    orderList: ArrayList<OrderPart>
) : RecyclerView.Adapter<SplitOrderPartAdapter.OrderPartViewHolder>() {

    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    /**
     * Density is scaled before it is converted to Int, so at density 2.625 this is 194 px, and at
     * 3.0 it is 222 px.
     */
    private val imageHeight: Int = (74 * AppUtils.getDensity(context)).toInt()
    /**
     * Uses the same formula as the height, so the size query asks for a square image, such as
     * 194x194 at density 2.625.
     */
    private val imageWidth: Int = (74 * AppUtils.getDensity(context)).toInt()
    /**
     * Holds a private copy, so later edits to the caller's list are not seen until setOrderParts
     * is called.
     */
    private val orderParts = ArrayList<OrderPart>()

    init {
        orderParts.addAll(orderList)
    }

    override fun onBindViewHolder(holder: OrderPartViewHolder, position: Int) {
        val orderPart = orderParts[position]

        holder.binding.firstText.text = orderPart.itemName ?: ""

        val itemSize = orderPart.itemSize

        // Every optional field sets its visibility in both branches because holders are recycled,
        // and a row hidden for one part must be shown again for the next. The ?. calls do nothing
        // when the binding has no fourthText view.
        if(itemSize.isNullOrBlank()) {
            holder.binding.fourthText?.visibility = View.GONE
        }
        else {
            val finalSize = context.getString(ResourceIds2.itemSizeFormat, itemSize)

            // Colors only the trailing itemSize characters, which relies on the formatted text
            // ending with the size. If it were "Size: XL", with length 8, the span would run from
            // 6 to 8.
            val sizeSpecialText = AppUtils.applyColorSpan(
                context = context,
                builder = null,
                text = finalSize,
                startIndex = finalSize.length - itemSize.length,
                endIndex = finalSize.length,
                colorRes = ColorIds.highlight,
                1
            )

            holder.binding.fourthText?.text = sizeSpecialText
            holder.binding.fourthText?.visibility = View.VISIBLE
        }

        val imageView = holder.binding.image

        if(imageView != null) {
            try {
                requestManager
                    ?.load(orderPart.itemImage + "?f=" + imageWidth + "x" + imageHeight)
                    ?.placeholder(DrawableIds.imagePlaceholder)
                    ?.into(imageView)
            } catch (exception: Exception) {
                // Load errors are logged and swallowed, so the quantity and price below are still
                // bound.
                Timber.d(exception)
            }
        }

        val qty = orderPart.qty

        if(qty == null) {
            holder.binding.secondText.visibility = View.GONE
        }
        else {
            // The span length comes from this Int's own digits, so for "Qty: 12" only the last two
            // characters (5 to 7) are highlighted.
            val quantity = qty.toInt()
            val totalText = context.getString(ResourceIds2.quantityFormat, quantity)

            val quantitySpecialText = AppUtils.applyColorSpan(
                context = context,
                builder = null,
                text = totalText,
                startIndex = totalText.length - quantity.toString().length,
                endIndex = totalText.length,
                colorRes = ColorIds.highlight,
                1
            )

            holder.binding.secondText.text = quantitySpecialText
            holder.binding.secondText.visibility = View.VISIBLE
        }

        val unitPrice = orderPart.unitPrice

        if(unitPrice == null) {
            holder.binding.thirdText.visibility = View.GONE
        }
        else {
            holder.binding.thirdText.text = AppUtils.formatRupees(unitPrice.toDouble())
            holder.binding.thirdText.visibility = View.VISIBLE
        }
    }

    fun setOrderParts(orderList: ArrayList<OrderPart>) {
        orderParts.clear()
        orderParts.addAll(orderList)
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return orderParts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPartViewHolder {
        // The row is not attached here because RecyclerView adds it to the parent itself.
        val binding: FlowTextBinding = FlowTextBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return OrderPartViewHolder(binding)
    }

    inner class OrderPartViewHolder(val binding: FlowTextBinding) : RecyclerView.ViewHolder(binding.root)
}
