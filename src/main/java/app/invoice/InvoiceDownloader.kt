/*
 * Downloads an invoice PDF into the public Downloads folder through the system DownloadManager and
 * reports the result as an analytics event. download() starts an IO coroutine that enqueues the
 * request and stores the returned id in downloadId. It then polls that id until the download
 * finishes. notifyResult posts a DOWNLOAD_INVOICE_STATUS event on the main thread and cancels job.
 * waitForCompletion depends on enqueue having set downloadId first, and each instance serves one
 * url and one invoice number.
 */
package app.invoice

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import app.checkout.CustomerRepository
import app.res.ResourceIds2
import com.zalrador.evacustomer.home.HomeAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class InvoiceDownloader(
    private val context: Context, private val repository: CustomerRepository,
    private val url: String,
    private val invoiceNumber: String?
) {

    /**
     * On API 23 and above the typed getSystemService overload is used; older versions look up the
     * service by name and cast it.
     */
    private val downloadManager: DownloadManager =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getSystemService(DownloadManager::class.java)!!
        } else {
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
    lateinit var job: Job

    /**
     * A value of -1 means nothing has been enqueued yet; enqueue overwrites it with the id from
     * the manager.
     */
    private var downloadId = -1L

    private fun enqueue(): Long {
        // The auth and API-key headers are read from the repository each time a request is built.
        // A null invoiceNumber makes both the title and the file name "null_invoice.pdf".
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("application/pdf")
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle("${invoiceNumber}_invoice.pdf") // Title of the Download Notification
            .addRequestHeader("Authorization", repository.getLoginAuthToken())
            .addRequestHeader("x-api-key", repository.getPostalCode())
            .addRequestHeader("isNebulaToken", "false")
            .addRequestHeader("isOmsBo", "false")
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "${invoiceNumber}_invoice.pdf"
            )

        // The id is saved before it is returned so that waitForCompletion can filter on it.
        return downloadManager.enqueue(request).also { downloadId = it }
    }

    private suspend fun enqueueAndVerify() {
        val id = CoroutineScope(Dispatchers.IO).async {
            return@async enqueue()
        }.await()

        // An id of -1 is reported as a failure without any polling.
        if (id == -1L) {
            notifyResult(false)
        } else {
            val result = CoroutineScope(Dispatchers.IO).async {
                return@async waitForCompletion()
            }.await()
            notifyResult(result)
        }
    }

    fun download() {
        job = CoroutineScope(Dispatchers.IO).launch {
            enqueueAndVerify()
        }
    }

    /**
     * Blocks the calling thread and re-queries the manager until the download reaches an end
     * state. It returns true only on success. If downloadId is still -1, no id filter is set and
     * the first row among all matching downloads is read.
     */
    fun waitForCompletion(): Boolean {
        var downloading = true
        var result = true
        val query = DownloadManager.Query()
        if (downloadId != -1L) query.setFilterById(downloadId)
        // The status constants are bit flags, so OR-ing them makes the query match any of the five
        // states.
        query.setFilterByStatus(DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_SUCCESSFUL or DownloadManager.STATUS_FAILED)

        while (downloading) {
            val cursor: Cursor = downloadManager.query(query)
            // An empty cursor leaves downloading set to true, so the loop queries again.
            if (cursor.moveToFirst()) {
                when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_FAILED -> {
                        result = false
                        downloading = false
                    }
                    // A paused download counts as a failure and stops polling, just as a failed
                    // one does.
                    DownloadManager.STATUS_PAUSED -> {
                        result = false
                        downloading = false
                    }
                    DownloadManager.STATUS_PENDING -> {}
                    DownloadManager.STATUS_RUNNING -> {}
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        result = true
                        downloading = false
                    }
                }
            }
            // A new cursor is opened on every pass, so each one is closed before the next query.
            cursor.close()
        }

        return result
    }

    private fun notifyResult(result: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {

            val message = if (result)
                context.getString(ResourceIds2.invoiceDownloadSuccess)
            else
                context.getString(ResourceIds2.invoiceDownloadFailure)

            val bundle = Bundle();
            bundle.putString("EXTRA_MESSAGE", message)
            // Listeners receive the localized message under EXTRA_MESSAGE and the boolean outcome
            // under EXTRA_STATUS.
            bundle.putBoolean("EXTRA_STATUS", result)

            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("DOWNLOAD_INVOICE_STATUS", bundle))

            // Cancelling job ends the IO coroutine that started this download. job must already
            // have been assigned by download() when this runs.
            if(job.isActive){
                job.cancel()
            }
        }
    }
}
