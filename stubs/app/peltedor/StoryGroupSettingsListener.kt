// Stand-in for the stories SDK's settings listener (the SDK's own package, renamed to app.peltedor
// in this tree; no file holds it): told when the group styling or the progress bar colors change.
package app.peltedor

interface StoryGroupSettingsListener {
    fun onStyleChanged()

    fun onProgressBarColorChanged()
}
