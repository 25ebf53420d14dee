/*
 * Binds an inflated document_capture2 tree to eleven required child views, among them a CameraView
 * and a DocumentView. inflate builds the tree from R.layout.document_capture2 and passes it to
 * bind. bind looks up each child by id in a fixed order, builds the binding when all are present,
 * and otherwise throws a NullPointerException naming the first absent id. Fields are final, so
 * replacing a child view in the tree later is not seen by an existing binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.lordeto.identomat.subfragments.views.DocumentView;

import ge.lb.mobilebank.R;


/**
 * Binding for the capture layout from R.layout.document_capture2. It holds camera and document overlay views
 * whose ids partly match those in FaceCaptureBinding2.
 */
public final class DocumentCaptureBinding2 {
  private final RelativeLayout rootView;

  public final ImageView frameImage;

  public final TextView hintText;

  public final CameraView cameraView;

  public final ImageView overlayImage;

  public final DocumentView documentView;

  public final RelativeLayout captureLayout;

  public final ImageView flashImage;

  public final RelativeLayout controlsLayout;

  public final TextView topText;

  public final TextView bottomText;

  public final TextView counterText;

  private DocumentCaptureBinding2(RelativeLayout rootView, ImageView frameImage, TextView hintText,
      CameraView cameraView, ImageView overlayImage, DocumentView documentView,
      RelativeLayout captureLayout, ImageView flashImage, RelativeLayout controlsLayout,
      TextView topText, TextView bottomText, TextView counterText) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.hintText = hintText;
    this.cameraView = cameraView;
    this.overlayImage = overlayImage;
    this.documentView = documentView;
    this.captureLayout = captureLayout;
    this.flashImage = flashImage;
    this.controlsLayout = controlsLayout;
    this.topText = topText;
    this.bottomText = bottomText;
    this.counterText = counterText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static DocumentCaptureBinding2 inflate(LayoutInflater inflater) {
    // No parent is supplied and nothing is attached; the caller adds getRootView() to its
    // container.
    return inflate(inflater, null, false);
  }

  public static DocumentCaptureBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the capture layout's own root, which bind casts to
    // RelativeLayout; attaching is done by addView so the return value stays that root.
    View root = inflater.inflate(R.layout.document_capture2, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentCaptureBinding2 bind(View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The order of lookups decides which id is reported: with W and a1 both missing, the break
    // happens at W and the message names W.
    missingId: {
      id = R.id.l;
      ImageView frameImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.m;
      TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // CameraView comes from the com.otaliastudios.cameraview library; if the view with this id
      // is of another class, the cast throws ClassCastException instead of reaching the
      // missing-view path.
      id = R.id.r;
      CameraView cameraView = (CameraView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.w;
      ImageView overlayImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.I;
      DocumentView documentView = (DocumentView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.J;
      RelativeLayout captureLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.W;
      ImageView flashImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.X;
      RelativeLayout controlsLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView topText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.S0;
      TextView bottomText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView counterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // Arguments are positional: frameImage, overlayImage and flashImage are all ImageViews, and
      // topText, bottomText and counterText are all TextViews, so a swap here compiles yet wires
      // the wrong field.
      return new DocumentCaptureBinding2((RelativeLayout) rootView, frameImage, hintText, cameraView, overlayImage, documentView, captureLayout, flashImage, controlsLayout, topText, bottomText, counterText);
    }
    // getResourceName yields the package:id/entry form, so the message ends with the missing
    // view's entry name, such as id/W in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
