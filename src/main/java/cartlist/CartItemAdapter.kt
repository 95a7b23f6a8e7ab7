/*
 * Shows the lines of a cart as RecyclerView rows, each with image, brand, name, prices, discount,
 * delivery promise, size, quantity and availability. The constructor copies the cart's lines into
 * a local list, and getItemCount decides how many of them appear. For each row, bindItem runs a
 * fixed series of private bind helpers against the row's binding. Each helper sets visibility in
 * both branches and sets or clears its own state, so a recycled row keeps nothing from the line it
 * showed before. onViewRecycled cancels the row's pending image load.
 */
package cartlist

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.ui.ViewHolderBase
import app.ui.binding.AmiCartLineBinding as CheckBoxItemBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.CustomTypefaceSpan
import com.zalrador.evacustomer.common.data.dto.payment_summery.CartItem
import app.res.ResourceIds2
import java.util.Locale

class CartItemAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private var cartProducts: CartItem
) : RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder>() {

    /**
     * Filled only in init, so a null cartLines leaves the adapter with no rows.
     */
    private var lines: ArrayList<CartItem.CartProducts> = ArrayList()
    /**
     * The density is cut to an Int before use, so a density of 2.75 gives 2 and an image size of
     * 336 by 336 pixels.
     */
    private val dencity = AppUtils.getDensity(context).toInt()
    private val imgHeight = dencity * 168
    private val imgWidth = dencity * 168
    /**
     * Font family name given to every CustomTypefaceSpan together with the condensed or bold
     * condensed typeface.
     */
    private val FONT_NAME = "sans-serif"

    init {
        cartProducts.cartLines?.let {
            lines.addAll(it)
        }
    }

    private fun bindAvailability(binding: CheckBoxItemBinding, model: CartItem.CartProducts) {
        if (!model.availabilityMessage.isNullOrEmpty()) {
            binding.txtErrorMessage.visibility = View.VISIBLE
            binding.txtErrorMessage.text = model.availabilityMessage
            // The image is dimmed when a line has an availability message and restored to full
            // alpha otherwise, so a recycled row does not keep 0.5.
            binding.rightIcon.alpha = 0.5f
        } else {
            binding.txtErrorMessage.visibility = View.GONE
            binding.rightIcon.alpha = 1f
        }
        // The checkbox is always shown unchecked and cannot be toggled by the user.
        binding.checkBox.isChecked = false
        binding.checkBox.isClickable = false
    }

    private fun bindDeliveryPromise(model: CartItem.CartProducts, binding: CheckBoxItemBinding) {
        // Both parts are needed; if either is null or empty the whole promise line is hidden.
        if (model.timeForDeliveryDate.isNullOrEmpty() || model.timeForDeliveryPreText.isNullOrEmpty()) {
            binding.txvDeliveryPromise.visibility = View.GONE
        } else {
            binding.txvDeliveryPromise.visibility = View.VISIBLE

            val preText = (model.timeForDeliveryPreText ?: "").trim()
            val dateText = (model.timeForDeliveryDate ?: "").trim()
            // The trimmed pre-text and date fill the two arguments of the delivery_promise_text
            // resource.
            binding.txvDeliveryPromise.text = context.getString(ResourceIds2.delivery_promise_text, preText, dateText)
        }
    }

    private fun bindImage(model: CartItem.CartProducts, binding: CheckBoxItemBinding) {
        model.image?.let {
            // The requested size is appended as a query, for example "?f=336x336" when the density
            // rounds down to 2.
            val url = it.toString() + "?f=" + imgWidth + "x" + imgHeight
            glideRequests.load(url)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(binding.rightIcon)
        }
    }

    private fun bindPrice(slashPrice: Double, showSlash: Boolean, binding: CheckBoxItemBinding, model: CartItem.CartProducts) {
        if (slashPrice > 0) {
            binding.txvOriginalPrice.visibility = View.VISIBLE
            if (showSlash) {
                // The strike-through flag is set or cleared explicitly, because a recycled view
                // still carries the paint flags of its last line.
                binding.txvOriginalPrice.paintFlags =
                    binding.txvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.txvOriginalPrice.paintFlags =
                    binding.txvOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            // Like the final price, the original price is shown as the unit price times the
            // quantity.
            binding.txvOriginalPrice.text = AppUtils.formatDecimal(slashPrice * model.quantity)
        } else {
            binding.txvOriginalPrice.visibility = View.GONE
        }
    }

    private fun bindQuantity(binding: CheckBoxItemBinding, model: CartItem.CartProducts) {
        val qty = model.quantity.toString()
        val quantityText: Spannable = SpannableString("Qty: $qty")
        // "Qty: " is 5 characters, so for quantity 12 the range 0 to 5 gets the condensed face and
        // 5 to 7 the bold one.
        quantityText.setSpan(
            CustomTypefaceSpan(FONT_NAME, AppUtils.getCondensedTypeface()),
            0, 5,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        quantityText.setSpan(
            CustomTypefaceSpan(FONT_NAME, AppUtils.getBoldCondensedTypeface()),
            5, qty.length + 5,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.labelNine.text = quantityText
    }

    //Size
    private fun bindSize(binding: CheckBoxItemBinding, model: CartItem.CartProducts) {
        if (!model.brandSize.isNullOrBlank()) {
            binding.txvSizeTitle.visibility = View.VISIBLE
            val brandSize = model.brandSize

            val sizeText: Spannable = SpannableString("Size: $brandSize")
            // "Size: " takes 6 characters, so the size value starts at index 6 and gets the bold
            // span.
            sizeText.setSpan(
                CustomTypefaceSpan(FONT_NAME, AppUtils.getCondensedTypeface()),
                0, 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (brandSize != null) {
                sizeText.setSpan(
                    CustomTypefaceSpan(FONT_NAME, AppUtils.getBoldCondensedTypeface()),
                    6, brandSize.length + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.txvSizeTitle.text = sizeText
        } else {
            binding.txvSizeTitle.visibility = View.GONE
        }
    }

    private fun bindDiscount(binding: CheckBoxItemBinding, model: CartItem.CartProducts) {
        if (model.discountPercentage > 0) {
            binding.labelSix.visibility = View.VISIBLE
            // A value of 25 shows as "25%".
            binding.labelSix.text = String.format(Locale.getDefault(), "%d%%", model.discountPercentage)
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            binding.labelSix.visibility = View.INVISIBLE
        }
    }

    override fun onBindViewHolder(persoViewHolder: CartItemViewHolder, position: Int) {
        val item = lines[position]
        persoViewHolder.bindItem(item)
    }

    override fun onViewRecycled(holder: CartItemViewHolder) {
        // Clearing the request stops an image that is still loading from landing in a row that has
        // been reused.
        glideRequests.clear(holder.binding.rightIcon)
    }

    /**
     * The parent is passed only for layout params; attachToRoot is false because the RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder =
        CartItemViewHolder(CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * With 5 lines and showExpendProductView true only 2 rows appear, and with the flag false all
     * 5 do. Fewer than 2 lines are always shown in full.
     */
    override fun getItemCount(): Int = if (lines.size < 2) {
        lines.size
    } else cartProducts.showExpendProductView.let { if (it) 2 else lines.size }

    inner class CartItemViewHolder(val binding: CheckBoxItemBinding) : ViewHolderBase(binding.root) {

        fun bindItem(model: CartItem.CartProducts) {
            bindImage(model, binding)
            binding.labelOne.text = model.brand
            binding.labelEight.text = model.itemName
            // A final price of exactly 0.0 hides the price instead of showing zero.
            if (model.finalPrice == 0.0) {
                binding.txvCartPrice.visibility = View.GONE
            } else {
                binding.txvCartPrice.visibility = View.VISIBLE
                // The price is multiplied by the quantity as a Double, so 19.99 for 2 items shows
                // 39.98.
                binding.txvCartPrice.text = AppUtils.formatDecimal(model.finalPrice * model.quantity)
            }
            bindDiscount(binding, model)
            bindPrice(model.slashedPrice, model.showSlash, binding, model)
            bindDeliveryPromise(model, binding)
            bindSize(binding, model)
            bindQuantity(binding, model)
            bindAvailability(binding, model)
        }
    }
}
