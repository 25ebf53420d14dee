/*
 * Binds the layout fragment_select_revenue, exposing a toolbar plus eighteen typed fields as
 * containers, icons, arrows and labels. inflate loads the layout and passes its root to bind. bind
 * checks the ids in a fixed order, stops at the first missing one and throws with its resource
 * name, and otherwise calls the private constructor. getRoot then returns the top-level
 * ConstraintLayout, which is the same object bind received.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class SelectRevenueBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBussAgro;

  @NonNull
  public final ConstraintLayout clOther;

  /**
   * Typed as LinearLayout, even though the other cl fields are ConstraintLayout; bind casts the
   * view at this id to LinearLayout, so that is the class the layout must use there.
   */
  @NonNull
  public final LinearLayout clRevenueTypes;

  @NonNull
  public final ConstraintLayout clSalary;

  @NonNull
  public final ConstraintLayout clSelfEmployed;

  @NonNull
  public final ImageView ivArrowBussAgro;

  @NonNull
  public final ImageView ivArrowOther;

  @NonNull
  public final ImageView ivArrowSalary;

  @NonNull
  public final ImageView ivArrowSelfEmployed;

  @NonNull
  public final ImageView ivBussAgro;

  @NonNull
  public final ImageView ivOtherIcon;

  @NonNull
  public final ImageView ivSalary;

  @NonNull
  public final ImageView ivSelfEmployIcon;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the view at the toolbar id
   * must be the AppCompat class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBussAgro;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSelfEmployed;

  private SelectRevenueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBussAgro, @NonNull ConstraintLayout clOther,
      @NonNull LinearLayout clRevenueTypes, @NonNull ConstraintLayout clSalary,
      @NonNull ConstraintLayout clSelfEmployed, @NonNull ImageView ivArrowBussAgro,
      @NonNull ImageView ivArrowOther, @NonNull ImageView ivArrowSalary,
      @NonNull ImageView ivArrowSelfEmployed, @NonNull ImageView ivBussAgro,
      @NonNull ImageView ivOtherIcon, @NonNull ImageView ivSalary,
      @NonNull ImageView ivSelfEmployIcon, @NonNull Toolbar toolbar, @NonNull TextView tvBussAgro,
      @NonNull TextView tvOther, @NonNull TextView tvSalary, @NonNull TextView tvSelfEmployed) {
    this.rootView = rootView;
    this.clBussAgro = clBussAgro;
    this.clOther = clOther;
    this.clRevenueTypes = clRevenueTypes;
    this.clSalary = clSalary;
    this.clSelfEmployed = clSelfEmployed;
    this.ivArrowBussAgro = ivArrowBussAgro;
    this.ivArrowOther = ivArrowOther;
    this.ivArrowSalary = ivArrowSalary;
    this.ivArrowSelfEmployed = ivArrowSelfEmployed;
    this.ivBussAgro = ivBussAgro;
    this.ivOtherIcon = ivOtherIcon;
    this.ivSalary = ivSalary;
    this.ivSelfEmployIcon = ivSelfEmployIcon;
    this.toolbar = toolbar;
    this.tvBussAgro = tvBussAgro;
    this.tvOther = tvOther;
    this.tvSalary = tvSalary;
    this.tvSelfEmployed = tvSelfEmployed;
  }

  /**
   * Returns the view given to bind, already narrowed to ConstraintLayout, without another lookup.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView without a check.
   */
  @NonNull
  public static SelectRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs; with
    // true, inflate would hand back parent instead.
    View root = inflater.inflate(R.layout.fragment_select_revenue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ConstraintLayout and its subtree must hold all
   * eighteen ids, or bind throws.
   */
  @NonNull
  public static SelectRevenueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // id is written before each lookup, so a break leaves it holding the failing one. For example,
    // if ivArrowOther is missing, the first six lookups succeed and the message names
    // ivArrowOther.
    missingId: {
      id = R.id.clBussAgro;
      ConstraintLayout clBussAgro = (ConstraintLayout) rootView.findViewById(id);
      if (clBussAgro == null) {
        break missingId;
      }

      id = R.id.clOther;
      ConstraintLayout clOther = (ConstraintLayout) rootView.findViewById(id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.clRevenueTypes;
      // Casting to LinearLayout here is why the field has that type; a ConstraintLayout at
      // clRevenueTypes would throw ClassCastException instead of reaching the null check.
      LinearLayout clRevenueTypes = (LinearLayout) rootView.findViewById(id);
      if (clRevenueTypes == null) {
        break missingId;
      }

      id = R.id.clSalary;
      ConstraintLayout clSalary = (ConstraintLayout) rootView.findViewById(id);
      if (clSalary == null) {
        break missingId;
      }

      id = R.id.clSelfEmployed;
      ConstraintLayout clSelfEmployed = (ConstraintLayout) rootView.findViewById(id);
      if (clSelfEmployed == null) {
        break missingId;
      }

      id = R.id.ivArrowBussAgro;
      ImageView ivArrowBussAgro = (ImageView) rootView.findViewById(id);
      if (ivArrowBussAgro == null) {
        break missingId;
      }

      id = R.id.ivArrowOther;
      ImageView ivArrowOther = (ImageView) rootView.findViewById(id);
      if (ivArrowOther == null) {
        break missingId;
      }

      id = R.id.ivArrowSalary;
      ImageView ivArrowSalary = (ImageView) rootView.findViewById(id);
      if (ivArrowSalary == null) {
        break missingId;
      }

      id = R.id.ivArrowSelfEmployed;
      ImageView ivArrowSelfEmployed = (ImageView) rootView.findViewById(id);
      if (ivArrowSelfEmployed == null) {
        break missingId;
      }

      id = R.id.ivBussAgro;
      ImageView ivBussAgro = (ImageView) rootView.findViewById(id);
      if (ivBussAgro == null) {
        break missingId;
      }

      id = R.id.ivOtherIcon;
      ImageView ivOtherIcon = (ImageView) rootView.findViewById(id);
      if (ivOtherIcon == null) {
        break missingId;
      }

      id = R.id.ivSalary;
      ImageView ivSalary = (ImageView) rootView.findViewById(id);
      if (ivSalary == null) {
        break missingId;
      }

      id = R.id.ivSelfEmployIcon;
      ImageView ivSelfEmployIcon = (ImageView) rootView.findViewById(id);
      if (ivSelfEmployIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBussAgro;
      TextView tvBussAgro = (TextView) rootView.findViewById(id);
      if (tvBussAgro == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = (TextView) rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvSelfEmployed;
      TextView tvSelfEmployed = (TextView) rootView.findViewById(id);
      if (tvSelfEmployed == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast can still throw ClassCastException
      // if the root is not a ConstraintLayout.
      return new SelectRevenueBinding((ConstraintLayout) rootView, clBussAgro, clOther,
          clRevenueTypes, clSalary, clSelfEmployed, ivArrowBussAgro, ivArrowOther, ivArrowSalary,
          ivArrowSelfEmployed, ivBussAgro, ivOtherIcon, ivSalary, ivSelfEmployIcon, toolbar,
          tvBussAgro, tvOther, tvSalary, tvSelfEmployed);
    }
    // Resolves the failing id to its package:type/entry name so the message reads as a resource
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
