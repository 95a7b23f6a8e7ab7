/*
 * Lists store stock entries in a RecyclerView and narrows them with a text query. updateData
 * replaces both the master list and the shown list, and every row, click and count reads the shown
 * list, filteredStores. The Filter searches allStores by name or address on a worker thread, then
 * swaps in a new shown list and reports whether it is empty. Row clicks find their store by the
 * holder's current adapter position and pass its coordinates or phone to the optional listener.
 */
package com.zalrador.evacustomer.allStoreStock

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.analytics.util.AppUtils

import app.res.ColorIds
import app.res.ResourceIds2

import app.ui.binding.DetailOverlayBinding

import com.zalrador.evacustomer.common.data.dto.viewStoreStock.Collect

import java.util.Locale

import app.home.toArrayList
import tracing.ClickTracer
import app.analytics.util.applyColorSpan

class CollectStoreAdapter(
    private val context: Context,
    private val listener: StoreActionListener?,
) : RecyclerView.Adapter<CollectStoreAdapter.StoreViewHolder>(), Filterable {

    /**
     * Master copy that every filter pass starts from; only updateData changes it.
     */
    private val allStores = ArrayList<Collect>()
    /**
     * Rows actually displayed; a var because publishResults replaces it with a new list instead of
     * changing it in place.
     */
    private var filteredStores = ArrayList<Collect>()

    /**
     * Callbacks for the hosting screen; onEmptyStateChanged fires only after a filter pass, never
     * from updateData.
     */
    interface StoreActionListener {
        fun onMapRequested(latitude: String, longitude: String)
        fun onCallRequested(phone: String)
        fun onEmptyStateChanged(isEmpty: Boolean)
    }

    /**
     * Clears and refills both lists, so any earlier filter result is dropped and all stores show
     * again.
     */
    fun updateData(stores: List<Collect>) {
        allStores.clear()
        filteredStores.clear()
        allStores.addAll(stores)
        filteredStores.addAll(stores)
        notifyDataSetChanged()
    }

    inner class StoreViewHolder(val binding: DetailOverlayBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.iconView.setOnClickListener { view ->
                ClickTracer.begin(view)
                try {
                    // bindingAdapterPosition is -1 (NO_POSITION) while the holder is being removed
                    // or rebound, so the check skips stale clicks instead of indexing out of
                    // range.
                    val pos = bindingAdapterPosition
                    if (pos > -1) listener?.onMapRequested(filteredStores[pos].latitude.toString(), filteredStores[pos].longitude.toString())
                } finally { ClickTracer.end() }
            }
            binding.fifthText.setOnClickListener { view ->
                ClickTracer.begin(view)
                try {
                    val pos = bindingAdapterPosition
                    // A null phone is passed on as an empty string.
                    if (pos > -1) listener?.onCallRequested(filteredStores[pos].locationPhone ?: "")
                } finally { ClickTracer.end() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = DetailOverlayBinding.inflate(LayoutInflater.from(context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = filteredStores[position]

        // Name and Address
        if (!store.name.isNullOrBlank()) holder.binding.fourthText.text = store.name else holder.binding.fourthText.text = ""
        // The label is followed by one space, so the span below covers the label length plus one;
        // for example, a 7-character label colours the first 8 characters.
        var address = context.getString(ResourceIds2.addressLabel) + " "
        address += if (store.address.isNullOrBlank()) context.getString(ResourceIds2.notAvailable) else store.address
        // Colours only the label prefix of the address line
        holder.binding.thirdText.text = AppUtils.applyColorSpan(context, null, address, 0, context.getString(ResourceIds2.addressLabel).length + 1, ColorIds.addressLabelColor, Typeface.BOLD)

        // Stock Status
        if (store.storeStockAvailable) {
            holder.binding.sixthText.setTextColor(ContextCompat.getColor(context, ColorIds.inStockColor))
            holder.binding.sixthText.text = context.getString(ResourceIds2.inStock)
        } else {
            holder.binding.sixthText.setTextColor(ContextCompat.getColor(context, ColorIds.outOfStockColor))
            holder.binding.sixthText.text = context.getString(ResourceIds2.outOfStock)
        }

        // Phone, map and delivery time
        if (!store.locationPhone.isNullOrBlank()) {
            holder.binding.fifthText.visibility = View.VISIBLE
            holder.binding.fifthText.text = store.locationPhone
        } else holder.binding.fifthText.visibility = View.GONE

        // Zero coordinates count as missing.
        holder.binding.iconView.visibility = if (store.latitude != null && store.latitude != 0.0 && store.longitude != null && store.longitude != 0.0) View.VISIBLE else View.GONE
        // A blank delivery time falls back to the not-available string, the same as a blank
        // address.
        if (!store.timeForDeliveryDate.isNullOrBlank()) holder.binding.firstText.text = context.getString(ResourceIds2.deliveryTimeFormat, store.timeForDeliveryDate) else holder.binding.firstText.text = context.getString(ResourceIds2.notAvailable)

        // Opening Hours
        if (store.storeOpeningTime.isNullOrBlank() || store.storeClosingTime.isNullOrBlank()) {
            // With either time missing, the hours block is hidden, but the divider is INVISIBLE
            // rather than GONE, so it still takes up its space.
            holder.binding.divider.visibility = View.INVISIBLE
            holder.binding.ninthText.visibility = View.GONE
            holder.binding.eighthText.visibility = View.GONE
        } else {
            // Both times are formatted with the pattern "hh:mm a" and lowercased, so in an English
            // locale a value such as "09:30 PM" shows as "09:30 pm".
            holder.binding.eighthText.text = context.getString(
                ResourceIds2.storeHoursFormat,
                AppUtils.formatTime(store.storeOpeningTime, "hh:mm a").lowercase(Locale.getDefault()),
                AppUtils.formatTime(store.storeClosingTime, "hh:mm a").lowercase(Locale.getDefault())
            )
            // Everything the other branch hides is shown again here, because a recycled holder
            // keeps the visibility it had for its previous store.
            holder.binding.divider.visibility = View.VISIBLE
            holder.binding.ninthText.visibility = View.VISIBLE
            holder.binding.eighthText.visibility = View.VISIBLE
        }
    }

    /**
     * Counts the shown list, so the count shrinks with the filter.
     */
    override fun getItemCount() = filteredStores.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Runs on a worker thread; filteredStores is only assigned in publishResults on
                // the main thread.
                val filtered = if (!constraint.isNullOrBlank()) {
                    // The query and the fields are lowercased with the same locale, so matching
                    // ignores case; for example, "main" matches the address "12 Main St".
                    val query = constraint.toString().lowercase(Locale.getDefault())
                    allStores.filter {
                        it.name.orEmpty().lowercase(Locale.getDefault()).contains(query) ||
                                it.address.orEmpty().lowercase(Locale.getDefault()).contains(query)
                    }.toArrayList()
                } else allStores

                // A null or blank query returns allStores itself rather than a copy.
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val values = results?.values
                // The type check guards the cast; a result that is not an ArrayList leaves the
                // shown list as it was.
                if (values is ArrayList<*>) {
                    // filterIsInstance builds a new list, so filteredStores never becomes the same
                    // object as allStores. If it did, updateData, which clears and refills both
                    // lists, would add every store twice.
                    filteredStores = values.filterIsInstance<Collect>().toArrayList()
                    listener?.onEmptyStateChanged(filteredStores.isEmpty())
                    // The whole list is refreshed because the filter gives no per-item changes.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
