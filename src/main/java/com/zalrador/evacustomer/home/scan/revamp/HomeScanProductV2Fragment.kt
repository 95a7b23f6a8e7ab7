package com.zalrador.evacustomer.home.scan.revamp

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.mimedex.MiniProductDetailsSheet
import app.ui.binding.CameraScanBinding
import barcode.BarcodeTracker
import barcode.BarcodeTrackerFactory
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

/**
 * The Scan & Go tab's root, which no file held (the scan graph and the component name it): the
 * camera preview reads barcodes through BarcodeTrackerFactory, and each one opens the scanned
 * article's mini details sheet under the screen name that sheet checks for.
 */
class HomeScanProductV2Fragment : Fragment(), BarcodeTracker.BarcodeListener {
    private var binding: CameraScanBinding? = null

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CameraScanBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val detector = BarcodeDetector.Builder(requireContext()).build()
        detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(this)).build())
        binding?.cameraPreview?.setCameraSource(CameraSource.Builder(requireContext(), detector).build())
    }

    override fun onPause() {
        binding?.cameraPreview?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.cameraPreview?.release()
        binding = null
        super.onDestroyView()
    }

    override fun onBarcodeFound(barcode: Barcode) {
        activity?.runOnUiThread {
            if (isAdded && childFragmentManager.findFragmentByTag(TAG) == null) {
                MiniProductDetailsSheet.newInstance(null, null, barcode.displayValue, "Home_Scan_v2", null, barcode.format)
                    .show(childFragmentManager, TAG)
            }
        }
    }

    private companion object {
        const val TAG = "MiniProductDetailsSheet"
    }
}
