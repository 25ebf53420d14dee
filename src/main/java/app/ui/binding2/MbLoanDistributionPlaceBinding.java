/*
 * Binds the fragment_mb_loan_distribution_place layout, whose root is a ConstraintLayout, to
 * public final fields for its toolbar, region spinner, drop-down button, region list and nearby
 * views. inflate builds the layout and passes its root to bind, which looks up each view by id and
 * throws on the first one missing. Only bind calls the private constructor, so an instance always
 * holds every view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

public final class MbLoanDistributionPlaceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton btnSpinnerPeriodDropDown;

  @NonNull
  public final ConstraintLayout clChooseRegion;

  @NonNull
  public final ConstraintLayout clRegionList;

  /**
   * Refers to the same object as rootView; bind passes the root in both places.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvRegionList;

  @NonNull
  public final Spinner spinnerRegion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChooseRegionTitle;

  @NonNull
  public final View viewGradient;

  private MbLoanDistributionPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageButton btnSpinnerPeriodDropDown,
      @NonNull ConstraintLayout clChooseRegion, @NonNull ConstraintLayout clRegionList,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvRegionList,
      @NonNull Spinner spinnerRegion, @NonNull Toolbar toolbar,
      @NonNull TextView tvChooseRegionTitle, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSpinnerPeriodDropDown = btnSpinnerPeriodDropDown;
    this.clChooseRegion = clChooseRegion;
    this.clRegionList = clRegionList;
    this.clRoot = clRoot;
    this.rvRegionList = rvRegionList;
    this.spinnerRegion = spinnerRegion;
    this.toolbar = toolbar;
    this.tvChooseRegionTitle = tvChooseRegionTitle;
    this.viewGradient = viewGradient;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * This is the only inflate overload here and it takes a parent; when attachToParent is true that
   * parent must be non-null, since the root is then added with addView.
   */
  @NonNull
  public static MbLoanDistributionPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false gives the root LayoutParams of the
    // parent's type, while leaving the adding to the check below.
    View root = inflater.inflate(R.layout.fragment_mb_loan_distribution_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, breaking out of the labeled block at the first null so that id
   * names the view to report.
   */
  @NonNull
  public static MbLoanDistributionPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSpinnerPeriodDropDown;
      ImageButton btnSpinnerPeriodDropDown = rootView.findViewById(id);
      if (btnSpinnerPeriodDropDown == null) {
        break missingId;
      }

      id = R.id.clChooseRegion;
      ConstraintLayout clChooseRegion = rootView.findViewById(id);
      if (clChooseRegion == null) {
        break missingId;
      }

      id = R.id.clRegionList;
      ConstraintLayout clRegionList = rootView.findViewById(id);
      if (clRegionList == null) {
        break missingId;
      }

      // clRoot is the root itself, not a lookup, so it has no null check. Its cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout throws ClassCastException even
      // if rvRegionList or later views are also absent.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.rvRegionList;
      RecyclerView rvRegionList = rootView.findViewById(id);
      if (rvRegionList == null) {
        break missingId;
      }

      id = R.id.spinnerRegion;
      Spinner spinnerRegion = rootView.findViewById(id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChooseRegionTitle;
      TextView tvChooseRegionTitle = rootView.findViewById(id);
      if (tvChooseRegionTitle == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = rootView.findViewById(id);
      if (viewGradient == null) {
        break missingId;
      }

      return new MbLoanDistributionPlaceBinding(clRoot, btnNext,
          btnSpinnerPeriodDropDown, clChooseRegion, clRegionList, clRoot, rvRegionList,
          spinnerRegion, toolbar, tvChooseRegionTitle, viewGradient);
    }
    // Converts the failed id to its resource name, for example one ending in id/spinnerRegion, and
    // throws it as a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
