/*
 * Fills a RecyclerView with one tab's home-page content. addDecaTab flattens a DecaTabsModel into
 * one item list, in this order: an optional Section header, an optional category banner, then the
 * product cards. Each item's own viewType picks the layout in onCreateViewHolder and the cast in
 * bindViewHolder, so an item's class must match its view type. Images are requested through
 * glideRequests at sizes fixed from the screen density when the adapter is built. Clicks on banner
 * and image cards go to the optional listener together with tabIndex.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.ui.binding.FrameImageBinding2
import app.ui.binding.SimpleTextPairBinding
import app.ui.binding.SlantIconBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.DecaTabsModel
import com.zalrador.evacustomer.common.data.dto.Section
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.ItemClickListener

class DecaTabsAdapter(
    private var context: Context,
    private val glideRequests: GlideRequests,
    private val listener: ItemClickListener?,
    private val tabIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixed list of Section, BannerCard and ImageCard entries in display order; nothing here
     * removes entries, so it only grows.
     */
    private val items = ArrayList<HomePageResponse.SubFloor>()

    /**
     * The density is scaled before it is cut to a whole number, so at a 2 density a 345 by 278
     * banner is requested at 690x556.
     */
    private val screenWidth = AppUtils.getDensity(context).toInt()
    private val bannerHeight: Int = (AppUtils.getDensity(context) * 278).toInt()
    private val bannerWidth = (AppUtils.getDensity(context) * 345).toInt()
    /**
     * Image cards use a 192 base on both sides, so at a density of 2.5 both width and height come
     * out as 480.
     */
    private val imageHeight: Int = (AppUtils.getDensity(context) * 192).toInt()
    private val imageWidth = (AppUtils.getDensity(context) * 192).toInt()

    /**
     * Appends rather than replaces, so a second call adds that model's rows after the first. The
     * header is skipped for a null or blank mainTitle, the banner for a null categoryBanner, and
     * the products for a null or empty list. notifyDataSetChanged then rebinds every row.
     */
    fun addDecaTab(decaTabsModel: DecaTabsModel) {
        if (!decaTabsModel.mainTitle.isNullOrBlank()) {
            items.add(
                Section(
                    decaTabsModel.mainTitle,
                    decaTabsModel.backgroundTitle
                )
            )
        }
        decaTabsModel.categoryBanner?.let { items.add(it) }
        if (!decaTabsModel.products.isNullOrEmpty()) {
            items.addAll(decaTabsModel.products!!)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as DecaTabsViewHolder, position)
    }

    /**
     * Taken from the item itself, so onCreateViewHolder and bindViewHolder both branch on what the
     * data reports.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Each branch casts the item and the binding to the types for that view type; a view type
     * without a branch here binds nothing.
     */
    fun bindViewHolder(holder: DecaTabsViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val bannerCard = items[position] as HomePageResponse.BannerCard
                // The "f" query asks the image server for a picture sized to the view
                val imageUrl = "${bannerCard.imageMediaUrlMobile}?f=${bannerWidth}x${bannerHeight}"
                val binding = holder.binding as FrameImageBinding2
                glideRequests.load(imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.image)

                // The title is set GONE explicitly when blank, because a recycled holder may still
                // show the previous banner's title.
                if (!bannerCard.bigTitle.isNullOrBlank()) {
                    binding.firstText.text = bannerCard.bigTitle
                    binding.firstText.visibility = View.VISIBLE
                } else {
                    binding.firstText.visibility = View.GONE
                }
            }
            2 -> {
                val imageCard = items[position] as HomePageResponse.ImageCard
                val imageUrl = "${imageCard.imageMediaUrl}?f=${imageWidth}x${imageHeight}"
                val binding = holder.binding as SlantIconBinding
                glideRequests.load(imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.icon)
                // Null titles become empty strings so a recycled row never keeps old text;
                // smallTitle goes through formatPrice before it is shown.
                binding.subtitleView.text = imageCard.bigTitle?:""
                binding.titleView.text = AppUtils.formatPrice(context, imageCard.smallTitle?:"")
            }
            33 -> {
                val subtitle = items[position] as Section
                val binding = holder.binding as SimpleTextPairBinding
                binding.titleView.text = subtitle.title
                binding.subtitleView.text = subtitle.subTitle
            }
        }
    }

    /**
     * Types 1, 2 and 33 get their own layouts; any other type falls back to the same
     * SlantIconBinding layout as type 2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecaTabsViewHolder {
        val holder: DecaTabsViewHolder
        when (viewType) {
            1 -> {
                val ui = FrameImageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                holder =
                    DecaTabsViewHolder(ui, viewType)
            }
            2 -> {
                val ui = SlantIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder =
                    DecaTabsViewHolder(ui, viewType)
            }
            33 -> {
                val ui = SimpleTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder =
                    DecaTabsViewHolder(ui, viewType)
            }
            else -> {
                val ui = SlantIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder =
                    DecaTabsViewHolder(ui, viewType)

            }
        }
        return holder
    }

    /**
     * Keeps the binding as the general ViewBinding type so one holder class serves every layout;
     * the bind and click code cast it back by view type.
     */
    inner class DecaTabsViewHolder(val binding: ViewBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is no
                // longer tied to an adapter item, for instance during a pending update, so such
                // clicks are ignored instead of indexing items out of range.
                val position = bindingAdapterPosition
                if (position > -1) {
                    // The view type captured at creation picks the item cast and the label string
                    // sent to the listener; header rows (33) have no branch, so tapping them does
                    // nothing.
                    when (viewType) {
                        1 -> {
                            val bannerCard = this@DecaTabsAdapter.items[position] as HomePageResponse.BannerCard
                            listener?.onItemClick(
                                bannerCard.pageTypeApp, bannerCard.idDataApp, "heroBanner", bannerCard.bigTitle, position, null, null, null, null, bannerCard.id, null, tabIndex, null, null, null, null, null, null, null, null, false, null
                            )
                        }
                        2 -> {
                            val imageCard = this@DecaTabsAdapter.items[position] as HomePageResponse.ImageCard
                            listener?.onItemClick(
                                imageCard.pageTypeApp, imageCard.idDataApp, "productCollage", imageCard.bigTitle, position, null, null, null, null, imageCard.id, null, tabIndex, null, null, null, null, null, null, null, null, false, null
                            )
                        }
                    }
                }
            }
        }
    }
}
