/*
 * Defines what the create-template presenter calls on its screen: provider display, form fields
 * and their values, balance results, OTP entry and closing.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.billing.ParameterModel
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse

interface CreateTemplateView : BaseView {

    fun showProviderName(name: String)

    fun showProviderImage(imageUrl: String)

    fun showFields(items: List<ParameterModel>)

    /**
     * The keys are the field names that the presenter compares with template parameters and from
     * which it reads param1.
     */
    fun getFieldValues(): Map<String, String>

    fun areFieldsValid(): Boolean

    fun showBalanceError()

    fun showBalances(balances: List<ProviderBalanceResponse>)

    fun onOtpSent()

    fun close()

    fun getOtpCode(): String?

    fun showOperationError(error: String)
}
