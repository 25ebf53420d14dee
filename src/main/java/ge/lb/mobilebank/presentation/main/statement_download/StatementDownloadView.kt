/*
 * Declares what the statement download presenter needs from its screen: showing the account,
 * product and range, reading the entered dates and localized strings, toggling controls, and
 * starting the download.
 */
package ge.lb.mobilebank.presentation.main.statement_download

import androidx.annotation.StringRes
import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

interface StatementDownloadView : BaseView {

    fun showAccount(account: TransferAccountModel)

    fun setPaymentSupported(paymentSupported: Boolean)

    fun getEndDate(): String?

    fun getStartDate(): String?

    fun showProductDetails(product: ProductModel)

    fun getLocalizedString(@StringRes resourceId: Int): String?

    fun setAccumulationVisible(visible: Boolean)

    fun setDownloadEnabled(enabled: Boolean)

    /**
     * The presenter passes its withoutAccumulation result as isSellStatement for deposits and
     * false for accounts.
     */
    fun startDownload(accountId: Long, startDate: Long, endDate: Long, isSellStatement:Boolean)

    fun showPeriodType(type: StatementPeriod)

    fun showDateRange(range: String?)
}
