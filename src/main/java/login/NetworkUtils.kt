/*
 * Supplies OkHttp interceptors and small Android view and context helpers for the login code. Four
 * interceptors are built once at file level and handed out through getters, and
 * createApiKeyInterceptor builds a new one on each call. The file-level ones look up their
 * dependencies in the root Koin scope through koinGet at request time, so Koin must be started
 * before the first request runs. The header interceptors copy the request, add headers and pass it
 * on, while the logging one records request and response details into EventHistory only when it is
 * enabled.
 */
package login

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.DateFormat
import java.util.Date
import nd.EventHistory
import okio.Buffer

/**
 * Each of these is one shared instance, so every caller of the getters below gets the same object.
 */
private val authTokenInterceptor = Interceptor { chain -> attachAuthToken(chain) }
private val sdkHeadersInterceptor = Interceptor { chain -> addSdkHeaders(chain) }
private val applicationIdInterceptor = Interceptor { chain -> addApplicationIdHeader(chain) }
private val loggingInterceptor = Interceptor { chain -> logTraffic(chain) }

// region Public helpers
fun RecyclerView.addDivider(size: Int, colorRes: Int) {
    val manager = layoutManager as? LinearLayoutManager
    // Orientation 0 is LinearLayoutManager.HORIZONTAL; any other orientation, or a layout manager
    // that is null or not linear, gets a vertical divider.
    if (manager != null && manager.orientation == 0) {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        val drawable = ShapeDrawable()
        // In a horizontal list the divider's size in pixels is its width; the vertical branch sets
        // its height instead.
        drawable.intrinsicWidth = size
        drawable.paint.color = ContextCompat.getColor(context, colorRes)
        decoration.setDrawable(drawable)
        addItemDecoration(decoration)
    } else {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ShapeDrawable()
        drawable.intrinsicHeight = size
        drawable.paint.color = ContextCompat.getColor(context, colorRes)
        decoration.setDrawable(drawable)
        addItemDecoration(decoration)
    }
}

fun createApiKeyInterceptor(
    apiKey: String,
    sdkVersion: String
): Interceptor {
    return Interceptor { chain ->
        val original = chain.request()
        val builder = original.newBuilder()

        // addHeader appends, so if the request already has a header of this name, both are sent.
        builder.addHeader("loginSdkVersion", sdkVersion)
        val requestPath = original.url.encodedPath
        // This is a substring match on the encoded path, so any path that contains this segment,
        // wherever it sits, goes out without the API key.
        if (!requestPath.contains("connect/social_connections")) {
            builder.addHeader("x-api-key", apiKey)
        }
        chain.proceed(builder.build())
    }
}

fun getApplicationIdInterceptor(): Interceptor = applicationIdInterceptor
fun getLoggingInterceptor(): Interceptor = loggingInterceptor
fun getAuthTokenInterceptor(): Interceptor = authTokenInterceptor

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null capabilities result is not equal to true, so it yields false.
        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } else {
        val activeNetwork = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        activeNetwork?.isConnectedOrConnecting == true
    }
}

fun View.setViewVisible(isVisible: Boolean) {
    // Hidden views use GONE, so they give up their layout space instead of staying INVISIBLE.
    if (isVisible) this.visibility = View.VISIBLE
    else this.visibility = View.GONE
}

fun Int.dpToPx(): Int {
    // Uses the system display density rather than a Context's, and toInt truncates: 3 dp at
    // density 1.5 gives 4.5, which returns 4.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Formats the date in medium style for both date and time, using the default locale.
 */
fun Date.formatDateTime(): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(this)
// endregion

// region Private
// Resolves an instance of T from the root Koin scope
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
private inline fun <reified T : Any> koinGet(qualifier: org.koin.core.qualifier.Qualifier? = null, parameter: Any? = null): T =
    object : org.koin.core.component.KoinComponent {
        // The anonymous component is created and its lazy value read at once, so every call does a
        // fresh lookup. The parameter is passed through parametersOf even when it is null.
        val instance: T by lazy(org.koin.mp.KoinPlatformTools.defaultLazyMode()) {
            getKoin().scopeRegistry.rootScope.get(T::class, qualifier) { org.koin.core.parameter.parametersOf(parameter) }
        }
    }.instance

private fun addSdkHeaders(chain: Interceptor.Chain): Response {
    val context: Context = koinGet()
    val original = chain.request()
    val builder = original.newBuilder()

    // The version here is a fixed literal, separate from the sdkVersion given to
    // createApiKeyInterceptor.
    builder.addHeader("AiA-SDK-Version", "5.0.0")
    builder.addHeader("AiA-Application-ID", context.packageName)
    builder.addHeader("AiA-Android-OS", Build.VERSION.SDK_INT.toString())

    return chain.proceed(builder.build())
}

private fun addApplicationIdHeader(chain: Interceptor.Chain): Response {
    val context: Context = koinGet()
    val original = chain.request()
    val builder = original.newBuilder()
    val applicationId = context.packageName
    // This sends the same package name as AiA-Application-ID under a different header name.
    builder.addHeader("ApplicationID", applicationId)

    return chain.proceed(builder.build())
}

private fun logTraffic(chain: Interceptor.Chain): Response {
    val eventHistory: EventHistory = koinGet()
    val request: Request = chain.request()

    // When recording is off, the request passes through untouched and no body is read or buffered.
    if (eventHistory.isEnabled.not()) {
        return chain.proceed(chain.request())
    }
    var requestString: String? = null
    var responseBodyString: String? = null
    val copyOfRequest = request.newBuilder().build()
    // The printed form is taken before proceeding, from a rebuilt copy of the request.
    requestString = iw.RequestPrinter(iw.RequestPrinterSettings()).print(copyOfRequest)

    // Making the call
    var response: Response = chain.proceed(request)
    val responseBody = response.body

    if (responseBody != null) {
        val mediaType = responseBody.contentType()
        if (mediaType?.subtype == "json") {
            // string() consumes the one-shot body, so the response is rebuilt from the text for
            // the caller to read. Only subtype json matches; application/problem+json has subtype
            // problem+json and gets the placeholder.
            responseBodyString = responseBody.string()
            response = response.newBuilder().body(
                responseBodyString.toResponseBody(
                    mediaType
                )
            ).build()
        } else {
            responseBodyString = "Unsupported MediaType log logging ($mediaType)"
        }
    }

    // Request body
    val requestBody = request.body
    var dataOut: String? = null
    if (requestBody != null) {
        val buffer = Buffer()
        // Writes the body into a separate buffer and decodes it with its declared charset, or with
        // UTF-8 when none is declared.
        requestBody.writeTo(buffer)
        val charset: Charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        dataOut = buffer.readString(charset)
    }

    // Create event
    eventHistory.runCatching {
        // runCatching drops any exception from record, so the response is still returned. toMap
        // keeps only the last value of a repeated header name. Authorization is masked, and empty
        // response header values become [empty]. Duration is received minus sent millis: 1200
        // minus 950 gives 250.
        record(
            method = request.method,
            path = request.url.toString(),
            data = dataOut,
            requestHeaders = request.headers.toMap().mapValues { if (it.key == "Authorization") "Bearer ${"XXX"}" else it.value },
            responseCode = response.code,
            duration = (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt(),
            responseBody = responseBodyString,
            responseHeaders = response.headers.toMap().mapValues { it.value.takeIf { it.isNotEmpty() } ?: "[empty]" },
            trafficRequest = requestString
        )
    }

    // This is the rebuilt response when a JSON body was read, and the original one otherwise.
    return response
}

/**
 * Runs the request with an Authorization header only when isAuthorized() holds. Any failure
 * while awaiting the state, including a state that is not Authorized, is swallowed by runCatching,
 * and the request is still sent without the header.
 */
private fun attachAuthToken(chain: Interceptor.Chain): Response {
    val session: SessionManager = koinGet()
    val original = chain.request()
    val builder = original.newBuilder()

    // Blocks the interceptor thread while the authorized state is awaited
    return runBlocking {
        runCatching {
            if (session.isAuthorized()) {
                val state = suspenderAuthorizedState()
                val token = state.token
                // header() replaces any existing Authorization header, unlike the addHeader calls
                // elsewhere.
                builder.header("Authorization", "Bearer $token")
            }
        }

        chain.proceed(builder.build())
    }
}
// endregion
