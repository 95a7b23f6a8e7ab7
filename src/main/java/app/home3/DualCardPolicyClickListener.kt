/*
 * Turns tapped text into an adapter click: the return/exchange phrase opens position + 3, and
 * anything else opens the last item.
 */
package app.home3

class DualCardPolicyClickListener(private val adapter: HomePageAdapter, private val position: Int) :
    (String) -> Unit {
    override fun invoke(tappedText: String) {
        // Exact substring match, double space included.
        if (tappedText.contains("DECATHLON  RETURNS / EXCHANGE POLICY")) {
            adapter.onItemClick(position + 3)
        } else {
            adapter.onItemClick(adapter.itemCount - 1)
        }
    }
}
