package app.analytics.util

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse

/**
 * The helpers of ViewUtils.kt as the screens call them, through ViewUtils and under the names
 * they use: hide/gone/hideViews/... set GONE and show/visible/showViews/... set VISIBLE (null
 * views are skipped), the Fragment forms act on the fragment's views, put/putInteger/d write a
 * property as given, null included.
 */
object ViewUtils {

    fun hide(vararg views: View?) = hideIfNotNull(*views)
    fun gone(vararg views: View?) = hideIfNotNull(*views)
    fun makeGone(vararg views: View?) = hideIfNotNull(*views)
    fun hideViews(vararg views: View?) = hideIfNotNull(*views)
    fun concealViews(vararg views: View?) = hideIfNotNull(*views)
    fun hideAll(vararg views: View?) = hideIfNotNull(*views)
    fun hideIfNotNull(vararg views: View?) = app.analytics.util.hideIfNotNull(*views)

    fun show(vararg views: View?) = makeVisibleIfNotNull(*views)
    fun visible(vararg views: View?) = makeVisibleIfNotNull(*views)
    fun makeVisible(vararg views: View?) = makeVisibleIfNotNull(*views)
    fun showViews(vararg views: View?) = makeVisibleIfNotNull(*views)
    fun revealViews(vararg views: View?) = makeVisibleIfNotNull(*views)
    fun showAll(vararg views: View?) = makeVisibleIfNotNull(*views)
    fun makeVisibleIfNotNull(vararg views: View?) = app.analytics.util.makeVisibleIfNotNull(*views)

    fun invisible(vararg views: View?) = app.analytics.util.makeInvisible(*views.filterNotNull().toTypedArray())
    fun makeInvisible(vararg views: View?) = invisible(*views)

    fun hideInFragment(fragment: Fragment, vararg views: View?) = fragment.hideInFragment(*views)
    fun hide(fragment: Fragment, vararg views: View?) = fragment.hideInFragment(*views)
    fun hideViews(fragment: Fragment, vararg views: View?) = fragment.hideInFragment(*views)
    fun dimViews(fragment: Fragment, vararg views: View?) = fragment.hideInFragment(*views)
    fun applyVisibility(fragment: Fragment, vararg views: View?) = fragment.hideInFragment(*views)
    fun show(fragment: Fragment, vararg views: View?) = fragment.makeVisibleInFragment(*views)
    fun showViews(fragment: Fragment, vararg views: View?) = fragment.makeVisibleInFragment(*views)
    fun revealViews(fragment: Fragment, vararg views: View?) = fragment.makeVisibleInFragment(*views)
    fun highlightViews(fragment: Fragment, vararg views: View?) = fragment.makeVisibleInFragment(*views)
    fun makeVisibleInFragment(fragment: Fragment, vararg views: View?) = fragment.makeVisibleInFragment(*views)

    fun animateVisibility(visible: Boolean, v: View?, dur: Long, to: Int, icon: View?, from: Int) =
        app.analytics.util.animateVisibility(visible, v, dur, to, icon, from)

    fun setMargins(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        view.setMargins(left, top, right, bottom)

    fun scrollToPositionSmooth(recyclerView: RecyclerView, position: Int) =
        recyclerView.smoothScrollToPosition(position, -1)

    fun setSafeClickListener(view: View, block: () -> Unit) = view.setThrottledClickListener(action = block)
    fun onSafeClick(view: View, block: () -> Unit) = view.setThrottledClickListener(action = block)
    fun setDebouncedClickListener(view: View, block: () -> Unit) = view.setThrottledClickListener(action = block)

    fun setTextAndRefresh(textView: TextView, isToggle: Boolean) = textView.setToggleText(isToggle)

    fun applyTextColor(color: Int, textView: TextView?) = textView?.setTextColor(color)

    // The order details header (the customer's name) in the bold condensed face of the titles.
    fun styleTextView(textView: TextView) { textView.typeface = AppUtils.getBoldCondensedTypeface() }

    fun toSpanned(text: String): Spanned = text.fromHtml2()
    fun fromHtml(text: String): Spanned = text.fromHtml2()
    fun parseHtml(text: String): Spanned = text.fromHtml2()
    fun formatText(text: String): Spanned = text.fromHtml2()

    fun toDisplayText(text: String): String = text.capitalizeWords()
    fun sanitizeQuery(text: String): String = text.capitalizeWords()
    fun formatName(text: String): String = text.capitalizeWords()
    fun normalizeLabel(text: String): String = text.capitalizeWords()

    fun formatCount(count: Double): String = formatCompactCount(count)
    fun formatCount(count: Int): String = formatCompactCount(count.toDouble())
    fun formatReviewCount(count: Double): String = formatCompactCount(count)
    fun formatCompactCount(count: Double): String = app.analytics.util.formatCompactCount(count)

    fun millisUntil(date: String?): Long = app.analytics.util.millisUntil(date)

    fun mapUriPrefix(): String = mapsSearchUrl

    fun parseCookies(cookieManager: CookieManager, url: String?): Map<String, String> = cookieManager.parseCookies(url)

    fun sliceList(list: ArrayList<*>, start: Int, to: Int): List<Any?> = list.sliceList(start, to)

    fun saveResult(fragment: Fragment, key: String, data: Any, popBackStack: Boolean) =
        fragment.setNavResult(key, data, popBackStack)

    fun setupVideoView(webView: WebView, response: BrightCoveResponse?) = webView.adjustWebViewHeight(response)
    fun bindVideoView(webView: WebView, response: BrightCoveResponse?) = webView.adjustWebViewHeight(response)
    fun setupVideoContainer(layout: RelativeLayout, response: BrightCoveResponse?) = layout.adjustRelativeLayoutSize(response)
    fun bindVideoContainer(layout: RelativeLayout, response: BrightCoveResponse?) = layout.adjustRelativeLayoutSize(response)

    fun logDebug(message: Any?) = app.analytics.util.logDebug(message?.toString())
    fun log(message: Any?) = logDebug(message)
    fun logMessage(message: Any?) = logDebug(message)
    fun w(message: Any?) = logDebug(message)

    fun put(map: HashMap<String, Any?>, key: String, value: Any?) {
        map[key] = value
    }

    fun putInteger(map: HashMap<String, Any?>, key: String, value: Int?) {
        map[key] = value
    }

    fun d(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
