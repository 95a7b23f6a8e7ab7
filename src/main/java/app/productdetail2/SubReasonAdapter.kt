/*
 * Shows return sub-reasons as a single-choice radio list and reports each tap to an optional
 * listener. A tap sets selectedPosition at once along with the stored description, then rebinds
 * the old and new rows. onBindViewHolder checks rows whose text matches, ignoring case. The
 * lateinit list counts as empty to getItemCount until setItems gets a non-null list.
 */
package app.productdetail2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnReasonsResponse.SubReasons
import tracing.ClickTracer

class SubReasonAdapter(private val listener: SubReasonSelectedListener?) :
    RecyclerView.Adapter<SubReasonAdapter.SubReasonViewHolder>()
{
    private var recyclerView: RecyclerView? = null
    private lateinit var returnReasonArray: ArrayList<SubReasons>
    private var selectedPosition = -1
    private var selectedReason = ""

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: SubReasonViewHolder, position: Int) {
        val subReason = this.returnReasonArray[position]
        holder.binding.labelText.text = subReason.subReasonsDescription
        holder.binding.radioButton.tag = position
        if(subReason.subReasonsDescription.equals(selectedReason,true)) {
            holder.binding.radioButton.isChecked = true
            selectedPosition = holder.adapterPosition
        }else{
            holder.binding.radioButton.isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubReasonViewHolder {
        val binding = RadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubReasonViewHolder(binding)
    }

    /**
     * A null argument leaves the previous list and the selection state as they were.
     */
    fun setItems(items:ArrayList<SubReasons>?){
        if(items!=null){
            this.returnReasonArray = items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (this::returnReasonArray.isInitialized) this.returnReasonArray.size else 0
    }

    inner class SubReasonViewHolder(val binding: RadioRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rowLayout.setOnClickListener {
                ClickTracer.start(it)
                try {
                    val position = adapterPosition
                    // Captured before selectedPosition is overwritten below, since afterwards it
                    // could no longer name the row to uncheck.
                    val previous = this@SubReasonAdapter.selectedPosition
                    listener?.onSubReasonSelected(this@SubReasonAdapter.returnReasonArray[position])
                    this@SubReasonAdapter.selectedReason =  this@SubReasonAdapter.returnReasonArray[position].subReasonsDescription?:""
                    // The earlier checked row and the tapped row are both refreshed.
                    this@SubReasonAdapter.selectedPosition = position
                    // Skips -1 and indexes past the current list. Example: row 1 is checked and
                    // row 3 of 5 is tapped, so previous is 1. Rows 1 and 3 rebind, row 3 becomes
                    // checked and row 1 unchecked.
                    if (previous in 0 until itemCount && previous != position) {
                        notifyItemChanged(previous)
                    }
                    // Notified even when the same row is tapped again, so it rebinds and stays
                    // checked.
                    notifyItemChanged(position)
                } finally {
                    ClickTracer.end()
                }
            }
        }
    }

    interface SubReasonSelectedListener {
        fun onSubReasonSelected(subReasons: SubReasons)
    }
}
