/*
 * Wraps an already inflated view whose children are three images and a name text into typed
 * fields. It has only bind, so callers inflate or find the view first; AddUtilityTemplateBinding
 * does this for its provider view. Any missing child makes bind throw a NullPointerException
 * naming that child's ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class CategoryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCatIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCatIcon, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCatIcon = ivCatIcon;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * The view passed in is searched for its own children, so it must be the container of ivArrow,
   * ivCatIcon, ivIcon and tvName, not one of those views.
   */
  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCatIcon;
      ImageView ivCatIcon = rootView.findViewById(id);
      if (ivCatIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The given view must itself be a ConstraintLayout; bind on any other view type throws a
      // ClassCastException here.
      return new CategoryItemBinding((ConstraintLayout) rootView, ivArrow, ivCatIcon, ivIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
