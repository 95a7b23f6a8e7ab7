/*
 * Shows display-unit banners as full-width images in a RecyclerView and turns taps into search
 * queries. updateData replaces the content and the unit id together, and every bind and click
 * reads that shared id. Binding loads each image through Glide at a density-scaled size, and
 * recycling clears that Glide request. A click goes from the view holder to dispatchItemClick,
 * which passes a non-empty action URL to the listener.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent
import app.ui.binding.FrameImageBinding3
import app.imaging.GlideRequests
import listeners.SearchListener
import tracing.ClickTracer
import app.analytics.util.AppUtils

class BannerAdapter(
    private val context: Context,
    private val glideRequests: GlideRequests,
    private val listener: SearchListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<CleverTapDisplayUnitContent>()

    private var unitId: String? = null

    /**
     * Density is truncated to a whole number before scaling, so 2.75 becomes 2 and images are
     * requested at 750 by 930 px.
     */
    private val unitPx = AppUtils.getDensity(context).toInt()
    private val imageHeight = unitPx * 465
    private val imageWidth = unitPx * 375
    private val placeholderWidth = unitPx * 245

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val ctData = items[position]
        (viewHolder as BannerViewHolder).bind(ctData)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameImageBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Release the image of the recycled view
        (holder as BannerViewHolder).let {
            it.binding.imageView.let { imageView ->
                clearImage(imageView)
            }

        }
    }

    /**
     * Replaces the whole list and the unit id in one step and redraws every row; the unit id is
     * held for all later binds and clicks, not per item.
     */
    fun updateData(ctData: ArrayList<CleverTapDisplayUnitContent>, unitID: String) {
        items.clear()
        items.addAll(ctData)
        unitId = unitID
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class BannerViewHolder(
        val binding: FrameImageBinding3
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * The size query on the media URL matches the decode size in loadImage; at unitPx 2 the
         * URL ends in ?f=750x930. Each bind also reports the current unitId to the listener.
         */
        fun bind(mCtData: CleverTapDisplayUnitContent) {
            val img = mCtData.media + "?f=" + imageWidth + "x" + imageHeight
            loadImage(binding.imageView, img, placeholderWidth)
            listener?.onKeywordSelected(unitId)
        }

        override fun onClick(v: View?) {
            ClickTracer.onClickStart(v)

            // The finally block pairs every onClickStart with onClickEnd even if dispatching
            // throws.
            try {
                val position = bindingAdapterPosition
                // The position is NO_POSITION while the holder is unbound or an adapter update is
                // pending, so such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    dispatchItemClick(position)
                }

            } finally {
                ClickTracer.onClickEnd()
            }
        }
    }


    private fun loadImage(view: AppCompatImageView, url: String, width: Int) {
        // override takes width then height, so the image is decoded at imageWidth by
        // imageHeight, e.g. 1125 x 1395 px at unitPx 3.
        glideRequests
            .load(url)
            .override(imageWidth, imageHeight)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(view)
    }

    private fun clearImage(view: AppCompatImageView) {
        glideRequests.clear(view)
    }

    /**
     * A null or empty action URL sends nothing; otherwise the URL and the adapter's unit id go to
     * onQuerySubmitted.
     */
    private fun dispatchItemClick(listPosition: Int) {
        val cleverTapDisplayUnitContent = items[listPosition]
        cleverTapDisplayUnitContent.actionUrl?.let {
            if (it.isNotEmpty()) {
                listener?.onQuerySubmitted(it, unitId)
            }
        }
    }

}
