/*
 * Shows one card holding a horizontal recommendation list backed by a CartRecoAdapter. While the
 * list is empty, a placeholder frame is shown; when hidden, the card collapses completely.
 * updateData and setHidden change the shared list, title and hidden flag, then rebind the single
 * card, which either collapses or wires up the inner list. When scrolling in the inner list stops,
 * the visible range is packed into an ImpressionModel and published through the impression
 * tracker, together with one map of viewed items shared by every report.
 */
package app.cart.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.MediaComponent as ImpressionTracker
import app.res.DimenIds
import app.ui.SpacingItemDecoration
import app.ui.binding.HorizontalListBinding
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import java.util.ArrayList
import java.util.WeakHashMap

class ZalteRixAdapter(
    private val adapter: CartRecoAdapter,
    private var title: String?,
    private var impressionTracker: ImpressionTracker,
    private var recoList: ArrayList<ModelCard>,
) : RecyclerView.Adapter<ZalteRixAdapter.RecoViewHolder>() {

    /**
     * When true, the card collapses to zero height on bind. setHidden sets this flag and
     * updateData clears it.
     */
    private var hidden = false
    /**
     * Weak keys let entries drop once nothing else references them. The same instance goes into
     * every ImpressionModel this adapter publishes.
     */
    private val viewedItems = WeakHashMap<Any, Any>()

    companion object

    class RecoViewHolder(val binding: HorizontalListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecoViewHolder {
        val binding =
            HorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecoViewHolder, position: Int) {
        // A hidden card stays in the list as its only item but takes no space: it is gone, has
        // zero height and has no top margin.
        if (hidden) {
            holder.binding.rightContainer.visibility = View.GONE
            holder.binding.rightContainer.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                    topMargin = 0
                }
            return
        }
        // Visible cards get fresh layout params on each bind, which undoes any earlier collapse:
        // 10 dp on both sides and 16 dp on top.
        holder.binding.rightContainer.visibility = View.VISIBLE
        holder.binding.rightContainer.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(
                    dpToPx(10), dpToPx(16),
                    dpToPx(10), 0
                )
            }

        // An empty list shows only the placeholder frame. A non-empty list shows the title, list
        // and scroll view instead.
        holder.binding.frameShimmer.visibility = if (recoList.isEmpty()) View.VISIBLE else View.GONE
        holder.binding.txvTitle.visibility = if (recoList.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.rvReco.visibility = if (recoList.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.cvProductCartHorizontalScroll.visibility = if (recoList.isNotEmpty()) View.VISIBLE else View.GONE

        if (recoList.isNotEmpty()) {
            holder.binding.frameShimmer.d()
            setupRecycler(holder)
        } else {
            holder.binding.frameShimmer.c()
        }
    }

    override fun getItemCount(): Int = 1

    private fun setupRecycler(
        holder: RecoViewHolder,
    ) {
        val horizontalScroll = holder.binding.cvProductCartHorizontalScroll
        val rvItem = holder.binding.rvReco
        horizontalScroll.attachRecyclerView(rvItem)
        val titleText = holder.binding.txvTitle
        titleText.text = title.orEmpty()
        // The holder's current adapter shows whether this holder was set up before; null means
        // this is its first bind.
        val existingAdapter = holder.binding.rvReco.adapter as CartRecoAdapter?

        if (holder.binding.rvReco.layoutManager == null) {
            // The layout manager and spacing decoration are added only while the layout manager is
            // still null, so rebinding never stacks decorations.
            holder.binding.rvReco.layoutManager =
                LinearLayoutManager(holder.binding.rvReco.context, RecyclerView.HORIZONTAL, false)
            holder.binding.rvReco.addItemDecoration(
                SpacingItemDecoration(
                    holder.binding.rvReco.resources.getDimension(DimenIds.recoListItemSpacing)
                        .toInt(),
                    holder.binding.rvReco.resources.getDimension(DimenIds.recoListEdgeSpacing).toInt(),
                )
            )
        }
        // On later binds, the list is pushed into the adapter that is already attached rather than
        // attaching an adapter again.
        if (existingAdapter == null) {
            holder.binding.rvReco.adapter = adapter
        } else {
            existingAdapter.setRecoList(recoList)
        }
        // On the first bind existingAdapter is still null here, so the adapter just set above is
        // attached instead.
        horizontalScroll.attachAdapter(existingAdapter ?: adapter)
        // The listener is added only on the first bind of a holder, so each idle event reports
        // impressions once.
        if (existingAdapter == null) holder.binding.rvReco.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Report the visible items once scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendImpression(
                        view = holder.binding.rvReco,
                        viewedItems = viewedItems,
                        title = title ?: "persoZalteRix",
                        items = recoList
                    )
                }
            }
        })
    }

    /**
     * Converts using the system display density and truncates the result. At density 2.75, 10 dp
     * is 27.5 and becomes 27 px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    private fun sendImpression(
        view: RecyclerView?,
        viewedItems: WeakHashMap<Any, Any>,
        title: String,
        items: ArrayList<ModelCard>
    ) {
        // Without a LinearLayoutManager, both visible positions fall back to 0.
        val layoutManager = view?.layoutManager as LinearLayoutManager?
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
        val impressionData = ImpressionModel(
            layoutManager = layoutManager,
            firstVisibleItem = firstVisibleItem ?: 0,
            lastVisibleItem = lastVisibleItem ?: 0,
            viewedItems = viewedItems,
            title = title,
            items = items,
            title2 = "persoZalteRix"
        )
        impressionTracker.publish(impressionData)
    }

    /**
     * Clears the held list as well as setting the flag. So calling setHidden(false) shows the
     * empty placeholder until updateData supplies a list.
     */
    fun setHidden(hide: Boolean) {
        hidden = hide
        recoList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the list and title, passes the list to the inner adapter, and always unhides the
     * card before rebinding.
     */
    fun updateData(list: ArrayList<ModelCard>, title: String?) {
        recoList = list
        this.title = title
        adapter.setRecoList(recoList)
        hidden = false
        notifyDataSetChanged()
    }
}
