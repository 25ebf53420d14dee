/*
 * Turns the activity_confirm_deposit_transfer layout into one object whose final fields point at
 * its button, toolbar, containers and text views. Control runs one way: either inflate overload
 * inflates the layout and hands the root to bind. bind looks up every required child by id, passes
 * the ralriVelMain view to RalriVelBinding.bind, and only then calls the private constructor. A
 * missing child stops the process with a NullPointerException naming the resource, so a caller
 * never receives an object with a null field. Each call produces a new object over the view tree
 * it was given.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ge.lb.mobilebank.R;

/**
 * Holds the views of activity_confirm_deposit_transfer, including a nested RalriVelBinding for
 * the included ralriVelMain layout.
 */
public final class ConfirmDepositTransferBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout;
   * bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the object returned by RalriVelBinding.bind for the view with id ralriVelMain, not that
   * view itself.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccountAmount;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositName;

  @NonNull
  public final TextView tvDepositTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private ConfirmDepositTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull RalriVelBinding ralriVelMain, @NonNull FrameLayout flContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvAccountAmount, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNameLabel, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyTitle, @NonNull TextView tvDepositAmount,
      @NonNull TextView tvDepositName, @NonNull TextView tvDepositTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.tvAccountAmount = tvAccountAmount;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameLabel = tvAccountNameLabel;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositName = tvDepositName;
    this.tvDepositTitle = tvDepositTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static ConfirmDepositTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDepositTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the inflater use parent to build matching
    // layout parameters while attachment stays under this method's control; with a null parent no
    // parameters are derived.
    View root = inflater.inflate(R.layout.activity_confirm_deposit_transfer, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree as well as one from inflate; findViewById searches the given
   * view and all its descendants.
   */
  @NonNull
  public static ConfirmDepositTransferBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup fails and the labelled block is left, it
    // still names the missing view.
    int id;
    // Each break leaves this block early and jumps to the error path below; the lookups run in the
    // listed order, so if both btnConfirm and toolbar were missing, only btnConfirm would be
    // reported.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so any exception it raises surfaces even if
      // later views of this layout are also missing.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccountAmount;
      TextView tvAccountAmount = rootView.findViewById(id);
      if (tvAccountAmount == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNameLabel;
      TextView tvAccountNameLabel = rootView.findViewById(id);
      if (tvAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrencyTitle;
      TextView tvCurrencyTitle = rootView.findViewById(id);
      if (tvCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount;
      TextView tvDepositAmount = rootView.findViewById(id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tvDepositName;
      TextView tvDepositName = rootView.findViewById(id);
      if (tvDepositName == null) {
        break missingId;
      }

      id = R.id.tvDepositTitle;
      TextView tvDepositTitle = rootView.findViewById(id);
      if (tvDepositTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type makes
      // this throw ClassCastException even though all children were found.
      return new ConfirmDepositTransferBinding((LinearLayout) rootView, btnConfirm,
          binding_ralriVelMain, flContent, toolbar, tvAccountAmount, tvAccountName,
          tvAccountNameLabel, tvAmount, tvAmountTitle, tvCurrency, tvCurrencyTitle,
          tvDepositAmount, tvDepositName, tvDepositTitle, tvDescription, tvDescriptionTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/tvAmount rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
