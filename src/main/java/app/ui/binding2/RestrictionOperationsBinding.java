/*
 * Turns the activity_restriction_operations layout into an object with typed references to its
 * confirm button, agreement checkbox, RecyclerView list, title, icon, scroll container, frames and
 * toolbar. Either inflate overload creates the tree and passes its root to bind. bind resolves
 * children by id in declaration order, runs RalriVelBinding.bind on the ralriVelMain view, and
 * calls the private constructor only after everything is found. The first missing id ends the
 * process with a NullPointerException naming that resource, so no partly filled instance is
 * returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

public final class RestrictionOperationsBinding {
  /**
   * Distinct from the field main, which bind finds separately by id; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final AppCompatCheckBox chbAgree;

  @NonNull
  public final RecyclerView currentRiskCategoryList;

  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  /**
   * findViewById also checks the root's own id, so this is the same view as rootView if the root
   * itself carries the id main.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  private RestrictionOperationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView cardTitle,
      @NonNull AppCompatCheckBox chbAgree, @NonNull RecyclerView currentRiskCategoryList,
      @NonNull RalriVelBinding ralriVelMain, @NonNull FrameLayout flContent,
      @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardTitle = cardTitle;
    this.chbAgree = chbAgree;
    this.currentRiskCategoryList = currentRiskCategoryList;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.frame = frame;
    this.icon = icon;
    this.main = main;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; layout parameters are left to whatever container the root is later
   * placed in.
   */
  @NonNull
  public static RestrictionOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestrictionOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_restriction_operations, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing the required ids, whether
   * inflated here or elsewhere.
   */
  @NonNull
  public static RestrictionOperationsBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id naming the view sought; the order decides only which
    // missing view is reported.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.chbAgree;
      AppCompatCheckBox chbAgree = rootView.findViewById(id);
      if (chbAgree == null) {
        break missingId;
      }

      id = R.id.currentRiskCategoryList;
      RecyclerView currentRiskCategoryList = rootView.findViewById(id);
      if (currentRiskCategoryList == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // Kept as a View and wrapped by RalriVelBinding, which validates the included layout's
      // own children.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // Runs before flContent and the later lookups, so its own failure takes precedence over any
      // later missing view in this layout.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the tree's root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new RestrictionOperationsBinding((ConstraintLayout) rootView, btnConfirm, cardTitle,
          chbAgree, currentRiskCategoryList, binding_ralriVelMain, flContent, frame, icon, main,
          scroll, toolbar);
    }
    // getResourceName maps the id to a name ending in, for example, id/chbAgree, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
