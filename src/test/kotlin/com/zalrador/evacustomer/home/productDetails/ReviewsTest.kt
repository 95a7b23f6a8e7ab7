/*
 * Drives the product page's reviews and the post-review screen under Robolectric with frames
 * paused, so each step lays its views out through layOut and waits with settle until the polled
 * state appears. The first test opens the review list from the page, counts the first tab's rows
 * and checks a recycled row and the dialog's review page. It then fills both post-review steps and
 * reads the sent review back from the recorded REVIEWS list. The second test checks a lone
 * ReviewsAdapter: a vote tapped a second after an unanswered translate tap still reaches the
 * listener.
 */
package com.zalrador.evacustomer.home.productDetails

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import app.analytics.tracker.ReviewListDialog
import app.analytics.tracker.ReviewListFragment
import app.reviews.ReviewsAdapter
import app.ui.binding.BannerBinding
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.review.postReview.PostReviewActivity
import databinding.FormBinding
import databinding.FormScreenBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import review.PostReviewFirstFragment
import review.PostReviewSecondFragment
import standin.productPage
import standin.openProductPage
import standin.RepositoryStart.Companion.settle
import java.time.Duration

/**
 * The product page's reviews open the review list, whose first tab lists the reviews of a product
 * that has one page of them; writing a review goes through both steps of the post-review screen
 * (Next, then Submit) and reaches the reviews service as entered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewsTest {

    /**
     * With the Choreographer paused no frame runs by itself, so the tests measure and lay out
     * every view they read.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * REVIEWS is static, hence get(null); each entry is one posted review as a map of field name
     * to value, so size and last() show what Submit sent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun posted() = Class.forName("standin.Account").getDeclaredField("REVIEWS").apply { isAccessible = true }.get(null) as List<Map<String, Any?>>

    /**
     * Exact 1080 by 2000 pixel specs give the view a size, so a RecyclerView inside it creates and
     * binds its visible rows.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2000)
    }

    @Test
    fun reviewsListAndAPostedReview() {
        val home = openProductPage("8500002")
        fun page() = productPage(home)
        // The presenter field is private to BaseFragment, so it is opened by reflection and read
        // from whatever page() returns at each poll.
        val presenter = BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        settle { page()?.view != null && (presenter.get(page()) as ProductDetailsPresenter).getProduct() != null }

        // The reviews' "see all" opens the list; its first tab shows the model's three reviews.
        page()!!.onMoreDetailsClick()
        fun dialog() = page()!!.childFragmentManager.findFragmentByTag("FragmentReviewsBottomSheet") as ReviewListDialog?
        fun rows(): Int {
            // Each poll lays the dialog out again; 0 comes back while the first ReviewListFragment
            // has no view or its list no adapter, so settle keeps waiting for 3.
            dialog()?.view?.let { layOut(it) }
            val tab = dialog()?.childFragmentManager?.fragments?.firstOrNull { it is ReviewListFragment }?.view ?: return 0
            return app.ui.binding.ShimmerListBinding4.bind(tab).list.adapter?.itemCount ?: 0
        }
        settle { rows() == 3 }
        assertEquals(3, rows())
        // A recycled row bound with a review with no name or country keeps nothing of the one before.
        val list = app.ui.binding.ShimmerListBinding4.bind(dialog()!!.childFragmentManager.fragments.first { it is ReviewListFragment }.requireView()).list
        val reviews = list.adapter as ReviewsAdapter
        reviews.replaceReviews(listOf(RatingResponse.UserReviewsResponse(firstname = "Asha", countryLabel = "India"), RatingResponse.UserReviewsResponse()))
        // One holder bound with the named review and then with the empty one acts like a recycled
        // row; the second bind must clear note1 and hide label1.
        val row = reviews.createViewHolder(list, 0).also { reviews.bindViewHolder(it, 0); reviews.bindViewHolder(it, 1) }
        assertEquals(listOf("", View.GONE), listOf(row.itemBinding.note1.text.toString(), row.itemBinding.label1.visibility))
        // A page with Indian and global reviews keeps its Indian reviews for the first tab.
        dialog()!!.replaceReviews(RatingResponse(userReviews = listOf(RatingResponse.UserReviewsResponse(country = "IN"), RatingResponse.UserReviewsResponse(country = "FR"))))
        // With one IN and one FR review, the assertion expects the static indianRatingResponse to
        // hold both, in the order given.
        assertEquals(listOf("IN", "FR"), ReviewListDialog.indianRatingResponse!!.userReviews!!.map { it.country })

        // Write a review: four stars, a title, a text and "recommend: yes", Next; then the names,
        // the email and the terms, Submit.
        page()!!.onAskQuestionClick()
        // nextStartedActivity takes the intent the click recorded, and setup() builds
        // PostReviewActivity from it.
        val screen = Robolectric.buildActivity(PostReviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The content view's first child is the bar; its subtitleText serves as the step button,
        // reading Next on the first step and Submit on the second.
        val bar = BannerBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        layOut(bar.root)
        fun step(kind: Class<*>) = screen.supportFragmentManager.fragments.firstOrNull { kind.isInstance(it) && it.view != null }?.view
        settle { step(PostReviewFirstFragment::class.java) != null }
        val first = FormScreenBinding.bind(step(PostReviewFirstFragment::class.java)!!)
        first.ratingBar.rating = 4f
        first.emailInput.setText("Light and quick")
        first.nameInput.setText("Wore them for a month of morning runs.")
        first.genderGroup.findViewById<RadioButton>(R.id.yes)!!.performClick()
        assertEquals(screen.getString(R.string.next), bar.subtitleText.text.toString())
        bar.subtitleText.performClick()
        // The label turning to Submit marks the second step; the bar is laid out again so the new
        // step's views get a size.
        settle { bar.subtitleText.text.toString() == screen.getString(R.string.submit) }
        layOut(bar.root)
        settle { step(PostReviewSecondFragment::class.java) != null }
        val second = FormBinding.bind(step(PostReviewSecondFragment::class.java)!!)
        second.phoneInput.setText("Asha")
        second.emailInput.setText("Kumar")
        second.nameInput.setText("asha.k@example.in")
        second.nameCheckBox.isChecked = true
        // Taking the size first makes the wait end only when a new entry is added, not on entries
        // already there.
        val before = posted().size
        bar.subtitleText.performClick()
        settle { posted().size > before }
        // The last entry carries the model code under offer, the four stars under note, both names
        // and recommended true from the yes button.
        assertEquals(listOf("8500002", 4, "Asha", "Kumar", true),
            posted().last().let { listOf(it["offer"], it["note"], it["firstname"], it["lastname"], it["recommended"]) })
    }

    @Test
    fun aTranslationThatNeverComesBlocksTheTapsForASecondOnly() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val taps = mutableListOf<String>()
        val reviews = ReviewsAdapter(object : ReviewsAdapter.ReviewActionListener {
            override fun onVoteClicked(id: Int?, isLike: Boolean, isReplyShown: Boolean) { taps += "vote $id" }
            override fun onReportClicked(id: Int?) {}
            override fun onTranslateClicked(id: Int?) { taps += "translate $id" }
        })
        reviews.replaceReviews(listOf(RatingResponse.UserReviewsResponse(id = 7, language = "fr")))
        val row = reviews.createViewHolder(FrameLayout(app), 0).also { reviews.bindViewHolder(it, 0) }.itemBinding
        // Translate is tapped and no translation arrives; a second later the like is tapped.
        row.footnote.performClick()
        // The main looper's clock moves on a second with no translation delivered; the vote tap
        // must then still reach the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.value3.performClick()
        assertEquals(listOf("translate 7", "vote 7"), taps)
    }
}
