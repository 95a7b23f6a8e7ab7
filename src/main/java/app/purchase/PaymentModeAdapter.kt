/*
 * Shows each payment mode of a purchase as a row that pairs the mode name with its amount,
 * formatted by AppUtils.formatRupees. Elements of the untyped list are cast to
 * PhPaymentModeViewModel at bind time. Rows whose mode is null or blank stay in the item count but
 * have both texts hidden.
 */
package app.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.ui.binding.ConstraintTextPairBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhPaymentModeViewModel
import java.util.ArrayList

class PaymentModeAdapter(private val paymentModes: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindPaymentMode(holder as PaymentModeAdapter.PaymentModeViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentModeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ConstraintTextPairBinding.inflate(inflater, parent, false)
        return PaymentModeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return paymentModes.size
    }

    fun bindPaymentMode(
        holder: PaymentModeViewHolder,
        position: Int
    ) {
        // Any element that is not a PhPaymentModeViewModel throws ClassCastException here.
        val paymentMethod: PhPaymentModeViewModel = paymentModes[position] as PhPaymentModeViewModel

        // isNullOrBlank already covers null, and whitespace-only modes are hidden as well. Both
        // views are made visible again explicitly because a recycled holder may have been hidden
        // by an earlier bind.
        if(null != paymentMethod.mode && !paymentMethod.mode.isNullOrBlank()) {
            holder.binding.first.visibility = View.VISIBLE
            holder.binding.second.visibility = View.VISIBLE
            holder.binding.first.text = paymentMethod.mode
            holder.binding.second.text = AppUtils.formatRupees(paymentMethod.price)
        }
        else {
            holder.binding.first.visibility = View.GONE
            holder.binding.second.visibility = View.GONE
        }
    }

    inner class PaymentModeViewHolder(val binding: ConstraintTextPairBinding) : RecyclerView.ViewHolder(binding.root)
}
