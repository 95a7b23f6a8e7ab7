/*
 * Shows a product's reviews in a RecyclerView with two header spinners: one sets a star filter and
 * the other a sort order. Each pick turns its label into sortField, sortOrder and starFilter
 * before asking the presenter for page 1. On view creation, restoreFilters reads the model code
 * and cached responses from ReviewListDialog's shared state and either renders the cached tab or
 * requests reviews. It then attaches a scroll listener that requests later pages. Results come
 * back through the ReviewView callbacks, which filter reviews by country against
 * ReviewListDialog.selectedTab and choose between the list and an empty-state text.
 */
package app.analytics.tracker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.util.AppUtils
import app.res.R
import app.reviews.PaginationScrollListener
import app.reviews.ReviewsAdapter
import app.reviews.SpinnerItem
import app.reviews.SortSpinner
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.ShimmerListBinding4
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse

/**
 * Serves as both the presenter's view and the adapter's action listener, so vote, translate and
 * report taps on a row come back here and go on to the presenter.
 */
class ReviewListFragment : BaseFragment<ReviewPresenter>(), ReviewView,
    ReviewsAdapter.ReviewActionListener {


    private lateinit var reviewFragmentBinding: ShimmerListBinding4
    private lateinit var adapter: ReviewsAdapter
    private var scrollListener: ReviewsScrollListener? = null
    /**
     * Defaults to newest first. applySortOption overwrites these, and the most-helpful option
     * changes only sortField, so sortOrder keeps whatever value it last had.
     */
    private var sortField: String = "createdAt"
    private var sortOrder: String = "des"
    /**
     * null means no star filter; otherwise applySortOption sets a value from 1 to 5.
     */
    private var starFilter: Int? = null
    /**
     * Holds the last spinner label seen, so a pick can be compared with the previous one. The
     * empty-state message is given this value's first character.
     */
    private var selectedFilter: String? = ""
    /**
     * True when the last full render found no reviews for the tab after a filter change; the order
     * spinner skips its reload while this is set.
     */
    private var emptyStateShown = false
    /**
     * Set by a spinner pick and cleared by the next showReviewList or appendReviews render.
     */
    private var filterChanged = false
    /**
     * Set from the shared args in restoreFilters; it stays null when none are given and is passed
     * unchanged to loadReviewsPage.
     */
    private var modelCode: String? = null


    /**
     * Compares src with the sort_by string: that string yields six star options in the order all,
     * five, four, three, two and the last one (mapped to one star), and any other string yields
     * the two order options. The listeners index this list by spinner position, so its order must
     * match the adapter built from the same call; for example, position 2 gives the four-star
     * label, which applySortOption turns into starFilter = 4.
     */
    private fun buildSortOptions(src: String): List<SpinnerItem> {
        return if (src == getString(R.string.sort_by)) {
            listOf(
                SpinnerItem(R.drawable.ic_star, getString(R.string.sort_all_star)),
                SpinnerItem(R.drawable.ic_star, getString(R.string.sort_five_star)),
                SpinnerItem(R.drawable.ic_star, getString(R.string.sort_four_star)),
                SpinnerItem(R.drawable.ic_star, getString(R.string.sort_three_star)),
                SpinnerItem(R.drawable.ic_star, getString(R.string.sort_two_star)),
                SpinnerItem(R.drawable.ic_star, getString(R.string.toast_fraud_dialog_title))
            )
        } else {
            listOf(
                SpinnerItem(null, getString(R.string.newest_baby)),
                SpinnerItem(null, getString(R.string.most_helpful_thumb))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter is created here so it exists before onViewCreated sets it on the list.
        reviewFragmentBinding = ShimmerListBinding4.inflate(layoutInflater)
        adapter = ReviewsAdapter(this)
        return reviewFragmentBinding.root
    }
    override fun onResume() {
        super.onResume()

        // Clearing the reference lets the next attachPaginationListener call build and add a new
        // listener; the listener already added to the list is not removed here.
        scrollListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewFragmentBinding.list.addItemDecoration(
            DividerItemDecoration(
                reviewFragmentBinding.list.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The !! throws if the fragment has no context or the drawable cannot be loaded.
                setDrawable(context?.getDrawable(R.drawable.divider_line)!!)
            })
        reviewFragmentBinding.list.adapter = adapter

        val starSpinnerAdapter = SortSpinner(
            requireContext(),
            buildSortOptions(getString(R.string.sort_by))
        )
        val sortSpinnerAdapter = SortSpinner(
            requireContext(),
            buildSortOptions(getString(R.string.order_by))
        )
        reviewFragmentBinding.itemHeader.firstSpinner.adapter = starSpinnerAdapter
        reviewFragmentBinding.itemHeader.secondSpinner.adapter = sortSpinnerAdapter

        reviewFragmentBinding.itemHeader.firstSpinner.setSelection(0, false)
        reviewFragmentBinding.itemHeader.firstSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val option = getString(R.string.sort_by)
                // The label is rebuilt from a fresh option list rather than read from the adapter,
                // which works only while both lists keep the same order.
                val selectedLabel = buildSortOptions(option)[position].text
                applySortOption(selectedLabel)
                // Reloads page 1 with the values just set by applySortOption, but only on tab 0;
                // on tab 1 the pick only updates the fields, which later page loads then use.
                if (ReviewListDialog.selectedTab == 0){
                    presenter.loadReviewsPage(
                        modelCode,
                        1,
                        sortField,
                        sortOrder,
                        starFilter,
                        resetPagination = false,
                        append = true
                    )
                }
                // Only a changed, non-null label that is none of the three strings compared sets
                // filterChanged.
                if (selectedFilter != selectedLabel && selectedLabel != null &&
                    selectedLabel != context?.getString(R.string.newest_baby) &&
                    selectedLabel != context?.getString(R.string.sort_all_star) &&
                    selectedLabel != context?.getString(R.string.most_helpful_thumb)) {

                    filterChanged = true
                }

                // Stored even when unchanged, so the next pick is compared against this one.
                selectedFilter = selectedLabel

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        reviewFragmentBinding.itemHeader.secondSpinner.setSelection(0, false)
        reviewFragmentBinding.itemHeader.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                val option = getString(R.string.order_by)
                val selectedLabel = buildSortOptions(option)[position].text

                applySortOption(selectedLabel)
                // Unlike the star spinner, this reload is skipped while emptyStateShown is true.
                if (ReviewListDialog.selectedTab == 0 && !emptyStateShown){
                    presenter.loadReviewsPage(
                        modelCode,
                        1,
                        sortField,
                        sortOrder,
                        starFilter,
                        resetPagination = false,
                        append = true
                    )
                }
                // Here filterChanged is set only while emptyStateShown is also true, on top of the
                // same label checks as the star spinner.
                if (selectedFilter != selectedLabel && selectedLabel != null &&
                    selectedLabel != context?.getString(R.string.newest_baby) &&
                    selectedLabel != context?.getString(R.string.sort_all_star) &&
                    selectedLabel != context?.getString(R.string.most_helpful_thumb) && emptyStateShown){
                    filterChanged = true

                }
                selectedFilter = selectedLabel

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
       // Runs after both spinners are wired, so the first render uses the default sort fields.
       restoreFilters()

    }

    /**
     * Returns early, without attaching the scroll listener, when the shared args or the model code
     * are missing. Otherwise it sets the presenter's productId, seeds the presenter's page counts
     * from the selected tab's cached response, and then renders or loads.
     */
    private fun restoreFilters() {
        val args = ReviewListDialog.sharedArgs
        if (args == null) return

        val code = args.getString("extra_model_code")
        if (code == null) return

        modelCode = code
        presenter.productId = modelCode
        // 0: reviews from India, 1: reviews from other countries
        when (ReviewListDialog.selectedTab) {
            0 -> {
                showReviewList(ReviewListDialog.indianRatingResponse)
                presenter.setMaxPages(ReviewListDialog.indianRatingResponse?.totalPageNumber)
            }

            1 -> {
                presenter.setMaxPages(ReviewListDialog.globalRatingResponse?.totalPageNumber)
                // For tab 1, the previous page is also set to the cached total page count.
                presenter.setPreviousPage(ReviewListDialog.globalRatingResponse?.totalPageNumber)
                val userReviews = ReviewListDialog.globalRatingResponse?.userReviews
                if (userReviews != null) {
                    // Five or more cached reviews are shown directly; fewer trigger a fresh load
                    // sorted by createdAt. For example, 3 cached reviews lead to loadReviews, and
                    // a null review list does neither.
                    if (userReviews.size >= 5) {
                        showReviewList(ReviewListDialog.globalRatingResponse)
                    } else {
                        presenter.loadReviews(
                            presenter.productId,
                            "createdAt",
                            sortOrder,
                            starFilter,
                            false
                        )
                    }
                }
            }
        }
        // Reached for every selectedTab value, including values other than 0 and 1.
        attachPaginationListener()
    }

    /**
     * Renders a full response by replacing the adapter's content. Reviews are split by country: on
     * tab 0 only those with country "IN" count, and on tab 1 only the rest. The empty message is
     * posted only when the tab's list is empty and a filter change came before this call;
     * otherwise the whole unfiltered response goes to replaceReviews. A null review list leaves
     * the adapter as it was.
     */
    fun showReviewList(ratingResponse: RatingResponse?) {
        hideLoading()

        ratingResponse?.let {
            setLoaderVisible( true )
            reviewFragmentBinding.list.visibility = View.VISIBLE
            // Because the tab test sits inside each filter, the list for the other tab is always
            // empty. For example, on tab 0 with reviews from IN, IN and FR, allIndianReviews has
            // two items and allGlobalReviews has none.
            val allIndianReviews = it.userReviews?.filter { review -> ReviewListDialog.selectedTab == 0 && review.country == "IN" }
            val allGlobalReviews = it.userReviews?.filter { review -> ReviewListDialog.selectedTab == 1 && review.country != "IN" }
            if (allIndianReviews != null && allIndianReviews.isNotEmpty() && ReviewListDialog.selectedTab == 0){
                reviewFragmentBinding.itemHeader.container.visibility = View.VISIBLE
                reviewFragmentBinding.emptyText.visibility = View.GONE
                reviewFragmentBinding.emptyText.text = ""
                reviewFragmentBinding.list.visibility = View.VISIBLE
            }else if(allGlobalReviews != null && allGlobalReviews.isNotEmpty() && ReviewListDialog.selectedTab == 1){
                reviewFragmentBinding.emptyText.visibility = View.GONE
                reviewFragmentBinding.emptyText.text = ""
                reviewFragmentBinding.itemHeader.container.visibility = View.GONE
                reviewFragmentBinding.list.visibility = View.VISIBLE
            }
            reviewFragmentBinding.list.visibility = View.GONE

            if (allIndianReviews != null && allIndianReviews.isEmpty() && allGlobalReviews != null && allGlobalReviews.isEmpty() && filterChanged) {
                // The text is set 500 ms later on the main looper, with the first character of
                // selectedFilter as the format argument.
                Handler(Looper.getMainLooper()).postDelayed({
                    reviewFragmentBinding.emptyText.visibility = View.VISIBLE
                    reviewFragmentBinding.emptyText.text = context?.getString(R.string.empty_reviews_message, selectedFilter?.substring(0, 1))
                }, 500)
            } else {
                reviewFragmentBinding.list.visibility = View.VISIBLE
                it.userReviews?.let { userReviews -> adapter.replaceReviews(userReviews, ReviewListDialog.selectedTab) }

            }
            // Records whether the empty message was chosen, then clears filterChanged so that
            // showing it again needs a new pick.
            emptyStateShown = allIndianReviews != null && allIndianReviews.isEmpty() &&
                    allGlobalReviews != null && allGlobalReviews.isEmpty() &&
                    filterChanged
            filterChanged = false
            setLoaderVisible( false)
        }
    }

    /**
     * Controls the loading animation, which is separate from the shimmer handled by showLoading
     * and hideLoading.
     */
    override fun setLoaderVisible(isShowHideLoader: Boolean) {
        reviewFragmentBinding.loadingAnimation.visibility = if (isShowHideLoader) View.VISIBLE else View.GONE
    }


    override fun hideLoading() {
        reviewFragmentBinding.shimmerLayout.stopShimmer()
        reviewFragmentBinding.shimmerLayout.visibility = View.GONE
    }

    /**
     * Matches the label against localized strings and updates only the field that option controls.
     * Star labels leave the sort fields alone and order labels leave starFilter alone, so the two
     * spinners combine. A label that matches nothing, including null, changes nothing.
     */
    private fun applySortOption(sortText: String?) {

        when (sortText) {
            getString(R.string.newest_baby) -> {
                sortField = "createdAt"
                sortOrder = "des"
            }

            getString(R.string.oldest_hourglass) -> {
                sortField = "createdAt"
                sortOrder = "asc"
            }

            // sortOrder keeps the value set by the previous order option.
            getString(R.string.most_helpful_thumb) -> {
                sortField = "utility"
            }

            getString(R.string.sort_all_star) -> {
                starFilter = null
            }

            getString(R.string.sort_five_star) -> {
                starFilter = 5
            }

            getString(R.string.sort_four_star) -> {
                starFilter = 4
            }

            getString(R.string.sort_three_star) -> {
                starFilter = 3
            }

            getString(R.string.sort_two_star) -> {
                starFilter = 2
            }

            // This is the sixth star option, and it maps to one star.
            getString(R.string.toast_fraud_dialog_title) -> {
                starFilter = 1
            }
        }

    }

    override fun showLoading() {
        reviewFragmentBinding.shimmerLayout.visibility = View.VISIBLE
        reviewFragmentBinding.shimmerLayout.startShimmer()
    }

    override fun replaceReviews(ratingResponse: RatingResponse?) {
        TODO("Not yet implemented")
    }

    /**
     * Appends a page to the adapter. When the page is null or empty and a filter change is
     * pending, the empty message is shown at once rather than after a delay. Unlike the other
     * render paths, this one neither clears filterChanged nor updates emptyStateShown.
     */
    override fun showReviews(ratingResponse: RatingResponse?) {
        hideLoading()
        if (ratingResponse?.userReviews.isNullOrEmpty() && filterChanged ){
            setLoaderVisible(false)
            reviewFragmentBinding.emptyText.visibility = View.VISIBLE
            reviewFragmentBinding.emptyText.text = context?.getString(R.string.empty_reviews_message, selectedFilter?.substring(0, 1))
        }

        if (ratingResponse?.userReviews?.isNotEmpty() == true ){
            reviewFragmentBinding.emptyText.visibility = View.GONE
            reviewFragmentBinding.emptyText.text = ""
            setLoaderVisible(true)
            ratingResponse?.userReviews?.let { adapter.appendReviews(it, ReviewListDialog.selectedTab) }
            setLoaderVisible(false)
        }
    }

    /**
     * Follows the same steps as showReviewList, including the call to adapter.replaceReviews, and
     * differs only in skipping hideLoading.
     */
    override fun appendReviews(ratingResponse: RatingResponse?) {
        ratingResponse?.let {
            setLoaderVisible( true)
            reviewFragmentBinding.list.visibility = View.VISIBLE
            val allIndianReviews = it.userReviews?.filter { review -> ReviewListDialog.selectedTab == 0 && review.country == "IN" }
            val allGlobalReviews = it.userReviews?.filter { review -> ReviewListDialog.selectedTab == 1 && review.country != "IN" }
            if (allIndianReviews != null && allIndianReviews.isNotEmpty() && ReviewListDialog.selectedTab == 0){
                reviewFragmentBinding.itemHeader.container.visibility = View.VISIBLE
                reviewFragmentBinding.emptyText.visibility = View.GONE
                reviewFragmentBinding.emptyText.text = ""
                reviewFragmentBinding.list.visibility = View.VISIBLE
            }else if(allGlobalReviews != null && allGlobalReviews.isNotEmpty() && ReviewListDialog.selectedTab == 1){
                reviewFragmentBinding.emptyText.visibility = View.GONE
                reviewFragmentBinding.emptyText.text = ""
                reviewFragmentBinding.itemHeader.container.visibility = View.GONE
                reviewFragmentBinding.list.visibility = View.VISIBLE
            }
            reviewFragmentBinding.list.visibility = View.GONE

            if (allIndianReviews != null && allIndianReviews.isEmpty() && allGlobalReviews != null && allGlobalReviews.isEmpty() && filterChanged) {
                Handler(Looper.getMainLooper()).postDelayed({
                    reviewFragmentBinding.emptyText.visibility = View.VISIBLE
                    reviewFragmentBinding.emptyText.text = context?.getString(R.string.empty_reviews_message, selectedFilter?.substring(0, 1))
                }, 500)
            } else {
                reviewFragmentBinding.list.visibility = View.VISIBLE
                it.userReviews?.let { userReviews -> adapter.replaceReviews(userReviews, ReviewListDialog.selectedTab)}

            }
            emptyStateShown = allIndianReviews != null && allIndianReviews.isEmpty() &&
                    allGlobalReviews != null && allGlobalReviews.isEmpty() &&
                    filterChanged
            filterChanged = false
            setLoaderVisible( false)

        }
    }

    /**
     * Sends the id as a string, 1 for a like and 0 otherwise, and passes replyShown through; a
     * null id shows the default error toast.
     */
    override fun onVoteClicked(reviewId: Int?, isLike: Boolean, replyShown: Boolean) {
        if (reviewId != null) {
            presenter.voteReview(
                reviewId.toString(),
                if (isLike) 1 else 0,
                replyShown
            )
        } else {
            showToastMessage(getString(R.string.error_default))
        }
    }

    /**
     * Called by the presenter to mark the review with this id as liked in the adapter.
     */
    override fun setReviewId(reviewId: Int) =
        adapter.markLikedById(reviewId)

    override fun showErrorToast(errorMessage: Int) =
        showToastRes(errorMessage)

    override fun onTranslateClicked(reviewId: Int?) {
        if (reviewId != null) {
            // The translated result comes back through showReviewDetail.
            presenter.loadReview(reviewId.toString())
        } else {
            showToastMessage(getString(R.string.error_default))
        }
    }

    override fun onReportClicked(reviewId: Int?) {
        // A null reviewId only shows a toast.
        if (reviewId == null) {
            showToastMessage(getString(R.string.error_default))
            return
        }
        // Appends the id to a fixed abuse-report URL prefix and opens the result in a custom tab.
        val url = String.format("%s%d", "https://reviews.torrodex.com/en_IN/review/abuse/decashop/", reviewId)
        AppUtils.openInCustomTab(requireContext(), url)
    }
    /**
     * Passes the translated title, text and answer to the adapter's row for reviewId.
     */
    override fun showReviewDetail(translatedTitle: String, translatedText: String, reviewId : Int, answer: String) = adapter.updateTranslation(translatedTitle,translatedText, reviewId, answer)

    /**
     * Adds a listener only while scrollListener is null. It returns without one if the list has no
     * layout manager, and the cast throws if the layout manager is not a LinearLayoutManager.
     */
    fun attachPaginationListener(){
        if (scrollListener == null) {
            val layoutManager = reviewFragmentBinding.list.layoutManager ?: return
            val listener = ReviewsScrollListener(layoutManager as LinearLayoutManager)
            scrollListener = listener
            reviewFragmentBinding.list.addOnScrollListener(listener)
        }
    }

    /**
     * Passes 3 to the base pagination listener. onLoadMore ignores page and totalItemsCount, so
     * which page comes next is left to the presenter.
     */
    inner class ReviewsScrollListener(layoutManager: LinearLayoutManager) :
        PaginationScrollListener(layoutManager, 3) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            // Tab 0 uses the current sort and star fields and passes true as the last argument.
            if (ReviewListDialog.selectedTab == 0) {
                presenter.loadReviews(
                    presenter.productId,
                    sortField,
                    sortOrder,
                    starFilter,
                    true
                )

            }
            else if (ReviewListDialog.selectedTab == 1) {
                // Tab 1 always sorts by createdAt; its last argument is true only when
                // ReviewListDialog reports no Indian reviews but some global ones.
                val isIndianTab = !ReviewListDialog.hasIndianReviews && ReviewListDialog.hasGlobalReviews
                presenter.loadReviews(
                    presenter.productId,
                    "createdAt",
                    sortOrder,
                    starFilter,
                    isIndianTab
                )
            }
        }
    }
}
