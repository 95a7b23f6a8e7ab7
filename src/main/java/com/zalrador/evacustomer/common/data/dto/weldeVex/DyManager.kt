/*
 * Builds requests for a remote choose/event service from the stored id, the customer card number
 * and device details, and sends them through CustomerRepository. getDYChooseApi may first clear
 * the stored id and session when either stored time has passed. handleDYServerResponse then posts
 * the request and publishes each response, or null on error, to a shared flow. When ids were
 * missing beforehand, it also stores cookie values and expiry times. sendEvent builds a lighter
 * request without page, selector or options.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import android.content.Context
import android.net.wifi.WifiManager
import app.checkout.CustomerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.analytics.util.Result2 as Result
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class DyManager(private val repository: CustomerRepository,private val context: Context) {
    /**
     * With no replay and no buffer, emit suspends until every current collector takes the value,
     * and a value emitted with no collectors is lost.
     */
    private val _dyDataState: MutableSharedFlow<ChooseResponse?> = MutableSharedFlow()
    private val dyDataState: SharedFlow<ChooseResponse?> = _dyDataState.asSharedFlow()

    private fun createDyEventRequest( eventList: List<DyEvents> ) : ChooseRequest {
        // pageId reads the same stored id, so dyid and dyidServer are always equal, and both are
        // empty when nothing is stored.
        val pageId = repository.appPreferences.getDyId().orEmpty()
        val user = User(
            dyid = repository.appPreferences.getDyId().orEmpty(),
            dyidServer = pageId,
            activeConsentAccepted = true
        )
        val session = Session(dy = repository.getCustomerCardNumber().orEmpty())
        val device = Device(
            userAgent = getUserAgent(),
            ip = getLocalIpAddress(context),
        )

        val contextPage = ContextPage(
            device = device,
            channel = "APP"
        )
        return  ChooseRequest(
            user = user,
            session = session,
            context = contextPage,
            events = eventList
        )
    }

    /**
     * Same user, session and device as createDyEventRequest, plus page, selector and options; the
     * context only feeds the IP lookup.
     */
    private fun fetchData(
        context: Context,
        page: Page,
        selector: Selector,
    ) : ChooseRequest {
        val user = User(
            dyid = repository.appPreferences.getDyId().orEmpty(),
            dyidServer = repository.appPreferences.getDyId().orEmpty(),
            activeConsentAccepted = true
        )
        val session = Session(dy = repository.getCustomerCardNumber().orEmpty())
        val device = Device(
            ip = getLocalIpAddress(context),
            userAgent = getUserAgent()
        )

        val contextPage = ContextPage(
            page = page,
            device = device,
            channel = "APP"
        )

        val options = Options(isImplicitPageview = true, returnAnalyticsMetadata = true)
        return  ChooseRequest(
            selector = selector,
            user = user,
            session = session,
            context = contextPage,
            options = options
        )
    }

    private fun getUserAgent(): String {
        return "ANDROID"
    }

    private fun getLocalIpAddress(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The Int holds the first octet in its lowest byte, and 0 means no Wi-Fi address, which
        // falls back to getMobileIpAddress.
        val ip = wifiManager.connectionInfo.ipAddress

        return if (ip != 0) {
            String.format(
                Locale.US,
                "%d.%d.%d.%d",
                ip and 0xff,
                ip shr 8 and 0xff,
                ip shr 16 and 0xff,
                ip shr 24 and 0xff
            )
        } else getMobileIpAddress()
    }

    private fun getMobileIpAddress(): String {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order and skips IPv6; any
            // exception ends the search with an empty string.
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {

                        if (addr is Inet4Address) {
                            return addr.getHostAddress() ?: ""
                        }

                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return ""
    }

    private suspend fun handleDYServerResponse(
        context: Context,
        page: Page,
        selector: Selector,
    ) {
        val currentTime = System.currentTimeMillis() / 1000
        // Cookies from the response are stored only when an id or session is missing
        val saveCookies =
            repository.appPreferences.getDyId().isNullOrEmpty() || repository.getCustomerCardNumber()
                .isNullOrEmpty()
        // saveCookies is fixed before this request, so ids just cleared by getDYChooseApi cause
        // this response's cookies to be stored.
        val data = fetchData(context, page, selector)
        repository.fetchDyChoose(data).collect {
            when (it) {
                is Result.Success -> {
                    (it.data as? ChooseResponse)?.let { result ->
                        this._dyDataState.emit(result)
                        // Saving runs only after emit returns, which can wait on slow collectors.
                        if(saveCookies) {
                            result.cookies.forEach { cookie ->
                                when(cookie.name) {
                                    "_dyid_server" -> {
                                        cookie.value?.let { value -> repository.saveDyId(value) }
                                        // The expiry is now plus maxAge, or 0 when absent: maxAge
                                        // 1800 at time 1000 stores 2800.
                                        repository.saveCatchmentId((cookie.maxAge?.toLong() ?: 0) + currentTime)
                                    }
                                    "_dyjsession" -> {
                                        cookie.value?.let { value -> repository.saveDySession(value) }
                                        repository.saveCustomerId((cookie.maxAge?.toLong() ?: 0) + currentTime)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }

                is Result.Error -> {
                    // This is the only path that emits null; a Success without a ChooseResponse
                    // emits nothing.
                    this._dyDataState.emit(null)
                }
            }
        }
    }

    fun getDyDataState(): SharedFlow<ChooseResponse?> {
        return dyDataState
    }

    fun getDYChooseApi(page: Page, selector: Selector) {
        // Each call makes a new, unheld scope, so overlapping calls run concurrently and are never
        // cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            val currentTime = System.currentTimeMillis() / 1000
            // This is true when either stored time is at or before now in seconds; `or` calls both
            // getters.
            val isChooseApi =
                (repository.getCustomerPoints() <= currentTime) or (repository.getSessionExpiryTime() <= currentTime)
            if (isChooseApi) {
                // Emptying both makes saveCookies true, so the next response's cookies replace
                // them.
                repository.saveDyId("")
                repository.saveDySession("")
            }
            handleDYServerResponse(context, page, selector)
        }
    }

    fun sendEvent(eventList: List<DyEvents>) {
        // Runs on the main dispatcher, where the request and its IP lookups are built.
        CoroutineScope(Dispatchers.Main).launch {
            repository.sendDyEvent(
                event = createDyEventRequest(eventList)
            ).collect {
                when (it) {
                    is Result.Success -> throw NotImplementedError()
                    is Result.Error -> {}
                }
            }
        }
    }
}
