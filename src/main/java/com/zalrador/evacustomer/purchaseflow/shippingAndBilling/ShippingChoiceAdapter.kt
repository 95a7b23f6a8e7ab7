/*
 * Renders the shipping options area as one row that shows either a nested list of choices or an
 * error card, depending on whether typeData carries any shipping choices. The nested list is
 * handled by a single SplitOrderChoiceAdapter, which is created on first use and reused on later
 * binds. Choice selection events go to optionsListener through that adapter. Taps on the error
 * card's button report the current error code through callback.
 */
package com.zalrador.evacustomer.purchaseflow.shippingAndBilling

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.AddressChoiceType
import app.ui.binding.ButtonRecyclerBinding
import res.StringIds

class ShippingChoiceAdapter(
    private val callback: ShippingErrorListener?,
    private var typeData: AddressChoiceType,
    private val optionsListener: SplitOrderChoiceAdapter.AddressChoiceListener?
) : RecyclerView.Adapter<ShippingChoiceAdapter.ShippingChoiceViewHolder>() {

    /**
     * Kept across binds so that the nested list keeps the same adapter and its animator setup.
     */
    private var optionsAdapter: SplitOrderChoiceAdapter? = null


    inner class ShippingChoiceViewHolder(val binding: ButtonRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {


            // typeData is read at click time, so the code sent is the one from the latest
            // setChoiceType.
            binding.button.setOnClickListener {
                callback?.onShippingErrorClick(typeData.errorCode)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShippingChoiceAdapter.ShippingChoiceViewHolder {
        val binding =
            ButtonRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShippingChoiceViewHolder(binding)
    }

    /**
     * The whole single row is redrawn, and it can switch between the choices card and the error
     * card.
     */
    fun setChoiceType(typeData: AddressChoiceType) {
        this.typeData = typeData
        notifyDataSetChanged()
    }

    /**
     * There is always exactly one row, whether or not choices exist.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: ShippingChoiceViewHolder, position: Int) {
        bindView(holder, position)
    }


    fun bindView(holder: ShippingChoiceViewHolder, position: Int) {
        val choiceList = typeData.shippingChoices

        if (choiceList.isNullOrEmpty()) {
            holder.binding.cardTop.visibility = View.GONE
            holder.binding.cardBottom.visibility = View.VISIBLE
            // Description shows if there is a non-blank message or a resource id. A blank
            // message falls back to the resource string.
            if (!typeData.noShippingErrMsg.isNullOrBlank() || typeData.noShippingErrResId != null) {
                holder.binding.text.visibility = View.VISIBLE
                holder.binding.text.text = typeData.noShippingErrMsg?.takeIf { it.isNotBlank() } ?: holder.binding.text.context.getString(
                    typeData.noShippingErrResId ?: StringIds.noShippingError
                )
            } else holder.binding.text.visibility = View.GONE

        } else {
            holder.binding.cardTop.visibility = View.VISIBLE
            holder.binding.cardBottom.visibility = View.GONE

            val recyclerView = holder.binding.recyclerView
            // A new layout manager is attached on every bind, while the adapter itself is reused.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            if (optionsAdapter == null)
                optionsAdapter = SplitOrderChoiceAdapter(recyclerView.context, optionsListener)
            recyclerView.adapter = optionsAdapter
            optionsAdapter?.setupAnimator(recyclerView)
            // The choices are pushed on each bind, so a new typeData refreshes the nested list.
            optionsAdapter?.setChoices(choiceList)
        }
    }

    /**
     * Receives the errorCode of the AddressChoiceType that is shown when its button is tapped.
     */
    interface ShippingErrorListener {
        fun onShippingErrorClick(errorCode: Int)
    }
}
