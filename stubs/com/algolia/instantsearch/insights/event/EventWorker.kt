// Stand-in for Algolia Insights' upload worker (instantsearch-insights-android, not served here):
// the stand-in Insights keeps no events, so there is nothing to upload.
package com.algolia.instantsearch.insights.event

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class EventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
