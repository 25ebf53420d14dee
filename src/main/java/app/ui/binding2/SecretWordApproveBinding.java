/*
 * Binds the activity_secret_word_approve layout into fifteen typed fields: four EditText fields
 * etDigit1 to etDigit4, a confirm button, a group of dgpass views (container, logo and progress
 * bar), the new-SMS row views, the otpLayout container, a toolbar, a title and a content frame.
 * Both inflate overloads end in bind, which checks each view once and throws on the first missing
 * one, so callers can use the fields without null checks. The binding holds no state besides these
 * references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class SecretWordApproveBinding {
  private final ConstraintLayout rootView;

  public final Button btnConfirm;

  public final ConstraintLayout dgpassLayout;

  public final ImageView dgpassLogo;

  public final ProgressBar dgpassProgress;

  /**
   * The four digit fields are separate views with nothing linking them in this class; any moving
   * of focus between them or joining of their text has to be done by the code that uses the
   * binding.
   */
  public final EditText etDigit1;

  public final EditText etDigit2;

  public final EditText etDigit3;

  public final EditText etDigit4;

  public final FrameLayout flContent;

  public final ImageView ivNewSms;

  public final LinearLayout llNewSms;

  public final LinearLayout otpLayout;

  public final Toolbar toolbar;

  public final TextView tvNewSms;

  public final TextView tvTitle;

  private SecretWordApproveBinding(ConstraintLayout rootView, Button btnConfirm,
      ConstraintLayout dgpassLayout, ImageView dgpassLogo,
      ProgressBar dgpassProgress, EditText etDigit1, EditText etDigit2,
      EditText etDigit3, EditText etDigit4, FrameLayout flContent,
      ImageView ivNewSms, LinearLayout llNewSms, LinearLayout otpLayout,
      Toolbar toolbar, TextView tvNewSms, TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dgpassLayout = dgpassLayout;
    this.dgpassLogo = dgpassLogo;
    this.dgpassProgress = dgpassProgress;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.flContent = flContent;
    this.ivNewSms = ivNewSms;
    this.llNewSms = llNewSms;
    this.otpLayout = otpLayout;
    this.toolbar = toolbar;
    this.tvNewSms = tvNewSms;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params built from a parent.
   */
  public static SecretWordApproveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SecretWordApproveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned; parent is used only to
    // build layout params for it.
    View root = inflater.inflate(R.layout.activity_secret_word_approve, parent, false);
    // Attaching happens here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the field declarations. For example, if etDigit3 is absent, bind
   * stops after six successful lookups, the message names etDigit3, and etDigit4 and the seven
   * views after it are never looked up.
   */
  public static SecretWordApproveBinding bind(View rootView) {
    int id;
    // A break leaves this block with id still set to the failing ID; the return inside the block
    // is reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dgpassLayout;
      ConstraintLayout dgpassLayout = (ConstraintLayout) rootView.findViewById(id);
      if (dgpassLayout == null) {
        break missingId;
      }

      id = R.id.dgpassLogo;
      ImageView dgpassLogo = (ImageView) rootView.findViewById(id);
      if (dgpassLogo == null) {
        break missingId;
      }

      id = R.id.dgpassProgress;
      ProgressBar dgpassProgress = (ProgressBar) rootView.findViewById(id);
      if (dgpassProgress == null) {
        break missingId;
      }

      id = R.id.etDigit1;
      EditText etDigit1 = (EditText) rootView.findViewById(id);
      if (etDigit1 == null) {
        break missingId;
      }

      id = R.id.etDigit2;
      EditText etDigit2 = (EditText) rootView.findViewById(id);
      if (etDigit2 == null) {
        break missingId;
      }

      id = R.id.etDigit3;
      EditText etDigit3 = (EditText) rootView.findViewById(id);
      if (etDigit3 == null) {
        break missingId;
      }

      id = R.id.etDigit4;
      EditText etDigit4 = (EditText) rootView.findViewById(id);
      if (etDigit4 == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivNewSms;
      ImageView ivNewSms = (ImageView) rootView.findViewById(id);
      if (ivNewSms == null) {
        break missingId;
      }

      id = R.id.llNewSms;
      LinearLayout llNewSms = (LinearLayout) rootView.findViewById(id);
      if (llNewSms == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = (LinearLayout) rootView.findViewById(id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNewSms;
      TextView tvNewSms = (TextView) rootView.findViewById(id);
      if (tvNewSms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a ConstraintLayout, matching the type of the
      // rootView field.
      return new SecretWordApproveBinding((ConstraintLayout) rootView, btnConfirm, dgpassLayout,
          dgpassLogo, dgpassProgress, etDigit1, etDigit2, etDigit3, etDigit4, flContent, ivNewSms,
          llNewSms, otpLayout, toolbar, tvNewSms, tvTitle);
    }
    // Turns the failing ID into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
