/*
 * Flattens one home-page floor, either a product collage (header, product cards, footer) or a
 * product carousel, into one mixed list, and shows each entry as a banner card or a product card
 * in a RecyclerView. Each item's viewType decides which holder is created, and bindFloorItem casts
 * the item to DSM or BannerCard to fill it. Taps are resolved to the current item at click time
 * and sent to floorListener with an Analytics object. Wishlist and add-to-cart taps go to the
 * wishlist listener and to onProductToAddToCart. updateFloor rebuilds the list, and onViewRecycled
 * cancels image loads on recycled holders.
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

import listeners.HomePageListener
import listeners.ItemClickListener

import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.BannerCard
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.DSM
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ModelCard
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ProductCarousal
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ProductCollage
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.SubFloor

import app.analytics.util.AppUtils
import app.analytics.util.formatCompactCount
import app.analytics.util.setThrottledClickListener
import app.imaging.GlideRequests
import app.res.R
import app.ui.ViewHolderBase
import app.ui.binding.CardItemBinding5
import app.ui.binding.OrderCardBinding
import timber.log.Timber

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * When both productCollage and productCarousal are non-null, only the collage fills the list. The
 * carousel is then used only for the floor title in banner clicks. The click category and
 * collection name are chosen from whichever of the two is non-null, checking the collage first.
 */
class ProductFloorAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val onWishlistIconClick: HomePageListener,
    private val productCollage: ProductCollage?,
    private val productCarousal: ProductCarousal?,
    private val floorListener: ItemClickListener?,
    private val pageIndex: Int,
    private val floorTitle: String?,
    private var onProductToAddToCart: (String) -> Unit,
) : RecyclerView.Adapter<ViewHolderBase>() {
    /**
     * Holds header, card and footer objects of different classes. getItemViewType and
     * bindFloorItem cast every element to SubFloor, so any other element type would throw
     * ClassCastException. The capacity of 5 is only an initial size, and the list grows as needed.
     */
    private val items = ArrayList<Any>(5)
    /**
     * Shared by every card in the adapter. It is only written in the wishlist click handler, and
     * that handler passes whatever value it holds at that moment.
     */
    private var analytics: Analytics? = null

    // Pixel sizes for image requests, scaled by screen density
    private val scale = AppUtils.getDensity(context).toInt()
    /**
     * scale truncates density before multiplying, so at a density of 2.75 scale is 2, giving a
     * banner height of 560 and a card width of 320. The two values below multiply first and give
     * 462.
     */
    private val bannerHeight = scale * 280
    private val cardWidth = scale * 160
    private val imageHeight = (AppUtils.getDensity(context) * 168).toInt()
    private val stickerHeight = (AppUtils.getDensity(context) * 168).toInt()

    /**
     * Uses the same ordering as updateFloor. A header, three cards and a footer become positions 0
     * to 4. A missing header or footer just shifts the cards, and a null card list adds nothing.
     */
    init {
        if (productCollage != null) {
            productCollage.productCollageHeader?.let { header -> items.add(header) }
            productCollage.productCollageProductCards?.let { cards -> items.addAll(cards) }
            productCollage.productCollageFooter?.let { footer -> items.add(footer) }
        } else if (productCarousal != null) {
            productCarousal.productCarouselCards?.let { cards -> items.addAll(cards) }
        }
    }

    /**
     * The click listeners are attached once per holder and look up the item only when a tap
     * happens. Because of that, they follow whatever item the holder is currently bound to after
     * recycling.
     */
    inner class ProductViewHolder(val binding: OrderCardBinding) : ViewHolderBase(binding.root) {

        init {
            binding.root.setOnClickListener {
                onProductClick()
            }

            binding.linearLeft.setOnClickListener {
                onCollectionClick()
            }

        }

        private fun onProductClick() {
            // bindingAdapterPosition is -1 while the holder is not bound to a position, for
            // example during a pending update. The check below skips the click in that case.
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition > -1) {
                val dsm = items[adapterPosition] as DSM
                // Only the first model of the DSM is reported, the same one bindModels shows on
                // the card.
                val card = if (!dsm.dsmModelCode.isNullOrEmpty()) dsm.dsmModelCode?.get(0) else null
                if (card != null) {
                    val productCategory = if (productCollage != null) {
                        "productCollage"
                    } else if (productCarousal != null) {
                        "productCarousel"
                    } else {
                        "NA"
                    }
                    val collectionName = if (productCollage != null) {
                        "Product Collage"
                    } else if (productCarousal != null) {
                        "Product Carousal"
                    } else {
                        null
                    }
                    // The arguments are positional, so the order must match the listener's
                    // parameter order. A DSM with a null or empty model list sends nothing.
                    floorListener?.onItemClick(
                        card.pageTypeApp, card.idDataApp, productCategory, card.productName, adapterPosition, card.sellingPrice, card.originalPrice, card.sticker, card.ratings, card.id, floorTitle, pageIndex, card.discountPercentage, null, Analytics(shoppingToolType = collectionName), null, null, null, null, null, false, null
                    )
                }
            }
        }

        /**
         * Attached to the swatch row, which is visible only when there is more than one model. An
         * empty or null model list is reported as null rather than as an empty list.
         */
        private fun onCollectionClick() {
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition < 0) return
            val models = (items[adapterPosition] as DSM).dsmModelCode
            if (!models.isNullOrEmpty()) {
                floorListener?.onItemsLoaded(models)
            } else {
                floorListener?.onItemsLoaded(null)
            }
        }

        /**
         * The list must not be empty, because index 0 is read at once. bindFloorItem returns
         * before calling this when the list is empty.
         */
        fun bindModels(allModels: ArrayList<ModelCard>, position: Int) {
            val card: ModelCard = allModels[0]
            bindProductCard(this, card, position)
            bindColourSwatches(this, allModels)
        }
    }

    /**
     * Only the image view is clickable; the title, subtitle and CTA views have no listener of
     * their own.
     */
    inner class BannerViewHolder(itemBinding: CardItemBinding5) :
        ViewHolderBase(itemBinding.root), View.OnClickListener {
        val binding: CardItemBinding5 = itemBinding

        init {
            itemBinding.imageView.setOnClickListener(this)
        }

        fun bindBanner(allData: BannerCard) {
            // Uses cardWidth by bannerHeight, so at a density of 3 the suffix is "?f=480x840".
            glideRequests.load(allData.imageMediaUrlMobile + "?f=${cardWidth}x${bannerHeight}")
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in)).into(binding.imageView)
            // The title, subtitle and CTA are each hidden when null or blank. Both branches set
            // visibility, so a recycled holder never keeps the previous banner's state.
            if (!allData.bigTitle.isNullOrBlank()) {
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.setText(allData.bigTitle)
            } else {
                binding.titleView.visibility = View.GONE
            }
            if (!allData.smallTitle.isNullOrBlank()) {
                binding.subtitleView.visibility = View.VISIBLE
                binding.subtitleView.setText(allData.smallTitle)
            } else {
                binding.subtitleView.visibility = View.GONE
            }
            if (!allData.ctaText.isNullOrBlank()) {
                binding.includedItem.container.visibility = View.VISIBLE
                binding.includedItem.label.setText(allData.ctaText)
            } else {
                binding.includedItem.container.visibility = View.GONE
            }
        }

        /**
         * The floor title sent with the click is the carousel heading when a carousel with a
         * heading exists. Otherwise it is the collage header's name, which may be null.
         */
        override fun onClick(view: View) {

            val adapterPosition = bindingAdapterPosition
            if (adapterPosition > -1) {
                val allData = items[adapterPosition] as BannerCard

                val bannerCategory = if (productCollage != null) {
                    "productCollage"
                } else if (productCarousal != null) {
                    "productCarousel"
                } else {
                    "NA"
                }

                floorListener?.let {
                    floorListener.onItemClick(
                        allData.pageTypeApp, allData.idDataApp, bannerCategory, allData.name, adapterPosition, null, null, null, null, allData.id, if (productCarousal != null && productCarousal.floorHeading != null) {
                            productCarousal.floorHeading!!
                        } else {
                            productCollage?.productCollageHeader?.name
                        }, pageIndex, null, null, Analytics(
                            shoppingToolType = "Banner",
                            shoppingToolValue = allData.hyperLinkTracking
                        ), null, null, null, null, null, false, null
                    )
                }
            }
        }
    }

    private fun bindProductCard(holder: ProductFloorAdapter.ProductViewHolder, card: ModelCard, position: Int) {
        // Resets the product card's shared layout on every bind, before any of the card's fields
        // are filled.
        AppUtils.styleProductsLayout(holder.binding.frameTop, true, context)

        // Both factors are 168 × density, so the request is square. At a density of 3 it is
        // "?f=504x504".
        glideRequests.load(card.imageMediaUrl + "?f=${stickerHeight}x${imageHeight}")
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(holder.binding.imageIcon3)

        holder.binding.textLabel12.setText(card.brand)
        holder.binding.textLabel10.setText(card.productName)

        card.sellingPrice?.takeIf { it.isNotBlank() }?.let { price ->
            val priceText = AppUtils.formatRupees(price.toDouble())
            val priceTextParams = TextViewCompat.getTextMetricsParams(holder.binding.textLabel11)
            val precomputedText = PrecomputedTextCompat.getTextFuture(priceText, priceTextParams, null)
            holder.binding.textLabel11.setTextFuture(precomputedText)
        } ?: run { holder.binding.textLabel11.text = "" }

        bindPriceDetails(holder.binding, card)

        holder.binding.imageIcon4.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the sticker's space in the layout, so cards with and
        // without a sticker line up. A failed load request is only logged at debug level.
        if (!card.stickerImage.isNullOrBlank()) {
            holder.binding.imageIcon4.visibility = View.VISIBLE
            try {
                glideRequests.load(card.stickerImage).into(holder.binding.imageIcon4)
            } catch (e: Exception) {
                Timber.d(e)
            }
        } else {
            holder.binding.imageIcon4.visibility = View.INVISIBLE
        }

        // With "#.#" and CEILING, a rating of 4.32 shows as 4.4 and 4.3 stays 4.3. The decimal
        // separator follows the default locale. A blank or null rating hides the whole rating row.
        card.ratings?.takeIf { it.isNotBlank() }?.let { rating ->
            holder.binding.linearRight.visibility = View.VISIBLE
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            if (!card.reviewCount.isNullOrBlank()) {
                val count = card.reviewCount.toDouble()
                holder.binding.textLabel13.text = context.getString(
                    R.string.product_rating_with_reviews,
                    df.format(rating.toDouble()),
                    formatCompactCount(count)
                )
            } else {
                holder.binding.textLabel13.text = context.getString(
                    R.string.product_rating, df.format(rating.toDouble())
                )
            }
        } ?: run { holder.binding.linearRight.visibility = View.GONE }

        // Reads the stored wishlist model codes on each bind, so the icon matches the saved state
        // whenever a card is rebound.
        AppUtils.updateWishlistIcon(holder.binding.imageIcon5, AppUtils.loadWishlistModelCodes(context), card.modelcode)

        // position is captured at bind time and is not read again when the tap happens. analytics
        // is replaced only when the item at that index is a BannerCard; otherwise the adapter's
        // current analytics value is passed.
        holder.binding.imageIcon5.setThrottledClickListener {
            if (items[position] is BannerCard) {
                val item = items[position] as BannerCard
                analytics = Analytics(shoppingToolValue = item.hyperLinkTracking,
                    productName = card.productName,
                    itemID = card.modelcode,
                    itemBrandName = card.brand,
                    screenName = "HomePage",
                    price = card.sellingPrice?.toDoubleOrNull() ?: 0.0,
                    discountPercentage = card.discountPercentage,
                    index = position,
                    colourOptions = card.colourOptions,
                    slashedPrice = card.originalPrice,
                    shoppingToolType = "Banner")

            }
            onWishlistIconClick.onClickHomePageModelCardWishlistIcon(card, 0, "", analytics)
        }
        // Nothing is sent when the card has no model code.
        holder.binding.imageIcon2.setThrottledClickListener {
            card.modelcode?.let { onProductToAddToCart(it) }
        }
    }

    /**
     * Needs at least three models, because indexes 1 and 2 are read. A colour passes the check
     * when it has a '#' and more than six characters, such as "#FF0000". Color.parseColor still
     * throws IllegalArgumentException on a string like "#GGGGGG".
     */
    private fun bindSecondarySwatches(
        binding: OrderCardBinding,
        allModels: ArrayList<ModelCard>,
    ) {
        val color1 = allModels[1].colourOptions
        if (!color1.isNullOrBlank() && color1.contains("#") && color1.length > 6) {
            binding.roundCorner1.visibility = View.VISIBLE
            binding.roundCorner1.setBackgroundColor(Color.parseColor(color1))
        } else {
            binding.roundCorner1.visibility = View.GONE
        }

        val color2 = allModels[2].colourOptions
        if (!color2.isNullOrBlank() && color2.contains("#") && color2.length > 6) {
            binding.roundCorner2.visibility = View.VISIBLE
            binding.roundCorner2.setBackgroundColor(Color.parseColor(color2))

        } else {
            binding.roundCorner2.visibility = View.GONE
        }
    }

    /**
     * Example: 2 models give case 1, 3 models give case 2, and 4 models give case 3 with no extra.
     * 6 models give case 3 and show "+2". With one model the row is hidden and the swatch views
     * are left untouched.
     */
    private fun bindColourSwatches(
        holder: ProductViewHolder,
        allModels: ArrayList<ModelCard>,
    ) {
        holder.binding.linearLeft.visibility = if (allModels.size > 1) View.VISIBLE else View.GONE
        if (allModels.size > 1) {
            val swatchCount = if (allModels.size > 3) 4 else allModels.size
            val extra = if (allModels.size > 4) allModels.size - 4 else 0
            // swatchCount counts the first model, which is drawn as the card itself, so
            // subtracting 1 gives the number of swatches to show.
            when (swatchCount - 1) {
                1 -> {
                    holder.binding.roundCorner1.visibility = View.VISIBLE
                    holder.binding.roundCorner2.visibility = View.GONE
                    holder.binding.roundCorner3.visibility = View.GONE
                    val color = allModels[1].colourOptions
                    if (!color.isNullOrBlank() && color.contains("#") && color.length > 6) {
                        holder.binding.roundCorner1.setBackgroundColor(Color.parseColor(color))
                    }
                }
                2 -> {
                    holder.binding.roundCorner3.visibility = View.GONE
                    bindSecondarySwatches(holder.binding, allModels)
                }
                3 -> {
                    bindSecondarySwatches(holder.binding, allModels)
                    val color = allModels[3].colourOptions
                    if (!color.isNullOrBlank() && color.contains("#") && color.length > 6) {
                        holder.binding.roundCorner3.visibility = View.VISIBLE
                        holder.binding.roundCorner3.setBackgroundColor(Color.parseColor(color))
                    } else {
                        holder.binding.roundCorner3.visibility = View.GONE
                    }
                }
            }
            // The counter shows the models beyond the first four. Its text is cleared when hidden
            // so a recycled card never shows a stale count.
            if (extra > 0) {
                holder.binding.textLabel7.visibility = View.VISIBLE
                holder.binding.textLabel7.text = "+$extra"
            } else {
                holder.binding.textLabel7.text = ""
                holder.binding.textLabel7.visibility = View.GONE
            }
        }
    }

    private fun bindPriceDetails(binding: OrderCardBinding, card: ModelCard) {
        // String.toInt throws NumberFormatException on values like "12.5", so the discount must be
        // a whole number. Prices and the original price below are only shown when it is above
        // zero.
        val discountPercentage = card.discountPercentage?.takeIf { it.isNotBlank() }?.toInt()
            // A zero, null or blank discount takes the else branch. There, the discount and
            // original price are hidden, and the selling price set in bindProductCard stays as it
            // was.
            if(discountPercentage != null && discountPercentage > 0)

            {

                // Set the selling price
                card.sellingPrice?.takeIf { it.isNotBlank() }?.let {
                    binding.textLabel11.text = AppUtils.formatRupees(it.toDouble())
                } ?: run {
                    binding.textLabel11.text = ""
                }

                // Discount percentage display
                card.discountPercentage?.takeIf { it.isNotBlank() }?.let { discount ->
                    val discountValue = discount.toInt()
                    binding.textLabel8.visibility = if (discountValue > 0) View.VISIBLE else View.GONE

                    if (discountValue > 0) {
                        // A discount of 25 gives "25% Off". %d is formatted with the default
                        // locale's digits.
                        binding.textLabel8.text = String.format(Locale.getDefault(), "%d%% Off", discountValue)
                    }
                } ?: run {
                    binding.textLabel8.visibility = View.GONE
                }

                // Original price display
                card.originalPrice?.takeIf { it.isNotBlank() }?.let {
                    binding.textLabel9.visibility = View.VISIBLE
                    binding.textLabel9.text = AppUtils.formatRupees(it.toDouble())
                } ?: run {
                    binding.textLabel9.visibility = View.GONE
                }

                // Handle strike-through
                if (card.showSlash == true) {
                    binding.textLabel9.paintFlags = binding.textLabel9.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.textLabel9.paintFlags = binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }

            } else {
                // Clearing the strike-through here means a card with no discount never inherits
                // the line from a recycled card.
                binding.textLabel8.visibility = View.GONE
                binding.textLabel9.visibility = View.GONE
                binding.textLabel9.paintFlags = binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

    }



    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        bindFloorItem(holder, position)
    }

    override fun onViewRecycled(holder: ViewHolderBase) {
        // Cancels pending image loads so a slow request cannot land in a view that now shows
        // another item, and frees the loaded resources.
        releaseHolder(holder)
    }

    /**
     * Returns the live list rather than a copy. Changes made through it are not announced to the
     * RecyclerView.
     */
    fun getItems(): ArrayList<Any> {
        return items
    }

    fun getFloorTitle() = floorTitle
    fun getProductCarousal() = productCarousal

    fun getProductCollage() = productCollage

    /**
     * A holder whose type does not match the item is skipped silently by the safe casts. A DSM
     * with no models returns early, so the holder keeps what it showed before.
     */
    fun bindFloorItem(holder: ViewHolderBase, position: Int) {
        val allData = items[position] as SubFloor

        when (allData) {
            is DSM -> {
                val models = allData.dsmModelCode
                if (models.isNullOrEmpty()) return

                // Bind standard card
                (holder as? ProductViewHolder)?.bindModels(models, position)

            }
            is BannerCard -> {
                (holder as? BannerViewHolder)?.bindBanner(allData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // The value 1 comes from the item's viewType in getItemViewType. Every other value creates
        // a product card.
        return if (viewType == 1) {
            BannerViewHolder(
                CardItemBinding5.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ProductViewHolder(
                OrderCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Clears only the views filled through glideRequests: the product image and sticker, or the
     * banner image.
     */
    fun releaseHolder(holder: ViewHolderBase) {
        if (holder is ProductViewHolder) {
            glideRequests.clear(holder.binding.imageIcon3)
            glideRequests.clear(holder.binding.imageIcon4)
        } else if (holder is BannerViewHolder) {
            glideRequests.clear(holder.binding.imageView)
        }
    }

    /**
     * Only the item list is replaced. The constructor's productCollage and productCarousal are
     * unchanged, so the click categories, banner titles and the getters still use the original
     * floor. notifyDataSetChanged rebinds every visible row.
     */
    fun updateFloor(collage: ProductCollage?, carousal: ProductCarousal?) {

        items.clear()

        if (collage != null) {
            collage.productCollageHeader?.let { header -> items.add(header) }
            collage.productCollageProductCards?.let { cards -> items.addAll(cards) }
            collage.productCollageFooter?.let { footer -> items.add(footer) }
        } else if (carousal != null) {
            carousal.productCarouselCards?.let { cards -> items.addAll(cards) }
        }

        notifyDataSetChanged()

    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        // Relies on every item being a SubFloor. The value returned here is the one
        // onCreateViewHolder tests against 1.
        return (items[position] as SubFloor).viewType
    }
}
