/*
 * Shows a three-choice rating panel and reports the choice to other screens through the shared
 * PurchaseFlowEventBus singleton. The fragment keeps two pieces of state: a view binding that is
 * valid only between onCreateView and onDestroyView, and the current rating. The outer choices (3
 * and 1) set rating first, then load face content, then animate, then post a rating-only event.
 * The middle choice posts both the rating event and the detailed event at once. Submit and skip
 * post the detailed event with the current rating, the checked options and the typed suggestion.
 */
package com.zalrador.evacustomer.purchaseflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus.FlowEvent
import app.ui.binding.CheckboxFormBinding
import app.ui.binding.SplitPanelBinding
import resources.Strings

class FeedbackFragment : Fragment() {
    companion object

    private var binding: SplitPanelBinding? = null
    private var rating = 0
    /**
     * Joins the labels of the checked boxes with commas, in the order 5, 1, 4, 2, 3. A comma is
     * added only when something is already present, so there is never a leading comma. For
     * example, with boxes 1 and 3 checked the result is "<box1>,<box3>". The result is empty when
     * nothing is checked or the binding is gone.
     */
    private fun getSelectedOptions(): String {
        var options = ""
        binding?.rightPanel?.apply {
            if (checkBox5.isChecked) options = "$options${checkBox5.text}"
            if (checkBox1.isChecked) {
                if (options.isNotEmpty()) options = "$options,"
                options = "$options${checkBox1.text}"
            }
            if (checkBox4.isChecked) {
                if (options.isNotEmpty()) options = "$options,"
                options = "$options${checkBox4.text}"
            }
            if (checkBox2.isChecked) {
                if (options.isNotEmpty()) options = "$options,"
                options = "$options${checkBox2.text}"
            }
            if (checkBox3.isChecked) {
                if (options.isNotEmpty()) options = "$options,"
                options = "$options${checkBox3.text}"
            }
        }
        return options
    }

    /**
     * Carries only the rating under extra_feedback; 0 means no choice has been made yet.
     */
    private fun sendFeedbackAction() {
        PurchaseFlowEventBus.getInstance()
            .post(
                FlowEvent("ACTION_FEEDBACK",
                    Bundle().apply {
                        putInt("extra_feedback", rating)
                    })
            )
    }

    /**
     * Reads the checkbox and input state at the moment of posting. Because Kotlin's toString on
     * null returns "null", the suggestion becomes the text "null" when the binding is gone.
     */
    private fun sendFeedbackClevertap() {
        PurchaseFlowEventBus.getInstance()
            .post(
                FlowEvent("ACTION_FEEDBACK_CLEVERTAP",
                    Bundle().apply {
                        putInt("extra_feedback", rating)
                        putString("extra_feedback_option_selected", getSelectedOptions())
                        putString(
                            "extra_feedback_suggestion",
                            binding?.rightPanel?.input?.text.toString()
                        )
                    })
            )
    }

    /**
     * Must run after rating is set. Only 3 and 1 change the content, so any other rating leaves
     * the previous face and labels. The animation file is only loaded here; playback starts later,
     * in the container's fade-in end action.
     */
    private fun applyFaceContent() {
        when (rating) {
            3 -> {
                binding?.rightPanel?.apply {
                    animation.setAnimation("happy_face_outline.json")
                    label1.setText(Strings.happy_label_1)
                    label2.setText(Strings.happy_label_2)
                    label3.setText(Strings.happy_label_3)
                    label4.setText(Strings.happy_label_4)
                }
            }

            1 -> {
                binding?.rightPanel?.apply {
                    animation.setAnimation("sad_face_outline.json")
                    label2.setText(Strings.sad_label_2)
                    label1.setText(Strings.sad_label_1)
                    label3.setText(Strings.sad_label_3)
                    label4.setText(Strings.sad_label_4)
                }
            }
        }
    }

    /**
     * All fades and moves last 350 ms. The three buttons are made unclickable, so the rating
     * cannot change afterwards. The unchosen outer button fades out, and the chosen one grows by
     * 0.55 (scale 1 becomes 1.55) and moves to targetX = parentWidth/2 − width/2. For example,
     * with a parent width of 1080 and an image width of 200, targetX is 440 and targetY is 200/1.2
     * ≈ 166.7.
     */
    private fun animateResultViews(isExcellent: Boolean) {
        binding?.let {
            // Hidden first so the scrollView can fade back in together with the container.
            it.rightPanel.scrollView.alpha = 0f
            it.leftPanel?.apply {
                secondButton.animate()?.alpha(0f)?.setDuration(350)?.start()
                dateText.animate()?.alpha(0f)?.setDuration(350)?.start()
                statusText.animate()?.alpha(0f)?.setDuration(350)?.start()
                titleText.animate()?.alpha(0f)?.setDuration(350)?.start()
                timeText.animate()?.alpha(0f)?.setDuration(350)?.start()
                subtitleText.animate()?.alpha(0f)?.setDuration(350)?.start()
                divider.animate()?.alpha(0f)?.setDuration(350)?.start()
                firstButton.isClickable = false
                secondButton.isClickable = false
                thirdButton.isClickable = false
                // The chosen face grows and moves to the horizontal centre
                if (isExcellent) {
                    thirdButton.animate()?.alpha(0f)?.setDuration(350)?.start()
                    container?.let { parent ->
                        firstButton?.let { imageView ->
                            val targetX =
                                parent.width.toFloat() / 2 - imageView.width.toFloat() / 2
                            val targetY = imageView.height.toFloat() / 1.2f
                            imageView.animate()?.scaleXBy(0.55f)?.scaleYBy(0.55f)
                                ?.x(targetX)
                                ?.y(targetY)
                                ?.setDuration(350)?.start()
                        }
                    }
                } else {
                    firstButton.animate()?.alpha(0f)?.setDuration(350)?.start()
                    container?.let { parent ->
                        thirdButton?.let { imageView ->
                            val targetX =
                                parent.width.toFloat() / 2 - imageView.width.toFloat() / 2
                            val targetY = imageView.height.toFloat() / 1.2f
                            imageView.animate()?.scaleXBy(0.55f)?.scaleYBy(0.55f)
                                ?.x(targetX)
                                ?.y(targetY)
                                ?.setDuration(350)?.start()
                        }
                    }
                }
            }
            it.rightPanel.apply {
                // Alpha is set to 0 before making the container visible so that it fades in
                // instead of flashing. Clearing the listener drops any listener still attached to
                // this view's animator.
                container.alpha = 0f
                container.visibility = View.VISIBLE

                container.animate().alpha(1f).setDuration(350).withEndAction {
                    startFaceAnimation(this)
                }.setListener(null)
                scrollView.animate()?.alpha(1f)?.setDuration(350)?.start()
                title.animate()?.alpha(1f)?.setDuration(350)?.start()

                subtitle.animate()?.alpha(1f)?.setDuration(350)?.start()
            }
        }
    }

    private fun startFaceAnimation(form: CheckboxFormBinding) {
        form.animation.playAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = SplitPanelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. Any later call through binding?. then does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the host to hide the toolbar while this panel is shown.
        PurchaseFlowEventBus.getInstance()
            .post(
                FlowEvent(
                    "update_toolbar",
                    Bundle().apply { putBoolean("toolbarVisibility", false) })
            )
        binding?.leftPanel?.run {
            // The first button is the excellent choice and the third is the poor choice;
            // animateResultViews depends on this mapping.
            firstButton.setOnClickListener { onExcellentClick() }
            secondButton.setOnClickListener { onAverageClick() }
            thirdButton.setOnClickListener { onPoorClick() }
        }
        binding?.rightPanel?.run {
            title.setOnClickListener { onSubmitClick() }
            subtitle.setOnClickListener { onSkipClick() }
        }
    }

    private fun onExcellentClick() {
        rating = 3
        applyFaceContent()
        animateResultViews(isExcellent = true)
        sendFeedbackAction()
    }

    private fun onAverageClick() {
        // No face content or animation for the middle choice; both events are sent immediately
        // with rating 2.
        rating = 2
        sendFeedbackAction()
        sendFeedbackClevertap()
    }

    private fun onPoorClick() {
        rating = 1
        applyFaceContent()
        animateResultViews(isExcellent = false)
        sendFeedbackAction()
    }

    private fun onSubmitClick() {
        sendFeedbackClevertap()
    }

    private fun onSkipClick() {
        sendFeedbackClevertap()
    }
}
