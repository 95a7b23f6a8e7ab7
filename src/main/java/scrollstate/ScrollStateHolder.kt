package scrollstate

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of horizontal lists nested in a vertical list, one per key, so a
 * floor scrolled sideways is shown at the same place when its row is bound again.
 */
class ScrollStateHolder(savedInstanceState: Bundle? = null) {

    /**
     * A row whose list position is kept under the key it reports; a null key keeps nothing.
     */
    interface ScrollStateOwner {
        fun getScrollStateKey(): String?
    }

    private val scrollStates = HashMap<String, Parcelable>()

    /**
     * Keys of the lists that were scrolled since their state was last saved or restored.
     */
    private val scrolledKeys = HashSet<String>()

    /**
     * The lists set up here with their owners, for refresh.
     */
    private val lists = java.util.WeakHashMap<RecyclerView, ScrollStateOwner>()

    init {
        savedInstanceState?.getBundle(STATE_BUNDLE)?.let { bundle ->
            bundle.keySet().forEach { key ->
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)?.let { scrollStates[key] = it }
            }
        }
    }

    /**
     * Saves the list's position whenever a scroll comes to rest, and marks the key as scrolled.
     */
    fun setupRecyclerView(recyclerView: RecyclerView, owner: ScrollStateOwner) {
        lists[recyclerView] = owner
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, owner)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val key = owner.getScrollStateKey()
                if (key != null && dx != 0) {
                    scrolledKeys.add(key)
                }
            }
        })
    }

    /**
     * Puts the list back where it was for the owner's key, or at the start when nothing is kept.
     */
    fun restoreScrollState(recyclerView: RecyclerView, owner: ScrollStateOwner) {
        val key = owner.getScrollStateKey() ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val state = scrollStates[key]
        if (state != null) {
            layoutManager.onRestoreInstanceState(state)
        } else {
            layoutManager.scrollToPosition(0)
        }
        scrolledKeys.remove(key)
    }

    /**
     * Puts every list set up here back where it was kept for its owner's key, as after the rows'
     * data changed.
     */
    fun refresh() {
        lists.forEach { (list, owner) -> restoreScrollState(list, owner) }
    }

    /**
     * Keeps the list's position under the owner's key, if it was scrolled since the last save.
     */
    fun saveScrollState(recyclerView: RecyclerView, owner: ScrollStateOwner) {
        val key = owner.getScrollStateKey() ?: return
        if (!scrolledKeys.contains(key)) return
        val state = recyclerView.layoutManager?.onSaveInstanceState() ?: return
        scrollStates[key] = state
        scrolledKeys.remove(key)
    }

    /**
     * Writes the kept positions into the screen's saved state, where the constructor reads them.
     */
    fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE, bundle)
    }

    /**
     * Forgets every kept position, as when the floors are replaced.
     */
    /**
     * Writes the kept positions into the fragment's saved state, where the constructor reads them
     * back.
     */
    fun saveState(outState: Bundle) {
        val bundle = Bundle()
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE, bundle)
    }

    fun reset() {
        scrollStates.clear()
        scrolledKeys.clear()
    }

    companion object {
        private const val STATE_BUNDLE = "scroll_state_bundle"
    }
}
