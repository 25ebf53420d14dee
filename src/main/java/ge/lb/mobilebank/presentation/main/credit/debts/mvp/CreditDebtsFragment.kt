/*
 * Shows a credit card's debts and lets the user pick between two repayment options, with a
 * presenter driving the screen through the show and hide callbacks below. onViewCreated first sets
 * up listeners and the default option, then attaches the presenter. Checking one radio button
 * unchecks the other and tells the presenter which option was chosen: full debt expands the
 * details panel and zero interest collapses it. The expandable view's expanded flag is the shared
 * state; toggleDetails flips it and rotates the arrow to match.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.mvp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.view.isVisible

import app.feature.base.BaseFragment2

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit.CreditCardDetailModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

import kotlinx.android.synthetic.main.fragment_credit_debts.*

class CreditDebtsFragment : BaseFragment2<CreditDebtPresenter>(), CreditDebtsView {
    companion object {
        /**
         * The IBAN is stored under KEY_CREDIT_IBAN, and CreditDebtsArguments.readIban reads it
         * back from the same key.
         */
        fun newInstance(iban: String): CreditDebtsFragment {
            return CreditDebtsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CREDIT_IBAN, iban)
                }
            }
        }
    }

    override fun layoutId() = R.layout.fragment_credit_debts

    //region overrides
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before presenter.attach so the listeners and the default radio choice are
        // in place before any presenter callback touches the views.
        initViews()
        presenter.attach(this)
    }

    override fun showContent() {
        cl_debts_content.isVisible = true
        fl_payment_button.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        tv_empty_state.isVisible = true
    }

    override fun showNextPaymentDate(date: String) {
        tv_nextPaymentDate.text = getString(R.string.next_payment_date_text, date)
    }

    @SuppressLint("")
    override fun showDebtBreakdown(currency: String, creditDetail: CreditCardDetailModel) {
        // Each of the four rows hides its label and value when its amount is 0.0. The total is
        // always written, for example principal 100, interest 5.5, fee 0 and penalty 2 give 107.5,
        // passed through formatAmount(2) and followed by the currency.
        constraintLayout.visibility = View.VISIBLE
        fl_payment_button.visibility = View.VISIBLE

        (tvDefaultCommissionLabel to tvDefaultCommission)
            .bindAmountRow(currency, creditDetail.fee)

        (tvDefaultPrincipalAmountLabel to tvDefaultPrincipalAmount)
            .bindAmountRow(currency, creditDetail.principal)

        (tvDefaultPercentLabel to tvDefaultPercent)
            .bindAmountRow(currency, creditDetail.accruedInterest)

        (tvDefaultPenaltyLabel to tvDefaultPenalty)
            .bindAmountRow(currency, creditDetail.penalty)

        tv_debt_total_fee.text =
            "${totalDebt(creditDetail).formatAmount(2)} $currency"
    }

    // Fills the same four amounts into a second set of rows, with no total and without changing
    // the container or button visibility.
    @SuppressLint("")
    override fun showFeesAndPenalty(currency: String, creditDetail: CreditCardDetailModel) {
        (tvPrincipalAmountLabel to tvPrincipalAmount)
            .bindAmountRow(currency, creditDetail.principal)
        (tvPercentLabel to tvPercent)
            .bindAmountRow(currency, creditDetail.accruedInterest)
        (tvPenaltyLabel to tvPenalty)
            .bindAmountRow(currency, creditDetail.penalty)
        (tvCommissionLabel to tvCommission)
            .bindAmountRow(currency, creditDetail.fee)
    }

    override fun showPrevBillingDate(dateWord: String) {
        tv_date.text = dateWord
    }

    // Shows the info text and hides the whole debts layout; it makes no change to the payment
    // button.
    override fun showNoDebt() {
        tv_loan_info.isVisible = true
        cl_debts_layout.isVisible = false
    }

    override fun showNextPayment(amount: Double, currency: String) {
        tv_amount.text = getString(R.string.zero_interest_rate_payment_amount, amount.formatAmount(2), currency)
    }

    // Hides the repayment block, the pay button and the fees label together, so neither option's
    // payment can be started.
    override fun hideRepaymentInfo() {
        linearLayout.visibility = View.GONE
        fl_payment_button.visibility = View.GONE
        tv_feesAndPenalty.visibility = View.GONE
    }

    override fun showFixedMonthlyPayment(amount: Double, currency: String) {
        tv_fee_button.text = getString(R.string.min_mandatory_payment, amount.formatAmount(2), currency)
    }

    // Starts account selection with the credit account as receiver and the chosen amount
    // prefilled.
    override fun openAccountSelection(credit: AccountModel, amount: Double) {
        SelectAccountActivity.start(
            requireActivity(),
            "",
            receiverAccount = credit,
            amount = amount,
        )
    }
    //endregion

    //region private
    private fun initViews() {
        // The arrow and the fee button both ask the presenter to toggle details; only the pay
        // button opens payment.
        iv_feesAndPenalty.setOnClickListener(::onFirstPayClick)
        tv_fee_button.setOnClickListener(::onSecondPayClick)
        rb_fees_and_penalty.setOnCheckedChangeListener(::onFirstOptionToggled)
        rb_special_repayment.setOnCheckedChangeListener(::onSecondOptionToggled)
        tv_pay_button.setOnClickListener(::onDetailsClick)

        // The change listener is already set, so checking this button here goes through
        // setFirstOptionChecked, which selects full debt and expands the details.
        // jumpDrawablesToCurrentState skips the check animation for this first state.
        rb_fees_and_penalty.apply {
            isChecked = true
            jumpDrawablesToCurrentState()
        }
    }

    // Sums the four parts with no rounding; rounding is left to formatAmount.
    private fun totalDebt(creditDetail: CreditCardDetailModel) =
        creditDetail.principal +
                creditDetail.accruedInterest +
                creditDetail.fee +
                creditDetail.penalty

    private fun onFirstPayClick(view: View) = presenter.toggleDetails()
    private fun onSecondPayClick(view: View) = presenter.toggleDetails()

    private fun onFirstOptionToggled(buttonView: CompoundButton, isChecked: Boolean) {
        setFirstOptionChecked(isChecked)
    }

    // Unchecking is ignored. Checking clears the other button, whose listener then gets false and
    // does nothing. It also selects full debt and expands the details only if they are collapsed,
    // so a repeated check does not collapse them.
    private fun setFirstOptionChecked(value: Boolean) {
        if (value) {
            rb_special_repayment.isChecked = false
            presenter.selectFullDebt()
        }
        if (value) if (!expandable.isExpanded) {
            toggleDetails()
        }
    }

    private fun onSecondOptionToggled(buttonView: CompoundButton, isChecked: Boolean) {
        setSecondOptionChecked(isChecked)
    }

    // Mirror of setFirstOptionChecked: collapses the details only if expanded, then selects zero
    // interest.
    private fun setSecondOptionChecked(value: Boolean) {
        if (value) {
            rb_fees_and_penalty.isChecked = false
            if (expandable.isExpanded) {
                toggleDetails()
            }
            presenter.selectZeroInterest()
        }
    }

    private fun onDetailsClick(view: View) = presenter.openPayment()

    // 180 degrees flips the arrow while expanded; 0 restores it when collapsed.
    private fun getArrowRotation(isExpanded: Boolean) = when (isExpanded) {
        true -> 180F
        false -> 0F
    }

    // The rotation is read after toggle(), so it reflects the new expanded state rather than the
    // old one.
    override fun toggleDetails() {
        expandable.toggle()
        iv_feesAndPenalty.animate().rotation(getArrowRotation(expandable.isExpanded)).start()
    }

    // Hides both label and value for a zero amount, otherwise shows the formatted amount
    @SuppressLint("")
    private fun Pair<TextView, TextView>.bindAmountRow(currency: String, amount: Double) {
        if (amount == 0.0) {
            first.isVisible = false
            second.isVisible = false
        } else {
            second.text = "${amount.formatAmount(2)} $currency"
        }
    }
    //endregion
}
