/*
 * Top-level helpers shared by UI and analytics code. They cover showing and hiding groups of
 * views, margins, scrolling, animated expand and collapse, throttled clicks, WebView sizing from
 * BrightCoveResponse sources, filtered Bundle and map writes, and small parsing and formatting.
 * The functions keep no shared state, and each works only on its receiver and arguments.
 * setNavResult and getSavedStateValue work as a pair: the first writes into the previous back
 * stack entry's SavedStateHandle, and the fragment below reads that value from its own current
 * entry with the second.
 */
package app.analytics.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.res.AppConfig
import app.res.ResourceIds
import app.res.ResourceStrings
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.absoluteValue
import timber.log.Timber

fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // The cast throws if the view has no layout params or its params carry no margins.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    // Each null argument keeps the current margin, so setMargins(top = 8) changes only the top.
    lp.setMargins(
        left ?: lp.leftMargin,
        top ?: lp.topMargin,
        right ?: lp.rightMargin,
        bottom ?: lp.bottomMargin
    )
    // Assigning layoutParams back makes the view request a new layout, so the margins take effect.
    layoutParams = lp
}

/**
 * snap applies to both axes: -1, 0 and 1 match LinearSmoothScroller's SNAP_TO_START, SNAP_TO_ANY
 * and SNAP_TO_END.
 */
fun RecyclerView.smoothScrollToPosition(position: Int, snap: Int = -1) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = snap
        override fun getVerticalSnapPreference(): Int = snap
    }
    smoothScroller.targetPosition = position
    // Nothing scrolls if no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun hide(vararg views: View) {
    views.forEach {
        it.visibility = View.GONE
    }
}

fun Fragment.hideInFragment(vararg views: View?) {
    views.forEach {
        it?.visibility = View.GONE
    }
}

fun makeVisible(vararg views: View) {
    views.forEach {
        it.visibility = View.VISIBLE
    }
}

fun Fragment.makeVisibleInFragment(vararg views: View?) {
    views.forEach {
        it?.visibility = View.VISIBLE
    }
}

fun hideIfNotNull(vararg views: View?) {
    views.forEach {
        it?.visibility = View.GONE
    }
}

fun makeVisibleIfNotNull(vararg views: View?) {
    views.forEach {
        it?.visibility = View.VISIBLE
    }
}

fun makeInvisible(vararg views: View) {
    views.forEach {
        it.visibility = View.INVISIBLE
    }
}

/**
 * If there is no previous entry, the value is dropped without error, and the pop still happens
 * when popBackStack is true.
 */
fun Fragment.setNavResult(key: String, data: Any, popBackStack: Boolean) {
    findNavController()
        .previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, data)

    if (popBackStack) findNavController().popBackStack()
}

/**
 * Returns null when there is no current entry; otherwise it returns LiveData that emits whatever
 * setNavResult stored under key from the fragment above.
 */
fun <T> Fragment.getSavedStateValue(key: String) =
    findNavController()
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<T>(key)


/**
 * Interpolates height linearly: from = 0, to = 400 and fraction = 0.25 give 100. Height changes
 * only when to is positive, and the icon turns from 0 to 180 degrees over the same fraction.
 */
private fun expandFrame(view: View?, fraction: Float, to: Int, icon: View?, from: Int) {
    if (to > 0)
        view?.layoutParams?.let {
            val factor = (to - from)
            val fullValue = fraction * factor
            it.height = (from + fullValue).toInt()
        }
    view?.requestLayout()
    icon?.rotation = 180 * fraction
}

fun animateVisibility(
    visibility: Boolean,
    v: View?,
    dur: Long,
    to: Int,
    icon: View?,
    from: Int
) {
    val interpolator = AccelerateDecelerateInterpolator()
    // Showing runs the fraction from 0 to 1, growing from toward to; hiding runs 1 to 0 and
    // shrinks back to from.
    val animator = if (visibility) ValueAnimator.ofFloat(0f, 1f)
    else ValueAnimator.ofFloat(1f, 0f)
    animator.addUpdateListener { expandFrame(v, it.animatedValue as Float, to, icon, from) }
    animator.duration = dur
    animator.interpolator = interpolator
    // VISIBLE is set at the start, so the growth can be seen; GONE is set only at the end, so the
    // shrink plays out before the view leaves the layout.
    if (visibility) {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                v?.visibility = android.view.View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
    } else {
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                v?.visibility = android.view.View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })

    }

    animator.start()
}

// Ignores clicks that arrive within intervalMs of the last handled one.
fun View.setThrottledClickListener(
    intervalMs: Long = 1200,
    action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // The timestamp lives in this listener object, so each view that calls this keeps its own
        // window.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // With the default 1200 ms and a click handled at 10000, a click at 10500 is ignored
            // and one at 11300 is handled.
            if (now - lastClickTime < intervalMs) return

            action()
            // The time is read after action returns, so a slow action pushes the window out.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun logDebug(log: String?) {
    // Logs only in debug builds; a null log prints as "null".
    if (AppConfig.DEBUG_BUILD) {
        Timber.tag("printLog").d(log.toString())
    }
}

val mapsSearchUrl: String
    get() = "https://www.google.com/maps/search/?api=1&query="


/**
 * Uses the legacy mode flag on API 24 and later, and the single-argument form before that.
 */
fun String.fromHtml2(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else
        @Suppress("DEPRECATION")
        Html.fromHtml(this)

@Suppress("DEPRECATION")
fun String.capitalizeWords(): String = lowercase(Locale.getDefault()).split(" ").joinToString(" ") { w ->
    w.capitalize(Locale.getDefault())
}

fun tintBackground(color: Int, v: View?) {
    v?.background?.setTint(color)
}

/**
 * Needs a WebView child with id webView, and throws otherwise. It takes the last source's size:
 * 1920x1080 on a screen 1080 px wide gives a ratio of about 1.78 and a height of 607. If width or
 * height is missing, height is WRAP_CONTENT.
 */
fun RelativeLayout.adjustRelativeLayoutSize(brightCoveResponse: BrightCoveResponse?) {
    val webView = this.findViewById<WebView>(ResourceIds.webView)!!
    val params = webView.layoutParams

    val height = brightCoveResponse?.sources?.lastOrNull()?.height
    val width = brightCoveResponse?.sources?.lastOrNull()?.width
    val deviceScreen = this.context.resources.displayMetrics.widthPixels
    val aspectRatio = if (width != null && height != null) width.toFloat() / height else 0f

    params.width = deviceScreen
    params.height = if (aspectRatio == 0f) RelativeLayout.LayoutParams.WRAP_CONTENT
    else (deviceScreen / aspectRatio).toInt()

    webView.layoutParams = params
    // Replaces any WebViewClient already set. After each page load it posts a step that sets this
    // layout's own height to the page content height times display density.
    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            view.post {
                adjustLayoutHeight(view, this@adjustRelativeLayoutSize)
            }
        }

        private fun adjustLayoutHeight(webView: WebView, layout: RelativeLayout) {
            val contentHeight = webView.contentHeight.toFloat()
            val densityHeight = contentHeight * layout.context.resources.displayMetrics.density
            val webViewParams = layout.layoutParams
            webViewParams.height = densityHeight.toInt()
            layout.layoutParams = webViewParams
        }
    }
}

/**
 * Same width and aspect-ratio sizing as adjustRelativeLayoutSize, applied to this WebView directly
 * with no page-load step.
 */
fun WebView.adjustWebViewHeight(response: BrightCoveResponse?) {
    val webViewParams = this.layoutParams
    val deviceScreen = context.resources.displayMetrics.widthPixels

    val height = response?.sources?.lastOrNull()?.height
    val width = response?.sources?.lastOrNull()?.width
    val aspectRatio = if (width != null && height != null) width.toFloat() / height else 0f

    webViewParams.width = deviceScreen
    webViewParams.height = if (aspectRatio == 0f) ViewGroup.LayoutParams.WRAP_CONTENT
    else (deviceScreen / aspectRatio).toInt()
    this.layoutParams = webViewParams
}

/** Sets the text size, in sp. */
fun TextView.styleText(size: Int) {
    textSize = size.toFloat()
}

fun TextView.setToggleText(isToggle: Boolean) {
    if (isToggle) this.setText(ResourceStrings.toggleTextOn)
    else this.setText(ResourceStrings.toggleTextOff)
}

fun String.toBuilder(): StringBuilder {
    return StringBuilder(this)
}

fun StringBuilder.reverseAndDashify(): String {
    // Reverses the receiver in place, then turns each "$" into "-": "a$b" becomes "b-a".
    return this.reverse().toString().replace("$", "-")
}

/**
 * Stores the value only if it is a non-empty String, a number above -1 (so zero is kept) or any
 * Boolean. Null and other types are skipped, and any exception is swallowed.
 */
fun Bundle.putNonNegative(key: String, value: Any?) {
    try {
        when (value) {
            null -> return
            is String -> if (value.isNotEmpty()) putString(key, value)
            is Int -> if (value > -1) putInt(key, value)
            is Double -> if (value > -1.0) putDouble(key, value)
            is Long -> if (value > -1L) putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> return
        }
    } catch (_: Exception) {
    }
}
/**
 * Same filter as putNonNegative, written into a map.
 */
fun HashMap<String, Any?>.putNonNegativeMap(key: String, value: Any?) {
    try {
        when (value) {
            null -> return
            is String -> if (value.isNotEmpty()) put(key, value)
            is Int -> if (value > -1) put(key, value)
            is Double -> if (value > -1.0) put(key, value)
            is Long -> if (value > -1L) put(key, value)
            is Boolean -> put(key, value)
            else -> return
        }
    } catch (_: Exception) {
    }
}

/**
 * Like putNonNegative, but numbers must be strictly positive, so 0 is skipped.
 */
fun Bundle.putPositive(key: String, value: Any?) {
    try {
        when (value) {
            null -> return
            is String -> if (value.isNotEmpty()) putString(key, value)
            is Int -> if (value > 0) putInt(key, value)
            is Double -> if (value > 0.0) putDouble(key, value)
            is Long -> if (value > 0L) putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> return
        }
    } catch (_: Exception) {
    }
}
fun HashMap<String, Any?>.putPositiveMap(key: String, value: Any?) {
    try {
        when (value) {
            null -> return
            is String -> if (value.isNotEmpty()) put(key, value)
            is Int -> if (value > 0) put(key, value)
            is Double -> if (value > 0.0) put(key, value)
            is Long -> if (value > 0L) put(key, value)
            is Boolean -> put(key, value)
            else -> return
        }
    } catch (_: Exception) {
    }
}

/**
 * Null or blank gives 0; non-numeric text such as "abc" throws NumberFormatException.
 */
fun String?.parseDoubleOrZero(): Double = this?.takeIf { it.isNotBlank() }?.toDouble() ?: 0.0
fun String?.parseIntOrZero(): Int = this?.takeIf { it.isNotBlank() }?.toInt() ?: 0

/**
 * Splits "a=1; b=2" into a→1 and b→2. Returns an empty map for a blank URL or when no cookie is
 * stored.
 */
fun CookieManager.parseCookies(urlString: String?): Map<String, String> {
    val keyValueResult = mutableMapOf<String, String>()
    if (urlString.isNullOrBlank()) {
        return keyValueResult
    }
    val cookiesString = getCookie(urlString) ?: return keyValueResult
    val cookies = cookiesString.split(";".toRegex()).dropLastWhile { it.isEmpty() }
    for (cookie in cookies) {
        // Trailing empty parts are dropped, so "t=x=y" stores t→x. A bare token or "k=" stores its
        // key untrimmed with an empty value.
        val keyValue = cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }
        if (keyValue.size >= 2) {
            keyValueResult[keyValue[0].trim()] = keyValue[1].trim()
        } else if (keyValue.size == 1) {
            keyValueResult[keyValue[0]] = ""
        }
    }
    return keyValueResult
}

fun ArrayList<*>.sliceList(start: Int, to: Int): List<Any?> {
    // Only the end is clamped to size; a negative start or start > end throws. Like subList, the
    // result is a view of this list.
    return subList(start, to.coerceAtMost(size))
}

/**
 * Decodes the Base64 text and reads the bytes as UTF-8; malformed input throws
 * IllegalArgumentException.
 */
fun String.base64Decode() = Base64.decode(this, Base64.DEFAULT).toString(charset = Charsets.UTF_8)

fun TextView.setTwoDigitNumber(n: Long){
    // Pads to at least two digits: 5 shows "05", 123 stays "123".
    this.text = String.format("%02d", n)
}

fun setTextAll(text:String,vararg txvView:TextView?){
    txvView.forEach {
        it?.text = text
    }
}

/**
 * drw comes after the vararg, so callers must pass it by name.
 */
fun setBackgroundResourceAll(vararg views:View?,drw:Int){
    views.forEach {
        it?.setBackgroundResource(drw)
    }
}

// Formats counts with a "k" (thousands) or "L" (lakhs) suffix.
fun formatCompactCount(count: Double): String {
    val format = DecimalFormat("#.#")
    format.roundingMode = RoundingMode.CEILING
    return when {
        // 1000 to 10099: 1500 gives "1.5k", and 2000 gives "2.0k", trimmed to "2k".
        count >= 1000.0 && count < 10100.0 -> {
            String.format(
                Locale.US,
                "%.1fk",
                count.div(100).div(10)
            ).replace(".0", "")
        }

        // 10100 to 99999 rounds to whole thousands with a plus: 25600 gives "26k+".
        count >= 10100.0 && count < 100000.0 -> {
            String.format("%.0fk+", count.div(1000)).replace(".0", "")
        }

        // 100000 to 100999 gives "1L".
        count >= 100000.0 && count < 101000.0 -> {
            String.format("%.0fL", count.div(10000).div(10)).replace(".0", "")
        }

        // 101000 and up gives whole lakhs with a plus: 340000 gives "3L+".
        count >= 101000.0 -> {
            val lakhs = count.div(10000).div(10)
            lakhs.absoluteValue
            String.format("%.0fL+", lakhs).replace(".0", "")
        }

        else -> {
            // Below 1000 the plain number is shown, with a trailing ".0" removed: 950.0 gives
            // "950", and 12.5 stays "12.5".
            count.toString().removeSuffix(".0")
        }
    }
}

/**
 * Parses a minute-precision timestamp with a numeric zone offset such as +0530. It returns the
 * milliseconds from now until then, which are negative if that time has passed. Null or blank
 * input gives 0, and unparseable text throws ParseException.
 */
fun millisUntil(date: String?): Long {
    if (date.isNullOrBlank()) {
        return 0L
    }
    val dat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault()).parse(date)
    return dat?.time?.minus(System.currentTimeMillis()) ?: 0
}
