/*
 * Shows exchange sub-reasons as a single-choice radio list and passes each tapped item to an
 * optional listener. The choice is kept as description text. A tap stores that text and rebinds
 * the tapped and previous rows, and onBindViewHolder then checks the matching rows and records
 * their position.
 */
package app.productdetail2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioRowBinding
import com.zalrador.evacustomer.common.data.dto.exchange.ExchangeSubReason
import tracing.ClickTracer

class ExchangeSubReasonAdapter(private val listener: ExchangeSubReasonSelectedListener?) :
    RecyclerView.Adapter<ExchangeSubReasonAdapter.ExchangeSubReasonViewHolder>()
{
    private var recyclerView: RecyclerView? = null
    private lateinit var returnReasonArray: ArrayList<ExchangeSubReason>
    /**
     * Updated only in onBindViewHolder when a matching row is bound; -1 means no row has been
     * bound as checked yet.
     */
    private var selectedPosition = -1
    private var selectedReason = ""

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ExchangeSubReasonViewHolder, position: Int) {
        val subReason = this.returnReasonArray[position]
        holder.binding.labelText.text = subReason.subReasonsDescription
        holder.binding.radioButton.tag = position
        // Compared ignoring case, so every row with the same text is checked; a null description
        // never matches, as selectedReason is never null.
        if(subReason.subReasonsDescription.equals(selectedReason,true)) {
            holder.binding.radioButton.isChecked = true
            selectedPosition = holder.adapterPosition
        }else{
            holder.binding.radioButton.isChecked = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeSubReasonViewHolder {
        val binding = RadioRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExchangeSubReasonViewHolder(binding)
    }

    /**
     * A null list is ignored and the current items stay shown.
     */
    fun setItems(items:ArrayList<ExchangeSubReason>?){
        if(items!=null){
            this.returnReasonArray = items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 until setItems assigns the lateinit list, so no row binds before then.
        return if (this::returnReasonArray.isInitialized) this.returnReasonArray.size else 0
    }

    inner class ExchangeSubReasonViewHolder(val binding: RadioRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rowLayout.setOnClickListener {
                ClickTracer.start(it)
                try {
                    val position = adapterPosition
                    listener?.onReasonSelected(this@ExchangeSubReasonAdapter.returnReasonArray[position])
                    this@ExchangeSubReasonAdapter.selectedReason =  this@ExchangeSubReasonAdapter.returnReasonArray[position].subReasonsDescription?:""
                    // The tapped row and the previously checked row are redrawn here.
                    val previousPosition = selectedPosition
                    notifyItemChanged(position)
                    // selectedPosition still holds the old row here, because the rebind that moves
                    // it runs later. Example: row 1 is checked and row 2 is tapped, so
                    // previousPosition is 1. Rows 2 and 1 rebind, row 2 becomes checked and
                    // selectedPosition becomes 2.
                    if (previousPosition != -1 && previousPosition != position) {
                        notifyItemChanged(previousPosition)
                    }
                } finally {
                    ClickTracer.end()
                }
            }
        }
    }
    interface ExchangeSubReasonSelectedListener {
        fun onReasonSelected(subReason:ExchangeSubReason)
    }
}
