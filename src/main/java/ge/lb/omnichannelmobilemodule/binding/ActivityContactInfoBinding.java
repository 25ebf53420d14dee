/*
 * Wraps the inflated contact-info layout and hands out typed references to its views as public
 * final fields. Callers reach it through inflate, which inflates the layout and passes the root to
 * bind, or through bind on a hierarchy they already hold. bind looks up every required id in a
 * fixed order. It then either builds the object or throws, naming the first id it could not find.
 * Only the private constructor sets the fields, and bind only calls it after every lookup returned
 * non-null, so an instance never holds a null view.
 */
package ge.lb.omnichannelmobilemodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.omnichannelmobilemodule.R;
import ge.lb.omnichannelmobilemodule.presentation.custom.searchable_spinner.SearchableSpinner;

public final class ActivityContactInfoBinding {
  /**
   * Top of the inflated hierarchy. bind casts it to ConstraintLayout only after all child lookups
   * succeed, so a root of another type fails there with ClassCastException rather than with the
   * missing-view error.
   */
  private final ConstraintLayout rootView;

  public final Button btnSave;

  public final Button btnVerify;

  public final Button btnVerifyEmail;

  public final ConstraintLayout cardUserInfo;

  public final ConstraintLayout clContactDetails;

  public final ConstraintLayout clPhoneNumber;

  public final ConstraintLayout cvPhoneVerificationNeeded;

  public final EditText etAddress;

  public final EditText etEmail;

  public final EditText etPhoneNumber;

  public final ImageView ivUserAvatar;

  public final ImageView ivVerificationNeeded;

  public final ImageView ivVerified;

  public final ImageView ivVerifiedEmail;

  /**
   * Kept as a plain View, so bind stores whatever view carries this id without any cast.
   */
  public final View separatorLine;

  /**
   * Looked up and cast like the stock widgets, so a view with this id that is not a
   * SearchableSpinner makes bind throw ClassCastException.
   */
  public final SearchableSpinner spPhoneIndex;

  public final Toolbar toolbar;

  public final TextView tvAddress;

  public final TextView tvEmail;

  public final TextView tvEmailErrorText;

  public final TextView tvPhoneNumber;

  public final TextView tvPhoneVerificationNeeded;

  public final TextView tvUser;

  /**
   * Private, so bind is the only way to obtain an instance. It copies references and performs no
   * checks of its own, relying on bind to have rejected nulls.
   */
  private ActivityContactInfoBinding(ConstraintLayout rootView, Button btnSave,
      Button btnVerify, Button btnVerifyEmail, ConstraintLayout cardUserInfo,
      ConstraintLayout clContactDetails, ConstraintLayout clPhoneNumber,
      ConstraintLayout cvPhoneVerificationNeeded, EditText etAddress,
      EditText etEmail, EditText etPhoneNumber, ImageView ivUserAvatar,
      ImageView ivVerificationNeeded, ImageView ivVerified,
      ImageView ivVerifiedEmail, View separatorLine,
      SearchableSpinner spPhoneIndex, Toolbar toolbar, TextView tvAddress,
      TextView tvEmail, TextView tvEmailErrorText, TextView tvPhoneNumber,
      TextView tvPhoneVerificationNeeded, TextView tvUser) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnVerify = btnVerify;
    this.btnVerifyEmail = btnVerifyEmail;
    this.cardUserInfo = cardUserInfo;
    this.clContactDetails = clContactDetails;
    this.clPhoneNumber = clPhoneNumber;
    this.cvPhoneVerificationNeeded = cvPhoneVerificationNeeded;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etPhoneNumber = etPhoneNumber;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVerificationNeeded = ivVerificationNeeded;
    this.ivVerified = ivVerified;
    this.ivVerifiedEmail = ivVerifiedEmail;
    this.separatorLine = separatorLine;
    this.spPhoneIndex = spPhoneIndex;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvEmailErrorText = tvEmailErrorText;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneVerificationNeeded = tvPhoneVerificationNeeded;
    this.tvUser = tvUser;
  }

  /**
   * Returns the same object that was passed to bind, which for inflate is the freshly inflated
   * layout root.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the XML root are not
   * turned into LayoutParams until a caller adds the root to a parent.
   */
  public static ActivityContactInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching LayoutParams. Attachment is
   * always false there and is done by addView instead, because the inflater would otherwise return
   * the parent rather than the root that bind needs. When attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  public static ActivityContactInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before calling findViewById, so when a lookup returns null and the code
   * breaks out of the labelled block, id still names the missing view. Lookups run in field order,
   * so only the first missing view is reported even if several are absent. findViewById also
   * matches rootView itself, and if ids repeat it returns the first match it finds.
   */
  public static ActivityContactInfoBinding bind(View rootView) {
    int id;
    // The only way past the end of this block without returning is a break, so reaching the code
    // after it always means a lookup failed.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = (Button) rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btnVerifyEmail;
      Button btnVerifyEmail = (Button) rootView.findViewById(id);
      if (btnVerifyEmail == null) {
        break missingId;
      }

      id = R.id.cardUserInfo;
      ConstraintLayout cardUserInfo = (ConstraintLayout) rootView.findViewById(id);
      if (cardUserInfo == null) {
        break missingId;
      }

      id = R.id.clContactDetails;
      ConstraintLayout clContactDetails = (ConstraintLayout) rootView.findViewById(id);
      if (clContactDetails == null) {
        break missingId;
      }

      id = R.id.clPhoneNumber;
      ConstraintLayout clPhoneNumber = (ConstraintLayout) rootView.findViewById(id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cvPhoneVerificationNeeded;
      ConstraintLayout cvPhoneVerificationNeeded = (ConstraintLayout) rootView.findViewById(id);
      if (cvPhoneVerificationNeeded == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = (EditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = (EditText) rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivVerificationNeeded;
      ImageView ivVerificationNeeded = (ImageView) rootView.findViewById(id);
      if (ivVerificationNeeded == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = (ImageView) rootView.findViewById(id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.ivVerifiedEmail;
      ImageView ivVerifiedEmail = (ImageView) rootView.findViewById(id);
      if (ivVerifiedEmail == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = rootView.findViewById(id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.spPhoneIndex;
      SearchableSpinner spPhoneIndex = (SearchableSpinner) rootView.findViewById(id);
      if (spPhoneIndex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailErrorText;
      TextView tvEmailErrorText = (TextView) rootView.findViewById(id);
      if (tvEmailErrorText == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerificationNeeded;
      TextView tvPhoneVerificationNeeded = (TextView) rootView.findViewById(id);
      if (tvPhoneVerificationNeeded == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast here is the last point where
      // bind can fail.
      return new ActivityContactInfoBinding((ConstraintLayout) rootView, btnSave, btnVerify,
          btnVerifyEmail, cardUserInfo, clContactDetails, clPhoneNumber, cvPhoneVerificationNeeded,
          etAddress, etEmail, etPhoneNumber, ivUserAvatar, ivVerificationNeeded, ivVerified,
          ivVerifiedEmail, separatorLine, spPhoneIndex, toolbar, tvAddress, tvEmail,
          tvEmailErrorText, tvPhoneNumber, tvPhoneVerificationNeeded, tvUser);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // btnSave were found but btnVerify absent, the message would end with <package>:id/btnVerify.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing before construction means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
