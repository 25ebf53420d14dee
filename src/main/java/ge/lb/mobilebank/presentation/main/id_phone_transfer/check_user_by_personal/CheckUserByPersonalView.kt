/*
 * Screen contract for CheckUserByPersonalPresenter. The presenter reads the entered IBAN and
 * selected currency back through it. It pushes loading state, currency choices, lookup results and
 * IBAN error states into it.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel

interface CheckUserByPersonalView : BaseView {

    fun showEmptyState()

    fun setOwnTransferAllowed(allowed: Boolean)

    fun getEnteredIban(): String?

    fun getCurrency(): String?

    fun showTransferDetails(
        model: IDPhoneTemplateDetailModel,
        userPhone: String?,
        userPhoneCountryCode: String?,
        userPersonalNumber: String?
    )

    fun openContactPicker()

    fun setLoading(loading: Boolean)

    fun showCurrencies(currencies: List<String>)

    /**
     * Takes a nullable model, unlike showReceiverInfo, though the presenter passes the non-null
     * response.
     */
    fun showForeignReceiver(data: ReceiverAccountInfoModel?)

    fun showReceiverInfo(data: ReceiverAccountInfoModel)

    fun showIbanError(show: Boolean)

    fun showInvalidIban()
}
