/*
 * Maps the mb_loan_item_request_parameters layout onto three title-and-value pairs of TextViews
 * (amount, date, period) plus its ConstraintLayout root. inflate creates the tree and forwards its
 * root to bind. bind looks up the six text views by id in a fixed order; it either constructs the
 * object with all of them or throws a NullPointerException naming the first id not found. Only the
 * three-argument inflate exists, so the caller always decides the parent and the attachment.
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

public final class LoanRequestParametersBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAmount;

  public final TextView tvAmountTitle;

  public final TextView tvDate;

  public final TextView tvDateTitle;

  public final TextView tvPeriod;

  public final TextView tvPeriodTitle;

  /**
   * Private and unchecked; its only caller is bind, after every view has been found.
   */
  private LoanRequestParametersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvPeriod, @NonNull TextView tvPeriodTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvPeriod = tvPeriod;
    this.tvPeriodTitle = tvPeriodTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanRequestParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the view is not attached at this point, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.mb_loan_item_request_parameters, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that already sits in a hierarchy; findViewById searches the given root
   * and its descendants.
   */
  @NonNull
  public static LoanRequestParametersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id set to the view being sought, so only the
    // first missing view of the six is reported.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodTitle;
      TextView tvPeriodTitle = rootView.findViewById(id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the tree is not a ConstraintLayout.
      return new LoanRequestParametersBinding((ConstraintLayout) rootView, tvAmount, tvAmountTitle,
          tvDate, tvDateTitle, tvPeriod, tvPeriodTitle);
    }
    // getResourceName gives the full resource name, for example one ending in id/tvPeriod, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
