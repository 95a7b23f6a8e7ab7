/*
 * Shows terms-and-conditions entries in a RecyclerView, with one single-text row per entry
 * carrying its description text. setTerms swaps the held list for a new one and redraws every row,
 * since no item-level changes are reported.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding2
import com.zalrador.evacustomer.home.wallet.dataclass.model.TermsCondition

class TermsAdapter(
    private var termsList: ArrayList<TermsCondition>
) : RecyclerView.Adapter<TermsAdapter.TermsViewHolder>() {


    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        bindTerms(holder, position)
    }

    private fun bindTerms(holder: TermsViewHolder, position: Int) {

        holder.bind(termsList[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsViewHolder {
        val binding: SingleTextBinding2 = SingleTextBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TermsViewHolder(binding)
    }

    fun setTerms(termsList: ArrayList<TermsCondition>) {
        this.termsList = termsList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = termsList.size

    inner class TermsViewHolder(
        val binding: SingleTextBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(termsCondition: TermsCondition) {
            with(binding) {
                val fields = termsCondition.fields
                // A null fields object sets null text, which shows as empty, so recycled rows
                // don't keep a previous entry's text.
                binding.text.text = fields?.descriptionText
            }
        }
    }
}
