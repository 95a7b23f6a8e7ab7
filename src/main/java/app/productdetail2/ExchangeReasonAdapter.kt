/*
 * Lists exchange reasons as radio rows and reports the one the user taps. The checked state is
 * kept as the tapped reason's description string, not as a position. A tap stores that description
 * and refreshes every row, and each bind ticks a row only when its description matches it,
 * ignoring case. setReturnReasons must supply the list before any rows can appear.
 */
package app.productdetail2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding
import com.zalrador.evacustomer.common.data.dto.exchange.ExchangeReasonResponseItem

class ExchangeReasonAdapter(
    private val listener: ReasonSelectionListener?,
) : RecyclerView.Adapter<ExchangeReasonAdapter.ReasonViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so later changes to it show after the
     * next refresh. It stays uninitialized until setReturnReasons runs.
     */
    private lateinit var returnReasonArray: ArrayList<ExchangeReasonResponseItem>
    /**
     * Holds the description of the last tapped reason. Matching ignores case, so two reasons that
     * differ only in case would both show as checked.
     */
    private var selectedReason: String = ""
    private var selectedPosition = -1

    interface ReasonSelectionListener {
        fun onReasonSelected(reasonResponseItem: ExchangeReasonResponseItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = RadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reasonResponseItem = returnReasonArray[position]

        holder.binding.labelText.text = reasonResponseItem.reasonDescription
        holder.binding.radioButton.tag = position

        // Set selection based on the `selectedReason` variable
        if (reasonResponseItem.reasonDescription.equals(selectedReason, ignoreCase = true)) {
            holder.binding.radioButton.isChecked = true
            selectedPosition = holder.adapterPosition
        } else {
            holder.binding.radioButton.isChecked = false
        }
    }

    override fun getItemCount(): Int {
        // Reporting zero before setReturnReasons keeps RecyclerView from binding rows and reading
        // the uninitialized list.
        return if (::returnReasonArray.isInitialized) {
            returnReasonArray.size
        } else {
            0
        }
    }

    fun setReturnReasons(listReasonArray: ArrayList<ExchangeReasonResponseItem>) {
        returnReasonArray = listReasonArray
        notifyDataSetChanged()
    }

    inner class ReasonViewHolder(val binding: RadioRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row takes the tap. The radio button's tick comes only from the rebind that
            // selectReason triggers.
            binding.rowLayout.setOnClickListener {
                selectReason(this, this@ExchangeReasonAdapter)
            }
        }
    }

    private fun selectReason(holder: ReasonViewHolder, adapter: ExchangeReasonAdapter) {
        val position = holder.adapterPosition
        // The listener hears of the reason before it is stored as selected.
        adapter.listener?.onReasonSelected(adapter.returnReasonArray[position])
        adapter.selectedReason = adapter.returnReasonArray[position].reasonDescription.orEmpty()
        // All rows are refreshed, so a row checked earlier loses its tick.
        adapter.notifyDataSetChanged()
    }

}
