/*
 * Binds the activity_register_credit_card layout to forty typed view fields and one nested
 * RalriVelBinding. Both inflate overloads end in bind. bind walks the ids in a fixed order that
 * matches the field order, builds the nested binding from the included view along the way, and
 * constructs this object only once every lookup has succeeded. Many rows come as a TextView, a
 * ConstraintLayout and a TextView sharing one base name, such as CardCommission,
 * CardCommissionLayout and CardCommissionValue.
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

import ge.lb.mobilebank.R;

/**
 * Holds every view of the activity_register_credit_card layout plus a nested RalriVelBinding;
 * bind() fails if any one of them is absent.
 */
public final class RegisterCreditCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names here keep the capital letter of their ids: the CardCommission and CreditAmount
   * fields match R.id.CardCommission and R.id.CreditAmount exactly.
   */
  @NonNull
  public final TextView CardCommission;

  @NonNull
  public final ConstraintLayout CardCommissionLayout;

  @NonNull
  public final TextView CardCommissionValue;

  @NonNull
  public final TextView CreditAmount;

  @NonNull
  public final ConstraintLayout CreditAmountLayout;

  @NonNull
  public final TextView CreditAmountValue;

  /**
   * Found under R.id.btnConfirm; the field name and the id differ, so search the layout for
   * btnConfirm.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView cardMakingTime;

  @NonNull
  public final ConstraintLayout cardMakingTimeLayout;

  @NonNull
  public final TextView cardMakingTimeValue;

  /**
   * Found under R.id.chbAgree as an AppCompatCheckBox.
   */
  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final TextView contactPerson;

  @NonNull
  public final ConstraintLayout contactPersonLayout;

  @NonNull
  public final TextView contactPersonValue;

  /**
   * A nested binding rather than a view: it wraps the included layout found under the
   * ralriVelMain id.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  /**
   * Unlike effectiveRateObjects, this value has no matching title or layout field; it is looked up
   * alone under its own id.
   */
  @NonNull
  public final TextView effectiveRateBranchesValue;

  @NonNull
  public final TextView effectiveRateObjects;

  @NonNull
  public final ConstraintLayout effectiveRateObjectsLayout;

  @NonNull
  public final TextView effectiveRateObjectsValue;

  /**
   * Found under R.id.flContent.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * A second FrameLayout besides contentLayout, found under R.id.frame.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  /**
   * iconLayout and infoLayout come from the snake_case ids icon_layout and info_layout.
   */
  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView mobileNumberValue;

  /**
   * Grouped with mobileNumber and mobileNumberValue, but this row's layout id is
   * mobilePhoneLayout, not mobileNumberLayout.
   */
  @NonNull
  public final ConstraintLayout mobilePhoneLayout;

  @NonNull
  public final TextView monthlyFeePayment;

  @NonNull
  public final ConstraintLayout monthlyFeePaymentLayout;

  @NonNull
  public final TextView monthlyFeePaymentValue;

  /**
   * Found under R.id.nsvSettingsAccounts.
   */
  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final TextView selectedBranch;

  @NonNull
  public final ConstraintLayout selectedBranchLayout;

  @NonNull
  public final TextView selectedBranchValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * agreementText and limitText come from tvAgreement and tvLimit.
   */
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView zeroConditionalRepayment;

  @NonNull
  public final ConstraintLayout zeroConditionalRepaymentLayout;

  @NonNull
  public final TextView zeroConditionalRepaymentValue;

  /**
   * Private: instances come only from bind, which passes views it has already found to be
   * non-null.
   */
  private RegisterCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CardCommission, @NonNull ConstraintLayout CardCommissionLayout,
      @NonNull TextView CardCommissionValue, @NonNull TextView CreditAmount,
      @NonNull ConstraintLayout CreditAmountLayout, @NonNull TextView CreditAmountValue,
      @NonNull Button confirmButton, @NonNull TextView cardMakingTime,
      @NonNull ConstraintLayout cardMakingTimeLayout, @NonNull TextView cardMakingTimeValue,
      @NonNull AppCompatCheckBox agreeCheckBox, @NonNull TextView contactPerson,
      @NonNull ConstraintLayout contactPersonLayout, @NonNull TextView contactPersonValue,
      @NonNull RalriVelBinding ralriVelMain,
      @NonNull TextView effectiveRateBranchesValue, @NonNull TextView effectiveRateObjects,
      @NonNull ConstraintLayout effectiveRateObjectsLayout,
      @NonNull TextView effectiveRateObjectsValue, @NonNull FrameLayout contentLayout,
      @NonNull FrameLayout frame, @NonNull ImageView icon,
      @NonNull ConstraintLayout iconLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView mobileNumber,
      @NonNull TextView mobileNumberValue, @NonNull ConstraintLayout mobilePhoneLayout,
      @NonNull TextView monthlyFeePayment, @NonNull ConstraintLayout monthlyFeePaymentLayout,
      @NonNull TextView monthlyFeePaymentValue, @NonNull NestedScrollView settingsScrollView,
      @NonNull TextView selectedBranch, @NonNull ConstraintLayout selectedBranchLayout,
      @NonNull TextView selectedBranchValue, @NonNull Toolbar toolbar,
      @NonNull TextView agreementText, @NonNull TextView limitText,
      @NonNull TextView zeroConditionalRepayment,
      @NonNull ConstraintLayout zeroConditionalRepaymentLayout,
      @NonNull TextView zeroConditionalRepaymentValue) {
    // These are plain assignments; no view is inspected or changed, so building a binding leaves
    // the views it wraps as they were.
    this.rootView = rootView;
    this.CardCommission = CardCommission;
    this.CardCommissionLayout = CardCommissionLayout;
    this.CardCommissionValue = CardCommissionValue;
    this.CreditAmount = CreditAmount;
    this.CreditAmountLayout = CreditAmountLayout;
    this.CreditAmountValue = CreditAmountValue;
    this.confirmButton = confirmButton;
    this.cardMakingTime = cardMakingTime;
    this.cardMakingTimeLayout = cardMakingTimeLayout;
    this.cardMakingTimeValue = cardMakingTimeValue;
    this.agreeCheckBox = agreeCheckBox;
    this.contactPerson = contactPerson;
    this.contactPersonLayout = contactPersonLayout;
    this.contactPersonValue = contactPersonValue;
    this.ralriVelMain = ralriVelMain;
    this.effectiveRateBranchesValue = effectiveRateBranchesValue;
    this.effectiveRateObjects = effectiveRateObjects;
    this.effectiveRateObjectsLayout = effectiveRateObjectsLayout;
    this.effectiveRateObjectsValue = effectiveRateObjectsValue;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    this.mobileNumber = mobileNumber;
    this.mobileNumberValue = mobileNumberValue;
    this.mobilePhoneLayout = mobilePhoneLayout;
    this.monthlyFeePayment = monthlyFeePayment;
    this.monthlyFeePaymentLayout = monthlyFeePaymentLayout;
    this.monthlyFeePaymentValue = monthlyFeePaymentValue;
    this.settingsScrollView = settingsScrollView;
    this.selectedBranch = selectedBranch;
    this.selectedBranchLayout = selectedBranchLayout;
    this.selectedBranchValue = selectedBranchValue;
    this.toolbar = toolbar;
    this.agreementText = agreementText;
    this.limitText = limitText;
    this.zeroConditionalRepayment = zeroConditionalRepayment;
    this.zeroConditionalRepaymentLayout = zeroConditionalRepaymentLayout;
    this.zeroConditionalRepaymentValue = zeroConditionalRepaymentValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RegisterCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters come from a parent, and the attach flag is false,
    // so nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind casts;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_register_credit_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, such as one inflated elsewhere from
   * activity_register_credit_card; the view is not re-inflated.
   */
  @NonNull
  public static RegisterCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in the order listed; if both CardCommission and toolbar are absent, only
      // CardCommission is reported, and toolbar surfaces on the next run once the first is
      // restored.
      id = R.id.CardCommission;
      // findViewById is generic: a view of another class under this id fails the assignment with
      // ClassCastException, not with the missing-view error.
      TextView CardCommission = rootView.findViewById(id);
      if (CardCommission == null) {
        break missingId;
      }

      id = R.id.CardCommissionLayout;
      ConstraintLayout CardCommissionLayout = rootView.findViewById(id);
      if (CardCommissionLayout == null) {
        break missingId;
      }

      id = R.id.CardCommissionValue;
      TextView CardCommissionValue = rootView.findViewById(id);
      if (CardCommissionValue == null) {
        break missingId;
      }

      id = R.id.CreditAmount;
      TextView CreditAmount = rootView.findViewById(id);
      if (CreditAmount == null) {
        break missingId;
      }

      // A row's three lookups sit together, so a row whose title and layout are present but whose
      // value is missing reports CreditAmountValue after CreditAmount and CreditAmountLayout have
      // passed.
      id = R.id.CreditAmountLayout;
      ConstraintLayout CreditAmountLayout = rootView.findViewById(id);
      if (CreditAmountLayout == null) {
        break missingId;
      }

      id = R.id.CreditAmountValue;
      TextView CreditAmountValue = rootView.findViewById(id);
      if (CreditAmountValue == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cardMakingTime;
      TextView cardMakingTime = rootView.findViewById(id);
      if (cardMakingTime == null) {
        break missingId;
      }

      id = R.id.cardMakingTimeLayout;
      ConstraintLayout cardMakingTimeLayout = rootView.findViewById(id);
      if (cardMakingTimeLayout == null) {
        break missingId;
      }

      id = R.id.cardMakingTimeValue;
      TextView cardMakingTimeValue = rootView.findViewById(id);
      if (cardMakingTimeValue == null) {
        break missingId;
      }

      id = R.id.chbAgree;
      AppCompatCheckBox agreeCheckBox = rootView.findViewById(id);
      // If this break fires, the lookups from contactPerson onward never run, and neither does the
      // nested bind.
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.contactPerson;
      TextView contactPerson = rootView.findViewById(id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.contactPersonLayout;
      ConstraintLayout contactPersonLayout = rootView.findViewById(id);
      if (contactPersonLayout == null) {
        break missingId;
      }

      id = R.id.contactPersonValue;
      TextView contactPersonValue = rootView.findViewById(id);
      if (contactPersonValue == null) {
        break missingId;
      }

      // Looked up as a plain View, since only the binding built from it is stored; if the included
      // root itself is missing, this check reports ralriVelMain before the nested bind runs.
      id = R.id.ralriVelMain;
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // The nested bind runs its own checks; a view missing inside the include throws from that
      // binding, with its id, not with ralriVelMain.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      // Lookups resume on rootView; findViewById searches the whole tree, including the included
      // layout, and returns the first view it meets with the id, so ids inside the include can
      // match here too.
      id = R.id.effectiveRateBranchesValue;
      TextView effectiveRateBranchesValue = rootView.findViewById(id);
      if (effectiveRateBranchesValue == null) {
        break missingId;
      }

      // Because the nested bind runs before these lookups, an error inside the include is raised
      // first even when views from here on are also missing; if one of them is missing instead,
      // the nested binding made above is dropped and nothing is returned.
      id = R.id.effectiveRateObjects;
      TextView effectiveRateObjects = rootView.findViewById(id);
      if (effectiveRateObjects == null) {
        break missingId;
      }

      id = R.id.effectiveRateObjectsLayout;
      ConstraintLayout effectiveRateObjectsLayout = rootView.findViewById(id);
      if (effectiveRateObjectsLayout == null) {
        break missingId;
      }

      id = R.id.effectiveRateObjectsValue;
      TextView effectiveRateObjectsValue = rootView.findViewById(id);
      if (effectiveRateObjectsValue == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      // icon is the ImageView; iconLayout, looked up next, is the ConstraintLayout under
      // icon_layout.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      ConstraintLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so this returns rootView itself if the
      // root carries the mainLayout id.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumberValue;
      TextView mobileNumberValue = rootView.findViewById(id);
      if (mobileNumberValue == null) {
        break missingId;
      }

      id = R.id.mobilePhoneLayout;
      ConstraintLayout mobilePhoneLayout = rootView.findViewById(id);
      if (mobilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.monthlyFeePayment;
      TextView monthlyFeePayment = rootView.findViewById(id);
      if (monthlyFeePayment == null) {
        break missingId;
      }

      id = R.id.monthlyFeePaymentLayout;
      ConstraintLayout monthlyFeePaymentLayout = rootView.findViewById(id);
      if (monthlyFeePaymentLayout == null) {
        break missingId;
      }

      id = R.id.monthlyFeePaymentValue;
      TextView monthlyFeePaymentValue = rootView.findViewById(id);
      if (monthlyFeePaymentValue == null) {
        break missingId;
      }

      id = R.id.nsvSettingsAccounts;
      NestedScrollView settingsScrollView = rootView.findViewById(id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.selectedBranch;
      TextView selectedBranch = rootView.findViewById(id);
      if (selectedBranch == null) {
        break missingId;
      }

      id = R.id.selectedBranchLayout;
      ConstraintLayout selectedBranchLayout = rootView.findViewById(id);
      if (selectedBranchLayout == null) {
        break missingId;
      }

      id = R.id.selectedBranchValue;
      TextView selectedBranchValue = rootView.findViewById(id);
      if (selectedBranchValue == null) {
        break missingId;
      }

      // The field is an androidx.appcompat Toolbar; an android.widget.Toolbar under this id fails
      // the assignment with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView limitText = rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.zeroConditionalRepayment;
      TextView zeroConditionalRepayment = rootView.findViewById(id);
      if (zeroConditionalRepayment == null) {
        break missingId;
      }

      // A ConstraintLayout is required under zeroConditionalRepaymentLayout; a different ViewGroup
      // there throws ClassCastException instead of the missing-id error.
      id = R.id.zeroConditionalRepaymentLayout;
      ConstraintLayout zeroConditionalRepaymentLayout = rootView.findViewById(id);
      if (zeroConditionalRepaymentLayout == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required id was found.
      id = R.id.zeroConditionalRepaymentValue;
      TextView zeroConditionalRepaymentValue = rootView.findViewById(id);
      if (zeroConditionalRepaymentValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested binding passed as
      // binding_ralriVelMain; the root is cast here, so a root that is not a ConstraintLayout
      // throws ClassCastException only after all lookups.
      return new RegisterCreditCardBinding((ConstraintLayout) rootView, CardCommission,
          CardCommissionLayout, CardCommissionValue, CreditAmount, CreditAmountLayout,
          CreditAmountValue, confirmButton, cardMakingTime, cardMakingTimeLayout,
          cardMakingTimeValue, agreeCheckBox, contactPerson, contactPersonLayout,
          contactPersonValue, binding_ralriVelMain, effectiveRateBranchesValue,
          effectiveRateObjects, effectiveRateObjectsLayout, effectiveRateObjectsValue,
          contentLayout, frame, icon, iconLayout, infoLayout, mainLayout, mobileNumber,
          mobileNumberValue, mobilePhoneLayout, monthlyFeePayment, monthlyFeePaymentLayout,
          monthlyFeePaymentValue, settingsScrollView, selectedBranch, selectedBranchLayout,
          selectedBranchValue, toolbar, agreementText, limitText, zeroConditionalRepayment,
          zeroConditionalRepaymentLayout, zeroConditionalRepaymentValue);
    }
    // getResourceName turns the id into the package:type/entry form, so a missing tvLimit gives a
    // message ending in id/tvLimit.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure thrown for a missing view, so only the message
    // tells which view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
