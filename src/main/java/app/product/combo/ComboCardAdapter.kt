/*
 * Shows combo product cards in a RecyclerView, choosing a wide or compact image card from how many
 * items carry a model card and from the isSecondLine flags. The constructor copies the items into
 * data, which positions index, and into modelCards, whose size drives both the layout choice and
 * the requested image size. onCreateViewHolder and onBindViewHolder repeat the same layout test,
 * so the holder cast in binding matches the holder created. Each card loads its image through
 * Glide with a size query appended. A click on a card is wrapped in ClickTracer enter/exit calls
 * and forwarded to the ItemClickListener with the card's fields and both positions.
 */
package app.product.combo

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imaging.GlideRequests
import app.ui.ViewHolderBase
import app.ui.binding.ImageItemBinding
import app.ui.binding.ImageOnlyBinding
import app.ui.binding.SingleImageBinding2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.ComboModelCards
import com.zalrador.evacustomer.common.data.dto.product.PdFrequentlyBought
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment2
import listeners.ItemClickListener
import tracing.ClickTracer

/**
 * Here position is the adapter's own position as a whole, passed on click as adapter.position, and
 * is separate from an item's index inside this list; context must be an Activity, since binding
 * casts it to read display metrics.
 */
class ComboCardAdapter(
    private val context: Context,
    multiplier: Int,
    private val glideRequests: GlideRequests,
    items: ArrayList<ComboModelCards>?,
    private val position: Int,
    private val clickListener: ItemClickListener?,
    private val pageType: String? = null,
    private val pdfb: PdFrequentlyBought,
    private val isSecondLine: Pair<Boolean, Boolean> = Pair(false, false),
    private val clickListener2: ProductDetailsFragment2.ProductDetailsListener?
) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Holds every item in the given order; getItemViewType, binding and clicks all index into this
     * list.
     */
    private val data = arrayListOf<ComboModelCards>()
    /**
     * Keeps only items with a non-null modelCard; its size, not data's, picks the card layout and
     * thumbnail size.
     */
    private val modelCards = arrayListOf<ComboModelCards>()
    /**
     * Square size requested from the image server, e.g. multiplier 3 gives 150x150.
     */
    private var smallWidth = multiplier * 50
    private var smallHeight = smallWidth

    /**
     * Larger square used when there are two or fewer model cards, e.g. multiplier 3 gives 240x240.
     */
    private var largeWidth = multiplier * 80
    private var largeHeight = largeWidth

    /**
     * A null items list leaves both lists empty, so the adapter shows nothing.
     */
    init {
        if (items != null)
            data.addAll(items)

        items?.forEach {
            if (it.modelCard != null)
                modelCards.add(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val holderToReturn: ViewHolderBase = when (viewType) {
            2 -> {
                // && binds tighter than ||, so this reads (size < 3 and not first line) or (size
                // == 2 and second line): 2 cards with first=true, second=true gives the wide card,
                // while 3 cards always give the compact one.
                if (modelCards.size < 3 && !isSecondLine.first || modelCards.size == 2
                    && isSecondLine.second
                ) {
                    val binding = SingleImageBinding2.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    WideCardViewHolder(binding)
                } else {
                    val binding = ImageOnlyBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    CompactCardViewHolder(binding)
                }
            }
            else -> {
                // Any view type other than 2 gets a plain image holder that onBindViewHolder never
                // binds.
                val binding = ImageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageCardViewHolder(binding)
            }
        }

        return holderToReturn
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // Only view type 2 is bound, with the same test as in onCreateViewHolder so the cast
        // matches the holder created there.
        when (getItemViewType(position)) {
            2 -> {
                if (modelCards.size < 3 && !isSecondLine.first || (modelCards.size == 2 &&
                            isSecondLine.second)
                ) {
                    (holder as WideCardViewHolder).bindCard(data[position])
                } else {
                    (holder as CompactCardViewHolder).bindCard(data[position])
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ImageCardViewHolder(private val binding: ImageItemBinding) :
        ViewHolderBase(binding.root)

    inner class WideCardViewHolder(private val binding: SingleImageBinding2) :
        ViewHolderBase(binding.root) {
        init {
            // The listener is set once per holder, and the item is looked up at click time so a
            // recycled holder reports its current item.
            binding.root.setOnClickListener { v ->
                // The click handler runs inside a tracing enter/exit pair.
                ClickTracer.onClickEnter(v)
                try {
                    onClickPerform(this, this@ComboCardAdapter, v)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        /**
         * A null item or model card leaves the holder untouched, so a recycled view keeps its
         * previous image.
         */
        fun bindCard(data: ComboModelCards?) {
            val modelCard = data?.modelCard
            if (modelCard != null) {
                var width: Int
                var height: Int
                if (modelCards.size > 2) {
                    width = smallWidth
                    height = smallHeight
                } else {
                    width = largeWidth
                    height = largeHeight
                }

                // Appends a size query such as "?f=240x240" to the image URL.
                val sizes = "?f=${height}x$width"

                val displayMetrics = DisplayMetrics()
                (context as Activity).windowManager
                    .defaultDisplay.getMetrics(displayMetrics)
                // The view is sized to the screen width over 2.5, truncated, e.g. 1080 px gives
                // 432 px.
                val imageWidth = displayMetrics.widthPixels / 2.5
                val lp = binding.icon.layoutParams
                lp.width = imageWidth.toInt()
                glideRequests
                    .load(modelCard.imageMediaUrl + sizes)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.icon)
            }
        }

        private fun onClickPerform(holder: WideCardViewHolder, adapter: ComboCardAdapter, clickedView: View) {
            // bindingAdapterPosition is -1 when the holder no longer maps to an item, and the
            // check skips such clicks.
            val itemPos = holder.bindingAdapterPosition
            if (itemPos > -1) {
                val modelCard = data[itemPos].modelCard
                if (modelCard != null) {
                    // The call is skipped when no listener was passed; itemPos is the card's index
                    // in this list, while adapter.position places the whole adapter.
                    clickListener?.onItemClick(
                        modelCard.pageTypeApp,
                        modelCard.idDataApp,
                        "persoZalteRix",
                        modelCard.productName,
                        itemPos,
                        modelCard.sellingPrice,
                        modelCard.originalPrice,
                        modelCard.sticker,
                        modelCard.ratings,
                        modelCard.id,
                        null,
                        adapter.position,
                        modelCard.discountPercentage,
                        null,
                        Analytics(
                            shoppingToolType = "Perso-Reco",
                            shoppingToolValue = pageType
                        ),
                        null, null, null, null, null, false, null
                    )
                }
            }
        }

    }

    inner class CompactCardViewHolder(private val binding: ImageOnlyBinding) :
        ViewHolderBase(binding.root) {

        init {
            binding.root.setOnClickListener { v ->
                // The click handler runs inside a tracing enter/exit pair.
                ClickTracer.onClickEnter(v)
                try {
                    onClickPerform(this, this@ComboCardAdapter, v)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        fun bindCard(data: ComboModelCards?) {
            // A missing or blank image URL hides the card; setting VISIBLE otherwise restores a
            // recycled view hidden earlier.
            if (data?.modelCard?.imageMediaUrl?.isNotBlank() == true) {
                binding.root.visibility = View.VISIBLE
                val modelCard = data?.modelCard
                if (modelCard != null) {
                    var width: Int
                    var height: Int
                    if (modelCards.size > 2) {
                        width = smallWidth
                        height = smallHeight
                    } else {
                        width = largeWidth
                        height = largeHeight
                    }

                    val sizes = "?f=${height}x$width"

                    val displayMetrics = DisplayMetrics()
                    (context as Activity).windowManager
                        .defaultDisplay.getMetrics(displayMetrics)
                    // Compact cards take the screen width over 4.5, e.g. 1080 px gives 240 px, so
                    // about four fit across.
                    val imageWidth = displayMetrics.widthPixels / 4.5
                    val lp = binding.image.layoutParams
                    lp.width = imageWidth.toInt()
                    glideRequests
                        .load(modelCard.imageMediaUrl + sizes)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(binding.image)
                }
            }else {
                binding.root.visibility =View.GONE
            }
        }

        private fun onClickPerform(
            holder: CompactCardViewHolder,
            adapter: ComboCardAdapter,
            clickedView: View
        ) {
            // Same guard and listener call as the wide card, so the listener receives identical
            // arguments whichever layout was chosen.
            val itemPos = holder.bindingAdapterPosition
            if (itemPos > -1) {
                val modelCard = data[itemPos].modelCard
                if (modelCard != null) {
                    clickListener?.onItemClick(
                        modelCard.pageTypeApp,
                        modelCard.idDataApp,
                        "persoZalteRix",
                        modelCard.productName,
                        itemPos,
                        modelCard.sellingPrice,
                        modelCard.originalPrice,
                        modelCard.sticker,
                        modelCard.ratings,
                        modelCard.id,
                        null,
                        adapter.position,
                        modelCard.discountPercentage,
                        null,
                        Analytics(
                            shoppingToolType = "Perso-Reco",
                            shoppingToolValue = pageType
                        ),
                        null, null, null, null, null, false, null
                    )
                }
            }
        }

    }

}
