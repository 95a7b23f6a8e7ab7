/*
 * Hosts a single SurfaceView that shows a Google Mobile Vision CameraSource preview, scaling it to
 * cover the whole view and cropping the overflow evenly on both sides. Starting the camera needs
 * two conditions that can arrive in either order: a source passed to setCameraSource and a created
 * surface. Each one sets its flag and calls startCameraIfReady, which starts the source once and
 * then clears the request. onLayout also retries the start after sizing the child. While a source
 * is set, touch-downs on the surface go to the source's onTouch extension, and release drops the
 * source entirely.
 */
package com.zalrador.evacustomer.common.camera

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException
import com.google.android.gms.vision.CameraSource
import ug.onTouch
import timber.log.Timber

/**
 * The lint suppression covers the touch listener set in init, which handles touches without
 * calling performClick.
 */
class CameraSourcePreview @SuppressLint("ClickableViewAccessibility") constructor(mContext: Context, attrs: AttributeSet?) : ViewGroup(mContext, attrs) {

    companion object {
        private val TAG = CameraSourcePreview::class.java.simpleName
    }

    /**
     * Set when a source is supplied and cleared once start has been called, so a pending start
     * fires at most once for each setCameraSource.
     */
    private var startRequested : Boolean = false
    /**
     * Follows the SurfaceHolder callbacks: true between surfaceCreated and surfaceDestroyed.
     */
    private var surfaceAvailable = false
    private val context: Context
    private val surfaceView: SurfaceView
    /**
     * Null until setCameraSource gets a source, and null again after release or
     * setCameraSource(null); every use goes through a safe call.
     */
    private var cameraSource: CameraSource? = null

    /**
     * True only when the configuration reports portrait, so undefined or square orientations count
     * as not portrait and onLayout swaps the preview dimensions for them as it does for landscape.
     */
    private fun isPortrait () : Boolean {
        return context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE && context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    init {
        context = mContext
        startRequested = false
        surfaceAvailable = false
        surfaceView = SurfaceView(context)
        surfaceView.holder.addCallback(SurfaceCallback())
        // Returning true on a touch-down with a source set claims the gesture; any other event, or
        // a touch-down with no source, returns false and is not consumed.
        surfaceView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (cameraSource != null) {
                    cameraSource?.onTouch(event, surfaceView)
                    return@setOnTouchListener true
                }
            }
            false
        }
        // The surface is the only child this class adds, and onLayout positions it through its
        // loop over childCount.
        addView(surfaceView)
    }

    /**
     * Clearing startRequested after start stops later surfaceCreated or onLayout calls from
     * starting the same source again. surfaceCreated and onLayout catch IOException and
     * SecurityException from CameraSource.start, but when this is called from setCameraSource
     * those exceptions reach its caller.
     */
    private fun startCameraIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            startRequested = false
        }
    }

    /**
     * Releases the camera's resources and forgets the source, so setCameraSource must be called
     * again before the preview can restart.
     */
    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    /**
     * Passing null stops the current source and then clears the field without releasing it. A
     * non-null source requests a start, which happens now if the surface already exists or later
     * in surfaceCreated.
     */
    fun setCameraSource(cameraSource: CameraSource?) {
        if (cameraSource == null) {
            stop()
        }
        this.cameraSource = cameraSource
        if (this.cameraSource != null) {
            startRequested = true
            startCameraIfReady()
        }
    }

    /**
     * Stops the preview but keeps the source, so it can still be released later.
     */
    fun stop() {
        cameraSource?.stop()
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            // The flag is set before the start attempt so that startCameraIfReady sees the surface
            // as ready.
            surfaceAvailable = true
            try {
                startCameraIfReady()
            } catch (e: SecurityException) {
                Timber.tag(TAG).e("Do not have permission to start the camera. $e")
            } catch (e: IOException) {
                Timber.tag(TAG).e("Could not start camera source. $e")
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Clearing the flag makes later start requests wait for the next surfaceCreated.
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            Timber.tag(TAG).e("Surface changed")
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Fallback preview size, used when no source is set or the source reports no preview size
        // yet.
        var width = 320
        var height = 240
        if (cameraSource != null) {
            val size = cameraSource?.previewSize
            if (size != null) {
                width = size.width
                height = size.height
            }
        }

        // Swap width and height sizes when not in portrait
        if (!isPortrait()) {
            val tmp = width
            width = height
            height = tmp
        }
        val layoutWidth = right - left
        val layoutHeight = bottom - top

        // Scales the children to fill the view, centering the overflowing dimension.
        val widthRatio = layoutWidth.toFloat() / height.toFloat()
        // The ratios compare the view with the preview turned a quarter turn (preview height
        // across, preview width down), and the larger ratio wins so the child covers the view.
        // Portrait example, preview 640x480, view 1080x1920: widthRatio 1080/480 = 2.25 and
        // heightRatio 1920/640 = 3.0, so the else branch sets childWidth 480*3.0 = 1440 and
        // childXOffset (1440-1080)/2 = 180.
        val heightRatio = layoutHeight.toFloat() / width.toFloat()
        var childWidth = layoutWidth
        var childHeight = layoutHeight
        var childXOffset = 0
        var childYOffset = 0
        // Landscape example: the same preview becomes 480x640 after the swap, and in a 1920x1080
        // view widthRatio 3.0 beats 2.25, so childHeight = 480*3.0 = 1440 and childYOffset = 180.
        if (widthRatio > heightRatio) {
            childHeight = (width.toFloat() * widthRatio).toInt()
            childYOffset = (childHeight - layoutHeight) / 2
        } else {
            childWidth = (height.toFloat() * heightRatio).toInt()
            childXOffset = (childWidth - layoutWidth) / 2
        }

        for (childIndex in 0 until childCount) {
            // Negative offsets push the child's overflow equally past both edges; in the portrait
            // example the child spans -180 to 1260 across and 0 to 1920 down.
            getChildAt(childIndex).layout(childXOffset * -1, childYOffset * -1, childWidth - childXOffset, childHeight - childYOffset)
        }
        try {
            // Layout is one more point at which the start can become possible, so any pending
            // request is retried here.
            startCameraIfReady()
        } catch (e: IOException) {
            Timber.tag(TAG).e("Could not start camera source. $e")
        } catch (e: SecurityException) {
            Timber.tag(TAG).e("Does not have permission to start the camera. $e")
        }
    }
}
