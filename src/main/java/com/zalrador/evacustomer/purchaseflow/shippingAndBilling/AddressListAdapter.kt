/*
 * Shows a selectable list of saved addresses and tracks which one is chosen by its id, not by its
 * row. A row tap moves the highlight, stores the new id and name, and reports the full address to
 * the listener through the shipping or billing callback, depending on addressType. The edit icon
 * hands the row's model to the listener instead. Callers can set per-row flags through the mark
 * methods, and bindAddress reads those flags with selectedAddressId and fromScreenName to choose
 * each row's background on every rebind.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.address.AddressType
import app.ui.binding.ItemSummaryBinding
import app.res.DrawableIds
import res.StringIds

/**
 * data is used as given and its models are changed in place by the mark methods, so the caller
 * sees those flags. The starting selectedAddressId marks the preselected row.
 */
class AddressListAdapter(
    val context:Context
    ,private val listener: AddressActionListener?
    ,val data: ArrayList<CommonAddressViewModel>,
    var selectedAddressId:String,
    var selectedAddressName:String,
    val addressType:AddressType,
    private val screenName:String,
    private val fromScreenName:String
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {
    var selectedPosition = -1
        private set

    /**
     * Positions passed to these callbacks are adapter positions taken at the moment of the click.
     */
    interface AddressActionListener {
        fun onItemEdited(position: Int)
        fun onEditAddress(addressType: AddressType,commonAddressViewModel: CommonAddressViewModel)
        fun onShippingAddressSelected(id:String,title:String,addressType: AddressType,pinCode:String,position: Int,firstName:String,fullAddress:String,mobile:String,surName:String)
        fun onBillingAddressSelected(id:String,title:String,addressType: AddressType,pinCode:String,position: Int,firstName:String,fullAddress:String,mobile:String,surName:String,enableContinueButton:Boolean)
    }

    inner class AddressViewHolder(val binding: ItemSummaryBinding):RecyclerView.ViewHolder(binding.root) {
        init {
               binding.contentLayout.setOnClickListener {
                   // adapterPosition is -1 while the holder is detached or pending layout, so taps
                   // in that state do nothing.
                   if (adapterPosition > -1) {
                       val address = data[adapterPosition]
                       // find the previously selected row so its highlight can be redrawn
                       var globalSelectedPosition = -1
                       // selectedAddressId is cleared on a match. Example: ids [a, b, c], selected
                       // "b", tap on c: index 1 is found, then row 1 is rebound after the id
                       // becomes "c" and draws the default background.
                       if (selectedAddressId.isNotEmpty()) {
                           data.forEachIndexed { index, m ->
                               if (m.addressId.equals(selectedAddressId)) {
                                   globalSelectedPosition = index
                                   selectedAddressId = ""
                               }
                           }
                       }
                       // The tapped row is painted right away because on the billing path it is
                       // not rebound here.
                       binding.contentLayout.background =
                           ContextCompat.getDrawable(context, DrawableIds.addressSelectedBackground)
                       if (globalSelectedPosition != -1) {
                           notifyItemChanged(globalSelectedPosition)
                       }

                       if (selectedPosition != -1) {
                           notifyItemChanged(selectedPosition)
                       }
                       // Clicked addresses must have non-null addressId and addressName, or these
                       // assertions throw.
                       selectedAddressId = address.addressId!!
                       selectedAddressName = address.addressName!!
                       // Only the shipping path rebinds the tapped row. Under
                       // CancelReasonFragment, a rebind with neither flag set replaces the
                       // background painted above with the default one.
                       if(addressType == AddressType.SHIPPING){
                           notifyItemChanged(adapterPosition)
                           listener?.onShippingAddressSelected(address.addressId!!,
                           address.addressName!!,addressType,address.pinCode?:"",adapterPosition,
                               address.firstName?:"",address.fullAddress?:"",address.mobile?:"",address.surName?:"")

                       }else{
                           // Billing selection always passes true for enableContinueButton.
                           listener?.onBillingAddressSelected(address.addressId!!,
                           address.addressName!!,addressType,address.pinCode?:"",adapterPosition,
                               address.firstName?:"",address.fullAddress?:"",address.mobile?:"",address.surName?:"",true)
                       }
                   }

               }
            binding.imageView.setOnClickListener {
                if (adapterPosition > -1) {
                    val re = data[adapterPosition]
                    listener?.onEditAddress(addressType,re)
                    notifyItemChanged(adapterPosition)
                }
                // This call is outside the position guard, so it also runs with -1.
                listener?.onItemEdited(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun getItemCount() = data.size

    /**
     * The error flag is only checked for shipping lists opened from CancelReasonFragment, and
     * there it wins over the success flag.
     */
    fun markItemError(position: Int){
     val re=data[position]
     re.onErrorColorChange=true
     notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
     bindAddress(holder,position)
    }

    /**
     * Without this flag, billing rows draw the default background even when their id matches the
     * selection.
     */
    fun markBillingSelected(position: Int){
        val re=data[position]
        re.onColorChangeinBilling=true
        notifyItemChanged(position)
    }

    /**
     * The success flag matters only for shipping lists from CancelReasonFragment, when no error
     * flag is set.
     */
    fun markShippingSelected(position: Int){
        val re=data[position]
        re.onSuccessColorChange=true
        notifyItemChanged(position)
    }
    /**
     * The background depends on three things: the list type, the flags set on the model, and
     * whether the model's id equals selectedAddressId. A matching row with no qualifying flag
     * falls back to the default background, except on the last shipping branch.
     */
    fun bindAddress(holder: AddressViewHolder, position: Int) {
        val model = data[position]
        holder.binding.primaryText.text =
            holder.binding.primaryText.context.getString(StringIds.addressNameFormat, model.addressName)
        holder.binding.secondaryText.text = model.fullAddress
        if (addressType != AddressType.SHIPPING) {
            if (model.onColorChangeinBilling) {
                if (model.addressId == selectedAddressId) {
                    holder.binding.contentLayout.background =
                            ContextCompat.getDrawable(context, DrawableIds.addressSelectedBackground)
                } else {
                    holder.binding.contentLayout.background =
                            ContextCompat.getDrawable(context, DrawableIds.addressDefaultBackground)
                }

            } else {
                holder.binding.contentLayout.background =
                    ContextCompat.getDrawable(context, DrawableIds.addressDefaultBackground)
            }

        }


       else {
           // Under this screen, a matching row shows the error, selected or default background, in
           // that order of flag priority.
           if (fromScreenName == "CancelReasonFragment") {
               if (model.onErrorColorChange) {
                   if (model.addressId == selectedAddressId) {
                       holder.binding.contentLayout.background =
                               ContextCompat.getDrawable(context, DrawableIds.addressErrorBackground)
                   } else {
                       holder.binding.contentLayout.background =
                               ContextCompat.getDrawable(context, DrawableIds.addressDefaultBackground)
                   }

               } else if (model.onSuccessColorChange) {
                   if (model.addressId == selectedAddressId) {
                       holder.binding.contentLayout.background =
                               ContextCompat.getDrawable(context, DrawableIds.addressSelectedBackground)
                   } else {
                       holder.binding.contentLayout.background =
                               ContextCompat.getDrawable(context, DrawableIds.addressDefaultBackground)
                   }

               } else {
                   holder.binding.contentLayout.background =
                           ContextCompat.getDrawable(context, DrawableIds.addressDefaultBackground)
               }
           } else {
               // On other screens only the id match counts, and the flags are ignored.
               if (model.addressId == selectedAddressId) {
                   holder.binding.contentLayout.background =
                           ContextCompat.getDrawable(context, DrawableIds.addressSelectedBackground)
               } else {
                   holder.binding.contentLayout.background =
                           ContextCompat.getDrawable(context, DrawableIds.addressDefaultBackground)
               }
           }
       }
    }

}
