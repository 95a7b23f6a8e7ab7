/*
 * Feeds a RecyclerView that mixes header rows, tappable suggestion texts, product rows with up to
 * three colour bars, and one recommendations row. Callers fill the row list through replaceItems
 * or clearSuggestions. They push side data through setRecommendations, which is kept in
 * productDetails, and updateFloorData, which is kept in floorData. Each of these re-notifies the
 * adapter, so onBindViewHolder always reads the newest state. The integer viewType of each
 * SearchSuggestionModel picks both the holder built in onCreateViewHolder and the branch in
 * onBindViewHolder, so the two when blocks must stay in step or the holder casts fail.
 */
package com.zalrador.evacustomer.home.search.suggestion

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.home3.PersoRecoAdapter2
import app.imaging.GlideRequests
import app.imaging.ImageLoader
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.ResourceIds2
import app.search2.SearchResponse
import tracing.ClickTracer
import app.ui.SpacingItemDecoration
import app.ui.ViewHolderBase
import app.ui.binding.ImageItemBinding2
import app.ui.binding.ShimmerListBinding8
import app.ui.binding.SingleTextBinding5
import app.ui.binding.SlantCornerBinding
import app.ui.binding.StatRowBinding
import com.zalrador.evacustomer.common.data.dto.AlgoliaModel
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.search.SearchSuggestionModel
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.HomePageListener
import listeners.ItemClickListener
import java.util.WeakHashMap
import app.analytics.util.applyColorSpan

/**
 * Hosts four row kinds keyed by viewType: 1 header, 51 product, 17 recommendations, and any other
 * value suggestion text. The wishlist listeners, suggestionRecoAdapterClickListener and
 * onProductToAddToCart are only handed on to the nested adapters. clickListener is called on taps
 * and may be null, in which case taps do nothing.
 */
class SuggestionAdapter(
    private val context: Context,
    private var clickListener: OnSuggestionItemClickListener?,
    private val glideRequests: GlideRequests,
    private val wishlistToggleHandler: ItemClickListener?,
    private val onWishlistIconClick: HomePageListener,

    private val suggestionRecoAdapterClickListener: RecommendedAdapter.SuggestionRecoAdapterClickListener,
    private var onProductToAddToCart: (String) -> Unit
) : RecyclerView.Adapter<ViewHolderBase>() {

    /**
     * Written by updateFloorData even when that call returns early for an empty list.
     */
    private var isExpanded: Boolean = false
    /**
     * Reassigned on every bindFloor call, so after a bind of the recommendations row it holds the
     * adapter of whichever floor was bound last.
     */
    private lateinit var recommendedForYouAdapter: RecommendedAdapter

    /**
     * Assigned only in bindRecoAdapter for viewType 50. Each bind replaces it with a fresh
     * instance.
     */
    private lateinit var persoRecoAdapter: PersoRecoAdapter2
    /**
     * Assigned only in bindRecoAdapter for viewType 130. Each bind replaces it with a fresh
     * instance.
     */
    private lateinit var persoTrendingAdapter: PersoRecoAdapter2
    /**
     * Backing list for the outer rows. Indices here are the adapter positions that the click
     * handlers read.
     */
    private val items = ArrayList<SearchSuggestionModel>()
    /**
     * Emptied together with items in clearSuggestions and replaceItems.
     */
    val weakCache: WeakHashMap<Any, Any> = WeakHashMap()
    /**
     * Holds the reco list from setRecommendations. The recommendations row draws only its first
     * entry.
     */
    private var productDetails = PdVm()
    /**
     * Starts with every field null. updateFloorData fills recommendedProduct1 or
     * recommendedProduct2, and the recommendations row reads both on each bind.
     */
    private var floorData = SearchResponse(null, null, null, null, null)


    /**
     * Tap callbacks. The position passed is the adapter position at the moment of the tap.
     */
    interface OnSuggestionItemClickListener {
        fun onSuggestionClicked(
            suggestion: SearchSuggestionModel,
            position: Int
        )

        fun onProductClicked(
            product: AlgoliaSearchResponse?,
            position: Int
        )

        // Receives the product's variation models, possibly null, when its colour-bar row is
        // tapped.
        fun onVariationsRequested(variations: ArrayList<AlgoliaModel>?)
    }





    /**
     * Reveals the reco list and titles, and the section's header, then hides the shimmer. It is
     * called per floor, so binding one floor shows only that floor's header.
     */
    private fun showRecoSection(moreViewType: ShimmerListBinding8, holder: RecoViewHolder) {
        moreViewType.itemList.visibility = View.VISIBLE
        moreViewType.moreView.visibility = View.VISIBLE
        moreViewType.headerRow.visibility = View.VISIBLE
        moreViewType.horizontalList.visibility = View.VISIBLE
        moreViewType.loadingShimmer.visibility = View.GONE
    }


    /**
     * The single holder for the type-17 row. Its binding has three sections: thirdStat shows the
     * first reco from productDetails, firstStat shows floor "sui_one", and secondStat shows any
     * other floor name.
     */
    inner class RecoViewHolder(val binding: StatRowBinding) : ViewHolderBase(binding.root) {


        /**
         * Drives thirdStat from pdReco. With data, it shows the list, header and indicator and
         * hides the shimmer. With null or empty recoData, it hides them and leaves the shimmer
         * showing.
         */
        fun bindReco(holder: RecoViewHolder, pdReco: PdReco, viewType: Int) {

            // reco, rcvShimmerTwo and tvTitle all refer to the same thirdStat section.
            val reco = holder.binding.thirdStat
            val rcvShimmerTwo = reco
            val tvTitle = reco

            if (pdReco.recoData.isNullOrEmpty().not()) {
                tvTitle.headerRow.visibility =View.VISIBLE
                rcvShimmerTwo.itemList.visibility = View.VISIBLE
                tvTitle.horizontalList.visibility = View.VISIBLE
                rcvShimmerTwo.loadingShimmer.visibility = View.GONE
                rcvShimmerTwo.itemList.apply {
                    setHasFixedSize(true)
                    setItemViewCacheSize(10)
                    // The layout manager and spacing decoration are added only on the first bind.
                    // Without this guard, rebinding a recycled holder would stack another
                    // decoration and widen the gaps.
                    if (layoutManager == null) {
                        layoutManager = LinearLayoutManager(
                            context, LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        addItemDecoration(
                            SpacingItemDecoration(
                                context.resources.getDimension(
                                    DimenIds.recoSpacing
                                ).toInt(),
                                context.resources.getDimension(
                                    DimenIds.recoSpacingEdge
                                ).toInt()
                            )
                        )
                    }
                    // Builds a new nested adapter on every bind, so the inner list always reflects
                    // the current pdReco.
                    bindRecoAdapter(
                        viewType,
                        context,
                        pdReco,
                        rcvShimmerTwo.itemList
                    )
                }
                // Drops scroll listeners left from an earlier bind of this recycled row before
                // horizontalList is attached to the list again.
                rcvShimmerTwo.itemList.clearOnScrollListeners()
                tvTitle.horizontalList.attachRecyclerView(rcvShimmerTwo.itemList)

                // Both titles must be non-empty for the two-line header. Example: smallTitle "New"
                // and bigTitle "" hides moreView, and titleView shows title, or "" when title is
                // null.
                if(pdReco.smallTitle.isNullOrEmpty() || pdReco.bigTitle.isNullOrEmpty()){
                    tvTitle.moreView.visibility = View.GONE
                    tvTitle.titleView.text = pdReco.title ?:""
                }else {
                    tvTitle.moreView.visibility = View.VISIBLE
                    tvTitle.moreView.setTypeface(null, Typeface.BOLD)
                    tvTitle.moreView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            app.res.ColorIds.recoSmallTitle
                        )
                    )
                    tvTitle.moreView.text = pdReco.smallTitle
                    tvTitle.titleView.text = pdReco.bigTitle
                }

            } else
                {
                // Empty data keeps the shimmer in place of the list, so the section reads as still
                // loading.
                tvTitle.headerRow.visibility =View.GONE
                rcvShimmerTwo.itemList.visibility = View.GONE
                tvTitle.horizontalList.visibility = View.GONE
                rcvShimmerTwo.loadingShimmer.visibility = View.VISIBLE
            }
        }


        /**
         * Chooses the nested adapter by viewType: 50 builds a "similar" PersoRecoAdapter2 and 130
         * a "home" one. Any other value, or empty recoData, leaves the adapter of rcvRecommended
         * unchanged.
         */
        private fun bindRecoAdapter(
            viewType: Int,
            context: Context,
            reco: PdReco,
            rcvRecommended: RecyclerView
        ) {
            if (reco.recoData.isNullOrEmpty().not()) {
                when (viewType) {


                    // similar products
                    50 -> {
                        persoRecoAdapter = PersoRecoAdapter2(
                            context,
                            glideRequests,
                            onWishlistIconClick,
                            wishlistToggleHandler,
                            reco.recoData,
                            reco.title ?: "",
                            0,
                            "similar" ,
                            onProductToAddToCart)
                        rcvRecommended.adapter = persoRecoAdapter
                    }



                    // home floor
                    130 -> {
                        persoTrendingAdapter = PersoRecoAdapter2(
                            context,
                            glideRequests,
                            onWishlistIconClick,
                            wishlistToggleHandler,
                            reco.recoData,
                            reco.title ?: "", 0,
                            "home",
                            onProductToAddToCart
                        )

                        rcvRecommended.adapter = persoTrendingAdapter

                    }
                }
            }
        }

        /**
         * Fills one floor section from a list of ModelCard. A null or empty list changes nothing,
         * so the section keeps whatever an earlier bind left. The titles come from string
         * resources, not from the data.
         */
        fun bindFloor(holder: RecoViewHolder, floorName: String, list: ArrayList<HomePageResponse.ModelCard>?) {


            list?.let { floorList ->
                if (floorList.isNotEmpty()) {
                    // Only the exact name "sui_one" goes to firstStat. Every other name, "sui_two"
                    // included, uses secondStat.
                    val  section = if (floorName == "sui_one") {
                        holder.binding.firstStat

                    } else {
                        holder.binding.secondStat
                    }

                    // Setup small title label
                    section.moreView.setTypeface(null, Typeface.BOLD)
                    section.moreView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            app.res.ColorIds.recoSmallTitle
                        )
                    )
                    section.moreView.text = context.getString(ResourceIds2.floorSmallTitle)

                    // Show section title
                    section.titleView.text = context.getString(ResourceIds2.floorTitle)

                    // Make the section visible
                    showRecoSection(section, holder)

                    // Configure RecyclerView
                    val recyclerView = applyRecyclerViewDefaults(section.itemList)
                    // Same listener reset as in bindReco, so a rebound section does not keep
                    // listeners from before.
                    section.itemList.clearOnScrollListeners()
                    section.horizontalList.attachRecyclerView(section.itemList)

                    // Set adapter
                    val parentContext = recyclerView.context
                    // Read from the RecyclerView's context, which is also the context handed to
                    // RecommendedAdapter.
                    val currency = parentContext.getString(ResourceIds2.currency)
                    // Builds a new adapter on each bind and passes floorName and the
                    // "recommended_floor" tag through. The shared field is overwritten each time.
                    recommendedForYouAdapter = RecommendedAdapter(
                        parentContext,
                        glideRequests,
                        wishlistToggleHandler,
                        suggestionRecoAdapterClickListener,
                        floorList,
                        floorName ,
                        0,
                        currency,
                        "recommended_floor",
                        onProductToAddToCart
                    )
                    recyclerView.adapter = recommendedForYouAdapter
                }
            }
        }
    }

    /**
     * Floor counterpart of the setup in bindReco, using the floor spacing dimensions. It returns
     * the same RecyclerView so the caller can keep using it.
     */
    private fun applyRecyclerViewDefaults(rcvRecommended: RecyclerView): RecyclerView {
        rcvRecommended.setHasFixedSize(true)
        rcvRecommended.setItemViewCacheSize(10)
        // Keeps the decoration count at one across rebinds of a recycled section.
        if (rcvRecommended.layoutManager == null) {
            rcvRecommended.layoutManager =
                LinearLayoutManager(
                    rcvRecommended.context, LinearLayoutManager.HORIZONTAL,
                    false
                )
            rcvRecommended.addItemDecoration(
                SpacingItemDecoration(
                    rcvRecommended.context.resources.getDimension(
                        DimenIds.floorSpacing
                    ).toInt(),
                    rcvRecommended.context.resources.getDimension(
                        DimenIds.floorSpacingEdge
                    ).toInt()
                )
            )
        }
        return rcvRecommended
    }


    /**
     * Holds only the header text. It has no click handling.
     */
    class HeaderViewHolder(val suggestionHeaderBinding: SingleTextBinding5) : ViewHolderBase(suggestionHeaderBinding.root)

    /**
     * Product row. Tapping the row reports the product, and tapping the colour-bar row
     * (contentRow) asks for its variations.
     */
    inner class ProductViewHolder(val suggestionProductBinding: SlantCornerBinding) :
        ViewHolderBase(suggestionProductBinding.root) {
        init {
            // ClickTracer.end sits in finally, so a handler that throws still closes the trace
            // begun for v.
            suggestionProductBinding.root.setOnClickListener { v ->
                ClickTracer.begin(v)
                try {
                    onProductClick(v)
                } finally {
                    ClickTracer.end()
                }
            }
            // contentRow has its own listener, so a tap on it is consumed there and does not also
            // fire the product click on root.
            suggestionProductBinding.contentRow.setOnClickListener { v ->
                ClickTracer.begin(v)
                try {
                    onVariationsClick(v)
                } finally {
                    ClickTracer.end()
                }
            }
        }

        private fun onProductClick(v: View) {
            // adapterPosition is -1 (RecyclerView.NO_POSITION) while the holder has no known
            // position, for example after a removal that is not yet laid out. Such taps are
            // dropped.
            val pos = adapterPosition
            // The row's product may be null, and it is forwarded as is.
            if (pos > -1) clickListener?.onProductClicked(
                items[pos.toInt()].product, pos.toInt()
            )
        }

        private fun onVariationsClick(v: View) {
            val pos = adapterPosition
            if (pos > -1) {
                // modelArr, or any link in the chain, may be null and is then passed on as null.
                val variations = items[pos.toInt()].product?.variations
                clickListener?.onVariationsRequested(variations?.modelArr)
            }
        }

    }

    /**
     * Empties the list and the cache and redraws everything. productDetails and floorData are left
     * as they are.
     */
    fun clearSuggestions() {
        weakCache.clear()
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns, in list order, the non-null products of type-51 rows. It builds a new list on each
     * call, so callers may modify it.
     */
    fun getProducts(): ArrayList<AlgoliaSearchResponse> {
        val products = ArrayList<AlgoliaSearchResponse>()
        for (item in items) {
            // product item
            if (item.viewType == 51) {
                item.product?.let { products.add(it) }
            }
        }
        return products
    }

    /**
     * Collects only viewType 2 rows, although onBindViewHolder draws every unlisted viewType as
     * suggestion text. Rows with a null suggestion are skipped.
     */
    fun getSuggestionTexts(): ArrayList<String> {
        val suggestions = ArrayList<String>()
        for (item in items) {
            // suggestion text
            if (item.viewType == 2) {
                item.suggestion?.let { suggestions.add(it) }
            }
        }
        return suggestions
    }

    override fun getItemCount(): Int = items.size

    /**
     * This value selects both the holder in onCreateViewHolder and the branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Routes by viewType. Each branch casts holder to the type that onCreateViewHolder built for
     * the same viewType.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = items[position]
        when (getItemViewType(position)) {
            // header
            1 -> {
                (holder as HeaderViewHolder).suggestionHeaderBinding.text.text = item.header
            }

            // product item
            51 -> {
                (holder as ProductViewHolder).apply {
                    // This return leaves onBindViewHolder, since apply is inline. A recycled
                    // holder then keeps its previous image and texts.
                    val product = item.product ?: return
                    ImageLoader.with(suggestionProductBinding.root)
                        .load(product.productImage)
                        .placeholder(DrawableIds.productPlaceholder)
                        .centerCrop()
                        .into(suggestionProductBinding.icon)
                    suggestionProductBinding.titleView.text = product.productName
                    suggestionProductBinding.priceView.text = AppUtils.formatRupees(product.price)
                    bindProductVariations(product, this)

                }
            }


            // recommendations
            17 -> {
                (holder as RecoViewHolder).apply {

                    // Only reco[0] is drawn, and always through the similar-products path
                    // (viewType 50).
                    val reco = productDetails.reco
                    if(reco.isNullOrEmpty().not()) productDetails.reco?.let { bindReco(this, it[0], 50) }


                    val floorOne = floorData.recommendedProduct1
                    // The stored list is cast to an ArrayList of ModelCard. Its elements are not
                    // checked by the cast, so they are treated as ModelCard when the nested
                    // adapter reads them.
                    if(floorOne.isNullOrEmpty().not())bindFloor(this, "sui_one",floorData.recommendedProduct1 as ArrayList<HomePageResponse.ModelCard>?)

                    val floorTwo = floorData.recommendedProduct2
                    if(floorTwo.isNullOrEmpty().not())bindFloor(this, "sui_two", floorData.recommendedProduct2 as ArrayList<HomePageResponse.ModelCard>?)
                }

            }

            // suggestion text
            else -> {
                (holder as SuggestionTextViewHolder).apply {
                    // Highlights the last word. Example: "red shoe shoe" gives last word "shoe",
                    // and lastIndexOf returns 9, so characters 9 to 13 get the highlight colour
                    // and bold.
                    val suggestion = item.suggestion
                    val lastWord = suggestion?.trim()?.split(" ")?.last()
                    // Null or blank text clears the label, so a recycled holder shows no stale
                    // text.
                    if (suggestion.isNullOrBlank() || lastWord.isNullOrBlank()) {
                        binding.label.text = ""
                    } else {
                        val spannable = AppUtils.applyColorSpan(
                            context,
                            null,
                            suggestion,
                            suggestion.lastIndexOf(lastWord),
                            suggestion.length,
                            app.res.ColorIds.suggestionHighlight,
                            Typeface.BOLD
                        )
                        binding.label.text = spannable
                    }
                }
            }
        }
    }

    /**
     * Must map each viewType exactly as onBindViewHolder does. Unlisted types, including 2, become
     * SuggestionTextViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            1 -> {
                val binding = SingleTextBinding5.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            51 -> {
                val binding = SlantCornerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductViewHolder(binding)
            }

            17 ->{

                val binding = StatRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecoViewHolder(binding)

            }


            else -> {
                val binding = ImageItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SuggestionTextViewHolder(binding)
            }
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list don't
     * reach the adapter. It then redraws everything.
     */
    fun replaceItems(data: ArrayList<SearchSuggestionModel>) {
        weakCache.clear()
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The whole row is tappable and reports the full SearchSuggestionModel with its position.
     */
    inner class SuggestionTextViewHolder(val binding: ImageItemBinding2) :
        ViewHolderBase(binding.root) {
        init {
            binding.root.setOnClickListener { v ->
                ClickTracer.begin(v)
                try {
                    onSuggestionClick(v)
                } finally {
                    ClickTracer.end()
                }
            }
        }

        private fun onSuggestionClick(v: View) {
            val pos = adapterPosition
            if (pos > -1) clickListener?.onSuggestionClicked(
                items[pos.toInt()], pos.toInt()
            )
        }

    }


    /**
     * A null argument leaves productDetails.reco unchanged but still triggers
     * notifyDataSetChanged, because the if guards only the assignment.
     */
    fun setRecommendations(recommendations: ArrayList<PdReco>?) {

        if(recommendations != null)
        productDetails.reco = recommendations
        notifyDataSetChanged()

        // items here is the recommendations list, which shadows the adapter's items field.
        recommendations?.let { items ->
            items.listIterator().forEach {
                // Both branches give positionType 0, so every entry calls notifyItemChanged(0).
                // With three entries, position 0 is notified three times.
                val (positionType, viewType, relativeTo) = when (it.type) {
                    "home" -> Triple(0, 130, 0)
                    else -> Triple(0, 0, 0)
                }

                if (positionType > -1) {
                    notifyItemChanged(positionType)
                }
            }
        }
    }




    /**
     * Stores one floor list by slot code: 87 goes to recommendedProduct1 and 88 to
     * recommendedProduct2. Any other code stores nothing but still redraws. A null or empty list
     * returns before notifying, which keeps the previous floor data.
     */
    fun updateFloorData(list: List<HomePageResponse.ModelCard?>?,  isExpanded: Boolean, positionType: Int) {
        this.isExpanded = isExpanded

        if (list.isNullOrEmpty()) {
            return
        }
        when (positionType) {
            87 -> {
                // The cast requires list to be an ArrayList at runtime. Any other List
                // implementation throws ClassCastException.
                floorData.recommendedProduct1 = list as ArrayList<Any?>
            }

            88 -> floorData.recommendedProduct2 = list as ArrayList<Any?>
        }

        notifyDataSetChanged()

    }

    /**
     * Draws up to three colour bars from the product's variation models, plus a "+n" label for the
     * rest. Example: 2 models gives case 1 with only models[1] on cornerTop. 3 models gives case 2
     * with the top and bottom bars. 4 or more models give all three bars.
     */
    private fun bindProductVariations(
        item: AlgoliaSearchResponse,
        holder: ProductViewHolder
    ) {
        val models = item.variations?.modelArr
        // With no models, the bar row is hidden and the bars and label are left untouched.
        if (models.isNullOrEmpty()) {
            holder.suggestionProductBinding.contentRow.visibility = GONE
            return
        }

        if (models.size > 1) {
            // Example: 5 models gives iconsToShow 4 and extra 1, so the label reads "+1".
            val iconsToShow = if (models.size > 3) 4 else models.size
            val extra = if (models.size > 4) (models.size - 4) else 0

            // Icons come from models[1] onward: models[0] is never drawn as a bar. Example: 6
            // models gives iconsToShow 4, so the case 3 branch binds models 1..3, and the label
            // shows "+2".
            // Runs before every branch, so case 1 can still set INVISIBLE; otherwise the layout
            // ends up VISIBLE whenever there are two or more models.
            holder.suggestionProductBinding.contentRow.visibility = VISIBLE
            when (iconsToShow - 1) {
                3 -> {
                    // The bar order is top, bottom, middle: models[2] goes to cornerBottom and
                    // models[3] to cornerMiddle.
                    bindFirstColorBar(models[1], holder)
                    bindThirdColorBar(models[2], holder)
                    bindSecondColorBar(models[3], holder)
                }

                2 -> {
                    // Hiding the middle bar here keeps a recycled holder from showing a bar left
                    // over from a product with more models.
                    holder.suggestionProductBinding.cornerMiddle.visibility = GONE
                    bindFirstColorBar(models[1], holder)
                    bindThirdColorBar(models[2], holder)
                }

                1 -> {
                    holder.suggestionProductBinding.cornerBottom.visibility = GONE
                    holder.suggestionProductBinding.cornerMiddle.visibility = GONE
                    bindFirstColorBar(models[1], holder)
                    // With a single drawn bar and no colour for it, the row stays laid out but is
                    // invisible rather than gone.
                    if (models[1].modelDetails?.businessColor.isNullOrBlank()) {
                        holder.suggestionProductBinding.contentRow.visibility = INVISIBLE
                    }
                }
            }

            if (extra > 0) {
                holder.suggestionProductBinding.subtitleView.visibility = VISIBLE
                holder.suggestionProductBinding.subtitleView.text = "+$extra"
            } else {
                holder.suggestionProductBinding.subtitleView.text = ""
                holder.suggestionProductBinding.subtitleView.visibility = GONE
            }

        } else {
            // Exactly one model leaves nothing to draw, since models[0] is skipped, so the row is
            // hidden.
            holder.suggestionProductBinding.contentRow.visibility = GONE
        }
    }

    /**
     * A null or blank colour hides cornerTop. Otherwise Color.parseColor reads the string and
     * throws IllegalArgumentException for a value it cannot parse.
     */
    private fun bindFirstColorBar(
        model: AlgoliaModel,
        holder: ProductViewHolder
    ) {
        if (model.modelDetails?.businessColor.isNullOrBlank()) {
            holder.suggestionProductBinding.cornerTop.visibility = GONE
        } else {
            holder.suggestionProductBinding.cornerTop.visibility = VISIBLE
            holder.suggestionProductBinding.cornerTop.setBackgroundColor(
                Color.parseColor(
                    model.modelDetails?.businessColor
                )
            )
        }
    }

    /**
     * Same rule for cornerMiddle. bindProductVariations calls it only with models[3].
     */
    private fun bindSecondColorBar(
        model: AlgoliaModel,
        holder: ProductViewHolder
    ) {
        if (model.modelDetails?.businessColor.isNullOrBlank()) {
            holder.suggestionProductBinding.cornerMiddle.visibility = GONE
        } else {
            holder.suggestionProductBinding.cornerMiddle.visibility = VISIBLE
            holder.suggestionProductBinding.cornerMiddle.setBackgroundColor(
                Color.parseColor(
                    model.modelDetails?.businessColor
                )
            )
        }
    }

    /**
     * Same rule for cornerBottom, which is given models[2] in cases 2 and 3.
     */
    private fun bindThirdColorBar(
        model: AlgoliaModel,
        holder: ProductViewHolder
    ) {
        if (model.modelDetails?.businessColor.isNullOrBlank()) {
            holder.suggestionProductBinding.cornerBottom.visibility = GONE
        } else {
            holder.suggestionProductBinding.cornerBottom.visibility = VISIBLE
            holder.suggestionProductBinding.cornerBottom.setBackgroundColor(
                Color.parseColor(
                    model.modelDetails?.businessColor
                )
            )
        }
    }


}
