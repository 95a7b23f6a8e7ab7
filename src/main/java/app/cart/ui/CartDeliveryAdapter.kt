/*
 * Shows a single cart row describing how the order will be fulfilled: in store-pickup mode the row
 * shows the pickup-location label and the store name, and otherwise it shows the postal code with
 * a delivery-status icon. The row is drawn only from the adapter's `isStorePickup` flag and
 * `CartViewModel`, so `update` must replace both and then rebind. A tap on the title sends the
 * caption and subtitle views to the caller's listener.
 */
package app.cart.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.TextTripleBinding
import app.analytics.util.hide
import app.analytics.util.show
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel

internal class CartDeliveryAdapter(
    private val context: Context,
    private val onItemClickListener: OnDeliveryInfoClickListener,
    private var cartViewModel: CartViewModel,
    private var isStorePickup: Boolean,
    private var deliveryType: String
) : RecyclerView.Adapter<CartDeliveryAdapter.DeliveryViewHolder>() {

    /**
     * Receives the row's caption view as the first argument and its subtitle view as the second,
     * so the caller can read or change what the row shows.
     */
    fun interface OnDeliveryInfoClickListener {
        fun onDeliveryInfoClick(
            attributeTitle: AppCompatTextView,
            attributeValue: AppCompatTextView
        )
    }

    inner class DeliveryViewHolder(private val binding: TextTripleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        internal fun getBinding() = binding

    }

    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        // The pickup branch removes any delivery icon and hides the title, because a recycled row
        // may still carry the delivery-mode icon from an earlier bind.
        if (isStorePickup) {
            holder.getBinding().subtitle.text = context.getString(ResourceIds2.TT_PICKUP_LOCATION)
            val storeName =
                cartViewModel.storeName
            // A null store name is shown as empty text rather than the literal "null".
            holder.getBinding().caption.text = storeName ?: ""
            holder.getBinding().caption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.getBinding().title.hide()
        } else {
            holder.getBinding().title.show()
            holder.getBinding().subtitle.text = context.getString(ResourceIds2.TT_LOC_LBL)
            holder.getBinding().caption.text = cartViewModel.postalCode
            // The unavailable icon needs all three conditions: no home delivery time, no pickup
            // location address, and every item out of stock for delivery. For example, if a
            // delivery time exists but all items are out of stock, the default icon is used.
            if (cartViewModel.estimatedDeliveryInfo?.homeDeliveryTime.isNullOrEmpty()
                && cartViewModel.cartDeliveryAddressOptions?.pickupAddress?.locationAddress.isNullOrEmpty()
                && cartViewModel.isAllItemsOutOfStockForDelivery
            ) {
                holder.getBinding().caption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.ic_delivery_unavailable,
                    0
                )

            } else {
                holder.getBinding().caption.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.ic_delivery_default,
                    0
                )

            }
        }
        // The listener is set in both modes and reads the holder's binding when the click happens.
        // It passes the caption first and the subtitle second.
        holder.getBinding().title.setOnClickListener {
            onItemClickListener.onDeliveryInfoClick(
                holder.getBinding().caption, holder.getBinding().subtitle
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder {
        return DeliveryViewHolder(
            TextTripleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * All three values are replaced before `notifyDataSetChanged`, because the one row depends on
     * all of them and there is no finer change to report.
     */
    fun update(storePickup: Boolean, cartViewModel: CartViewModel, deliveryType: String) {
        this.cartViewModel = cartViewModel
        this.deliveryType = deliveryType
        isStorePickup = storePickup
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The row count is fixed at one, whatever the cart holds.
        return 1
    }
}
