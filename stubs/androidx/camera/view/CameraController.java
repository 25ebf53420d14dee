// Stand-in for CameraX (androidx.camera:camera-view): CameraController, a camera a PreviewView shows.
package androidx.camera.view;

public abstract class CameraController {

  CameraController() {
  }
}
