/*
 * Hosts the review-posting flow as a two-page pager that the user cannot swipe. The pager is
 * driven by three views: bannerImage closes the screen, subtitleText acts as Next or Submit, and
 * titleText acts as Back. The button taps are not handled here but posted as EventBus events, and
 * the presenter calls back through PostReviewView methods such as showSubmitState and
 * onFinishRequested. The model code, product name and category come from the Intent extras set in
 * createIntent. onCreate must set the content view before starting the presenter and wiring the
 * pager.
 */
package com.zalrador.evacustomer.review.postReview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import analytics.AnalyticsEvent
import com.zalrador.evacustomer.RepositoryHolder as AppViewModel
import com.zalrador.evacustomer.BaseActivity
import app.ui.binding.BannerBinding
import address.pincode.EventBus
import app.postreview.PostReviewPresenter
import app.postreview.PostReviewView
import app.postreview.ReviewPagerAdapter
import res.R
import app.analytics.util.AppUtils

class PostReviewActivity :
    BaseActivity(),
    PostReviewView {

    companion object {
        private const val EXTRA_MODEL_CODE = "extra_model_code"
        private const val EXTRA_PRODUCT_NAME = "EXTRA_PRODUCT_NAME"
        private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"

        /**
         * Every argument defaults to null. A null extra is read back as null by the matching
         * getter.
         */
        fun createIntent(
            context: Context? = null,
            modelCode: String? = null,
            productName: String? = null,
            categoryName: String? = null
        ): Intent {
            return Intent(context, PostReviewActivity::class.java)
                .putExtra(EXTRA_MODEL_CODE, modelCode)
                .putExtra(EXTRA_PRODUCT_NAME, productName)
                .putExtra(EXTRA_CATEGORY_NAME, categoryName)
        }
    }

    lateinit var binding: BannerBinding

    private val viewModel: AppViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so BaseActivity sees the flag during its own creation.
        setLifecycleManaged(true)
        super.onCreate(savedInstanceState)

        binding = BannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (presenter as PostReviewPresenter).start()
        (presenter as PostReviewPresenter).observeEvents()

        val adapter = ReviewPagerAdapter(supportFragmentManager, getModelCode())
        binding.bannerPager.setAdapter(adapter)
        binding.pageIndicator.setViewPager(binding.bannerPager)
        // With swiping off, the page changes only through showSubmitState and onBackClicked.
        binding.bannerPager.pagingEnabled = false

        binding.bannerImage.setOnClickListener { onCloseClicked() }
        binding.subtitleText.setOnClickListener { onNextClicked() }
        binding.titleText.setOnClickListener { onBackClicked() }
        // Back stays disabled on the first page until showSubmitState enables it.
        binding.titleText.isClickable = false

    }

    override fun onFinishRequested() {
        finish()
    }

    /**
     * Moves one page forward and switches both the tag and the text to the submit string, so the
     * next tap on subtitleText posts ACTION_SUBMIT_REVIEW.
     */
    override fun showSubmitState() {
        binding.subtitleText.tag = getString(R.string.submit)
        binding.subtitleText.text = getString(R.string.submit)
        binding.bannerPager.setCurrentItem(binding.bannerPager.currentItem + 1, true)
        binding.titleText.isClickable = true
        binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.back_button_text))
    }

    /**
     * Passes the presenter's bundle to bus subscribers as an EXTRA_DATA event without reading it.
     */
    override fun onExtraData(args: Bundle?) {
        EventBus.getInstance().post(EventBus.Event("EXTRA_DATA", args))
    }

    override fun getModelCode(): String? {
        return intent.getStringExtra(EXTRA_MODEL_CODE)
    }

    override fun getProductName(): String? {
        return intent.getStringExtra(EXTRA_PRODUCT_NAME)
    }

    override fun getCategoryName(): String? {
        return intent.getStringExtra(EXTRA_CATEGORY_NAME)
    }

    /**
     * Turns a raw "used since" value into a range key through AppUtils, using this activity as the
     * context.
     */
    override fun getUsedSinceKey(usedSince: String): String? {
        return AppUtils.getDaysRangeKey(this, usedSince)
    }

    override fun getUserAgeKey(userAge: String): String? {
        return AppUtils.getAgeRangeKey(this, userAge)
    }

    private fun onCloseClicked() {
        finish()
    }

    /**
     * Only posts events. Moving the pager is left to whatever answers the events, such as the
     * presenter calling showSubmitState. A tag matching neither string does nothing.
     */
    private fun onNextClicked() {
        // The tag, not the visible text, decides the action. It is compared with the same string
        // resources that the layout, showSubmitState and onBackClicked write.
        if (getString(R.string.next) == binding.subtitleText.tag) {
            reportEvent(
                AnalyticsEvent.factory.create(
                    "Next",
                    getModelCode(),
                    getProductName()
                )
            )
            EventBus.getInstance().post(
                EventBus.Event("ACTION_NEXT", null)
            )
        } else if (getString(R.string.submit) == binding.subtitleText.tag) {
            EventBus.getInstance().post(
                EventBus.Event("ACTION_SUBMIT_REVIEW", null)
            )
        }


    }

    private fun onBackClicked() {
        reportEvent(
            AnalyticsEvent.factory.create(
                "Back",
                getModelCode(),
                getProductName()
            )
        )

        // Always returns to the first page, whatever the current page is. Resetting the tag to the
        // next string makes the following tap post ACTION_NEXT again.
        binding.bannerPager.setCurrentItem(0, true)
        binding.subtitleText.text = getString(R.string.next)
        binding.subtitleText.tag = getString(R.string.next)

        // Back is disabled again because there is no earlier page to return to.
        binding.titleText.isClickable = false
        binding.titleText.setTextColor(
            ContextCompat.getColor(
                binding.titleText.context,
                R.color.back_button_text
            )
        )

    }

}
