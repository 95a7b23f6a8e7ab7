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
import com.zalrador.evacustomer.home.scan.revamp.cart.ScanGoCartBottomSheetFragment

/**
 * The Scan & Go tab's root, which no file held (the scan graph and the component name it): the
 * camera preview reads barcodes through BarcodeTrackerFactory, and each one opens the scanned
 * article's mini details sheet under the screen name that sheet checks for.
 */
class HomeScanProductV2Fragment : Fragment(), BarcodeTracker.BarcodeListener {
    private var binding: CameraScanBinding? = null

    // The permission dialog pauses the screen, so onResume, which follows it, starts the camera.
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CameraScanBinding.inflate(inflater, container, false)
        // The scan cart: the take-away lines the scans added, and their checkout.
        binding?.actionButton?.setOnClickListener {
            ScanGoCartBottomSheetFragment().show(childFragmentManager, "ScanGoCartBottomSheetFragment")
        }
        if (!hasCameraPermission()) cameraPermission.launch(Manifest.permission.CAMERA)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) startCamera()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun startCamera() {
        val detector = BarcodeDetector.Builder(requireContext()).build()
        detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(this)).build())
        binding?.cameraPreview?.setCameraSource(CameraSource.Builder(requireContext(), detector).build())
    }

    // Released, not only stopped: each onResume builds a new source and detector.
    override fun onPause() {
        binding?.cameraPreview?.release()
        super.onPause()
    }

    override fun onDestroyView() {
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
