/*
 * Handles the intent this activity was started with as the result of an authorization step by
 * passing it to the Koin-provided LoginManager, then closes itself straight away.
 */
package com.torrodex.login.appAuth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.get
import login.LoginManager
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class ProcessAuthorizeActivity : AppCompatActivity() {
    /**
     * LoginManager is looked up from Koin on first access, under a lock, so the lookup happens
     * once, when onCreate first touches it.
     */
    private val controllerLazy: Lazy<LoginManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LoginManager>(null, null)
    }
    private val controller get() = this.controllerLazy.value
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.controller.onAuthorizeActivityResult(this.intent)
        // Finishing right after the hand-off means the activity only relays the intent and never
        // stays on screen.
        this.finish()
    }
}
