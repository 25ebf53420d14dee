/*
 * Gives typed, non-null access to the views of the activity_confirm_pre_approved_loan layout.
 * Callers can inflate the layout through one of the two inflate methods, or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each required ID under the root,
 * stops at the first one it cannot find, and throws a NullPointerException naming it. Only when
 * every lookup succeeds does bind call the private constructor, so an instance never holds a null
 * view. The ralriVelMain entry is resolved by handing its root to RalriVelBinding.bind, so a gap
 * inside that nested layout also makes binding fail.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ge.lb.mobilebank.R;

/**
 * The class is final, its constructor is private and every field is final and assigned once, so
 * bind is the only way to get an instance and the views it refers to never change afterwards.
 */
public final class ConfirmPreApprovedLoanBinding {
  /**
   * This is the same view object that was passed to bind, cast to ConstraintLayout. It is kept
   * private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbTerms;

  @NonNull
  public final ConstraintLayout clDisclaimer;

  @NonNull
  public final ConstraintLayout clLoanDocuments;

  @NonNull
  public final ConstraintLayout clLoanParameters;

  /**
   * Holds the nested binding returned by RalriVelBinding.bind, not the included root view itself,
   * so views inside that included layout are reached through this object rather than through a
   * field here.
   */
  @NonNull
  public final RalriVelBinding ralriVelMain;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Many text views come in pairs such as tvContactPerson and tvContactPersonText. Each member of
   * a pair is looked up by its own ID and both are required, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPersonPhoneNumber;

  @NonNull
  public final TextView tvContactPersonPhoneNumberText;

  @NonNull
  public final TextView tvContactPersonText;

  @NonNull
  public final TextView tvCreditInfoCommission;

  @NonNull
  public final TextView tvCreditInfoCommissionText;

  @NonNull
  public final TextView tvEffectiveLoanPercent;

  @NonNull
  public final TextView tvLifeInsurance;

  @NonNull
  public final TextView tvLifeInsuranceText;

  @NonNull
  public final TextView tvLoanAccount;

  @NonNull
  public final TextView tvLoanAccountText;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanAmountText;

  @NonNull
  public final TextView tvLoanCommission;

  @NonNull
  public final TextView tvLoanCommissionText;

  @NonNull
  public final TextView tvLoanDay;

  @NonNull
  public final TextView tvLoanDayText;

  @NonNull
  public final TextView tvLoanDetailsTitle;

  @NonNull
  public final TextView tvLoanDue;

  @NonNull
  public final TextView tvLoanDueText;

  @NonNull
  public final TextView tvLoanEffectivePercentText;

  @NonNull
  public final TextView tvLoanMonthlyAmount;

  @NonNull
  public final TextView tvLoanMonthlyAmountText;

  @NonNull
  public final TextView tvLoanPercent;

  @NonNull
  public final TextView tvLoanPercentText;

  @NonNull
  public final TextView tvLoanType;

  @NonNull
  public final TextView tvLoanTypeText;

  @NonNull
  public final TextView tvOverdueCommission;

  @NonNull
  public final TextView tvOverdueCommissionText;

  @NonNull
  public final TextView tvPreApprovedLoanTerms;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Reached only from bind, after every argument has been checked for null. The argument order
   * must match the call in bind exactly: dozens of parameters share the TextView type, so swapping
   * two would still compile but wire a field to the wrong view.
   */
  private ConfirmPreApprovedLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatCheckBox cbTerms,
      @NonNull ConstraintLayout clDisclaimer, @NonNull ConstraintLayout clLoanDocuments,
      @NonNull ConstraintLayout clLoanParameters, @NonNull RalriVelBinding ralriVelMain,
      @NonNull FrameLayout flContent, @NonNull Toolbar toolbar, @NonNull TextView tvAgreement,
      @NonNull TextView tvContactPerson, @NonNull TextView tvContactPersonPhoneNumber,
      @NonNull TextView tvContactPersonPhoneNumberText, @NonNull TextView tvContactPersonText,
      @NonNull TextView tvCreditInfoCommission, @NonNull TextView tvCreditInfoCommissionText,
      @NonNull TextView tvEffectiveLoanPercent, @NonNull TextView tvLifeInsurance,
      @NonNull TextView tvLifeInsuranceText, @NonNull TextView tvLoanAccount,
      @NonNull TextView tvLoanAccountText, @NonNull TextView tvLoanAmount,
      @NonNull TextView tvLoanAmountText, @NonNull TextView tvLoanCommission,
      @NonNull TextView tvLoanCommissionText, @NonNull TextView tvLoanDay,
      @NonNull TextView tvLoanDayText, @NonNull TextView tvLoanDetailsTitle,
      @NonNull TextView tvLoanDue, @NonNull TextView tvLoanDueText,
      @NonNull TextView tvLoanEffectivePercentText, @NonNull TextView tvLoanMonthlyAmount,
      @NonNull TextView tvLoanMonthlyAmountText, @NonNull TextView tvLoanPercent,
      @NonNull TextView tvLoanPercentText, @NonNull TextView tvLoanType,
      @NonNull TextView tvLoanTypeText, @NonNull TextView tvOverdueCommission,
      @NonNull TextView tvOverdueCommissionText, @NonNull TextView tvPreApprovedLoanTerms,
      @NonNull TextView tvSchedule) {
    // Each parameter is stored as given, with no copying or re-lookup, so the fields point at the
    // very views found in the inflated hierarchy.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbTerms = cbTerms;
    this.clDisclaimer = clDisclaimer;
    this.clLoanDocuments = clLoanDocuments;
    this.clLoanParameters = clLoanParameters;
    this.ralriVelMain = ralriVelMain;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPersonPhoneNumber = tvContactPersonPhoneNumber;
    this.tvContactPersonPhoneNumberText = tvContactPersonPhoneNumberText;
    this.tvContactPersonText = tvContactPersonText;
    this.tvCreditInfoCommission = tvCreditInfoCommission;
    this.tvCreditInfoCommissionText = tvCreditInfoCommissionText;
    this.tvEffectiveLoanPercent = tvEffectiveLoanPercent;
    this.tvLifeInsurance = tvLifeInsurance;
    this.tvLifeInsuranceText = tvLifeInsuranceText;
    this.tvLoanAccount = tvLoanAccount;
    this.tvLoanAccountText = tvLoanAccountText;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanAmountText = tvLoanAmountText;
    this.tvLoanCommission = tvLoanCommission;
    this.tvLoanCommissionText = tvLoanCommissionText;
    this.tvLoanDay = tvLoanDay;
    this.tvLoanDayText = tvLoanDayText;
    this.tvLoanDetailsTitle = tvLoanDetailsTitle;
    this.tvLoanDue = tvLoanDue;
    this.tvLoanDueText = tvLoanDueText;
    this.tvLoanEffectivePercentText = tvLoanEffectivePercentText;
    this.tvLoanMonthlyAmount = tvLoanMonthlyAmount;
    this.tvLoanMonthlyAmountText = tvLoanMonthlyAmountText;
    this.tvLoanPercent = tvLoanPercent;
    this.tvLoanPercentText = tvLoanPercentText;
    this.tvLoanType = tvLoanType;
    this.tvLoanTypeText = tvLoanTypeText;
    this.tvOverdueCommission = tvOverdueCommission;
    this.tvOverdueCommissionText = tvOverdueCommissionText;
    this.tvPreApprovedLoanTerms = tvPreApprovedLoanTerms;
    this.tvSchedule = tvSchedule;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // For both inflate paths this is the freshly inflated layout root; for a direct bind call it
    // is whatever view the caller passed in.
    return rootView;
  }

  @NonNull
  public static ConfirmPreApprovedLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent. Passing null and false means the layout is
    // inflated without layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPreApprovedLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the root's layout params be built for that container. Attaching by hand afterwards
    // keeps root pointing at the layout root, which is what bind needs, instead of at parent,
    // which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_confirm_pre_approved_loan, parent, false);
    // attachToParent true requires a non-null parent; with parent null, the addView call throws a
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached, so if a required view is missing, the root has
    // already been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains every required ID, since findViewById checks the
   * view itself and its descendants. If a view is found under the right ID but has a different
   * class, the cast throws a ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public static ConfirmPreApprovedLoanBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one is reported.
    int id;
    // The labelled block acts as a single exit point. Each failed check breaks out to the code
    // just after the block, while a complete set of views returns from inside it, so falling out
    // of the block always means a view was missing.
    missingId: {
      // Lookups run in the order written. For example, if cbTerms and toolbar are both absent, id
      // holds R.id.cbTerms when the break happens, so only cbTerms is named in the message.
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      AppCompatCheckBox cbTerms = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.clDisclaimer;
      ConstraintLayout clDisclaimer = (ConstraintLayout) rootView.findViewById(id);
      if (clDisclaimer == null) {
        break missingId;
      }

      id = R.id.clLoanDocuments;
      ConstraintLayout clLoanDocuments = (ConstraintLayout) rootView.findViewById(id);
      if (clLoanDocuments == null) {
        break missingId;
      }

      id = R.id.clLoanParameters;
      ConstraintLayout clLoanParameters = (ConstraintLayout) rootView.findViewById(id);
      if (clLoanParameters == null) {
        break missingId;
      }

      // This ID is an included layout. Its root is found as a plain View and handed to
      // RalriVelBinding.bind, which checks its own children and can throw with its own missing
      // ID.
      id = R.id.ralriVelMain;
      View ralriVelMain = rootView.findViewById(id);
      if (ralriVelMain == null) {
        break missingId;
      }
      // This call runs only after the included root is known to be non-null. If
      // RalriVelBinding.bind throws, its exception propagates unchanged and none of the lookups
      // below it run.
      RalriVelBinding binding_ralriVelMain = RalriVelBinding.bind(ralriVelMain);

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      TextView tvContactPerson = (TextView) rootView.findViewById(id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvContactPersonPhoneNumber;
      TextView tvContactPersonPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvContactPersonPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvContactPersonPhoneNumberText;
      TextView tvContactPersonPhoneNumberText = (TextView) rootView.findViewById(id);
      if (tvContactPersonPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.tvContactPersonText;
      TextView tvContactPersonText = (TextView) rootView.findViewById(id);
      if (tvContactPersonText == null) {
        break missingId;
      }

      id = R.id.tvCreditInfoCommission;
      TextView tvCreditInfoCommission = (TextView) rootView.findViewById(id);
      if (tvCreditInfoCommission == null) {
        break missingId;
      }

      id = R.id.tvCreditInfoCommissionText;
      TextView tvCreditInfoCommissionText = (TextView) rootView.findViewById(id);
      if (tvCreditInfoCommissionText == null) {
        break missingId;
      }

      id = R.id.tvEffectiveLoanPercent;
      TextView tvEffectiveLoanPercent = (TextView) rootView.findViewById(id);
      if (tvEffectiveLoanPercent == null) {
        break missingId;
      }

      id = R.id.tvLifeInsurance;
      TextView tvLifeInsurance = (TextView) rootView.findViewById(id);
      if (tvLifeInsurance == null) {
        break missingId;
      }

      id = R.id.tvLifeInsuranceText;
      TextView tvLifeInsuranceText = (TextView) rootView.findViewById(id);
      if (tvLifeInsuranceText == null) {
        break missingId;
      }

      id = R.id.tvLoanAccount;
      TextView tvLoanAccount = (TextView) rootView.findViewById(id);
      if (tvLoanAccount == null) {
        break missingId;
      }

      id = R.id.tvLoanAccountText;
      TextView tvLoanAccountText = (TextView) rootView.findViewById(id);
      if (tvLoanAccountText == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = (TextView) rootView.findViewById(id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanAmountText;
      TextView tvLoanAmountText = (TextView) rootView.findViewById(id);
      if (tvLoanAmountText == null) {
        break missingId;
      }

      id = R.id.tvLoanCommission;
      TextView tvLoanCommission = (TextView) rootView.findViewById(id);
      if (tvLoanCommission == null) {
        break missingId;
      }

      id = R.id.tvLoanCommissionText;
      TextView tvLoanCommissionText = (TextView) rootView.findViewById(id);
      if (tvLoanCommissionText == null) {
        break missingId;
      }

      id = R.id.tvLoanDay;
      TextView tvLoanDay = (TextView) rootView.findViewById(id);
      if (tvLoanDay == null) {
        break missingId;
      }

      id = R.id.tvLoanDayText;
      TextView tvLoanDayText = (TextView) rootView.findViewById(id);
      if (tvLoanDayText == null) {
        break missingId;
      }

      id = R.id.tvLoanDetailsTitle;
      TextView tvLoanDetailsTitle = (TextView) rootView.findViewById(id);
      if (tvLoanDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvLoanDue;
      TextView tvLoanDue = (TextView) rootView.findViewById(id);
      if (tvLoanDue == null) {
        break missingId;
      }

      id = R.id.tvLoanDueText;
      TextView tvLoanDueText = (TextView) rootView.findViewById(id);
      if (tvLoanDueText == null) {
        break missingId;
      }

      id = R.id.tvLoanEffectivePercentText;
      TextView tvLoanEffectivePercentText = (TextView) rootView.findViewById(id);
      if (tvLoanEffectivePercentText == null) {
        break missingId;
      }

      id = R.id.tvLoanMonthlyAmount;
      TextView tvLoanMonthlyAmount = (TextView) rootView.findViewById(id);
      if (tvLoanMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanMonthlyAmountText;
      TextView tvLoanMonthlyAmountText = (TextView) rootView.findViewById(id);
      if (tvLoanMonthlyAmountText == null) {
        break missingId;
      }

      id = R.id.tvLoanPercent;
      TextView tvLoanPercent = (TextView) rootView.findViewById(id);
      if (tvLoanPercent == null) {
        break missingId;
      }

      id = R.id.tvLoanPercentText;
      TextView tvLoanPercentText = (TextView) rootView.findViewById(id);
      if (tvLoanPercentText == null) {
        break missingId;
      }

      id = R.id.tvLoanType;
      TextView tvLoanType = (TextView) rootView.findViewById(id);
      if (tvLoanType == null) {
        break missingId;
      }

      id = R.id.tvLoanTypeText;
      TextView tvLoanTypeText = (TextView) rootView.findViewById(id);
      if (tvLoanTypeText == null) {
        break missingId;
      }

      id = R.id.tvOverdueCommission;
      TextView tvOverdueCommission = (TextView) rootView.findViewById(id);
      if (tvOverdueCommission == null) {
        break missingId;
      }

      id = R.id.tvOverdueCommissionText;
      TextView tvOverdueCommissionText = (TextView) rootView.findViewById(id);
      if (tvOverdueCommissionText == null) {
        break missingId;
      }

      id = R.id.tvPreApprovedLoanTerms;
      TextView tvPreApprovedLoanTerms = (TextView) rootView.findViewById(id);
      if (tvPreApprovedLoanTerms == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, nothing left in this block can fail because a
      // view is missing.
      id = R.id.tvSchedule;
      TextView tvSchedule = (TextView) rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to
      // ConstraintLayout only at this point, so a root of another class is detected only after all
      // IDs have been found.
      return new ConfirmPreApprovedLoanBinding((ConstraintLayout) rootView, btnConfirm, cbTerms,
          clDisclaimer, clLoanDocuments, clLoanParameters, binding_ralriVelMain, flContent,
          toolbar, tvAgreement, tvContactPerson, tvContactPersonPhoneNumber,
          tvContactPersonPhoneNumberText, tvContactPersonText, tvCreditInfoCommission,
          tvCreditInfoCommissionText, tvEffectiveLoanPercent, tvLifeInsurance, tvLifeInsuranceText,
          tvLoanAccount, tvLoanAccountText, tvLoanAmount, tvLoanAmountText, tvLoanCommission,
          tvLoanCommissionText, tvLoanDay, tvLoanDayText, tvLoanDetailsTitle, tvLoanDue,
          tvLoanDueText, tvLoanEffectivePercentText, tvLoanMonthlyAmount, tvLoanMonthlyAmountText,
          tvLoanPercent, tvLoanPercentText, tvLoanType, tvLoanTypeText, tvOverdueCommission,
          tvOverdueCommissionText, tvPreApprovedLoanTerms, tvSchedule);
    }
    // Converts the numeric id of the first missing view into its resource name, which has the form
    // package:id/entry. If tvSchedule was the view not found, for example, the name ends in
    // id/tvSchedule.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    // The message is the fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
