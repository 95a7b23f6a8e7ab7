// Stand-in for the Datadog Android SDK's unset-value marker (under the app's renamed package db):
// Datadog is not served here. An attribute equal to it counts as not set.
package db

object UnsetValueHolder {
    private val UNSET = Any()

    fun get(): Any = UNSET
}
