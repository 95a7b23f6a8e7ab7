/*
 * Displays product cards from a home-page floor in a RecyclerView, with image, brand, name,
 * prices, discount, rating, sticker, wishlist icon and add-to-cart icon. Cards are copied from the
 * floor into modelCards at construction and again by setFloor, which redraws all rows.
 * getItemCount decides how many cards show, from the floor type and view-all flag. For each row,
 * bindItem calls the holder's bind, which runs the private bind helpers, bindSellingPrice before
 * bindPrices. Card taps go to the analytics listener, the wishlist icon to wishlistListener, and
 * the cart icon to addToCartListener. Recycled rows have their Glide loads cleared.
 */
package app.home3

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.formatCount
import listeners.setOnSafeClickListener
import app.imaging.GlideRequests
import app.res.DimenIds
import app.res.ResourceIds2
import app.ui.ViewHolderBase
import app.ui.binding.OrderCardBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.HomePageListener
import listeners.ItemClickListener
import timber.log.Timber
import tracing.ClickTracer
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

class PersoRecoAdapter(private val context: Context, private val glideRequests: GlideRequests, private val analyticsListener: ItemClickListener?, private val wishlistListener: HomePageListener, private var floor: HomePageResponse.PersoZalteRix?, private val floorIndex: Int, private var addToCartListener: (String) -> Unit) : RecyclerView.Adapter<PersoRecoAdapter.PersoRecoViewHolder>() {
    private val modelCards = ArrayList<HomePageResponse.ModelCard>(5)
    private val density: Int = AppUtils.getDensity(context).toInt()
    /**
     * Multiplies before truncating, so a density of 2.75 gives 462 pixels.
     */
    private val imageWidth: Int = (168 * AppUtils.getDensity(context)).toInt()
    private val imageHeight: Int = (168 * AppUtils.getDensity(context)).toInt()
    /**
     * Holds the Analytics built by the latest wishlist tap; each tap replaces it.
     */
    private var analytics: Analytics? = null
    override fun onBindViewHolder(holder: PersoRecoViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onViewRecycled(holder: PersoRecoViewHolder) {
        // Cancels pending image loads on reuse, so a recycled row does not later receive the
        // previous product's pictures.
        clearImages(holder)
    }

    fun getFloorValue(): HomePageResponse.PersoZalteRix? {
        return floor
    }

    fun setFloor(persoZalteRix: HomePageResponse.PersoZalteRix?) {
        // The list is cleared first, so a null floor, or one without modelCards, leaves the
        // adapter empty.
        modelCards.clear()
        this.floor = persoZalteRix
        if (floor?.modelCards != null) {
            modelCards.addAll(floor!!.modelCards)
        }
        notifyDataSetChanged()
    }

    /**
     * True when the floor's floorType equals any argument; a null floor never matches.
     */
    private fun matchesFloorType(vararg floorTypes: String): Boolean {
        var isMatch = false
        for (floorType in floorTypes) {
            if (floor?.floorType == floorType) {
                isMatch = true
                break
            }
        }
        return isMatch
    }

    private val isViewAllFloor: Boolean
        /**
         * A null floor or a null isViewAll counts as false.
         */
        private get() = if (floor?.isViewAll != null) floor!!.isViewAll else false

    /**
     * Unless the discount parses to an integer above zero, the selling price from
     * bindSellingPrice stays and the discount and original-price views are hidden.
     */
    private fun bindPrices(binding: OrderCardBinding, card: HomePageResponse.ModelCard) {
        val discountPercentage = card.discountPercentage
        // For example "20" passes, while "12.5", "abc" and "" fail toIntOrNull and take the else
        // branch.
        if (discountPercentage != null && (discountPercentage.toIntOrNull() ?: 0) > 0) {
            val sellingPrice = card.sellingPrice
            if (sellingPrice.isNullOrBlank()) {
                binding.textLabel11.text = ""
            } else {
                binding.textLabel11.text = AppUtils.formatRupees(java.lang.Double.valueOf(sellingPrice.toDouble()))
            }
            if (!discountPercentage.isBlank()) {
                // The outer check already proved the value is an integer above zero, so toInt
                // succeeds here.
                val discount = discountPercentage.toInt()
                binding.textLabel8.visibility = if (discount > 0) View.VISIBLE else View.GONE
                if (discount > 0) {
                    // Formats the percent-off resource with the discount as its single argument,
                    // for example 20, using the default locale.
                    binding.textLabel8.text = String.format(Locale.getDefault(), context.getString(ResourceIds2.percentOffFormat), *arrayOf<Any>(Integer.valueOf(discount)))
                }
            } else {
                binding.textLabel8.visibility = View.GONE
            }
            val originalPrice = card.originalPrice
            if (originalPrice.isNullOrBlank()) {
                binding.textLabel9.visibility = View.GONE
            } else {
                binding.textLabel9.visibility = View.VISIBLE
                binding.textLabel9.text = AppUtils.formatRupees(java.lang.Double.valueOf(originalPrice.toDouble()))
            }
            // Paint.STRIKE_THRU_TEXT_FLAG must also be cleared explicitly, because a
            // recycled view may still carry the strike from an earlier card. The other paint flags
            // are left as they are.
            if (card.showSlash == java.lang.Boolean.TRUE) {
                // A null showSlash takes the else branch, since only Boolean.TRUE matches.
                binding.textLabel9.paintFlags = binding.textLabel9.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.textLabel9.paintFlags = binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        } else {
            binding.textLabel8.visibility = View.GONE
            binding.textLabel9.visibility = View.GONE
        }
    }

    /**
     * Hides the rating container when ratings is blank. Otherwise it shows one decimal rounded up,
     * so 4.21 becomes "4.3" and 4.0 becomes "4". A review count, when present, selects the format
     * that also shows the count.
     */
    private fun bindRatings(card: HomePageResponse.ModelCard, binding: OrderCardBinding) {
        val ratings = card.ratings
        if (ratings.isNullOrBlank()) {
            binding.linearRight.visibility = View.GONE
        } else {
            binding.linearRight.visibility = View.VISIBLE
            val decimalFormat = DecimalFormat("#.#")
            decimalFormat.roundingMode = RoundingMode.CEILING
            val reviewCount = card.reviewCount
            if (reviewCount.isNullOrBlank()) {
                binding.textLabel13.text = context.getString(ResourceIds2.ratingFormat, decimalFormat.format(ratings.toDouble()))
            } else {
                binding.textLabel13.text = context.getString(ResourceIds2.ratingWithReviewsFormat, decimalFormat.format(ratings.toDouble()), formatCount(reviewCount.toDouble()))
            }
        }
    }

    /**
     * The formatted price's text layout is computed through PrecomputedTextCompat; the null
     * executor selects its default one, and the TextView applies the result when it needs the
     * text.
     */
    private fun bindSellingPrice(card: HomePageResponse.ModelCard, binding: OrderCardBinding) {
        val sellingPrice = card.sellingPrice
        if (sellingPrice.isNullOrBlank()) {
            binding.textLabel11.text = ""
        } else {
            binding.textLabel11.setTextFuture(PrecomputedTextCompat.getTextFuture(AppUtils.formatRupees(java.lang.Double.valueOf(sellingPrice.toDouble())), TextViewCompat.getTextMetricsParams(
                    binding.textLabel11), null))
        }
    }

    fun bindItem(persoViewHolder: PersoRecoViewHolder, position: Int) {
        try {
            // An empty list or an out-of-range position hides the whole card instead of throwing.
            if (modelCards.isNotEmpty() && position in 0 until modelCards.size) {
                persoViewHolder.bind(modelCards[position], position)
            } else {
                persoViewHolder.binding.frameTop.visibility = View.GONE
            }
        } catch (e: NullPointerException) {
            // A NullPointerException part-way through bind also hides the card, but views already
            // set earlier in that bind keep their new values.
            persoViewHolder.binding.frameTop.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PersoRecoViewHolder {
        return PersoRecoViewHolder(OrderCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    fun clearImages(holder: PersoRecoViewHolder) {
        // Both the product image and the sticker image are loaded through glideRequests, so both
        // are cleared.
        glideRequests.clear(holder.binding.imageIcon3)
        glideRequests.clear(holder.binding.imageIcon4)
    }

    override fun getItemCount(): Int {
        // These three floor types show every card. Only a sui_clearance view-all floor with more
        // than 15 cards is capped at 15. Any other floor shows all cards if it has fewer than 4 or
        // is view-all, else 4. For example, a regular floor with 10 cards gives 4, or 10 if
        // view-all, and a sui_clearance view-all floor with 20 cards gives 15.
        if (matchesFloorType("because_you_purchased", "recently_viewed", "dy_product_floor")) {
            return modelCards.size
        }
        if (!matchesFloorType("sui_clearance") || !isViewAllFloor || modelCards.size <= 15) {
            return if (modelCards.size < 4) {
                modelCards.size
            } else if (isViewAllFloor) {
                modelCards.size
            } else {
                4
            }
        }
        return 15
    }

    init {
        // modelCards is declared above this block, so it already exists here. No notify call is
        // made during construction.
        if (floor?.modelCards != null) {
            modelCards.addAll(floor!!.modelCards)
        }
    }

    inner class PersoRecoViewHolder(val binding: OrderCardBinding) : ViewHolderBase(binding.root) {
        init {
            // A tap on the card's root view reports analytics only; the wishlist and cart icons
            // have their own listeners set in bind.
            binding.root.setOnClickListener { view ->
                onItemClick(this, this@PersoRecoAdapter, view)
            }
        }

        private fun handleClick(persoRecoViewHolder: PersoRecoViewHolder, persoRecoAdapter: PersoRecoAdapter, view: View) {
            // Uses the holder's current adapter position, and -1 means the holder has no current
            // item.
            val position = persoRecoViewHolder.adapterPosition
            if (position > -1) {
                val modelCard = persoRecoAdapter.modelCards[position]
                if (persoRecoAdapter.analyticsListener != null) {
                    // Sends the card's fields with the floor's name, index and heading, plus an
                    // Analytics tagged "Perso-Reco" that carries the floor name.
                    persoRecoAdapter.analyticsListener.onItemClick(
                            modelCard.pageTypeApp,
                            modelCard.idDataApp,
                            "persoZalteRix",
                            modelCard.productName,
                            position,
                            modelCard.sellingPrice,
                            modelCard.originalPrice,
                            modelCard.sticker,
                            modelCard.ratings,
                            modelCard.id,
                            persoRecoAdapter.floor?.floorName,
                            persoRecoAdapter.floorIndex,
                            modelCard.discountPercentage,
                            null,
                            Analytics(null, null, null, null, null, null, null, null, "Perso-Reco", null, persoRecoAdapter.floor?.floorName, null, null, null, null, null, null, null, 0.0, null, null, null, null, null, null, null, null, null, null, null),
                            null,
                            null,
                            null,
                            null,
                            null,
                            true,
                            persoRecoAdapter.floor?.heading)
                }
            }
        }

        private fun onItemClick(persoRecoViewHolder: PersoRecoViewHolder, persoRecoAdapter: PersoRecoAdapter, view: View) {
            // The finally block makes onClick_exit run even when the listener throws, so enter and
            // exit calls stay paired.
            ClickTracer.onClick_enter(view)
            try {
                handleClick(persoRecoViewHolder, persoRecoAdapter, view)
            } finally {
                ClickTracer.onClick_exit()
            }
        }

        fun bind(modelCard: HomePageResponse.ModelCard, position: Int) {
            if (modelCards.isNotEmpty()) {
                // Uses the same three floor types that getItemCount shows in full.
                // AppUtils.styleProductsLayout receives whether this floor is one of them.
                val isStyledFloor = setOf("because_you_purchased", "recently_viewed", "dy_product_floor").contains(floor?.floorType)
                AppUtils.styleProductsLayout(this.binding.frameTop, isStyledFloor, context)
                if (isStyledFloor) {
                    val layoutParams = binding.imageIcon3.layoutParams
                    // Styled floors take the product image height from a dimension resource; other
                    // floors keep the height the params already have.
                    layoutParams.height = context.resources.getDimension(DimenIds.productImageHeight).toInt()
                }
                binding.frameTop.visibility = View.VISIBLE
                binding.imageIcon3.let {
                    // Same size query as the image width and height fields, for example
                    // "…?f=462x462".
                    val url = modelCard.imageMediaUrl + "?f=" + imageHeight + "x" + imageWidth
                    glideRequests.load(url).transition(GenericTransitionOptions.with(android.R.anim.fade_in)).centerCrop().into(binding.imageIcon3)
                }
                binding.textLabel12.text = modelCard.brand
                binding.textLabel10.text = modelCard.productName
                bindSellingPrice(modelCard, binding)
                bindPrices(binding, modelCard)
                val stickerImage = modelCard.stickerImage
                if (stickerImage.isNullOrBlank()) {
                    // INVISIBLE keeps the sticker's space, so cards with and without stickers line
                    // up.
                    binding.imageIcon4.visibility = View.INVISIBLE
                } else {
                    binding.imageIcon4.visibility = View.VISIBLE
                    binding.imageIcon4.let {
                        try {
                            glideRequests.load(stickerImage).into(binding.imageIcon4)
                        } catch (e: Exception) {
                            // A failure while starting the sticker load is logged at debug level
                            // and the rest of the bind continues.
                            Timber.Forest.d(e)
                        }
                    }
                }
                bindRatings(modelCard, binding)
                binding.linearFooter.visibility = View.GONE
                AppUtils.bindPromotionCount(modelCard, binding, context)
            } else {
                binding.frameTop.visibility = View.GONE
            }
            // The wishlist codes are loaded again on every bind, and the icon is updated from them
            // and this card's modelcode.
            val wishlistModelCodes = AppUtils.loadWishlistModelCodes(context)
            val imageView: AppCompatImageView = binding.imageIcon5
            AppUtils.updateWishlistIcon(imageView, wishlistModelCodes, modelCard.modelcode)

            // position is the one captured at bind time, not the holder's current adapter position.
            binding.imageIcon5.setOnSafeClickListener {
                if (position > -1) {
                    // Built at tap time. A selling price that is not a number becomes 0.0, and
                    // position is the value captured when the row was bound.
                    analytics = Analytics(null, null, null, null, null, null, null, null, "Perso-Reco", modelCard.modelcode, floor?.floorName, null, modelCard.productName, null, modelCard.modelcode, modelCard.brand, "HomePage", null, modelCard.sellingPrice?.toDoubleOrNull() ?: 0.0, null, modelCard.discountPercentage, position, modelCard.colourOptions, null, null, null, modelCard.originalPrice, null, null, null)
                    wishlistListener.onClickHomePageModelCardWishlistIcon(modelCard, 0, "", analytics)
                }
            }
            binding.imageIcon2.setOnSafeClickListener {
                // A card without a modelcode ignores cart taps.
                val modelcode = modelCard.modelcode
                if (modelcode != null) {
                    addToCartListener.invoke(modelcode)
                }
            }
        }
    }
}
