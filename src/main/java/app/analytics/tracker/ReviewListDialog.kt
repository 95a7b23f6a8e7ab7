/*
 * Shows a product's rating summary and reviews in a bottom sheet, with reviews split into reviews
 * whose country is "IN" and all other reviews. onViewCreated starts the presenter and requests the
 * first page. The presenter answers through the ReviewView callbacks appendReviews, replaceReviews
 * and showReviews. Each callback scans the reviews' countries, adds an IterationResult to a
 * growing list and calls setupTabs, which sets tab visibility from that list. Arguments, the
 * selected tab, the split responses and the availability flags live in the companion object, so
 * they outlive any single dialog instance until onCloseClick resets part of them.
 */
package app.analytics.tracker

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import app.analytics.util.AppUtils
import app.reviews.DistributionAdapter
import app.reviews.ReviewPagerAdapter
import app.reviews.ReviewsAdapter
import app.res.ResourceIds2
import app.res.ThemeIds
import app.ui.binding.ProfileScreenBinding

import analytics.AnalyticsEvent
import analytics2.TrackingEvent

import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.review.postReview.PostReviewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

import java.util.Locale

/**
 * Acts as the presenter's view and as the action listener for the reviews adapter, so vote,
 * translate and report taps arrive here and go on to the presenter or to a custom tab.
 */
class ReviewListDialog : BaseBottomSheetFragment<ReviewPresenter>(), ReviewView,
    ReviewsAdapter.ReviewActionListener {

    /**
     * Fields here are static and shared by every instance in the process, so a value written by
     * one dialog is what the next one reads unless it overwrites it.
     */
    companion object {

        /**
         * The arguments go into the Fragment arguments and the shared static field; each dialog
         * copies its own arguments back into the shared field when it is created or acts.
         */
        fun newInstance(reviewArgs: Bundle): ReviewListDialog = ReviewListDialog().also {
            it.arguments = reviewArgs
            // Written eagerly so code reading sharedArgs right after construction sees these
            // arguments before onCreate runs.
            sharedArgs = reviewArgs
        }

        var sharedArgs: Bundle? = null

        /**
         * Tab index 0 is the IN-country tab and 1 is the other-country tab, which matches the
         * order setupTabs uses when it picks a default.
         */
        var selectedTab = 0
        /**
         * Taken from the last appended response's totalPageNumber and then used as the page number
         * for the follow-up load in appendReviews.
         */
        var totalPages = 0
            private set

        /**
         * These two responses are written in replaceReviews and appendReviews and only read from
         * outside this class.
         */
        var indianRatingResponse: RatingResponse? = null
            private set
        var globalRatingResponse: RatingResponse? = null
            private set

        /**
         * Both default to true and are set back to true by onCloseClick, so a fresh dialog assumes
         * both origins until a response says otherwise.
         */
        var hasIndianReviews: Boolean = true
        var hasGlobalReviews: Boolean = true
    }

    /**
     * The binding is inflated in onCreateView, so every method that touches it must run after that
     * point.
     */
    private lateinit var reviewBinding: ProfileScreenBinding

    /**
     * Created in onViewCreated, so setReviewId and showReviewDetail throw
     * UninitializedPropertyAccessException if the presenter calls them any earlier.
     */
    private lateinit var adapter: ReviewsAdapter

    private var pagerAdapter: ReviewPagerAdapter? = null

    private var lastIteration: IterationResult? = null
    private var modelCode: String? = null
    private var ratingFilter: Int? = null
    private var ratingResponse: RatingResponse? = null
    /**
     * These sort values are used only for the follow-up page request in appendReviews; the first
     * request in onViewCreated passes "createdAt" instead of sortBy.
     */
    private var sortBy: String = "utility"
    private var sortOrder: String = "des"
    /**
     * Gets one entry per handled response and is never cleared, so setupTabs always sees every
     * result since the dialog was created.
     */
    private var iterationResults = ArrayList<IterationResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Puts this instance's own arguments back into the shared field, because another dialog
        // created later may have overwritten it.
        arguments?.let { sharedArgs = it }
        setStyle(STYLE_NORMAL, ThemeIds.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The sheet's peek height is set to the full screen height and its state to expanded, so
        // the sheet opens at full size instead of partly collapsed.
        reviewBinding = ProfileScreenBinding.inflate(layoutInflater)
        (dialog as BottomSheetDialog?)?.behavior?.peekHeight =
            Resources.getSystem().displayMetrics.heightPixels
       (dialog as BottomSheetDialog?)?.behavior?.state =
           BottomSheetBehavior.STATE_EXPANDED

        (reviewBinding.emptyStateView.viewPager).isUserInputEnabled = false

        return reviewBinding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home action is consumed and nothing else is done with it.
        if (item.itemId == android.R.id.home) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onCloseClick(view: View) {
        // Resets the shared tab and flag state before dismissing, so the next dialog does not
        // start with this one's choices; dismissAllowingStateLoss also works after the state has
        // been saved.
        selectedTab = 0
        hasIndianReviews = true
        hasGlobalReviews = true
        dismissAllowingStateLoss()
    }

    private fun onWriteReviewClick(view: View) {
        launchPostReview()
    }

    private fun launchPostReview() {
        // The tracking event and the activity intent both read from sharedArgs, so it is refreshed
        // from this instance's arguments first; with no arguments, another instance's values are
        // used.
        arguments?.let { sharedArgs = it }
        reportEvent(
            TrackingEvent.interestedInPostingReview(
                sharedArgs?.getString("extra_model_code"),
                sharedArgs?.getString("EXTRA_PRODUCT_NAME"),
                sharedArgs?.getString("EXTRA_CATEGORY_NAME"),
                sharedArgs?.getString("EXTRA_BRAND")
            )
        )
        startActivity(
            PostReviewActivity.createIntent(
                context, sharedArgs?.getString("extra_model_code"),
                sharedArgs?.getString("EXTRA_PRODUCT_NAME"),
                sharedArgs?.getString("EXTRA_CATEGORY_NAME")
            )
        )
    }

    /**
     * Adds the totals of the first five buckets, with missing entries or null totals counted as 0;
     * for totals [3, 5] the result is 8, and any bucket after index 4 is ignored.
     */
    private fun sumDistributionTotals(fitOrWidthData: List<RatingResponse.Distribution>?): Int {
        if (fitOrWidthData == null) return 0

        return (fitOrWidthData.getOrNull(0)?.total ?: 0) +
                (fitOrWidthData.getOrNull(1)?.total ?: 0) +
                (fitOrWidthData.getOrNull(2)?.total ?: 0) +
                (fitOrWidthData.getOrNull(3)?.total ?: 0) +
                (fitOrWidthData.getOrNull(4)?.total ?: 0)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start()
        reportEvent(AnalyticsEvent.screenView("Reviews"))

        // The root's bottom margin becomes the system window's bottom inset plus 200 pixels; for
        // example, an inset of 48 gives a margin of 248.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottom = insets.systemWindowInsets.bottom
            reviewBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bottom + 200
            }
            insets
        }

        val binding = reviewBinding

        // The first page is requested only when a model code was passed, and modelCode is kept for
        // the follow-up request in appendReviews.
        if (sharedArgs != null && sharedArgs?.getString("extra_model_code") != null) {
            modelCode = sharedArgs?.getString("extra_model_code")
            presenter.loadReviewsPage(modelCode, 1, "createdAt", sortOrder, null, false, true)
        }


        // Tab and pager stay in sync both ways: a tab tap moves the pager, and a page change
        // selects the tab. Selecting a tab that is already selected only reaches the empty
        // onTabReselected, so the two listeners do not loop.
        binding.emptyStateView.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.emptyStateView.viewPager.currentItem = tab.position
                selectedTab = tab.position

                val views = ArrayList<View>()
                // Restyles every TextView inside the tab whose text matches the tab's label, since
                // the tab's own text view is not read directly.
                tab.view.findViewsWithText(
                    views,
                    tab.text,
                    View.FIND_VIEWS_WITH_TEXT
                )
                for (view in views) {
                    if (view is TextView) {
                        TextViewCompat.setTextAppearance(
                            view,
                            ThemeIds.TabSelected
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val views = ArrayList<View>()
                tab.view.findViewsWithText(
                    views,
                    tab.text,
                    View.FIND_VIEWS_WITH_TEXT
                )
                for (view in views) {
                    if (view is TextView) {
                        TextViewCompat.setTextAppearance(
                            view,
                            ThemeIds.TabUnSelected
                        )
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })


        binding.emptyStateView.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.emptyStateView.tabLayout.getTabAt(position)?.select()
            }
        })
        // Must be created before any presenter callback that touches the adapter; see the note on
        // the adapter field.
        adapter = ReviewsAdapter(this)

        // imageView closes the sheet, and the separate top-level tabLayout view starts writing a
        // review; it is not the tab bar inside emptyStateView.
        binding.imageView.setOnClickListener { onCloseClick(it) }
        (binding.tabLayout).setOnClickListener { onWriteReviewClick(it) }


    }

    private fun bindDistributionCharts(ratingResponse: RatingResponse?) {

        val fitDistribution =
            ratingResponse?.sizometer?.fit?.distribution

        val widthDistribution =
            ratingResponse?.sizometer?.width?.distribution

        val fitTotal = sumDistributionTotals(fitDistribution)
        val widthTotal = sumDistributionTotals(widthDistribution)

        val distributionAdapter = DistributionAdapter()

        // The distribution list gets an adapter only when either chart has data. When both totals
        // are 0, the RecyclerView is left as it was.
        if (fitTotal != 0 || widthTotal != 0) {

            reviewBinding.recyclerView.adapter = distributionAdapter

            ratingResponse?.let { ratingData ->
                val data = buildList {
                    if (fitTotal != 0) add(true to ratingData)
                    if (widthTotal != 0) add(false to ratingData)
                }
                distributionAdapter.setData(requireContext(), data, fitTotal, widthTotal)
            }

            reviewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /** Binds a star row's progress bar and review count. */
    private fun bindStarRow(
        progressBar: ProgressBar,
        txvRating: TextView,
        ratingValue: RatingResponse.ReviewNotesResponse.StarResponse?,
        totalRatings: String
    ) {
        // totalRatings is parsed with toInt, so a non-numeric string throws NumberFormatException,
        // and the presenter's percentage is truncated to an Int for the progress bar.
        progressBar.progress = presenter.percentageOf(
            totalRatings.toInt(),
            ratingValue?.count ?: 0
        ).toInt()
        // A missing star entry shows 0 here, as the progress bar above treats it.
        txvRating.text = (ratingValue?.count ?: 0).toString()
    }

    private fun setupTabs(reviewBinding: ProfileScreenBinding, combinedRatingResponses: ArrayList<IterationResult>) {
        // Only the IN flag of the first result and the global flag of the second result go into
        // states; later results are ignored.
        var i = 0
        val states = ArrayList<Boolean>()

        // A new pager adapter is attached on every call.
        pagerAdapter = ReviewPagerAdapter(this)
        reviewBinding.emptyStateView.viewPager.adapter = pagerAdapter

        for (item in combinedRatingResponses) {
            when (i) {
                0 -> states.add(item.isIndianReview)
                1 -> states.add(item.isGlobalReview)
            }
            i++
        }

        // The tab bar is shown only when both Indian and global reviews exist
        states.windowed(size = 2, step = 2) { result ->
            val isIndianReview = result[0]
            // windowed without partial windows skips the block when fewer than two states exist.
            // Results [(true,false), (false,true)] give states [true, true]: the tab bar is
            // visible and selectedTab is 0.
            val isGlobalReview = result[1]

            reviewBinding.emptyStateView.tabLayout.visibility =
                if (isIndianReview && isGlobalReview) View.VISIBLE else View.GONE

            selectedTab = if (isIndianReview) 0 else 1
            hasGlobalReviews = isGlobalReview
            hasIndianReviews = isIndianReview
        }
    }

    override fun onReportClicked(reviewId: Int?) {
        val reportUrl = "https://reviews.torrodex.com/en_IN/review/abuse/decashop/"

        // The review id is appended directly to the base path; a null id shows an error toast.
        if (reviewId == null) {
            // Uses the error label string.
            showToastMessage(getString(ResourceIds2.label_error_text))
            return
        }
        // %d writes the id in decimal, so an id of 42 gives the base path followed by "42".
        AppUtils.openInCustomTab(
            requireContext(),
            String.format("%s%d", reportUrl, reviewId)
        )
    }

    override fun replaceReviews(ratingResponse: RatingResponse?) {

        // A review counts as global when its country is anything but "IN", including null. A null
        // response or a null review list leaves both flags false.
        var isIndianReview = false
        var isGlobalReview = false
        ratingResponse?.userReviews?.forEach {
            if (it.country == "IN") isIndianReview = true
            if (it.country != "IN") isGlobalReview = true
        }

        lastIteration?.isIndianReview = isIndianReview

        iterationResults.add(
            IterationResult(
                isIndianReview,
                isGlobalReview
            )
        )

        hasIndianReviews = isIndianReview
        hasGlobalReviews = isGlobalReview

        // When a page mixes both origins, indianRatingResponse gets its own copy of the response.
        // Filtering below rewrites userReviews on the global one only, so the copy keeps the page's
        // IN reviews.
        if (isGlobalReview) {
            globalRatingResponse = ratingResponse
            if (isIndianReview) {
                indianRatingResponse = ratingResponse?.copy()

                ratingResponse?.userReviews = ratingResponse?.userReviews
                    ?.filter { it.country != "IN" }
            }
        }


        // A null totalReviewsRecommended leaves the heading untouched. Otherwise the heading is
        // shown only above 0, and the value is truncated, so 12.7 displays as "12".
        ratingResponse?.totalReviewsRecommended?.let {
            reviewBinding.shimmerSectionView.headingText.apply {
                visibility = if (it > 0.0) View.VISIBLE else View.GONE
                if (it > 0.0) {
                    text =
                        getString(ResourceIds2.bazaarvoice_reviews_rating_average_unrecommended_percentage,
                            it.toInt().toString())
                }
            }
        }

        setLoaderVisible(false)

        // Rebuilds the tabs from the full list of accumulated results, not just from this
        // response.
        setupTabs(reviewBinding, iterationResults)

    }

    /**
     * Unlike onReviewsLoaded, this only records the flags and sets up the tabs; it does not store
     * responses or filter reviews.
     */
    override fun showReviews(ratingResponse: RatingResponse?) {
        // With a null response or a null review list, both flags stay false, and that false pair
        // is still recorded.
        var isIndianReview = false
        var isGlobalReview = false
        ratingResponse?.userReviews?.forEach {
            if (it.country == "IN") isIndianReview = true
            if (it.country != "IN") isGlobalReview = true
        }

        iterationResults.add(
            IterationResult(
                isIndianReview,
                isGlobalReview
            )
        )

        hasIndianReviews = isIndianReview
        hasGlobalReviews = isGlobalReview

        setLoaderVisible(false)

        setupTabs(reviewBinding, iterationResults)
    }

    override fun appendReviews(ratingResponse: RatingResponse?) {
        this.ratingResponse = ratingResponse
        if (ratingResponse != null) {
            // A null response leaves totalPages and the summary unchanged, but the loader is still
            // hidden below.
            totalPages = ratingResponse.totalPageNumber
        }

        ratingResponse?.let { response ->
            reviewBinding.also {
                it.section1.visibility = View.VISIBLE

                val shimmerSection = it.shimmerSectionView

                // The label uses the default locale, while the rating bar value is formatted with
                // Locale.US. This way toFloat always receives a dot decimal, even where the locale
                // would write "4,3".
                shimmerSection.labelEleven.text = String.format("%.1f", response.averageRating)
                shimmerSection.labelTwelve.text =
                    "${response.totalReviews} ${getString(ResourceIds2.label_reviews)}"
                shimmerSection.ratingBar.rating = String.format(Locale.US, "%.1f", response.averageRating).toFloat()

                // A null totalRatings is treated as "0" before each star row parses it.
                val totalRatings = response.totalRatings ?: "0"

                bindStarRow(
                    shimmerSection.progressOne, shimmerSection.labelOne,
                    response.reviewNotes?.oneRating, totalRatings
                )

                bindStarRow(
                    shimmerSection.progressTwo, shimmerSection.labelTwo,
                    response.reviewNotes?.twoRating, totalRatings
                )

                bindStarRow(
                    shimmerSection.progressThree, shimmerSection.labelThree,
                    response.reviewNotes?.threeRating, totalRatings
                )

                bindStarRow(
                    shimmerSection.progressFour, shimmerSection.labelFour,
                    response.reviewNotes?.fourRating, totalRatings
                )

                bindStarRow(
                    shimmerSection.progressFive, shimmerSection.labelFive,
                    response.reviewNotes?.fiveRating, totalRatings
                )

                response.totalReviewsRecommended.let { unrecommendedCount ->
                    shimmerSection.headingText.apply {
                        visibility =
                            if (unrecommendedCount > 0.0) View.VISIBLE
                            else View.GONE

                        if (unrecommendedCount > 0.0) {
                            text = getString(
                                ResourceIds2.bazaarvoice_reviews_rating_average_unrecommended_percentage,
                                unrecommendedCount.toInt().toString()
                            )
                        }
                    }
                }

                bindDistributionCharts(response)

                var containsIndian = false
                var containsGlobal = false
                response.userReviews?.forEach { review ->
                    if (review.country == "IN") containsIndian = true
                    if (review.country != "IN") containsGlobal = true
                }

                lastIteration?.isIndianReview = containsIndian

                iterationResults.add(IterationResult(containsIndian, containsGlobal))

                hasIndianReviews = containsIndian
                hasGlobalReviews = containsGlobal
                // When any IN review is present, this same response object becomes
                // indianRatingResponse, and its list is narrowed in place to IN reviews. Then the
                // page numbered totalPages is requested with the current sort and filter.
                if (containsIndian) {
                    indianRatingResponse = response
                    response.userReviews = response.userReviews
                        ?.filter { it.country == "IN" }
                    presenter.loadReviewsPage(modelCode, totalPages, sortBy, sortOrder,
                        ratingFilter, true, false)
                } else if (containsGlobal) {
                    // For a page with only global reviews, this method records (false, true) and
                    // replaceReviews records it again. setupTabs then sees states [false, true],
                    // hides the tab bar and sets selectedTab to 1.
                    replaceReviews(response)
                }
            }
        }

        setLoaderVisible(false)

    }

    override fun setLoaderVisible(isShowHideLoader: Boolean) {
        // Only the animation view is toggled; the shimmer placeholder is handled separately by
        // showLoading and hideLoading.
        reviewBinding.lottieAnimationView.visibility = when (isShowHideLoader) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    override fun hideLoading() {
        reviewBinding.apply {
            // Swaps the shimmer placeholder for the real summary section and the write-review
            // view.
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.visibility = View.GONE
            shimmerSectionView.root.visibility = View.VISIBLE
            tabLayout.visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        // Only starts the animation; hideLoading later hides the placeholder and reveals the
        // content.
        reviewBinding.shimmerFrameLayout.startShimmer()
    }

    override fun showErrorToast(errorMessage: Int) {
        // The Int overload of makeText treats errorMessage as a string resource id, not as text.
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun setReviewId(reviewId: Int) {
        adapter.markLikedById(reviewId)
    }

    override fun onVoteClicked(reviewId: Int?, isLike: Boolean, replyShown: Boolean) {
        reviewId?.let {
            // A like is sent as 1 and anything else as 0, with the id as a string. A null id shows
            // the error toast instead of calling the presenter.
            presenter.voteReview(
                reviewId.toString(),
                if (isLike) 1 else 0,
                replyShown
            )
        } ?: showToastMessage(getString(ResourceIds2.label_error_text))
    }

    override fun showReviewDetail(
        translatedTitle: String,
        translatedText: String,
        reviewId: Int,
        answer: String
    ) {
        // Hands the translated title, text and answer to the adapter for the row with this id.
        adapter.updateTranslation(translatedTitle, translatedText, reviewId, answer)
    }

    override fun onTranslateClicked(reviewId: Int?) {
        reviewId?.let {
            // Requests the review by its id as a string; a null id shows the error toast instead.
            presenter.loadReview(it.toString())
        } ?: showToastMessage(getString(ResourceIds2.label_error_text))
    }

    /**
     * isIndianReview is a var so that an existing result can be updated in place through
     * lastIteration, while isGlobalReview is fixed at creation.
     */
    data class IterationResult(var isIndianReview: Boolean, val isGlobalReview: Boolean)
}
