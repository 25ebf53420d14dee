/*
 * Binds activity_credit_info_register_agreement to typed final fields, with the ralriVelMain
 * include wrapped in its own RalriVelBinding. Both inflate overloads end in bind, which checks
 * eight ids in field order. bind returns only when every view is present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

/**
 * Holds the views of activity_credit_info_register_agreement, with a nested binding for the
 * ralriVelMain include.
 */
public final class CreditInfoRegisterAgreementBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView agreementWv;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ScrollView svAgreement;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewBottom;

  private CreditInfoRegisterAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView agreementWv, @NonNull Button btnConfirm,
      @NonNull AppCompatCheckBox cbTerms, @NonNull RalriVelBinding ralriVelMain,
      @NonNull FrameLayout flContent, @NonNull ScrollView svAgreement, @NonNull Toolbar toolbar,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.agreementWv = agreementWv;
    this.btnConfirm = btnConfirm;
    this.cbTerms = cbTerms;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.svAgreement = svAgreement;
    this.toolbar = toolbar;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfoRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a root with no parent. Because attachToParent is false, the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInfoRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, which bind can cast to
    // ConstraintLayout. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_info_register_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfoRegisterAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id resource is spelled agreementwv while the field is agreementWv, so a missing-view
      // message for this lookup names agreementwv.
      id = R.id.agreementwv;
      WebView agreementWv = (WebView) rootView.findViewById(id);
      if (agreementWv == null) {
        break missingId;
      }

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

      id = R.id.ralriVelMain;
      // Fetched as a plain View so RalriVelBinding.bind can resolve the include's own children.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // The nested bind runs before flContent is looked up. An exception from it ends this method
      // without checking the remaining four views.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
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

      id = R.id.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Argument order must match the private constructor. The positional call only catches type
      // mismatches, not swapped views of the same type.
      return new CreditInfoRegisterAgreementBinding((ConstraintLayout) rootView, agreementWv,
          btnConfirm, cbTerms, binding_ralriVelMain, flContent, svAgreement, toolbar,
          viewBottom);
    }
    // Reached only through a break, with id left at the failed lookup. For a missing toolbar, the
    // thrown message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
