/*
 * Binds a small item layout, mb_loan_item_liability, holding a checkbox and three texts. inflate
 * builds the tree and calls bind. bind finds the four views in order and throws on the first
 * missing id, so a returned binding has no null fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class LoanLiabilityItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox markCheckBox;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView institutionText;

  @NonNull
  public final TextView typeText;

  private LoanLiabilityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox markCheckBox, @NonNull TextView amountText,
      @NonNull TextView institutionText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.markCheckBox = markCheckBox;
    this.amountText = amountText;
    this.institutionText = institutionText;
    this.typeText = typeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanLiabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_loan_item_liability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanLiabilityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbMark;
      AppCompatCheckBox markCheckBox = rootView.findViewById(id);
      if (markCheckBox == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvLoanFinancialInstitute;
      TextView institutionText = rootView.findViewById(id);
      if (institutionText == null) {
        break missingId;
      }

      id = R.id.tvLoanType;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new LoanLiabilityItemBinding((ConstraintLayout) rootView, markCheckBox, amountText,
          institutionText, typeText);
    }
    // Executed only after a break. It converts the id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
