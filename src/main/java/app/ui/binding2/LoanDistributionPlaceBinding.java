/*
 * Binds mb_loan_item_distribution_place: four TextViews, a title and a text for branch and for
 * region, under a ConstraintLayout root. Each inflate call passes its root to bind. bind resolves
 * tvBranch, tvBranchTitle, tvRegion and tvRegionTitle in that order and throws
 * NullPointerException naming the first one that is missing.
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

public final class LoanDistributionPlaceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView branchText;

  @NonNull
  public final TextView branchTitle;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView regionTitle;

  private LoanDistributionPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView branchText, @NonNull TextView branchTitle, @NonNull TextView regionText,
      @NonNull TextView regionTitle) {
    this.rootView = rootView;
    this.branchText = branchText;
    this.branchTitle = branchTitle;
    this.regionText = regionText;
    this.regionTitle = regionTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanDistributionPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; because attachToRoot is false, the inflater
    // returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.mb_loan_item_distribution_place, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanDistributionPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tvBranch;
      // findViewById is generic, so a view under tvBranch that is not a TextView fails this
      // assignment with ClassCastException instead of reaching the missing-view error.
      TextView branchText = rootView.findViewById(id);
      if (branchText == null) {
        break missingId;
      }

      id = R.id.tvBranchTitle;
      TextView branchTitle = rootView.findViewById(id);
      if (branchTitle == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView regionText = rootView.findViewById(id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.tvRegionTitle;
      TextView regionTitle = rootView.findViewById(id);
      if (regionTitle == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds.
      return new LoanDistributionPlaceBinding((ConstraintLayout) rootView, branchText, branchTitle,
          regionText, regionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
