/*
 * Shows a list of image cards in a RecyclerView, each with an image loaded through GlideRequests
 * and three text labels, and reports taps to an optional ItemClickListener. onCreateViewHolder
 * builds an ImageCardHolder, onBindViewHolder fills it from items by position, and onViewRecycled
 * cancels its image load. Each tap runs the listener call between ClickTracer.begin and
 * ClickTracer.end.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.BannerItemBinding2
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ImageCard
import app.imaging.GlideRequests
import listeners.ItemClickListener
import tracing.ClickTracer
import app.ui.ViewHolderBase
import app.analytics.util.AppUtils

class ImageCardAdapter(
    private val items: ArrayList<ImageCard>?,
    private var sourceId: String?,
    private val glideRequests: GlideRequests,
    context: Context,
    private val tracker: ItemClickListener?
) :
    Adapter<ViewHolder>() {

    /**
     * Density is scaled before it is truncated to an integer.
     */
    private val width: Int = AppUtils.getDensity(context).toInt()
    /**
     * These are pixel sizes for the image request. With a density of 2.625, height is 241 (241.5
     * truncated) and imageHeight is 441.
     */
    private val height = (AppUtils.getDensity(context) * 92).toInt()
    private val imageHeight = (AppUtils.getDensity(context) * 168).toInt()

    inner class ImageCardHolder(val binding: BannerItemBinding2) :
        ViewHolderBase(binding.root) {
        fun bindCard(item: ImageCard) {
            binding.frameContainer.clipToOutline = true
            // The f query puts imageHeight before height, so that example density requests
            // "?f=441x241".
            glideRequests.load(item.imageMediaUrl + "?f=${imageHeight}x${height}").into(binding.imageIcon)
            binding.labelOne.text = item.bigTitle
            binding.labelTwo.text = item.ctaText
            binding.labelThree.text = item.smallTitle
            binding.root.setOnClickListener {
                trackCardClick(item, it)
            }
        }

        private fun trackCardClick(item: ImageCard, it: View) {
            ClickTracer.begin(it)
            // The finally block keeps ClickTracer.end paired with begin even if the listener
            // throws.
            try {
                onCardClick(item, it)
            } finally {
                ClickTracer.end()
            }
        }

        private fun onCardClick(item: ImageCard, it: View) {
            // bindingAdapterPosition is sent in two slots. It is -1 if the holder no longer has an
            // adapter position.
            tracker?.onItemClick(
                item.pageTypeApp, item.idDataApp, "blogBanner", item.name, bindingAdapterPosition, null, null, null, null, item.id, sourceId, bindingAdapterPosition, null, null, Analytics(shoppingToolType = "", shoppingToolValue = item.hyperLinkTracking), null, null, null, null, null, false, null
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindCard(holder as ImageCardHolder, position)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        clearImage(holder as ImageCardHolder)
    }

    fun bindCard(holder: ImageCardHolder, position: Int) {
        // If items is null or the card at this position is null, the holder keeps whatever it
        // showed from its last bind.
        items?.get(position)?.let {
            holder.bindCard(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageCardHolder {
        val binding = LayoutInflater.from(parent.context)
        return ImageCardHolder(BannerItemBinding2.inflate(binding, parent, false))
    }

    fun clearImage(holder: ImageCardHolder) {
        glideRequests.clear(holder.binding.imageIcon)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
