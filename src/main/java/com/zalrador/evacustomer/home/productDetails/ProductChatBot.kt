/*
 * A draggable floating chat prompt that appears after a delay, showing an expert image and, for
 * signed-out users, a title and message. show posts one delayed task on a Handler. The task
 * reveals the root and loads the image cropped round. For signed-in users it narrows the container
 * and relinks constraints instead of showing text. Touches move the view with the finger inside
 * the parent's bounds and margins, and a short enough gesture counts as a click. Any pending task
 * is cancelled on a new show and on detach.
 */
package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import databinding.ProductChatBotBinding
import app.imaging.GlideRequests

class ProductChatBot(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs),
    View.OnTouchListener {

    /**
     * Nullable, though init always sets it.
     */
    private var binding: ProductChatBotBinding? = null

    /**
     * Bound to the looper of the thread that constructs the view; the posted task runs there.
     */
    private val showHandler = Handler()
    /**
     * Held so that a later show or a detach can cancel the task before it runs.
     */
    private var pendingShow: Runnable? = null

    /**
     * Raw screen coordinates at ACTION_DOWN, used for the drag offsets and for the click-distance
     * test on ACTION_UP.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Gap between the view's position and the finger, so the view keeps the same grab point while
     * it is dragged.
     */
    private var offsetX = 0f
    private var offsetY = 0f

    init {

        binding =
            ProductChatBotBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        setOnTouchListener(this)
        setupCloseButton()
    }

    /**
     * Truncates the result, e.g. 16dp at density 2.0 gives 32px.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()


    private fun setupCloseButton() {
        // Hides the whole inflated root, not just the icon; a later show makes it visible again.
        binding?.iconView?.setOnClickListener {
            binding?.root?.visibility = View.GONE
        }
    }

    /**
     * The root must be a ConstraintLayout and binding must be non-null, or the cast and the !!
     * throw.
     */
    private fun setWidthDynamically(binding: ProductChatBotBinding?) {

        val params = binding!!.container
            .layoutParams as ConstraintLayout.LayoutParams

        params.width = dpToPx(16)
        binding.container.layoutParams = params

        // clone copies the current constraints, so applying the set changes only the two edits
        // below.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root as ConstraintLayout)
        //here unlink container bottom from its anchor
        constraintSet.clear(binding.container.id, ConstraintSet.BOTTOM)
        //here link image view start to container end
        constraintSet.connect(
            binding.imageView.id,
            ConstraintSet.START,
            binding.container.id,
            ConstraintSet.END
        )
        constraintSet.applyTo(binding.root as ConstraintLayout)
    }

    fun show(chatBotDetail: ChatBotDetail, glideRequests: GlideRequests?,isUserLoggedIn : Boolean, isLoginClicked : Boolean) {


        // A login click shows the prompt at once; otherwise the delay comes from the seconds text,
        // and blank or non-numeric text gives 0, e.g. "5" becomes 5000 ms when posted.
        val delayTimer = if(isLoginClicked){
            0L
        }else{
            chatBotDetail.chatBotDelayTimer
                ?.takeIf { it.isNotEmpty() }
                ?.toLongOrNull()
                ?: 0L

        }

        // Each call posts a new delayed task; an earlier pending one is cancelled first.
        binding?.let { viewBinding ->
            pendingShow?.let { showHandler.removeCallbacks(it) }
            val task = Runnable {
                // Cleared first so a later show or detach does not try to remove a task that has
                // already run.
                pendingShow = null
                binding?.root?.visibility = View.VISIBLE
                // With no glideRequests the image is not loaded.
                glideRequests?.load(chatBotDetail.expertImage)?.circleCrop()?.into(viewBinding.imageView)

                //this method call only if user login
                if(isUserLoggedIn){
                    setWidthDynamically(binding)
                } else {
                    viewBinding.tvExpertMessage.text = chatBotDetail.chatBotLogOutText
                    viewBinding.tvExpertTitle.text = chatBotDetail.chatBotLogOutHeadText
                }

                // Signed-in users see neither text; signed-out users see both.
                viewBinding.tvExpertMessage.visibility = if (isUserLoggedIn) View.GONE else View.VISIBLE
                viewBinding.tvExpertTitle.visibility = if (isUserLoggedIn) View.GONE else View.VISIBLE
            }
            pendingShow = task
            // The delay is stored in seconds; the Handler needs milliseconds.
            showHandler.postDelayed(task, delayTimer*1000)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here keeps the task from touching views after the view has left the window.
        pendingShow?.let { showHandler.removeCallbacks(it) }
        pendingShow = null
        super.onDetachedFromWindow()
    }

    override fun onTouch(
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        val params = view.layoutParams as MarginLayoutParams

        return when (motionEvent.action) {

            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // E.g. view.x 100 with finger rawX 300 gives -200, so a finger at 350 puts the
                // view at 150.
                offsetX = view.x - downRawX
                offsetY = view.y - downRawY
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val parentView = view.parent as View
                // The largest offset that keeps the whole view inside its parent.
                val fWidth = parentView.width - view.width
                val fHeight = parentView.height - view.height

                var newX =
                    motionEvent.rawX + offsetX
                // x is clamped to [leftMargin, parent width - view width - rightMargin], e.g.
                // parent 1080, view 200 and margins 16 give [16, 864].
                newX = newX.coerceAtLeast(params.leftMargin.toFloat())
                newX = newX.coerceAtMost(fWidth.toFloat() - params.rightMargin)

                var newY =
                    motionEvent.rawY + offsetY
                newY = newY.coerceAtLeast(params.topMargin.toFloat())
                newY = newY.coerceAtMost(fHeight.toFloat() - params.bottomMargin)

                // A zero-duration animation moves the view immediately.
                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()
                true
            }

            // The total movement from down to up decides between click and drag; the limit is
            // under 10 raw pixels on each axis.
            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY

                val dx = upRawX - downRawX
                val dy = upRawY - downRawY

                //treat as click if movement is very small
                if (kotlin.math.abs(dx) < 10 && kotlin.math.abs(dy) < 10) {
                    // Returns performClick's result, which triggers any click listener set on this
                    // view.
                    performClick()
                } else {
                    true
                }
            }

            else -> super.onTouchEvent(motionEvent)
        }
    }

    companion object
}
