/*
 * Builds an object of typed references to the views of activity_confirm_loan: a confirm button, a
 * terms card with a checkbox and text, a RecyclerView with a spacing view, a toolbar and a content
 * frame. inflate produces the view tree and passes its root to bind. bind resolves each child by
 * id in a fixed order, hands the ralriVelMain view to RalriVelBinding.bind, and constructs the
 * object only after all lookups succeed. On the first missing id it throws a NullPointerException
 * carrying that id's resource name, so every field of a returned instance is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

/**
 * Holds the views of activity_confirm_loan; ralriVelMain is a nested binding rather than a
 * plain view.
 */
public final class ConfirmLoanBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which is also the type bind casts the incoming
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout cardTerms;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvRevenuesAndLiabilities;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConsumerLoanTerms;

  @NonNull
  public final View viewRecyclerViewPadding;

  /**
   * Private; bind is the only caller, so the non-null guarantee of each field rests on bind's
   * checks.
   */
  private ConfirmLoanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout cardTerms, @NonNull AppCompatCheckBox cbTerms,
      @NonNull RalriVelBinding ralriVelMain, @NonNull FrameLayout flContent,
      @NonNull RecyclerView rvRevenuesAndLiabilities, @NonNull Toolbar toolbar,
      @NonNull TextView tvConsumerLoanTerms, @NonNull View viewRecyclerViewPadding) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardTerms = cardTerms;
    this.cbTerms = cbTerms;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.rvRevenuesAndLiabilities = rvRevenuesAndLiabilities;
    this.toolbar = toolbar;
    this.tvConsumerLoanTerms = tvConsumerLoanTerms;
    this.viewRecyclerViewPadding = viewRecyclerViewPadding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout parameters until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters; attachment, if wanted, happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_confirm_loan, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmLoanBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and lands on the error path, where id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardTerms;
      ConstraintLayout cardTerms = rootView.findViewById(id);
      if (cardTerms == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      AppCompatCheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // The included layout's root is found here, then bound by RalriVelBinding, which can
      // throw for its own missing children.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rvRevenuesAndLiabilities;
      RecyclerView rvRevenuesAndLiabilities = rootView.findViewById(id);
      if (rvRevenuesAndLiabilities == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConsumerLoanTerms;
      TextView tvConsumerLoanTerms = rootView.findViewById(id);
      if (tvConsumerLoanTerms == null) {
        break missingId;
      }

      id = R.id.viewRecyclerViewPadding;
      View viewRecyclerViewPadding = rootView.findViewById(id);
      if (viewRecyclerViewPadding == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ConfirmLoanBinding((ConstraintLayout) rootView, btnConfirm, cardTerms, cbTerms,
          binding_ralriVelMain, flContent, rvRevenuesAndLiabilities, toolbar, tvConsumerLoanTerms,
          viewRecyclerViewPadding);
    }
    // Resolves the numeric id to its resource name, for example one ending in id/cbTerms, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
