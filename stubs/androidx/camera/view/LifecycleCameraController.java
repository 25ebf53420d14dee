// Stand-in for CameraX (androidx.camera:camera-view): LifecycleCameraController, the back camera opened
// while its owner is started. No camera is opened here.
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {

  public LifecycleCameraController(Context context) {
  }

  public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
  }
}
