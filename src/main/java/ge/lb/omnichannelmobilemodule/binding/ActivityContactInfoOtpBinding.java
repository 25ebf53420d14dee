/*
 * Binds the contact-info OTP layout: a start-session button, four separate digit fields, an SMS
 * row with its icon and label, a toolbar and a title, each exposed as a typed final field. inflate
 * inflates the layout and passes its root to bind. bind finds every view by id and throws on the
 * first one that is absent; otherwise it builds the holder through the private constructor.
 */
package ge.lb.omnichannelmobilemodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.omnichannelmobilemodule.R;

public final class ActivityContactInfoOtpBinding {
  private final ConstraintLayout rootView;

  public final Button btnStartSession;

  /**
   * The code entry is split over four independent EditText fields, etDigit1 to etDigit4. Nothing
   * here joins or validates their text.
   */
  public final EditText etDigit1;

  public final EditText etDigit2;

  public final EditText etDigit3;

  public final EditText etDigit4;

  public final ImageView ivNewSms;

  /**
   * The row layout is bound separately from ivNewSms and tvNewSms, and all three ids must be
   * present for bind to succeed.
   */
  public final LinearLayout llNewSms;

  public final Toolbar toolbar;

  public final TextView tvNewSms;

  public final TextView tvTitle;

  private ActivityContactInfoOtpBinding(ConstraintLayout rootView,
      Button btnStartSession, EditText etDigit1, EditText etDigit2,
      EditText etDigit3, EditText etDigit4, ImageView ivNewSms,
      LinearLayout llNewSms, Toolbar toolbar, TextView tvNewSms,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartSession = btnStartSession;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.ivNewSms = ivNewSms;
    this.llNewSms = llNewSms;
    this.toolbar = toolbar;
    this.tvNewSms = tvNewSms;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root handed to bind, cast to ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityContactInfoOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, the root is added with addView
   * afterwards, so the binding always wraps the inflated root rather than the parent. In that case
   * parent must be non-null.
   */
  public static ActivityContactInfoOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_info_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure. For example, with etDigit3 absent, id is left as
   * R.id.etDigit3, and etDigit4 and every view after it are never searched.
   */
  public static ActivityContactInfoOtpBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnStartSession;
      Button btnStartSession = (Button) rootView.findViewById(id);
      if (btnStartSession == null) {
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

      // The root cast comes after all ten child lookups, so a root of the wrong type fails here
      // with ClassCastException.
      return new ActivityContactInfoOtpBinding((ConstraintLayout) rootView, btnStartSession,
          etDigit1, etDigit2, etDigit3, etDigit4, ivNewSms, llNewSms, toolbar, tvNewSms, tvTitle);
    }
    // Resolving the numeric id to its resource name makes the exception message name the absent
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
