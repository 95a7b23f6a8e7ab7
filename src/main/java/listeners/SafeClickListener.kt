package listeners

import android.os.SystemClock
import android.view.View
import tracing.ClickTracer

/**
 * A click listener that ignores clicks arriving too soon after the last accepted one.
 *
 * @param minIntervalMillis The minimum time in milliseconds that must elapse between two
 * successive click events for the click to be registered. Defaults to 450.
 * @param onSafeCLick A lambda function that is executed only if the click passes the
 * debounce check.
 */
public class SafeClickListener(
    private val minIntervalMillis: Int = 450,
    private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click passes once the device has been up longer than
     * minIntervalMillis.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        ClickTracer.onClickEnter(v)
        try {
            // A rejected click leaves lastClickTime unchanged. With 450, clicks at 1000, 1300 and
            // 1500 ms run, are dropped and run: 1300 is 300 after 1000, and 1500 is 500 after it.
            if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMillis) return
            lastClickTime = SystemClock.elapsedRealtime()
            onSafeCLick(v)
        } finally {
            // Runs in finally so every enter call is matched by an exit, even on an early return
            // or a throw.
            ClickTracer.onClickExit()
        }
    }
}
