/*
 * Wraps the views of the activity_confirm_utilities layout in typed final fields, so callers reach
 * each one without repeated lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds each required child by id in a fixed order, builds a nested RalriVelBinding
 * for the ralriVelMain include, and passes everything to the private constructor. bind either
 * returns an instance with every field set or throws an exception naming the first absent id, so a
 * partial object is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

public final class ConfirmUtilitiesBinding {
  /**
   * Root of the bound tree. It is kept private and reached only through getRoot, which is what the
   * caller sets as content or adds to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Holds the binding for the included layout rather than a view, so that layout's children are
   * reached as fields of this object.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final LinearLayout templatesLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final TextView commissionTitle;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final View bottomView;

  /**
   * Only bind calls this, and only after every lookup has succeeded; that is what makes the
   * non-null annotations on the fields hold.
   */
  private ConfirmUtilitiesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull RalriVelBinding ralriVelMain, @NonNull FrameLayout contentFrame,
      @NonNull ConstraintLayout accountLayout, @NonNull ConstraintLayout amountLayout,
      @NonNull LinearLayout templatesLayout, @NonNull Toolbar toolbar,
      @NonNull TextView accountText, @NonNull TextView accountBalance,
      @NonNull TextView accountTitle, @NonNull TextView amountText, @NonNull TextView amountTitle,
      @NonNull TextView commissionText, @NonNull TextView commissionTitle,
      @NonNull TextView totalAmountText, @NonNull TextView totalAmountTitle,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ralriVelMain = ralriVelMain;
    this.contentFrame = contentFrame;
    this.accountLayout = accountLayout;
    this.amountLayout = amountLayout;
    this.templatesLayout = templatesLayout;
    this.toolbar = toolbar;
    this.accountText = accountText;
    this.accountBalance = accountBalance;
    this.accountTitle = accountTitle;
    this.amountText = amountText;
    this.amountTitle = amountTitle;
    this.commissionText = commissionText;
    this.commissionTitle = commissionTitle;
    this.totalAmountText = totalAmountText;
    this.totalAmountTitle = totalAmountTitle;
    this.bottomView = bottomView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
   * one and is attached nowhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ConfirmUtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmUtilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params that fit it, but attaching is deferred and
    // done by hand below. That way the returned view is the layout's own root rather than the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_confirm_utilities, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field's type and the root is cast to ConstraintLayout. A
   * view of another class under a matching id therefore throws ClassCastException rather than the
   * missing-id exception.
   */
  @NonNull
  public static ConfirmUtilitiesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so when a null result breaks out of this labelled
    // block, id still holds the missing view's id. Example: if tvAccount is absent, btnConfirm
    // through toolbar have passed, id equals tvAccount's id, and the checks after it never run.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // The included layout is looked up as a plain View because only its id is known here; its
      // own children are resolved by RalriVelBinding.bind.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before flContent and every
      // later id are checked.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      ConstraintLayout accountLayout = (ConstraintLayout) rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      ConstraintLayout amountLayout = (ConstraintLayout) rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.layoutTemplates;
      LinearLayout templatesLayout = (LinearLayout) rootView.findViewById(id);
      if (templatesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView accountText = (TextView) rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView accountBalance = (TextView) rootView.findViewById(id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView accountTitle = (TextView) rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView amountTitle = (TextView) rootView.findViewById(id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView commissionText = (TextView) rootView.findViewById(id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.tvCommissionTitle;
      TextView commissionTitle = (TextView) rootView.findViewById(id);
      if (commissionTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView totalAmountText = (TextView) rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView totalAmountTitle = (TextView) rootView.findViewById(id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      return new ConfirmUtilitiesBinding((ConstraintLayout) rootView, btnConfirm,
          binding_ralriVelMain, contentFrame, accountLayout, amountLayout, templatesLayout,
          toolbar, accountText, accountBalance, accountTitle, amountText, amountTitle,
          commissionText, commissionTitle, totalAmountText, totalAmountTitle, bottomView);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
