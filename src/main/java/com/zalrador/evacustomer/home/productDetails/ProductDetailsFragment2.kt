package com.zalrador.evacustomer.home.productDetails

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import collage.CollageAdapter
import com.zalrador.evacustomer.common.data.dto.product.PdWebContent
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import tabs.TabsAdapter
import tracing.ClickTracer

// Item types 1 and 33 take the full row of two spans.
class SpanLookup(private val adapter: TabsAdapter) : GridLayoutManager.SpanSizeLookup() {

    /**
     * Falls back to one span if looking up the view type throws.
     */
    override fun getSpanSize(position: Int): Int {
        return try {
            val itemViewType = adapter.getItemViewType(position)
            if (itemViewType == 1 || itemViewType == 33) {
                2
            } else {
                1
            }
        } catch (e: Exception) {
            1
        }
    }
}

class CollageScrollListener(
    private val holder: ProductDetailsFragment2.CollageViewHolder,
    private val fragment: ProductDetailsFragment2,
    private val adapter: CollageAdapter,
    private val content: PdWebContent
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Tracks collage impressions only when scrolling stops, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val trendingNowTextStatic = holder.getBinding().rvCollage
            val productDetailsDto = fragment.trackedImpressions
            val availableColor = adapter.getItems()
            // The list name falls back to "productCollage" when the content has no title.
            val title = content.title ?: "productCollage"
            val cat = "productCollage"
            fragment.trackCollage(
                trendingNowTextStatic,
                items = availableColor,
                impressions = productDetailsDto,
                listName = title,
                category = cat
            )
        }
    }
}

class TabSelectListener(
    private val ref: Ref.ObjectRef<SizeAdapter?>,
    private val fragment: ProductDetailsFragment2
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // Position 0 selects the first size mode. The ref must already hold an adapter when a
            // tab is picked, or the non-null assertion throws.
            ref.element!!.setSelection(it.position == 0, fragment.selectedSize)
        }
    }
}

class PagerChangeListener(
    private val holder: ProductDetailsFragment2.MediaViewHolder,
    private val showShare: Boolean,
    private val ref: Ref.ObjectRef<MediaPagerAdapter?>,
    private val fragment: ProductDetailsFragment2
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Runs on every scroll frame: the share icon is hidden on page 1 when showShare is true
        // and shown on every other page.
        holder.getBinding().imvShare.visibility =
            if (position == 1 && showShare) View.GONE else View.VISIBLE
        // Playback is updated only once the pager adapter has been set in the ref.
        ref.element?.updatePlayback(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        ClickTracer.onPageSelectedEnter(position)
        try {
            fragment.onMediaPageSelected(position)
        } finally {
            ClickTracer.onPageSelectedExit()
        }
    }
}
