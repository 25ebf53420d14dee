/*
 * Shows a credit card's debt screen: amount rows, payment dates, a collapsible details panel and
 * two radio options, all wired in onViewCreated before the presenter attaches. Clicks on the
 * arrow, the monthly-payment text and the pay button, and each option selection, are forwarded to
 * the presenter. The overridden view methods fill in text, hide sections or launch
 * SelectAccountActivity. The first option pairs with an expanded details panel and the second with
 * a collapsed one. Selecting either option toggles the panel only when it is in the other state,
 * and every toggle re-aims the arrow.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout

import ge.lb.mobilebank.R

import app.feature.base.BaseFragment2

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit.CreditCardDetailModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Bundle key shared by newInstance and CreditDebtArguments.getIban.
 */
const val KEY_CREDIT_IBAN = "KEY_CREDIT_IBAN"

class CreditDebtsFragment : BaseFragment2<CreditCardPresenter>(), CreditCardView {

    companion object {
        /**
         * Stores the IBAN that CreditDebtArguments later reads with !!; a fragment created without
         * arguments fails earlier, in requireArguments.
         */
        fun newInstance(iban: String): CreditDebtsFragment = CreditDebtsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CREDIT_IBAN, iban)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_new_credit_debts

    /**
     * Sums the same four values bound in showCreditCardDetails, for example 200 + 10 + 3 + 0 gives
     * 213.
     */
    private fun calculateTotal(creditDetail: CreditCardDetailModel): Double {
        return creditDetail.principal +
                creditDetail.fixedCommission +
                creditDetail.fee +
                creditDetail.penalty
    }

    /**
     * Listeners are set before rbFirstOption is checked, so if checking it changes its state,
     * applyFirstOption runs here, before presenter.attach. jumpDrawablesToCurrentState then skips
     * the check animation.
     */
    private fun initViews() {
        requireView().findViewById<ImageView>(R.id.ivArrow)
            .setOnClickListener { presenter.onRepayClick() }

        requireView().findViewById<TextView>(R.id.tvFixedMonthlyPayment)
            .setOnClickListener { presenter.onRepayClick() }

        requireView().findViewById<AppCompatRadioButton>(R.id.rbFirstOption)
            .setOnCheckedChangeListener { _, checked -> applyFirstOption(checked) }

        requireView().findViewById<AppCompatRadioButton>(R.id.rbSecondOption)
            .setOnCheckedChangeListener { _, checked -> applySecondOption(checked) }

        requireView().findViewById<Button>(R.id.btnPay)
            .setOnClickListener { presenter.showPaymentAmount() }

        requireView().findViewById<AppCompatRadioButton>(R.id.rbFirstOption)
            .setChecked(true)
        requireView().findViewById<AppCompatRadioButton>(R.id.rbFirstOption)
            .jumpDrawablesToCurrentState()


    }

    private fun applyFirstOption(checked: Boolean) {
        // The uncheck event is ignored: unchecking the other button re-enters that button's
        // handler with false, which returns at once, so the two handlers never loop.
        if (!checked) return

        requireView().findViewById<AppCompatRadioButton>(R.id.rbSecondOption)
            .setChecked(false)
        presenter.setAccountPayment()

        // Expands the panel only if it is collapsed, so choosing this option always leaves the
        // details open.
        if (!requireView().findViewById<ExpandableLayout>(R.id.expandableDetails).isExpanded) {
            showRepaymentDialog()
        }

    }

    private fun applySecondOption(checked: Boolean) {
        if (!checked) return

        requireView().findViewById<AppCompatRadioButton>(R.id.rbFirstOption)
            .setChecked(false)

        // Collapses the panel only if it is open, and does so before the presenter hears of the
        // zero-interest choice.
        if (requireView().findViewById<ExpandableLayout>(R.id.expandableDetails).isExpanded) {
            showRepaymentDialog()
        }

        presenter.setZeroInterestPayment()
    }

    @SuppressLint("")
    override fun showCreditCardDetails(currency: String, creditDetail: CreditCardDetailModel) {

        // Both areas are made visible first; bindAmount then hides each row whose amount is zero.
        requireView().findViewById<View>(R.id.defaultDetailsContainer).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.flPayContainer).visibility = View.VISIBLE

        bindAmount(
            requireView().findViewById<TextView>(R.id.tvDefaultCommissionLabel),
            requireView().findViewById<TextView>(R.id.tvDefaultCommission),
            currency,
            creditDetail.fee
        )
        bindAmount(
            requireView().findViewById<TextView>(R.id.tvDefaultPrincipalAmountLabel),
            requireView().findViewById<TextView>(R.id.tvDefaultPrincipalAmount),
            currency,
            creditDetail.principal
        )
        bindAmount(
            requireView().findViewById<TextView>(R.id.tvDefaultPercentLabel),
            requireView().findViewById<TextView>(R.id.tvDefaultPercent),
            currency,
            creditDetail.fixedCommission
        )
        bindAmount(
            requireView().findViewById<TextView>(R.id.tvDefaultPenaltyLabel),
            requireView().findViewById<TextView>(R.id.tvDefaultPenalty),
            currency,
            creditDetail.penalty
        )

        // The total row is always filled, even when all four rows were hidden for being zero.
        requireView().findViewById<TextView>(R.id.tvDefaultTotalAmount)
            .setText("${calculateTotal(creditDetail).formatAmount(2)} $currency")
    }

    override fun showPrevBillingDate(dateWord: String) {
        requireView().findViewById<TextView>(R.id.tvPrevBillingDate).setText(dateWord)
    }

    override fun showZeroInterestRateAmount(accruedInterest: Double, currency: String) {
        requireView().findViewById<TextView>(R.id.tvNextPayment)
            .setText(
                getString(
                    R.string.next_payment_text,
                    accruedInterest.formatAmount(2),
                    currency
                )
            )
    }

    /**
     * Hides the repayment section, the pay area and the info text together, so no pay control
     * stays on screen.
     */
    override fun showNoRepaymentService() {
        requireView().findViewById<View>(R.id.repaymentContainer).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.flPayContainer).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvRepaymentInfo).visibility = View.GONE
    }

    override fun showDebtWarning() {
        requireView().findViewById<TextView>(R.id.tvDebtWarning).visibility = View.VISIBLE
    }

    override fun showZeroInterestPaymentDate(dateWord: String) {
        requireView().findViewById<TextView>(R.id.tvZeroInterestPaymentDate).text = dateWord
    }

    override fun showNextPaymentDate(date: String) {
        requireView().findViewById<TextView>(R.id.tvNextPaymentDate).text = date
    }

    /**
     * Launched from the host activity with the credit account as receiver; credit may be null
     * here.
     */
    override fun showPaymentFromAccount(credit: AccountModel?, amount: Double) {
        SelectAccountActivity.Launcher.start(
            activityResultCaller = requireActivity(),
            code = "",
            receiverAccount = credit,
            amount = amount
        )
    }

    override fun showTotalCommission(amountToPay: Double, currency: String) {
        requireView().findViewById<TextView>(R.id.tvFixedMonthlyPayment)
            .setText(
                getString(
                    R.string.credit_debt_fixed_monthly_payment,
                    amountToPay.formatAmount(2),
                    currency
                )
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Attach runs after initViews, so listeners and the default option already exist when the
        // presenter first gets this view.
        presenter.attach(this)
    }

    /**
     * Makes clContent and the pay container visible; no text is cleared.
     */
    override fun clearContent() {
        requireView().findViewById<ConstraintLayout>(R.id.clContent).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.flPayContainer).visibility = View.VISIBLE
    }

    @SuppressLint("")
    override fun showCardInfo(currency: String, creditDetail: CreditCardDetailModel) {
        // These rows bypass bindAmount, so zero values are still shown.
        requireView().findViewById<TextView>(R.id.tvFixedCommissionDebt)
            .setText("${creditDetail.fixedCommissionDebt.formatAmount(2)} $currency")

        requireView().findViewById<TextView>(R.id.tvPenalty)
            .setText("${creditDetail.penalty.formatAmount(2)} $currency")
    }

    override fun showRepaymentDialog() {
        // The panel is toggled before isExpanded is read, so the arrow turns to the new state: 180
        // degrees when expanded, 0 when collapsed.
        requireView().findViewById<ExpandableLayout>(R.id.expandableDetails).toggle()

        requireView().findViewById<ImageView>(R.id.ivArrow)
            .animate()
            .rotation(
                getArrowRotation(
                    requireView().findViewById<ExpandableLayout>(R.id.expandableDetails).isExpanded
                )
            )
            .start()
    }

    @SuppressLint("")
    private fun bindAmount(
        titleView: TextView,
        valueView: TextView,
        currency: String,
        amount: Double
    ) {
        // A zero amount hides both the label and the value. A non-zero amount only sets the value
        // text and leaves visibility unchanged, so a row hidden earlier stays hidden.
        if (amount == 0.0) {
            titleView.visibility = View.GONE
            valueView.visibility = View.GONE
            return
        }
        valueView.text = "${amount.formatAmount(2)} $currency"
    }


    private fun getArrowRotation(isExpanded: Boolean): Float {
        return if (isExpanded) 180f else 0f
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
