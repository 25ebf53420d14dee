/*
 * Exposes the views of fragment_mb_loan_liabilities as typed final fields. inflate inflates the
 * layout and passes the root to bind. bind resolves five ids in order and builds the binding only
 * when all are found; otherwise it throws, naming the first absent id. There is no one-argument
 * inflate, so callers always supply a parent and an attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

public final class MbLoanLiabilitiesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rvLiabilities;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseLiabilities;

  private MbLoanLiabilitiesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rvLiabilities,
      @NonNull Toolbar toolbar, @NonNull TextView tvChooseLiabilities) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.rvLiabilities = rvLiabilities;
    this.toolbar = toolbar;
    this.tvChooseLiabilities = tvChooseLiabilities;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLoanLiabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of through the inflater keeps the return value as the layout root.
    // With attachToParent true, a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mb_loan_liabilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLoanLiabilitiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // This is a child ConstraintLayout found by id, distinct from rootView, which is cast
      // separately when the binding is built.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.rvLiabilities;
      RecyclerView rvLiabilities = (RecyclerView) rootView.findViewById(id);
      if (rvLiabilities == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChooseLiabilities;
      TextView tvChooseLiabilities = (TextView) rootView.findViewById(id);
      if (tvChooseLiabilities == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException here rather than as a missing-view error.
      return new MbLoanLiabilitiesBinding((ConstraintLayout) rootView, btnNext, constraintLayout,
          rvLiabilities, toolbar, tvChooseLiabilities);
    }
    // id holds the failed lookup, so a missing rvLiabilities yields a message ending in
    // id/rvLiabilities.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
