/*
 * Sends a back-in-stock request through NotifyMeViewModel, built on a RepositoryStart that has a
 * session. The test waits for the view model's fetch state to reach Completed. It then reads the
 * request that was recorded, from standin.Account's static NOTIFY list by reflection, and checks
 * the fields that were sent.
 */
package app.data

import app.checkout.CustomerRepository
import app.res.AppDispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/** Notify me: the back-in-stock request reaches the notify service with the size's article and the user's e-mail, pincode and name. */
@RunWith(RobolectricTestRunner::class)
class NotifyMeViewModelTest {

    @After
    fun tearDown() {
        // Clears any Koin context left behind after each test. A later test that starts Koin then
        // doesn't meet one that already exists.
        stopKoin()
    }

    @Test
    fun requestCarriesTheArticleAndTheUser() {
        val start = RepositoryStart(session = true)
        val viewModel = NotifyMeViewModel(start.repository(::CustomerRepository), SchedulerProvider(),
            start.preferences, start.cache, start.api, start.cda, AppDispatchers())

        // Size 7 of model 8500001, which no store holds.
        viewModel.submitNotify("2500001", "asha@example.com", "560001", "Rao")
        // Polls until the state is Completed. The assert that follows also catches a state that
        // settled on something else.
        idleUntil { viewModel.noticfyMeStateEmitter.value == NotifyMeViewModel.FetchState.Completed }

        assertEquals(NotifyMeViewModel.FetchState.Completed, viewModel.noticfyMeStateEmitter.value)
        // NOTIFY is private and static, so it is made accessible and read with a null receiver.
        // last picks the newest entry for this e-mail, so earlier requests with the same address
        // don't count.
        @Suppress("UNCHECKED_CAST")
        val sent = (Class.forName("standin.Account").getDeclaredField("NOTIFY").apply { isAccessible = true }.get(null) as List<Map<String, Any?>>)
            .last { it["email"] == "asha@example.com" }
        // The channel is checked as "ANDROID" even though submitNotify is never given it. The view
        // model must fill it in itself.
        assertEquals(listOf("2500001", "560001", "Rao", "ANDROID"), listOf(sent["articleId"], sent["pinCode"], sent["customerName"], sent["channel"]))
        start.db.close()
    }
}
