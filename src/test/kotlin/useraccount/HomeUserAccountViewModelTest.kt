/*
 * Checks that the account view model's opt-in switch reaches consent management. It reads the
 * account data first, then submits true. It reads the stored consent preferences back through the
 * same repository and expects the first purpose to be "communication" and enabled. It also expects
 * the opt status saved in preferences to be true.
 */
package useraccount

import app.checkout.AccountRepository
import app.checkout.CustomerRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart

/** The account tab's opt-in switch sends consent management the purpose it read, with the new value. */
@RunWith(RobolectricTestRunner::class)
class HomeUserAccountViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
        // Clears any RxJava and RxAndroid scheduler hooks set during the test, so they do not
        // carry into the next test in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun optInSwitchSendsTheReadPurposeWithItsNewValue() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::CustomerRepository)
        start.preferences.setLoggedIn(1)
        val viewModel = HomeUserAccountViewModel(repository, start.repository(::AccountRepository), SchedulerProvider())

        // refreshAccountData is awaited to completion before the switch is submitted, since the
        // purpose sent is the one this read supplies.
        runBlocking { viewModel.refreshAccountData() }
        viewModel.submitOptInState(true)

        val purpose = repository.getConsentPreferences().blockingGet().events!![0].consents!!.purposes!![0]
        assertEquals("communication", purpose.id)
        assertTrue(purpose.enabled)
        assertTrue(start.preferences.getOptStatus())
        start.db.close()
    }
}
