package com.zalrador.evacustomer

import analytics.AnalyticsBus
import android.content.Context
import app.session.BasePresenter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base for bottom sheets backed by a presenter of their own type; the presenter and the analytics
 * bus are injected in onAttach, so neither may be read before attachment.
 */
abstract class BaseBottomSheetFragment<P : BasePresenter<*, *>> : BottomSheetDialogFragment() {

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var analytics: AnalyticsBus

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter and analytics exist before any
        // attach work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
