/*
 * Shows facets as a single-choice list: each row gets selected or unselected styling and the
 * facet's name with its first letter capitalized, plus a count from the listener when there is
 * one. setFacets copies in a new list, works out which row is selected (the first row if none is
 * flagged) and reports that facet to the listener. A tap on an unselected row moves the selection,
 * redraws the old and new rows and reports the new facet. The selection is held twice, in each
 * facet's isSelected flag and in selectedPosition, and the click handler updates both together.
 */
package com.zalrador.evacustomer.home.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.res.BoolIds
import app.res.ColorIds
import app.res.DrawableIds

import app.ui.binding.LinearTextBinding

import com.zalrador.evacustomer.common.data.dto.FacetName

import java.util.ArrayList
import java.util.Locale

class FacetAdapter2(private val context: Context, private val listener: FacetListener?) :
    RecyclerView.Adapter<FacetAdapter2.FacetViewHolder>() {
    /**
     * The adapter's own list; setFacets clears it and copies the caller's items in, so later
     * changes to the caller's list don't reach it.
     */
    private val facets = ArrayList<FacetName>()
    /**
     * Index of the selected row; it stays -1 until setFacets gets a non-empty list.
     */
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacetViewHolder {
        return FacetViewHolder(
            LinearTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FacetViewHolder, position: Int) {
        val facet = facets[position]
        if (facet.isSelected) {
            // The first row uses its own selected background.
            if (position == 0) {
                (holder.itemView).setBackgroundResource(DrawableIds.bgFacetSelectedFirst)
            } else {
                (holder.itemView).setBackgroundResource(DrawableIds.bgFacetSelected)
            }
            holder.binding!!.title.setTextColor(ContextCompat.getColor(context, ColorIds.facetSelectedText))
            val typeface = ResourcesCompat.getFont(context, BoolIds.facetSelectedFont)
            holder.binding!!.title.setTypeface(typeface)
        } else {
            (holder.itemView).setBackgroundResource(DrawableIds.bgFacetUnselected)
            holder.binding!!.title.setTextColor(ContextCompat.getColor(context, ColorIds.facetUnselectedText))
            val typeface = ResourcesCompat.getFont(context, BoolIds.facetUnselectedFont)
            holder.binding!!.title.setTypeface(typeface)
        }
        val facetCount = listener?.getFacetCount(facet)
        // A null count (no listener) or a count of exactly zero drops the suffix.
        if (facetCount != null && facetCount != 0) {
            // For example, modifiedName "RUNNING SHOES" with a count of 12 shows "Running shoes
            // (12)".
            holder.binding!!.title.setText(
                facet.modifiedName.lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) } + " (" + facetCount + ")"
            )
        } else {
            holder.binding!!.title.setText(
                facet.modifiedName.lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) })
        }
        // A tap on the row that is already selected does nothing; otherwise the flags move, both
        // rows redraw and the listener is told.
        holder.binding!!.root.setOnClickListener(View.OnClickListener { v: View? ->
            if (position > -1 && !facets[position].isSelected) {
                facets[position].isSelected = true
                facets[selectedPosition].isSelected = false
                notifyItemChanged(position)
                if (selectedPosition < facets.size) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
                if (listener != null) {
                    listener.onFacetSelected(facets[position])
                }
            }
        })
    }

    fun setFacets(fn: ArrayList<FacetName>) {
        facets.clear()
        facets.addAll(fn)
        // An empty list skips selection; the rows are always redrawn.
        if (!facets.isEmpty()) {
            // getSelectedPosition also calls onFacetSelected, so each non-empty setFacets reports
            // a selection even when it hasn't changed.
            selectedPosition = getSelectedPosition()
        }
        notifyDataSetChanged()
    }

    // Falls back to the first facet when none is selected and reports the selection.
    private fun getSelectedPosition(): Int {
        // Only the first flagged facet counts, because the scan stops there; any later flags are
        // left as they are.
        var selectedPosition = -1
        for (i in facets.indices) {
            if (facets[i].isSelected) {
                selectedPosition = i
                break
            }
        }
        if (selectedPosition == -1) {
            // Safe to index here only because setFacets calls this just for a non-empty list.
            facets[0].isSelected = true
            selectedPosition = 0
        }
        listener?.onFacetSelected(facets[selectedPosition])
        return selectedPosition
    }

    override fun getItemCount(): Int {
        return facets.size
    }

    inner class FacetViewHolder(val binding: LinearTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * getFacetCount is called on every bind, so it runs each time a row is redrawn.
     */
    interface FacetListener {
        fun onFacetSelected(facetName: FacetName)

        fun getFacetCount(fn: FacetName): Int
    }
}
