/*
 * Binds a list of recommended product cards into OrderCardBinding rows for a RecyclerView. The
 * adapter keeps its own copy of the cards: updateModelCards replaces it and appendItems extends
 * it, and each then refreshes every row. For each row, PersoViewHolder.bind loads the product
 * image through Glide and sets brand, name and price, then hands off to bindPriceViews,
 * bindStickerView and bindRatingViews. onViewRecycled clears both Glide targets. Card taps go to
 * the optional ItemClickListener, wishlist taps to the HomePageListener and add-to-cart taps to
 * the onProductToAddToCart callback.
 */
package app.home3

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.formatCount
import app.analytics.util.setThrottledClickListener
import app.imaging.GlideRequests
import app.res.DimenIds
import app.res.ResourceIds2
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
import timber.log.Timber
import tracing.ClickTracer

/**
 * Adapter for the personalised recommendation floor showing product cards
 */
class PersoRecoAdapter2(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val recoAdapterClickListener: HomePageListener,
    private val tracker: ItemClickListener?,
    modelCards: ArrayList<HomePageResponse.ModelCard>,
    private val screenName: String?,
    private val floorPosition: Int,
    private val type: String,
    private var onProductToAddToCart: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The density truncated to an Int; the image sizes below scale by the exact density instead.
     */
    private val screenWidth = AppUtils.getDensity(context).toInt()
    /**
     * Image request size in pixels is 168 scaled by the exact density, so a density of 2.75 gives
     * 462; both values go into the photo URL's f parameter in bind.
     */
    private val imageHeight = (AppUtils.getDensity(context) * 168).toInt()
    private val imageWidth = (AppUtils.getDensity(context) * 168).toInt()
    /**
     * The adapter owns this list and init fills it; 5 is only the starting capacity, and the list
     * grows when items are appended.
     */
    private val modelCards = ArrayList<HomePageResponse.ModelCard>(5)

    /**
     * Copies the caller's cards, so later changes to the passed ArrayList do not reach the
     * adapter; only updateModelCards and appendItems change what is shown.
     */
    init{
        this.modelCards.addAll(modelCards)
    }

    /**
     * Binds the selling price, discount and original price views when the card has a discount
     */
    private fun bindPriceViews(binding: OrderCardBinding, modelCard: HomePageResponse.ModelCard) {
        val discountLabel = binding.textLabel8
        val sellingPriceLabel = binding.textLabel11
        val mrpLabel = binding.textLabel9
        // Cards without a positive discount hide the discount and original price views.
        if (modelCard.discountPercentage != null && (modelCard.discountPercentage
                .toDoubleOrNull() ?: 0.0) > 0
        ) {
            // The selling price is written again in this branch, and a null or blank price clears
            // the label.
            if (modelCard.sellingPrice != null && !modelCard.sellingPrice.isBlank()) {
                sellingPriceLabel.setText(
                    AppUtils.formatRupees(
                        modelCard.sellingPrice.toDouble()
                    )
                )
            } else {
                sellingPriceLabel.setText("")
            }
            if (modelCard.discountPercentage != null && !modelCard.discountPercentage
                    .isBlank()
            ) {
                // A decimal value such as "12.5" is shown as its whole part.
                val discountPercentage = modelCard.discountPercentage.toDouble().toInt()
                // A value such as "0.4" passes the outer check but truncates to 0 here, so the
                // discount label is hidden while the original price may still show.
                discountLabel.setVisibility(if (discountPercentage > 0) View.VISIBLE else View.GONE)
                if (discountPercentage > 0) {
                    // %d takes the truncated whole number and %% prints a literal percent sign, so
                    // 12 becomes "12% Off".
                    val discountText = String.format(
                        Locale.getDefault(),
                        "%d%% Off", discountPercentage
                    )
                    discountLabel.text = discountText
                }
            } else {
                discountLabel.visibility = View.GONE
            }
            if (modelCard.originalPrice != null && !modelCard.originalPrice.isBlank()) {
                mrpLabel.visibility = View.VISIBLE
                val mrp = AppUtils.formatRupees(modelCard.originalPrice.toDouble())
                mrpLabel.text = mrp
            } else {
                mrpLabel.visibility = View.GONE
            }
            // The strike-through flag is set or cleared on every discounted bind because a
            // recycled label keeps the paint flags of the card it showed before; a null showSlash
            // counts as false.
            if (modelCard.showSlash == true) {
                mrpLabel.paintFlags = mrpLabel.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                mrpLabel.setPaintFlags(
                    mrpLabel.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                )
            }
        } else {
            discountLabel.visibility = View.GONE
            mrpLabel.visibility = View.GONE
        }
    }

    /**
     * Whether to display the rating view or not, according to available data
     */
    private fun bindRatingViews(binding: OrderCardBinding, modelCard: HomePageResponse.ModelCard) {
        if (modelCard.ratings != null && !modelCard.ratings.isBlank()) {
            binding.linearRight.visibility = View.VISIBLE
            // With CEILING the rating is rounded up to one decimal, so 4.23 prints as "4.3", and
            // 4.0 prints as "4" because # drops a zero digit.
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            // A present review count selects the combined rating-and-count string resource;
            // otherwise only the rating is formatted.
            if (modelCard.reviewCount != null && !modelCard.reviewCount.isBlank()) {
                binding.textLabel13.text = context.getString(
                    ResourceIds2.rating_and_count_with_subscript,
                    df.format(modelCard.ratings.toDouble()),
                    formatCount(modelCard.reviewCount.toDouble())
                )
            } else {
                binding.textLabel13.text = context.getString(
                    ResourceIds2.rating_with_subscript,
                    df.format(modelCard.ratings.toDouble())
                )
            }
        } else {
            binding.linearRight.visibility = View.GONE
        }
    }

    /**
     * Show the sticker view if the sticker image is available, otherwise hide it
     */
    private fun bindStickerView(binding: OrderCardBinding, modelCard: HomePageResponse.ModelCard) {
        if (modelCard.stickerImage != null && !modelCard.stickerImage!!
                .isBlank()
        ) {
            binding.imageIcon4.visibility = View.VISIBLE
            // If starting the load throws, the error is only logged at debug level and the sticker
            // view stays visible.
            try {
                glideRequests.load(modelCard.stickerImage)
                    .into(binding.imageIcon4)
            } catch (e: Exception) {
                Timber.d(e)
            }
        } else {
            // INVISIBLE rather than GONE keeps the sticker's space in the layout, so the card does
            // not shift when no sticker is present.
            binding.imageIcon4.visibility = View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PersoViewHolder instances.
        bindItem(holder as PersoViewHolder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Clearing both Glide targets cancels pending loads, so a recycled holder does not receive
        // the previous card's images.
        releaseImages(holder as PersoViewHolder)
    }

    fun bindItem(persoViewHolder: PersoViewHolder, position: Int) {
        persoViewHolder.bind(modelCards[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PersoViewHolder {
        val binding = OrderCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PersoViewHolder(binding)
    }

    fun releaseImages(holder: PersoViewHolder) {
        // release the images loaded into the holder
        glideRequests.clear(holder.binding.imageIcon3)
        glideRequests.clear(holder.binding.imageIcon4)
    }

    fun updateModelCards(modelCards: ArrayList<HomePageResponse.ModelCard>) {
        this.modelCards.clear()
        this.modelCards.addAll(modelCards)
        // Replaces the whole list and rebinds every row; notifyDataSetChanged gives no per-item
        // animations.
        notifyDataSetChanged()
    }

    // Adds the cards after the ones already shown, as the listing's reco row does on each rebind.
    fun appendItems(modelCards: ArrayList<HomePageResponse.ModelCard>) {
        this.modelCards.addAll(modelCards)
        // notifyDataSetChanged rebinds the rows already shown as well as the new ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return modelCards.size
    }

    inner class PersoViewHolder(val binding: OrderCardBinding) :
        ViewHolderBase(binding.root) {

        /**
         * The card listener is set once per holder and reads bindingAdapterPosition at click time,
         * which is -1 when the holder is not bound, so the card is looked up in the current list
         * rather than captured.
         */
        init {
            binding.root.setOnClickListener{ view ->
                ClickTracer.onClickEnter(view)
                // try/finally makes ClickTracer.onClickExit run even if the tracker call throws.
                try {
                    val position = bindingAdapterPosition
                    if (position > -1) {
                        val model = modelCards[position]
                        if (tracker != null) {
                            // Reports the card with the fixed "persoZalteRix" value and Perso-Reco
                            // analytics, together with screenName and floorPosition from the
                            // constructor.
                            tracker?.onItemClick(
                                model.pageTypeApp,
                                model.idDataApp,
                                "persoZalteRix",
                                model.productName,
                                position,
                                model.sellingPrice,
                                model.originalPrice,
                                model.sticker,
                                model.ratings,
                                model.id,
                                screenName,
                                floorPosition,
                                model.discountPercentage,
                                null,
                                Analytics(
                                    shoppingToolType = "Perso-Reco",
                                    shoppingToolValue = screenName
                                ),
                                model.brand,
                                null,
                                null,
                                null,
                                null,
                                true,
                                null
                            )
                        }
                    }
                }finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        fun bind(model: HomePageResponse.ModelCard, boundPosition: Int) {
            if (modelCards.isNotEmpty()) {
                AppUtils.styleProductsLayout(binding.frameTop, true, context)
                // The image height is reset to the 140dp dimension on every bind.
                binding.imageIcon3.layoutParams.height =
                    (context.resources.getDimension(DimenIds.dimen_140dp)).toInt()
                binding.frameTop.visibility = View.VISIBLE
                // Requests the image at the pixel size computed above; for example, 462 by 462
                // appends ?f=462x462 to imageMediaUrl.
                val photoUrl = "${model.imageMediaUrl}?f=${imageWidth}x$imageHeight"
                glideRequests.load(photoUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.imageIcon3)
                binding.textLabel12.text = model.brand
                binding.textLabel10.text = model.productName
                if (model.sellingPrice != null && !model.sellingPrice.isBlank()) {
                    val bottomTextF = AppUtils.formatRupees(model.sellingPrice.toDouble())
                    // The price text is measured off the UI thread by PrecomputedTextCompat, using
                    // the label's own metrics; for a card with a positive discount, bindPriceViews
                    // sets this label again right after.
                    binding.textLabel11.setTextFuture(
                        PrecomputedTextCompat.getTextFuture(
                            bottomTextF,
                            TextViewCompat.getTextMetricsParams(binding.textLabel11), null
                        )
                    )
                } else {
                    binding.textLabel11.text = ""
                }
                bindPriceViews(binding, model)
                bindStickerView(binding, model)
                bindRatingViews(binding, model)
                // The footer is hidden for every card in this floor.
                binding.linearFooter.visibility = View.GONE
                AppUtils.bindPromotionCount(model, binding, context)
                // Wishlist icon state for this model code
                AppUtils.updateWishlistIcon(
                    binding.imageIcon5,
                    AppUtils.loadWishlistModelCodes(context),
                    model.modelcode
                )
                // The handler uses the model captured in this bind, together with the position
                // read when the icon is tapped.
                binding.imageIcon5.setThrottledClickListener {
                    // The position is read at click time, so a holder no longer bound to an item
                    // is ignored.
                    val position = bindingAdapterPosition
                    if (position > -1) {
                        // A missing or non-numeric selling price is reported as 0.0 in the
                        // analytics price.
                        recoAdapterClickListener.onClickHomePageModelCardWishlistIcon(
                            model,
                            position,
                            type,
                            Analytics(
                                shoppingToolType = "Perso-Reco",
                                shoppingToolDetail = model.modelcode,
                                discountPercentage = model.discountPercentage,
                                index = position,
                                slashedPrice = model.originalPrice,
                                shoppingToolValue = screenName,
                                productName = model.productName,
                                itemID = model.modelcode,
                                itemBrandName = model.brand,
                                price = model.sellingPrice?.toDoubleOrNull() ?: 0.0,
                                colourOptions = model.colourOptions
                            )
                        )
                    }
                }
                binding.imageIcon2.setThrottledClickListener {
                    // Tapping add-to-cart on a card without a modelcode does nothing.
                    model.modelcode?.let { onProductToAddToCart(it) }
                }
            } else {
                // nothing to show, hide the products layout
                binding.frameTop.visibility = View.GONE
            }
        }
    }
}
