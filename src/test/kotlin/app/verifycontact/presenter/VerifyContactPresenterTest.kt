/*
 * Two tests of VerifyContactPresenter over a proxy view that logs every call. The first sends a
 * code, tries a wrong code and then the right one. Each assertion reads the log straight after the
 * presenter call, with no waiting. The second sends the code with both a phone and an email and
 * then verifies against the phone.
 */
package app.verifycontact.presenter

import app.checkout.AccountRepository
import app.res.ResourceIds2
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart

/** A wrong code keeps the screen open with the not-verified message; the sent code finishes it and stores the phone. */
@RunWith(RobolectricTestRunner::class)
class VerifyContactPresenterTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        stopKoin()
    }

    @Test
    fun onlyTheSentCodeFinishesVerification() {
        val start = RepositoryStart(session = true, inPlace = true)
        val repository = start.repository(::AccountRepository)
        val calls = mutableListOf<Pair<String, Any?>>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VerifyContactView::class.java)) { _, method, args ->
            calls.add(method.name to args?.firstOrNull())
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as VerifyContactView
        val presenter = VerifyContactPresenter(view, SchedulerProvider(), repository)

        presenter.requestOtp("9876543210", null)
        assertTrue(calls.contains("startResendCountdown" to null))

        presenter.verifyOtp("9876543210", "000000", null, null)
        // The wrong code 000000 leads to showToastRes with the otp_not_verified id and no
        // finishWithSuccess.
        assertTrue(calls.contains("showToastRes" to ResourceIds2.otp_not_verified))
        assertFalse(calls.any { it.first == "finishWithSuccess" })

        presenter.verifyOtp("9876543210", "123456", null, null)
        assertTrue(calls.any { it.first == "finishWithSuccess" })
        // After success, the phone number is in the cache under UserMobile.
        assertEquals("9876543210", start.cache.getString("UserMobile"))
        start.db.close()
    }

    @Test
    fun withPhoneAndEmailTheCodeGoesToThePhoneItIsCheckedAgainst() {
        val start = RepositoryStart(session = true, inPlace = true)
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VerifyContactView::class.java)) { _, method, _ ->
            calls.add(method.name)
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as VerifyContactView
        val presenter = VerifyContactPresenter(view, SchedulerProvider(), start.repository(::AccountRepository))

        presenter.requestOtp("9876543210", "runner@mail.example")
        // The phone goes first and the email fourth, with null in the third place.
        presenter.verifyOtp("9876543210", "123456", null, "runner@mail.example")

        // The list of call names is the failure message.
        assertTrue(calls.toString(), "finishWithSuccess" in calls)
        start.db.close()
    }
}
