/*
 * Binds trending-search entries into single-text rows and reports taps to an optional listener
 * with the tapped item and its position. Items are copied once at construction, so later changes
 * to the passed list are not shown.
 */
package app.search2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import listeners.RecentSearchListener
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import app.ui.binding.SingleTextBinding
import tracing.ClickTracer
import java.util.WeakHashMap

class TrendingSearchAdapter(private val context: Context, data: List<TrendingSearch?>, private val listener: RecentSearchListener?) : RecyclerView.Adapter<TrendingSearchAdapter.TrendingSearchViewHolder>() {

    private val items: ArrayList<TrendingSearch> = ArrayList(5)
    private val screenWidth: Int
    private val cardWidth: Int
    private val cardHeight: Int

    private val trackedViews = WeakHashMap<View, Any>()


    init {
        // Null elements in data are skipped, so every stored item can be bound and clicked.
        items.addAll(data.filterNotNull())
        // Density is truncated to a whole number before scaling; for example, 2.75 becomes 2,
        // giving a card size of 336.
        screenWidth = AppUtils.getDensity(context).toInt()
        cardWidth = screenWidth * 168
        cardHeight = screenWidth * 168
        trackedViews.clear()
    }

    override fun onBindViewHolder(holder: TrendingSearchViewHolder, position: Int) {
        val data: TrendingSearch = items[position]
        // A null eventLabel sets the text to null, which leaves the recycled row blank instead of
        // showing stale text.
        holder.binding.text.text = data.eventLabel?.let { ViewUtils.toDisplayText(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingSearchViewHolder {
        val binding: SingleTextBinding =
            SingleTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return TrendingSearchViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class TrendingSearchViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // click instrumentation wraps the handler
                ClickTracer.onClickEnter(it)
                try {
                    // The position is -1 (NO_POSITION) while the holder is unbound or being
                    // removed, and such taps are ignored.
                    val adapterPosition: Int = this.bindingAdapterPosition
                    if (adapterPosition > -1) listener?.onTrendingSearchClick(items[adapterPosition], adapterPosition)
                } finally {
                    // Running this in finally closes the trace even if the listener throws.
                    ClickTracer.onClickExit()
                }
            }
        }
    }
}
