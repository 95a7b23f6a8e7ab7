/*
 * Shows recently viewed products in a RecyclerView, using its own copy of the entries taken once
 * at construction. Each bound row loads a resized product image and an optional sticker through
 * Glide, fills in brand, name and price, and shows discount and rating details only when their
 * values are positive. Row taps go to the optional search listener with the current position,
 * wishlist taps go to the wishlist listener, and cart taps pass the model id to the callback. When
 * a row is recycled, both Glide image loads are cleared.
 */
package com.zalrador.evacustomer.home.search.suggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.entity.RecentView
import app.ui.binding.OrderCardBinding
import app.imaging.GlideRequests
import listeners.RecentSearchListener
import timber.log.Timber
import res.R
import tracing.ClickTracer
import app.analytics.util.AppUtils
import app.analytics.util.setThrottledClickListener
import app.analytics.util.formatCount
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import java.util.WeakHashMap

class RecentViewedAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val wishlistListener: RecentViewClickListener,
    data: MutableList<RecentView>,
    private val itemClickListener: RecentSearchListener?,
    private var addToCartCallback: (modelId: String?) -> Unit
) : RecyclerView.Adapter<RecentViewedAdapter.RecentViewHolder>() {

    interface RecentViewClickListener {
        /**
         * The source argument is the fixed string "RecentViewedAdapter".
         */
        fun onRecentViewWishlistClick(recentView: RecentView, source: String)
    }

    /**
     * Filled once in init; later changes to the caller's list do not show up here.
     */
    private val products = ArrayList<RecentView>(5)

    private val screenWidth: Int = AppUtils.getDensity(context).toInt()
    /**
     * The density value is truncated to an Int and multiplied by 168, so a density of 3.0 gives
     * 504; width is derived the same way.
     */
    private val imageHeight = screenWidth * 168
    private val imageWidth = screenWidth * 168
    private val viewCache = WeakHashMap<Any, Any>()

    companion object {}

    init {
        products.addAll(data)
        viewCache.clear()
    }

    inner class RecentViewHolder(val binding: OrderCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, and the position is read at click time rather
            // than at bind time.
            binding.root.setOnClickListener { trackedItemClick(it) }
        }

        private fun handleItemClick(view: View) {
            val clickedPosition = bindingAdapterPosition
            // bindingAdapterPosition is -1 when the holder is no longer bound, so clicks during
            // removal or rebinding are ignored.
            if (clickedPosition > -1L) {
                itemClickListener?.onRecentViewClick(products[clickedPosition], clickedPosition)
            }
        }

        // Reports the click to the tracer around the actual handling
        private fun trackedItemClick(view: View) {
            ClickTracer.onClickEnter(view)
            try {
                handleItemClick(view)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun bindPrices(holder: RecentViewHolder, view: RecentView) {
        val discountValue = view.discountPercentage.toInt()
        if (discountValue > 0) {
            if (view.discountPercentage.toInt() > 0) {
                holder.binding.textLabel8.text = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.discountPercentFormat),
                    view.discountPercentage.toInt()
                )
            }
            if (view.slashedPrice > 0.0) {
                holder.binding.textLabel9.text = AppUtils.formatRupees(view.slashedPrice)
            }
            // The strike-through flag is both set and cleared, because recycled views keep the
            // paint flags from their previous item.
            holder.binding.textLabel9.paintFlags =
                if (view.showSlash) holder.binding.textLabel9.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                else holder.binding.textLabel9.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()

        }
        // Visibility is reset on every bind, even when discountValue is 0, so a recycled row does
        // not keep discount labels from its previous item.
        holder.binding.textLabel8.visibility = if (view.discountPercentage.toInt() > 0) View.VISIBLE else View.GONE
        holder.binding.textLabel9.visibility = if (discountValue > 0 && view.slashedPrice > 0.0) View.VISIBLE else View.GONE
    }


    private fun bindRatings(ratings: String?, reviewCount: Int?, binding: OrderCardBinding) {
        if (!ratings.isNullOrBlank() && ratings.toDouble() > 0.0) {
            binding.linearRight.visibility = View.VISIBLE
            DecimalFormat("#.#").roundingMode = RoundingMode.CEILING
            // When reviewCount is null it is treated as zero, so only the rating is shown.
            (reviewCount ?: 0).let {
                // For example, 4 reviews uses the rating-plus-reviews format, while 0 or null
                // shows only the rating.
                if (it > 0) {
                    binding.textLabel13.text = context.getString(
                        R.string.product_rating_reviews_format,
                        AppUtils.formatDecimal(ratings.toDouble()),
                        formatCount(it)
                    )
                } else {
                    binding.textLabel13.text = context.getString(
                        R.string.product_rating_format,
                        AppUtils.formatDecimal(ratings.toDouble())
                    )
                }
            }
        } else binding.linearRight.visibility = View.GONE
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onViewRecycled(holder: RecentViewHolder) {
        unbindItem(holder)
    }

    fun bindItem(holder: RecentViewHolder, position: Int) {
        // When the list is empty, the card frame is hidden instead of bound.
        if (products.isNotEmpty()) {
            AppUtils.styleProductsLayout(holder.binding.frameTop, true, context)
            holder.binding.imageIcon3.layoutParams.height =
                context.resources.getDimension(R.dimen.search_product_image_height).toInt()
            holder.binding.frameTop.visibility = View.VISIBLE
            val item = products[position]

            // ---- IMAGE ----
            val url = products[position].image?.takeIf { it.isNotEmpty() }
            // With a density of 3, the URL gets "?f=504x504" appended; a null or empty image
            // leaves the previous Glide request to be cleared in unbindItem.
            url?.let { safeUrl ->
                glideRequests
                    .load("$safeUrl?f=${imageWidth}x$imageHeight")
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .fitCenter()
                    .into(holder.binding.imageIcon3)
            }

            // ---- TEXT ----
            holder.binding.textLabel12.text = item.brand
            holder.binding.textLabel10.text = item.productName

            if (item.price > 0.0) {
                val priceText = AppUtils.formatRupees(item.price)
                val textMetricsParams = TextViewCompat.getTextMetricsParams(holder.binding.textLabel11)
                // Text layout is measured off the main thread, and the TextView waits for the
                // result when it is measured.
                val precomputedText = PrecomputedTextCompat.getTextFuture(priceText, textMetricsParams, null)
                holder.binding.textLabel11.setTextFuture(precomputedText)
            } else {
                // Cleared explicitly so a recycled row does not show the previous item's price.
                holder.binding.textLabel11.text = ""
            }

            bindPrices(holder, item)

            if (!item.stickerImage.isNullOrBlank()) {
                holder.binding.imageIcon4.visibility = View.VISIBLE
                try {
                    glideRequests.load(item.stickerImage).into(holder.binding.imageIcon4)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            } else {
                // INVISIBLE rather than GONE keeps the sticker's space in the layout.
                holder.binding.imageIcon4.visibility = View.INVISIBLE
            }

            bindRatings(item.ratings, item.reviewCount, holder.binding)
            holder.binding.linearFooter.visibility = View.GONE
            // ---- WISHLIST ----
            val wishlistIcon = holder.binding.imageIcon5
            // The stored wishlist codes are loaded on every bind, so the icon reflects the latest
            // saved state.
            val allWishlistModelCodes = AppUtils.loadWishlistModelCodes(context)
            AppUtils.updateWishlistIcon(wishlistIcon, allWishlistModelCodes, item.modelId)

            wishlistIcon.setThrottledClickListener {
                // item and position are captured when the row is bound, so the listener gets the
                // item shown at that time.
                if (position > -1L) {
                    wishlistListener.onRecentViewWishlistClick(item, "RecentViewedAdapter")
                }
            }

            // ---- ADD TO CART ----
            holder.binding.imageIcon2.setThrottledClickListener {
                // A new throttled listener replaces the previous one on each bind, so a recycled
                // row reports only its current item's model id.
                addToCartCallback(item.modelId)
            }
        }else holder.binding.frameTop.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = OrderCardBinding.inflate(inflater, parent, false)
        return RecentViewHolder(binding)
    }

    fun unbindItem(holder: RecentViewHolder) {
        // Cancels pending loads so a recycled view cannot receive an image meant for an earlier
        // item.
        glideRequests.clear(holder.binding.imageIcon3)
        glideRequests.clear(holder.binding.imageIcon4)
    }

    override fun getItemCount(): Int = products.size
}
