/*
 * Renders a product comparison as a list of columns, one per CompareChart, where position 0 is the
 * label column and the other positions show a product's image, name, price and rating. Each
 * column's attribute rows come from its own nested AttributesAdapter. Binding is stateful:
 * displayedItems keeps the attribute list of the column bound last, and each new column is padded
 * with blank rows up to that length. Click listeners are set once per holder and look up the chart
 * at click time by adapter position before calling the listener.
 */
package com.zalrador.evacustomer.home.productDetails

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Locale

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.CompareChart
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.WebDescription

import app.home.AttributesAdapter
import app.res.ColorIds
import app.res.DimenIds
import app.res.ResourceIds2
import app.ui.binding.SlantDetailBinding
import app.imaging.GlideRequests
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils

class CompareAdapter(
    private val charts: ArrayList<CompareChart>?,
    private val glideRequests: GlideRequests,
    private val listener: ProductDetailsFragment2.ProductDetailsListener?,
    private val isCompareMode: Boolean
) : RecyclerView.Adapter<CompareAdapter.CompareViewHolder>() {

    /**
     * Copy of the attribute list bound last; its size is the least number of rows the next bound
     * column gets, so the result depends on the order in which columns are bound.
     */
    private var displayedItems: ArrayList<WebDescription>? = null

    /**
     * Each position has its own view type, so RecyclerView only reuses a holder for the position
     * it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompareViewHolder {
        val notificationBinding = SlantDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CompareViewHolder(notificationBinding)
    }

    override fun onBindViewHolder(holder: CompareViewHolder, position: Int) {
        holder.bind(charts?.get(position))
    }

    /**
     * Clears any pending or finished Glide load on the product image, so an old request cannot
     * fill a recycled view.
     */
    override fun onViewRecycled(holder: CompareViewHolder) {
        glideRequests.clear(holder.binding.firstImage)
    }

    override fun getItemCount(): Int {
        return charts?.size ?: 0
    }

    inner class CompareViewHolder(val binding: SlantDetailBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(chart: CompareChart?) = with(binding) {
            // Position 0 is laid out as the label column and every other position as a product
            // column.
            if (absoluteAdapterPosition == 0) {
                // first column holds the row labels
                // hide unwanted elements
                ViewUtils.makeInvisible(
                    firstImage,
                    secondImage,
                    tagLayout
                )
                // hide the price and rating values
                ViewUtils.makeGone(
                    slantLayout,
                    thirdFlow
                )
                // show the price and rating labels
                ViewUtils.makeVisible(
                    fourthLabel,
                    seventhLabel
                )
                binding.thirdLabel.text = binding.root.context.getString(ResourceIds2.compareHeaderLabel)

                setTypefaceStyle(Typeface.BOLD, thirdLabel, fourthLabel, seventhLabel)
                // Any label longer than 15 characters, for example one of 16, selects the wider
                // column width; otherwise the normal label width is used.
                val widestBlock = chart?.compareData?.firstOrNull {
                    (it.descriptionText?.length ?: 0) > 15
                }
                if (widestBlock != null) {
                    binding
                        .contentLayout
                        .layoutParams = ConstraintLayout.LayoutParams(
                        root.context.resources.getDimension(DimenIds.wideLabelColumnWidth).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    binding
                        .contentLayout
                        .layoutParams = ConstraintLayout.LayoutParams(
                        root.context.resources.getDimension(DimenIds.labelColumnWidth).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

            } else {
                // hide unwanted elements
                ViewUtils.makeGone(fourthLabel)
                ViewUtils.makeInvisible(seventhLabel)
                ViewUtils.makeVisible(
                    firstImage,
                    secondImage,
                    tagLayout,
                    thirdFlow
                )
                setTitleText(this)
                // The price has its commas removed before parsing, so "1,299" becomes 1299.0; text
                // that still fails to parse is formatted as 0.0.
                if (!chart?.compareCards?.cmpPrice.isNullOrBlank()) {
                    ViewUtils.makeVisible(slantLayout)
                    val replace = chart?.compareCards?.cmpPrice?.replace(",", "")
                    fifthLabel.text = AppUtils.formatRupees(
                        replace?.toDoubleOrNull() ?: 0.0
                    )
                } else {
                    ViewUtils.makeGone(slantLayout)
                }
                thirdLabel.text = chart?.compareCards?.name ?: ""
                setTypefaceStyle(Typeface.NORMAL, thirdLabel, fourthLabel, seventhLabel)
            }

            // Both branches set a colour, so a rebound holder never keeps a stale highlight; only
            // position 1 is highlighted.
            if (absoluteAdapterPosition == 1) {
                contentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this.root.context,
                        ColorIds.highlightedColumnBackground
                    )
                )
            } else {
                contentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this.root.context,
                        ColorIds.columnBackground
                    )
                )
            }

            glideRequests
                .load(chart?.compareCards?.imageMediaUrl)
                .into(firstImage)

            // When compareData is not null this is the chart's own list, so the padding below is
            // added to the chart's data.
            val fieldList = chart?.compareData ?: arrayListOf()

            // For example, with 8 rows recorded from the last bind and 5 here, three blank
            // WebDescription entries are appended.
            fillWithEmpty(fieldList, displayedItems?.size ?: 0)

            val adapter = fieldList?.let {
                AttributesAdapter(it, absoluteAdapterPosition)
            }

            recyclerView.adapter = adapter
            // A copy is stored, so its size stays fixed even if the chart's list changes later.
            displayedItems = fieldList?.let { ArrayList(it) }


            // The rating row is shown only when the rating text is not null or blank; otherwise
            // thirdFlow is hidden.
            if (!chart?.compareCards?.cmpRatings.isNullOrBlank()) {
                ViewUtils.makeVisible(thirdFlow)

                sixthLabel.text = root.context.resources.getString(
                    ResourceIds2.openNotificationSettings,
                    chart?.compareCards?.cmpRatings
                )
                if (chart != null) {
                    try {
                        // If converting the count throws, the catch block shows the raw count
                        // value instead.
                        val rating = chart.compareCards?.cmpRateCount?.toInt()
                        if (rating != null && rating > 0) {
                            // For counts of 1000 or more, 1500 gives "1.5" and so "1.5k", while
                            // 2000 gives "2.0", whose decimal part is 0, and so "2k"; smaller
                            // counts are shown as they are.
                            val formattedCount = if (rating >= 1000) {
                                val thousands = rating / 1000.0
                                // Locale.US makes sure the separator is '.', which the split on
                                // the next line depends on.
                                val formatted = String.format(Locale.US, "%.1f", thousands)
                                val decimalPart = formatted.split(".")[1].toInt()
                                if (decimalPart > 0) {
                                    "$formatted" + "k"
                                } else {
                                    "${formatted.substringBefore(".")}" + "k"
                                }
                            } else {
                                "$rating"
                            }
                            secondLabel.text = String.format(" | %s", formattedCount)
                        }
                    } catch(e: Exception) {
                        secondLabel.text = String.format(" | %s", chart.compareCards?.cmpRateCount.toString())
                    }
                }
            } else {
               ViewUtils.makeGone(thirdFlow)
            }
        }

        /**
         * Listeners are attached once per holder and read the chart at click time through
         * absoluteAdapterPosition, so they follow the holder's current position.
         */
        init {
            binding.tagLayout.setOnClickListener {
                // Only a product with an idDataApp is passed, as a one-item list, to the multi
                // add-to-cart callback.
                charts?.get(absoluteAdapterPosition)?.compareCards?.idDataApp?.let {
                    listener?.onMultiAddToCartClick(arrayListOf(it), "Multi add to cart")
                }
            }
            binding.firstImage.setOnClickListener {
                listener?.onColorSelected(
                    charts?.get(absoluteAdapterPosition)?.compareCards?.idDataApp
                )
            }
            binding.thirdLabel.setOnClickListener {
                listener?.onColorSelected(
                    charts?.get(absoluteAdapterPosition)?.compareCards?.idDataApp
                )
            }
            binding.thirdFlow.setOnClickListener {
                // Tapping the rating row passes the whole chart for this column to the listener.
                charts?.get(absoluteAdapterPosition)?.let { listener?.onCompareChartClick(it) }
            }
        }
    }

    /**
     * The title text depends only on isCompareMode, which is fixed when the adapter is
     * constructed.
     */
    private fun setTitleText(firstViewHolder: SlantDetailBinding) {
        if (isCompareMode) {
            firstViewHolder.firstLabel.setText(ResourceIds2.titleCompareMode)
        } else {
            firstViewHolder.firstLabel.setText(ResourceIds2.titleDefault)
        }
    }

    /**
     * Pads the list with empty elements up to the size of the previous list.
     */
    private fun fillWithEmpty(fieldList: ArrayList<WebDescription>, prevSize: Int): ArrayList<WebDescription> {
        // The list passed in is changed in place and also returned; a list already at least
        // prevSize long is left as it is.
        val fieldListSize = fieldList.size

        if (fieldListSize < prevSize) {
            for (i in fieldListSize until prevSize) {
                fieldList.add(WebDescription(""))
            }
        }
        return fieldList
    }

    private fun setTypefaceStyle(style: Int, vararg textViews: AppCompatTextView?) {
        textViews.forEach {
            // Every non-null view gets the condensed sans-serif family in the given style; null
            // entries are skipped.
            it?.typeface = Typeface.create("sans-serif-condensed", style)
        }
    }
}
