// Stand-in for Algolia Insights' upload scheduler interface (instantsearch-insights-android, not
// served here; renamed in the app's copy of the Insights internals), as EventWorkScheduler
// implements it.
package app.events

interface BaseView {
    fun enqueueOneTimeUpload()

    fun enqueuePeriodicUpload()
}
