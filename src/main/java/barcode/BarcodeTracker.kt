/*
 * Passes each newly tracked barcode to a listener, but only when it has text to show.
 */
package barcode

import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * 收集Barcode数据
 */
class BarcodeTracker(private val listener: BarcodeListener) : Tracker<Barcode>() {
    fun notifyBarcode(id: Int, barcode: Barcode?) {
        // Null barcodes and ones without a display value are dropped silently, so the listener
        // only receives non-null barcodes with text.
        if (barcode != null && barcode.displayValue != null) {
            listener.onBarcodeFound(barcode)
        }
    }

    override fun onNewItem(id: Int, item: Barcode?) {
        notifyBarcode(id, item)
    }

    interface BarcodeListener {
        fun onBarcodeFound(barcode: Barcode)
    }
}
