/*
 * Shows one tab's products as a list of alternating tiles under an optional Section header.
 * addDecaTab appends the header and the product cards to items, and each item's viewType decides
 * whether onCreateViewHolder inflates a text pair or a slanted tile. For tiles, bindViewHolder
 * first calls applyItemLayout to mirror the constraints by position parity. It then loads a square
 * image sized from the screen density and writes a two-digit index, a title and a formatted price.
 * Clicks are forwarded with tabIndex to the optional listener.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.res.DimenIds
import app.res.DrawableIds
import app.ui.binding.SimpleTextPairBinding
import app.ui.binding.SlantTileBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.DecaTabsModel
import com.zalrador.evacustomer.common.data.dto.Section
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.text.DecimalFormat
import listeners.ItemClickListener

class DecaTabsGridAdapter(
    private var context: Context,
    private val glideRequests: GlideRequests,
    private val listener: ItemClickListener?,
    private val tabIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Section headers and product entries in display order; entries are only ever added.
     */
    private val items = ArrayList<HomePageResponse.SubFloor>()

    private val screenWidth = AppUtils.getDensity(context).toInt()

    /**
     * Tiles are square, so width and height come from the same 200 base times the density, for
     * example 400x400 at a density of 2.
     */
    private val imageHeight: Int = (AppUtils.getDensity(context) * 200).toInt()
    private val imageWidth = (AppUtils.getDensity(context) * 200).toInt()
    /**
     * Pads to at least two digits: 3 becomes "03" and 12 stays "12", while 123 still prints in
     * full.
     */
    private val numberFormat = DecimalFormat("00")

    /**
     * Unlike DecaTabsAdapter, only the header and the products are added here, not a category
     * banner. Each call appends to what is already listed, and notifyDataSetChanged rebinds all
     * rows.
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

        if (!decaTabsModel.products.isNullOrEmpty()) {
            items.addAll(decaTabsModel.products!!)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as DecaTabsGridViewHolder, position)
    }

    /**
     * The item's own viewType drives both the layout choice and the casts in bindViewHolder, so an
     * item whose class does not match its viewType fails at the cast.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    fun bindViewHolder(holder: DecaTabsGridViewHolder, position: Int) {
        when (getItemViewType(position)) {
            2 -> {
                // The layout is reapplied on every bind because a recycled tile may have been set
                // up for the opposite parity.
                applyItemLayout(holder, position)
                val imageCard = items[position] as HomePageResponse.ImageCard
                // The "f" query asks the image server for a picture sized to the view
                val imageUrl = "${imageCard.imageMediaUrl}?f=${imageWidth}x${imageHeight}"
                val binding = holder.binding as SlantTileBinding
                // The adapter position is shown, so with a header at position 0 the first product
                // reads "01"; without a header it reads "00".
                binding.textTitle.text = numberFormat.format(position)
                glideRequests.load(imageUrl)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .into(binding.imageBanner)
                binding.textFooter.text = imageCard.bigTitle?:""
                binding.textSubtitle.text = AppUtils.formatPrice(context, imageCard.smallTitle?:"")
            }
            33 -> {
                val subtitle = items[position] as Section
                val binding = holder.binding as SimpleTextPairBinding
                binding.titleView.text = subtitle.title
                binding.subtitleView.text = subtitle.subTitle
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecaTabsGridViewHolder {
        val holder: DecaTabsGridViewHolder
        // Only the header type gets its own layout; every other type, including 1, is given a
        // SlantTileBinding.
        if (viewType == 33) {
            val ui = SimpleTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = DecaTabsGridViewHolder(ui, viewType)
        } else {
            val ui = SlantTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = DecaTabsGridViewHolder(ui, viewType)
        }
        return holder
    }

    /**
     * Keeps the binding as ViewBinding so one holder type serves both layouts; the bind code casts
     * it back.
     */
    inner class DecaTabsGridViewHolder(val binding: ViewBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not tied to a
                // current item, so a click at that moment is dropped rather than reading a stale
                // index.
                val position = bindingAdapterPosition
                if (position > -1) {
                    // Section header holders (33) have no branch, so tapping them does nothing.
                    when (viewType) {
                        1 -> {
                            val bannerCard = this@DecaTabsGridAdapter.items[position] as HomePageResponse.BannerCard
                            listener?.onItemClick(
                                bannerCard.pageTypeApp, bannerCard.idDataApp, "heroBanner", bannerCard.bigTitle, position, null, null, null, null, bannerCard.id, null, tabIndex, null, null, null, null, null, null, null, null, false, null
                            )
                        }
                        2 -> {
                            val imageCard = this@DecaTabsGridAdapter.items[position] as HomePageResponse.ImageCard
                            listener?.onItemClick(
                                imageCard.pageTypeApp, imageCard.idDataApp, "productCollage", imageCard.bigTitle, position, null, null, null, null, imageCard.id, null, tabIndex, null, null, null, null, null, null, null, null, false, null
                            )
                        }
                    }

                }
            }
        }
    }

    // Even and odd positions mirror the image and index label to opposite sides
    private fun applyItemLayout(
        holder: DecaTabsGridViewHolder,
        position: Int
    ) {
        // In ConstraintLayout.LayoutParams, 0 is the parent id and -1 means unset. Each branch
        // attaches the image and the index to one side of the parent and clears the other side.
        // Clearing matters because a recycled view would otherwise keep both constraints.
        val binding = holder.binding as SlantTileBinding
        // Position 4, for example, pins the image to the parent's end with the edge margin on its
        // start side; position 5 pins it to the start with the two margins swapped.
        if (position % 2 == 0) {
            val params = binding.imageBanner.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = 0
            params.startToStart = -1
            params.marginEnd = context.resources.getDimensionPixelSize(DimenIds.tileGapMargin)
            params.marginStart = context.resources.getDimensionPixelSize(DimenIds.tileEdgeMargin)
            // Assigning layoutParams back makes the view request a new layout with the changed
            // constraints.
            binding.imageBanner.layoutParams = params

            val paramsText = binding.textTitle.layoutParams as ConstraintLayout.LayoutParams
            paramsText.endToEnd = 0
            paramsText.startToStart = -1
            binding.textTitle.layoutParams = paramsText
            // The index background also differs by parity, so it is set in both branches.
            binding.textTitle.setBackgroundResource(DrawableIds.indexBackgroundEven)
        } else {
            val params = binding.imageBanner.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = -1
            params.startToStart = 0
            params.marginEnd = context.resources.getDimensionPixelSize(DimenIds.tileEdgeMargin)
            params.marginStart = context.resources.getDimensionPixelSize(DimenIds.tileGapMargin)
            binding.imageBanner.layoutParams = params

            val paramsText = binding.textTitle.layoutParams as ConstraintLayout.LayoutParams
            paramsText.endToEnd = -1
            paramsText.startToStart = 0
            binding.textTitle.layoutParams = paramsText
            binding.textTitle.setBackgroundResource(DrawableIds.indexBackgroundOdd)
        }
    }

}
