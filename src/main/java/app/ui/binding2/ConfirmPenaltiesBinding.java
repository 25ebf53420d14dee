/*
 * Wraps the activity_confirm_penalties layout so callers get typed references to its button,
 * toolbar, list, account and amount text views, and a nested RalriVelBinding, instead of repeating
 * lookups. Both inflate overloads end in bind, and bind can also be handed a root that was already
 * inflated. bind resolves each view once and throws on the first one that is absent, so every view
 * reference it looked up is non-null in a constructed instance. The instance keeps no other state,
 * and getRoot returns the same root that bind received.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ge.lb.mobilebank.R;

public final class ConfirmPenaltiesBinding {
  /**
   * Root passed to bind; it stays private and is read through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button btnConfirm;

  public final RalriVelBinding ralriVelMain;

  public final FrameLayout flContent;

  public final ConstraintLayout layoutAccount;

  public final ConstraintLayout layoutAmount;

  public final RecyclerView rvPenalties;

  public final Toolbar toolbar;

  public final TextView tvAccount;

  public final TextView tvAccountBalance;

  public final TextView tvAccountTitle;

  public final TextView tvAmount;

  public final TextView tvAmountTitle;

  public final TextView tvCommission;

  public final TextView tvCommissionTitle;

  public final TextView tvTotalAmount;

  public final TextView tvTotalAmountTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it does nothing
   * but store the references.
   */
  private ConfirmPenaltiesBinding(ConstraintLayout rootView, Button btnConfirm,
      RalriVelBinding ralriVelMain, FrameLayout flContent,
      ConstraintLayout layoutAccount, ConstraintLayout layoutAmount,
      RecyclerView rvPenalties, Toolbar toolbar, TextView tvAccount,
      TextView tvAccountBalance, TextView tvAccountTitle,
      TextView tvAmount, TextView tvAmountTitle, TextView tvCommission,
      TextView tvCommissionTitle, TextView tvTotalAmount,
      TextView tvTotalAmountTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.layoutAccount = layoutAccount;
    this.layoutAmount = layoutAmount;
    this.rvPenalties = rvPenalties;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
  }

  /**
   * Returns the top-level view bind received, so callers can place the whole layout while using
   * the fields for its parts.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the inflated root gets no layout params built
   * from a parent.
   */
  public static ConfirmPenaltiesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmPenaltiesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; passing parent still lets the inflater build layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_confirm_penalties, parent, false);
    // Attaching is done here instead, which means parent must be non-null whenever attachToParent
    // is true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, and findViewById also matches
   * rootView itself. Each result is cast to the type the layout declares, so a view with the right
   * ID but another class ends in a ClassCastException, not in the missing-view error.
   */
  public static ConfirmPenaltiesBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds exactly the ID whose view was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below; reaching the return inside it
    // means all sixteen lookups found a view.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // Kept as a plain View because only the nested binding built from it is stored.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // The nested ralriVelMain layout gets its own binding, and its bind enforces that
      // layout's required views.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      ConstraintLayout layoutAccount = (ConstraintLayout) rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      ConstraintLayout layoutAmount = (ConstraintLayout) rootView.findViewById(id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.rvPenalties;
      RecyclerView rvPenalties = (RecyclerView) rootView.findViewById(id);
      if (rvPenalties == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = (TextView) rootView.findViewById(id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = (TextView) rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = (TextView) rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = (TextView) rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionTitle;
      TextView tvCommissionTitle = (TextView) rootView.findViewById(id);
      if (tvCommissionTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = (TextView) rootView.findViewById(id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind also requires the layout's top-level
      // view to be a ConstraintLayout.
      return new ConfirmPenaltiesBinding((ConstraintLayout) rootView, btnConfirm,
          binding_ralriVelMain, flContent, layoutAccount, layoutAmount, rvPenalties, toolbar,
          tvAccount, tvAccountBalance, tvAccountTitle, tvAmount, tvAmountTitle, tvCommission,
          tvCommissionTitle, tvTotalAmount, tvTotalAmountTitle);
    }
    // Reached only after a break. For example, if tvAmount is absent while the ten views before it
    // exist, the message names tvAmount and the five views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
