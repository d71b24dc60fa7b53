/*
 * Hosts the camera screen for a scan and owns the view binding, a single-thread executor and an ML
 * Kit barcode client. onViewCreated fills the texts and click handlers from scanner. onResume
 * either starts the camera or asks once for permission, and the permission callback then either
 * starts the camera or shows the denial view. startCamera fetches the ProcessCameraProvider
 * asynchronously. scanValidation, an extension in the same package, later reads scanId,
 * locationManager, binding and navigator from this fragment.
 */
package app.base

import android.Manifest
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
import com.torlarel.app.model.Scanner
import com.torlarel.app.model.ScannerPostResponse
import app.obfuscated.holder.ObjectHolder
import app.location.LocationTracker
import app.api.ApiClient
import androidx.core.content.ContextCompat as PermissionCompat
import android.widget.TextView
import app.ui.AppGlobals
import app.binding.BarcodeScanningBinding
import app.actions.ActionHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScannerFragment(
    val scanId: String,
    val scanner: Scanner,
    val resultHandler: ActionHandler,
    val navigator: (ScannerPostResponse?) -> Unit
) : HiltFragmentBase(0) {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BarcodeScanningBinding

    /**
     * Stays null until the provider future completes in startCamera, so unbindAll in onPause does
     * nothing before then.
     */
    var cameraProvider: ProcessCameraProvider? = null
    lateinit var barcodeScanner: BarcodeScanner
    lateinit var cameraExecutor: ExecutorService
    lateinit var vibrator: Vibrator
    lateinit var rtService: ApiClient
    /**
     * Read by scanValidation for the coordinates sent with a scan, so it must be assigned before
     * that runs.
     */
    lateinit var locationManager: LocationTracker
    /**
     * True while a permission request is outstanding or after a denial; it stops onResume from
     * asking again and onPause from unbinding the camera.
     */
    var permissionRequested = false

    companion object {
        @JvmField val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        private const val PERMISSION_REQUEST_CODE = 10
    }

    fun hasCameraPermission() =
        PermissionCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BarcodeScanningBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The executor and the scanner are both released in onDestroyView, so they live only as
        // long as the view.
        cameraExecutor = Executors.newSingleThreadExecutor()
        barcodeScanner = BarcodeScanning.getClient()
        vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        binding.apply {
            (progressView as TextView).apply {
                // Color.parseColor throws IllegalArgumentException if primaryColor is not a valid
                // color string.
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))
                text = scanner.actionButtonText
                setOnClickListener { requireActivity().onBackPressed() }
            }
            // After a denial, tapping the title asks for the permission again; its label is the
            // accessDenied button text set below.
            titleView.setOnClickListener { requestPermissions(CAMERA_PERMISSIONS, PERMISSION_REQUEST_CODE) }
            // The action view's own click handler (kind 2 of a missing ScannerClickListener) is unknown.
            (actionView as TextView).text = scanner.access?.subject
            subtitleView.text = scanner.access?.finePrint
            infoView.text = scanner.accessDenied?.subject
            titleView.text = scanner.accessDenied?.button
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        barcodeScanner.close()
    }

    override fun onResume() {
        super.onResume()
        ObjectHolder.broadcastError()
        // The system permission dialog pauses and resumes the fragment, and this flag stops that
        // resume from firing a second request.
        if (permissionRequested.not()) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                permissionRequested = true
                requestPermissions(CAMERA_PERMISSIONS, PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (permissionRequested.not()) {
            cameraProvider?.unbindAll()
        }
        ObjectHolder.broadcastError()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // On a grant the camera starts and the flag clears, so later resumes and pauses manage the
        // camera again. On a denial the flag stays true, and retrying happens only through the
        // title view.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasCameraPermission()) {
                startCamera()
                permissionRequested = false
            } else {
                binding.contentContainer.visibility = View.INVISIBLE
                binding.iconView.visibility = View.VISIBLE
            }
        }
    }

    fun startCamera() {
        binding.run {
            iconView.visibility = View.INVISIBLE
            contentContainer.visibility = View.VISIBLE
        }
        // The listener runs on the main executor once the provider is ready and stores it in
        // cameraProvider.
        ProcessCameraProvider.getInstance(requireContext()).apply {
            addListener({
                cameraProvider = get()
            }, PermissionCompat.getMainExecutor(requireContext()))
        }
    }
}
