/*
 * Shows a single list row where the user picks shipping and billing addresses from one address
 * list, each in its own horizontal RecyclerView backed by an AddressListAdapter. Data enters
 * through the constructor or updateAddresses, which replaces the stored ids, names and choice and
 * rebinds the row. bindAddressHolder then sets the texts, section visibility and the both-same
 * checkbox, and builds the child adapters with this class as their callback. Picks made in the
 * child lists come back through onShippingAddressSelected and onBillingAddressSelected, which
 * update the stored ids and names and forward the details to the host's AddressActionListener. The
 * shipping list adapter sits in a lateinit field and is reused while adapterAttached is true, so
 * the public update methods check that it is initialized first.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds2
import app.ui.binding.CheckableItemBinding2
import com.zalrador.evacustomer.common.data.dto.AddressChoiceType
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.address.AddressType

/**
 * Reports one item. The constructor values seed the state that bindAddressHolder reads, and
 * updateAddresses overwrites all of them except fromScreenName.
 */
class ShippingBillingAdapter(
    private val context: Context,
    private val listener: AddressActionListener?,
    private var addressChoice: AddressChoiceType,
    private var shippingAddressId: String,
    private var shippingAddressName: String,
    private var billingAddressId: String,
    private var billingAddressName: String,
    private var defaultAddressType: String,
    private var chosenBillingAddressType: String,
    private var fromScreenName: String,
) : RecyclerView.Adapter<ShippingBillingAdapter.AddressViewHolder>(), AddressListAdapter.AddressActionListener {

    /**
     * Index in addressList of the last entry whose addressId matches shippingAddressId, found on
     * each bind. It keeps its old value when no entry matches.
     */
    private var selectedShippingIndex = 0
    /**
     * Billing counterpart of selectedShippingIndex, found the same way from billingAddressId.
     */
    private var selectedBillingIndex = 0

    private var addressType : AddressType? = null

    /**
     * Set only in bindAddressHolder while adapterAttached is false and the list is non-null.
     * Reading it before then throws, hence the isInitialized checks.
     */
    private lateinit var shippingAdapter: AddressListAdapter

    /**
     * While true, bind keeps the existing shipping adapter instead of building a new one. It is
     * set by the host or by the flag passed along with a billing selection.
     */
    private var adapterAttached = false
    private var addressSelected = false
    /**
     * True only for the span of the programmatic isChecked write in bind.
     */
    private var isBindingCheckBox = false

    /**
     * Implemented by the host to hear about selections, edits, the both-same toggle and the
     * change-address taps. Every call goes through the nullable listener, so with null nothing is
     * reported.
     */
    interface AddressActionListener {
        fun notifyShippingAddressChanged(
            id: String,
            name: String,
            isBothAddressSame: Boolean,
            addressType: AddressType,
            pinCode: String,
            index: Int,
            firstName: String,
            address: String,
            mobile: String,
            lastName: String,
            adapterAttached: Boolean
        )

        fun notifyBillingAddressChanged(
            id: String,
            name: String,
            isBothAddressSame: Boolean,
            addressType: AddressType,
            pinCode: String,
            index: Int,
            firstName: String,
            address: String,
            mobile: String,
            lastName: String,
        )

        fun onAddressTypeSelected(addressType: AddressType, address: CommonAddressViewModel)
        fun onChangeAddressClicked()
        fun onBothAddressSameToggled(isBothAddressSame: Boolean)
        fun onAddressesChanged(shippingName: String, billingName: String, addressChoice : AddressChoiceType)
    }

    /**
     * Set by updateAddresses. If either it or fromScreenName equals CancelReasonFragment, bind
     * switches the header texts to the cancel variants.
     */
    private var fromScreen = ""

    private var pincode = ""

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        bindAddressHolder(holder, position)
    }

    /**
     * Forwards to markBillingSelected on the shipping list and does nothing before that adapter
     * exists.
     */
    fun updateShippingItem(position: Int) {
        if (::shippingAdapter.isInitialized) {
            getShippingAdapter().markBillingSelected(position)
        }
    }

    /**
     * Forwards to markItemError on the shipping list and does nothing before that adapter exists.
     */
    fun updateBillingItem(position: Int) {
        if (::shippingAdapter.isInitialized) {
            getShippingAdapter().markItemError(position)
        }
    }

    /**
     * Throws if called before the first bind has created the shipping adapter, so callers in this
     * class check isInitialized first.
     */
    fun getShippingAdapter(): AddressListAdapter {
        return shippingAdapter
    }

    fun bindAddressHolder(holder: AddressViewHolder, position: Int) {

        // Picks the singular string only for exactly one address. A null list gives a null size,
        // which is not 1, so the plural string receives the text null.
        holder.binding.countText.text = if (addressChoice.addressList?.size == 1) context.getString(
            ResourceIds2.addressCountSingle, "${addressChoice.addressList?.size}") else context.getString(ResourceIds2.addressCountMultiple, "${addressChoice.addressList?.size}")

        // priceText gets the same count string as countText.
        holder.binding.priceText.text = if (addressChoice.addressList?.size == 1) context.getString(
            ResourceIds2.addressCountSingle, "${addressChoice.addressList?.size}") else context.getString(ResourceIds2.addressCountMultiple, "${addressChoice.addressList?.size}")

        // Header shows only when there are no addresses and detail only when there are some; the
        // next block can still hide detail.
        holder.binding.headerLayout.visibility = if (addressChoice.addressList.isNullOrEmpty()) View.VISIBLE else View.GONE
        holder.binding.detailLayout.visibility = if(addressChoice.addressList.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Billing-address mode forces the footer on and detail off whatever the list holds.
        // Otherwise the footer hides when the list is empty or both addresses are the same.
        if (chosenBillingAddressType == "BILLING_ADDRESS") {
            holder.binding.footerLayout.visibility = View.VISIBLE
            holder.binding.detailLayout.visibility = View.GONE
        } else {
            holder.binding.footerLayout.visibility =
                if (addressChoice.addressList.isNullOrEmpty() || addressChoice.isBothAddressSame) View.GONE else View.VISIBLE
        }


        // The cancel screen replaces the count title and sets the note. Elsewhere the count text
        // is recomputed the same way as above.
        if(fromScreen == "CancelReasonFragment" || fromScreenName == "CancelReasonFragment") {
            holder.binding.countText.text = context.getString(ResourceIds2.cancelAddressTitle)
            holder.binding.noteText.text = context.getString(ResourceIds2.cancelAddressNote)
        } else {
            holder.binding.countText.text = if (addressChoice.addressList?.size == 1) context.getString(
                ResourceIds2.addressCountSingle, "${addressChoice.addressList?.size}") else context.getString(ResourceIds2.addressCountMultiple, "${addressChoice.addressList?.size}")
        }

        // Setting isChecked here fires the listener in AddressViewHolder, which ignores changes
        // made during bind.
        isBindingCheckBox = true
        holder.binding.selectCheckBox.isChecked = addressChoice.isBothAddressSame
        isBindingCheckBox = false

        val secondaryRV = holder.binding.secondaryRecyclerView
        // A fresh layout manager is assigned on every bind.
        secondaryRV.layoutManager = LinearLayoutManager(secondaryRV.context, LinearLayoutManager.HORIZONTAL, false)
        addressChoice.addressList?.let { list ->
            // The shipping list adapter is only created while none is attached
            if (!adapterAttached) {
                // The shipping list receives the current shipping id and name as its pick and this
                // adapter as its callback.
                setShippingAdapter(
                    AddressListAdapter(
                        secondaryRV.context,
                        this,
                        list,
                        shippingAddressId,
                        shippingAddressName,
                        AddressType.SHIPPING, fromScreen, fromScreenName
                    )
                )
                secondaryRV.adapter = getShippingAdapter()
            }
        }

        // Last match wins: ids [a, b, a] with shippingAddressId a give index 2.
        addressChoice.addressList?.let { list ->
            list.indices.forEach { i ->
                if (list[i].addressId == shippingAddressId) {
                    selectedShippingIndex = i
                }
            }
        }


        val adapter = holder.binding.primaryRecyclerView
        adapter.layoutManager =
            LinearLayoutManager(adapter.context, LinearLayoutManager.HORIZONTAL, false)

        // Unlike the shipping list, the billing list adapter is rebuilt on every bind with the
        // current billing id and name. It is not kept in a field, so the update methods cannot
        // reach it.
        addressChoice.addressList?.let { list ->


            adapter.adapter = AddressListAdapter(
                adapter.context,
                this,
                list,
                billingAddressId,
                billingAddressName,
                AddressType.BILLING, fromScreen, fromScreenName
            )
        }

        addressChoice.addressList?.let { list ->
            list.indices.forEach { i ->
                if (list[i].addressId == billingAddressId) {
                    selectedBillingIndex = i
                }
            }
        }

        // Each bind ends by sending the current names and the choice to the listener; both
        // branches make the same call.
        if (shippingAddressName != billingAddressName && !addressChoice.isBothAddressSame) {
            listener?.onAddressesChanged(shippingAddressName, billingAddressName, this.addressChoice)
        } else {
            listener?.onAddressesChanged(shippingAddressName, billingAddressName, this.addressChoice)
        }

    }

    inner class AddressViewHolder(val binding: CheckableItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are set once per holder, so they read the adapter's state at the time of
            // the event.
            binding.selectCheckBox.setOnCheckedChangeListener { button, isChecked ->
                onBothAddressSameChanged(button, isChecked)
            }


            binding.actionButton.setOnClickListener { view ->
                onChangeShippingClicked(view)
            }
            
            // The title text and the action button both ask the host for an address change.
            binding.titleText.setOnClickListener { 
                onChangeBillingClicked(it)
            }

        }

        private fun onChangeShippingClicked(view: View) {
            listener?.onChangeAddressClicked()
        }

        private fun onChangeBillingClicked(view: View) {
            listener?.onChangeAddressClicked()
        }

        private fun onBothAddressSameChanged(button: CompoundButton, isChecked: Boolean) {
            // Skips changes caused by bind, so the host hears only user toggles.
            if (isBindingCheckBox) return
            // Mutates the shared addressChoice, so later binds use the new value. The footer shows
            // only when the addresses differ, as bind computes for a non-empty list outside
            // billing-address mode.
            addressChoice.isBothAddressSame = isChecked
            binding.footerLayout.visibility = if(isChecked) View.GONE else View.VISIBLE
            listener?.onBothAddressSameToggled(isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckableItemBinding2.inflate(inflater, parent, false)
        return AddressViewHolder(binding)
    }

    /**
     * An edit position updates only the shipping index.
     */
    override fun onItemEdited(position: Int) {
        selectedShippingIndex = position
    }

    fun setAdapterAttached(boolean: Boolean) {
        adapterAttached = boolean
    }
    
    /**
     * Replaces all stored state, then rebinds the single row. adapterAttached is left as is, so an
     * attached shipping list keeps its old adapter and data.
     */
    fun updateAddresses(
        type: AddressChoiceType,
        sId: String,
        sName: String,
        bId: String,
        bName: String,
        deAddressType: String,
        choseBillingAddress: String,
        from: String,
    ) {
        addressChoice = type
        shippingAddressId = sId
        shippingAddressName = sName
        billingAddressId = bId
        billingAddressName = bName
        defaultAddressType = deAddressType
        chosenBillingAddressType = choseBillingAddress
        fromScreen = from
        notifyDataSetChanged()
    }

    /**
     * Exactly one row, so the position passed to bind never selects data.
     */
    override fun getItemCount(): Int = 1
    
    fun setShippingAdapter(adapter: AddressListAdapter) {
        shippingAdapter = adapter
    }

    fun refreshShippingItem(position: Int) {
        if(::shippingAdapter.isInitialized) {
            getShippingAdapter().markShippingSelected(position)
        }
    }

    /**
     * Flags that an address was selected, then forwards the edit request unchanged.
     */
    override fun onEditAddress(addressType: AddressType, address: CommonAddressViewModel) {
        addressSelected = true
        listener?.onAddressTypeSelected(addressType, address)
    }

    /**
     * With both addresses the same, one pick sets both ids and names; otherwise only the side
     * named by addressType changes. The result goes to notifyShippingAddressChanged with the
     * adapterAttached flag, which is also stored so the next bind knows whether to rebuild the
     * shipping list. The stored values take effect only at the next bind, since nothing here
     * triggers one.
     */
    override fun onBillingAddressSelected(id: String, name: String, addressType : AddressType, pincode : String, index: Int, firstName: String, address: String, mobile: String, lastName: String, adapterAttached : Boolean) {
        this.addressType = addressType
        this.adapterAttached = adapterAttached
        if (addressChoice.isBothAddressSame) {
            shippingAddressId = id
            billingAddressId = id
            shippingAddressName = name
            billingAddressName = name
            this.pincode = pincode

        } else if (addressType == AddressType.SHIPPING) {
            shippingAddressId = id
            shippingAddressName = name
            this.pincode = pincode

        } else if (addressType == AddressType.BILLING) {
            billingAddressId = id
            billingAddressName = name
            this.pincode = pincode

        }

        listener?.notifyShippingAddressChanged(id, name, addressChoice.isBothAddressSame,
            addressType, pincode, index, firstName, address, mobile, lastName, adapterAttached)

    }

    /**
     * Makes the same state update as onBillingAddressSelected but leaves adapterAttached alone. It
     * reports through notifyBillingAddressChanged, which carries no attached flag.
     */
    override fun onShippingAddressSelected(id: String, name: String, addressType : AddressType, pincode: String, index: Int, firstName: String, address: String, mobile: String, lastName: String) {
        this.addressType = addressType

        if (addressChoice.isBothAddressSame) {
            shippingAddressId = id
            billingAddressId = id
            shippingAddressName = name
            billingAddressName = name
            this.pincode = pincode

        } else if (addressType == AddressType.SHIPPING) {
            shippingAddressId = id
            shippingAddressName = name
            this.pincode = pincode

        } else if (addressType == AddressType.BILLING) {
            billingAddressId = id
            billingAddressName = name
            this.pincode = pincode

        }

        listener?.notifyBillingAddressChanged(id, name, addressChoice.isBothAddressSame,
            addressType, pincode, index, firstName, address, mobile, lastName)

    }

}
