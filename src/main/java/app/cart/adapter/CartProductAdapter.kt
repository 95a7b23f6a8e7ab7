/*
 * Binds each cart product into a ScanCartLineBinding row. The row loads the image at a size scaled
 * by density, shows the brand and name, prices scaled by quantity, the discount, the size and the
 * applied offers, and forwards taps to the optional CartCallbacks listener. The adapter copies the
 * given list once at construction, so later changes to the caller's list never reach it. Each
 * optional view is made VISIBLE or GONE on every bind, because RecyclerView reuses holders across
 * positions.
 */
package app.cart.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.ui.binding.ScanCartLineBinding as ProductDetailBinding2
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import java.util.Locale

class CartProductAdapter(
    private val context: Context,
    private val listener: CartCallbacks?,
    private val glideRequests: GlideRequests,
    productList: ArrayList<CartItem.CartProducts>,
) :
    RecyclerView.Adapter<CartProductAdapter.CartProductHolder>() {
    /**
     * The adapter's own copy of the products, filled once in init and not changed afterwards by
     * this code.
     */
    private val products = ArrayList<CartItem.CartProducts>()
    /**
     * Truncated to Int, so a value of 2.75 from AppUtils.getDensity becomes 2.
     */
    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    /**
     * This is 96 times screenWidth, so a screenWidth of 2 gives 192, which goes into the image
     * URL.
     */
    private val imageHeight: Int = (90 + 6) * screenWidth
    private val imageWidth: Int = (90 + 6) * screenWidth

    init {
        products.addAll(productList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductHolder {
        val binding = ProductDetailBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CartProductHolder(binding)
    }

    override fun onBindViewHolder(holder: CartProductHolder, position: Int) {
        val binding = holder.binding

        val product: CartItem.CartProducts = products.get(position)
        // The size travels as a query suffix, for example image + "?f=192x192"; loading into
        // imageTwo again on rebind replaces whatever image a reused view showed.
        glideRequests.load(product.image + "?f=" + imageWidth + "x" + imageHeight).into(binding.imageTwo)


        binding.titleText.text = product.brand
        binding.ratingText.text = product.itemName
        // This shows the line total, not the unit price: a finalPrice of 250 with quantity 2 is
        // formatted as 500.
        binding.priceText.text = AppUtils.formatRupees(product.finalPrice * product.quantity)

        //***************************
        // Show Line through price
        //***************************
        val slashPrice = product.slashedPrice
        val showSlash = product.showSlash
        // A slashed price of zero or less hides the original price entirely.
        if (slashPrice > 0) {
            binding.txvOriginalPrice.visibility = View.VISIBLE
            // The strike-through is added or explicitly cleared on each bind, since a recycled
            // view may still carry the flag from an earlier product.
            if (showSlash) binding.txvOriginalPrice.paintFlags =
                binding.txvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else binding.txvOriginalPrice.paintFlags =
                binding.txvOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // Scaled by quantity like the final price, so both figures are line totals.
            binding.txvOriginalPrice.text = AppUtils.formatRupees(slashPrice * product.quantity)
        }
        else binding.txvOriginalPrice.visibility = View.GONE


        //***************************
        // Show Discount percentage
        //***************************
        val discPercent = product.discountPercentage
        if (discPercent > 0) {
            binding.txvDiscountPercentage.visibility = View.VISIBLE
            // A percentage of 15 renders as 15%, formatted with the device locale.
            binding.txvDiscountPercentage.text = String.format(Locale.getDefault(), "%d%%", discPercent)
        } else {
            binding.txvDiscountPercentage.visibility = View.GONE
        }
        binding.reviewText.text = context.getString(R.string.quantityLabel, product.quantity)


        // Size Label
        val sizeLabel = product.brandSize
        if (sizeLabel != null && sizeLabel.isNotBlank()){
            //*******************************
            // Show the size title only when there is more than one article
            //*******************************
            if ((product.otherArticleList?.size ?: 0) > 1){
                binding.txvSizeTitle.visibility = View.VISIBLE
                binding.txvSizeTitle.text = context.getString(R.string.size_pattern, sizeLabel)
            }
            else {
                binding.txvSizeTitle.visibility = View.GONE
            }
        } else
            binding.txvSizeTitle.visibility = View.GONE



        //*****************************
        // Show applied offers
        //*****************************
        val offerList = product.offersAppliedList
        if (offerList != null && offerList.isNotEmpty()){
            // The underline is added but not removed here; rows without offers hide this view
            // instead.
            binding.txtOfferApplied.paintFlags = binding.txtOfferApplied.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.txtOfferApplied.visibility = View.VISIBLE
            // Tapping the offers text calls onProductUnselected with this row's product.
            binding.txtOfferApplied.setOnClickListener {
                listener?.onProductUnselected(product)
            }
        }
        else
            binding.txtOfferApplied.visibility = View.GONE

        // Listeners are reassigned on every bind, so each lambda captures the product at the
        // current position; with a null listener the taps do nothing.
        binding.txvSizeTitle.setOnClickListener {
            listener?.onCartLineUpdated(product)
        }
        binding.reviewText.setOnClickListener {
            listener?.showQuantitySheet(product, product.quantity)
        }
        binding.imageOne.setOnClickListener {
            // Always passes false, "TAKEAWAY" and true along with the product.
            listener?.showRemoveSheet(product, false, "TAKEAWAY", true)
        }
        binding.innerLayout.setOnClickListener{
            // Rows without a modelCode ignore taps on the body.
            if (product.modelCode != null)
                listener?.onProductClicked(product)
        }

    }

    override fun getItemCount(): Int {
        return products.size
    }

    class CartProductHolder(val binding: ProductDetailBinding2) : RecyclerView.ViewHolder(binding.root)
}
