/*
 * Retries by asking the adapter to rebind the item at the stored position.
 */
package app.home3

class PolicyFaqRetryAction(private val adapter: HomePageAdapter, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        adapter.notifyItemChanged(position)
    }
}
