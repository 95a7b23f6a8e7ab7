package com.zalrador.evacustomer

import analytics.AnalyticsBus
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.session.BasePresenter
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Base for activities backed by a presenter. Dagger sets the presenter, the analytics bus and the
 * view-model factory (see AdapterBinder) when onCreate injects, before the activity's own setup;
 * subclasses cast the presenter to their own type.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var presenter: BasePresenter<*, *>

    @Inject
    lateinit var analytics: AnalyticsBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields exist for any fragment the
        // activity restores.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
