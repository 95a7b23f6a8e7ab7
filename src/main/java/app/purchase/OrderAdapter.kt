/*
 * Lists the parts of a purchase as collapsible cards, each with a delivery label, a status or date
 * line, an item count and a nested list of its order lines. Elements of the loosely typed orders
 * list are cast to PhOrderPartViewModelNew at bind time. Expansion state is stored on the order
 * part itself. A tap flips isExpanded and asks the adapter to rebind that position, and the rebind
 * then shows or hides the nested list and rotates the arrow image. Takeaway parts are forced
 * expanded whenever they are bound.
 */
package app.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import listeners.setOnSafeClickListener
import ui.orderline.OrderLineAdapter
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import res.R
import app.ui.binding.GuidedListBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import java.util.ArrayList

class OrderAdapter(
    private val context: Context,
    private val orders: ArrayList<out Any>,
    private val glideRequests: GlideRequests
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A new OrderLineAdapter is built on every bind. The layout manager is created only the first
     * time a holder's nested list has none.
     */
    private fun setupOrderLines(
        holder: OrderViewHolder,
        orderLines: ArrayList<PhOrderLineViewModelNew>?,
        context: Context,
        glideRequests: GlideRequests
    ) {
        // A null or empty line list clears the nested adapter, so a recycled holder
        // does not keep showing the lines of whatever order it last bound.
        if (orderLines != null && !orderLines.isEmpty()) {
            if (holder.binding.recyclerView.layoutManager == null) {
                holder.binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            val adapter = OrderLineAdapter(context, glideRequests, orderLines)
            holder.binding.recyclerView.adapter = adapter
        } else {
            holder.binding.recyclerView.adapter = null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOrder(holder as OrderAdapter.OrderViewHolder, position)
    }

    fun bindOrder(
        holder: OrderViewHolder,
        position: Int
    ) {
        // Every element must be a PhOrderPartViewModelNew; any other type throws
        // ClassCastException here.
        val orderPart: PhOrderPartViewModelNew = orders[position] as PhOrderPartViewModelNew
        // Putting the literal on the left lets a null orderType fall to the else branch, where it
        // becomes an empty string for the delivery label.
        if ("TAKEAWAY" == orderPart.orderType) {
            holder.binding.secondaryText.setText("Scan & Go Products")
            holder.binding.tertiaryText.visibility = View.GONE
        } else {
            holder.binding.secondaryText.setText(AppUtils.getDeliveryLabel(context, orderPart.orderType ?: ""))
            // Cancelled parts hide the date line. Any other part, or a part with no status, starts
            // visible and may be hidden again below.
            holder.binding.tertiaryText.visibility = if (orderPart.currentStatus?.isCancelled == true) View.GONE else View.VISIBLE
        }

        // result is null only when currentStatus is null. The run block yields Unit on every path,
        // including the early return@run exits.
        val result = orderPart.currentStatus?.let { status ->
            run {

                holder.binding.quaternaryText.visibility = if (status.eligibleForCancel) View.VISIBLE else View.GONE

                // A cancelled part shows its status title (empty if null) in the fourth line and
                // skips both date checks.
                if(status.isCancelled) {
                    holder.binding.quaternaryText.visibility = View.VISIBLE
                    holder.binding.quaternaryText.text = status.statusTitle ?: ""
                    return@run
                }

                // The delivered date is tried first, then the estimated date (edd) for undelivered
                // parts. For example, with isDelivered true and a blank deliveryDate, this step
                // fails and the next one yields null, so both lines end up hidden.
                var date = if (status.isDelivered) orderPart.deliveryDate else null
                if(!date.isNullOrBlank()) {
                    // The format resource is chosen from the order type and the delivered flag. It
                    // is then filled with the preformatted date, not the raw value checked above.
                    holder.binding.tertiaryText.setText(
                        holder.binding.tertiaryText.context?.let {
                            it.getString(
                                AppUtils.getDeliveryStatusRes(orderPart.orderType, status.isDelivered),
                                orderPart.deliveryDateDdMmmYyyy
                            )
                        }
                    )
                    holder.binding.quaternaryText.visibility = View.GONE
                    return@run
                }

                date = if (!status.isDelivered) orderPart.edd else null
                if(!date.isNullOrBlank()) {
                    holder.binding.tertiaryText.setText(
                        holder.binding.tertiaryText.context?.let {
                            it.getString(
                                AppUtils.getDeliveryStatusRes(orderPart.orderType, status.isDelivered),
                                orderPart.eddDdMmmYyyy
                            )
                        }
                    )
                    holder.binding.quaternaryText.visibility = View.GONE
                    return@run
                }

                // Neither date is usable, so both status lines are hidden.
                holder.binding.tertiaryText.visibility = View.GONE
                holder.binding.quaternaryText.visibility = View.GONE
            }
        }

        // A part without a currentStatus shows neither status line.
        if(result == null) {
            holder.binding.tertiaryText.visibility = View.GONE
            holder.binding.quaternaryText.visibility = View.GONE
        }

        // The click handler captures isExpanded here, before a takeaway part is forced expanded
        // below.
        holder.bindOrderPart(orderPart)

        // Takeaway orders are always shown expanded, without toggle or item count
        if ("TAKEAWAY" == orderPart.orderType) {
            holder.binding.image.visibility = View.GONE
            // Writing the flag back to the model keeps the part expanded for any later bind or
            // click.
            orderPart.isExpanded = true
            holder.binding.primaryText.visibility = View.GONE
        }

        holder.binding.recyclerView.visibility = if(orderPart.isExpanded) View.VISIBLE else View.GONE
        // 180 degrees marks the expanded state; 360 is a full turn, so a collapsed arrow looks
        // unrotated.
        holder.binding.image.rotation = if(orderPart.isExpanded) 180f else 360f
        // totalQty is converted to text before it fills the total_items_count format string.
        holder.binding.primaryText.text = context.getString(R.string.total_items_count, orderPart.totalQty.toString())
        setupOrderLines(holder, orderPart.orderLineList, context, glideRequests)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GuidedListBinding.inflate(inflater, parent, false)
        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    inner class OrderViewHolder(val binding: GuidedListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindOrderPart(orderPart: PhOrderPartViewModelNew) {

            val isExpanded = orderPart.isExpanded

            binding.layout.setOnSafeClickListener {
                val position = adapterPosition
                // adapterPosition is -1 (NO_POSITION) when the holder is not bound to an item, and
                // taps are ignored then.
                if(position > -1) {
                    // The flip is based on the value captured at bind time. notifyItemChanged
                    // triggers a rebind, which captures the new value for the next tap.
                    orderPart.isExpanded = !isExpanded
                    notifyItemChanged(position)
                }
            }
        }
    }
}
