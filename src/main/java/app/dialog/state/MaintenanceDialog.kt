/*
 * Holds the state of a maintenance dialog: its visibility flag, a title and a description.
 */
package app.dialog.state

data class MaintenanceDialog(
    var showDialog: Boolean = false,
    var title: String = "",
    var description: String = "",
) {
    /**
     * Returns a new instance with all three fields replaced and leaves this one unchanged.
     */
    fun copyWith(
        showDialog: Boolean,
        title: String,
        description: String,
    ): MaintenanceDialog =
        copy(showDialog = showDialog, title = title, description = description)
}
