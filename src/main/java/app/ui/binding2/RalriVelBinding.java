/*
 * Holds the views of a section that is found inside larger layouts rather than inflated by itself:
 * there is no inflate method, only bind, which receives an existing section root.
 * P2pConfirmTransferBinding.bind calls it with the view found under R.id.ralriVelMain. bind checks
 * seventeen ids in order and stops at the first absent one, throwing with its name. Otherwise it
 * casts the root and builds the holder. Two of the fields are plain View and accept any widget.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ge.lb.mobilebank.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field then
 * refers to a view that existed at bind time.
 */
public final class RalriVelBinding {
  /**
   * The section root; bind casts it to ConstraintLayout, so the section's layout must have that
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardApprove;

  @NonNull
  public final CardView cardRalriVelApprove;

  @NonNull
  public final CardView cardRalriVelPushApprove;

  @NonNull
  public final ConstraintLayout priteRixApprovedLayout;

  @NonNull
  public final ConstraintLayout priteRixLoadingLayout;

  /**
   * editRalriVel is a TextInputEditText and layoutRalriVel a TextInputLayout. Both are looked up
   * by separate ids, and bind does not check that one is nested in the other.
   */
  @NonNull
  public final TextInputEditText editRalriVel;

  @NonNull
  public final TextInputEditText editSms;

  @NonNull
  public final ImageView ivDigipass;

  @NonNull
  public final ImageView ivDigipassPushApproved;

  @NonNull
  public final ImageView ivDigipassPushResend;

  @NonNull
  public final TextInputLayout layoutRalriVel;

  @NonNull
  public final ProgressBar pbDigipassLoading;

  @NonNull
  public final TextView tvDigipassApproved;

  @NonNull
  public final TextView tvDigipassLoading;

  @NonNull
  public final TextView tvNewSms;

  /**
   * Plain View type: bind accepts any widget under this id, so no cast can fail for it.
   */
  @NonNull
  public final View viewCardApproveCenter;

  @NonNull
  public final View viewRalriVelCardApproveCenter;

  private RalriVelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardApprove,
      @NonNull CardView cardRalriVelApprove, @NonNull CardView cardRalriVelPushApprove,
      @NonNull ConstraintLayout priteRixApprovedLayout,
      @NonNull ConstraintLayout priteRixLoadingLayout,
      @NonNull TextInputEditText editRalriVel, @NonNull TextInputEditText editSms,
      @NonNull ImageView ivDigipass, @NonNull ImageView ivDigipassPushApproved,
      @NonNull ImageView ivDigipassPushResend, @NonNull TextInputLayout layoutRalriVel,
      @NonNull ProgressBar pbDigipassLoading, @NonNull TextView tvDigipassApproved,
      @NonNull TextView tvDigipassLoading, @NonNull TextView tvNewSms,
      @NonNull View viewCardApproveCenter, @NonNull View viewRalriVelCardApproveCenter) {
    this.rootView = rootView;
    this.cardApprove = cardApprove;
    this.cardRalriVelApprove = cardRalriVelApprove;
    this.cardRalriVelPushApprove = cardRalriVelPushApprove;
    this.priteRixApprovedLayout = priteRixApprovedLayout;
    this.priteRixLoadingLayout = priteRixLoadingLayout;
    this.editRalriVel = editRalriVel;
    this.editSms = editSms;
    this.ivDigipass = ivDigipass;
    this.ivDigipassPushApproved = ivDigipassPushApproved;
    this.ivDigipassPushResend = ivDigipassPushResend;
    this.layoutRalriVel = layoutRalriVel;
    this.pbDigipassLoading = pbDigipassLoading;
    this.tvDigipassApproved = tvDigipassApproved;
    this.tvDigipassLoading = tvDigipassLoading;
    this.tvNewSms = tvNewSms;
    this.viewCardApproveCenter = viewCardApproveCenter;
    this.viewRalriVelCardApproveCenter = viewRalriVelCardApproveCenter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalriVelBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once a null breaks out of the block, it names the failing
    // id.
    int id;
    missingId: {
      // The order here sets which view is named first; with cardApprove present but all later
      // views missing, the message names cardRalriVelApprove.
      id = R.id.cardApprove;
      CardView cardApprove = rootView.findViewById(id);
      if (cardApprove == null) {
        break missingId;
      }

      id = R.id.cardRalriVelApprove;
      CardView cardRalriVelApprove = rootView.findViewById(id);
      if (cardRalriVelApprove == null) {
        break missingId;
      }

      id = R.id.cardRalriVelPushApprove;
      CardView cardRalriVelPushApprove = rootView.findViewById(id);
      if (cardRalriVelPushApprove == null) {
        break missingId;
      }

      id = R.id.priteRixApprovedLayout;
      ConstraintLayout priteRixApprovedLayout = rootView.findViewById(id);
      if (priteRixApprovedLayout == null) {
        break missingId;
      }

      id = R.id.priteRixLoadingLayout;
      ConstraintLayout priteRixLoadingLayout = rootView.findViewById(id);
      if (priteRixLoadingLayout == null) {
        break missingId;
      }

      id = R.id.editRalriVel;
      // Assignment to TextInputEditText casts the found view, so a different widget type under
      // editRalriVel throws ClassCastException instead of the missing-view exception.
      TextInputEditText editRalriVel = rootView.findViewById(id);
      if (editRalriVel == null) {
        break missingId;
      }

      id = R.id.editSms;
      TextInputEditText editSms = rootView.findViewById(id);
      if (editSms == null) {
        break missingId;
      }

      id = R.id.ivDigipass;
      ImageView ivDigipass = rootView.findViewById(id);
      if (ivDigipass == null) {
        break missingId;
      }

      id = R.id.ivDigipassPushApproved;
      ImageView ivDigipassPushApproved = rootView.findViewById(id);
      if (ivDigipassPushApproved == null) {
        break missingId;
      }

      id = R.id.ivDigipassPushResend;
      ImageView ivDigipassPushResend = rootView.findViewById(id);
      if (ivDigipassPushResend == null) {
        break missingId;
      }

      id = R.id.layoutRalriVel;
      TextInputLayout layoutRalriVel = rootView.findViewById(id);
      if (layoutRalriVel == null) {
        break missingId;
      }

      id = R.id.pbDigipassLoading;
      ProgressBar pbDigipassLoading = rootView.findViewById(id);
      if (pbDigipassLoading == null) {
        break missingId;
      }

      // The id here has an underscore that the field name lacks, so renaming either side needs
      // this line checked.
      id = R.id.tvDigipass_approved;
      TextView tvDigipassApproved = rootView.findViewById(id);
      if (tvDigipassApproved == null) {
        break missingId;
      }

      id = R.id.tvDigipassLoading;
      TextView tvDigipassLoading = rootView.findViewById(id);
      if (tvDigipassLoading == null) {
        break missingId;
      }

      id = R.id.tvNewSms;
      TextView tvNewSms = rootView.findViewById(id);
      if (tvNewSms == null) {
        break missingId;
      }

      id = R.id.viewCardApproveCenter;
      View viewCardApproveCenter = rootView.findViewById(id);
      if (viewCardApproveCenter == null) {
        break missingId;
      }

      id = R.id.viewRalriVelCardApproveCenter;
      View viewRalriVelCardApproveCenter = rootView.findViewById(id);
      if (viewRalriVelCardApproveCenter == null) {
        break missingId;
      }

      // This cast is the last check: even with all seventeen views found, a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new RalriVelBinding((ConstraintLayout) rootView, cardApprove,
          cardRalriVelApprove, cardRalriVelPushApprove, priteRixApprovedLayout,
          priteRixLoadingLayout, editRalriVel, editSms, ivDigipass, ivDigipassPushApproved,
          ivDigipassPushResend, layoutRalriVel, pbDigipassLoading, tvDigipassApproved,
          tvDigipassLoading, tvNewSms, viewCardApproveCenter, viewRalriVelCardApproveCenter);
    }
    // When bind was called from P2pConfirmTransferBinding.bind, this exception passes up through
    // it, so the outer binding reports the inner view's id, for example <package>:id/editSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
