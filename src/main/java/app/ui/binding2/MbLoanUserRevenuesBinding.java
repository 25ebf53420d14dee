/*
 * Holds typed references to the views of fragment_mb_loan_user_revenues. inflate produces the
 * tree, and bind looks up four ids under the root, failing on the first absent one, then wraps
 * them together with the root. Fields are final and set once in the private constructor, which
 * only bind calls, so a binding keeps pointing at one inflated tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ge.lb.mobilebank.R;

public final class MbLoanUserRevenuesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FloatingActionButton fabCreate;

  @NonNull
  public final RecyclerView rvRevenueModel;

  @NonNull
  public final Toolbar toolbar;

  private MbLoanUserRevenuesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull FloatingActionButton fabCreate, @NonNull RecyclerView rvRevenueModel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fabCreate = fabCreate;
    this.rvRevenueModel = rvRevenueModel;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLoanUserRevenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mb_loan_user_revenues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLoanUserRevenuesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fabCreate;
      // The cast to the Material FloatingActionButton throws ClassCastException if the view with
      // this id is some other type.
      FloatingActionButton fabCreate = (FloatingActionButton) rootView.findViewById(id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.rvRevenueModel;
      RecyclerView rvRevenueModel = (RecyclerView) rootView.findViewById(id);
      if (rvRevenueModel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all four children were found.
      return new MbLoanUserRevenuesBinding((ConstraintLayout) rootView, btnNext, fabCreate,
          rvRevenueModel, toolbar);
    }
    // For example, a missing fabCreate gives a message ending in id/fabCreate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
