// Stand-in for CameraX (androidx.camera:camera-view): PreviewView. No camera preview is shown: the
// controller bound to it delivers no frames, so there is never a picture to take (getBitmap is null).
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

  private CameraController controller;

  public PreviewView(Context context) {
    super(context);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setController(CameraController controller) {
    this.controller = controller;
  }

  public CameraController getController() {
    return controller;
  }

  public Bitmap getBitmap() {
    return null;
  }
}
