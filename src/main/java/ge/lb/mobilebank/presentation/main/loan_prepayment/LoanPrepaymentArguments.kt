package ge.lb.mobilebank.presentation.main.loan_prepayment

import android.os.Bundle

// Reads the extras passed to LoanPrepaymentActivity by LoanPrepaymentActivity.start
class LoanPrepaymentArguments {
    /**
     * Throws if the activity was started without extras.
     */
    fun provideBundle(activity: LoanPrepaymentActivity): Bundle = activity.intent.extras!!

    /**
     * Throws if the bundle has no "loan_id" string.
     */
    fun provideLoanId(bundle: Bundle): String = bundle.getString("loan_id")!!
}
