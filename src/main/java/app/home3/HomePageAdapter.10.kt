package app.home3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.MediaComponent as ImpressionTracker
import imaging.ImageRequests
import app.ui.ViewHolderBase
import app.ui.binding.HorizontalListBinding3
import app.ui.binding.HorizontalScrollBinding
import app.ui.binding.LinearRowBinding2
import app.ui.binding.ListPanelBinding
import app.ui.binding.RecyclerListBinding4
import app.ui.binding.RecyclerListBinding7
import app.ui.binding.RecyclerListBinding9
import app.ui.binding.RecyclerTextBinding2
import app.ui.binding.ShimmerListBinding11
import app.ui.binding.ShimmerListBinding12
import app.ui.binding.PeltedorBinding2
import scroll.ScrollStateHolder
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.HomePageListener
import listeners.SearchListener
import tracing.ClickTracer
import java.util.ArrayList

/**
 * Adapter for the home page. Each nested list keeps its layout manager and adapter across rebinds,
 * and later binds only push new data into the existing adapter.
 */
class HomePageAdapter(
    private val context: Context,
    private val imageLoader: ImageRequests,
    private val adapterClickListener: HomePageListener?,
    private var bannerHolder: ProductFloorAdapter,
    private val analytics: SearchListener,
    private var homeData: ImpressionTracker?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any because the list holds items of several different types.
     */
    private var floors: ArrayList<Any> = ArrayList()

    inner class EmptyViewHolder(itemView: LinearRowBinding2) : ViewHolderBase(itemView.root)
    inner class SectionViewHolder(itemBinding: PeltedorBinding2) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
    }

    inner class ShopByCategoryScrollViewHolder(itemBinding: RecyclerListBinding9) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding

        fun bind(shopByCategoryScroll: HomePageResponse.ShopByCategoryScroll, position: Int) {
            val recyclerView = binding.list
            // The nullable cast gives null for a list that has no adapter yet. Any other adapter
            // type on this list would throw here.
            val adapter = recyclerView.adapter as ShopByCategoryAdapter?
            val layoutManager = recyclerView.layoutManager

            // Set only once. A recycled holder keeps the layout manager it already has.
            if (layoutManager == null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(binding.list.context, RecyclerView.HORIZONTAL, false)
            }
            // The first bind creates the adapter with this position. Later binds only swap the
            // data, so the position stays whatever it was at creation.
            if (adapter == null) {
                recyclerView.adapter = ShopByCategoryAdapter(
                    recyclerView.context,
                    imageLoader,
                    shopByCategoryScroll,
                    analytics,
                    position
                )
            } else {
                adapter.updateData(shopByCategoryScroll)
            }
            recyclerView.addOnScrollListener(
                ShopByCategoryScrollListener(
                    this@HomePageAdapter,
                    recyclerView,
                    shopByCategoryScroll
                )
            )
        }

        inner class ShopByCategoryScrollListener(
            private val homePageAdapter: HomePageAdapter,
            private val recyclerView: RecyclerView,
            private val shopByCategoryScroll: HomePageResponse.ShopByCategoryScroll
        ) : RecyclerView.OnScrollListener()
    }

    inner class ShopCategoryViewHolder(itemBinding: RecyclerTextBinding2) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding

        fun bind(shopCategory: HomePageResponse.ShopByCategory, position: Int) {
            val recyclerView = binding.listView
            val adapter = recyclerView.adapter as ShopByCategoryAdapter2?
            val layoutManager = recyclerView.layoutManager
            if (layoutManager == null) {
                // Four columns per row.
                recyclerView.layoutManager = GridLayoutManager(binding.listView.context, 4)
            }
            if (adapter == null) {
                recyclerView.adapter = ShopByCategoryAdapter2(
                    recyclerView.context,
                    imageLoader,
                    shopCategory,
                    analytics,
                    position
                )
            } else {
                // Reuses the existing adapter so the grid is not rebuilt on every bind.
                adapter.updateCategory(shopCategory)
            }
            recyclerView.addOnScrollListener(
                CategoryScrollListener(
                    this@HomePageAdapter,
                    recyclerView,
                    shopCategory
                )
            )
        }

        inner class CategoryScrollListener(
            private val homePageAdapter: HomePageAdapter,
            private val recyclerView: RecyclerView,
            private val shopCategory: HomePageResponse.ShopByCategory
        ) : RecyclerView.OnScrollListener()
    }

    inner class ShopCategoryScrollableViewHolder(itemBinding: RecyclerTextBinding2) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding

        fun bind(shopCategory: HomePageResponse.ShopByCategoryScrollableComponent, position: Int) {
            val recyclerView = binding.listView
            val adapter = recyclerView.adapter as ShopByCategoryScrollAdapter?
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(binding.listView.context, RecyclerView.HORIZONTAL, false)
            }
            if (adapter == null) {
                recyclerView.adapter = ShopByCategoryScrollAdapter(
                    recyclerView.context,
                    imageLoader,
                    shopCategory,
                    analytics,
                    position
                )
            } else {
                adapter.updateCategory(shopCategory)
            }
            recyclerView.addOnScrollListener(
                ScrollableCategoryScrollListener(
                    this@HomePageAdapter,
                    recyclerView,
                    shopCategory
                )
            )
        }

        inner class ScrollableCategoryScrollListener(
            private val homePageAdapter: HomePageAdapter,
            private val recyclerView: RecyclerView,
            private val shopCategory: HomePageResponse.ShopByCategoryScrollableComponent
        ) : RecyclerView.OnScrollListener()
    }

    /**
     * Ties the scroll offset of rvPersonRec to the key in content, so a recycled row can restore
     * where the user left it.
     */
    inner class PersoRecoHolder(itemBinding: ShimmerListBinding12) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        private var currentContent: String? = null
        val binding = itemBinding

        init {
            // Registered once per holder, not per bind, since the same list view is reused for
            // every item this holder shows.
            scrollStateHolder.register(itemBinding.rvPersonRec, this)
        }

        fun setContent(content: String) {
            // Assigned before the restore call, because this holder is passed as the owner and its
            // content must already return the new key.
            currentContent = content
            binding.rvPersonRec.apply {
                scrollStateHolder.restoreScrollState(this, this@PersoRecoHolder)
            }
        }

        fun clearContent() {
            // Released before content is cleared, so the release still sees the key of the item
            // being unbound.
            binding.rvPersonRec.apply {
                scrollStateHolder.releaseScrollState(this, this@PersoRecoHolder)
            }
            currentContent = null
        }

        override val content: String?
            get() = currentContent
    }

    /**
     * Follows the same register, restore and release order as PersoRecoHolder.
     */
    inner class PersoRecoHolderV2(itemBinding: ShimmerListBinding11) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        private var currentContent: String? = null
        val binding = itemBinding

        init {
            scrollStateHolder.register(itemBinding.rvPersonRec, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.rvPersonRec.apply {
                scrollStateHolder.restoreScrollState(this, this@PersoRecoHolderV2)
            }
        }

        fun clearContent() {
            binding.rvPersonRec.apply {
                scrollStateHolder.releaseScrollState(this, this@PersoRecoHolderV2)
            }
            currentContent = null
        }

        override val content: String?
            get() = currentContent
    }

    /**
     * Same order as PersoRecoHolder, applied to rvRelevantCategory.
     */
    inner class RelevantCategoryViewHolder(itemBinding: RecyclerListBinding7) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        private var currentContent: String? = null
        val binding = itemBinding

        init {
            scrollStateHolder.register(itemBinding.rvRelevantCategory, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.rvRelevantCategory.apply {
                scrollStateHolder.restoreScrollState(this, this@RelevantCategoryViewHolder)
            }
        }

        fun clearContent() {
            binding.rvRelevantCategory.apply {
                scrollStateHolder.releaseScrollState(this, this@RelevantCategoryViewHolder)
            }
            currentContent = null
        }

        override val content: String?
            get() = currentContent
    }

    inner class ProductScrollViewHolder(itemBinding: ListPanelBinding) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        private var currentContent: String? = null
        val binding = itemBinding

        init {
            scrollStateHolder.register(itemBinding.rvProductScroll, this)
        }

        /**
         * Flips the view-all state for one product scroll and refreshes that row.
         */
        private fun toggleViewAll(
            productData: HomePageResponse.ProductScroll,
            homePageAdapter: HomePageAdapter,
            holder: ProductScrollViewHolder,
            view: View,
        ) {
            // The flag lives on the data object, so it survives recycling and is read back by
            // bind.
            productData.isViewAll = !productData.isViewAll
            // Updates the label right away, before the rebind triggered by the next line.
            homePageAdapter.bindViewAllLabel(holder.binding.txvViewAll, productData.isViewAll)
            homePageAdapter.notifyItemChanged(holder.position)
        }

        // Wraps the click handler so the tracer sees its start and end, also when it throws.
        private fun onViewAllClick(
            productData: HomePageResponse.ProductScroll,
            homePageAdapter: HomePageAdapter,
            holder: ProductScrollViewHolder,
            view: View,
        ) {
            ClickTracer.onClickEnter(view)
            try {
                toggleViewAll(productData, homePageAdapter, holder, view)
                ClickTracer.onClickExit()
            } catch (e: Throwable) {
                ClickTracer.onClickExit()
                throw e
            }
        }

        fun bind(productData: HomePageResponse.ProductScroll) {
            // A null or blank title hides the view with GONE, so it takes no space.
            if (productData.smallTitle.isNullOrBlank()) {
                binding.txvSmallTitle.visibility = View.GONE
            } else {
                // Visibility is set again in this branch because a recycled view may have been
                // hidden by an earlier item.
                binding.txvSmallTitle.visibility = View.VISIBLE
                binding.txvSmallTitle.text = productData.smallTitle
            }

            if (productData.bigTitle.isNullOrBlank()) {
                binding.txvBigTitle.visibility = View.GONE
            } else {
                binding.txvBigTitle.visibility = View.VISIBLE
                binding.txvBigTitle.text = productData.bigTitle
            }

            // Runs on every bind so the label always matches the stored flag.
            bindViewAllLabel(binding.txvViewAll, productData.isViewAll)

            // setOnClickListener replaces any earlier listener. A recycled holder therefore always
            // acts on the productData of its current bind.
            binding.txvViewAll.setOnClickListener {
                onViewAllClick(productData, this@HomePageAdapter, this, it)
            }
        }

        fun setContent(content: String) {
            currentContent = content
            binding.rvProductScroll.apply {
                scrollStateHolder.restoreScrollState(this, this@ProductScrollViewHolder)
            }
        }

        fun clearContent() {
            binding.rvProductScroll.apply {
                scrollStateHolder.releaseScrollState(this, this@ProductScrollViewHolder)
            }
            currentContent = null
        }

        override val content: String?
            get() = currentContent
    }

    /**
     * Same scroll-state pattern as PersoRecoHolder, for rvProductRecall.
     */
    inner class ProductRecallViewHolder(itemBinding: HorizontalListBinding3) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        private var currentContent: String? = null
        val binding = itemBinding

        init {
            scrollStateHolder.register(itemBinding.rvProductRecall, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.rvProductRecall.apply {
                scrollStateHolder.restoreScrollState(this, this@ProductRecallViewHolder)
            }
        }

        fun clearContent() {
            binding.rvProductRecall.apply {
                scrollStateHolder.releaseScrollState(this, this@ProductRecallViewHolder)
            }
            currentContent = null
        }

        override val content: String?
            get() = currentContent
    }

    /**
     * Same scroll-state pattern as PersoRecoHolder, for rvProductCollage.
     */
    inner class ProductCollageViewHolder(itemBinding: HorizontalScrollBinding) :
        ViewHolderBase(itemBinding.root),
        ScrollStateHolder.ScrollStateOwner {

        private var currentContent: String? = null
        val binding = itemBinding

        init {
            scrollStateHolder.register(itemBinding.rvProductCollage, this)
        }

        fun setContent(content: String) {
            currentContent = content
            binding.rvProductCollage.apply {
                scrollStateHolder.restoreScrollState(this, this@ProductCollageViewHolder)
            }
        }

        fun clearContent() {
            binding.rvProductCollage.apply {
                scrollStateHolder.releaseScrollState(this, this@ProductCollageViewHolder)
            }
            currentContent = null
        }

        override val content: String?
            get() = currentContent
    }

    inner class CategoryListingBannerHolder(itemBinding: RecyclerListBinding4) :
        ViewHolderBase(itemBinding.root) {
        val binding = itemBinding
    }

    companion object {
        /**
         * Class name used as a log tag.
         */
        val TAG: String = HomePageAdapter::class.java.simpleName
    }
}
