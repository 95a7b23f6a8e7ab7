/*
 * Holds the state of a product-detail RecyclerView adapter along with helpers that fill its rating
 * bars, recommendation carousels and add-on promise banners. bindRatingBars stores totalRatings
 * before calling setRatingProgress for each star level, and that order matters because the
 * percentage is computed from that field. setRecoAdapter builds a PersoRecoAdapter2 for a section
 * and keeps it in the field that matches the view type. trackRecoImpressions packs a list's
 * visible range into an ImpressionModel for the impression tracker. Add-on promise banners send
 * their clicks to clickHandler together with the product's category and brand.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewHolderBase
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import app.ui.binding.BannerPagerBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.HomeSectionBinding
import app.ui.binding.SearchPanelBinding
import io.reactivex.disposables.CompositeDisposable
import app.imaging.GlideRequests
import listeners.HomePageListener
import listeners.ItemClickListener
import app.home3.PersoRecoAdapter2
import app.reviews.ReviewsAdapter
import app.analytics.util.AppUtils
import app.analytics.util.MediaComponent as ImpressionTracker
import java.util.WeakHashMap

/**
 * context may be null, yet maxItems below is computed from it during construction.
 */
class ProductDetailsAdapter2(
    private var context: Context?,
    private val glideRequests: GlideRequests,
    private val listener: ProductDetailsListener?,
    private val recoAdapterClickListener: HomePageListener,
    private val clickHandler: ItemClickListener?,
    private var impressionTracker: ImpressionTracker,
    private var isAddToCartEnabled: Boolean,
    private var onProductToAddToCart: (HomePageResponse.ModelCard) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ReviewsAdapter.ReviewActionListener {

    /**
     * Unlike the holders in BaseView, these expose their binding as a public property.
     */
    inner class HeaderViewHolder(val binding: IconBarBinding) :
        ViewHolderBase(binding.root)

    inner class HeaderHolder(val binding: BannerPagerBinding) :
        ViewHolderBase(binding.root)

    inner class BannerHolder(val binding: ItemOrderBinding) :
        ViewHolderBase(binding.root)

    inner class ColorsHolder(val binding: LinearRecyclerBinding) :
        ViewHolderBase(binding.root)

    inner class RecoViewHolder(val binding: ProfileHeaderBinding) :
        ViewHolderBase(binding.root)

    inner class DeliveryServiceViewHolder(
        val binding: SearchPanelBinding,
    ) : ViewHolderBase(binding.root)

    private var headerHolder: HeaderHolder? = null
    private var isLoading = false
    private var currentPage = 0
    /**
     * Each field keeps the adapter most recently created by setRecoAdapter for its view type, and
     * is replaced on every call for that type.
     */
    private var persoRecoAdapter: PersoRecoAdapter2? = null
    private var alsoBoughtAdapter: PersoRecoAdapter2? = null
    private var crossSellAdapter: PersoRecoAdapter2? = null
    private var recentlyViewedAdapter: PersoRecoAdapter2? = null
    private var homeRecoAdapter: PersoRecoAdapter2? = null
    private var lastScrollPosition: Int? = null
    private var expanded = false
    private var clearanceAdapter: PersoRecoAdapter2? = null

    private lateinit var productVm: PdVm

    private val baseItems = ArrayList<Any?>()

    /**
     * The density value is truncated to an Int. For example, 2.75 becomes 2.
     */
    private val maxItems = AppUtils.getDensity(context).toInt()

    /**
     * These maps are weakly keyed, so an entry disappears once nothing else references its key.
     * trackRecoImpressions takes one of these maps as its impressionMap.
     */
    private val recoViewMap = WeakHashMap<Any, Any>()
    private val boundHolders = WeakHashMap<Any, Any>()
    private val adapterCache = WeakHashMap<Any, Any>()
    private val legalHolderCache = WeakHashMap<Any, Any>()
    private val boundViews = WeakHashMap<Any, Any>()
    private val bannerViewMap = WeakHashMap<Any, Any>()

    private var lastBoundPosition = -1

    /**
     * Built with this adapter as its ReviewActionListener.
     */
    private val questionHandler = ReviewsAdapter(this)

    /**
     * Kept as text and parsed with toFloat in setRatingProgress, so a non-numeric value throws
     * NumberFormatException there.
     */
    private var totalRatings = "0"

    private val disposables = CompositeDisposable()

    private var pageTitle = ""
    private var currency = ""

    /**
     * Adds the totals of the first five entries, counting missing or null totals as 0 and ignoring
     * any entries past index 4. A null list gives 0. For example, totals 3, 5 and null give 8.
     */
    private fun getTotalRatingCount(distribution: List<RatingResponse.Distribution>?): Int {
        var total = 0
        if (distribution != null) {
            total = (distribution.getOrNull(0)?.total ?: 0) +
                (distribution.getOrNull(1)?.total ?: 0) +
                (distribution.getOrNull(2)?.total ?: 0) +
                (distribution.getOrNull(3)?.total ?: 0) +
                (distribution.getOrNull(4)?.total ?: 0)
        }
        return total
    }

    // Shows the share of all ratings that gave this star count, in percent.
    private fun setRatingProgress(count: Int, bar: ProgressBar, view: AppCompatTextView) {
        // For example, a count of 30 with totalRatings "120" gives 30 / 120 * 100 = 25.0, which
        // becomes 25. A count of 0 skips the division entirely.
        bar.progress = (if (count == 0) 0.0f else count / totalRatings.toFloat() * 100).toInt()
        view.text = count.toString()
    }

    private fun bindRatingBars(vm: PdDetailsVm, sectionBinding: HomeSectionBinding) {
        // Must be assigned before the five setRatingProgress calls below, because each call
        // divides by it.
        totalRatings = vm.ratings?.totalRatings ?: "0"
        val reviewNotes = vm.ratings?.reviewNotes
        val oneRating = reviewNotes?.oneRating
        val twoRating = reviewNotes?.twoRating
        val threeRating = reviewNotes?.threeRating
        val fourRating = reviewNotes?.fourRating
        val fiveRating = reviewNotes?.fiveRating
        val ratingStats = sectionBinding.layoutRatingStats
        // A missing star-level note counts as 0, which leaves its bar empty.
        setRatingProgress(oneRating?.count ?: 0, ratingStats.pbRating1, ratingStats.txvRating1)
        setRatingProgress(twoRating?.count ?: 0, ratingStats.pbRating2, ratingStats.txvRating2)
        setRatingProgress(threeRating?.count ?: 0, ratingStats.pbRating3, ratingStats.txvRating3)
        setRatingProgress(fourRating?.count ?: 0, ratingStats.pbRating4, ratingStats.txvRating4)
        setRatingProgress(fiveRating?.count ?: 0, ratingStats.pbRating5, ratingStats.txvRating5)
    }

    private fun trackRecoImpressions(
        view: RecyclerView? = null,
        items: ArrayList<*>? = null,
        recoProducts: ArrayList<*>? = null,
        impressionMap: WeakHashMap<Any, Any>,
        sectionTitle: String?,
        pageType: String?
    ) {
        // A null view gives a null manager, and then both visible positions fall back to 0. A
        // layout manager that is not a LinearLayoutManager fails this cast.
        val manager = view?.layoutManager as LinearLayoutManager?
        val firstVisible = manager?.findFirstVisibleItemPosition()
        // An empty list can report RecyclerView.NO_POSITION, which is -1, and that value is passed
        // on unchanged.
        val lastVisible = manager?.findLastVisibleItemPosition()
        val model = ImpressionModel(
            manager,
            firstVisiblePosition = firstVisible ?: 0,
            lastVisiblePosition = lastVisible ?: 0,
            recoProducts = recoProducts,
            impressionMap = impressionMap,
            sectionTitle = sectionTitle,
            items = items,
            pageType = pageType
        )
        impressionTracker.publish(model)
    }

    // Picks the recommendation adapter and its source tag by the section's view type.
    private fun setRecoAdapter(viewType: Int, context: Context?, reco: PdReco, view: RecyclerView) {
        // With null or empty recoData, nothing is assigned and the view keeps any adapter it
        // already had. Each view type fixes the source tag: 50 is "similar", 115
        // "also_bought_these", 121 "recently_viewed", 130 "home", 131 "sui_clearance", and any
        // other type "crossell".
        if (!reco.recoData.isNullOrEmpty()) {
            when (viewType) {
                50 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "similar", onProductToAddToCart
                    ).also { persoRecoAdapter = it }
                }
                115 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "also_bought_these", onProductToAddToCart
                    ).also { alsoBoughtAdapter = it }
                }
                121 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "recently_viewed", onProductToAddToCart
                    ).also { recentlyViewedAdapter = it }
                }
                130 -> {
                    // For the home section, an empty or null title falls back to smallTitle, and
                    // if both are null an empty string is used.
                    val title = if (!reco.title.isNullOrEmpty()) reco.title else reco.smallTitle
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, title ?: "", 0, "home", onProductToAddToCart
                    ).also { homeRecoAdapter = it }
                }
                131 -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "sui_clearance", onProductToAddToCart
                    ).also { clearanceAdapter = it }
                }
                else -> {
                    view.adapter = PersoRecoAdapter2(
                        context, glideRequests, recoAdapterClickListener, clickHandler,
                        reco.recoData, reco.title ?: "", 0, "crossell", onProductToAddToCart
                    ).also { crossSellAdapter = it }
                }
            }
        }
    }

    // Shows up to three add-on promise banners of the product.
    private fun bindAddOnPromises(holder: HeaderViewHolder) {
        // A null list changes nothing, and an empty list hides the container. Only indexes 0 to 2
        // are shown. An entry with a blank imageUrl leaves its card's visibility as it was.
        val addOnPromises = productVm.addOnPromises
        if (addOnPromises != null) {
            holder.binding.layoutAddOnPromises.root.visibility =
                if (addOnPromises.isNotEmpty()) View.VISIBLE else View.GONE
            addOnPromises.forEachIndexed { index, section ->
                if (index == 0 && !section.imageUrl.isNullOrBlank()) {
                    holder.binding.cvAddOnPromise1.visibility = View.VISIBLE
                    glideRequests.load(section.imageUrl).into(holder.binding.ivAddOnPromise1)
                    holder.binding.ivAddOnPromise1.setOnClickListener { openAddOnPromise(section) }
                }
                if (index == 1 && !section.imageUrl.isNullOrBlank()) {
                    holder.binding.cvAddOnPromise2.visibility = View.VISIBLE
                    glideRequests.load(section.imageUrl).into(holder.binding.ivAddOnPromise2)
                    holder.binding.ivAddOnPromise2.setOnClickListener { openAddOnPromise(section) }
                }
                if (index == 2 && !section.imageUrl.isNullOrBlank()) {
                    holder.binding.cvAddOnPromise3.visibility = View.VISIBLE
                    glideRequests.load(section.imageUrl).into(holder.binding.ivAddOnPromise3)
                    holder.binding.ivAddOnPromise3.setOnClickListener { openAddOnPromise(section) }
                }
            }
        }
    }

    /**
     * Clicks on promises with a blank idDataApp are ignored. Otherwise the handler receives the
     * page type, the id, an empty string, position 0, and the product's category and brand.
     */
    private fun openAddOnPromise(section: PromiseSection) {
        if (!section.idDataApp.isNullOrBlank()) {
            clickHandler?.onItemClick(
                section.pageTypeApp,
                section.idDataApp,
                "",
                position = 0,
                categoryName = productVm.categoryName,
                brand = productVm.brand
            )
        }
    }
}
