/*
 * Shows the values of one filter facet as toggle rows in a RecyclerView. It shows at most six
 * values, with a show-all row after them when there are more. updateFacets must run before the
 * list first reads its item count, because the facet pair is lateinit. A tap on a value goes
 * through toggleValue, which flips the value, applies the range rule, reports each value it sets
 * with the stored selected position and sets the facet's selected flag; every row is then rebound.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import app.ui.binding.ImageTextBinding
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import app.analytics.util.ViewUtils

class FacetAdapter(private val context: Context, private val onFilterValueClickListener: FilterValueClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The facet and its values; the FacetValue objects are flipped in place, so a caller holding
     * the same list sees every change.
     */
    private lateinit var facets: Pair<FacetName, ArrayList<FacetValue>>

    /**
     * Stays -1 until updateFacets sets it; nothing here uses it for display, and it is only handed
     * to every onFacetValueChanged call.
     */
    private var selectedPosition = -1
    /**
     * Example for a rating facet with five values where the value at 3 turns on: it is reported,
     * then values 0 to 2 are set on and reported too. That makes four listener calls in all,
     * including for values that were already on.
     */
    private fun toggleValue(position: Int) {
        facets.second[position].isEnabled = !facets.second[position].isEnabled
        onFilterValueClickListener.onFacetValueChanged(
            facets.first,
            facets.second[position],
            selectedPosition
        )

        // Range facets: enabling a value enables every value before it, disabling one disables every value after it
        if ("discountRoundOff" == facets.first.name || "ratingRoundOff" == facets.first.name) {
            val enable = facets.second[position].isEnabled
            if (enable) {
                for (j in 0 until position) {
                    facets.second[j].isEnabled = true
                    onFilterValueClickListener.onFacetValueChanged(
                        facets.first,
                        facets.second[j],
                        selectedPosition
                    )
                }
            } else {
                // Turning off the value at 1 of five turns off and reports values 2 to 4, while
                // value 0 keeps its state.
                for (j in position + 1 until facets.second.size) {
                    facets.second[j].isEnabled = false
                    onFilterValueClickListener.onFacetValueChanged(
                        facets.first,
                        facets.second[j],
                        selectedPosition
                    )
                }
            }
        }
        // The facet counts as selected while any of its values is enabled, once the range rule
        // has run.
        facets.first.isSelected = facets.second.any { it.isEnabled }
    }

    inner class FacetValueViewHolder(val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ShowMoreViewHolder(val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) FacetValueViewHolder(
            ImageTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) else ShowMoreViewHolder(
            ImageTextBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FacetValueViewHolder) {
            if (position < facets.second.size) {

                val facet = facets.second[position].name
                // For this facet only the part after the first dash is shown, so "a-b" reads "b"
                // and "a-b-c" also reads "b"; a name with no dash is shown whole.
                if (facets.first.name == "business_color_v2") {
                    val nameParts = facet.split("-")
                    holder.binding.paymentOptionName.text = if (nameParts.size > 1) nameParts[1] else nameParts[0]
                }else {
                    holder.binding.paymentOptionName.text = ViewUtils.toDisplayText(facets.second[position].name)
                }
                // The extra indicator appears only on rating values.
                holder.binding.fakeCheckIndicator.visibility =
                    if (facets.first.name == "ratingRoundOff") View.VISIBLE else View.GONE

                // Text colour and background both follow the enabled flag, so they only change
                // when a toggle is followed by a rebind.
                holder.binding.paymentOptionName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (facets.second[position].isEnabled) ColorIds.facetSelectedText else ColorIds.facetUnselectedText
                    )
                )
                holder.binding.layoutContainer.background = ContextCompat.getDrawable(
                    context,
                    if (facets.second[position].isEnabled) DrawableIds.facetSelectedBackground else DrawableIds.facetUnselectedBackground
                )
                // The position captured here is the one at bind time; it stays correct because
                // updateFacets rebinds the whole list. Every row is redrawn, as the range rule may
                // have turned other values on or off.
                holder.binding.root.setOnClickListener {
                    if (position > -1) {
                        toggleValue(position)
                        notifyItemRangeChanged(0, itemCount)
                    }
                }
            } else {
                holder.binding.paymentOptionName.visibility = View.GONE
            }
        }

        if (holder is ShowMoreViewHolder) {
            holder.binding.paymentOptionName.visibility = View.VISIBLE
            holder.binding.paymentOptionName.text = holder.binding.root.context.getString(StringIds.showAllLabel)
            holder.binding.paymentOptionName.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.showMoreText
                )
            )
            holder.binding.root.setOnClickListener {
                // The facet is marked selected before the listener runs, even when none of its
                // values is enabled.
                facets.first.isSelected = true
                onFilterValueClickListener.onShowAllClicked(facets.first)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        // Ten values give seven rows, six values plus show-all; six or fewer values give one row
        // each and no show-all row.
        return if (facets.second.size > 6) 7 else facets.second.size

    }

    override fun getItemViewType(position: Int): Int {
        // The first six positions show facet values, the seventh is the show-all item
        return if (position < 6) 1 else 2
    }

    /**
     * onFacetValueChanged fires once for each value whose flag toggleValue sets, and
     * onShowAllClicked comes from the show-all row.
     */
    interface FilterValueClickListener {
        fun onFacetValueChanged(
            facet: FacetName?,
            value: FacetValue?,
            selectedPos: Int
        )

        fun onShowAllClicked(facetName: FacetName)

        fun onPositionSelected(position: Int)
    }

    /**
     * Keeps the given pair itself rather than a copy, then rebinds every row, which also renews
     * the positions captured by the click listeners.
     */
    fun updateFacets(facetValues: Pair<FacetName, ArrayList<FacetValue>>, sPosition: Int) {
        this.facets = facetValues
        selectedPosition = sPosition
        notifyDataSetChanged()

    }


}
