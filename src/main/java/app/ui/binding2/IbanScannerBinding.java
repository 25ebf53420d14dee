/*
 * Binds the IBAN scanner layout activity_iban_scanner. inflate loads it and passes the root to
 * bind, which finds the camera preview, overlay and toolbar, and wraps an included block in its
 * own IbanResultBinding. A missing id makes bind throw, so a returned object has all four fields
 * set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.utils.ScannerOverlay;

public final class IbanScannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final IbanResultBinding result;

  @NonNull
  public final ScannerOverlay scannerOverlay;

  @NonNull
  public final Toolbar toolbar;

  private IbanScannerBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView cameraPreview,
      @NonNull IbanResultBinding result, @NonNull ScannerOverlay scannerOverlay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.result = result;
    this.scannerOverlay = scannerOverlay;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent and the
    // addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbanScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_iban_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanScannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = (PreviewView) rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The result view is fetched only as a plain View; the typed access to its children comes
      // from the nested binding built just below.
      id = R.id.result;
      View result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }
      // Runs before scannerOverlay and toolbar are looked up, so the nested bind happens even when
      // a later id turns out to be missing.
      IbanResultBinding binding_result = IbanResultBinding.bind(result);

      id = R.id.scannerOverlay;
      // ScannerOverlay is an app view class, so the layout must declare that class at this id for
      // the cast to hold.
      ScannerOverlay scannerOverlay = (ScannerOverlay) rootView.findViewById(id);
      if (scannerOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new IbanScannerBinding((ConstraintLayout) rootView, cameraPreview, binding_result,
          scannerOverlay, toolbar);
    }
    // id holds whichever lookup broke out, result included; an exception thrown by
    // IbanResultBinding.bind propagates past this line instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
