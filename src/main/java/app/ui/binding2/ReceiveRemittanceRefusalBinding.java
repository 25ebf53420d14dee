/*
 * Binds activity_receive_remittance_info_refusal: a toolbar, a WebView, a terms check box, a
 * continue button and a LinearLayout under llBottomAction, all inside a ConstraintLayout root. The
 * one-argument inflate delegates with no parent. The three-argument one inflates and attaches only
 * on request. Both end in bind, which resolves btnContinue, cbTerms, llBottomAction, toolbar and
 * wvAgreement in that order and throws on the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class ReceiveRemittanceRefusalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Found under R.id.cbTerms as an AppCompatCheckBox; a view of another class under that id fails
   * the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView agreementWebView;

  private ReceiveRemittanceRefusalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull AppCompatCheckBox termsCheckBox,
      @NonNull LinearLayout bottomAction, @NonNull Toolbar toolbar,
      @NonNull WebView agreementWebView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.termsCheckBox = termsCheckBox;
    this.bottomAction = bottomAction;
    this.toolbar = toolbar;
    this.agreementWebView = agreementWebView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveRemittanceRefusalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveRemittanceRefusalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; it is added to parent
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_receive_remittance_info_refusal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveRemittanceRefusalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      AppCompatCheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.llBottomAction;
      LinearLayout bottomAction = rootView.findViewById(id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The WebView is only located here; nothing in bind loads content into it.
      id = R.id.wvAgreement;
      WebView agreementWebView = rootView.findViewById(id);
      if (agreementWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ReceiveRemittanceRefusalBinding((ConstraintLayout) rootView, continueButton,
          termsCheckBox, bottomAction, toolbar, agreementWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
