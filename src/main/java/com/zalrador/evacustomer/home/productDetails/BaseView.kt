/*
 * Fills product-detail sections inside RecyclerView view holders. Each inner holder wraps one view
 * binding, and private bind methods fill it from state the adapter shares: productVm, context,
 * currency and dataLoaded. Promise rows, recommendation carousels, the size selector, the package
 * and brand rows, and the fit-and-width charts each get a nested adapter or click handlers set on
 * the holder's views. Methods that read the lateinit productVm need it assigned before a holder is
 * bound. Clicks are forwarded to the nullable listener, and promise items also receive
 * clickHandler.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.PromiseAdapter
import app.home.PromiseSectionAdapter
import app.home3.PersoRecoAdapter2
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import app.analytics.util.ViewUtils
import app.imaging.GlideRequests as ImageLoader
import app.reviews.DistributionAdapter
import app.reviews.ReviewsAdapter
import app.res.ColorIds
import app.res.DimenIds
import app.res.ResourceIds2
import app.ui.SpacingItemDecoration
import app.ui.ViewHolderBase
import app.ui.binding.GroupBinding
import app.ui.binding.HomeSectionBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.ShimmerListBinding10
import app.ui.binding.ShimmerListBinding8
import app.ui.binding.TabbedListBinding2
import app.ui.binding.ThreeImageRowBinding
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import listeners.HomePageListener
import listeners.ItemClickListener
import logging.AppLogger
import java.util.WeakHashMap
import kotlin.Pair
import kotlin.Unit

class BaseView(
    private val imageLoader: ImageLoader,
    private val listener: ProductDetailsListener?,
    private val homePageListener: HomePageListener,
    private val clickHandler: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReviewsAdapter.ReviewActionListener {

    /**
     * Nullable, so bindFloorEight does nothing while it is null, and bindSizeChart passes it as
     * given.
     */
    private var context: Context? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so data must
     * arrive before any holder that reads it is bound.
     */
    private lateinit var productVm: PdVm
    private var headerHolder: ProductDetailsRecoView? = null
    private var currency: String? = null
    /**
     * Passed unchanged into each SizeAdapter built by bindArticleSizes.
     */
    private var dataLoaded = false
    private lateinit var impressionTracker: ImpressionTracker
    /**
     * Holders are weakly held keys and the values are Void, so this works as a set of bound
     * holders that does not keep recycled holders alive.
     */
    private val boundViews = WeakHashMap<ViewHolderBase, Void>()
    private var alsoBoughtAdapter: PersoRecoAdapter2? = null

    private var onCollageClick: ((Any?) -> Unit)? = null

    private var activeRequest: PersoRecoAdapter2? = null

    /**
     * Each holder keeps its binding private and hands it out through getBinding, so bind methods
     * reach views only through the binding.
     */
    inner class HeaderViewHolder(private val binding: IconBarBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }

    inner class ProductFallbackHolder(private val binding: ShimmerListBinding10) :
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }

    inner class BannerHolder(private val binding: ItemOrderBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }

    inner class RecoViewHolder(private val binding: ProfileHeaderBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }

    inner class FloorEightHolder(private val binding: GroupBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }

    inner class RecoHolder(private val binding: ShimmerListBinding8) :
        ViewHolderBase(binding.root) {
        /**
         * Remembers the listener added on the last bind, so the next bind can remove it first and
         * the recycled list keeps a single scroll listener.
         */
        var recoScrollListener: RecyclerView.OnScrollListener? = null
        fun getBinding() = binding
    }

    inner class ActionViewHolder(private val binding: TabbedListBinding2 ):
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }

    inner class FloorInfoHolder(private val binding: ThreeImageRowBinding ):
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }

    inner class ColorsHolder(private val binding: LinearRecyclerBinding) :
        ViewHolderBase(binding.root) {
        fun getBinding() = binding
    }


    /**
     * Works only when both sellerPromises and context are non-null. The supplier label group is
     * shown for non-empty supplierInfo and hidden otherwise, and the promise list is bound in both
     * cases.
     */
    private fun bindFloorEight(holder: FloorEightHolder) {
        AppLogger.forest.tag("isDecathlon========").log("${productVm.basicDetails?.isDecathlonProduct}")
        productVm.sellerPromises?.let { promises ->
            context?.let { context ->
                productVm.supplierInfo?.takeIf { it.isNotEmpty() }?.let { supplierInfo ->
                    ViewUtils.makeVisibleIfNotNull(holder.getBinding().group)

                    // When the basic-details flag is true, the supplier text stays plain and no
                    // click listeners are set on either label. Otherwise the text is underlined
                    // and both labels become clickable.
                    if (productVm.basicDetails?.isDecathlonProduct == true) {
                        holder.getBinding().labelTwo.text = supplierInfo
                    } else {
                        val content = SpannableString(supplierInfo)
                        // The span covers the whole string, from 0 to its length, with no span
                        // flags.
                        content.setSpan(UnderlineSpan(), 0, content.length, 0)
                        holder.getBinding().labelTwo.text = content

                        holder.getBinding().labelOne.setOnClickListener {
                            onHeaderClick(this@BaseView, it)
                        }

                        holder.getBinding().labelTwo.setOnClickListener {
                            onLinkClick(this@BaseView, it)
                        }
                    }



                }?: run {
                    ViewUtils.hideIfNotNull(holder.getBinding().group)
                }
                val recycler = holder.getBinding().recyclerView
                // The horizontal layout manager is created only once, so rebinding a recycled
                // holder keeps the existing one.
                if (recycler.layoutManager == null) {
                    recycler.layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                // Promises delivered by the API use their own adapter
                var adapter: PromiseAdapter?
                if (promises.isNotEmpty() && "API".equals(promises[0].promiseSlug)) {
                    // A new adapter is created and attached on every bind, replacing whatever the
                    // recycler held before.
                    adapter = PromiseAdapter(context, clickHandler)
                    recycler.adapter = adapter
                    adapter.setPromises(promises)
                } else {
                    var adapter2 = PromiseSectionAdapter(context, clickHandler)
                    recycler.adapter = adapter2
                    adapter2.setPromises(promises)
                }

            }
        }
    }

    /**
     * Sends the current product's sellerDetail, read through baseView, to the listener. If the
     * listener is null, the click has no effect.
     */
    private fun onSellerInfoClick(baseView: BaseView, view: View) {
        baseView.listener?.onSellerDetailClick(baseView.productVm.basicDetails?.sellerDetail)
    }

    private fun onSellerNameClick(baseView: BaseView, view: View) {
        baseView.listener?.onSellerDetailClick(baseView.productVm.basicDetails?.sellerDetail)
    }



    /**
     * A section with non-empty recoData shows its header, list and scroll indicator and hides the
     * shimmer. A null or empty section does the reverse, leaving only the shimmer placeholder
     * visible.
     */
    private fun bindRecoItem(holder: RecoHolder, reco: PdReco, position: Int) {
        if (reco.recoData != null && reco.recoData.isNotEmpty()) {
            holder.getBinding().lytHeaderReco.visibility = View.VISIBLE
            holder.getBinding().rvReco.visibility = View.VISIBLE
            holder.getBinding().cvProductDetailsHorizontalScroll.visibility = View.VISIBLE
            holder.getBinding().shimmerReco.visibility = View.GONE

            val rvReco = holder.getBinding().rvReco

            // Items are given a fixed size, and up to ten off-screen item views are cached for
            // faster horizontal scrolling.
            rvReco.setHasFixedSize(true)
            rvReco.setItemViewCacheSize(10)
            // The layout manager and the spacing decoration are added only on the first bind.
            // Without this guard, every rebind would add another SpacingItemDecoration and the
            // item spacing would grow each time.
            if (rvReco.layoutManager == null) {
                rvReco.layoutManager = LinearLayoutManager(
                    rvReco.context,
                    RecyclerView.HORIZONTAL,
                    false
                )

                val decoration = SpacingItemDecoration(
                    rvReco.context.resources.getDimension(DimenIds.spacing_m).toInt(),
                    rvReco.context.resources.getDimension(DimenIds.spacing_l).toInt()
                )
                rvReco.addItemDecoration(decoration)
            }

            setupRecoAdapter(position, rvReco.context, reco,holder.getBinding().rvReco)

            // Deferred with post so that it runs after the list's pending layout. The same call
            // runs again each time scrolling settles, through the listener below.
            rvReco.post {
                showZalteRix(position, holder, reco)
            }


            rvReco.w()

            val horizontalScroll = holder.getBinding().cvProductDetailsHorizontalScroll
            horizontalScroll.attachRecyclerView(holder.getBinding().rvReco)

            // Removes the listener from the previous bind before adding a new one. Otherwise,
            // recycled holders would pile up listeners that capture stale positions and sections.
            holder.recoScrollListener?.let { rvReco.removeOnScrollListener(it) }
            val recoScrollListener = object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reacts only when scrolling comes to rest, not while the list is being
                    // dragged or flung.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        showZalteRix(position,holder,reco)
                    }

                }
            }
            holder.recoScrollListener = recoScrollListener
            rvReco.addOnScrollListener(recoScrollListener)

            // Both titles must be non-empty to use the split header, with moreView showing
            // smallTitle and titleView showing bigTitle. For example, smallTitle "New" with a null
            // bigTitle hides moreView and shows reco.title, or an empty string if that is null.
            if (reco.smallTitle .isNullOrEmpty().not() && reco.bigTitle .isNullOrEmpty().not()) {
                holder.getBinding().moreView.visibility = View.VISIBLE
                holder.getBinding().moreView.text = reco.smallTitle
                holder.getBinding().titleView.text = reco.bigTitle
            } else {
                holder.getBinding().moreView.visibility = View.GONE
                holder.getBinding().titleView.text = reco.title ?: ""
            }
        } else {
            holder.getBinding().lytHeaderReco.visibility = View.GONE
            holder.getBinding().rvReco.visibility = View.GONE
            holder.getBinding().cvProductDetailsHorizontalScroll.visibility = View.GONE
            holder.getBinding().shimmerReco.visibility = View.VISIBLE
        }
    }

    /**
     * When articles is null or empty, the size-select and size-guide texts are hidden and nothing
     * else is bound.
     */
    private fun bindArticleSizes(holder: ActionViewHolder) {
        val binding = holder.getBinding()
        if (productVm.articles.isNullOrEmpty()) {
            ViewUtils.hide(binding.txvSizeSelect, binding.txvSizeGuide)
            return
        }
        // Only an explicit true counts, so a null indianSize is treated as false.
        val areEqual = productVm.indianSize == true
        // True when no article reports stock. For example, three articles that all have
        // isItemStockAvailable false give true.
        val outOfStock = productVm.articles?.firstOrNull { article -> article.isItemStockAvailable } == null
        var adapter: SizeAdapter
        // The tab layout appears only when indianSize is true and at least one article is in
        // stock.
        if (areEqual && !outOfStock) {
            ViewUtils.makeVisibleIfNotNull(binding.tabLayout)
        } else {
            ViewUtils.hideIfNotNull(binding.tabLayout)
        }
        // A fresh SizeAdapter is built on each bind and given the holder's binding along with the
        // stock and size flags.
        adapter = SizeAdapter(
            productVm.articles,
            productVm.basicDetails,
            outOfStock,
            areEqual,
            listener,
            dataLoaded,
            holder.getBinding()
        )
        adapter.setSelection(areEqual, currency)
        binding.recyclerView.setAdapter(adapter)
        binding.tabLayout.h(TabSelectListener(adapter, this))
        ViewUtils.makeVisible(binding.txvSizeSelect, binding.txvSizeGuide)
        // When out of stock, the size-guide text turns red, textLabel2 is shown and no click
        // listener is set. When in stock, the text turns green, the label is hidden and clicks are
        // wired.
        if (outOfStock) {
            binding.txvSizeGuide.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ColorIds.red_500
                )
            )
            ViewUtils.makeVisibleIfNotNull(binding.textLabel2)
        } else {
            binding.txvSizeGuide.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    ColorIds.green_500
                )
            )
            ViewUtils.hideIfNotNull(binding.textLabel2)
            binding.txvSizeGuide.setOnClickListener {
                onPriceClick(
                    this,
                    it
                )
            }
        }
    }

    /**
     * Sets only the end drawable. The other three positions are given 0, which clears them, and
     * the default of 0 clears the end drawable as well.
     */
    private fun setRightDrawable(textView: EditText, drawableResId: Int = 0) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0)
    }

    /**
     * Builds the size-guide URL from the product's modelId and sizeGuide, then passes it to the
     * listener's onTabSelected.
     */
    private fun onSizeGuideClick(baseView: BaseView, view: View) {
        val sizeGuideUrl =
            AppUtils.buildSizeGuideUrl(baseView.productVm.basicDetails?.modelId, baseView.productVm.sizeGuide)
        baseView.listener?.onTabSelected(sizeGuideUrl)
    }

    /**
     * For the package row and the brand row, a null value leaves the row's visibility as it was,
     * an empty value hides it, and a non-empty value shows a resource label followed by the value.
     * The sports row is always hidden.
     */
    private fun bindFloorInfo(holder: FloorInfoHolder) {
        val binding = holder.getBinding()
        productVm.nopItemFloorName?.let { floorName ->
            if (floorName.isEmpty()) {
                binding.rlNopFloor.visibility = View.GONE
            } else {
                binding.rlNopFloor.visibility = View.VISIBLE
                binding.textTwo.text = "${context?.getString(ResourceIds2.package_of)} $floorName"
                binding.rlNopFloor.setOnClickListener {
                    onFloorClick(
                        this,
                        floorName,
                        it
                    )
                }
            }
        }
        binding.rlSportsFloor.visibility = View.GONE

        productVm.brand?.let { brand ->
            if (brand.isEmpty()) {
                binding.rlBrandFloor.visibility = View.GONE
            } else {
                binding.rlBrandFloor.visibility = View.VISIBLE
                binding.textOne.text = "${context?.getString(ResourceIds2.label_brand)} $brand"
                binding.rlBrandFloor.setOnClickListener {
                    onFloorNameClick(
                        this,
                        brand,
                        it
                    )
                }
            }
        }
    }

    /**
     * Totals the fit and width distributions and binds the chart only when at least one total is
     * non-zero. Fit entries are tagged true and width entries false. For example, a fit total of
     * 12 and a width total of 0 produce a single Pair(true, ratings). When both totals are zero,
     * the binding is left untouched.
     */
    private fun bindSizeChart(vm: PdDetailsVm, binding: HomeSectionBinding) {
        val fit = vm.ratings?.sizometer?.fit?.distribution
        val width = vm.ratings?.sizometer?.width?.distribution
        val fitCount: Int = totalRatingCount(fit)
        val widthCount: Int = totalRatingCount(width)

        val adapter = DistributionAdapter()

        if (fitCount != 0 || widthCount != 0) {
            binding.listPrimary.setAdapter(adapter)
            vm.ratings?.let { ratings ->
                val content: MutableList<Pair<Boolean, RatingResponse>> =
                    ArrayList()
                if (fitCount != 0) {
                    content.add(Pair(true, ratings))
                }
                if (widthCount != 0) {
                    content.add(Pair(false, ratings))
                }
                adapter.setData(context, content, fitCount, widthCount)
            }
            // The vertical layout manager is set after the adapter, and only in the non-zero case.
            binding.listPrimary.setLayoutManager(LinearLayoutManager(context))
        }
    }

    /**
     * Both methods forward floorName to the listener's onSellerClick and do not read the view
     * argument.
     */
    private fun onFloorNameClick2(baseView: BaseView, floorName: String, view: View) {
        baseView.listener?.onSellerClick(floorName)
    }
    private fun onFloorLinkClick(baseView: BaseView, floorName: String, view: View) {
        baseView.listener?.onSellerClick(floorName)
    }

}
