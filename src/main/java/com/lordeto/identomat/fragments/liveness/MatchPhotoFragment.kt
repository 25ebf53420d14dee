/*
 * Runs a camera liveness check in two phases. After initLiveness succeeds, it stores the server's
 * recording window and sets probeReady. Each snapshot taken while probeReady is set goes to the
 * view model as a probe, and its response is handled outside this class, which calls back into
 * handleSuccess or handleFailure. handleSuccess waits for the window's offset, then records a
 * video of the window's length, and uploadVideo sends that file. The flags cameraOpen and
 * probeReady decide when a snapshot may be taken.
 */
package com.lordeto.identomat.fragments.liveness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FaceCaptureBinding2
import com.lordeto.identomat.Identomat
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import ge.lb.mobilebank.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sdk.verification.core.SessionHandler
import sdk.verification.core.network.ApiStatus
import sdk.verification.core.network.LivenessApi
import java.io.File

/**
 * The liveness check: sends camera snapshots as probes until the server accepts the face, then
 * records a short video in the window the server gave and uploads it.
 */
class MatchPhotoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks reach it through ?., so they
     * do nothing once the view is gone.
     */
    private var binding: FaceCaptureBinding2? = null
    private lateinit var viewModel: LivenessViewModel

    /** Recording window from the server: offset and length in milliseconds. */
    private var window: Pair<Int, Int>? = null
    /**
     * Set and cleared by the camera listener, and cleared again in onDestroyView. Snapshots are
     * only requested while it is true.
     */
    private var cameraOpen = false

    var isRecording = false
    var videoFile: File? = null

    /** Setting it true takes the next probe snapshot (once the camera is open). */
    var probeReady = false
        set(value) {
            field = value
            // If the camera is not open yet, onCameraOpened takes the pending snapshot instead, so
            // a flag set early is not lost.
            if (value && cameraOpen) binding?.cameraView?.takePictureSnapshot()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FaceCaptureBinding2.inflate(inflater, container, false)
        this.binding = binding
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(LivenessViewModel(LivenessApi(BuildConfig.BASE_URL, Identomat.session.orEmpty())))!!
        }
        viewModel = ViewModelProvider(ViewModelStoreProvider(FragmentProvider(this)).invoke(), factory)
            .get(LivenessViewModel::class.java)

        viewModel.statusMessage.observe(viewLifecycleOwner) { binding.statusText.text = it.first }
        viewModel.progress.observe(viewLifecycleOwner) { binding.counterText.text = "$it%" }
        viewModel.uploading.observe(viewLifecycleOwner) {
            binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                cameraOpen = true
                if (probeReady) binding.cameraView.takePictureSnapshot()
            }

            override fun onCameraClosed() {
                cameraOpen = false
            }

            override fun onCameraError(exception: CameraException) {
                viewModel.postError(exception.message ?: "camera_error")
            }

            override fun onPictureTaken(result: PictureResult) {
                // Snapshots taken while no probe is wanted are dropped. Clearing the flag first
                // keeps a second snapshot from starting a parallel probe.
                if (!probeReady) return
                probeReady = false
                result.toBitmap { bitmap ->
                    if (bitmap == null) {
                        // A failed bitmap conversion re-arms the flag through the setter, which
                        // takes a fresh snapshot at once if the camera is still open.
                        probeReady = true
                        return@toBitmap
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        val response = viewModel.sendLivenessProbe(requireContext(), bitmap)
                        ProbeRequestCoroutine(response, this@MatchPhotoFragment).invoke(this)
                    }
                }
            }

            override fun onVideoTaken(result: VideoResult) {
                lifecycleScope.launch(Dispatchers.Main, block = VideoTakenCoroutine(this@MatchPhotoFragment))
            }
        })

        lifecycleScope.launch(Dispatchers.Main) {
            // Only SUCCESS stores the window and starts probing. Every other status leaves
            // probeReady false, so no snapshot is ever taken.
            val (result, window) = viewModel.initLiveness(requireContext())
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    this@MatchPhotoFragment.window = window
                    probeReady = true
                }
                ApiStatus.SESSION_ENDED -> SessionHandler.onSessionEnded(activity)
                ApiStatus.NO_CONNECTION -> viewModel.postError("no_connection")
                else -> viewModel.postError(result.message)
            }
        }
    }

    /** The face passed a probe: record the video window. */
    fun handleSuccess() {
        // With no window from a successful init, nothing is recorded. Example: a window of (1500,
        // 3000) waits 1.5 s, then records 3000 ms into liveness.mp4 in the cache directory,
        // overwriting any earlier recording.
        val (offset, length) = window ?: return
        lifecycleScope.launch(Dispatchers.Main) {
            delay(offset.toLong())
            val file = File(requireContext().cacheDir, "liveness.mp4")
            videoFile = file
            isRecording = true
            binding?.cameraView?.takeVideoSnapshot(file, length)
        }
    }

    /** The video was not accepted: start probing again. */
    fun handleFailure() {
        viewModel.resetState()
        // Re-arming through the setter takes a new probe snapshot immediately if the camera is
        // open.
        probeReady = true
    }

    fun uploadVideo(file: File) {
        lifecycleScope.launch(Dispatchers.Main) {
            val response = viewModel.sendVideo(requireContext(), file, true)
            ProbeResponseCoroutine(response, this@MatchPhotoFragment).invoke(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding, so a later probeReady = true does not ask a released
        // view for a snapshot.
        cameraOpen = false
        binding = null
    }
}
