/*
 * Holds the two labels of the mb_loan_item_confirm_liability layout. inflate creates that layout,
 * and bind resolves both labels, throwing with the missing id's resource name if either is absent.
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

public final class LoanLiabilityItemBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.tvFinancialInstitue. The field and id names differ, so renaming one does not
   * rename the other.
   */
  @NonNull
  public final TextView financialInstitution;

  @NonNull
  public final TextView liabilityTypeAndAmount;

  private LoanLiabilityItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView financialInstitution, @NonNull TextView liabilityTypeAndAmount) {
    this.rootView = rootView;
    this.financialInstitution = financialInstitution;
    this.liabilityTypeAndAmount = liabilityTypeAndAmount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanLiabilityItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens through addView, so the
    // returned binding wraps the item root.
    View root = inflater.inflate(R.layout.mb_loan_item_confirm_liability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanLiabilityItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with both labels absent the message names
      // tvFinancialInstitue.
      id = R.id.tvFinancialInstitue;
      TextView financialInstitution = rootView.findViewById(id);
      if (financialInstitution == null) {
        break missingId;
      }

      id = R.id.tvLiabilityTypeAndAmount;
      TextView liabilityTypeAndAmount = rootView.findViewById(id);
      if (liabilityTypeAndAmount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LoanLiabilityItemBinding2((ConstraintLayout) rootView, financialInstitution,
          liabilityTypeAndAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
