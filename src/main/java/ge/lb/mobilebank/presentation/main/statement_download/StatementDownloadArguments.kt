/*
 * Reads the statement-download screen's inputs from its activity's intent extras, under the keys
 * "account" and "product".
 */
package ge.lb.mobilebank.presentation.main.statement_download

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount

class StatementDownloadArguments {

    /**
     * Requires the intent to carry extras, because the !! throws otherwise.
     */
    fun getActivityExtras(activity: ActivityDownloadStatement) =
        activity.intent.extras!!

    fun getTransferAccount(extras: Bundle) =
        extras.getTransferAccount("account")

    fun getProduct(extras: Bundle) = extras.getParcelable<ProductModel>("product")
}
