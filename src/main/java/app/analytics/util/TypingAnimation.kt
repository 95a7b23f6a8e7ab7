/*
 * Runs a typewriter effect on the main thread. Each item's keyword is wrapped in quotes, typed one
 * character per 300ms tick, then erased one character per tick, and the effect then moves to the
 * next keyword, looping forever. The shared fields listCount, characterCount and character carry
 * the position between ticks. start resets them and posts the runnable, and stop removes it.
 * Subclasses receive every visible string through onTextChanged.
 */
package app.analytics.util

import android.os.Handler
import android.os.Looper

import com.zalrador.evacustomer.common.data.dto.searchAnimation.AnimationTextList

import kotlin.properties.Delegates

abstract class TypingAnimation(private val items: ArrayList<AnimationTextList>?) {

    private val delayMillis: Long = 300

    private var characterCount: Int by Delegates.notNull()
    private lateinit var handler: Handler

    private var listCount: Int by Delegates.notNull()

    private lateinit var runnable: Runnable
    private lateinit var character: String
    private lateinit var listItem: String
    private var running: Boolean = false

    private var displayItems: ArrayList<String> = ArrayList()

    /**
     * With null or empty items nothing is added, which makes start return without running.
     */
    private fun buildDisplayItems() {
        if (!items.isNullOrEmpty()) {
            displayItems.clear()
            items.forEach {
                displayItems.add("\"${it.keyword}\"")
            }
        }
    }

    // Returns the current item and moves to the next one, wrapping around at the end
    private fun advanceItem(): String {
        // A precondition is at least one display item; start returns early when there are none.
        val item = displayItems[listCount]
        listCount++

        if (listCount == displayItems.size) {
            // With three items, listCount goes 0, 1, 2 and then back to 0.
            listCount = 0
        }

        return item
    }

    fun stop() {
        // These checks let stop be called before any start without touching uninitialized lateinit
        // fields.
        if (::handler.isInitialized && ::runnable.isInitialized) {
            handler.removeCallbacks(runnable)
            running = false
        }
    }

    fun isRunning(): Boolean {
        return running
    }

    open fun start() {
        stop()
        running = true
        buildDisplayItems()
        if (displayItems.isEmpty()) {
            running = false
            return
        }
        characterCount = 0
        listCount = 0
        character = ""
        // A handler on the main looper makes every tick, and so every onTextChanged call, run on
        // the main thread.
        handler = Handler(Looper.getMainLooper())

        listItem = advanceItem()

        runnable = object : Runnable {
            override fun run() {
                if (this@TypingAnimation::listItem.isInitialized) {
                    if (characterCount < listItem.length) {
                        character += listItem[characterCount]
                    }

                    // The text is empty only after erasing finishes, so this tick emits nothing
                    // and just picks the next keyword.
                    if (character.isEmpty()) {
                        characterCount = 0
                        listItem = advanceItem()
                        handler.postDelayed(this, delayMillis)
                    } else {
                        // For "ab" quoted (length 4), four ticks type the full string, then each
                        // later tick drops one character until the text is empty.
                        if (characterCount == listItem.length) {
                            character = character.substring(0, character.length - 1)
                            handler.postDelayed(this, delayMillis)
                        } else {
                            characterCount++
                            handler.postDelayed(this, delayMillis)
                        }
                        // Called on every typing or erasing tick, including once with the empty
                        // string after the last character is erased.
                        onTextChanged(character)
                    }
                }
            }
        }
        // Calling start again first removes the old callback through stop().
        handler.post(runnable)
    }

    abstract fun onTextChanged(text: String)
}
