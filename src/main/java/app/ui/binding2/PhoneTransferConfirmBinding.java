/*
 * Binds the R.layout.activity_id_phone_transfer_confirm tree into typed fields, with one nested
 * RalriVelBinding for the view with ID ralriVelMain. Either inflate overload creates the tree and
 * passes its root to bind. bind finds each child by ID in a fixed order and binds the nested view
 * before continuing with the rest. It builds the object only after every lookup succeeds.
 * Otherwise it stops at the first missing view and throws a NullPointerException naming that
 * view's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

/**
 * Holds the views of the phone transfer confirmation screen, including a nested RalriVelBinding
 * for the included digital pass block.
 */
public final class PhoneTransferConfirmBinding {
  /**
   * Private and read only through getRoot; bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout cardAmount;

  @NonNull
  public final ConstraintLayout cardDescription;

  @NonNull
  public final ConstraintLayout cardMobileInfo;

  @NonNull
  public final ConstraintLayout cardSender;

  /**
   * Holds the binding made by RalriVelBinding.bind, not the raw view, so its inner views are read
   * through this field.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvReceiverAccount;

  @NonNull
  public final TextView tvReceiverAccountTitle;

  @NonNull
  public final TextView tvReceiverBank;

  @NonNull
  public final TextView tvReceiverBankTitle;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverNameTitle;

  @NonNull
  public final TextView tvReceiverTitle;

  @NonNull
  public final TextView tvTemplateIdentifierTitle;

  @NonNull
  public final TextView tvTemplateIdentifier;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  /**
   * Private, so instances come only from bind after all thirty views have been found.
   */
  private PhoneTransferConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout cardAmount,
      @NonNull ConstraintLayout cardDescription, @NonNull ConstraintLayout cardMobileInfo,
      @NonNull ConstraintLayout cardSender, @NonNull RalriVelBinding ralriVelMain,
      @NonNull FrameLayout flContent, @NonNull ScrollView svContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvBalance, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvReceiverAccount,
      @NonNull TextView tvReceiverAccountTitle, @NonNull TextView tvReceiverBank,
      @NonNull TextView tvReceiverBankTitle, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverNameTitle, @NonNull TextView tvReceiverTitle,
      @NonNull TextView tvTemplateIdentifierTitle, @NonNull TextView tvTemplateIdentifier,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardAmount = cardAmount;
    this.cardDescription = cardDescription;
    this.cardMobileInfo = cardMobileInfo;
    this.cardSender = cardSender;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBalance = tvBalance;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvReceiverAccount = tvReceiverAccount;
    this.tvReceiverAccountTitle = tvReceiverAccountTitle;
    this.tvReceiverBank = tvReceiverBank;
    this.tvReceiverBankTitle = tvReceiverBankTitle;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverNameTitle = tvReceiverNameTitle;
    this.tvReceiverTitle = tvReceiverTitle;
    this.tvTemplateIdentifierTitle = tvTemplateIdentifierTitle;
    this.tvTemplateIdentifier = tvTemplateIdentifier;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is neither added anywhere nor given layout
    // params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done separately so that bind
    // receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_id_phone_transfer_confirm, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneTransferConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so at the break it holds the ID of the view that was not
      // found. If btnConfirm exists but cardAmount and toolbar are both absent, the error names
      // cardAmount.
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      ConstraintLayout cardAmount = rootView.findViewById(id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cardDescription;
      ConstraintLayout cardDescription = rootView.findViewById(id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.cardMobileInfo;
      ConstraintLayout cardMobileInfo = rootView.findViewById(id);
      if (cardMobileInfo == null) {
        break missingId;
      }

      id = R.id.cardSender;
      ConstraintLayout cardSender = rootView.findViewById(id);
      if (cardSender == null) {
        break missingId;
      }

      id = R.id.ralriVelMain;
      // Only presence is checked here; its children are looked up by RalriVelBinding.bind inside
      // the view found here.
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // A missing view inside the include makes RalriVelBinding.bind throw, so that error names
      // an inner ID, not ralriVelMain.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      // Because the nested binding is built first, a missing view inside ralriVelMain is reported
      // even when flContent or a later outer view is also missing.
      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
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

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionTitle;
      TextView tvCommissionTitle = rootView.findViewById(id);
      if (tvCommissionTitle == null) {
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

      id = R.id.tvReceiverAccount;
      TextView tvReceiverAccount = rootView.findViewById(id);
      if (tvReceiverAccount == null) {
        break missingId;
      }

      id = R.id.tvReceiverAccountTitle;
      TextView tvReceiverAccountTitle = rootView.findViewById(id);
      if (tvReceiverAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiverBank;
      TextView tvReceiverBank = rootView.findViewById(id);
      if (tvReceiverBank == null) {
        break missingId;
      }

      id = R.id.tvReceiverBankTitle;
      TextView tvReceiverBankTitle = rootView.findViewById(id);
      if (tvReceiverBankTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverNameTitle;
      TextView tvReceiverNameTitle = rootView.findViewById(id);
      if (tvReceiverNameTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiverTitle;
      TextView tvReceiverTitle = rootView.findViewById(id);
      if (tvReceiverTitle == null) {
        break missingId;
      }

      // The ID looked up is R.id.tvTemplateIDentifierTitle, spelled with its own capitalization.
      // Renaming the field does not change which ID is searched for, and a missing view reports
      // that ID.
      id = R.id.tvTemplateIDentifierTitle;
      TextView tvTemplateIdentifierTitle = rootView.findViewById(id);
      if (tvTemplateIdentifierTitle == null) {
        break missingId;
      }

      id = R.id.tvTemplateIdentifier;
      TextView tvTemplateIdentifier = rootView.findViewById(id);
      if (tvTemplateIdentifier == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = rootView.findViewById(id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // All lookups have passed at this point, but the root must still be a ConstraintLayout or
      // this cast throws a ClassCastException.
      return new PhoneTransferConfirmBinding((ConstraintLayout) rootView, btnConfirm, cardAmount,
          cardDescription, cardMobileInfo, cardSender, binding_ralriVelMain, flContent, svContent,
          toolbar, tvAccount, tvAccountTitle, tvAmount, tvAmountTitle, tvBalance, tvCommission,
          tvCommissionTitle, tvDescription, tvDescriptionTitle, tvReceiverAccount,
          tvReceiverAccountTitle, tvReceiverBank, tvReceiverBankTitle, tvReceiverName,
          tvReceiverNameTitle, tvReceiverTitle, tvTemplateIdentifierTitle, tvTemplateIdentifier,
          tvTotalAmount, tvTotalAmountTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:id/entry
    // name, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
