/*
 * Shows a list of product cards in a RecyclerView, each built from one entry of the product
 * scroll's productCarouselCards. The entries are copied into items at construction and again in
 * updateProductScroll. Each item is treated as a DSM whose dsmModelCode list drives one card: the
 * first model card supplies image, prices, sticker, rating, wishlist and add-to-cart, and the
 * remaining cards become colour swatches. Taps go out through clickListener, homepageClickListener
 * and onProductToAddToCart, and getItemCount caps the list at a resource limit unless the scroll
 * is marked view-all.
 */
package app.home3

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.imaging.GlideRequests
import app.res.R
import app.ui.ViewHolderBase
import app.ui.binding.OrderCardBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import listeners.HomePageListener
import listeners.ItemClickListener

/**
 * floorPosition and screenName are only passed through to onItemClick on a card tap;
 * onProductToAddToCart receives the tapped card's modelcode.
 */
class ProductCarouselAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private var productScroll: HomePageResponse.ProductScroll?,
    private val clickListener: ItemClickListener?,
    private val homepageClickListener: HomePageListener,
    private val floorPosition: Int,
    val screenName: String?,
    private var onProductToAddToCart: (String) -> Unit
) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Backing list shared with every view holder, which reads it by adapterPosition when a click
     * fires; it is cleared and refilled as a whole by updateProductScroll, and the capacity of 5
     * only presizes it.
     */
    private var items = java.util.ArrayList<HomePageResponse.SubFloor>(5)
    /**
     * The density truncated to an Int. The image size below scales by the unrounded density, so
     * 2.625 gives 441x441 px.
     */
    private val screenWidthDp = AppUtils.getDensity(context).toInt()
    /**
     * Width and height use the same 168 dp basis, so the requested image is square; both feed only
     * the f= query appended to the image URL in bind().
     */
    private val imageHeight = (168 * AppUtils.getDensity(context)).toInt()
    private val imageWidth = (168 * AppUtils.getDensity(context)).toInt()
    /**
     * Shared by all holders and replaced on every wishlist tap, so it holds the analytics of the
     * last card whose wishlist icon was tapped.
     */
    private var analytics: Analytics? = null

    /**
     * A null scroll or a null card list leaves items empty, so getItemCount returns 0 and nothing
     * is drawn.
     */
    init {
        productScroll?.let { productScroll1 ->
            productScroll1.productCarouselCards?.let { modelCards ->
                items.addAll(modelCards)
            }
        }
    }

    /**
     * Inner so it can read items, context, glideRequests and analytics. The click listeners are
     * set once here and look up the item at tap time through adapterPosition, so they follow
     * whatever position the holder is bound to now.
     */
    inner class ProductViewHolder(val binding: OrderCardBinding) :
        ViewHolderBase(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current
                // position, and such taps are ignored.
                if (position > -1) {
                    val modelCode =
                        (items[position] as HomePageResponse.DSM).dsmModelCode
                    // The first model card is the one bind() displays, so a tap reports the same
                    // product the user sees; a null or empty list yields null and the tap does
                    // nothing.
                    val dsmModelCode = if (modelCode != null && modelCode.size > 0) modelCode[0] else null
                    // Sends the adapter position as the slot index together with floorPosition and
                    // screenName, so the receiver can tell which floor and which card was tapped.
                    dsmModelCode?.let { dsmModelCode1 ->
                        clickListener?.onItemClick(
                            dsmModelCode1.pageTypeApp, dsmModelCode1.idDataApp, "", dsmModelCode1.productName, position, dsmModelCode1.sellingPrice, dsmModelCode1.originalPrice, dsmModelCode1.sticker, dsmModelCode1.ratings, dsmModelCode1.id, screenName, floorPosition, dsmModelCode1.discountPercentage, null, Analytics(shoppingToolType = ""), null, null, null, null, null, false, null
                        )
                    }
                }
            }

            // linearLeft is the swatch row, which bindColourGroup shows only when there is more
            // than one model card; tapping it hands over the whole model card list.
            binding.linearLeft.setOnClickListener {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val modelCode =
                    (items[position] as HomePageResponse.DSM).dsmModelCode
                // A null list and an empty list both reach the listener as null.
                if (modelCode.isNullOrEmpty()) {
                    clickListener?.onItemsLoaded(null)
                } else {
                    clickListener?.onItemsLoaded(modelCode)
                }
            }
        }

        /**
         * A null or empty list leaves every view as an earlier bind left it. Otherwise the first
         * card fills the product fields and the whole list feeds the swatches.
         */
        fun bind(visibleModelCards: ArrayList<HomePageResponse.ModelCard>?) {
            if (!visibleModelCards.isNullOrEmpty()) {
                AppUtils.styleProductsLayout(
                    lytProducts = binding.frameTop,
                    setVisible = false,
                    context = context
                )

                // Index 0 is the displayed product; later entries only supply swatch colours.
                val modelCard = visibleModelCards[0]
                // Request the image scaled to the card's pixel size
                val imageUrl = "${modelCard.imageMediaUrl}?f=${imageWidth}x${imageHeight}"

                // The fade-in transition plays on each load; onViewRecycled clears this target.
                glideRequests
                    .load(imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.imageIcon3)

                binding.textLabel12.text = modelCard.brand
                binding.textLabel10.text = modelCard.productName
                val sellingPrice = modelCard.sellingPrice
                if (!sellingPrice.isNullOrBlank()) {
                    // The formatted price is laid out off the UI thread through a
                    // PrecomputedTextCompat future built with the TextView's own metrics params;
                    // bindPrices may afterwards set the same formatted string directly when there
                    // is a discount.
                    val priceText = AppUtils.formatRupees((sellingPrice.toDouble()))
                    binding.textLabel11.setTextFuture(
                        PrecomputedTextCompat.getTextFuture(
                            priceText,
                            TextViewCompat.getTextMetricsParams(binding.textLabel11),
                            null
                        )
                    )
                } else {
                    // Cleared explicitly because a recycled holder would otherwise keep the
                    // previous product's price.
                    binding.textLabel11.text = ""
                }
                bindPrices(binding, modelCard)

                // INVISIBLE rather than GONE keeps the sticker's space, so the card layout does
                // not shift between products with and without a sticker.
                if (!modelCard.stickerImage.isNullOrBlank()) {
                    binding.imageIcon4.visibility = View.VISIBLE
                    glideRequests
                        .load(modelCard.stickerImage)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .fitCenter()
                        .into(binding.imageIcon4)
                } else {
                    binding.imageIcon4.visibility = View.INVISIBLE
                }

                binding.linearRight.visibility = View.VISIBLE
                if (modelCard.ratings.isNullOrBlank()) {
                    binding.linearRight.visibility = View.GONE
                } else {
                    binding.linearRight.visibility = View.VISIBLE
                    // One decimal place, always rounded upward: 4.25 shows as 4.3, 3.91 shows as
                    // 4, and 4.0 shows as 4 because # drops a trailing zero.
                    val decimalFormat = DecimalFormat("#.#")
                    decimalFormat.roundingMode = RoundingMode.CEILING
                    // With a review count the rating and the count formatted by
                    // ViewUtils.formatCount go into crd_rt_rvi; without one only the rating goes
                    // into crd_rt.
                    if (!modelCard.reviewCount.isNullOrBlank()) {
                        binding.textLabel13.text = context.getString(
                            R.string.crd_rt_rvi,
                            decimalFormat.format(modelCard.ratings.toDouble()),
                            ViewUtils.formatCount(modelCard.reviewCount.toDouble())
                        )
                    } else {
                        binding.textLabel13.text = context.getString(
                            R.string.crd_rt,
                            decimalFormat.format(modelCard.ratings.toDouble())
                        )
                    }
                }

                // The list is known to be non-empty here, since this whole block runs only after
                // the emptiness check at the top of bind().
                bindColourGroup(this, visibleModelCards)

                AppUtils.bindPromotionCount(modelCard, binding, context)
                // The stored wishlist is read again on every bind, so the icon reflects the
                // wishlist as it stands when the card is bound.
                val wishListModelCodes = AppUtils.loadWishlistModelCodes(context)
                AppUtils.updateWishlistIcon(
                    binding.imageIcon5,
                    wishListModelCodes,
                    modelCard.modelcode
                )

                // Reinstalled on every bind so the lambda captures the card now shown. Price falls
                // back to 0.0 when sellingPrice is missing or not numeric, and screenName is the
                // fixed "HomePage", not the adapter's screenName.
                ViewUtils.setSafeClickListener(
                    view = binding.imageIcon5,
                    block = {
                        analytics = Analytics(
                            shoppingToolDetail = modelCard.modelcode,
                            price = modelCard.sellingPrice?.toDoubleOrNull() ?: 0.0,
                            productName = modelCard.productName,
                            shoppingToolType = "",
                            itemBrandName = modelCard.brand,
                            screenName = "HomePage",
                            itemID = modelCard.modelcode,
                            slashedPrice = modelCard.originalPrice
                        )
                        homepageClickListener.onClickHomePageModelCardWishlistIcon(
                            modelCard,
                            0, "", analytics
                        )
                    }
                )

                // Add-to-cart fires only when the card has a modelcode, and the callback gets just
                // that code.
                ViewUtils.setSafeClickListener(view = binding.imageIcon2, block = {
                    modelCard.modelcode?.let { modelCode ->
                        onProductToAddToCart(modelCode)
                    }
                })
            }
        }

        /**
         * Sets the discount label, original price and strike-through. For example,
         * discountPercentage "15", sellingPrice "899", originalPrice "1058" and showSlash true
         * give "15% Off", the selling price, and 1058 formatted and struck through.
         */
        private fun bindPrices(
            binding: OrderCardBinding,
            modelCard: HomePageResponse.ModelCard
        ) {
            // With no discount, the discount label and original price are hidden and the selling
            // price keeps what bind() set.
            val actualDiscount = modelCard.discountPercentage
            // The discount is a string; blank or non-integer text such as "12.5" counts as none.
            if ((actualDiscount?.toIntOrNull() ?: 0) > 0) {
                // Sets the same formatted selling price as bind(), but synchronously.
                val sellingPrice = modelCard.sellingPrice
                if (!sellingPrice.isNullOrBlank()) {
                    binding.textLabel11.text =
                        AppUtils.formatRupees((sellingPrice.toDouble()))
                } else {
                    binding.textLabel11.text = ""
                }

                val discount = modelCard.discountPercentage
                if (!discount.isNullOrBlank()) {
                    // The outer check already proved this text parses to an int above zero, so
                    // toInt succeeds and the label is shown in this branch.
                    val discountValue = discount.toInt()
                    binding.textLabel8.visibility =
                        if (discountValue > 0) View.VISIBLE else View.GONE
                    if (discountValue > 0) {
                        // %% prints a literal percent sign, so 15 becomes "15% Off".
                        binding.textLabel8.text =
                            String.format(Locale.getDefault(), "%d%% Off", discountValue)
                    }
                } else {
                    binding.textLabel8.visibility = View.GONE
                }

                val originalPrice = modelCard.originalPrice
                // The original price shows whenever present; showSlash decides only whether it is
                // struck through.
                if (!originalPrice.isNullOrBlank()) {
                    binding.textLabel9.visibility = View.VISIBLE
                    binding.textLabel9.text =
                        AppUtils.formatRupees((originalPrice.toDouble()))
                } else {
                    binding.textLabel9.visibility = View.GONE
                }

                // ✅ ONLY APPLY STRIKETHROUGH IF showSlash == true
                if (modelCard.showSlash == true) {
                    // OR adds only the strike-through bit and AND with its inverse clears only
                    // that bit, keeping the other paint flags; both cases are needed because a
                    // recycled view keeps the flag from its last product.
                    binding.textLabel9.paintFlags =
                        binding.textLabel9.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.textLabel9.paintFlags =
                        binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            } else {
                // Without a discount the label, original price and strike-through are all reset,
                // so a recycled card from a discounted product shows none of them.
                binding.textLabel8.visibility = View.GONE
                binding.textLabel9.visibility = View.GONE
                binding.textLabel9.paintFlags =
                    binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        /**
         * Swatches come from cards 1 to 3, never from card 0, and cards past the fourth become a
         * "+n" count. With 6 cards maxColors is 4 and extraColors is 2, so swatches come from
         * indices 1, 2 and 3 and the label reads "+2"; with 2 cards only roundCorner1 is used,
         * from index 1.
         */
        private fun bindColourGroup(
            holder: ProductViewHolder,
            visibleModelCards: ArrayList<HomePageResponse.ModelCard>
        ) {
            val itemCount = visibleModelCards.size

            holder.binding.linearLeft.visibility =
                if (itemCount > 1) View.VISIBLE else View.GONE
            if (itemCount > 1) {
                // Clamps to 2, 3 or 4, and the when below has exactly those three branches.
                val maxColors = if (itemCount > 3) 4 else itemCount
                val extraColors = if (itemCount > 4) itemCount - 4 else 0

                when (maxColors) {
                    2 -> {
                        holder.binding.roundCorner1.visibility = View.VISIBLE
                        holder.binding.roundCorner2.visibility = View.GONE
                        holder.binding.roundCorner3.visibility = View.GONE
                        val colorStr = visibleModelCards[1].colourOptions
                        // A colour is applied only if it contains '#' and is longer than six
                        // characters, as in a #RRGGBB value; otherwise the swatch keeps its
                        // previous background.
                        if (!colorStr.isNullOrBlank() && colorStr.contains("#")) {
                            if (colorStr.length > 6) {
                                holder.binding.roundCorner1.setBackgroundColor(Color.parseColor(colorStr))
                            }
                        }
                    }

                    3 -> {
                        holder.binding.roundCorner3.visibility = View.GONE
                        bindFirstTwoColours(holder.binding, visibleModelCards)
                    }

                    4 -> {
                        bindFirstTwoColours(holder.binding, visibleModelCards)
                        holder.binding.roundCorner3.visibility =
                            if (visibleModelCards[3].colourOptions?.isNotBlank() == true) View.VISIBLE else View.GONE
                        val colorStr = visibleModelCards[3].colourOptions
                        if (!colorStr.isNullOrBlank() && colorStr.contains("#")) {
                            if (colorStr.length > 6) {
                                holder.binding.roundCorner3.setBackgroundColor(Color.parseColor(colorStr))
                            }
                        }
                    }
                }

                // extraColors counts cards beyond the fourth: 5 cards show "+1".
                holder.binding.textLabel7.visibility = if (extraColors > 0) View.VISIBLE else View.GONE
                if (extraColors > 0) {
                    holder.binding.textLabel7.text = "+$extraColors"
                }
            }
        }

        /**
         * Needs at least three cards, since it reads index 2; it is called only when maxColors is
         * 3 or 4. Each swatch is hidden first and shown only after a valid colour has been
         * applied.
         */
        private fun bindFirstTwoColours(
            binding: OrderCardBinding,
            visibleModelCards: ArrayList<HomePageResponse.ModelCard>
        ) {
            binding.roundCorner1.visibility = View.GONE
            val colorStr1 = visibleModelCards[1].colourOptions
            if (!colorStr1.isNullOrBlank() && colorStr1.contains("#")) {
                if (colorStr1.length > 6) {
                    binding.roundCorner1.setBackgroundColor(Color.parseColor(colorStr1))
                    binding.roundCorner1.visibility = View.VISIBLE
                }
            }

            binding.roundCorner2.visibility = View.GONE
            val colorStr2 = visibleModelCards[2].colourOptions
            if (!colorStr2.isNullOrBlank() && colorStr2.contains("#")) {
                if (colorStr2.length > 6) {
                    binding.roundCorner2.setBackgroundColor(Color.parseColor(colorStr2))
                    binding.roundCorner2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only DSM items are bound; any other item leaves its holder untouched.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = items[position]
        if (item is HomePageResponse.DSM) {
            val modelCards = item.dsmModelCode
            when (holder) {
                is ProductViewHolder -> {
                    holder.bind(modelCards)
                }
            }
        }
    }

    /**
     * Every view type gets the same card layout and holder; viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val binding = OrderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    /**
     * Clearing both Glide targets cancels pending loads, so a recycled view does not later receive
     * the previous product's image or sticker.
     */
    override fun onViewRecycled(holder: ViewHolderBase) {
        when (holder) {
            is ProductViewHolder -> {
                glideRequests.clear(holder.binding.imageIcon3)
                glideRequests.clear(holder.binding.imageIcon4)
            }
        }
    }

    /**
     * Replaces the list wholesale; a null scroll empties it. notifyDataSetChanged then rebinds
     * every visible card, and getItemCount re-reads isViewAll from the new scroll.
     */
    fun updateProductScroll(productScroll: HomePageResponse.ProductScroll?) {
        items.clear()
        this.productScroll = productScroll
        productScroll?.let { productScroll1 ->
            productScroll1.productCarouselCards?.let { modelCards ->
                items.addAll(modelCards)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * With carousel_item_limit L, up to L items show; beyond that all items show only when
     * isViewAll is true. If L were 10, 12 items would show 10, or 12 with isViewAll.
     */
    override fun getItemCount(): Int {
        return if (items.size < context.resources.getInteger(R.integer.carousel_item_limit)) {
            items.size
        } else {
            if (this.productScroll?.isViewAll == true) {
                items.size
            } else {
                context.resources.getInteger(R.integer.carousel_item_limit)
            }
        }
    }

    /**
     * Reports the item's own viewType, though onCreateViewHolder builds the same holder for every
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
