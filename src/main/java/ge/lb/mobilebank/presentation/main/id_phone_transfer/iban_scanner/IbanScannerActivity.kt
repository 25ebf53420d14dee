/*
 * Scans the live camera preview for an IBAN. Once camera permission is granted, startCamera binds
 * a camera controller to this activity and starts readPicture on the main thread. Every
 * READ_INTERVAL_MS, readPicture hands the preview's bitmap to the presenter. The presenter's
 * reading flag keeps at most one recognition running at a time. The first IBAN found reaches
 * showIban, which stops the loop and shows the result. A denied permission closes the screen.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.camera.view.LifecycleCameraController
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.feature.base.BaseActivity
import app.ui.binding2.IbanScannerBinding
import com.google.mlkit.vision.common.InputImage
import ge.lb.mobilebank.presentation.main.id_phone_transfer.showIban

/**
 * Shows the back camera and reads its picture until an IBAN is found, then shows it; the paste button
 * returns it to the caller (request code 222, extra "IBAN").
 */
class IbanScannerActivity : BaseActivity<IbanScannerPresenter>(), IbanScannerView {

    private lateinit var binding: IbanScannerBinding

    /**
     * Uses the main looper, so readPicture runs on the UI thread where the preview's bitmap is
     * taken.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Reads the preview's current picture, unless the last one is still being read, and again shortly. */
    private val readPicture = object : Runnable {
        override fun run() {
            // Ticks that arrive while a read is running are skipped. With 500 ms ticks and a read
            // that takes 1.2 s, the ticks at 0.5 s and 1.0 s do nothing and the next read starts
            // at 1.5 s.
            if (!presenter.reading) {
                // The bitmap is null until the preview shows a frame; that tick reads nothing and
                // the loop carries on.
                binding.cameraPreview.bitmap?.let { presenter.readIban(InputImage.fromBitmap(it, 0)) }
            }
            // Reposts itself every time; only removeCallbacks in showIban or onDestroy ends the
            // loop.
            handler.postDelayed(this, READ_INTERVAL_MS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IbanScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attach(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Starts with the result hidden and paste disabled until an IBAN is found.
        binding.result.showIban(null)
        binding.result.pasteButton.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("IBAN", binding.result.ibanText.text.toString()))
            finish()
        }
        // The camera starts at once only when permission is already granted; otherwise
        // onRequestPermissionsResult starts it later.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION)
        }
    }

    private fun startCamera() {
        // Bound to this activity's lifecycle, so the camera opens and closes along with it.
        binding.cameraPreview.controller = LifecycleCameraController(this).apply { bindToLifecycle(this@IbanScannerActivity) }
        handler.post(readPicture)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != CAMERA_PERMISSION) return
        // An empty result, as from an interrupted request, counts as a denial and closes the
        // screen.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            finish()
        }
    }

    override fun showIban(iban: String) {
        // Stops the loop so a later frame cannot replace the IBAN on display.
        handler.removeCallbacks(readPicture)
        binding.result.showIban(iban)
    }

    override fun onDestroy() {
        // Drops pending reads so readPicture never runs after the activity is destroyed.
        handler.removeCallbacks(readPicture)
        super.onDestroy()
    }

    companion object launcher {
        private const val CAMERA_PERMISSION = 1
        private const val READ_INTERVAL_MS = 500L

        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, IbanScannerActivity::class.java), 222)
        }
    }
}
