/*
 * Binds a list of recommended product cards into a RecyclerView, showing image, brand, name,
 * prices, discount, sticker, rating and wishlist state. Clicks leave by three routes: the whole
 * card goes to ItemClickListener.onItemClick with the card's fields, the wishlist icon goes to
 * OrderProductFragment.onWishlistClick, and the header passes the model code to
 * onProductToAddToCart. bind fills the views itself and through updatePriceViews,
 * updateStickerView and updateRatingViews. onViewRecycled cancels image loads on the two image
 * views.
 */
package com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import app.ui.binding.OrderCardBinding
import app.imaging.GlideRequests
import timber.log.Timber
import app.res.DimenIds
import res.StringIds
import tracing.ClickTracer
import app.ui.ViewHolderBase
import app.analytics.util.AppUtils
import listeners.setOnSafeClickListener
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

class PersoRecoAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val recoAdapterClickListener: OrderProductFragment,
    private val fragment: ItemClickListener?,
    modelCards: ArrayList<HomePageResponse.ModelCard>,
    private val pageId: String?,
    private val sectionIndex: Int,
    private val type: String,
    private var onProductToAddToCart: (String) -> Unit
) : RecyclerView.Adapter<PersoRecoAdapter.PersoRecoViewHolder>() {

    /**
     * The adapter keeps its own copy of the cards, so later changes to the caller's list do not
     * reach it, and every position below indexes this copy.
     */
    private val modelCards = ArrayList<HomePageResponse.ModelCard>(5).apply { addAll(modelCards) }
    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    /**
     * 168 dp in pixels, truncated; with density 2.0 both width and height are 336.
     */
    private val imageHeight = (168 * AppUtils.getDensity(context)).toInt()
    private val imageWidth = (168 * AppUtils.getDensity(context)).toInt()

    /**
     * Only source, position and sectionIndex must be given; every other field defaults to null.
     */
    interface ItemClickListener {
        fun onItemClick(
            pageTypeApp: String? = null,
            idDataApp: String? = null,
            source: String,
            productName: String? = null,
            position: Int,
            sellingPrice: String? = null,
            originalPrice: String? = null,
            sticker: String? = null,
            ratings: String? = null,
            id: String? = null,
            pageId: String? = null,
            sectionIndex: Int,
            discountPercentage: String? = null,
            modelCode: String? = null,
            analytics: Analytics? = null
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersoRecoViewHolder {
        val binding = OrderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersoRecoViewHolder(binding)
    }

    inner class PersoRecoViewHolder(val binding: OrderCardBinding) :
        ViewHolderBase(binding.root) {
        init {
            // The listener is set once per holder, not on each bind, and reads the card at click
            // time, so it follows the holder's current position.
            binding.root.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    val clickedPosition = bindingAdapterPosition
                    // bindingAdapterPosition is -1 when the holder is no longer bound to a valid
                    // row, and such clicks are ignored.
                    if (clickedPosition > -1) {
                        val card = modelCards[clickedPosition]
                        fragment?.onItemClick(
                            pageTypeApp = card.pageTypeApp,
                            idDataApp = card.idDataApp,
                            source = "persoZalteRix",
                            productName = card.productName,
                            position = clickedPosition,
                            sellingPrice = card.sellingPrice,
                            originalPrice = card.originalPrice,
                            sticker = card.sticker,
                            ratings = card.ratings,
                            id = card.id,
                            pageId = pageId,
                            sectionIndex = sectionIndex,
                            discountPercentage = card.discountPercentage,
                            analytics = Analytics(
                                shoppingToolType = "Perso-Reco",
                                shoppingToolValue = pageId,
                            )
                        )
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        fun bind(model: HomePageResponse.ModelCard) {
            if (modelCards.isNotEmpty()) {
                AppUtils.styleProductsLayout(binding.frameTop, true,context)
                // getDimension returns the resource in pixels, which is truncated to an Int for
                // the layout height.
                binding.imageIcon3.layoutParams.height = context.resources.getDimension(DimenIds.product_image_height).toInt()

                binding.frameTop.visibility = View.VISIBLE

                // Requests the image at the card's pixel size
                val imageUrl = "${model.imageMediaUrl}?f=${imageWidth}x${imageHeight}"
                // With density 2.0 the URL ends in "?f=336x336", and the image fades in when it
                // arrives.
                glideRequests
                    .load(imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.imageIcon3)
                binding.textLabel12.text = model.brand
                binding.textLabel10.text = model.productName
                val sellingPrice = model.sellingPrice
                if (!sellingPrice.isNullOrBlank()) {
                    // The formatted price is laid out off the main thread, and the TextView waits
                    // for that result when it is measured.
                    binding.textLabel11.setTextFuture(
                        PrecomputedTextCompat.getTextFuture(
                            AppUtils.formatRupees(sellingPrice.toDouble()),
                            TextViewCompat.getTextMetricsParams(binding.textLabel11),
                            null
                        )
                    )
                } else {
                    binding.textLabel11.text = ""
                }

                // Each of these helpers sets visibility in every branch, so a recycled holder does
                // not keep the previous card's layout.
                updatePriceViews(binding, model)
                updateStickerView(binding,model)
                updateRatingViews(binding,model)

                // The footer is hidden for every card in this adapter.
                binding.linearFooter.visibility = View.GONE

                AppUtils.bindPromotionCount(model, binding, context)

                val imvWishlistAdd = binding.imageIcon5
                // The wishlist model codes are loaded again on every bind, so a rebind shows the
                // current wishlist state.
                AppUtils.updateWishlistIcon(imvWishlistAdd,
                    AppUtils.loadWishlistModelCodes(context),
                   model.modelcode
                )
                // The listener is replaced on each bind, so it refers to the model just bound.
                imvWishlistAdd.setOnSafeClickListener {
                    if (bindingAdapterPosition > -1) {
                        // A null or non-numeric selling price is sent as a price of 0.0.
                        recoAdapterClickListener.onWishlistClick(
                            model, bindingAdapterPosition, type,
                            Analytics(
                                shoppingToolType = "Perso-Reco",
                                shoppingToolValue = pageId,
                                shoppingToolDetail = model.modelcode,
                                price = model.sellingPrice?.toDoubleOrNull() ?: 0.0,
                                productName = model.productName,
                                itemID = model.modelcode,
                                slashedPrice = model.originalPrice,
                                itemBrandName = model.brand,
                            )
                        )
                    }
                }

                binding.headerLinear.setOnClickListener { view ->
                    ClickTracer.onClickEnter(view)
                    try {
                        // Nothing is passed to onProductToAddToCart when the model code is null.
                        model.modelcode?.let { onProductToAddToCart.invoke(it) }
                    } finally {
                        ClickTracer.onClickExit()
                    }
                }
            } else {
                binding.frameTop.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(
        persoViewHolder: PersoRecoViewHolder,
        i: Int
    ) {
        // RecyclerView only asks for indices below getItemCount, which is the size of the same
        // list.
        persoViewHolder.bind(modelCards[i])
    }


    override fun getItemCount(): Int {
        return modelCards.size
    }

    /**
     * Sets the selling price, then the discount label and the original price, and whether the
     * original price is struck through.
     */
    private fun updatePriceViews(binding: OrderCardBinding, model: HomePageResponse.ModelCard) {
        val sellingPrice = model.sellingPrice
        if (!sellingPrice.isNullOrBlank()) {
            binding.textLabel11.text = AppUtils.formatRupees(sellingPrice.toDouble())
        } else {
            binding.textLabel11.text = ""
        }

        // A null discount hides the discount and original-price views.
        model.discountPercentage?.let { discountPercentage ->
            // A decimal such as "12.5" is truncated to 12 instead of throwing.
            val discountValue = discountPercentage.toDoubleOrNull()?.toInt() ?: 0
            // For example, "abc" or "0" gives 0 and hides both labels, while "12.5" gives 12 and
            // shows both.
            if (discountValue > 0) {
                // The percent value is formatted with the device's default locale.
                binding.textLabel8.text = String.format(
                    Locale.getDefault(),
                    context.getString(StringIds.percent_off_format),
                    discountValue,
                )
                // A missing or blank original price leaves the label empty in this recycled view.
                binding.textLabel9.text = ""
                model.originalPrice?.let { originalPrice ->
                    if (originalPrice.isNotBlank()) {
                        binding.textLabel9.text = AppUtils.formatRupees(originalPrice.toDouble())
                    }
                }

                // The strike-through flag is both added and removed explicitly, because a recycled
                // TextView keeps the paint flags of its earlier card.
                binding.textLabel9.paintFlags =
                    if (model.showSlash == true) {
                        binding.textLabel9.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.textLabel9.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }
            }
            binding.textLabel8.visibility =
                if (discountValue > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Both views appear only when the discount is at least 1.
            binding.textLabel9.visibility =
                if (discountValue > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } ?: run {
            // A null discount percentage ends up here.
            binding.textLabel8.visibility = View.GONE
            binding.textLabel9.visibility = View.GONE
        }
    }

    private fun updateStickerView(binding: OrderCardBinding, model: HomePageResponse.ModelCard) {
        // A non-blank sticker URL shows the sticker view before the load starts.
        if (!model.stickerImage.isNullOrBlank()) {
            binding.imageIcon4.visibility = View.VISIBLE
            try {
                glideRequests
                    .load(model.stickerImage)
                    .into(binding.imageIcon4)
            } catch (e: Exception) {
                // An exception thrown while starting the load is only logged at debug level, and
                // the sticker view stays visible.
                Timber.d(e)
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the space the sticker takes in the layout.
            binding.imageIcon4.visibility = View.INVISIBLE
        }
    }

    private fun updateRatingViews(binding: OrderCardBinding,model: HomePageResponse.ModelCard) {
        if (!model.ratings.isNullOrBlank()) {
            binding.linearRight.visibility = View.VISIBLE
            // One decimal place, always rounded up: 4.21 shows as "4.3" and 4.0 as "4", with the
            // default locale's decimal separator.
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            binding.textLabel13.text =
                context.getString(
                    StringIds.rating_format,
                    df.format(model.ratings.toDouble())
                )
        } else {
            binding.linearRight.visibility = View.GONE
        }
    }

    override fun onViewRecycled(holder: PersoRecoViewHolder) {
        // Cancelling the loads keeps a recycled view from later receiving an image meant for an
        // older card.
        glideRequests.clear(holder.binding.imageIcon3)
        glideRequests.clear(holder.binding.imageIcon4)
    }

    /**
     * Rebinds the row at index, which also reloads its wishlist icon; type is not used.
     */
    fun refreshItem(index: Int, @Suppress("UNUSED_PARAMETER") type: String) {
        notifyItemChanged(index)
    }
}
