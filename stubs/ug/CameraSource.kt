// Stands for the touch hook the app's shrunk camera package (`ug`) gives Mobile Vision's
// CameraSource (CameraSourcePreview hands it each ACTION_DOWN on the preview); no served
// play-services-vision declares it. Plain: the touch is taken, nothing is focused (the source
// keeps its own focus mode).
package ug

import android.view.MotionEvent
import android.view.View
import com.google.android.gms.vision.CameraSource

@Suppress("UNUSED_PARAMETER")
fun CameraSource.onTouch(event: MotionEvent, view: View) {
}
