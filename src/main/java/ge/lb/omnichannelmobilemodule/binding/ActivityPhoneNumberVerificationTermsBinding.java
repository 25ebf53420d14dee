/*
 * Binds the phone-number verification terms layout. It has the same seven views, types and lookup
 * order as the email terms holder and differs only in the layout resource it inflates. Callers use
 * inflate to create the hierarchy or bind on an existing one. Either way, the result has every
 * field set, or bind throws before anything is constructed.
 */
package ge.lb.omnichannelmobilemodule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.omnichannelmobilemodule.R;

public final class ActivityPhoneNumberVerificationTermsBinding {
  /**
   * The object returned by getRoot. bind casts it to ConstraintLayout only after the seven child
   * lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final Button btnConfirm;

  public final AppCompatCheckBox cbTerms;

  public final ScrollView svAgreement;

  public final Toolbar toolbar;

  public final TextView tvText;

  public final TextView tvTitle;

  public final View viewBottom;

  /**
   * Reachable only from bind, which passes no nulls, so every public field is non-null once an
   * instance exists.
   */
  private ActivityPhoneNumberVerificationTermsBinding(ConstraintLayout rootView,
      Button btnConfirm, AppCompatCheckBox cbTerms,
      ScrollView svAgreement, Toolbar toolbar, TextView tvText,
      TextView tvTitle, View viewBottom) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbTerms = cbTerms;
    this.svAgreement = svAgreement;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPhoneNumberVerificationTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneNumberVerificationTermsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root, while
    // false keeps the inflated root as the return value. addView below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_phone_number_verification_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if svAgreement is missing, btnConfirm and cbTerms are found, and the third lookup
   * breaks out with id set to R.id.svAgreement. toolbar, tvText, tvTitle and viewBottom are never
   * searched.
   */
  public static ActivityPhoneNumberVerificationTermsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      AppCompatCheckBox cbTerms = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.svAgreement;
      ScrollView svAgreement = (ScrollView) rootView.findViewById(id);
      if (svAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ActivityPhoneNumberVerificationTermsBinding((ConstraintLayout) rootView, btnConfirm,
          cbTerms, svAgreement, toolbar, tvText, tvTitle, viewBottom);
    }
    // Resolving the id through the root's Resources gives a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
