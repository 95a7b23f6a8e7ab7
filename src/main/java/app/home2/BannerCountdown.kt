/*
 * Shows a banner card's remaining countdown as day, hour, minute and second labels and ticks it
 * down once a second. Each run reads the card's remaining milliseconds, places and fills or hides
 * the countdown frame, subtracts 1000 from the card's stored time, and posts itself again on the
 * handler 1000 ms later. The bannerCard field must be assigned before the first run.
 */
package app.home2

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import app.analytics.util.setTextAll
import app.analytics.util.setTwoDigitNumber
import app.ui.binding.LinearItemBinding2
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.util.concurrent.TimeUnit

class BannerCountdown (private val binding: LinearItemBinding2, private var handler: Handler) :
    Runnable {
    lateinit var bannerCard : HomePageResponse.BannerCard

    override fun run() {
        // With no card assigned, it returns before reposting, so the tick loop stops.
        if (!::bannerCard.isInitialized) {

            return
        }
        // Split the remaining milliseconds into day, hour, minute and second parts
        val day: Long = TimeUnit.MILLISECONDS.toDays(bannerCard.currentCountDownTime)
        // Each unit subtracts the whole larger units already counted. For example, 90,061,000 ms
        // gives day 1, hour 25 - 24 = 1, minute 1501 - 1500 = 1 and second 90061 - 90060 = 1.
        val hour: Long = TimeUnit.MILLISECONDS.toHours(bannerCard.currentCountDownTime) - TimeUnit.DAYS.toHours(
            TimeUnit.MILLISECONDS.toDays(bannerCard.currentCountDownTime)
        )
        val minute: Long = TimeUnit.MILLISECONDS.toMinutes(bannerCard.currentCountDownTime) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(bannerCard.currentCountDownTime)
        )
        val second: Long = TimeUnit.MILLISECONDS.toSeconds(bannerCard.currentCountDownTime) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(bannerCard.currentCountDownTime)
        )
        if (bannerCard.currentCountDownTime > 0) {
            binding.frameTop.visibility = View.VISIBLE
            // The countdown sits at the bottom only when explicitly not placed at the top
            if (bannerCard.countDownPositionTop == null || bannerCard.countDownPositionTop!!) {
                val params = binding.frameTop.layoutParams as RelativeLayout.LayoutParams
                // An anchor of 0 removes any ALIGN_PARENT_BOTTOM rule added earlier. Reassigning
                // layoutParams afterwards makes the view apply the change.
                params.addRule(
                    RelativeLayout.ALIGN_PARENT_BOTTOM,
                    0
                )
                binding.frameTop.layoutParams = params
            } else {
                val params = binding.frameTop.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                binding.frameTop.layoutParams = params
            }
            binding.includedRight.label1.text = bannerCard.countDownText
            binding.includedRight.label2.setTwoDigitNumber(day)
            binding.includedRight.label3.setTwoDigitNumber(hour)
            binding.includedRight.label4.setTwoDigitNumber(minute)
            binding.includedRight.label5.setTwoDigitNumber(second)
        } else {
            // At zero or below, the frame is hidden and all five labels are emptied.
            binding.frameTop.visibility = View.GONE
            binding.includedRight.apply {
                setTextAll("", label1, label2, label3, label4, label5)
            }
        }
        // The decrement is stored on the card itself, so the next run shows one second less.
        bannerCard.currentCountDownTime -= 1000

        handler.postDelayed(this, 1000)
    }

}
