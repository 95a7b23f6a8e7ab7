/*
 * Runs a three-page feedback flow in a ViewPager2 with swiping turned off, so pages change only
 * through the callbacks below. The order part id travels in the launch intent and is attached to
 * each submission sent to DeliveryFeedbackPresenter.
 */
package com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.RepositoryHolder
import app.ui.binding.PagerBinding
import app.feedback.DeliveryFeedbackPresenter
import app.feedback.SizeView
import feedback.FeedbackAdapter
import app.model.types.FeedbackCategory
import app.model.types.SatisfactionLevel

class DeliveryFeedbackActivity : BaseActivity(), SizeView, FeedbackAdapter.FeedbackActionsListener {
    /**
     * Passed unchanged to FeedbackAdapter in onCreate.
     */
    private val pageIds = arrayListOf(80, 81, 82)
    private lateinit var deliveryFeedbackAdapter: FeedbackAdapter
    private lateinit var binding: PagerBinding
    private val viewModel: RepositoryHolder by viewModels { viewModelFactory }

    override fun onCancel(): Unit = finish()

    /**
     * Sets the OK result before advancing, so the caller sees success even if the user leaves from
     * a later page.
     */
    override fun onFeedbackSaved() {
        setResult(Activity.RESULT_OK, Intent())
        binding.pager.setCurrentItem(binding.pager.currentItem + 1)
    }

    override fun onStatusChanged(): Unit = binding.pager.run {
        // notify the adapter about the next page before moving to it
        deliveryFeedbackAdapter.notifyItemChanged(currentItem + 1)
        setCurrentItem(currentItem + 1)
    }

    companion object Launcher {
        /**
         * onFeedbackSubmitted reads the order part id back under the same key; a null id produces
         * a null extra.
         */
        fun newIntent(context: Context?, extraOrderId: String?): Intent {
            return Intent(context, DeliveryFeedbackActivity::class.java)
                .putExtra("EXTRA_ORDER_PART_ID", extraOrderId)
        }
    }

    override fun onBackPressed() {
        // go back to previous page
        if (binding.pager.currentItem == 1) {
            binding.pager.adapter = deliveryFeedbackAdapter
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setLifecycleManaged(true)
        super.onCreate(savedInstanceState)

        (presenter as DeliveryFeedbackPresenter).start()

        binding = PagerBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        deliveryFeedbackAdapter = FeedbackAdapter(pageIds, this)
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = deliveryFeedbackAdapter
    }

    override fun onFeedbackSubmitted(
        feedbackType: FeedbackCategory,
        feedbackStatus: SatisfactionLevel,
        feedbackComment: String
    ) {
        (presenter as DeliveryFeedbackPresenter).submitFeedback(
            feedbackComment,
            feedbackStatus,
            feedbackType,
            intent.getStringExtra("EXTRA_ORDER_PART_ID")
        )
    }
}
