package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history

import android.os.Bundle

/**
 * Reads LoanHistoryActivity's extras; LoanHistoryActivity.launch(context, loanId) must write this
 * key.
 */
class LoanHistoryArguments {

    fun getExtras(activity: LoanHistoryActivity): Bundle = activity.intent.extras ?: Bundle()

    fun getLoanId(bundle: Bundle): String = bundle.getString("loan_id", "")
}
