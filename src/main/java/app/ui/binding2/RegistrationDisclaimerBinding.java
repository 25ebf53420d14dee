/*
 * Exposes the views of activity_registration_disclaimer: a web view for agreement content, three
 * consent checkboxes inside a group, a next button in a wrapper, and a toolbar. The one-argument
 * inflate delegates to the three-argument one, which delegates to bind. bind looks up eight ids
 * and throws for the first missing one, so a built binding has every field set.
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

public final class RegistrationDisclaimerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView agreementText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final AppCompatCheckBox numberVerificationTerms;

  @NonNull
  public final AppCompatCheckBox registrationTerms;

  @NonNull
  public final AppCompatCheckBox secretWordTerms;

  @NonNull
  public final Toolbar toolbar;

  private RegistrationDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView agreementText, @NonNull Button nextButton,
      @NonNull LinearLayout buttonWrapper, @NonNull LinearLayout checkboxGroup,
      @NonNull AppCompatCheckBox numberVerificationTerms,
      @NonNull AppCompatCheckBox registrationTerms,
      @NonNull AppCompatCheckBox secretWordTerms, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.nextButton = nextButton;
    this.buttonWrapper = buttonWrapper;
    this.checkboxGroup = checkboxGroup;
    this.numberVerificationTerms = numberVerificationTerms;
    this.registrationTerms = registrationTerms;
    this.secretWordTerms = secretWordTerms;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is false. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registration_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreementText;
      WebView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnWrapper;
      LinearLayout buttonWrapper = rootView.findViewById(id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.checkboxGroup;
      LinearLayout checkboxGroup = rootView.findViewById(id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.numberVerificationTerms;
      AppCompatCheckBox numberVerificationTerms = rootView.findViewById(id);
      if (numberVerificationTerms == null) {
        break missingId;
      }

      id = R.id.registrationTerms;
      AppCompatCheckBox registrationTerms = rootView.findViewById(id);
      if (registrationTerms == null) {
        break missingId;
      }

      id = R.id.secretWordTerms;
      AppCompatCheckBox secretWordTerms = rootView.findViewById(id);
      if (secretWordTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new RegistrationDisclaimerBinding((ConstraintLayout) rootView, agreementText,
          nextButton, buttonWrapper, checkboxGroup, numberVerificationTerms, registrationTerms,
          secretWordTerms, toolbar);
    }
    // Converts the id from the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
