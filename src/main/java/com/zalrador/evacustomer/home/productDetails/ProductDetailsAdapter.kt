/*
 * Binds the sections of a product details screen in a RecyclerView; the one section with shown
 * logic is DetailsHolder, which puts the reviews block into one of three states: a loading label,
 * an empty prompt to write the first review, or a rating summary with up to three reviews. In the
 * populated state, whether the block is open is kept in the item's isReviewExpanded flag, so it
 * survives rebinding; in the empty state it is read back from the arrow's rotation, where 180
 * means open and 360 closed. Clicks go out through the nullable listener, and after the branch the
 * adapter's bindRatingsSummary and bindProductInfo finish the bind.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import core.PrefsManager
import core.SessionManager
import app.ui.binding.CardIncludeBinding
import app.ui.binding.HomeSectionBinding
import app.ui.binding.IconBarBinding
import app.ui.binding.ItemOrderBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.binding.ShimmerListBinding10
import app.ui.binding.TabbedListBinding2
import app.ui.binding.ThreeImageRowBinding
import app.home3.PersoRecoAdapter2
import app.res.DrawableIds
import app.res.ResourceIds2
import app.reviews.ReviewsAdapter
import app.factory2.DividerItemDecoration
import app.ui.ViewHolderBase
import java.util.Locale
import java.util.WeakHashMap

/**
 * Also acts as the ReviewsAdapter's ReviewActionListener; with a null listener every click handler
 * below does nothing.
 */
class ProductDetailsAdapter(
    private val listener: ProductDetailsListener?,
    private val sessionManager: SessionManager,
    private val prefsManager: PrefsManager
) : RecyclerView.Adapter<ViewHolderBase>(), ReviewsAdapter.ReviewActionListener {

    // ---- backing data ----
    private var cachedLayoutHeaders: PersoRecoAdapter2? = null
    private var cachedBundleItems: PersoRecoAdapter2? = null
    /**
     * Holders read strings and drawables through this; while it is null those lookups return null
     * instead of text.
     */
    var context: Context? = null

    /**
     * Keys in both maps are weakly referenced, so an entry can disappear once nothing else holds
     * its key.
     */
    private val holderRefs = WeakHashMap<Any, Any>()
    private val viewRefs = WeakHashMap<Any, Any>()
    private var lastAnimatedPosition = -1
    /**
     * Its first character is passed as the format argument of the loading label.
     */
    private var selectedSku: String? = null

    // ---- holder classes ----
    inner class HeaderViewHolder(val binding: IconBarBinding) : ViewHolderBase(binding.root)
    inner class BannerHolder(val binding: ItemOrderBinding) : ViewHolderBase(binding.root)
    inner class ActionRowHolder(val binding: CardIncludeBinding) : ViewHolderBase(binding.root)
    inner class RecoViewHolder(val binding: ProfileHeaderBinding) : ViewHolderBase(binding.root)

    /**
     * State lives in the views of this recycled holder, so each branch of bind sets the visibility
     * it needs itself.
     */
    inner class DetailsHolder(private val binding: HomeSectionBinding) : ViewHolderBase(binding.root) {
        private lateinit var details: PdDetailsVm

        fun bind(moreDetails: PdDetailsVm) {
            this.details = moreDetails

            // Without reviews, only the empty-state label is shown while isRecoLoading is set
            val isLoadingReviews: Boolean =
                moreDetails.ratings?.userReviews.isNullOrEmpty() && isRecoLoading

            // This branch sets only the label, so the other review views keep whatever state the
            // holder's previous bind left.
            if (isLoadingReviews) {
                binding.textLabel.visibility = View.VISIBLE
                binding.textLabel.text =
                    context?.getString(ResourceIds2.reviews_empty, selectedSku?.substring(0, 1))
            } else if (moreDetails.ratings?.userReviews.isNullOrEmpty()) {
                // The empty state always opens expanded; its toggle reads the arrow rotation
                // rather than the item flag, so the open or closed choice resets on every bind.
                binding.textLabel.visibility = View.GONE
                binding.lytReviews.visibility = View.VISIBLE
                binding.RlFirstReview.visibility = View.VISIBLE
                binding.lytPostReview.visibility = View.GONE
                binding.bottomBinding.root.visibility = View.GONE
                binding.imageIcon.rotation = 180f

                binding.RlFirstReview.setOnClickListener {
                    listener?.onAskQuestionClick()
                }
                binding.lytReviews.setOnClickListener {
                    val isExpanded = binding.imageIcon.rotation == 180f
                    if (isExpanded) {
                        binding.RlFirstReview.visibility = View.GONE
                        binding.imageIcon.rotation = 360f
                    } else {
                        binding.RlFirstReview.visibility = View.VISIBLE
                        binding.imageIcon.rotation = 180f
                    }
                }
            } else {
                // Restores the review section to match the item's expanded flag.
                if (moreDetails.isReviewExpanded) {
                    binding.lytPostReview.visibility = View.VISIBLE
                    binding.bottomBinding.root.visibility = View.VISIBLE
                    binding.imageIcon.rotation = 180f
                } else {
                    binding.lytPostReview.visibility = View.GONE
                    binding.bottomBinding.root.visibility = View.GONE
                    binding.imageIcon.rotation = 360f
                }

                binding.textLabel.visibility = View.GONE
                binding.textLabel.text = ""
                binding.RlFirstReview.visibility = View.GONE
                binding.lytReviews.visibility = View.VISIBLE

                // The text uses the default locale, where the separator may be a comma; the rating
                // bar line pins Locale.US so toFloat can parse it, for example 4.26 becomes "4.3"
                // and then 4.3f.
                binding.itemBinding.averageText.text = "%.1f".format(moreDetails.ratings?.averageRating)
                binding.itemBinding.ratingBar.rating = "%.1f".format(Locale.US, moreDetails.ratings?.averageRating).toFloat()
                binding.itemBinding.reviewCountText.text = "${moreDetails.ratings?.totalReviews} ${context?.getString(ResourceIds2.reviews)}"

                val recommendedPercentage: Double? = moreDetails.ratings?.totalReviewsRecommended
                // When the percentage is null, recommendedText is hidden.
                if (recommendedPercentage != null) {
                    // Only a positive percentage is shown, cut down to a whole number, so 87.9
                    // displays as 87.
                    if (recommendedPercentage > 0) {
                        binding.itemBinding.recommendedText.visibility = View.VISIBLE
                        binding.itemBinding.recommendedText.text =
                            context?.getString(ResourceIds2.recommended, recommendedPercentage.toInt().toString())
                    } else {
                        binding.itemBinding.recommendedText.visibility = View.GONE
                    }
                } else {
                    binding.itemBinding.recommendedText.visibility = View.GONE
                }

                val verticalDivider = DividerItemDecoration(binding.listSecondary.context, 1)
                verticalDivider.setDrawable(context?.getDrawable(DrawableIds.one_dp_divider_item_highlight))
                // The check stops a fresh divider from stacking up on every rebind, although a new
                // one is still created each time.
                if (binding.listSecondary.itemDecorationCount == 0) binding.listSecondary.addItemDecoration(verticalDivider)

                binding.listSecondary.adapter = sectionAdapter

                val reviews = moreDetails.ratings?.userReviews
                // With five reviews, only subList(0, 3) is shown and the view-all link appears.
                if (reviews != null && reviews.size > 3) {
                    sectionAdapter.replaceReviews(moreDetails.ratings?.userReviews?.subList(0, 3) ?: emptyList())
                    binding.txvViewAllReviews.visibility = View.VISIBLE
                } else {
                    sectionAdapter.replaceReviews(moreDetails.ratings?.userReviews ?: emptyList())
                    binding.txvViewAllReviews.visibility = if (isRecoLoading) View.VISIBLE else View.GONE
                }

                // Replaces any click handler left by an earlier empty-state bind, so the toggle
                // now follows the item flag.
                binding.lytReviews.setOnClickListener {
                    onToggleReviewExpanded(moreDetails)
                }

                // Overrides the visibility set just above: ten total reviews with only two loaded
                // still shows the link.
                moreDetails.ratings?.let { ratings ->
                    binding.txvViewAllReviews.visibility = if (ratings.totalReviews > 3) View.VISIBLE else View.GONE
                }

                binding.txvViewAllReviews.text =
                    context?.getString(ResourceIds2.view_all_reviews, moreDetails.ratings?.totalReviews)
                binding.txvViewAllReviews.setOnClickListener {
                    listener?.onMoreDetailsClick()
                }
                binding.layoutBody.setOnClickListener {
                    listener?.onAskQuestionClick()
                }
            }

            // Runs after every branch, including the loading one.
            this@ProductDetailsAdapter.bindRatingsSummary(moreDetails, binding)
            this@ProductDetailsAdapter.bindProductInfo(moreDetails, binding)
        }

        /**
         * Both the target state and the arrow rotation come from the flag before it flips: an
         * expanded item hides its views and turns to 360. The listener is called before the flag
         * changes.
         */
        private fun onToggleReviewExpanded(moreDetails: PdDetailsVm) {
            val shouldExpand = !moreDetails.isReviewExpanded
            binding.lytPostReview.visibility = if (shouldExpand) View.VISIBLE else View.GONE
            binding.bottomBinding.root.visibility = if (shouldExpand) View.VISIBLE else View.GONE
            binding.imageIcon.rotation = if (moreDetails.isReviewExpanded) 360f else 180f
            listener?.reviewExpandedDefaults()
            moreDetails.isReviewExpanded = !moreDetails.isReviewExpanded
        }
    }

    /**
     * Like the first four holders, these only expose their binding for the adapter to fill.
     */
    inner class ActionViewHolder(val binding: TabbedListBinding2) : ViewHolderBase(binding.root)
    inner class FloorInfoHolder(val binding: ThreeImageRowBinding) : ViewHolderBase(binding.root)
    inner class ProductFallbackHolder(val binding: ShimmerListBinding10) : ViewHolderBase(binding.root)
}
