/*
 * Binds the email-verification terms layout, exposing a confirm button, a terms checkbox, a scroll
 * view for the agreement, a toolbar, two text views and a bottom view. inflate creates the layout
 * and delegates to bind. bind checks the seven ids in field order and throws naming the first
 * absent one, so an instance only exists when all seven were found.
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

public final class ActivityEmailVerificationTermsBinding {
  private final ConstraintLayout rootView;

  public final Button btnConfirm;

  /**
   * Bound through an AppCompatCheckBox cast, so a view with this id of any other type makes bind
   * fail with ClassCastException.
   */
  public final AppCompatCheckBox cbTerms;

  public final ScrollView svAgreement;

  public final Toolbar toolbar;

  public final TextView tvText;

  public final TextView tvTitle;

  /**
   * A plain View field, so bind stores whatever view carries this id without casting.
   */
  public final View viewBottom;

  private ActivityEmailVerificationTermsBinding(ConstraintLayout rootView,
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

  /**
   * Convenience form with no parent. The caller must add getRoot() to a parent itself.
   */
  public static ActivityEmailVerificationTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Attachment is done by addView after
   * inflation, so the value passed to bind stays the layout root.
   */
  public static ActivityEmailVerificationTermsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_verification_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEmailVerificationTermsBinding bind(View rootView) {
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

      // Reached only when all seven lookups returned non-null. The root cast here is the last
      // point where bind can fail.
      return new ActivityEmailVerificationTermsBinding((ConstraintLayout) rootView, btnConfirm,
          cbTerms, svAgreement, toolbar, tvText, tvTitle, viewBottom);
    }
    // Only the first missing id is reported because later ids are never checked, so adding one
    // missing view may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
