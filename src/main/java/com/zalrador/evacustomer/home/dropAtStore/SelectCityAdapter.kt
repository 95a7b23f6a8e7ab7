/*
 * Lists city names for a RecyclerView, showing the selected one in bold and reporting taps to a
 * listener. The owner pushes the full list and the selected name through updateCities, which
 * replaces the backing list and redraws every row. Each row's tap passes through the click tracer
 * hooks, then maps the row's current position back to its city string.
 */
package com.zalrador.evacustomer.home.dropAtStore

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.TextDividerBinding

class SelectCityAdapter(private val listener: OnCitySelectedListener?) : RecyclerView.Adapter<SelectCityAdapter.CityViewHolder>() {

    /**
     * Owned by the adapter: updateCities copies the caller's elements in, so later changes to the
     * caller's list are not shown until the next update.
     */
    private val cities = ArrayList<String>()
    /**
     * Compared by string equality with each row's city; null or empty leaves every row in normal
     * weight.
     */
    private var selectedCity: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(TextDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.text.text = city

        // Apply bold font weight if this is the selected city
        if (!selectedCity.isNullOrEmpty() && selectedCity == city) {
            holder.binding.text.setTypeface(null, Typeface.BOLD);
        } else {
            // The reset to normal is needed because holders are recycled, and a row that was once
            // bold would otherwise stay bold for a different city.
            holder.binding.text.setTypeface(null, Typeface.NORMAL);
        }
    }

    inner class CityViewHolder(val binding: TextDividerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                traceCityClick(it)
            }
        }

        // Wraps the click handler with the click tracing enter/exit hooks
        private fun traceCityClick(viewToTrace: View) {
            tracing.ClickTracer.onClickEnter(viewToTrace)
            try {
                handleCityClick(viewToTrace)
            } finally {
                tracing.ClickTracer.onClickExit()
            }
        }

        private fun handleCityClick(viewToTrace: View) {
            val position = bindingAdapterPosition
            // bindingAdapterPosition is -1 while the row has no valid position, such as during
            // removal, so such taps are dropped instead of indexing the list.
            if (position > -1) {
                listener?.onCitySelected(cities[position])
            }
        }
    }

    fun updateCities(cityList: List<String>, selectedCity: String?) {
        cities.clear()
        cities.addAll(cityList)
        this.selectedCity = selectedCity // Set the selected city here
        // Redraws every row because both the list and the bolded selection may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    interface OnCitySelectedListener {
        fun onCitySelected(city: String)
    }
}
