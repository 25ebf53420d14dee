/*
 * Shows the payment history of the loan passed in the "loan_id" extra. The presenter is attached
 * in onCreate and fills the screen through showLoanName and showHistory.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentHistoryModel
import ge.lb.mobilebank.presentation.helper.formatAmount

/**
 * A loan's payment history: the total paid and one row per repayment (date and total payment).
 */
class LoanHistoryActivity : BaseActivity<LoanHistoryPresenter>(), LoanHistoryView {

    companion object {
        fun launch(context: Context, loanId: String) {
            // This key must match LoanHistoryArguments.getLoanId, which reads a missing id as an
            // empty string.
            context.startActivity(Intent(context, LoanHistoryActivity::class.java).putExtra("loan_id", loanId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_history)
        presenter.attach(this)
    }

    override fun showLoanName(name: String) {
        // The loan's name becomes the activity title.
        title = name
    }

    override fun showHistory(history: LoanPaymentHistoryModel) {
        findViewById<TextView>(R.id.totalPaymentText).text = history.totalPaymentAmount.formatAmount(2)
        // One text row per payment, in the model's order: the repayment date, two spaces, then the
        // formatted total. An empty list shows no rows.
        findViewById<ListView>(R.id.paymentsList).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            history.payments.map { it.repaymentDate + "  " + it.totalPayment.formatAmount(2) })
    }
}
