/*
 * Drives the details screen for a single automatic payment, which is either a standing order or a
 * direct debit, chosen by the code string. On first attach it picks the description text, finds
 * the related accounts by IBAN and currency, and passes the payment model to the view. For a
 * direct debit it also shows provider info. deleteSelected sends the server delete that matches
 * the code; only after that succeeds does it remove the item by id and close the screen. Both
 * network calls go through addDisposable, so they follow the presenter's lifecycle.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details

import app.account.usecase.GetAccountsByIbanUseCase
import app.billing.payments.DeleteDirectDebitUseCase
import app.billing.payments.UtilityBalanceUseCase
import app.billing.payments.UtilityTemplateRemoveUseCase
import transfer.usecase.DeleteStandingOrderUseCase
import transfer.usecase.TransferCleanupUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceRequest
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class AutomaticPaymentDetailsPresenter(
    private val code: String,
    private val directDebit: DirectDebitModel?,
    private val standingOrder: StandingOrderModel?,
    private val getAccountsByIbanInteractor: GetAccountsByIbanUseCase,
    private val deleteStandingOrderInteractor: DeleteStandingOrderUseCase,
    private val deleteDirectDebitInteractor: DeleteDirectDebitUseCase,
    private val getUtilityBalanceInteractor: UtilityBalanceUseCase,
    private val removeDirectDebitByIdInteractor: UtilityTemplateRemoveUseCase,
    private val removeStandingOrderByIdInteractor: TransferCleanupUseCase,
) : BasePresenter<AutomaticPaymentDetailsView>() {


    fun deleteSelected() {
        // The view is force-unwrapped here, so deleteSelected must only be called while a view is
        // attached.
        val observer = object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                // Removal by id runs only after the server delete succeeds, and the screen closes
                // right after it in either branch.
                if (code == "DIRECT_DEBET") {
                    removeDirectDebitByIdInteractor.deleteUtilityTemplate(directDebit?.id!!)
                } else {
                    removeStandingOrderByIdInteractor.removeById(standingOrder?.orderId!!)
                }
                view?.close()
            }
        }

        // The direct debit id is used when present; otherwise the standing order's orderId is
        // used, and the !! throws if both models are null.
        val id = directDebit?.id ?: standingOrder?.orderId!!

        // Any code outside the four listed values returns early, so no request is sent and the
        // screen stays open.
        val request = when (code) {
            "DIRECT_DEBET" -> deleteDirectDebitInteractor.deleteDirectDebit(id)

            "STANDING_ORDER_OWN",
            "STANDING_ORDER_EXT",
            "TRN_DEPO_ACCUMULATIVE_STORDER" -> deleteStandingOrderInteractor.deleteById(
                id
            )

            else -> return
        }

        addDisposable(request.subscribeWith(observer))
    }

    fun showPaymentDetails() {
        view?.showOrderModels(standingOrder, directDebit)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Any code that is not one of the three standing-order values, including the direct debit
        // code, gets the direct debit description.
        code.let {
            when (it) {
                "TRN_DEPO_ACCUMULATIVE_STORDER" -> {
                    view?.showDescription(R.string.deposit_transfer_title)
                }
                "STANDING_ORDER_EXT" -> {
                    view?.showDescription(R.string.external_transfer_description_text)
                }
                "STANDING_ORDER_OWN" -> {
                    view?.showDescription(R.string.internal_transfer_description_text)
                }
                else -> {
                    view?.showDescription(R.string.pay_direct_debit)
                }
            }
        }

        standingOrder?.apply {
            // An IBAN can map to several accounts, so the one whose currency equals the order's
            // client currency is chosen; with no match, no sender account is shown.
            val source = getAccountsByIbanInteractor.getAccountsByIban(this.clientAccountIban)
                .firstOrNull {
                    it.currency == this.clientCurrency
                }

            source?.let { view?.showSenderAccount(it) }

            // The receiver account is looked up only for STANDING_ORDER_OWN; other standing orders
            // show no receiver account.
            if (code == "STANDING_ORDER_OWN") {
                val destination =
                    getAccountsByIbanInteractor.getAccountsByIban(this.receiverAccountIban)
                        .firstOrNull {
                            it.currency == this.receiverCurrency
                        }

                destination?.let { view?.showReceiverAccount(it) }
            }

            view?.showStandingOrder(this)
        }

        directDebit?.let {
            // For a direct debit, the debit account is the first account on that IBAN held in GEL.
            val source = getAccountsByIbanInteractor.getAccountsByIban(it.account)
                .firstOrNull { account ->
                    account.currency == "GEL"
                }

            source?.let { view?.showDebitAccount(it) }

            view?.showDirectDebit(it)

            // A missing param1 throws IllegalStateException here, before any of the provider info
            // below is shown.
            val params =
                mapOf("param1" to (it.parameters["param1"] ?: throw IllegalStateException("")))

            when (code) {
                "STANDING_ORDER_OWN",
                "STANDING_ORDER_OWN",
                "STANDING_ORDER_OWN",
                -> {
                    val request = ProviderBalanceRequest(
                        it.providerId,
                        params,
                        identifier = it.parameters["param1"]
                    )

                    addDisposable(getUtilityBalanceInteractor.getUtilityBalance(request)
                        .subscribeWith(object :
                            SecureBaseObserver<List<ProviderBalanceResponse>>(
                                view!!
                            ) {

                            override fun onData(response: List<ProviderBalanceResponse>) {
                                // Only the first balance entry is used; an empty list leaves the
                                // provider info unshown.
                                if (response.isNotEmpty()) {
                                    val itemData = response.first()

                                    // The provider label falls back from providerName to
                                    // serviceName to an empty string, and a null abonentInfo
                                    // becomes empty.
                                    view?.showProviderInfo(
                                        it.providerName ?: it.serviceName ?: "",
                                        params["param1"]
                                            ?: throw IllegalStateException(""),
                                        itemData.abonentInfo ?: ""
                                    )
                                }
                            }
                        }))
                }

                else -> {
                    // Without a balance lookup, the same provider info is shown with empty abonent
                    // info.
                    view?.showProviderInfo(
                        it.providerName ?: it.serviceName ?: "",
                        params["param1"]
                            ?: throw IllegalStateException(""),
                        ""
                    )
                }
            }
        }
    }
}
