/*
 * Collects the views of the activity_code_word_splash layout: navigation and action controls, a
 * banner, three image and text pairs, a scroll container, and title texts. The instance is
 * produced by inflate, or by bind on an existing root. bind checks fifteen ids in sequence and
 * builds the object only when all of them resolve. Otherwise it throws a NullPointerException
 * naming the first absent id. Once it is built, every public field is non-null and final, and
 * getRoot hands back the ConstraintLayout that was bound.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class CodeWordSplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageView operationConfirmImage;

  @NonNull
  public final AppCompatImageView passwordImage;

  @NonNull
  public final AppCompatImageView registerImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView operationConfirmText;

  @NonNull
  public final AppCompatTextView passwordText;

  @NonNull
  public final AppCompatTextView registerText;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private CodeWordSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatButton laterButton, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatImageView bannerImage, @NonNull AppCompatImageView operationConfirmImage,
      @NonNull AppCompatImageView passwordImage, @NonNull AppCompatImageView registerImage,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView operationConfirmText, @NonNull AppCompatTextView passwordText,
      @NonNull AppCompatTextView registerText, @NonNull AppCompatTextView subTitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.laterButton = laterButton;
    this.nextButton = nextButton;
    this.bannerImage = bannerImage;
    this.operationConfirmImage = operationConfirmImage;
    this.passwordImage = passwordImage;
    this.registerImage = registerImage;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
    this.operationConfirmText = operationConfirmText;
    this.passwordText = passwordText;
    this.registerText = registerText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeWordSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeWordSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params are created, and keeps attachToRoot false so that
    // the return value is the layout root. When attachToParent is true the root is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_code_word_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeWordSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnLater;
      AppCompatButton laterButton = rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ivOperationConfirm;
      AppCompatImageView operationConfirmImage = rootView.findViewById(id);
      if (operationConfirmImage == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      AppCompatImageView passwordImage = rootView.findViewById(id);
      if (passwordImage == null) {
        break missingId;
      }

      id = R.id.ivRegister;
      AppCompatImageView registerImage = rootView.findViewById(id);
      if (registerImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvOperationConfirm;
      AppCompatTextView operationConfirmText = rootView.findViewById(id);
      if (operationConfirmText == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AppCompatTextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast to ConstraintLayout throws if
      // the layout's root is of another type.
      return new CodeWordSplashBinding((ConstraintLayout) rootView, backButton, closeButton,
          laterButton, nextButton, bannerImage, operationConfirmImage, passwordImage, registerImage,
          scrollView, descriptionText, operationConfirmText, passwordText, registerText,
          subTitleText, titleText);
    }
    // Resolves the failing id to its resource name for the exception message. This line runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
