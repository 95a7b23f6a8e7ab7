/*
 * Binds each recommended product of a floor to an OrderCardBinding card showing image, brand, name
 * and selling price. When the discount is above zero, the card also shows the discount and the
 * struck original price. One Analytics object per card is shared by the card tap, which goes to
 * itemClickListener, and the wishlist tap, which goes to clickListener with floorName. The cart
 * button passes the product's modelId to onProductToAddToCart.
 */
package com.zalrador.evacustomer.home.search.suggestion

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.setThrottledClickListener
import app.imaging.GlideRequests
import app.ui.ViewHolderBase
import app.ui.binding.OrderCardBinding
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import listeners.ItemClickListener

/**
 * The horizontal row of a recommendation floor on the search screens ("sui_one" / "sui_two"):
 * one product card per recommended product, with its wishlist and add-to-cart buttons.
 */
class RecommendedAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val itemClickListener: ItemClickListener?,
    private val clickListener: SuggestionRecoAdapterClickListener,
    products: ArrayList<*>,
    private val floorName: String,
    private val floorPosition: Int,
    private val title: String?,
    private val source: String,
    private val onProductToAddToCart: (String) -> Unit
) : RecyclerView.Adapter<RecommendedAdapter.RecommendedViewHolder>() {

    /**
     * Items that are not RecommendedProduct are dropped, so the count and positions refer to the
     * filtered list. For example, five items with one of another type give four cards at positions
     * 0 to 3.
     */
    private val products = products.filterIsInstance<RecommendedProduct>()

    /**
     * Called from the wishlist icon, with the floor name passed as type.
     */
    interface SuggestionRecoAdapterClickListener {
        fun onRecommendedProductClicked(wishlistModelCard: RecommendedProduct, type: String, analytics: Analytics?)
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedViewHolder =
        RecommendedViewHolder(OrderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendedViewHolder, position: Int) {
        holder.bind(products[position], position)
    }

    inner class RecommendedViewHolder(val binding: OrderCardBinding) : ViewHolderBase(binding.root) {

        fun bind(product: RecommendedProduct, i: Int) {
            AppUtils.styleProductsLayout(binding.frameTop, true, context)
            glideRequests.load(product.imageMediaUrl).into(binding.imageIcon3)
            binding.textLabel12.text = product.brand
            binding.textLabel10.text = product.productName
            // A null or unparsable price leaves the label empty instead of showing the raw text.
            binding.textLabel11.text = product.sellingPrice?.toDoubleOrNull()?.let { AppUtils.formatRupees(it) } ?: ""
            // "12.7" becomes 12.7 and then 12. Null or non-numeric text gives 0, which hides both
            // the discount label and the original price.
            val discount = product.discountPercentage?.toDoubleOrNull()?.toInt() ?: 0
            binding.textLabel8.visibility = if (discount > 0) View.VISIBLE else View.GONE
            binding.textLabel8.text = "$discount% Off"
            binding.textLabel9.visibility = if (discount > 0) View.VISIBLE else View.GONE
            binding.textLabel9.text = product.originalPrice?.toDoubleOrNull()?.let { AppUtils.formatRupees(it) } ?: ""
            // Set or cleared on every bind because holders are recycled; without the clear branch,
            // a strike from an earlier product would stay on this card.
            binding.textLabel9.paintFlags = if (product.showSlash) {
                binding.textLabel9.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            binding.linearFooter.visibility = View.GONE
            // Passes the wishlist codes, reloaded on every bind, together with this product's
            // modelId to updateWishlistIcon.
            AppUtils.updateWishlistIcon(binding.imageIcon5, AppUtils.loadWishlistModelCodes(context), product.modelId)
            // Price falls back to 0.0 when sellingPrice does not parse; index is the card's
            // position in the filtered list.
            val analytics = Analytics(
                shoppingToolType = "Perso-Reco",
                shoppingToolValue = title,
                index = i,
                productName = product.productName,
                itemID = product.modelId,
                itemBrandName = product.brand,
                price = product.sellingPrice?.toDoubleOrNull() ?: 0.0,
                slashedPrice = product.originalPrice
            )
            binding.root.setOnClickListener {
                // With a null itemClickListener, tapping the card does nothing.
                itemClickListener?.onItemClick(
                    product.pageTypeApp, product.idDataApp, source, product.productName, i,
                    product.sellingPrice, product.originalPrice, product.sticker, product.ratings, product.id,
                    title, floorPosition, product.discountPercentage, null, analytics, product.brand,
                    null, null, null, null, false, floorName
                )
            }
            binding.imageIcon5.setThrottledClickListener {
                clickListener.onRecommendedProductClicked(product, floorName, analytics)
            }
            binding.imageIcon2.setThrottledClickListener { onProductToAddToCart(product.modelId) }
        }
    }
}
