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

import app.ids.ViewIds

import app.feature.base.BaseFragment2

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.credit.CreditCardDetailModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

import net.cachapa.expandablelayout.ExpandableLayout

const val KEY_CREDIT_IBAN = "KEY_CREDIT_IBAN"

class CreditDebtsFragment : BaseFragment2<CreditCardPresenter>(), CreditCardView {

    companion object {
        fun newInstance(iban: String): CreditDebtsFragment = CreditDebtsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CREDIT_IBAN, iban)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_new_credit_debts

    private fun calculateTotal(creditDetail: CreditCardDetailModel): Double {
        return creditDetail.principal +
                creditDetail.fixedCommission +
                creditDetail.fee +
                creditDetail.penalty
    }

    private fun initViews() {
        requireView().findViewById<ImageView>(ViewIds.ivArrow)
            .setOnClickListener { presenter.onRepayClick() }

        requireView().findViewById<TextView>(ViewIds.tvFixedMonthlyPayment)
            .setOnClickListener { presenter.onRepayClick() }

        requireView().findViewById<AppCompatRadioButton>(ViewIds.rbFirstOption)
            .setOnCheckedChangeListener { _, checked -> applyFirstOption(checked) }

        requireView().findViewById<AppCompatRadioButton>(ViewIds.rbSecondOption)
            .setOnCheckedChangeListener { _, checked -> applySecondOption(checked) }

        requireView().findViewById<Button>(ViewIds.btnPay)
            .setOnClickListener { presenter.showPaymentAmount() }

        requireView().findViewById<AppCompatRadioButton>(ViewIds.rbFirstOption)
            .setChecked(true)
        requireView().findViewById<AppCompatRadioButton>(ViewIds.rbFirstOption)
            .jumpDrawablesToCurrentState()


    }

    private fun applyFirstOption(checked: Boolean) {
        if (!checked) return

        requireView().findViewById<AppCompatRadioButton>(ViewIds.rbSecondOption)
            .setChecked(false)
        presenter.setAccountPayment()

        if (!requireView().findViewById<ExpandableLayout>(ViewIds.expandableDetails).isExpanded) {
            showRepaymentDialog()
        }

    }

    private fun applySecondOption(checked: Boolean) {
        if (!checked) return

        requireView().findViewById<AppCompatRadioButton>(ViewIds.rbFirstOption)
            .setChecked(false)

        if (requireView().findViewById<ExpandableLayout>(ViewIds.expandableDetails).isExpanded) {
            showRepaymentDialog()
        }

        presenter.setZeroInterestPayment()
    }

    @SuppressLint("")
    override fun showCreditCardDetails(currency: String, creditDetail: CreditCardDetailModel) {

        requireView().findViewById<View>(ViewIds.defaultDetailsContainer).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.flPayContainer).visibility = View.VISIBLE

        bindAmount(
            requireView().findViewById<TextView>(ViewIds.tvDefaultCommissionLabel),
            requireView().findViewById<TextView>(ViewIds.tvDefaultCommission),
            currency,
            creditDetail.fee
        )
        bindAmount(
            requireView().findViewById<TextView>(ViewIds.tvDefaultPrincipalAmountLabel),
            requireView().findViewById<TextView>(ViewIds.tvDefaultPrincipalAmount),
            currency,
            creditDetail.principal
        )
        bindAmount(
            requireView().findViewById<TextView>(ViewIds.tvDefaultPercentLabel),
            requireView().findViewById<TextView>(ViewIds.tvDefaultPercent),
            currency,
            creditDetail.fixedCommission
        )
        bindAmount(
            requireView().findViewById<TextView>(ViewIds.tvDefaultPenaltyLabel),
            requireView().findViewById<TextView>(ViewIds.tvDefaultPenalty),
            currency,
            creditDetail.penalty
        )

        requireView().findViewById<TextView>(ViewIds.tvDefaultTotalAmount)
            .setText("${formatAmount(calculateTotal(creditDetail), 2)} $currency")
    }

    override fun showPrevBillingDate(dateWord: String) {
        requireView().findViewById<TextView>(ViewIds.tvPrevBillingDate).setText(dateWord)
    }

    override fun showZeroInterestRateAmount(accruedInterest: Double, currency: String) {
        requireView().findViewById<TextView>(ViewIds.tvNextPayment)
            .setText(
                getString(
                    R.string.next_payment_text,
                    accruedInterest,
                    currency
                )
            )
    }

    override fun showNoRepaymentService() {
        requireView().findViewById<View>(ViewIds.repaymentContainer).visibility = View.GONE
        requireView().findViewById<FrameLayout>(ViewIds.flPayContainer).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.tvRepaymentInfo).visibility = View.GONE
    }

    override fun showDebtWarning() {
        requireView().findViewById<TextView>(ViewIds.tvDebtWarning).visibility = View.VISIBLE
    }

    override fun showZeroInterestPaymentDate(dateWord: String) {
        requireView().findViewById<TextView>(ViewIds.tvZeroInterestPaymentDate).text = dateWord
    }

    override fun showNextPaymentDate(date: String) {
        requireView().findViewById<TextView>(ViewIds.tvNextPaymentDate).text = date
    }

    override fun showPaymentFromAccount(credit: AccountModel, amount: Double) {
        SelectAccountActivity.Launcher.start(
            context = requireActivity(),
            actionBarTitle = "",
            creditAccount = credit,
            totalAmount = amount
        )
    }

    override fun showTotalCommission(amountToPay: Double, currency: String) {
        requireView().findViewById<TextView>(ViewIds.tvFixedMonthlyPayment)
            .setText(
                getString(
                    R.string.credit_debt_fixed_monthly_payment,
                    amountToPay,
                    currency
                )
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.attach(this)
    }

    override fun clearContent() {
        requireView().findViewById<ConstraintLayout>(ViewIds.clContent).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(ViewIds.flPayContainer).visibility = View.VISIBLE
    }

    @SuppressLint("")
    override fun showCardInfo(currency: String, creditDetail: CreditCardDetailModel) {
        requireView().findViewById<TextView>(ViewIds.tvFixedCommissionDebt)
            .setText("${formatAmount(creditDetail.fixedCommissionDebt, 2)} $currency")

        requireView().findViewById<TextView>(ViewIds.tvPenalty)
            .setText("${formatAmount(creditDetail.penalty, 2)} $currency")
    }

    override fun showRepaymentDialog() {
        requireView().findViewById<ExpandableLayout>(ViewIds.expandableDetails).g()

        requireView().findViewById<ImageView>(ViewIds.ivArrow)
            .animate()
            .rotation(
                getArrowRotation(
                    requireView().findViewById<ExpandableLayout>(ViewIds.expandableDetails).isExpanded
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
        if (amount == 0.0) {
            titleView.visibility = View.GONE
            valueView.visibility = View.GONE
            return
        }
        valueView.text = "${formatAmount(amount, 2)} $currency"
    }


    private fun getArrowRotation(isExpanded: Boolean): Float {
        return if (isExpanded) 180f else 0f
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
