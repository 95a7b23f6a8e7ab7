/*
 * Shows a list of benefits in a RecyclerView, with one inflated text-and-image row per item. Each
 * row's holder writes the item's title and description and loads its image through the shared
 * Glide request manager. setBenefits swaps in a new list and redraws every row.
 */
package app.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imaging.GlideRequests
import app.res.DrawableIds
import app.ui.binding.TextImageRowBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.home.wallet.dataclass.model.Benefits

class BenefitsAdapter(
    private var benefits: ArrayList<Benefits>,
    private val glideRequests: GlideRequests
) : RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        bindBenefit(holder, position)
    }

    private fun bindBenefit(holder: BenefitViewHolder, position: Int) {
        holder.bind(benefits[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding: TextImageRowBinding = TextImageRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BenefitViewHolder  (binding)
    }

    /**
     * Keeps the passed list itself rather than a copy, and redraws all rows because no per-item
     * changes are reported.
     */
    fun setBenefits(benefits: ArrayList<Benefits>) {
        this.benefits = benefits
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = benefits.size

    inner class BenefitViewHolder(
        private val binding: TextImageRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(benefits: Benefits) {
            with(binding) {
                val fields = benefits.fields
                labelText.text = fields?.title
                valueText.text = fields?.description
                // A failed image load shows the same placeholder used while loading, and a loaded
                // image fades in.
                glideRequests.load(fields?.imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .placeholder(DrawableIds.placeholder)
                    .error(DrawableIds.placeholder)
                    .into(iconView)
            }
        }
    }
}
