/*
 * Binds the R.layout.item_select_card_to_close tree into typed fields for a card image, a
 * selection image and three text views. inflate creates the tree and passes its root to bind. bind
 * looks up each child in order and builds the object only when all five are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class CardSelectItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardDesign;

  @NonNull
  public final AppCompatImageView rbSelected;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardTitle;

  private CardSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCardDesign, @NonNull AppCompatImageView rbSelected,
      @NonNull TextView tvAmount, @NonNull TextView tvCardName, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.ivCardDesign = ivCardDesign;
    this.rbSelected = rbSelected;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
    this.tvCardTitle = tvCardTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding it to the parent is done separately so
    // that bind receives the item root itself.
    View root = inflater.inflate(R.layout.item_select_card_to_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order. If ivCardDesign is present but rbSelected and tvCardTitle are both
      // absent, the error names rbSelected.
      id = R.id.ivCardDesign;
      ImageView ivCardDesign = rootView.findViewById(id);
      if (ivCardDesign == null) {
        break missingId;
      }

      id = R.id.rbSelected;
      // findViewById casts to the declared type, so a view with this ID that is not an
      // AppCompatImageView raises a ClassCastException at this assignment instead of a
      // missing-view error.
      AppCompatImageView rbSelected = rootView.findViewById(id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The item root must be a ConstraintLayout, or this cast throws.
      return new CardSelectItemBinding((ConstraintLayout) rootView, ivCardDesign, rbSelected,
          tvAmount, tvCardName, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
