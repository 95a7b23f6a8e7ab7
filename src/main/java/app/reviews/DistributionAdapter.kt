package app.reviews

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds2
import app.ui.binding.RecyclerListBinding10
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse

/**
 * Shows one row, or two when widthCount is non-zero. Each row hosts its own nested
 * DistributionAdapter2.
 */
class DistributionAdapter : RecyclerView.Adapter<DistributionAdapter.SizometerViewHolder>() {
    private var items: List<Pair<Boolean, RatingResponse>> = emptyList()
    private var fitCount = 0
    private var widthCount = 0
    private var context: Context? = null
    fun setData(
        context: Context?,
        dataList: List<Pair<Boolean, RatingResponse>>,
        fitCount: Int,
        widthCount: Int
    ) {
        this.context = context
        items = dataList
        this.fitCount = fitCount
        this.widthCount = widthCount
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizometerViewHolder {
        // Inflates with the context passed to setData, falling back to the parent's when none
        // has been supplied yet.
        val binding = RecyclerListBinding10.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        return SizometerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizometerViewHolder, position: Int) {
        // Row 1 reads items[1], which exists only when dataList has at least two entries.
        holder.bind(items[position].second.sizometer, items[position].first)
    }

    override fun getItemCount(): Int {
        // The count depends on widthCount and is capped at items.size.
        return minOf(items.size, if (widthCount != 0) {
            2
        } else {
            1
        })
    }

    /**
     * Builds: value% <between text> "label". The value and the quoted label are bold and
     * highlighted. If either part is null or empty, the text "empty" is returned.
     */
    private fun buildPopupMessage(popupMessage: RatingResponse.PopupMessage?): SpannableString {
        val value = popupMessage?.valuePercent
        val label = popupMessage?.labelRange

        // Check if both value and label are valid
        if (value != null && value.isNotEmpty() && label != null && label.isNotEmpty()) {
            // Create the full message
            val message = buildString {
                append("$value% ")
                append(context?.getString(ResourceIds2.between_the_two))
                append(" \"$label\"")
            }

            // Create SpannableString from the plain message
            val spannable = SpannableString(message)

            // Highlight color
            val highlightColor = 0xFF101010.toInt()

            // Highlight and bold the value with its percent sign
            val valueStart = message.indexOf("$value%")
            // valueEnd stops before the percent sign, so the spans end at valueEnd + 1. For value
            // "40": start 0, end 2, span 0..3 covers "40%".
            val valueEnd = valueStart + value.length

            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                valueStart,
                valueEnd + 1,
                0
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                valueStart,
                valueEnd + 1,
                0
            )

            // Highlight and bold the quoted label
            val labelStart = message.lastIndexOf("\"$label\"") + 1
            // lastIndexOf finds the quoted label appended at the end of the message. The spans
            // below widen it by one character on each side to include the quotes.
            val labelEnd = labelStart + label.length

            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                labelStart - 1, // include the opening quote
                labelEnd + 1,   // include the closing quote
                0
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                labelStart - 1,
                labelEnd + 1,
                0
            )

            return spannable
        }

        // Placeholder text when data is incomplete
        return SpannableString("empty")
    }

    inner class SizometerViewHolder(private val binding: RecyclerListBinding10) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A new nested adapter and layout manager are created on every bind.
         */
        fun bind(item: RatingResponse.Sizometer?, isWidth: Boolean) {
            // Create the adapter for Distribution items
            val distributionAdapter = DistributionAdapter2()
            // Set the adapter to the RecyclerView
            binding.recyclerView.adapter = distributionAdapter

            binding.recyclerView.layoutManager = LinearLayoutManager(context)

            // True: shows the fit title and popup message, with the fit distribution scaled by
            // fitCount. False: shows the width title, with the width distribution scaled by
            // widthCount.
            if (isWidth) {
                // Show the secondary text view with the popup message
                binding.secondaryText.setVisibility(View.VISIBLE)
                binding.primaryText.setText(context?.getString(ResourceIds2.fit_title))
                binding.secondaryText.setText(buildPopupMessage(item?.popupMessage))

                distributionAdapter.setDistribution(item?.fit?.distribution, fitCount)
            } else {
                // Set the primary text view title
                binding.primaryText.setText(context?.getString(ResourceIds2.width_title))

                // Populate the RecyclerView with distribution data
                distributionAdapter.setDistribution(item?.width?.distribution, widthCount)
            }
        }
    }
}
