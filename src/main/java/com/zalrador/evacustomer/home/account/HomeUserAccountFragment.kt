package com.zalrador.evacustomer.home.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import daterange.DateRangeChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier

class HomeUserAccountFragment : BaseFragment2(), HomeUserAccountContract.View {

    val presenter: HomeUserAccountContract.Presenter by inject()

    /**
     * Each collector runs in its own child coroutine, so one flow that never completes cannot
     * block the others; all share the scope passed from launchCoroutine2.
     */
    private suspend fun CoroutineScope.launchCollectors() {
        launch { autoCollectTrapActions() }
        // A true emission clears the session; false values are ignored, and the same rule holds
        // for the toggle and flag flows below.
        launch { presenter.walletFlow().collect { if (it) clearUserSession() } }
        launch { presenter.toggleFlow().collect { if (it) refreshAccount() } }
        launch { presenter.flagFlow().collect { if (it) openPincodeSelection() } }
        launch {
            presenter.visibilityFlow().collect { setLoaderVisible(it) }
        }
        launch { presenter.textFlow().collect { onInsideStoreChanged(it) } }
    }

    /**
     * Valid only between view binding creation and view destruction; reading it outside that
     * window goes through requireBinding.
     */
    private val binding get() = requireBinding<HomeUserAccountFragmentBinding>()

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return HomeUserAccountFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewBindingCreated(savedInstanceState: Bundle?) {
        // Collectors start only after the binding exists, because onInsideStoreChanged writes to
        // binding.edtComments.
        launchCoroutine2 { launchCollectors() }
    }

    // Lazily resolves a DateRangeChecker from Koin with the given qualifier and parameter
    fun dateRangeChecker(qualifier: StringQualifier, parameter: Any?): DateRangeChecker {
        // A throwaway KoinComponent lets Koin resolve a qualified, parameterised DateRangeChecker
        // from a plain function; each call builds a new holder.
        val holder = object : KoinComponent {
            val value: DateRangeChecker by inject(qualifier) { parametersOf(parameter) }
        }
        return holder.value
    }

    override fun onInsideStoreChanged(text: String) {
        binding.edtComments.setText(text)
    }

}
