/*
 * Shows one row with the user's name and, when present, the trimmed billing address. The adapter
 * reports a single item, so the position argument is never read. Each bind hands the name view to
 * ViewUtils.styleTextView before setting its text.
 */
package app.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.ViewUtils
import app.ui.binding.TextRowBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew

class AddressAdapter(
    private val context: Context?,
    private val billingAddress: PhAddressViewModelNew,
    private val userName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindAddress(holder as AddressAdapter.AddressViewHolder, position)
    }

    fun bindAddress(
        holder: AddressViewHolder,
        position: Int
    ) {
        ViewUtils.styleTextView(holder.binding.text3)
        holder.binding.text3.text = userName
        // A whitespace-only address counts as blank, so the address line is removed rather than
        // left as an empty gap under the name.
        if (!billingAddress.fullAddress.isNullOrBlank()) {
            holder.binding.text1.visibility = View.VISIBLE
            holder.binding.text1.text = billingAddress.fullAddress?.trim()
        } else {
            holder.binding.text1.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextRowBinding.inflate(inflater, parent, false)
        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed at one, because the name and the address always share a single row.
        return 1
    }

    inner class AddressViewHolder(val binding: TextRowBinding) : RecyclerView.ViewHolder(binding.root)
}
