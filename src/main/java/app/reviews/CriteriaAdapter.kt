/*
 * Shows a list of rating criteria, each row with its name, its note as text and a progress bar
 * scaled from the note. setItems replaces the whole list and redraws every row. onCreateViewHolder
 * inflates a row binding that the new holder keeps, and onBindViewHolder hands the item at that
 * position to the holder.
 */
package app.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressTextBinding
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse

class CriteriaAdapter :
    RecyclerView.Adapter<CriteriaAdapter.CriteriaViewHolder>() {

    private lateinit var layoutProgressBarBinding: ProgressTextBinding
    private val items = mutableListOf<RatingResponse.Criterias>()

    inner class CriteriaViewHolder(private val layoutProgressBarBinding: ProgressTextBinding) :
        RecyclerView.ViewHolder(layoutProgressBarBinding.root) {

        fun bind(criterias: RatingResponse.Criterias) {
            // The bar value is the note times 20, so a note of 4 sets progress to 80.
            layoutProgressBarBinding.progress.progress = criterias.note * 20
            layoutProgressBarBinding.subtitleText.text = criterias.note.toString()
            layoutProgressBarBinding.titleText.text = criterias.name
        }
    }

    /**
     * A null list empties the adapter instead of keeping the old rows.
     */
    fun setItems(list: List<RatingResponse.Criterias>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaViewHolder {
        layoutProgressBarBinding = ProgressTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CriteriaViewHolder(layoutProgressBarBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CriteriaViewHolder, position: Int) {
        holder.bind(items[position])
    }

}
