package app.analytics.util

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The show/hide forms the screens call beside ViewUtils: null views are skipped, hidden views
 * are GONE.
 */
fun show(vararg views: View?) = makeVisibleIfNotNull(*views)

fun showViews(vararg views: View?) = makeVisibleIfNotNull(*views)

fun hideViews(vararg views: View?) = hideIfNotNull(*views)

fun Fragment.showViews(vararg views: View?) = makeVisibleInFragment(*views)

fun Fragment.hideViews(vararg views: View?) = hideInFragment(*views)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun formatCount(count: Double): String = formatCompactCount(count)

fun formatCount(count: Int): String = formatCompactCount(count.toDouble())

/**
 * The colour-and-style span of AppUtils under the name its callers use.
 */
fun AppUtils.applyColorSpan(
    context: android.content.Context?,
    builder: android.text.SpannableStringBuilder?,
    text: String?,
    startIndex: Int,
    endIndex: Int,
    colorRes: Int,
    style: Int
): android.text.SpannableStringBuilder = applyColorAndStyle(context, builder, text, startIndex, endIndex, colorRes, style)
