/*
 * Wraps the inflated branch_item layout so callers reach its radio button and two text views
 * through final fields instead of repeated lookups. inflate builds the view tree and passes it to
 * bind. bind resolves each child by id in a fixed order and either returns a fully populated
 * binding or throws, naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class BranchItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView tvCityAddress;

  @NonNull
  public final TextView tvCityTitle;

  private BranchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView tvCityAddress,
      @NonNull TextView tvCityTitle) {
    this.rootView = rootView;
    this.container = container;
    this.radioButton = radioButton;
    this.tvCityAddress = tvCityAddress;
    this.tvCityTitle = tvCityTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.branch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the container, so container and getRoot() return the same object. A
      // root that is not a ConstraintLayout fails here with ClassCastException before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvCityAddress;
      TextView tvCityAddress = (TextView) rootView.findViewById(id);
      if (tvCityAddress == null) {
        break missingId;
      }

      id = R.id.tvCityTitle;
      TextView tvCityTitle = (TextView) rootView.findViewById(id);
      if (tvCityTitle == null) {
        break missingId;
      }

      return new BranchItemBinding((ConstraintLayout) rootView, container, radioButton,
          tvCityAddress, tvCityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
