/*
 * Lists FAQ entries as expandable rows: the title is always shown, and tapping it toggles the
 * description. The open or closed state lives in each model's hideDescription flag, not in the
 * view. So bind first restores that state, then installs a click listener that flips both the flag
 * and the views. setFaqs replaces the list and redraws.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.ui.binding.FaqItemBinding
import com.zalrador.evacustomer.home.wallet.dataclass.model.Faqs

class FaqAdapter(
    private var faqList: ArrayList<Faqs>
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        bindFaq(holder,position)
    }

    private fun bindFaq(holder: FaqViewHolder, position: Int) {
        holder.bind(faqList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding: FaqItemBinding = FaqItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FaqViewHolder(binding)
    }

    inner class FaqViewHolder(
        val binding: FaqItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(faqs: Faqs) {

            with(binding) {
                // Bind applies the stored hideDescription to visibility and arrow, so a
                // recycled row shows this item's state.
                val fields = faqs.fields
                titleText.text = fields?.title
                txtDescription.text = fields?.description
                val hidden = fields?.hideDescription == true
                txtDescription.visibility = if (hidden) View.GONE else View.VISIBLE
                // The arrow is the end (right-hand) compound drawable; the zeros clear the other
                // three sides.
                titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (hidden) DrawableIds.collapsedArrow else DrawableIds.expandedArrow, 0
                )

                // The listener is set again on every bind, so it always refers to the item now
                // shown in this row.
                titleText.setOnClickListener {
                    val currentFields = faqs.fields
                    // When fields is null the else branch runs: the description is hidden on
                    // screen, but no flag can be stored. The next bind therefore shows it again,
                    // because hidden reads false.
                    if (currentFields != null && currentFields.hideDescription) {
                        faqs.fields?.hideDescription = false
                        txtDescription.visibility = View.VISIBLE

                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            DrawableIds.expandedArrow, 0
                        );
                    } else {
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            DrawableIds.collapsedArrow, 0
                        );
                        faqs.fields?.hideDescription = true
                        txtDescription.visibility = View.GONE

                    }
                }
            }
        }
    }

    fun setFaqs(faqList: ArrayList<Faqs>) {
        this.faqList = faqList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = faqList.size

}
