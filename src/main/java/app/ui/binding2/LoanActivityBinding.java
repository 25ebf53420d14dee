/*
 * Wraps the root of R.layout.activity_mb_loan, which is the only view this binding exposes. bind
 * looks up no children; it checks the root for null, casts it and stores it twice, as rootView and
 * as layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

import java.util.Objects;

public final class LoanActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private LoanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root of the layout gets no layout params from a container at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mb_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanActivityBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is done, so bind fails only when the root is not a ConstraintLayout.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Both fields refer to the same object, so layout and getRoot() return the same view.
    return new LoanActivityBinding(layout, layout);
  }
}
