/*
 * Binds a store summary, made of a store name and a takeaway item count, into labelled sections,
 * hiding each section whose value is missing. getItemCount returns 0, so RecyclerView creates and
 * binds no holders through this adapter.
 */
package app.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearSectionsBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.ItemOrderSummaryViewModel

class StoreSummaryAdapter(
    private val storeInfo: ItemOrderSummaryViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindStoreSummary(holder as StoreSummaryAdapter.StoreSummaryViewHolder, position)
    }

    /**
     * position is ignored; the single storeInfo is bound whatever position is passed.
     */
    fun bindStoreSummary(
        holder: StoreSummaryViewHolder,
        position: Int
    ) {
        val name = storeInfo.storeName
        // A null or whitespace-only store name hides section2 and leaves label3 untouched.
        if(null != name && !name.isBlank()) {
            holder.binding.section2.visibility = View.VISIBLE
            holder.binding.label3.text = storeInfo.storeName
        }
        else {
            holder.binding.section2.visibility = View.GONE
        }

        // Only a positive count shows section1. A count of 0 or a negative count hides it.
        if(0 < storeInfo.takeawayItemCount) {
            holder.binding.section1.visibility = View.VISIBLE
            holder.binding.label1.text = storeInfo.takeawayItemCount.toString()
        }
        else {
            holder.binding.section1.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreSummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LinearSectionsBinding.inflate(inflater, parent, false)
        return StoreSummaryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 0
    }

    inner class StoreSummaryViewHolder(val binding: LinearSectionsBinding) : RecyclerView.ViewHolder(binding.root)
}
