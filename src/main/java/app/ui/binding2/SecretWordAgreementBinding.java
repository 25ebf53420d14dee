/*
 * Connects the activity_secret_word_agreement layout to typed references: a confirm button, a
 * terms checkbox, two ConstraintLayout sections, a ScrollView, an AdvancedWebView, a toolbar, a
 * content frame and a bottom view. inflate creates the tree and forwards it to bind. bind looks up
 * each id in a fixed order and constructs the object only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. No nested binding is involved, so
 * every lookup is a plain findViewById.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

import im.delight.android.webview.AdvancedWebView;

public final class SecretWordAgreementBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clTerms;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ScrollView svAgreement;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final AdvancedWebView wvAgreement;

  private SecretWordAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatCheckBox cbTerms, @NonNull ConstraintLayout clAgreement,
      @NonNull ConstraintLayout clTerms, @NonNull FrameLayout flContent,
      @NonNull ScrollView svAgreement, @NonNull Toolbar toolbar, @NonNull View viewBottom,
      @NonNull AdvancedWebView wvAgreement) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbTerms = cbTerms;
    this.clAgreement = clAgreement;
    this.clTerms = clTerms;
    this.flContent = flContent;
    this.svAgreement = svAgreement;
    this.toolbar = toolbar;
    this.viewBottom = viewBottom;
    this.wvAgreement = wvAgreement;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretWordAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller places getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretWordAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout parameters of the inflated root; the root is not attached
    // yet.
    View root = inflater.inflate(R.layout.activity_secret_word_agreement, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretWordAgreementBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor; id still holds that lookup's value for
    // the error message.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      AppCompatCheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.clAgreement;
      ConstraintLayout clAgreement = rootView.findViewById(id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.clTerms;
      ConstraintLayout clTerms = rootView.findViewById(id);
      if (clTerms == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.svAgreement;
      ScrollView svAgreement = rootView.findViewById(id);
      if (svAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.wvAgreement;
      // findViewById's result is cast to AdvancedWebView at this assignment, so a view with this
      // id but of another class throws ClassCastException instead of breaking out.
      AdvancedWebView wvAgreement = rootView.findViewById(id);
      if (wvAgreement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SecretWordAgreementBinding((ConstraintLayout) rootView, btnConfirm, cbTerms,
          clAgreement, clTerms, flContent, svAgreement, toolbar, viewBottom, wvAgreement);
    }
    // Converts the id to its resource name, for example one ending in id/wvAgreement, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
