/*
 * Shows filter options as a checkbox list and turns taps into selection changes reported through
 * FacetListener. setData loads the rows and the available rating values, getItemViewType reads
 * each row's view type from FacetValue, and onBindViewHolder draws the row and wires its click
 * handler. A click runs onItemClicked, which picks a rule by view type: plain rows flip alone,
 * view type 9 rows follow range or "below" rules, and view type 16 rows follow star-rating rules
 * that also rebuild selectedRatings. Each rule changes isEnabled on the shared FacetValue objects
 * in facetValues, reports the touched rows to the listener and then redraws.
 */
package com.zalrador.evacustomer.home.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import app.ui.binding.SelectableItemBinding
import timber.log.Timber
import app.analytics.util.AppUtils
import res.R
import app.analytics.util.ViewUtils

/**
 * context supplies fonts, colors, dimensions and strings during binding; listener may be null, and
 * then selections still change on screen but nothing is reported.
 */
class FacetAdapter(
    private val context: Context,
    private val listener: FacetListener?
) : RecyclerView.Adapter<FacetAdapter.FacetViewHolder>() {

    /**
     * Rows in display order; setData copies references into this list, so toggling isEnabled here
     * changes the same FacetValue objects the caller passed in.
     */
    private val facetValues = ArrayList<FacetValue>()
    private var facetName: FacetName? = null
    private var selectedFacetValues: HashMap<*, *> = HashMap<Any?, Any?>()
    private val ratingValues = ArrayList<String>()
    /**
     * Largest entry of ratingValues as an integer, or null when there are none; rating rows above
     * it are greyed out and disabled.
     */
    private var maxRating: Int? = null
    /**
     * Rating strings reported through onRatingsChanged; the adapter passes this list itself and
     * keeps editing it afterwards.
     */
    private var selectedRatings = ArrayList<String>()
    /**
     * Substring that marks a view type 9 row as a "below" bound, which toggleBelowFacet handles
     * apart from the ranged rows.
     */
    private val belowMarker = "below"

    inner class FacetViewHolder(val binding: SelectableItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface FacetListener {
        /**
         * Receives the rows whose isEnabled was just set; the range and below rules also list rows
         * they reset to off even when those rows were already off.
         */
        fun onFilterChanged(alSelFacetValues: ArrayList<FacetValue>)
        /**
         * Receives selectedRatings itself; handleRatingClick may call this several times for one
         * click.
         */
        fun onRatingsChanged(selectedRatings: ArrayList<String>)
    }

    companion object {
        private fun onItemClicked(position: Int, adapter: FacetAdapter, holder: FacetViewHolder, v: View) {
            // position is the value captured when the row was bound; anything at or below -1, such
            // as RecyclerView.NO_POSITION, is dropped before facetValues is indexed.
            if (position <= -1) return
            val facetValue = adapter.facetValues[position]
            when (adapter.getItemViewType(position)) {
                16 -> {
                    // selectedRatings is emptied before each rating click, so handleRatingClick
                    // rebuilds it from scratch.
                    adapter.selectedRatings.clear()
                    adapter.handleRatingClick(position, facetValue)
                }

                9 -> {
                    // Handle range and "below" clicks
                    if (facetValue.name.contains(adapter.belowMarker)) {
                        adapter.toggleBelowFacet(position)
                    } else {
                        adapter.toggleRangeByValue(position)
                    }
                }

                else -> {
                    // The checkbox still shows the old state here, so its negation becomes the new
                    // flag; only this row is reported and redrawn.
                    facetValue.isEnabled = !holder.binding.selectCheckBox.isChecked
                    adapter.listener?.onFilterChanged(ArrayList(listOf(facetValue)))
                    adapter.notifyItemChanged(position)
                }
            }
        }

        /**
         * Restyles the subtitle to match the checkbox: the default font in black when checked, the
         * regular font in light gray when not, the same styling onBindViewHolder applies from
         * isEnabled.
         */
        private fun onCheckChanged(holder: FacetViewHolder, adapter: FacetAdapter, buttonView: CompoundButton, isChecked: Boolean) {
            if (holder.binding.selectCheckBox.isChecked) {
                holder.binding.subtitleText.typeface =
                    ResourcesCompat.getFont(adapter.context, R.font.nexa_default)
                holder.binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        adapter.context, R.color.text_color_black
                    )
                )
            } else {
                holder.binding.subtitleText.typeface =
                    ResourcesCompat.getFont(adapter.context, R.font.nexa_regular)
                holder.binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        adapter.context, R.color.text_color_light_gray
                    )
                )
            }
        }
    }

    /**
     * For ranged rows, selects the clicked value and every value at or above it, as parsed by
     * AppUtils.parsePercentage, and switches every "below" row off. Rows are visited in list
     * order, so modified only affects rows that come after a lower enabled row which was just
     * switched off.
     */
    private fun toggleRangeByValue(position: Int) {
        val currentValue = AppUtils.parsePercentage(facetValues[position].name)
        val current = facetValues[position].isEnabled
        val changed = ArrayList<FacetValue>()
        var modified = false
        for (i in facetValues.indices) {
            if (!facetValues[i].name.contains(belowMarker)) {
                val ivalue = AppUtils.parsePercentage(facetValues[i].name)
                // Example with rows parsed as 10, 20, 30 in that order: all off, clicking 20 turns
                // 20 and 30 on; with 20 and 30 on, clicking 20 turns both off; with all three on,
                // clicking 20 turns 10 off, sets modified and leaves 20 and 30 on.
                if (currentValue > ivalue && facetValues[i].isEnabled) {
                    facetValues[i].isEnabled = false
                    changed.add(facetValues[i])
                    modified = true
                    continue
                }
                if (currentValue <= ivalue && !facetValues[i].isEnabled) {
                    facetValues[i].isEnabled = true
                    changed.add(facetValues[i])
                    continue
                }
                if (currentValue <= ivalue && !current && facetValues[i].isEnabled && !modified) {
                    if (!facetValues[i].isEnabled) {
                        facetValues[i].isEnabled = true
                        changed.add(facetValues[i])
                    }
                    continue
                }
                if (currentValue <= ivalue && facetValues[i].isEnabled && !modified) {
                    facetValues[i].isEnabled = false
                    changed.add(facetValues[i])
                }
            } else {
                // Every "below" row is switched off and listed, whatever its state.
                facetValues[i].isEnabled = false
                changed.add(facetValues[i])
            }
        }
        listener?.onFilterChanged(changed)
        // The whole list is redrawn because any row may have changed.
        notifyDataSetChanged()
    }

    /**
     * Flips the clicked "below" row, then gives its new state to every "below" row whose parsed
     * value is at or under the clicked one, and switches all other rows off, ranged rows included.
     * The clicked row always passes its own test, so it keeps the flipped state. Example with
     * "below" rows parsed as 20 and 50, both off: clicking the 50 row turns both on, while
     * clicking the 20 row turns only that one on. Every row is reported.
     */
    private fun toggleBelowFacet(position: Int) {
        val currentValue = AppUtils.parsePercentage(facetValues[position].name)
        val changed = ArrayList<FacetValue>()
        facetValues[position].isEnabled = !facetValues[position].isEnabled
        for (item in facetValues) {
            val ivalue = AppUtils.parsePercentage(item.name)
            if (currentValue >= ivalue && item.name.contains(belowMarker)) {
                item.isEnabled = facetValues[position].isEnabled
                changed.add(item)
            } else {
                item.isEnabled = false
                changed.add(item)
            }
        }
        listener?.onFilterChanged(changed)
        notifyDataSetChanged()
    }

    /**
     * Applies the star-rating rules, relying on five rating rows: index 4 clears tag "0", and
     * lower indices map to higher tags, as removeRatingTag shows. Index 4 stands alone, so
     * choosing it turns rows 0 to 3 off. Any other row selects itself and the rows before it in
     * the list, and clears the rows after it and row 4.
     */
    private fun handleRatingClick(position: Int, facetValue: FacetValue) {
        val size = ratingValues.size
        val clickedRating = facetValues[position].rating
        val changed = ArrayList<FacetValue>()
        if (position == 4) {
            // Row 4 clears every other rating row and reports selectedRatings after each one it
            // turns off.
            for (j in 3 downTo 0) {
                if (facetValues[j].isEnabled) {
                    facetValues[j].isEnabled = false
                    removeRatingTag(j)
                    listener?.onRatingsChanged(selectedRatings)
                    changed.add(facetValues[j])
                }
            }
            // This row's rating is added only when the toggle below turns the row on.
            if (!facetValues[position].isEnabled) {
                selectedRatings.add(facetValues[position].rating.toString())
            }
            listener?.onRatingsChanged(selectedRatings)
            val current = facetValues[position].isEnabled
            facetValue.isEnabled = !current
            changed.add(facetValue)
        } else {
            // Collects every rating value at least as large as the clicked row's rating; with
            // values 1 to 4 and a click on rating 2, the list becomes "2", "3", "4".
            for (index in 0 until size) {
                if (clickedRating <= ratingValues[index].toInt()) {
                    selectedRatings.add(ratingValues[index])
                }
            }
            listener?.onRatingsChanged(selectedRatings)
            val current = facetValues[position].isEnabled
            var modifiedLocal = false
            // Starts at size minus 2, so this loop never visits the last row; row 4 is handled
            // after it. Rows after the clicked one that are on are switched off and set
            // modifiedLocal before the loop reaches the rows before it.
            for (i in facetValues.size - 2 downTo 0) {
                if (i > position && facetValues[i].isEnabled) {
                    facetValues[i].isEnabled = false
                    removeRatingTag(i)
                    changed.add(facetValues[i])
                    modifiedLocal = true
                }
                // Rows before the clicked one are turned on when off, if their rating does not
                // exceed maxRating (0 when null). When the clicked row was already on and nothing
                // after it was cleared, they are turned off instead, so a second click on the same
                // row undoes the group.
                if (i < position) {
                    if (!facetValues[i].isEnabled && facetValues[i].rating <= maxRating ?: 0) {
                        facetValues[i].isEnabled = true
                        changed.add(facetValues[i])
                        continue
                    }
                    if (modifiedLocal && !facetValues[i].isEnabled && facetValues[i].rating <= maxRating ?: 0) {
                        facetValues[i].isEnabled = true
                        changed.add(facetValues[i])
                        continue
                    }
                    if (current && facetValues[i].isEnabled && !modifiedLocal) {
                        facetValues[i].isEnabled = false
                        removeRatingTag(i)
                        changed.add(facetValues[i])
                    }
                }
            }
            // Example with rows 0 to 2 on: clicking row 2 turns rows 0, 1 and 2 off. With rows 0
            // to 3 on, clicking row 2 clears row 3, sets modifiedLocal and keeps rows 0 to 2 on. A
            // row that was off turns on.
            if (facetValues[position].isEnabled) {
                if (!modifiedLocal) {
                    facetValues[position].isEnabled = false
                    removeRatingTag(position)
                    changed.add(facetValues[position])
                }
            } else {
                facetValues[position].isEnabled = true
                changed.add(facetValues[position])
            }
            // Choosing any rating row other than row 4 always clears row 4.
            if (facetValues[4].isEnabled) {
                facetValues[4].isEnabled = false
                removeRatingTag(4)
                changed.add(facetValues[4])
            }
            listener?.onRatingsChanged(selectedRatings)
        }

        // Nothing is reported or redrawn when no row changed.
        if (changed.isNotEmpty()) {
            listener?.onFilterChanged(changed)
            notifyDataSetChanged()
        }
    }

    // Removes the rating value that belongs to the rating row at the given position
    private fun removeRatingTag(position: Int) {
        // Maps row index to tag: 4 to "0", 3 to "1", 2 to "2", 1 to "3"; row 0 removes "4" if
        // present, otherwise "5". Other indices remove nothing, and remove drops only the first
        // matching entry.
        when (position) {
            4 -> {
                selectedRatings.remove("0")
            }

            3 -> selectedRatings.remove("1")
            2 -> selectedRatings.remove("2")
            1 -> selectedRatings.remove("3")
            0 -> {
                if (selectedRatings.contains("4")) {
                    selectedRatings.remove("4")
                } else if (selectedRatings.contains("5")) {
                    selectedRatings.remove("5")
                }
            }
        }
    }

    /**
     * Sets the subtitle style from isEnabled, fills the row by view type, then syncs the checkbox
     * and attaches listeners. All view types share one layout, so each branch sets dividerView
     * visibility itself.
     */
    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) {
        if (facetValues[position].isEnabled) {
            holder.binding.subtitleText.typeface =
                ResourcesCompat.getFont(context, R.font.nexa_default)
            holder.binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color_black
                )
            )
        } else {
            holder.binding.subtitleText.typeface =
                ResourcesCompat.getFont(context, R.font.nexa_regular)
            holder.binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.text_color_light_gray
                )
            )
        }

        when (getItemViewType(position)) {
            9 -> {
                holder.binding.dividerView.visibility = View.GONE
                // Counts of 999 or more show "(999+)" after the name.
                if (facetValues[position].value < 999) {
                    holder.binding.subtitleText.text =
                        facetValues[position].name + String.format(
                            " (%s)", facetValues[position].value
                        )
                } else {
                    holder.binding.subtitleText.text = facetValues[position].name + " (999+)"
                }
            }

            // Names are split at dashes: the part before the first dash is parsed as the swatch
            // color, and the second part, passed through ViewUtils.normalizeLabel, becomes the
            // text. Example: "#ff0000-Red" with count 12 gives a rounded swatch filled from
            // "#ff0000" and a label made from "Red" followed by " (12)". An empty name skips the
            // swatch step.
            7 -> {
                holder.binding.dividerView.visibility = View.VISIBLE
                val color = facetValues[position].name
                val colorc = color.ifEmpty { null }
                if (colorc != null) {
                    val parts = facetValues[position].name.split("-")
                    // The length of the whole name, not of the color part, decides the branch;
                    // names of four characters or fewer get a plain background color instead of
                    // the rounded drawable.
                    if (colorc.length > 4) {
                        val gd = GradientDrawable().apply {
                            cornerRadius = context.resources.getDimension(R.dimen.corner_radius)
                            // Color.parseColor throws on an unparsable value. Such a value leaves
                            // the swatch transparent.
                            setColor(try { Color.parseColor(parts[0]) } catch (e: IllegalArgumentException) { Color.TRANSPARENT })
                            if (parts[0] == "#fffffe" || parts[0] == "#ffffff") {
                                // These two exact color strings also get a 1dp stroke in the alto
                                // color, giving the swatch an outline.
                                setStroke(
                                    context.resources.getDimensionPixelSize(R.dimen.dimen_1dp),
                                    ContextCompat.getColor(context, R.color.alto)
                                )
                            }
                        }
                        holder.binding.dividerView.background = gd
                    } else {
                        try {
                            holder.binding.dividerView.setBackgroundColor(Color.parseColor(parts[0]))
                        } catch (e: Exception) {
                            Timber.d(e)
                            holder.binding.dividerView.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }
                }
                holder.binding.subtitleText.text = if (facetValues[position].value < 999) {
                    String.format("(%s)", facetValues[position].value)
                } else {
                    "(999+)"
                }
                // A name without a dash yields an empty label, so only the count follows the
                // leading space.
                holder.binding.subtitleText.text = if (facetValues[position].value < 999) {
                    ViewUtils.normalizeLabel(
                        facetValues[position].name.split("-").let { if (it.size > 1) it[1] else "" })
                        .toString() + " " + String.format(
                        "(%s)", facetValues[position].value
                    )
                } else {
                    ViewUtils.normalizeLabel(facetValues[position].name.split("-")
                        .let { if (it.size > 1) it[1] else "" })
                        .toString() + " " + "(999+)"
                }
            }

            8 -> {
                holder.binding.dividerView.visibility = View.GONE
                // The count is left out when it is zero or negative.
                val name = if (facetValues[position].value > 0) {
                    facetValues[position].name + " (" + facetValues[position].value + ")"
                } else facetValues[position].name
                holder.binding.subtitleText.text = name
            }

            16 -> {
                holder.binding.dividerView.visibility = View.GONE
                // Names here must have at least two space-separated parts, since part [1] is read
                // without a check; a part equal to the text_rating string picks text_up_facets,
                // and any other picks text_down_facets.
                val rating = if (facetValues[position].name.split(
                        " "
                    )[1] == context.getString(R.string.text_rating)
                ) {
                    context.getString(R.string.text_up_facets)
                } else {
                    context.getString(R.string.text_down_facets)
                }
                holder.binding.subtitleText.text = rating
                val ratingValue = facetValues[position].name.split(" ")[1]
                // A part [1] of "1" to "4" shows that many icons, and the row is enabled only when
                // the number is at most maxRating; a null maxRating leaves enabled and alpha as
                // the recycled view had them.
                if (ratingValue == "1") {
                    holder.binding.firstIcon.visibility = View.VISIBLE
                    holder.binding.secondIcon.visibility = View.GONE
                    holder.binding.thirdIcon.visibility = View.GONE
                    holder.binding.fourthIcon.visibility = View.GONE

                    val highestRating = maxRating
                    if (highestRating != null) {
                        if (1 <= highestRating) {
                            holder.binding.root.isEnabled = true
                            holder.binding.root.alpha = 1.0f
                        } else {
                            holder.binding.root.isEnabled = false
                            holder.binding.root.alpha = 0.6f
                        }
                    }
                } else if (ratingValue == "2") {
                    holder.binding.firstIcon.visibility = View.VISIBLE
                    holder.binding.secondIcon.visibility = View.VISIBLE
                    holder.binding.thirdIcon.visibility = View.GONE
                    holder.binding.fourthIcon.visibility = View.GONE

                    val highestRating = maxRating
                    if (highestRating != null) {
                        if (2 <= highestRating) {
                            holder.binding.root.isEnabled = true
                            holder.binding.root.alpha = 1.0f
                        } else {
                            holder.binding.root.isEnabled = false
                            holder.binding.root.alpha = 0.6f
                        }
                    }
                } else if (ratingValue == "3") {
                    holder.binding.firstIcon.visibility = View.VISIBLE
                    holder.binding.secondIcon.visibility = View.VISIBLE
                    holder.binding.thirdIcon.visibility = View.VISIBLE
                    holder.binding.fourthIcon.visibility = View.GONE

                    val highestRating = maxRating
                    if (highestRating != null) {
                        if (3 <= highestRating) {
                            holder.binding.root.isEnabled = true
                            holder.binding.root.alpha = 1.0f
                        } else {
                            holder.binding.root.isEnabled = false
                            holder.binding.root.alpha = 0.6f
                        }
                    }
                } else if (ratingValue == "4") {
                    holder.binding.firstIcon.visibility = View.VISIBLE
                    holder.binding.secondIcon.visibility = View.VISIBLE
                    holder.binding.thirdIcon.visibility = View.VISIBLE
                    holder.binding.fourthIcon.visibility = View.VISIBLE


                    val highestRating = maxRating
                    if (highestRating != null) {
                        if (4 <= highestRating) {
                            holder.binding.root.isEnabled = true
                            holder.binding.root.alpha = 1.0f
                        } else {
                            holder.binding.root.isEnabled = false
                            holder.binding.root.alpha = 0.6f
                        }
                    }
                } else if (ratingValue == context.getString(R.string.text_rating)) {
                    // The text_rating row shows no icons and is usable only when ratingValues
                    // contains "0".
                    holder.binding.firstIcon.visibility = View.GONE
                    holder.binding.secondIcon.visibility = View.GONE
                    holder.binding.thirdIcon.visibility = View.GONE
                    holder.binding.fourthIcon.visibility = View.GONE

                    if (ratingValues.contains("0")) {
                        holder.binding.root.isEnabled = true
                        holder.binding.root.alpha = 1.0f
                    } else {
                        holder.binding.root.isEnabled = false
                        holder.binding.root.alpha = 0.6f
                    }
                }
                // A zero or negative count greys out and disables the row, whatever the checks
                // above decided.
                if (facetValues[position].value > 0) {
                    holder.binding.titleText.visibility = View.VISIBLE
                } else {
                    holder.binding.root.isEnabled = false
                    holder.binding.root.alpha = 0.6f
                }
            }

            else -> {
                holder.binding.dividerView.visibility = View.GONE
                holder.binding.subtitleText.text = if (facetValues[position].value < 999) {
                    String.format("%s (%s)", facetValues[position].name, facetValues[position].value)
                } else {
                    String.format("%s (999+)", facetValues[position].name)
                }
            }
        }

        // The checkbox is set from isEnabled before the new listener is attached, so a listener
        // left from an earlier bind of this holder may run for that change and restyle the same
        // holder.
        holder.binding.selectCheckBox.isChecked = facetValues[position].isEnabled
        holder.binding.selectCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            FacetAdapter.onCheckChanged(holder, this, buttonView, isChecked)
        }
        // The lambda keeps the position from this bind, not the holder's current adapter position.
        holder.binding.root.setOnClickListener { view -> FacetAdapter.onItemClicked(position, this, holder, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetViewHolder {
        // Every view type inflates the same SelectableItemBinding layout.
        val itemBinding = SelectableItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FacetViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return facetValues.size
    }

    /**
     * onItemClicked and onBindViewHolder branch on the value FacetValue.viewType() returns,
     * handling 16, 9, 7 and 8 apart from all others.
     */
    override fun getItemViewType(position: Int): Int = facetValues[position].viewType()

    /**
     * Replaces the rating values and facet context on every call, but replaces the rows and
     * redraws only when algoliaFacets is not null; a null list keeps the old rows without a
     * redraw.
     */
    fun setData(
        algoliaFacets: ArrayList<FacetValue>?,
        ratingValuesFromAlgolia: List<String>,
        selectedFacetValues: HashMap<*, *>,
        facetName: FacetName?
    ) {
        ratingValues.clear()
        ratingValues.addAll(ratingValuesFromAlgolia)

        // Each rating string goes through toInt, so a non-numeric entry throws
        // NumberFormatException; an empty list makes maxRating null.
        maxRating = ratingValuesFromAlgolia.map { it.toInt() }.maxOrNull()
        this.facetName = facetName
        this.selectedFacetValues = selectedFacetValues
        algoliaFacets?.let {
            facetValues.clear()
            facetValues.addAll(it)
            notifyDataSetChanged()
        }
    }
}
