/*
 * Shows a camera-permission screen for the QR scanner and, once the CAMERA permission is held,
 * obtains a CameraX ProcessCameraProvider. onViewCreated creates the executor, the ML Kit scanner
 * and the vibrator, and onDestroyView releases the executor and scanner. onResume either starts
 * the camera or asks for permission once, and onRequestPermissionsResult switches between the
 * denied icon and the scanner content. permissionRequested links onResume, onPause and the result
 * callback so that the pause and resume caused by the system dialog do not start a second request
 * or unbind the camera.
 */
package app.carwash

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.base.HiltFragmentBase
import app.binding.BarcodeScanningBinding
import app.ui.AppGlobals
import functions.ContentClickListener
import app.location.LocationTracker
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QrScannerFragment(private val callbacks: ContentClickListener) : HiltFragmentBase(1) {

    lateinit var binding: BarcodeScanningBinding
    lateinit var barcodeScanner: BarcodeScanner
    lateinit var cameraExecutor: ExecutorService
    var cameraProvider: ProcessCameraProvider? = null
    lateinit var vibrator: Vibrator
    lateinit var locationManager: LocationTracker
    /**
     * True only while a permission request from onResume is outstanding. Showing the system dialog
     * pauses and then resumes the fragment, so onResume and onPause skip their work until the
     * result arrives and clears this flag.
     */
    @JvmField var permissionRequested = false
    lateinit var repository: ApiClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The executor has a single thread and is shut down in onDestroyView, so a recreated view
        // gets a new one here.
        cameraExecutor = Executors.newSingleThreadExecutor()
        barcodeScanner = BarcodeScanning.getClient()
        vibrator = this.requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        binding.progressView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(
            AppGlobals.primaryColor
        ))

        (binding.progressView as TextView).setText("Close")
        binding.progressView.setOnClickListener { requireActivity().onBackPressed() }
        // Re-issues the request with the same code 10, so the result goes to the same branch in
        // onRequestPermissionsResult. This path does not set permissionRequested.
        binding.titleView.setOnClickListener { requestPermissions(CAMERA_PERMISSIONS, 10) }
        (binding.actionView as TextView).setText("Scan the QR Code")
        binding.subtitleView.setText("Scanning the QR Code will activate the car wash")
        binding.infoView.setText("Camera access is needed to use the scanner")
        binding.titleView.setText("Allow Access")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BarcodeScanningBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (!permissionRequested) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                permissionRequested = true
                requestPermissions(CAMERA_PERMISSIONS, 10)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        barcodeScanner.close()
    }

    override fun onPause() {
        super.onPause()
        // Unbinding is skipped while a request is pending, because the dialog's pause is not a
        // real leave of the screen.
        if (!permissionRequested)
            cameraProvider?.unbindAll()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Reads the current permission state instead of grantResults. When permission is
            // denied, the scanner content is hidden and the icon is shown, and permissionRequested
            // stays true.
            10 -> when (!hasCameraPermission()) {
                true -> {
                    binding.contentContainer.visibility = View.INVISIBLE
                    binding.iconView.visibility = View.VISIBLE
                }
                else -> { startCamera(); permissionRequested = false }
            }
        }
    }

    fun hasCameraPermission() = ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED

    fun startCamera() {
        binding.iconView.visibility = View.INVISIBLE
        binding.contentContainer.visibility = View.VISIBLE
        // getInstance is asynchronous. The listener runs on the main thread and stores the
        // provider that onPause later unbinds, so cameraProvider stays null until it fires.
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            cameraProvider = future.get()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    companion object {
        @JvmField
        val CAMERA_PERMISSIONS = arrayOf("android.permission.CAMERA")
    }
}
