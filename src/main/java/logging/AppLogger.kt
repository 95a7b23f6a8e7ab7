/*
 * Sends each logging call to Timber at debug or error priority, through a tree picked per call
 * from the logger's tag.
 */
package logging

import timber.log.Timber

/**
 * The app's logger, a front over Timber. `AppLogger.forest` (also `Forest`, `instance`) logs
 * untagged; `tag(...)`/`tagged(...)` give a logger whose lines carry that tag.
 */
open class AppLogger(private val tagName: String?) {

    /**
     * Timber.tag sets a one-shot tag for the next line logged on this thread, so it is called
     * again before every line.
     */
    private fun tree(): Timber.Tree = if (tagName != null) Timber.tag(tagName) else Timber.Forest

    /**
     * Both tag and tagged return a new logger, and this one keeps its own tag.
     */
    fun tag(tag: String): AppLogger = AppLogger(tag)

    fun tagged(tag: String): AppLogger = AppLogger(tag)

    fun d(t: Throwable?) = tree().d(t)

    fun d(message: String?) = tree().d(message)

    fun debug(t: Throwable?) = tree().d(t)

    fun e(t: Throwable?) = tree().e(t)

    fun e(t: Throwable?, message: String?) = tree().e(t, message)

    fun error(message: String?) = tree().e(message)

    fun error(t: Throwable?, message: String?) = tree().e(t, message)

    fun log(message: String?) = tree().d(message)

    fun logError(t: Throwable?) = tree().e(t)

    fun logError(message: String?) = tree().e(message)

    fun logException(t: Throwable?) = tree().e(t)

    fun logException(message: String?, t: Throwable?) = tree().e(t, message)

    companion object : AppLogger(null) {
        val forest: AppLogger get() = this

        // Without this name, Forest and forest would both compile to getForest and clash on the
        // JVM.
        @get:JvmName("getForestInstance")
        val Forest: AppLogger get() = this

        val instance: AppLogger get() = this
    }
}
