/*
 * Contract between TopupPresenter and the top-up screen: the presenter pushes account, template,
 * service and photo data through the show methods, and it reads the chosen service and typed
 * amount back through the getters when paying or re-checking the pay button.
 */
package ge.lb.mobilebank.presentation.main.topup

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ParameterValueModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse

interface TopupView : BaseView {
    fun showServices(list: List<ParameterValueModel>?)
    fun showTemplate(mobileTemplate: MobileTemplateModel)
    fun openAccountPicker()
    fun navigateToConfirm(
        topUpsCommissionResponse: TopUpsCommissionResponse,
        account: AccountModel,
        mobileTemplate: MobileTemplateModel,
        provider: ProviderModel
    )

    /**
     * Null when no services are shown.
     */
    fun getSelectedService(): ParameterValueModel?
    fun getAmount(): Double?
    fun setPayEnabled(enabled: Boolean)
    fun showAccount(account: AccountModel)
    fun showPhoto(avatar: String)
}
