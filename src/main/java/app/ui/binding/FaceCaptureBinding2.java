/*
 * Binds an inflated face_capture2 tree to thirteen required child views, including a CameraView, a
 * FaceView and a LoadingView. inflate builds the tree from R.layout.face_capture2 and hands the
 * root to bind. bind resolves children by id in a fixed order and either returns a binding with
 * every field set or throws a NullPointerException naming the first id not found. Its lookups of
 * i0, j0, k0 and l0 expect the same view types as in CameraContainerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.lordeto.identomat.subfragments.views.FaceView;
import com.lordeto.identomat.subfragments.views.LoadingView;

import ge.lb.mobilebank.R;


/**
 * Binding for the layout inflated from R.layout.face_capture2. Several of its ids (l, m, r, W, X, C0, a1)
 * are shared with other layouts, so each lookup is scoped to this root only.
 */
public final class FaceCaptureBinding2 {
  private final RelativeLayout rootView;

  public final RelativeLayout captureLayout;

  public final ImageView guideImage;

  public final CameraView cameraView;

  public final FaceView faceView;

  public final ImageView overlayImage;

  public final RelativeLayout infoLayout;

  public final TextView hintText;

  public final RelativeLayout footerLayout;

  public final TextView counterText;

  public final LinearLayout controlsLayout;

  public final LoadingView loadingView;

  public final TextView titleText;

  public final TextView statusText;

  /**
   * Parameter order differs from field order: overlayImage, hintText and cameraView come first and
   * captureLayout fifth, so the bind call must follow this list, not the field declarations.
   */
  private FaceCaptureBinding2(RelativeLayout rootView, ImageView overlayImage, TextView hintText,
      CameraView cameraView, FaceView faceView, RelativeLayout captureLayout, ImageView guideImage,
      RelativeLayout infoLayout, RelativeLayout footerLayout, TextView counterText,
      LinearLayout controlsLayout, LoadingView loadingView, TextView titleText,
      TextView statusText) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.guideImage = guideImage;
    this.cameraView = cameraView;
    this.faceView = faceView;
    this.overlayImage = overlayImage;
    this.infoLayout = infoLayout;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.counterText = counterText;
    this.controlsLayout = controlsLayout;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static FaceCaptureBinding2 inflate(LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRootView() in a container.
    return inflate(inflater, null, false);
  }

  public static FaceCaptureBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root even when a parent is given,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.face_capture2, parent, false);
    // parent must not be null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaceCaptureBinding2 bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Example: if l, m, r and N resolve but O does not, the break leaves id equal to R.id.O and
    // the thirteen-field binding is never built.
    missingId: {
      // R.id.l becomes overlayImage here, while DocumentCaptureBinding2 stores the same id as
      // frameImage; both expect an ImageView.
      id = R.id.l;
      ImageView overlayImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.m;
      TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.r;
      CameraView cameraView = (CameraView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.N;
      FaceView faceView = (FaceView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.O;
      RelativeLayout captureLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      // R.id.W is guideImage here but flashImage in DocumentCaptureBinding2, and R.id.X is a
      // RelativeLayout in both.
      id = R.id.W;
      ImageView guideImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.X;
      RelativeLayout infoLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.i0;
      RelativeLayout footerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      TextView counterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.k0;
      LinearLayout controlsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.l0;
      LoadingView loadingView = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the ImageViews overlayImage and
      // guideImage, or any two TextViews, could be swapped without a compile error.
      return new FaceCaptureBinding2((RelativeLayout) rootView, overlayImage, hintText, cameraView, faceView, captureLayout, guideImage, infoLayout, footerLayout, counterText, controlsLayout, loadingView, titleText, statusText);
    }
    // The reported name is the full package:id/entry form of the first id not found, ending in
    // id/O in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
