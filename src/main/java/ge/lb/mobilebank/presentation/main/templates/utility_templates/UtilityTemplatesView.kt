/*
 * Contract between the utility templates presenter and its screen. It covers tag filtering, the
 * template list and its selection, navigation to payment, editing and template creation, provider
 * balances and the trust approval path.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse

/**
 * Utility templates list screen, written from its callers: the members UtilityTemplatesPresenter
 * calls, then those UtilityTemplatesActivity overrides.
 */
interface UtilityTemplatesView : BaseView {
    fun resetTags()
    fun showTagsLoading(isLoading: Boolean)
    fun showTags(tags: List<TagViewModel>)
    fun showNoTags(show: Boolean)
    fun getSelectedTags(): List<TagViewModel>
    fun showTemplates(templates: List<UtilityTemplateViewModel>, isSelectionMode: Boolean)
    fun openTemplates(ids: List<Int>, account: AccountModel?, localTemplatesMode: Boolean)
    /**
     * Differs from openTemplates only by the trustRequired parameter.
     */
    fun openEditTemplate(ids: List<Int>, account: AccountModel?, localTemplatesMode: Boolean, trustRequired: Boolean)
    fun highlightProviders(providerIds: Set<Int>?)
    fun scrollToPosition(position: Int)
    fun showEmptyMessage()
    fun setupLocalTemplatesMode()
    fun showNoDebts(show: Boolean)
    fun onBalanceLoaded(balance: ProviderBalanceResponse)
    fun showBalancesError()
    fun onTagRemoved(templateId: Int)
    /**
     * May return null, unlike getSelectedTags.
     */
    fun getCheckedTemplateIds(): List<Int>?
    fun showTrustConfirmation(templateId: Int)

    fun setSelectAllChecked(isChecked: Boolean)
    fun showSelectionCount(count: Int)
    /**
     * providerTrusted defaults to false, so callers that pass only four arguments open the payment
     * as untrusted.
     */
    fun openPayment(utilityOrderIds: List<Int>, from: AccountModel?, isAutomatic: Boolean, needDownload: Boolean, providerTrusted: Boolean = false)
    /**
     * Takes a Set, so duplicate ids collapse before the screen sees them.
     */
    fun openCreateTemplate(selectedIds: Set<Int>)
    fun hideTemplateControls()
    fun removeTemplate(templateId: Int)
    fun showInfoText(isVisible: Boolean)
    fun lockTemplates()
    fun clearSelection()
    fun showProviderBalance(balanceModel: ProviderBalanceResponse)
    fun openApproveTrust(providerId: Int)
    fun showTrustSuccess()
}
