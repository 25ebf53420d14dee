/*
 * Screen contract for the template list presenter: shows filtered lists, scrolls, stops
 * refreshing, hears of deletions and supplies selected ID phone template strings and transfer
 * indexes.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

interface TemplateListView : BaseView {
    fun onTemplatesDeleted()
    fun showFilteredAccounts(accounts: List<TransferAccountModel>)
    fun scrollToPosition(position: Int)
    fun stopRefreshing()
    val selectedTemplates: ArrayList<String>?
    val selectedIndexes: List<Int>?
}
