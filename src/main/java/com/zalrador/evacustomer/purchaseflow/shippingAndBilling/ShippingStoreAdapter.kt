/*
 * A RecyclerView adapter that shows either store rows or locker rows in one shared item layout.
 * Stores take precedence: when the store list is non-empty, getItemCount, bindHolder and the click
 * handler all use it and ignore lockers. Store selection is tracked by id rather than by position.
 * Binding a row whose id matches highlights it and reports it to the listener. A tap moves the id
 * and asks the adapter to rebind the old and new rows. updateData replaces both lists and then
 * redraws everything.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.res.ColorIds
import app.res.DrawableIds
import res.StringIds
import app.ui.ViewHolderBase
import app.ui.binding.ItemInfoBinding
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitLocker
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitStore
import app.analytics.util.applyColorSpan

/**
 * A null listener is allowed; selection highlighting still works, but nothing is reported.
 */
class ShippingStoreAdapter(private val context: Context, viewListener: SelectionListener?) :
    RecyclerView.Adapter<ViewHolderBase>() {
    private var listener: SelectionListener? = null
    private var stores = ArrayList<SplitStore>()
    private var lockers = ArrayList<SplitLocker>()
    private var previousPosition = -1
    /**
     * Only read inside this adapter. If a caller sets it to a row index, each store tap also
     * rebinds that row.
     */
    var selectedPosition = -1
    /**
     * Id of the highlighted store; null or empty means no store row matches. It is set by
     * updateData and by store taps.
     */
    private var selectedStoreId: String? = null
    var lockerHint: String? = null
    var storeHint: String? = null

    interface SelectionListener {
        fun onStoreSelected(store: SplitStore)
        fun onLockerSelected(lockerId: String)
    }

    init {
        this.listener = viewListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holder =
            ItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(holder)
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        bindHolder(holder, position)
    }

    /**
     * The index i must be valid for whichever list getItemCount counted, so stores are checked
     * first here in the same order.
     */
    fun bindHolder(holder: ViewHolderBase, i: Int) {
        if (holder is StoreViewHolder) {
            if (stores.isNotEmpty()) {
                val store = stores[i]
                // The comparison is made on every bind, so highlighting follows the id even after
                // the list is reordered or replaced by updateData.
                if (selectedStoreId == stores[i].storeId) {
                    holder.binding.contentLayout.background = ContextCompat.getDrawable(
                        context, DrawableIds.selectedBackground
                    )
                    holder.binding.detailLayout.background = ContextCompat.getDrawable(
                        context, DrawableIds.defaultBackground
                    )
                    // This runs on every bind of the selected row, including scroll-back and
                    // notifyItemChanged. A tap, which calls the listener itself and then rebinds
                    // the row, therefore reports the same store twice.
                    if (listener != null) {
                        listener!!.onStoreSelected(store)
                    }
                } else {
                    holder.binding.contentLayout.background = ContextCompat.getDrawable(
                        context, DrawableIds.defaultBackground
                    )
                    holder.binding.detailLayout.background = ContextCompat.getDrawable(
                        context, DrawableIds.detailBackground
                    )
                }
                holder.binding.noteText.text = store.storeName
                // Null lead-time parts are passed as empty strings, so the format always gets both
                // arguments.
                holder.binding.valueText?.text =
                    context.getString(
                        StringIds.storeLeadTime,
                        store.leadTimePreText?:"",
                        store.leadTime?:""
                    )
                // The prefix keeps its trailing space so that the bold label span covers the label
                // and the space. For example, an 8-character label gives a 9-character prefix, and
                // the span covers 0 to 9.
                val prefix = context.getString(StringIds.addressLabel)+" "
                var text:String
                if(store.address!=null)
                {
                    text= prefix+ store.address!!
                }else{
                    text= prefix+ context.getString(StringIds.notAvailable)
                }

                val addressText = AppUtils.applyColorSpan(context, null, text,0,prefix.length,ColorIds.labelColor, Typeface.BOLD)

                holder.binding.labelText?.text=addressText


                if(!store.openingTime.isNullOrEmpty()&&!store.closingTime.isNullOrEmpty()) {
                    val prefix = context.getString(StringIds.timingLabel)+" "
                    var text:String
                    text = prefix+context.getString(
                        StringIds.timeRange,
                        AppUtils.formatTime(store.openingTime!!, "hha"),
                        AppUtils.formatTime(store.closingTime!!, "hha")
                    )

                    AppUtils.applyColorSpan(context, null, text,0,prefix.length,ColorIds.labelColor, Typeface.BOLD)
                }

                var phoneText = context.getString(StringIds.phoneLabel)
                phoneText+=" "
                if(store.phone!=null)
                {
                    phoneText+=store.phone
                }else{
                    phoneText+= context.getString(StringIds.notAvailable)
                }
            } else if (lockers.isNotEmpty()) {
                val locker = lockers[i]
                holder.binding.noteText?.text = locker.lockerName
                holder.binding.valueText?.text =
                    context.getString(
                        StringIds.lockerLeadTime,
                        locker.leadTimePreText?:"",
                        locker.leadTime?:""
                    )
                var text:String
                val prefix = context.getString(StringIds.addressLabel)+" "
                if (locker.lockerAddress != null) {
                    text= prefix+ locker.lockerAddress!!
                } else {
                    text= prefix+context.getString(StringIds.notAvailable)
                }
                holder.binding.labelText?.text =
                    AppUtils.applyColorSpan(context, null, text,0,prefix.length,ColorIds.labelColor, Typeface.BOLD)
            }
        }
    }

    inner class StoreViewHolder(val binding: ItemInfoBinding) : ViewHolderBase(binding.root) {
        init {

            binding.contentLayout.setOnClickListener {
                // adapterPosition is -1 (NO_POSITION) while the holder has no bound position, for
                // example during removal, and such taps are dropped.
                val position = adapterPosition
                if (position > -1) {
                    if (stores.isNotEmpty()) {
                        val store = stores[position]

                        // Tapping the already-selected row just re-applies the highlight; the
                        // listener is still called below.
                        if (selectedStoreId == stores[position].storeId) {
                            binding.contentLayout.background = ContextCompat.getDrawable(
                                context, DrawableIds.selectedBackground
                            )
                        } else {
                            // Find the previously selected row so it can be redrawn
                            var storedPosition = -1
                            // The old id is cleared before its row is rebound, so that row no
                            // longer matches in bindHolder and draws with the default backgrounds.
                            if (!selectedStoreId.isNullOrEmpty()) {
                                for (i in stores.indices) {
                                    if (stores[i].storeId == selectedStoreId) {
                                        selectedStoreId = ""

                                        storedPosition = i
                                    }
                                }
                            }

                            binding.contentLayout.background = ContextCompat.getDrawable(
                                context, DrawableIds.selectedBackground
                            )
                            // storedPosition stays -1 when the previous id is absent from the
                            // current list, and then no extra row is refreshed.
                            if (storedPosition != -1) {
                                notifyItemChanged(storedPosition)
                            }
                        }
                        if (selectedPosition != -1) {
                            notifyItemChanged(selectedPosition)
                        }
                        // The tapped store must have a non-null storeId; otherwise this throws.
                        selectedStoreId = store.storeId!!

                        // Rebinding the tapped row makes bindHolder see the matching id and apply
                        // both selected backgrounds.
                        notifyItemChanged(position)

                        if (listener != null) {
                            listener!!.onStoreSelected(
                                stores[position]
                            )
                        }
                    } else if (lockers.isNotEmpty()) {
                        val locker = lockers[position]
                        // Lockers with a null id are ignored on tap.
                        locker.lockerId?.let {
                            listener?.onLockerSelected(it.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Null lists leave that list empty. A null selectedStoreId or a null hint keeps the previous
     * value, so a selection survives a refresh that does not pass one.
     */
    fun updateData(
        newStoreList: ArrayList<SplitStore>?,
        lockerList: ArrayList<SplitLocker>?,
        lockerHeaderHint: String?,
        storeHeaderHint: String?,
        selectedStoreId: String?
    ) {
        stores.clear()
        lockers.clear()

        if (newStoreList != null) {
            stores.addAll(newStoreList)
        }

        if (selectedStoreId != null) {
            this.selectedStoreId = selectedStoreId
        }

        if (lockerHeaderHint != null) {
            this.lockerHint = lockerHeaderHint
        }

        if (lockerList != null) {
            lockers.addAll(lockerList)
        }

        if (storeHeaderHint != null) {
            this.storeHint = storeHeaderHint
        }

        // A full refresh is needed because the list type, the item count and the selected row may
        // all change together.
        this.notifyDataSetChanged()

    }

    /**
     * The count matches the list that bindHolder will read. For example, 3 stores and 2 lockers
     * give 3; no stores and 2 lockers give 2.
     */
    override fun getItemCount(): Int {
        return if (stores.isNotEmpty()) {
            stores.size
        } else if (lockers.isNotEmpty()) {
            lockers.size
        } else {
            0
        }
    }
}
