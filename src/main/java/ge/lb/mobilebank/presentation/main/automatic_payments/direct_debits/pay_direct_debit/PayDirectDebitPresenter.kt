/*
 * Drives the direct debit screen using only the first order id, loading its utility template on
 * first attach to display it and again on submit to build the request. The selected account starts
 * from the constructor and is replaced after the user picks another, and both display and
 * submission cast it to AccountModel. Amount and payment type are never stored here but read from
 * the view each time they are needed.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit

import app.billing.payments.UtilityTemplateGetUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.PaymentType
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

class PayDirectDebitPresenter(
    selectedAccount: TransferAccountModel?,
    private val orderIds: List<Int>,
    private val getUtilityTemplateByIdInteractor: UtilityTemplateGetUseCase,
) :
    BasePresenter<PayDirectDebitView>() {

    private var _selectedAccount: TransferAccountModel? = selectedAccount

    override fun onFirstAttach() {
        super.onFirstAttach()

        // first() throws on an empty list, so at least one order id is required.
        val firstUtilityTemplate = getUtilityTemplateByIdInteractor.getUtilityTemplate(orderIds.first())

        firstUtilityTemplate?.parameters?.get("param1")

        view?.showAccount(_selectedAccount as AccountModel)
        view?.showUtilityTemplate(firstUtilityTemplate!!)
    }

    fun getSelectedAccount() = _selectedAccount

    fun openAccountSelection() {
        view?.openSelectAccount()
    }

    fun submitDirectDebit() {
        // The template is fetched again rather than kept from onFirstAttach, so the request uses
        // whatever the use case returns at submit time.
        val orderDebitTemplate =
            getUtilityTemplateByIdInteractor.getUtilityTemplate(orderIds.first())

        val idN = orderDebitTemplate?.parameters?.get("param1")

        view?.apply {
            val createDirectDebitReqModel = CreateDirectDebitReqModel()
            createDirectDebitReqModel.accountId = (getSelectedAccount() as AccountModel).id
            createDirectDebitReqModel.providerId = orderDebitTemplate?.providerId ?: 0
            createDirectDebitReqModel.identifier = idN!!
            // The fixed-amount radio maps to FIEXD; any other choice maps to DEBT.
            createDirectDebitReqModel.paymentType =
                if (view!!.isFixedAmountSelected()) PaymentType.FIEXD else PaymentType.DEBT
            createDirectDebitReqModel.parameters = orderDebitTemplate!!.balanceParameters
            createDirectDebitReqModel.amount = view?.getAmount()!!
            createDirectDebitReqModel.serviceName = orderDebitTemplate.providerName
            createDirectDebitReqModel.templateId = orderDebitTemplate.id

            openDirectDebitParams(createDirectDebitReqModel, "DIRECT_DEBET")
        }
    }

    fun updatePayButtonState() {
        // Example: an empty field or unselected spinner gives 0.0, so the button is disabled; an
        // amount of 25.0 enables it.
        view?.setPayButtonEnabled(view?.getAmount() != 0.0)
    }

    fun setSelectedAccount(account: TransferAccountModel?) {
        this._selectedAccount = account
    }
}
