/*
 * Binds purchase-history order lines into product rows of a RecyclerView, one row per entry of the
 * list it is given. onBindViewHolder fills a ProductInfoBinding from the entry at that position:
 * the thumbnail through Glide, texts with coloured tails through AppUtils.applyColorSpan, and
 * return and seller details chosen by the line's flags. Holders are recycled, so each optional
 * view is set both ways on every bind, either shown and filled or hidden. The thumbnail size is
 * fixed once in the constructor and reused for every image request.
 */
package app.purchase

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.ProductInfoBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import app.analytics.util.applyColorSpan

class OrderLinesAdapter : RecyclerView.Adapter<OrderLinesAdapter.OrderLineViewHolder> {
    /**
     * Kept as passed, not copied, so a caller that changes this list must notify the adapter
     * before the count and rows match it.
     */
    private val orderLines: ArrayList<PhOrderLineViewModelNew>
    private val context: Context
    private val glideRequests: GlideRequests
    private val screenWidth: Int
    private val imageHeight: Int
    private val imageWidth: Int

    inner class OrderLineViewHolder(val binding: ProductInfoBinding) : RecyclerView.ViewHolder(binding.getRoot())

    constructor(
        context: Context,
        orderLines: ArrayList<PhOrderLineViewModelNew>,
        glideRequests: GlideRequests
    ) : super() {
        this.orderLines = orderLines
        this.glideRequests = glideRequests
        this.context = context
        /**
         * The density is scaled before it is truncated, so a 1.5 density gives a thumbnail of 111
         * x 111.
         */
        this.screenWidth = AppUtils.getDensity(context).toInt()
        /**
         * Both sides use the same scaled value, so the requested thumbnail is square; density 3
         * gives 222x222 in the image URL.
         */
        this.imageHeight = (74 * AppUtils.getDensity(context)).toInt()
        this.imageWidth = (74 * AppUtils.getDensity(context)).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderLineViewHolder {
        val binding: ProductInfoBinding =
            ProductInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return OrderLineViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return orderLines.size
    }

    /**
     * Shows the seller line only when the order line has a return item and a non-empty seller
     * name, as the seller label, a space and the name; every other case hides the view so a
     * recycled row keeps no old seller. It also sets the return status background whenever a
     * return item exists.
     */
    private fun bindSellerName(binding: ProductInfoBinding, polvmn: PhOrderLineViewModelNew) {
        if (polvmn.getReturnItem() != null) {
            binding.txvReturnStatus.setBackground(
                AppCompatResources.getDrawable(
                    context,
                    DrawableIds.returnStatusBackground
                )
            )
            if (polvmn.getSellerDetail()?.getSellerName() != null && !polvmn.getSellerDetail()
                    ?.getSellerName()!!.isEmpty()
            ) {
                binding.txvSellerName.visibility = View.VISIBLE
                binding.txvSellerName
                    .setText(context.getString(ResourceIds2.sellerNameLabel) + " " + polvmn.getSellerDetail()?.getSellerName())
            } else {
                binding.txvSellerName.visibility = View.GONE
            }
        } else {
            binding.txvSellerName.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: OrderLineViewHolder, position: Int) {
        val orderLineViewHolder: OrderLineViewHolder = holder
        val polvmn: PhOrderLineViewModelNew = orderLines.get(position)
        // Request the product image scaled to the thumbnail size in pixels
        val imageUrl: String? = polvmn.getProductImage()?.let { "${it}?f=${imageWidth}x${imageHeight}" }
        // Loading on every bind, even with a null URL, replaces any request a recycled holder
        // still has running, so an old row's image does not land in this row.
        glideRequests
            .load(imageUrl)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(orderLineViewHolder.binding.iconImage)
        // A null or empty brand hides the view, but a whitespace-only brand is still shown, unlike
        // size, which uses isBlank.
        if (polvmn.getBrandName() != null && !polvmn.getBrandName()!!.isEmpty()) {
            orderLineViewHolder.binding.txvItemBrandName.visibility = View.VISIBLE
            orderLineViewHolder.binding.txvItemBrandName.setText(polvmn.getBrandName())
        } else {
            orderLineViewHolder.binding.txvItemBrandName.visibility = View.GONE
        }
        // oldPriceText receives the product name and priceText the formatted item code; a null
        // value becomes an empty string rather than the text null.
        orderLineViewHolder.binding.oldPriceText
            .setText(if (polvmn.getProductName() == null) "" else polvmn.getProductName())
        orderLineViewHolder.binding.priceText
            .setText(
                context.getString(
                    ResourceIds2.itemCodeFormat,
                    if (polvmn.getItemCode() == null) "" else polvmn.getItemCode()
                )
            )
        if (polvmn.getSize() != null && !polvmn.getSize()!!.isBlank()) {
            orderLineViewHolder.binding.txvSize.visibility = View.VISIBLE
            val sizeStr = context.getString(ResourceIds2.sizeFormat, polvmn.getSize())
            // The span covers the last size.length characters, e.g. size XL in a 9-character
            // string colours indices 7 and 8, ending exclusive at 9.
            val spannableString: Spannable? = AppUtils.applyColorSpan(
                context,
                null,
                sizeStr,
                sizeStr.length - (if (polvmn.getSize() == null) 0 else polvmn.getSize()!!.length),
                sizeStr.length, ColorIds.highlightColor, 1
            )
            orderLineViewHolder.binding.txvSize.setText(spannableString)
        } else {
            orderLineViewHolder.binding.txvSize.visibility = View.GONE
        }
        // Zero or negative quantities hide the view; for quantity 12 the span covers the last two
        // characters.
        if (polvmn.getQty() > 0) {
            orderLineViewHolder.binding.txvQuantity.visibility = View.VISIBLE
            val qtyStr = context.getString(ResourceIds2.quantityFormat, polvmn.getQty())
            val spannableString: Spannable? = AppUtils.applyColorSpan(
                context,
                null,
                qtyStr,
                qtyStr.length - polvmn.getQty().toString().length,
                qtyStr.length,
                ColorIds.highlightColor,
                1
            )
            orderLineViewHolder.binding.txvQuantity.setText(spannableString)
        } else {
            orderLineViewHolder.binding.txvQuantity.visibility = View.GONE
        }
        orderLineViewHolder.binding.ratingText.setText(polvmn.getSellingPriceFormatted())
        orderLineViewHolder.binding.discountText.setText(context.getString(
            ResourceIds2.mrpFormat,
            AppUtils.formatPrice(
                polvmn.getMrp()
            )
        ))
        // Returned lines get the return block and their own row background; the else branch sets
        // the background to null so a recycled row loses it.
        if (polvmn.isReturned()) {
            orderLineViewHolder.binding.linReturn.visibility = View.VISIBLE
            orderLineViewHolder.binding.wrapperLayout.setBackground(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.returnedItemBackground
                )
            )
            orderLineViewHolder.binding.txvReturnStatus.visibility = View.VISIBLE
            // Builds the trimmed title, a colon and space, then a label picked by whether the
            // return type equals DROP_AT_STORE; with no return item or title only the colon, the
            // space and the other label remain.
            val str = (polvmn.getReturnItem()?.getStatusTitle()?.trim() ?: "") +
                    ": " + if (polvmn.getReturnItem()?.getReturnType() == "DROP_AT_STORE"
            ) context.getString(
                ResourceIds2.dropAtStoreLabel
            ) else context.getString(ResourceIds2.otherReturnLabel)
            // The span starts at title length plus 1, the space after the colon: for the
            // 8-character title Approved the colon sits at index 8 and colouring runs from index 9
            // to the end.
            val spannableString: Spannable? = AppUtils.applyColorSpan(
                context,
                null,
                str,
                (polvmn.getReturnItem()?.getStatusTitle()?.trim()?.length ?: 0) + 1,
                str.length,
                ColorIds.highlightColor, 1
            )
            orderLineViewHolder.binding.txvReturnStatus.setText(spannableString)
        } else {
            orderLineViewHolder.binding.linReturn.visibility = View.GONE
            orderLineViewHolder.binding.wrapperLayout.setBackground(null)
            orderLineViewHolder.binding.txvReturnStatus.visibility = View.GONE
        }
        // When this flag is set, the seller view shows the refund mode instead, and bindSellerName
        // is not called; this block runs after the return block, so it decides the seller view
        // last.
        if (polvmn.isDecathlon()) {
            if (polvmn.getReturnItem() != null) {
                orderLineViewHolder.binding.txvReturnStatus.setBackground(
                    AppCompatResources.getDrawable(
                        context,
                        DrawableIds.returnStatusBackground
                    )
                )
                orderLineViewHolder.binding.txvSellerName.visibility = View.VISIBLE
                // The span starts at label length plus 1, the space after the colon, so only that
                // space and the refund mode are coloured.
                val refundStr =
                    context.getString(ResourceIds2.refundModeLabel) + ": " + polvmn.getReturnItem()?.getRefundMode()
                val spannableString: Spannable? = AppUtils.applyColorSpan(
                    context,
                    null,
                    refundStr,
                    context
                        .getString(ResourceIds2.refundModeLabel).length + 1,
                    refundStr.length,
                    ColorIds.highlightColor, 1
                )
                orderLineViewHolder.binding.txvSellerName.setText(spannableString)
            } else {
                orderLineViewHolder.binding.txvSellerName.visibility = View.GONE
            }
        } else {
            bindSellerName(orderLineViewHolder.binding, polvmn)
        }
    }
}
