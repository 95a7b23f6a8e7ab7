/*
 * Binds a list of recommended product cards into OrderCardBinding rows for a RecyclerView.
 * onBindViewHolder hands each row to bindRecoItem, which fills image, brand and name through
 * bindProductDetails, price and discount through bindPricing, and the offer count through
 * bindOffers. It then sets the rating text and wires three click targets. The add-to-cart frame
 * and the card body report through the optional CartActionListener, while the wishlist icon
 * reports through HomePageListener with a full Analytics record. recoList is the only data state,
 * and setRecoList swaps it and redraws every row.
 */
package app.cart.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.cart.listeners.CartActionListener
import app.imaging.GlideRequests
import timber.log.Timber
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.ui.binding.OrderCardBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ModelCard
import listeners.HomePageListener
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * Adapter that renders the recommendation cards shown in the cart. Add-to-cart and
 * product clicks are forwarded to [CartActionListener], wishlist clicks to [HomePageListener].
 */
class CartRecoAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val cartRecoAdapterClickListener: HomePageListener,
    private var recoList: ArrayList<ModelCard>,
    private val actionListener: CartActionListener?,
    val sourceScreen: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val IMAGE_SIZE_FACTOR = 144
    }

    /**
     * Holds the display density truncated to an Int, so a density of 2.75 becomes 2.
     */
    private val screenWidth = AppUtils.getDensity(context).toInt()
    /**
     * Height and width are the same product, so the requested image is always square. The density
     * is scaled before it is truncated, so 2.75 gives 396x396.
     */
    private val imageHeight = (AppUtils.getDensity(context) * IMAGE_SIZE_FACTOR).toInt()
    private val imageWidth = (IMAGE_SIZE_FACTOR * AppUtils.getDensity(context)).toInt()

    /**
     * Inflates a fresh OrderCardBinding without attaching it to parent, since RecyclerView
     * attaches rows itself; viewType is ignored because every row has the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecoilViewHolder {
        val binding = OrderCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecoilViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RecoilViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindRecoItem(holder as RecoilViewHolder, position)
    }

    /**
     * Public and callable directly, but position must be a valid index, because recoList[position]
     * is read with no bounds check. Views are reused across positions, so most views below have
     * their visibility, text and listeners set explicitly on every bind.
     */
    fun bindRecoItem(recoViewHolder: RecoilViewHolder, position: Int) {
        // With an empty list, only the product layout is hidden and nothing else is bound.
        if (recoList.isNotEmpty()) {
            val lytProducts = recoViewHolder.binding.lytProducts
            AppUtils.styleProductsLayoutNoMargin(lytProducts, true, context)
            // Forces the product image height to the recoImageHeight dimension on every bind,
            // overriding whatever height the layout declares.
            recoViewHolder.binding.imageIcon3.getLayoutParams().height = context.getResources()
                .getDimension(DimenIds.recoImageHeight).toInt()
            lytProducts.setVisibility(View.VISIBLE)
            recoViewHolder.binding.linearFooter.setVisibility(View.GONE)

            val model = recoList[position]
            // Order matters here: bindPricing runs after bindProductDetails and writes textLabel11
            // again, synchronously, with the same formatted selling price.
            bindProductDetails(recoViewHolder, model)
            bindPricing(recoViewHolder, model)
            bindOffers(model, recoViewHolder)

            val ratings = model.ratings
            if (ratings != null && !ratings.isBlank()) {
                recoViewHolder.binding.linearRight.setVisibility(View.VISIBLE)
                val format = DecimalFormat("#.#")
                format.setRoundingMode(RoundingMode.CEILING)
                val reviewCount = model.reviewCount
                // With a review count, the combined resource gets both the formatted rating and
                // the count passed through ViewUtils.formatCount; otherwise only the rating string
                // is used.
                if (reviewCount != null && !reviewCount.isBlank()) {
                    recoViewHolder.binding.textLabel13.setText(
                        context.getString(
                            ResourceIds2.ratingWithReviewCount,
                            format.format(ratings.toDouble()),
                            ViewUtils.formatCount(
                                reviewCount.toDouble()
                            )
                        )
                    )
                } else {
                    recoViewHolder.binding.textLabel13.setText(
                        context.getString(
                            ResourceIds2.ratingOnly,
                            format.format(ratings.toDouble())
                        )
                    )
                }
            } else {
                // INVISIBLE rather than GONE keeps the rating area's space occupied on cards
                // without a rating.
                recoViewHolder.binding.linearRight.setVisibility(View.INVISIBLE)
            }

            // The header area acts as the add-to-cart button: it is shown on every bind, restyled
            // with the reco background and accent text, and labelled from the addToCart string.
            val addToCartFrame = recoViewHolder.binding.headerLinear
            addToCartFrame.setVisibility(View.VISIBLE)
            addToCartFrame.setBackground(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.recoButtonBackground
                )
            )
            recoViewHolder.binding.textLabel1.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorIds.accent
                )
            )
            recoViewHolder.binding.textLabel1.setText(context.getString(ResourceIds2.addToCart))
            // The add-to-cart frame calls trackRecoClick, which raises onTorvoLorClick; the
            // names are swapped relative to the whole-card handler below.
            addToCartFrame.setOnClickListener { view: View ->
                ClickTracer.onClickStart(view)
                // onClickStart is paired with onClickEnd in finally, so the trace closes even if
                // the handler throws.
                try {
                    // position and model are captured when the row is bound, so a click reports
                    // the index the row had at bind time; setRecoList rebinds all rows, so
                    // replacing the list refreshes these captures.
                    trackRecoClick(position, this@CartRecoAdapter, model)
                } finally {
                    ClickTracer.onClickEnd()
                }
            }

            // Tapping anywhere else on the card opens the product through trackTorvoLor,
            // which raises onRecoProductClick.
            recoViewHolder.binding.root.setOnClickListener { view: View ->
                ClickTracer.onClickStart(view)
                try {
                    trackTorvoLor(model, position)
                } finally {
                    ClickTracer.onClickEnd()
                }
            }

            // update the wishlist marker on render
            val imageWishList = recoViewHolder.binding.imvWishlistAdd
            // Reloads the saved wishlist model codes on every bind and marks the icon according to
            // whether model.modelcode is among them.
            AppUtils.updateWishlistIcon(
                imageWishList, AppUtils.loadWishlistModelCodes(
                    context
                ), model.modelcode
            )
            ViewUtils.setDebouncedClickListener(imageWishList) {
                // Negative positions are dropped. The price falls back to 0.0 when sellingPrice is
                // null or not plain numeric text, so "1,299" with a comma gives 0.0. This record
                // is labelled with screenName "HomePage".
                if (position > -1) {
                    cartRecoAdapterClickListener.onHomePageModelCardWishlistIconClickWithDefaults(
                        model,
                        position,
                        analytics = Analytics(
                            shoppingToolType = "Perso-Reco",
                            shoppingToolDetail = model.modelcode,
                            shoppingToolValue = sourceScreen,
                            productName = model.productName,
                            itemID = model.modelcode,
                            itemBrandName = model.brand,
                            screenName = "HomePage",
                            price = model.sellingPrice?.toDoubleOrNull() ?: 0.0,
                            discountPercentage = model.discountPercentage,
                            index = position,
                            colourOptions = model.colourOptions,
                            slashedPrice = model.originalPrice
                        )
                    )
                }
            }
        } else {
            // Only lytProducts is hidden; the other views keep whatever the recycled row last
            // showed.
            recoViewHolder.binding.lytProducts.setVisibility(View.GONE)
        }
    }

    /**
     * Stores the caller's list reference as is, so later changes to that ArrayList appear on the
     * next bind. notifyDataSetChanged redraws all rows with no per-item diffing.
     */
    fun setRecoList(list: ArrayList<ModelCard>) {
        recoList = list
        notifyDataSetChanged()
    }

    /**
     * The row count is the list size, so an empty list produces no rows at all.
     */
    override fun getItemCount(): Int {
        return recoList.size
    }

    private fun bindProductDetails(holder: RecoilViewHolder, model: ModelCard) {
        // Appends a square size query to the media URL; at density 2.75 the URL ends in
        // "?f=396x396".
        val productImagePath: String? = (model.imageMediaUrl + "?f=" + imageWidth + "x" + imageHeight)
        // Glide loads into the image view with a fade-in; loading into the same view on rebind
        // replaces that view's earlier request.
        glideRequests
            .load(productImagePath)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(holder.binding.imageIcon3)
        holder.binding.textLabel12.setText(model.brand)
        holder.binding.textLabel10.setText(model.productName)
        val sellingPrice = model.sellingPrice
        if (sellingPrice != null && !sellingPrice.isBlank()) {
            val rupees = AppUtils.formatRupees(sellingPrice.toDouble())
            // The price text is measured with the view's current text metrics parameters; the null
            // executor lets PrecomputedTextCompat use its default one.
            holder.binding.textLabel11.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                    rupees,
                    TextViewCompat.getTextMetricsParams(holder.binding.textLabel11),
                    null
                )
            )
        } else {
            // Empty text clears a price left over from a recycled row.
            holder.binding.textLabel11.setText("")
        }
        val stickerImage = model.stickerImage
        if (stickerImage != null && !stickerImage.isBlank()) {
            val imageIcon4 = holder.binding.imageIcon4
            imageIcon4.setVisibility(View.VISIBLE)
            // Any exception thrown while starting the sticker load is logged at debug level, and
            // the sticker view stays visible without a new image.
            try {
                glideRequests
                    .load(stickerImage)
                    .into(imageIcon4)
            } catch (e: Exception) {
                Timber.d(e)
            }
        } else {
            // INVISIBLE keeps the sticker's space in the layout.
            holder.binding.imageIcon4.setVisibility(View.INVISIBLE)
        }
    }

    private fun bindPricing(holder: RecoilViewHolder, model: ModelCard) {
        val sellingPrice = model.sellingPrice
        holder.binding.textLabel11.setText(
            if ((sellingPrice != null && !sellingPrice.isBlank())) AppUtils.formatRupees(
                sellingPrice.toDouble()
            ) else ""
        )
        val discountPercentage = model.discountPercentage
        // The discount string is parsed as a number and truncated, so "12.5" shows as 12. With no
        // positive discount both price views are hidden.
        val discountValue = discountPercentage?.toDoubleOrNull()?.toInt() ?: 0
        if (discountPercentage != null && discountValue > 0) {
            // The discount integer is formatted with the device's default locale, so its digits
            // follow that locale.
            holder.binding.txvPercentDiscount.setText(
                String.format(
                    Locale.getDefault(),
                    context.getString(ResourceIds2.discountPercentFormat),
                    discountValue
                )
            )
            val originalPrice = model.originalPrice
            if (originalPrice != null && !originalPrice.isBlank()) {
                holder.binding.txvOriginalPrice.setText(AppUtils.formatRupees(originalPrice.toDouble()))
            }
            // Strike-through is set or cleared explicitly because rows are reused: showSlash true
            // adds the flag, while false or null removes it, and all other paint flags are kept.
            holder.binding.txvOriginalPrice.setPaintFlags(
                if (model.showSlash == true) holder.binding.txvOriginalPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG else holder.binding.txvOriginalPrice.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            )
            // Inside this branch discountPercentage parsed to a positive number, so it is not
            // blank and both views end up visible.
            holder.binding.txvOriginalPrice.setVisibility(if (!discountPercentage.isBlank()) View.VISIBLE else View.GONE)
            holder.binding.txvPercentDiscount.setVisibility(if (discountPercentage.isBlank()) View.GONE else View.VISIBLE)
        } else {
            holder.binding.txvOriginalPrice.setVisibility(View.GONE)
            holder.binding.txvPercentDiscount.setVisibility(View.GONE)
        }
    }

    /**
     * Counts the promotions that AppUtils.buildPromotions builds. One uses the single resource and
     * more use the multiple one, with the count passed as text, so 3 becomes "3". A null promotion
     * or an empty result hides the label as INVISIBLE, keeping its space.
     */
    private fun bindOffers(model: ModelCard, holder: RecoilViewHolder) {
        val promotion = model.promotion
        if (promotion != null) {
            val promotions = AppUtils.buildPromotions(promotion)
            if (promotions.size > 0) {
                holder.binding.txvNoOfOffer.setVisibility(View.VISIBLE)
                val offer: String?
                if (promotions.size == 1) {
                    offer = context.getString(
                        ResourceIds2.offerCountSingle,
                        promotions.size.toString()
                    )
                } else {
                    offer = context.getString(ResourceIds2.offerCountMultiple, promotions.size.toString())
                }
                holder.binding.txvNoOfOffer.setText(offer)
            } else {
                holder.binding.txvNoOfOffer.setVisibility(View.INVISIBLE)
            }
        } else {
            holder.binding.txvNoOfOffer.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Holds the row's generated binding so bind code reaches views directly.
     */
    inner class RecoilViewHolder(val binding: OrderCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Takes the adapter explicitly and reads its actionListener and sourceScreen. Nothing is sent
     * when the listener is null or position is negative. The Analytics record carries only the
     * tool type and source screen, and the literal "persoZalteRix" is passed through unchanged.
     */
    private fun trackRecoClick(
        position: Int,
        adapter: CartRecoAdapter,
        model: ModelCard
    ) {
        if (position > -1) {
            adapter.actionListener?.onTorvoLorClick(
                model,
                position,
                "persoZalteRix",
                adapter.sourceScreen,
                Analytics(
                    shoppingToolType = "Perso-Reco",
                    shoppingToolValue = adapter.sourceScreen
                )
            )
        }
    }

    /**
     * Builds a fuller Analytics record labelled "Shopping_Cart_View", with price falling back to
     * 0.0 when missing or unparseable. The click is forwarded only when modelcode is non-null,
     * because it serves as the product id.
     */
    private fun trackTorvoLor(model: ModelCard, position: Int) {
        val analytics: Analytics = Analytics(
            shoppingToolType = "Perso-Reco",
            shoppingToolDetail = model.modelcode,
            shoppingToolValue = sourceScreen,
            productName = model.productName,
            // for reco item, id = modelcode
            itemID = model.modelcode,
            itemBrandName = model.brand,
            screenName = "Shopping_Cart_View",
            price = model.sellingPrice?.toDoubleOrNull() ?: 0.0,
            index = position
        )

        val id = model.modelcode
        if (id != null) {
            this.actionListener?.onRecoProductClick(
                id,
                analytics
            )
        }
    }
}
