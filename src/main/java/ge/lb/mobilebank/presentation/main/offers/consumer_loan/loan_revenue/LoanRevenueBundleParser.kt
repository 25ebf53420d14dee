/*
 * Reads typed values from LoanRevenueActivity's launch extras by fixed keys: fetch the Bundle with
 * getActivityExtras, then pass it to the other getters.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.RevenueModel

class LoanRevenueBundleParser {
    /**
     * Throws NullPointerException if the activity was started without extras.
     */
    fun getActivityExtras(activity: LoanRevenueActivity) = activity.intent.extras!!

    fun getConfigModel(bundle: Bundle) =
        bundle.getParcelable<LoanRequestConfigModel>("consumer_loan_config_model")!!

    /**
     * Returns false when the key is absent.
     */
    fun isEdit(bundle: Bundle) =
        bundle.getBoolean("loan_revenue_is_edit")

    /**
     * Returns null when absent, unlike the config and type getters, which throw.
     */
    fun getRevenueModel(bundle: Bundle) =
        bundle.getParcelable<RevenueModel?>("loan_revenue_model")

    fun getRevenueType(bundle: Bundle) =
        bundle.getString("loan_revenue_type")!!

}
