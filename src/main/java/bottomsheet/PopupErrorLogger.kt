/*
 * Logs popup loading failures through Timber at error level with a fixed message.
 */
package bottomsheet

import timber.log.Timber

object PopupErrorLogger {

    operator fun invoke(throwable: Throwable) {

        Timber.e(
            throwable,
            "L:1366-BNPL"
        )
    }
}
