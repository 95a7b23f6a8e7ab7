package listeners

import android.view.View

/**
 * Extension function to easily set a [SafeClickListener] on any View.
 * @param onSafeClick The lambda to be executed on a valid, non-repeated click.
 */
public fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // Uses the default 450 ms interval. Each call installs a new listener with its own click time.
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}
