/*
 * Fills a list of distribution rows, each with a label, its total count and a progress bar showing
 * that total as a rounded-up percentage of a shared total count. setDistribution replaces the rows
 * and the total, and may widen a label column width that is kept across calls. Each bind then sets
 * a guideline to that width so the labels line up.
 */
package app.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingProgressBinding
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse

class DistributionAdapter2 : RecyclerView.Adapter<DistributionAdapter2.DistributionViewHolder>() {

    private lateinit var reviewSectionItemBinding: LoadingProgressBinding
    private val items = mutableListOf<RatingResponse.Distribution>()
    private var totalCount = 0
    /**
     * Starts at 150 and only grows: setDistribution raises it to the widest label it sees and
     * never lowers it, so a later, shorter list keeps the earlier width.
     */
    private var labelWidth = 150

    inner class DistributionViewHolder(private val binding: LoadingProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(fitWidth: RatingResponse.Distribution) {
            // A zero row total skips the division and gives 0. Example: a row total of 3 with
            // totalCount 8 gives 37.5, which ceil turns into 38.
            val numerator: Float =
                if (fitWidth.total == 0) 0.0f else (fitWidth.total / totalCount.toFloat()) * 100
            val progress = Math.ceil(numerator.toDouble())

            binding.progressBar.progress = progress.toInt()
            binding.messageText.text = fitWidth.label
            binding.titleText.text = fitWidth.total.toString()
            if (fitWidth.total == 0) {
                binding.titleText.text = "0"
            }
            binding.startGuideline.setGuidelineBegin(labelWidth)
        }
    }

    fun setDistribution(list: List<RatingResponse.Distribution>?, totalCount: Int) {
        items.clear()
        list?.let { items.addAll(it) }
        this.totalCount = totalCount
        // Widen the label column to fit the longest label
        list?.let {
            for (item in items) {
                // 18 per character, so a 10-character label needs 180, which exceeds 150. A null
                // label counts as zero characters.
                val size = (item.label?.length ?: 0) * 18
                if (size > labelWidth)
                    labelWidth = size
            }
        }
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistributionViewHolder {
        reviewSectionItemBinding = LoadingProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DistributionViewHolder(reviewSectionItemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DistributionViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
