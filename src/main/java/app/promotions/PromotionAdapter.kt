/*
 * Binds a product's promotion offers into grid rows, turning each offer's quantity and its
 * discount amount or percent into offer text and a final price based on the product's unit price.
 * Binding starts in onBindViewHolder, which calls bind; bind then picks either the multi-model
 * layout or the single-model price layout, and a free-shipping offer is applied after either one.
 * Both layouts write the text they render back into the offer's customDescription. Impressions are
 * published only when the caller invokes trackImpressions, and all offer and more-offers clicks go
 * to the optional listener.
 */
package app.promotions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.res.ResourceIds2
import app.ui.binding.FlowGridBinding
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.ModelCode
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment2
import java.util.WeakHashMap
import kotlin.math.roundToInt

class PromotionAdapter(
    private val listener: ProductDetailsFragment2.OfferClickListener? = null,
    private val offersList: List<PromotionData>,
    private val compact: Boolean = false,
    private val productData: PdVm,
    private var impressionTracker: ImpressionTracker? = null
) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    /**
     * Passed as trackedViews into every published ImpressionModel; a position already present as a
     * key here is not published again.
     */
    private val impressionMap = WeakHashMap<Int, Boolean>()

    // Positions are tracked only while the whole range lies within the list
    fun trackImpressions(from: Int, to: Int) {
        // Example with five offers: the range 3..5 publishes nothing, because to = 5 is not below
        // the size, while 3..4 can publish both positions; when from > to the loop does not run.
        for (position in from..to) {
            if (offersList.size > position && offersList.size > to) {
                if (!impressionMap.containsKey(position)) {
                    // Nothing is published while impressionTracker is null.
                    impressionTracker?.publish(
                        ImpressionModel(
                            position = position,
                            trackedViews = impressionMap,
                            bannerType = "Promo",
                            productData = productData,
                            promoTitle = offersList[position].promotionTitle
                        )
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = offersList.size

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(offersList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = FlowGridBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromotionViewHolder(binding)
    }

    inner class PromotionViewHolder(private val binding: FlowGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PromotionData) {
            val context = binding.root.context

            if (compact) {
                binding.label3.maxLines = 1
            }

            // Missing discount fields and a missing product price count as 0.0, so the arithmetic
            // below never sees null.
            val discountAmount = (data.discountAmount?.toDouble() ?: 0.0)
            val discountPercent = (data.discountPercent?.toDouble() ?: 0.0)
            val unitPrice = productData.basicDetails?.price ?: 0.0
            val quantity = data.productQuantity

            quantity?.takeIf { it.isNotEmpty() }?.also {
                binding.root.isVisible = true
                binding.label3.isVisible = true

                // Example: unit price 200, quantity "2" and percent 10 give a totalPrice of 400
                // and a discountFromPercent of 40.
                val totalPrice = unitPrice * it.toDouble()
                val discountFromPercent = (totalPrice * discountPercent) / 100

                bindMoreOffers(context)
                binding.label4.text = data.promotionTitle

                // A null model list is bound as a single-model price.
                (data.modelList ?: arrayListOf()).let { modelList ->
                    if (modelList.size > 1) {
                        // Offers that cover several models show the icon instead of a price, and
                        // tapping the row sends all of their model codes to the listener.
                        binding.topFlow.isGone = true
                        binding.icon.isVisible = true
                        val modelIds = extractModelCodes(modelList)
                        binding.root.setOnClickListener { view ->
                            openModelOffers(modelIds, data, view)
                        }
                        bindDescription(discountAmount, context, discountPercent, it, data)
                    } else {
                        bindSingleModelPrice(context, discountAmount, discountPercent, it, discountFromPercent, totalPrice, data)
                    }
                }

            } ?: run { binding.root.isGone = true }

            // Runs after the quantity branch and overrides its price and icon. It does not change
            // root visibility, so a row hidden for an empty quantity stays hidden.
            if (data.isFreeShipping == "1") {
                binding.topFlow.isGone = true
                binding.icon.isGone = true

                if (!data.promotionDescription.isNullOrBlank()) {
                    binding.label3.isVisible = true
                    binding.label3.text = data.promotionDescription
                } else {
                    binding.label3.isGone = true
                }
            }
        }

        private fun bindDescription(
            discountAmount: Double,
            context: Context,
            discountPercent: Double,
            quantity: String?,
            data: PromotionData
        ) {
            // A non-zero percent takes precedence and is rounded for display, so 12.6 shows as 13;
            // otherwise the flat amount is formatted as rupees.
            val discount = if (discountPercent == 0.0) {
                AppUtils.formatRupees(discountAmount)
            } else {
                context.getString(ResourceIds2.items_off, discountPercent.roundToInt())
            }

            binding.label3.text = context.getString(
                ResourceIds2.buy_and_get,
                quantity,
                discount
            )
            // Writes the rendered text back onto the shared PromotionData so code holding the same
            // offer can read it.
            data.customDescription = binding.label3.text.toString()

        }

        private fun bindMoreOffers(context: Context) {
            if (compact) {
                // Shown only in compact mode, on adapter position 1, when the product has more
                // than two promotions. Example: five promotions give a count of 3 with
                // more_offers, and three promotions give 1 with the singular more_offer.
                if (bindingAdapterPosition == 1 && productData.promotions != null && (productData.promotions?.size
                        ?: 0) > 2
                ) {
                    binding.label2.isVisible = true
                    val size = (productData.promotions?.size ?: 0) - 2

                    binding.label2.text = if (size == 1) {
                        context.getString(ResourceIds2.more_offer, size.toString())
                    } else {
                        context.getString(ResourceIds2.more_offers, size.toString())
                    }

                    binding.label2.setOnClickListener {
                        openAllOffers(it)
                    }
                } else {
                    binding.label2.isGone = true
                }
            } else {
                binding.label2.isGone = true
            }
        }

        /**
         * Keeps list order and keeps null model codes as null entries.
         */
        private fun extractModelCodes(modelList: ArrayList<ModelCode>): ArrayList<String?> {
            val codes = arrayListOf<String?>()
            modelList.forEach {
                codes.add(it.modelCode)
            }
            return codes
        }

        private fun bindSingleModelPrice(
            context: Context,
            discountAmount: Double,
            discountPercent: Double,
            quantity: String?,
            discountFromPercent: Double,
            totalPrice: Double,
            data: PromotionData
        ) {
            // Undoes what the multi-model branch may have set on this reused holder, including the
            // row click listener.
            binding.topFlow.isVisible = true
            binding.icon.isVisible = false
            binding.root.setOnClickListener(null)

            // The price is 0.0 when both discounts are zero, and a non-zero amount takes
            // precedence over the percent. Example: a totalPrice of 400 with amount 50 gives 350,
            // and amount 0 with percent 10 gives 360.
            val finalPrice = if (discountAmount == 0.0 && discountPercent == 0.0) {
                0.0
            } else if (discountAmount != 0.0) {
                totalPrice - discountAmount
            } else {
                totalPrice - discountFromPercent
            }

            val discountPercentage =
                context.getString(ResourceIds2.items_off, discountPercent.roundToInt())

            // Only a quantity of exactly 1 uses the single-item wording; every other quantity is
            // placed into the multi-item string.
            if (!quantity.isNullOrEmpty() && quantity.toInt() == 1) {
                binding.label3.text = context.getString(
                    ResourceIds2.single_item_offer,
                    if (discountPercent == 0.0) {
                        AppUtils.formatRupees(discountAmount)
                    } else {
                        discountPercentage
                    }
                )
            } else {
                binding.label3.text = context.getString(
                    ResourceIds2.multi_item_offer,
                    quantity,
                    if (discountPercent == 0.0) {
                        AppUtils.formatRupees(discountAmount)
                    } else {
                        discountPercentage
                    }
                )
            }
            // Stored for the same reason as in bindDescription.
            data.customDescription = binding.label3.text.toString()
            binding.label5.text = AppUtils.formatRupees(finalPrice)
        }

        private fun openAllOffers(view: View) {
            // Sends the whole product, not a single offer, to the listener.
            listener?.onPromotionItemClick(productData)
        }

        private fun openModelOffers(
            modelIds: ArrayList<String?>,
            promotionData: PromotionData,
            view: View
        ) {
            // Named arguments pass the collected model codes together with the tapped offer.
            listener?.onPromotionItemClick(products = modelIds, offer = promotionData)
        }
    }
}
