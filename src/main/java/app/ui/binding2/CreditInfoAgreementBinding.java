/*
 * Binds activity_credit_info_agreement to typed final fields, including a nested RalriVelBinding
 * for an included layout. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up nine views by id in the same order as the fields and stops at the first absent one
 * by throwing; otherwise it constructs the binding. A view of the wrong class fails its cast with
 * ClassCastException instead of the missing-view message.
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
 * Holds the views of activity_credit_info_agreement, including a nested binding for the
 * ralriVelMain include.
 */
public final class CreditInfoAgreementBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ScrollView svTerms;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final WebView wvAgreement;

  private CreditInfoAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatCheckBox cbTerms, @NonNull RalriVelBinding ralriVelMain,
      @NonNull FrameLayout flContent, @NonNull ScrollView svAgreement, @NonNull ScrollView svTerms,
      @NonNull Toolbar toolbar, @NonNull View viewBottom, @NonNull WebView wvAgreement) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbTerms = cbTerms;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.svAgreement = svAgreement;
    this.svTerms = svTerms;
    this.toolbar = toolbar;
    this.viewBottom = viewBottom;
    this.wvAgreement = wvAgreement;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfoAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes. attachToParent is
    // false here, so the second overload never reaches parent.addView with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInfoAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated layout itself rather than the
    // parent, and bind can cast it. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_credit_info_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfoAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      id = R.id.ralriVelMain;
      // Fetched as a plain View and handed to RalriVelBinding.bind, which checks the include's
      // own children.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // Called as soon as the include is found, so any exception from the nested bind leaves this
      // method before flContent and the later views are checked.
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

      id = R.id.svTerms;
      ScrollView svTerms = (ScrollView) rootView.findViewById(id);
      if (svTerms == null) {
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

      id = R.id.wvAgreement;
      WebView wvAgreement = (WebView) rootView.findViewById(id);
      if (wvAgreement == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, such as the two ScrollViews. Swapping
      // svAgreement and svTerms here would still compile but give each field the other's view.
      return new CreditInfoAgreementBinding((ConstraintLayout) rootView, btnConfirm, cbTerms,
          binding_ralriVelMain, flContent, svAgreement, svTerms, toolbar, viewBottom,
          wvAgreement);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into a
    // package:id/name string. For example, if cbTerms were absent the message would end in
    // id/cbTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
