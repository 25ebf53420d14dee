/*
 * Wraps the mb_loan_item_revenue layout: two ImageViews and two TextViews under a ConstraintLayout
 * root. inflate creates the tree and calls bind, which finds each child by id in order. bind
 * returns a new instance only when all four views exist; otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class LoanRevenueItemBinding {
  /**
   * Top element of the tree, returned by getRoot; bind casts the passed root to this type.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivArrow;

  public final ImageView ivRevenueIcon;

  public final TextView tvRevenueAmount;

  public final TextView tvRevenueType;

  private LoanRevenueItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivRevenueIcon, @NonNull TextView tvRevenueAmount,
      @NonNull TextView tvRevenueType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRevenueIcon = ivRevenueIcon;
    this.tvRevenueAmount = tvRevenueAmount;
    this.tvRevenueType = tvRevenueType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanRevenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_loan_item_revenue, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanRevenueItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set; ivArrow is checked first and
    // tvRevenueType last, so the earliest missing one is named.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivRevenueIcon;
      ImageView ivRevenueIcon = rootView.findViewById(id);
      if (ivRevenueIcon == null) {
        break missingId;
      }

      id = R.id.tvRevenueAmount;
      TextView tvRevenueAmount = rootView.findViewById(id);
      if (tvRevenueAmount == null) {
        break missingId;
      }

      id = R.id.tvRevenueType;
      TextView tvRevenueType = rootView.findViewById(id);
      if (tvRevenueType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the root; a different type throws
      // ClassCastException.
      return new LoanRevenueItemBinding((ConstraintLayout) rootView, ivArrow, ivRevenueIcon,
          tvRevenueAmount, tvRevenueType);
    }
    // Converts the failing id to its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
