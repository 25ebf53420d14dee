/*
 * Defines the screen contract that PenaltyPresenter drives. Read-only properties supply user
 * input: amount text and identifier, entries for parking mode and a parameters map for penalty
 * mode. The methods toggle field, agreement, progress and account display, and end in a
 * confirmation step.
 */
package ge.lb.mobilebank.presentation.main.penalty.fragment

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.EntryModel
import ge.lb.mobilebank.data.models.business.billing.ParameterModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse

interface PenaltyView : BaseView {

    val amountText: String
    val identifier: String
    val entries: List<EntryModel>

    fun isAgreementChecked(): Boolean

    /**
     * Field values keyed by parameter; the presenter sends them in the balance request and uses
     * the first value as the abonent.
     */
    val parameters: Map<String, String>

    fun hideFields()

    fun hideAgreement()

    fun setAgreementVisible(visible: Boolean)

    fun showParkingMode()

    fun showFields(parameters: List<ParameterModel>)

    fun showAbonent(abonent: String)

    fun showDetails()

    fun setProgressVisible(visible: Boolean)

    fun setPayEnabled(enabled: Boolean)

    fun setAmount(amount: Double)

    fun setDebtAmount(amount: Double)

    fun clearFields()

    fun showLoadError()

    fun clearError()

    fun showProviders(names: MutableList<String>)

    fun showAgreement(text: String)

    fun onAccountSelected()

    fun showAccount(account: AccountModel)

    fun showNoAccount()

    fun setAccountActionsEnabled(enabled: Boolean)

    fun showAccountPicker()

    fun showParkingNames(names: List<String>)

    /**
     * The penalty path passes billingCommission and the parking path passes carOrder; the other
     * one stays null.
     */
    fun goToConfirmation(
        account: AccountModel,
        recipientName: String,
        abonent: String,
        identifier: String,
        billingCommission: BillingCommissionResponse? = null,
        carOrder: RegisterCarPaymentsResponse? = null,
    )
}
