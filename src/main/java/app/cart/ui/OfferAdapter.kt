/*
 * Shows offers in a RecyclerView, one row per CartItem.OfferData, each using the image-with-labels
 * layout. setOffers replaces the whole list and triggers a full rebind. onBindViewHolder then
 * fills the row's three labels from the offer at that position.
 */
package app.cart.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds2
import app.ui.binding.ImageWithLabelsBinding
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

class OfferAdapter : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

    inner class OfferViewHolder(val binding: ImageWithLabelsBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    private lateinit var binding: ImageWithLabelsBinding

    private var offers: List<CartItem.OfferData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        binding = ImageWithLabelsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offerData = offers[position]
        val binding = holder.binding
        // A null expiry is passed as an empty string, so the format argument is never null.
        binding.label1.text = binding.root.context.getString(
            ResourceIds2.offer_expires,
            offerData.expires ?: ""
        )
        binding.label3.text = offerData.name

        binding.label2.text = offerData.description
    }

    override fun getItemCount(): Int = offers.size

    @SuppressLint("NotifyDataSetChanged")
    fun setOffers(data: List<CartItem.OfferData>) {
        // The given list reference is stored as is, and every row is redrawn because no diff is
        // computed.
        offers = data
        notifyDataSetChanged()
    }
}
