/*
 * Holds a swappable delegate that starts as gc.a_2(). enable builds a gc.b_2 delegate from sdkCore
 * and the configuration, and disable restores a fresh gc.a_2().
 */
package analytics.sdk

import db.f_2
import hc.c_2
import java.util.concurrent.atomic.AtomicBoolean
import jd.b_2
import app.network.i_2

class FeatureController(private val sdkCore: i_2) {

    var delegate: b_2 = gc.a_2()
        private set

    private val enabled = AtomicBoolean(false)

    private fun createDelegate(configuration: ja.b_2.d_2.d_3): b_2 {
        return gc.b_2(
            sdkCore,
            hc.a_2(),
            hc.b_2(configuration.e()),
            c_2(),
            f_2.a()
        )
    }

    fun enable(configuration: ja.b_2.d_2.d_3) {
        // The delegate is replaced before the flag is set, so the flag turns true only after the
        // new delegate is in place.
        delegate = createDelegate(configuration)
        enabled.set(true)
    }

    fun disable() {
        delegate = gc.a_2()
        enabled.set(false)
    }

    companion object
}
