/*
 * Holds the state of a version dialog: whether it shows, whether it is forced, and its message.
 */
package app.dialog.state

data class ForcedVersionDialog(
    var showDialog: Boolean = false,
    var isForced: Boolean = false,
    var message: String = "",
) {
    /**
     * Returns a new instance with all three fields replaced and leaves this one unchanged.
     */
    fun copyWith(
        showDialog: Boolean,
        isForced: Boolean,
        message: String,
    ): ForcedVersionDialog =
        copy(showDialog = showDialog, isForced = isForced, message = message)
}
