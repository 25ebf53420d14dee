/*
 * Binds mb_loan_item_groups_header: a plain View under topDivider and a TextView under tvTitle,
 * inside a ConstraintLayout root. inflate feeds bind, which checks both ids in that order and
 * fails on the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class LoanGroupsHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class under topDivider is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  private LoanGroupsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; a true attachToParent then
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mb_loan_item_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanGroupsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LoanGroupsHeaderBinding((ConstraintLayout) rootView, topDivider, titleText);
    }
    // The message uses Resources.getResourceName, so a missing title shows up as the
    // package-qualified id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
