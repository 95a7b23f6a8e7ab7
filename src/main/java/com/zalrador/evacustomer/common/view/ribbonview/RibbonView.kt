/*
 * Rotates a list of ribbon messages through one inflated icon-and-label layout, one ribbon every
 * three seconds, turning "+"-delimited text into an underlined clickable segment and "*"-delimited
 * text into bold HTML. showRibbons stores the listener and launches the rotation coroutine into
 * the shared job field. The message and close clicks are wrapped in ClickTracer begin/end, notify
 * the RibbonClickListener and then cancel that job, which stops the rotation on the ribbon being
 * shown.
 */
package com.zalrador.evacustomer.common.view.ribbonview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import app.ui.binding.IconLabelBinding2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.res.AnimationResIds
import tracing.ClickTracer
import app.analytics.util.fromHtml2

class RibbonView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var clickListener: RibbonClickListener? = null

    lateinit var binding: IconLabelBinding2
    lateinit var job: Job

    /**
     * Used when a ribbon's own colour string is empty; whatever reaches Color.parseColor must be a
     * valid colour string or it throws IllegalArgumentException.
     */
    private val defaultBackgroundColour = "#E7F3F9"
    private val defaultFontColour = "#001018"

    init {
        inflateBinding(context)
    }

    // Wraps the text between each pair of delimiters with the given tags, then removes the delimiters
    private fun wrapDelimitedSegments(
        msg: String, delimiters: String, tags: Pair<String, String>,
    ): String {
        var result = msg
        try {
            // The backslash makes the delimiter match literally in the regex. Example: "Tap +here+
            // now" with "+" gives indices [4, 9], segment "here", then "Tap +<u>here</u>+ now",
            // and finally "Tap <u>here</u> now".
            val delimiterIndices = findDelimiterRanges(msg, "\\$delimiters")
            var i = 0
            // Indices are consumed in pairs, so with an odd count the last delimiter is left
            // unpaired and only stripped by the replace below.
            while (i < delimiterIndices.size - 1) {
                val segment = msg.substring(
                    delimiterIndices[i] + 1, delimiterIndices[i + 1]
                )
                val replacement = tags.first + segment + tags.second
                result = result.replace(segment, replacement)
                i += 2
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            return msg
        }
        // Strips every delimiter character, paired or not, once all the tags are in place.
        result = result.replace(delimiters, "")
        return result
    }

    /**
     * Needs job to be initialized; showRibbons checks this before its own call, and the click
     * handlers are only attached inside the launched job.
     */
    private fun cancelJob() {
        if (job.isActive) job.cancel()
    }

    /**
     * Null text is treated as empty and yields no indices, so nothing gets wrapped.
     */
    private fun findDelimiterRanges(
        text: String?,
        delimiterPattern: String,
    ) = Regex(delimiterPattern).findAll(text ?: "").map { it.range.first }.toList()

    private fun inflateBinding(context: Context) {
        binding = IconLabelBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onMessageClick(
        ribbonList: List<RibbonData>,
        position: Int,
        clickListener: RibbonClickListener,
        view: View,
    ) {
        ClickTracer.begin(view)
        try {
            notifyRibbonClicked(ribbonList, position, clickListener)
        } finally {
            ClickTracer.end()
        }
    }

    private fun onCloseClick(
        clickListener: RibbonClickListener,
        view: View,
    ) {
        ClickTracer.begin(view)
        try {
            notifyCloseClicked(clickListener)
        } finally {
            ClickTracer.end()
        }
    }

    private fun notifyRibbonClicked(
        ribbonList: List<RibbonData>,
        position: Int,
        clickListener: RibbonClickListener,
    ) {
        // A non-empty pageType sends the ribbon id as the link; otherwise the raw textHyperLink is
        // sent.
        val link = ribbonList[position].let { ribbonData ->
            if (ribbonData.pageType.isNotEmpty()) {
                ribbonData.id
            } else {
                ribbonData.textHyperLink
            }
        }

        clickListener.onRibbonClicked(
            pageType = ribbonList[position].pageType,
            link = link,
        )
        cancelJob()
    }

    private fun notifyCloseClicked(clickListener: RibbonClickListener) {
        clickListener.onCloseClicked()
        cancelJob()
    }

    fun showRibbons(
        context: Context?,
        ribbonList: List<RibbonData>,
        clickListener: RibbonClickListener
    ) {
        this.clickListener = clickListener
        var i = 0
        // With a single ribbon the do-while body runs once, with no entry animation and no further
        // updates.
        val isLooping = ribbonList.size > 1
        val binding = this.binding
        // A repeat call replaces the rotation of the earlier list.
        if (::job.isInitialized) cancelJob()
        // Shows each ribbon for three seconds, cycling through them when there is more than one,
        // until the screen that holds the view is destroyed
        job = (findViewTreeLifecycleOwner()?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)).launch {
            do {
                val clickSegment = "+"
                var text = ribbonList[i].textMessage
                binding.labelLayout.setBackgroundColor(Color.parseColor(ribbonList[i].ribbonBackgroundColour.ifEmpty { defaultBackgroundColour }))
                binding.labelText.let { labelText ->
                    labelText.setTextColor(Color.parseColor(ribbonList[i].ribbonFontColour.ifEmpty { defaultFontColour }))
                    // Only messages containing "+" get the underline and a message click listener.
                    if (text.contains(clickSegment)) {
                        text = wrapDelimitedSegments(text, clickSegment, Pair("<u>", "</u>"))
                        labelText.setOnClickListener {
                            onMessageClick(ribbonList, i, clickListener, it)
                        }
                    }
                    // Bold wrapping runs after the underline step, so both markers can appear in
                    // one message.
                    text = wrapDelimitedSegments(text, "*", Pair("<b>", "</b>"))
                    labelText.text = text.fromHtml2()
                    if (isLooping) {
                        labelText.startAnimation(
                            AnimationUtils.loadAnimation(
                                context, AnimationResIds.animationIn
                            )
                        )
                    }
                }
                binding.iconView.visibility =
                    if (ribbonList[i].closeButton) {
                        View.VISIBLE
                    } else View.GONE
                binding.iconView.setOnClickListener { onCloseClick(clickListener, it) }
                // The suspension point where cancelJob or the lifecycle scope ending stops the
                // loop.
                delay(3000)
                // Wraps the index back to the start: with three ribbons the shown order is 0, 1,
                // 2, 0, …
                i++
                if (i == ribbonList.size) i = 0
            } while (isLooping)
        }
    }

    /**
     * Implemented by the caller of showRibbons; each callback is followed by cancelling the
     * rotation.
     */
    interface RibbonClickListener {
        fun onCloseClicked()
        fun onRibbonClicked(pageType: String?, link: String?)
    }
}
