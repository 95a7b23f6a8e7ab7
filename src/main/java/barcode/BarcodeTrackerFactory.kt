/*
 * Gives a MultiProcessor a new BarcodeTracker for each detected barcode, all sharing one listener.
 */
package barcode

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeTrackerFactory(private val callback: BarcodeTracker.BarcodeListener) : MultiProcessor.Factory<Barcode> {
    /**
     * Each returned tracker then receives that barcode's updates.
     */
    override fun create(barcode: Barcode?): Tracker<Barcode> {
        return BarcodeTracker(callback)
    }
}
