/*
 * Binds the six required views of the fragment_check_micro_business_credit_info layout. inflate
 * builds the layout off-parent, optionally adds it to parent, and delegates to bind. bind checks
 * the ids in a fixed order and either constructs the holder or throws a NullPointerException
 * naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class MicroBusinessCreditInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final ScrollView agreementScrollView;

  /**
   * Typed as plain View, so whatever widget carries R.id.viewBottom is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final WebView agreementWebView;

  private MicroBusinessCreditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull Button confirmButton,
      @NonNull AppCompatCheckBox termsCheckBox, @NonNull ScrollView agreementScrollView,
      @NonNull View bottomView, @NonNull WebView agreementWebView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.termsCheckBox = termsCheckBox;
    this.agreementScrollView = agreementScrollView;
    this.bottomView = bottomView;
    this.agreementWebView = agreementWebView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroBusinessCreditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_micro_business_credit_info, parent, false);
    // parent must be non-null when attachToParent is true; the same binding is returned either
    // way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroBusinessCreditInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from ids here: toolbar comes from R.id.MBToolbar, confirmButton from
      // R.id.btnMBConfirm, and so on. An id change must therefore be made in the lookup line.
      id = R.id.MBToolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnMBConfirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cbMBTerms;
      AppCompatCheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.svMBAgreement;
      ScrollView agreementScrollView = rootView.findViewById(id);
      if (agreementScrollView == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.wvMBAgreement;
      // Assigning the result to WebView casts it, so a view of another type under this id throws
      // ClassCastException rather than breaking out.
      WebView agreementWebView = rootView.findViewById(id);
      if (agreementWebView == null) {
        break missingId;
      }

      return new MicroBusinessCreditInfoBinding((ConstraintLayout) rootView, toolbar,
          confirmButton, termsCheckBox, agreementScrollView, bottomView, agreementWebView);
    }
    // Only a break reaches this line, since every successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
