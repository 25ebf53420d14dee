/*
 * Wraps the layout fragment_activate_fingerprint in an object with one typed field for each of its
 * sixteen required views. inflate builds the layout from resources and hands its root to bind.
 * bind alone looks up the child ids in order, casts them, and calls the private constructor, and
 * it throws at the first id that is not found. getRoot returns the top-level ConstraintLayout, so
 * the caller can add or show the whole layout. An instance is never partial, since each field
 * comes from a lookup that was checked for null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class FingerprintActivationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivateFingerprint;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final ConstraintLayout clFingerprint;

  @NonNull
  public final ConstraintLayout clPinCode;

  @NonNull
  public final ConstraintLayout clSteps;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPinCode;

  @NonNull
  public final ImageView ivTrust;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * Typed as AppCompat's SwitchCompat, so the layout must use that class, or a subclass, at
   * swCancel for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchCompat swCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFingerprintDescription;

  @NonNull
  public final TextView tvFingerprintMore;

  @NonNull
  public final TextView tvFingerprintTitle;

  @NonNull
  public final TextView tvPinCodeDescription;

  /**
   * Private and reached only from bind after all sixteen lookups passed their null checks, so no
   * field of an instance is ever null.
   */
  private FingerprintActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivateFingerprint, @NonNull Button btnLater,
      @NonNull ConstraintLayout clFingerprint, @NonNull ConstraintLayout clPinCode,
      @NonNull ConstraintLayout clSteps, @NonNull ImageView ivFingerprint,
      @NonNull ImageView ivLine, @NonNull ImageView ivPinCode, @NonNull ImageView ivTrust,
      @NonNull LinearLayout llCancel, @NonNull SwitchCompat swCancel, @NonNull TextView tvCancel,
      @NonNull TextView tvFingerprintDescription, @NonNull TextView tvFingerprintMore,
      @NonNull TextView tvFingerprintTitle, @NonNull TextView tvPinCodeDescription) {
    this.rootView = rootView;
    this.btnActivateFingerprint = btnActivateFingerprint;
    this.btnLater = btnLater;
    this.clFingerprint = clFingerprint;
    this.clPinCode = clPinCode;
    this.clSteps = clSteps;
    this.ivFingerprint = ivFingerprint;
    this.ivLine = ivLine;
    this.ivPinCode = ivPinCode;
    this.ivTrust = ivTrust;
    this.llCancel = llCancel;
    this.swCancel = swCancel;
    this.tvCancel = tvCancel;
    this.tvFingerprintDescription = tvFingerprintDescription;
    this.tvFingerprintMore = tvFingerprintMore;
    this.tvFingerprintTitle = tvFingerprintTitle;
    this.tvPinCodeDescription = tvPinCodeDescription;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to ConstraintLayout; after inflate
   * it is the freshly inflated layout root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout params for the
   * root; attaching happens afterwards through addView, and only when attachToParent is true.
   */
  @NonNull
  public static FingerprintActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activate_fingerprint, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // The root is added before bind runs, so if bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView can come from inflate or be a view the caller inflated itself, as long as it is a
   * ConstraintLayout holding every id below.
   */
  @NonNull
  public static FingerprintActivationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // The lookups run in field order, and a break skips all the later ids, so when several views
    // are missing only the first one surfaces.
    missingId: {
      id = R.id.btnActivateFingerprint;
      Button btnActivateFingerprint = (Button) rootView.findViewById(id);
      if (btnActivateFingerprint == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = (Button) rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.clFingerprint;
      ConstraintLayout clFingerprint = (ConstraintLayout) rootView.findViewById(id);
      if (clFingerprint == null) {
        break missingId;
      }

      id = R.id.clPinCode;
      ConstraintLayout clPinCode = (ConstraintLayout) rootView.findViewById(id);
      if (clPinCode == null) {
        break missingId;
      }

      id = R.id.clSteps;
      ConstraintLayout clSteps = (ConstraintLayout) rootView.findViewById(id);
      if (clSteps == null) {
        break missingId;
      }

      id = R.id.ivFingerprint;
      ImageView ivFingerprint = (ImageView) rootView.findViewById(id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivPinCode;
      ImageView ivPinCode = (ImageView) rootView.findViewById(id);
      if (ivPinCode == null) {
        break missingId;
      }

      id = R.id.ivTrust;
      ImageView ivTrust = (ImageView) rootView.findViewById(id);
      if (ivTrust == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = (LinearLayout) rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.swCancel;
      SwitchCompat swCancel = (SwitchCompat) rootView.findViewById(id);
      if (swCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFingerprintDescription;
      TextView tvFingerprintDescription = (TextView) rootView.findViewById(id);
      if (tvFingerprintDescription == null) {
        break missingId;
      }

      id = R.id.tvFingerprintMore;
      TextView tvFingerprintMore = (TextView) rootView.findViewById(id);
      if (tvFingerprintMore == null) {
        break missingId;
      }

      id = R.id.tvFingerprintTitle;
      TextView tvFingerprintTitle = (TextView) rootView.findViewById(id);
      if (tvFingerprintTitle == null) {
        break missingId;
      }

      id = R.id.tvPinCodeDescription;
      TextView tvPinCodeDescription = (TextView) rootView.findViewById(id);
      if (tvPinCodeDescription == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has passed, so a root of another class
      // fails here with ClassCastException.
      return new FingerprintActivationBinding((ConstraintLayout) rootView, btnActivateFingerprint,
          btnLater, clFingerprint, clPinCode, clSteps, ivFingerprint, ivLine, ivPinCode, ivTrust,
          llCancel, swCancel, tvCancel, tvFingerprintDescription, tvFingerprintMore,
          tvFingerprintTitle, tvPinCodeDescription);
    }
    // Converts the id of the lookup that broke out into its full resource name, for example one
    // ending in id/swCancel when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
