package startup

import android.content.Context
import android.os.SystemClock

/**
 * Start-up tracing, set up by App.onCreate before super.onCreate (beside ClickTracer.init), so it is
 * in place before any activity starts. It notes when the process started.
 */
object StartupInitializer {

    private var startedAt = 0L

    fun init(context: Context) {
        startedAt = SystemClock.elapsedRealtime()
    }
}
