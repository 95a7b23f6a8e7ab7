/*
 * Shows stores as selectable rows, each with a radio button for the name, a labelled address line,
 * a labelled phone line and a map link. updateStores replaces the backing list and the selected
 * store, then redraws every row. Binding builds each row's texts from string resources and checks
 * the radio button when the row's id matches the selected store's id. Stores with drop-at-store
 * disabled are dimmed and made non-clickable, and their container taps are dropped again in the
 * handler. Container taps report a selection and map-link taps report coordinates and name, each
 * passing through the click tracer hooks first.
 */
package com.zalrador.evacustomer.home.dropAtStore

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalrador.evacustomer.common.data.entity.Store
import app.ui.binding.FilterPanelBinding2
import app.res.ColorIds
import app.res.ResourceIds2
import app.analytics.util.AppUtils
import app.analytics.util.applyColorSpan

class SelectStoreAdapter(
    private val context: Context,
    private val listener: OnStoreActionListener?
) : RecyclerView.Adapter<SelectStoreAdapter.StoreViewHolder>() {

    private val stores = ArrayList<Store>()
    /**
     * Matched by id rather than by instance, so a separate copy of the same store still shows as
     * checked.
     */
    private var selectedStore: Store? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(FilterPanelBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        holder.binding.radioButton.text = store.getName()

        // Create Label 1
        val addressLabel = context.getString(ResourceIds2.store_address_label) + " "
        // The label keeps its trailing space, and its length is passed below as the end of a range
        // starting at 0. That range therefore ends exactly where the address text begins.
        var addressText = addressLabel
        val addressLine1 = store.addressLine1
        if (addressLine1 != null) {
            // addressLine2 falls back to an empty string, so the format always receives two
            // arguments. With no first line, the whole address becomes the not-available text.
            addressText += context.getString(ResourceIds2.store_address_format, addressLine1, store.addressLine2 ?: "")
        } else {
            addressText += context.getString(ResourceIds2.not_available)
        }
        val addressSpan = AppUtils.applyColorSpan(
            context,
            null,
            addressText,
            0,
            addressLabel.length,
            ColorIds.label_color,
            Typeface.BOLD
        )
        holder.binding.label1.text = addressSpan

        // Create Label 3
        val label = context.getString(ResourceIds2.store_phone_label) + " "

        // Check if store.getPhone() is not null
        val phone = store.getPhone()
        // There are three cases. A null phone shows the label with the not-available text, and an
        // empty phone hides the line. Any other value shows the label followed by the number.
        // Visibility is set in every branch so a recycled row doesn't keep a previous store's
        // hidden state.
        val phoneNumber = if (phone != null) {
            if (phone.isEmpty()) {
                holder.binding.label3.visibility = View.GONE
                null
            } else {
                holder.binding.label3.visibility = View.VISIBLE
                label + phone
            }
        } else {
            holder.binding.label3.visibility = View.VISIBLE
            label + context.getString(ResourceIds2.not_available)
        }

        // Create the phone label
        val phoneSpan = AppUtils.applyColorSpan(
            context,
            null,
            phoneNumber,
            0,
            label.length,
            ColorIds.label_color,
            Typeface.BOLD
        )
        holder.binding.label3.text = phoneSpan


        // Set Store Selected
        val isSelected = selectedStore != null && (store.getId() == selectedStore!!.getId())

        // A null selectedStore leaves every row unchecked.
        holder.binding.radioButton.isChecked = isSelected

        // Check if the GPS location exists
        holder.binding.label2.isEnabled = store.getDistance() > 0


        // All three properties are set in both branches so a recycled row never keeps another
        // store's disabled or dimmed look.
        if (store.isDropAtStoreEnabled()) {
            holder.binding.container.isEnabled = true
            holder.binding.container.isClickable = true
            holder.binding.container.alpha = 1.0f
        } else {
            holder.binding.container.isEnabled = false
            holder.binding.container.isClickable = false
            holder.binding.container.alpha = 0.5f
        }
    }

    inner class StoreViewHolder(val binding: FilterPanelBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.container.setOnClickListener { traceStoreClick(it) }
            binding.label2.setOnClickListener { traceMapClick(it) }
        }

        // Wraps the click handler with the click tracing enter/exit hooks
        private fun traceStoreClick(viewToTrace: View) {
            tracing.ClickTracer.onClickEnter(viewToTrace)
            try {
                handleStoreClick(viewToTrace)
            } finally {
                tracing.ClickTracer.onClickExit()
            }
        }

        private fun handleStoreClick(viewToTrace: View) {
            val position = bindingAdapterPosition
            // The drop-at-store check is repeated here, so the listener hears only about stores
            // with drop-at-store enabled, whatever the container's state.
            if (position > -1 && stores[position].isDropAtStoreEnabled) {
                listener?.onStoreSelected(stores[position])
            }
        }

        // Wraps the click handler with the click tracing enter/exit hooks
        private fun traceMapClick(viewToTrace: View) {
            tracing.ClickTracer.onClickEnter(viewToTrace)
            try {
                handleMapClick(viewToTrace)
            } finally {
                tracing.ClickTracer.onClickExit()
            }
        }

        private fun handleMapClick(viewToTrace: View) {
            val position = bindingAdapterPosition
            // The drop-at-store flag is not checked here, so a map request can come from a
            // disabled store's row.
            if (position > -1) {
                // Arguments go longitude first, then latitude, matching the order of the interface
                // parameters.
                listener?.onStoreMapRequested(
                    stores[position].getGpsLongitude(),
                    stores[position].getGpsLatitude(),
                    stores[position].getName()
                )
            }
        }
    }

    fun updateStores(storesList: List<Store>, selectedStore: Store?) {
        stores.clear()
        stores.addAll(storesList)
        this.selectedStore = selectedStore
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    /**
     * SelectStoreFragment implements this and passes itself in when it builds the adapter in
     * onAttach.
     */
    interface OnStoreActionListener {
        fun onStoreSelected(store: Store)
        fun onStoreMapRequested(longitude: Double, latitude: Double, storeName: String)
    }
}
