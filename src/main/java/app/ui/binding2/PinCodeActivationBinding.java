/*
 * Binds the R.layout.fragment_activate_pin_code tree into typed fields for two buttons, two inner
 * constraint layouts, three images, a row holding a switch and several text views. inflate creates
 * the tree, adds it to the parent when asked and passes the root to bind. bind finds each child by
 * ID in field order and constructs the binding only when all thirteen are present. Otherwise it
 * throws a NullPointerException naming the first missing ID, so a returned binding has no null
 * field.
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

public final class PinCodeActivationBinding {
  /**
   * Private and returned by getRoot; bind casts the root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActivatePinCode;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final ConstraintLayout clPinCode;

  @NonNull
  public final ConstraintLayout clSteps;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPinCode;

  @NonNull
  public final ImageView ivTrust;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * Declared as SwitchCompat, so the view with ID swCancel must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final SwitchCompat swCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPinCodeDescription;

  @NonNull
  public final TextView tvPinCodeMore;

  @NonNull
  public final TextView tvPinCodeTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private PinCodeActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActivatePinCode, @NonNull Button btnLater,
      @NonNull ConstraintLayout clPinCode, @NonNull ConstraintLayout clSteps,
      @NonNull ImageView ivLine, @NonNull ImageView ivPinCode, @NonNull ImageView ivTrust,
      @NonNull LinearLayout llCancel, @NonNull SwitchCompat swCancel, @NonNull TextView tvCancel,
      @NonNull TextView tvPinCodeDescription, @NonNull TextView tvPinCodeMore,
      @NonNull TextView tvPinCodeTitle) {
    this.rootView = rootView;
    this.btnActivatePinCode = btnActivatePinCode;
    this.btnLater = btnLater;
    this.clPinCode = clPinCode;
    this.clSteps = clSteps;
    this.ivLine = ivLine;
    this.ivPinCode = ivPinCode;
    this.ivTrust = ivTrust;
    this.llCancel = llCancel;
    this.swCancel = swCancel;
    this.tvCancel = tvCancel;
    this.tvPinCodeDescription = tvPinCodeDescription;
    this.tvPinCodeMore = tvPinCodeMore;
    this.tvPinCodeTitle = tvPinCodeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers always pass a parent argument, which may be null
   * when attachToParent is false.
   */
  @NonNull
  public static PinCodeActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is handled next so that bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_activate_pin_code, parent, false);
    // attachToParent set to true with a null parent would fail at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCodeActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, and id tracks the current one. If clSteps and tvCancel are
      // both absent, the loop breaks at clSteps and only clSteps is named.
      id = R.id.btnActivatePinCode;
      Button btnActivatePinCode = rootView.findViewById(id);
      if (btnActivatePinCode == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.clPinCode;
      ConstraintLayout clPinCode = rootView.findViewById(id);
      if (clPinCode == null) {
        break missingId;
      }

      id = R.id.clSteps;
      ConstraintLayout clSteps = rootView.findViewById(id);
      if (clSteps == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivPinCode;
      ImageView ivPinCode = rootView.findViewById(id);
      if (ivPinCode == null) {
        break missingId;
      }

      id = R.id.ivTrust;
      ImageView ivTrust = rootView.findViewById(id);
      if (ivTrust == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.swCancel;
      // findViewById casts to SwitchCompat, so a view with this ID of another class throws a
      // ClassCastException here rather than being reported as missing.
      SwitchCompat swCancel = rootView.findViewById(id);
      if (swCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPinCodeDescription;
      TextView tvPinCodeDescription = rootView.findViewById(id);
      if (tvPinCodeDescription == null) {
        break missingId;
      }

      id = R.id.tvPinCodeMore;
      TextView tvPinCodeMore = rootView.findViewById(id);
      if (tvPinCodeMore == null) {
        break missingId;
      }

      id = R.id.tvPinCodeTitle;
      TextView tvPinCodeTitle = rootView.findViewById(id);
      if (tvPinCodeTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast after all
      // children were found.
      return new PinCodeActivationBinding((ConstraintLayout) rootView, btnActivatePinCode, btnLater,
          clPinCode, clSteps, ivLine, ivPinCode, ivTrust, llCancel, swCancel, tvCancel,
          tvPinCodeDescription, tvPinCodeMore, tvPinCodeTitle);
    }
    // Only a break reaches this line. getResourceName gives the package:id/entry form of the id,
    // so the message reads, for example, "Missing required view with ID: <package>:id/clSteps".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
