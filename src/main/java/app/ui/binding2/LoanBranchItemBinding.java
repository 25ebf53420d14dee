/*
 * Wraps the views of the mb_loan_item_branch layout. inflate builds the tree, and bind finds a
 * radio button and a name label in it, throwing on the first one absent before building the
 * holder.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class LoanBranchItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView tvName;

  private LoanBranchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RadioButton radioBtn,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.radioBtn = radioBtn;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_loan_item_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanBranchItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a wrong root type fails with
    // ClassCastException before a missing child is reported.
    int id;
    missingId: {
      id = R.id.radioBtn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LoanBranchItemBinding((ConstraintLayout) rootView, container, radioBtn, tvName);
    }
    // Reached only by a break. id then names the missing view, for example R.id.tvName when the
    // radio button was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
