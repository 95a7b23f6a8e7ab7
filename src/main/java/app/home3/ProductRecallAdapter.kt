/*
 * Shows a product-recall section as one list of SubFloor entries: the recall's content cards
 * first, then its optional view-all banner. The constructor fills the list and updateRecall
 * refills it. getItemViewType, bindItem and both click handlers all index that same items list by
 * position. onCreateViewHolder picks the holder class from each entry's viewType, while bindItem
 * and the click handlers cast according to the entry's runtime class, so an entry's viewType and
 * its class have to agree. Clicks from either holder report the entry, its position and pageIndex
 * to the optional tracker under the tag "productRecall".
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.ui.ViewHolderBase
import app.ui.binding.CardItemBinding3
import app.ui.binding.FramedImageBinding2
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.BannerCard
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ImageCard
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ProductRecall
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.SubFloor
import listeners.ItemClickListener
import tracing.ClickTracer

class ProductRecallAdapter(
    context: Context,
    private val glideRequests: GlideRequests,
    productRecall: ProductRecall,
    private val tracker: ItemClickListener?,
    private val pageIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The 5 is only the starting capacity; the list grows past it as entries are added.
     */
    private val items = ArrayList<SubFloor>(5)

    private val imageWidth: Int
    private val imageHeight: Int
    private val bannerWidth: Int
    private val bannerHeight: Int
    /**
     * Holds the integer part of AppUtils.getDensity; every size below is a multiple of it.
     */
    private var screenWidth = 0

    init {
        // Image sizes requested from the media server, scaled by the screen density
        screenWidth = AppUtils.getDensity(context).toInt()
        // With a factor of 2, product images are requested at 500x360 and the footer banner at
        // 320x560.
        imageHeight = screenWidth * 180
        imageWidth = screenWidth * 250
        bannerHeight = screenWidth * 280
        bannerWidth = screenWidth * 160


        // Content goes in before the view-all entry, so the footer always takes the last position.
        // If both are null, the list stays empty and getItemCount is 0.
        productRecall.productRecallContent?.let { items.addAll(it) }

        productRecall.productRecallViewAll?.let { items.add(it) }
    }


    inner class ProductViewHolder(val binding: CardItemBinding3) :
        ViewHolderBase(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            ClickTracer.onClickStart(v)
            try {
                // absoluteAdapterPosition is -1 while the holder has no position, for example
                // during removal, and the check skips the click then.
                val position = absoluteAdapterPosition
                if (position > -1) {
                    // The cast relies on a product holder only being created for entries whose
                    // viewType is 2, which must be ImageCard entries.
                    val item = items[position] as ImageCard
                    val listener = tracker
                    if (listener != null) {
                        listener.onItemClick(
                            item.pageTypeApp, item.idDataApp, "productRecall", item.name, position, null, null, null, null, item.id, null, pageIndex, null, null, Analytics(
                                shoppingToolType = "Banner",
                                shoppingToolValue = item.hyperLinkTracking
                            ), null, null, null, null, null, false, null
                        )
                    }
                }

            } finally {
                ClickTracer.onClickEnd()
            }
        }

    }

    inner class FooterViewHolder(val binding: FramedImageBinding2) :
        ViewHolderBase(binding.root),
        View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            ClickTracer.onClickStart(v)
            try {
                val position = absoluteAdapterPosition
                if (position > -1) {
                    // Same reliance as the product click: a footer holder must only sit at a
                    // BannerCard entry.
                    val item = items[position] as BannerCard
                    val listener = tracker
                    if (listener != null) {
                        listener.onItemClick(
                            item.pageTypeApp, item.idDataApp, "productRecall", item.name, position, null, null, null, null, item.id, null, pageIndex, null, null, Analytics(
                                shoppingToolType = "Banner",
                                shoppingToolValue = item.hyperLinkTracking
                            ), null, null, null, null, null, false, null
                        )
                    }
                }
            } finally {
                ClickTracer.onClickEnd()
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes extend ViewHolderBase, so this cast holds for anything
        // onCreateViewHolder returns.
        bindItem(holder as ViewHolderBase, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        clearImage(holder as ViewHolderBase)
    }

    fun bindItem(holder: ViewHolderBase, position: Int) {
        val item = items[position]
        // Entries that are neither ImageCard nor BannerCard are left unbound, so their views keep
        // whatever they showed before.
        when (item) {
            is ImageCard -> {
                val productContainer = holder as ProductViewHolder
                val url = item.imageMediaUrl + "?f=$imageWidth" + "x" + imageHeight
                // Skips the image load when the binding has no image view.
                if (productContainer.binding.image != null)
                    glideRequests.load(url)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(productContainer.binding.image)

                if (item.bigTitle.isNullOrBlank()) {
                    productContainer.binding.titleText?.visibility = View.INVISIBLE
                } else {
                    productContainer.binding.titleText?.visibility = View.VISIBLE
                    productContainer.binding.titleText?.text = item.bigTitle
                }
                if (item.smallTitle.isNullOrBlank()) {
                    // The subtitle is set to empty rather than hidden, so a recycled card does not
                    // keep the previous card's subtitle.
                    productContainer.binding.subtitleText?.text = ""
                } else {
                    productContainer.binding.subtitleText?.text = item.smallTitle
                }
            }

            is BannerCard -> {
                val bottomContainer = holder as FooterViewHolder
                val url = item.imageMediaUrlMobile + "?f=$bannerWidth" + "x" + bannerHeight
                bottomContainer.binding.image?.let {
                    glideRequests.load(url)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(it)
                }
                // GONE removes the header's space entirely, unlike the INVISIBLE title above.
                if (item.ctaText.isNullOrBlank()) {
                    bottomContainer.binding.header.container?.visibility = View.GONE
                } else {
                    bottomContainer.binding.header.container?.visibility = View.VISIBLE
                    bottomContainer.binding.header.label?.text = item.ctaText
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderBase {


        // View type 2 is a product card; any other type is the view-all footer
        return if (viewType == 2) {
            val productBinding =
                CardItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)

            ProductViewHolder(productBinding)
        } else {

            val bottomBinding =
                FramedImageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)

            FooterViewHolder(bottomBinding)
        }
    }

    override fun getItemCount() = items.size
    /**
     * Holders of any other class are ignored.
     */
    fun clearImage(holder: ViewHolderBase) {
        if (holder is ProductViewHolder) {
            glideRequests.clear(holder.binding.image)
        } else if (holder is FooterViewHolder) {
            glideRequests.clear(holder.binding.image)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The entry supplies its own viewType, and onCreateViewHolder treats 2 as a product card.
        return item.viewType
    }
    fun updateRecall(productRecall: ProductRecall) {

        // Clearing first stops entries from piling up across updates; the order is rebuilt as in
        // the constructor.
        items.clear()
        productRecall.productRecallContent?.let { items.addAll(it) }

        productRecall.productRecallViewAll?.let { items.add(it) }
        // Every row is rebound because positions and the footer's place can change with the new
        // content.
        notifyDataSetChanged()
    }
}
