/*
 * Shows one card per identified sport from a SUIResponse and draws the last position as an
 * explore-more card instead of a sport card. getItemViewType picks the layout for each position,
 * and onCreateViewHolder inflates the matching binding at a fraction of the screen width. bindItem
 * fills in the sport image and name, or the explore-more caption. Each holder type sets its click
 * listener once, reports the tapped sport to the optional ItemClickListener and wraps the handler
 * in ClickTracer calls.
 */
package app.home3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.imaging.GlideRequests
import app.res.ResourceIds2
import app.res.StringIds
import app.ui.ViewHolderBase
import app.ui.binding.CardImageBinding3
import app.ui.binding.ImageCardBinding
import com.bumptech.glide.GenericTransitionOptions
import com.zalrador.evacustomer.common.data.dto.IdentifiedSport
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import listeners.ItemClickListener
import tracing.ClickTracer

/**
 * Adapter class for the relevant sports floor
 */
class RelevantSportsAdapter(private val context: Context, private val glideRequests: GlideRequests, relevantCategories: HomePageResponse.SUIResponse, private var clickTracker: ItemClickListener?, private val spanCount: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // sports shown in the floor
    val sports = ArrayList<IdentifiedSport>(5)

    init {
        val identifiedSports = relevantCategories.identifiedSports
        // A null identifiedSports list leaves the adapter empty, so getItemCount returns 0 and
        // nothing is bound.
        if (identifiedSports != null) this.sports.addAll(identifiedSports)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because both holder types created in onCreateViewHolder extend
        // ViewHolderBase.
        bindItem(holder as ViewHolderBase, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        releaseImage(holder as ViewHolderBase)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderBase {
        // The string ids serve as view type values; any type other than item_relevant_category
        // gets the explore-more layout.
        if (viewType == StringIds.item_relevant_category) {
            val binding = CardImageBinding3.inflate(
                LayoutInflater
                    .from(parent.context), parent, false
            )
            // Each card takes the screen width divided by 2.8, so 1080 px gives 385 px and about
            // two and three-quarter cards fit across.
            binding.root.layoutParams.width =
                (AppUtils.getScreenWidth(context) / 2.8).toInt()
            return RelevantCategoryViewHolder(binding)
        } else {
            val binding = ImageCardBinding.inflate(
                LayoutInflater
                    .from(parent.context), parent, false
            )
            binding.root.layoutParams.width =
                (AppUtils.getScreenWidth(context) / 2.8).toInt()
            return ExploreMoreViewHolder(binding)
        }
    }

    fun releaseImage(holder: ViewHolderBase) {
        // only the relevant category holders load images
        if (holder is RelevantCategoryViewHolder) {
            glideRequests.clear(holder.itemRelevantCategoryBinding.image)
        }
    }

    fun bindItem(holder: ViewHolderBase, position: Int) {
        if (holder is RelevantCategoryViewHolder) {
            // Only positions before the last reach this branch, so with 4 sports, positions 0 to 2
            // show sport cards and the fourth sport's image and name never appear.
            val identifiedSport = sports[position]
            // sport image URL built from the sport id
            val imageUrl = "https://s3.ap-south-1.amazonaws.com/example-bucket/color/" + identifiedSport.id + "_640x360.jpg"
            // The binding's image and text views are nullable, so a layout without them skips that
            // step.
            holder.itemRelevantCategoryBinding.image?.let { imageView ->
                glideRequests
                .load(imageUrl)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(imageView)
            }
            holder.itemRelevantCategoryBinding.text?.text = identifiedSport.sport
        } else {
            val exploreMoreHolder = holder as ExploreMoreViewHolder
            exploreMoreHolder.itemExploreMoreSportsBinding.captionText?.text = context.getString(ResourceIds2.explore_more)
        }
    }

    override fun getItemCount(): Int = sports.size

    // the last position shows the explore more card
    override fun getItemViewType(position: Int): Int {
        // With a single sport, position 0 is also the last, so the floor shows only the
        // explore-more card.
        return if (position == sports.size - 1) {
            StringIds.item_explore_more_sports
        } else {
            StringIds.item_relevant_category
        }
    }

    inner class ExploreMoreViewHolder(val itemExploreMoreSportsBinding: ImageCardBinding) :
        ViewHolderBase(itemExploreMoreSportsBinding.root) {
        init {
            itemExploreMoreSportsBinding.root.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    val position = bindingAdapterPosition
                    if (position > -1) {
                        clickTracker?.onItemClick(
                            "navigateToSports", "", "", sports[position].sport, position, null, null, null, null, null, null, spanCount, null, null, null, null, null, null, null, null, false, null
                        )
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

    inner class RelevantCategoryViewHolder(val itemRelevantCategoryBinding: CardImageBinding3) :
        ViewHolderBase(itemRelevantCategoryBinding.root) {
        init {
            // Only the image takes clicks on these cards; the position is read at click time, and
            // -1 means the holder has no bound item.
            itemRelevantCategoryBinding.image?.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                try {
                    val position = bindingAdapterPosition
                    if (position > -1) {
                        // Reports the action "c" with the sport id as a string and the sport name.
                        clickTracker?.onItemClick(
                            "c", sports[position].id.toString(), "", sports[position].sport, position, null, null, null, null, null, null, spanCount, null, null, null, null, null, null, null, null, false, null
                        )
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
}
