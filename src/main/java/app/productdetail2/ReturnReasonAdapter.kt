/*
 * Shows return reasons as a single-choice radio list and passes each tapped reason to a required
 * listener. The selection is stored as the reason text. A tap records it and requests rebinds of
 * the tapped and previously checked rows, and onBindViewHolder checks the rows matching that text
 * and updates selectedPosition.
 */
package app.productdetail2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnReasonsResponse.ReturnResponseContent
import tracing.ClickTracer

class ReturnReasonAdapter(private val onClickListener: ReturnReasonSelectedListener) : RecyclerView.Adapter<ReturnReasonAdapter.ReturnReasonViewHolder>() {

    private lateinit var returnReasonArray: ArrayList<ReturnResponseContent>
    private var selectedPosition = -1
    /**
     * Compared ignoring case with each row's reason during binding; empty until a row is tapped.
     */
    private var selectedReason = ""

    override fun onBindViewHolder(holder: ReturnReasonViewHolder, position: Int) {
        val reason = this.returnReasonArray[position]
        holder.binding.labelText.text = reason.reason
        holder.binding.radioButton.tag = position
        if (reason.reason.equals(selectedReason, true)) {
            holder.binding.radioButton.isChecked = true
            selectedPosition = holder.adapterPosition
        } else {
            holder.binding.radioButton.isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnReasonViewHolder {
        val binding = RadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReturnReasonViewHolder(binding)
    }

    /**
     * Replaces the list reference and redraws every row; the stored selected text is kept, so a
     * matching reason in the new list shows as checked.
     */
    fun setItems(listReasonArray: ArrayList<ReturnResponseContent>) {
        returnReasonArray = listReasonArray
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (this::returnReasonArray.isInitialized) this.returnReasonArray.size else 0
    }

    inner class ReturnReasonViewHolder(val binding: RadioRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rowLayout.setOnClickListener {
                ClickTracer.start(it)
                try {
                    val position = adapterPosition
                    // Read before the listener runs and before any rebind can update
                    // selectedPosition, so it still names the row to uncheck.
                    val previousPosition = this@ReturnReasonAdapter.selectedPosition
                    onClickListener.onReasonSelected(this@ReturnReasonAdapter.returnReasonArray[position])
                    this@ReturnReasonAdapter.selectedReason = this@ReturnReasonAdapter.returnReasonArray[position].reason ?: ""
                    // This row and the row checked before are redrawn, so only one radio button
                    // stays on.
                    notifyItemChanged(position)
                    if (previousPosition != -1 && previousPosition != position) notifyItemChanged(previousPosition)
                } finally {
                    // Runs even when the listener or list access throws, so each ClickTracer.start
                    // is matched by an end.
                    ClickTracer.end()
                }
            }
        }
    }

    interface ReturnReasonSelectedListener {
        fun onReasonSelected(content: ReturnResponseContent)
    }
}
