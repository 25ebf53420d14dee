/*
 * Shows the loan prepayment screen. The presenter is attached in onCreate and fills the screen
 * through the LoanPrepaymentView callbacks: the loan header, the linked account and the calculated
 * debt breakdown. The confirm button hands control back to the presenter. Each callback only
 * writes to views from the activity_loan_prepayment layout, and the activity keeps no state of its
 * own. The screen is opened through start, which passes the loan id as an extra.
 */
package ge.lb.mobilebank.presentation.main.loan_prepayment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel
import ge.lb.mobilebank.data.models.business.loan.LoanPrepaymentCalculatedResultModel
import ge.lb.mobilebank.presentation.helper.bindAccount
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatDateMillis
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.MainActivity
import kotlinx.android.synthetic.main.activity_loan_prepayment.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoanPrepaymentActivity : BaseActivity<LoanPrepaymentPresenter>(), LoanPrepaymentView {

    // Amount with two decimals followed by the currency symbol
    private fun formatAmount(amount: Double, currency: String): String =
        amount.formatAmount(2) + " " + currency

    @SuppressLint("SetTextI18n")
    override fun showLoan(loanModel: LoanModel) {
        // The loan's currency code is turned into a symbol once, then used for the outstanding
        // amount.
        val currency = currencyToSymbol(loanModel.currency)

        tvLoanName.text = loanModel.friendlyName
        tvApplicationDate.text = loanModel.name
        tvLoanOutstanding.text = formatAmount(loanModel.outstandingPrincipalAmount, currency)
        ivLoanIcon.loadImage(loanModel.product.imageUrl)
    }

    override fun showApproveResult(result: ApproveResultModel) {
        MainActivity.start(this@LoanPrepaymentActivity, result)
    }

    override fun showAccount(account: AccountModel) {
        bindAccount(
            account,
            tvAccountName,
            tvIban,
            tvBalance,
            imageViews = listOf(
                ivCurrencyAmount,
                ivCurrencySign,
                ivCurrencyInWords
            )
        )
    }

    /**
     * Fills the breakdown from the calculated result. The currency arrives as a separate argument;
     * the presenter takes it from the loan, not from the result.
     */
    override fun showCalculatedResult(
        loanPrepaymentCalculatedResult: LoanPrepaymentCalculatedResultModel,
        currency: String
    ) {
        val currencyStr = currencyToSymbol(currency)

        val simpleDateFormat = SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault(),
        )
        // The agreement date is the device's current time, not a date from the calculation. It is
        // formatted in the default locale as two-digit day, two-digit month and four-digit year,
        // separated by dots.
        val dateStr = Date().time.formatDateMillis(
            simpleDateFormat,
        )

        tvAgreementDate.text = dateStr

        // Each component is shown only when it is strictly positive. Zero or a negative value
        // hides both the amount and its label, so an interestDebt of 0.0 removes the whole
        // interest row. Rows are hidden here but never made visible again, so a later call cannot
        // restore a row that an earlier call hid.
        if (loanPrepaymentCalculatedResult.principalDebt > 0) {
            tvPrincipalDebt.text = formatAmount(
                loanPrepaymentCalculatedResult.principalDebt,
                currencyStr
            )
        } else {
            tvPrincipalDebt.visibility = View.GONE
            tvLoanOutstandingLabel.visibility = View.GONE
        }

        if (loanPrepaymentCalculatedResult.interestDebt > 0) {
            tvInterest.text = formatAmount(
                loanPrepaymentCalculatedResult.interestDebt,
                currencyStr
            )
        } else {
            tvInterest.visibility = View.GONE
            tvInterestLabel.visibility = View.GONE
        }

        if (loanPrepaymentCalculatedResult.monthlyCommissionDebt > 0) {
            tvCommission.text = formatAmount(
                loanPrepaymentCalculatedResult.monthlyCommissionDebt,
                currencyStr
            )
        } else {
            tvCommission.visibility = View.GONE
            tvCommissionLabel.visibility = View.GONE
        }

        if (loanPrepaymentCalculatedResult.penaltyDebt > 0) {
            tvPenalty.text = formatAmount(
                loanPrepaymentCalculatedResult.penaltyDebt,
                currencyStr
            )
        } else {
            tvPenalty.visibility = View.GONE
            tvPenaltyLabel.visibility = View.GONE
        }

        // The total is always written, whichever components were hidden above.
        tvSum.text = formatAmount(
            loanPrepaymentCalculatedResult.totalDebt,
            currencyStr
        )
    }

    /**
     * The presenter calls this when the calculation returns an error body, which removes the whole
     * details block.
     */
    override fun hideDetails() {
        mlDetails.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_prepayment)

        title = getString(R.string.loan_prepayment)

        // The presenter's first-attach work calls the show methods, which write to layout views.
        // That is why setContentView must run before this line.
        presenter.attach(this@LoanPrepaymentActivity)

        with(tbToolbar) {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        // The activity only forwards the click; the confirmation logic lives in the presenter.
        btnConfirm.setOnClickListener {
            presenter.onConfirmClicked()
        }
    }

    companion object {
        /**
         * The extra key must match the one LoanPrepaymentArguments reads, or that read fails its
         * null assertion.
         */
        fun start(context: Context, loanId: String) {
            val intent = Intent(context, LoanPrepaymentActivity::class.java).apply {
                putExtra("loan_id", loanId)
            }
            context.startActivity(intent)
        }
    }
}
