/*
 * Lists the calls the presenter makes on the screen. displayHistory replaces the list,
 * showLoginHistory appends a page, showEmptyState handles no results, and getHistoryCount supplies
 * the paging offset.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel

interface LoginHistoryView : BaseView {

    fun openFilter(startDate: String?, endDate: String?, clientName: String?)

    fun showLoginHistory(list: List<LoginHistoryModel>)

    fun displayHistory(list: List<LoginHistoryModel>)

    fun showEmptyState()

    fun getHistoryCount(): Int
}
