/*
 * Holds typed references to the views of the email-verification OTP layout: four digit fields, a
 * main image, an SMS row, a toolbar, an error text and two titles. Unlike the contact-info OTP
 * holder, it has no button field, so bind checks eleven ids, starting with the digit fields.
 * inflate produces the layout root and hands it to bind. bind either returns a fully populated
 * instance or throws, naming the first missing id.
 */
package ge.lb.omnichannelmobilemodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.omnichannelmobilemodule.R;

public final class ActivityEmailVerificationOtpBinding {
  private final ConstraintLayout rootView;

  public final EditText etDigit1;

  public final EditText etDigit2;

  public final EditText etDigit3;

  public final EditText etDigit4;

  public final ImageView ivMain;

  public final LinearLayout llNewSms;

  public final Toolbar toolbar;

  /**
   * Required like every other field, so a layout lacking this text view cannot be bound at all.
   */
  public final TextView tvIncorrectCode;

  public final TextView tvNewSms;

  public final TextView tvSecondaryTitle;

  public final TextView tvTitle;

  private ActivityEmailVerificationOtpBinding(ConstraintLayout rootView,
      EditText etDigit1, EditText etDigit2, EditText etDigit3,
      EditText etDigit4, ImageView ivMain, LinearLayout llNewSms,
      Toolbar toolbar, TextView tvIncorrectCode, TextView tvNewSms,
      TextView tvSecondaryTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.ivMain = ivMain;
    this.llNewSms = llNewSms;
    this.toolbar = toolbar;
    this.tvIncorrectCode = tvIncorrectCode;
    this.tvNewSms = tvNewSms;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout given to bind. The class keeps no other reference to the
   * hierarchy, so views are reached through the public fields or this root.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout parameters declared on the XML root are dropped until the root
   * is added to a parent.
   */
  public static ActivityEmailVerificationOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmailVerificationOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return the
    // parent instead of the inflated root that bind expects. The later addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_email_verification_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is followed by a null check that breaks out of the labelled block, so a missing
   * view never reaches the constructor.
   */
  public static ActivityEmailVerificationOtpBinding bind(View rootView) {
    int id;
    missingId: {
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

      id = R.id.ivMain;
      ImageView ivMain = (ImageView) rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.llNewSms;
      LinearLayout llNewSms = (LinearLayout) rootView.findViewById(id);
      if (llNewSms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCode;
      TextView tvIncorrectCode = (TextView) rootView.findViewById(id);
      if (tvIncorrectCode == null) {
        break missingId;
      }

      id = R.id.tvNewSms;
      TextView tvNewSms = (TextView) rootView.findViewById(id);
      if (tvNewSms == null) {
        break missingId;
      }

      id = R.id.tvSecondaryTitle;
      TextView tvSecondaryTitle = (TextView) rootView.findViewById(id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast last. Child lookups can succeed on a root of any type, and only this cast
      // then fails, with ClassCastException.
      return new ActivityEmailVerificationOtpBinding((ConstraintLayout) rootView, etDigit1,
          etDigit2, etDigit3, etDigit4, ivMain, llNewSms, toolbar, tvIncorrectCode, tvNewSms,
          tvSecondaryTitle, tvTitle);
    }
    // For instance, with ivMain absent, the four digit fields are found, id still holds
    // R.id.ivMain, and the message ends with its resource name, such as <package>:id/ivMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
