/*
 * Calls the presenter makes into the filter screen: spinner positions count a leading "all" entry,
 * and showDatePicker bounds are epoch seconds.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.identity.ClientModel

interface LoginHistoryFilterView : BaseView {

    fun showClients(clients: List<ClientModel>)
    fun selectClient(position: Int)
    fun getSelectedClientPosition(): Int

    fun showDatePicker(minDate: Long? = null, maxDate: Long? = null)
    fun showStartDate(startDate: String)
    fun showEndDate(endDate: String)

    fun finishWithResult(startDate: String?, endDate: String?, clientId: String?)
}
