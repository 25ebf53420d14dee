package ge.lb.mobilebank.presentation.main.remittance.detail

import app.feature.base.BasePresenter
import app.remittance.usecase.GetReceiveProviders
import app.remittance.usecase.GetSendProviders
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.remittance.RemittanceScreenState

/**
 * Presents list of [RemittanceProviderModel] for client to choose from.
 *
 *  Required data used by [presenter][RemittanceProvidersPresenter]:
 *  below-mentioned data can be acquired from [RemittanceScreenState].
 *
 *  sendRemittance data needed to send money to recipient, null when receiving.
 *  account account of a client from which money is sent.
 *  template template from templates list, might be null.
 *
 */
class RemittanceProvidersPresenter(
    private val getSendProvidersInteractor: GetSendProviders,
    private val getReceiveProvidersInteractor: GetReceiveProviders
) : BasePresenter<RemittanceProvidersView>() {

    //sender [AccountModel] passed by activity.
    private var account: AccountModel? = null

    //indicates if it's send or receive transfer.
    private var sendRemittance: SendRemittanceModel? = null

    // remittance template model, might be null.
    private var template: RemittanceTemplateModel? = null

    //selected providerModel passed by view.
    private var provider: RemittanceProviderModel? = null

    /**
     * Reads send data, account and template from the router once; if the view or router is absent
     * all three stay null and the receive flow is chosen.
     */
    override fun onFirstAttach() {
        view?.let {
            sendRemittance = it.getRemittanceRouter()?.sendRemittance
            account = it.getRemittanceRouter()?.account
            template = it.getRemittanceRouter()?.template
        }

        //initialize download depending on operation.
        if (sendRemittance != null) {
            downloadSendProviders()
        } else {
            downloadReceiveProviders()
        }
    }

    fun onAccountSelected(accountModel: AccountModel) {
        // Only valid after onProviderSelected stored a provider in the receive flow; otherwise
        // provider is null and this throws.
        view?.showProviderAccount(provider!!, accountModel)
    }

    //called when a provider is selected.
    fun onProviderSelected(providerModel: RemittanceProviderModel) {
        if (sendRemittance != null) {
            // In the send flow the provider is not stored, and account must be set by the router
            // or this throws; template may stay null.
            view?.openSendConfirmation(providerModel, sendRemittance!!, account!!, template)
        } else {
            // Kept so a later account selection can pair the account with this provider.
            provider = providerModel
            //in case of receiving remittance.
            view?.showCurrencies(provider!!.currencies!!)
        }
    }

    //downloads list of send providers depending on the destination country,
    //currency and amount.
    private fun downloadSendProviders() {
        // Country, currency and amount must all be non-null on the send model, otherwise the
        // request is never built.
        val single =
            getSendProvidersInteractor.sendProviders(
                sendRemittance!!.countryID!!,
                sendRemittance!!.currency!!,
                sendRemittance!!.amount!!
            )

        addDisposable(
            single.subscribeWith(object : SecureBaseObserver<List<RemittanceProviderModel>>(view!!) {
                // An empty answer is shown as an error, not as an empty list.
                override fun onNoContent() {
                    view?.showErrorState()
                }

                override fun onData(response: List<RemittanceProviderModel>) {
                    // Send lists pass the send currency so the view can show it; receive lists
                    // pass none.
                    view?.drawProviders(response, true, sendRemittance!!.currency!!)
                }
            })
        )
    }

    //downloads receive providers before drawing them out.
    private fun downloadReceiveProviders() {
        val single = getReceiveProvidersInteractor.receiveProviders()
        addDisposable(
            single.subscribeWith(object : SecureBaseObserver<List<RemittanceProviderModel>>(view!!) {
                override fun onNoContent() {
                    view?.showErrorState()
                }

                // Receive providers are drawn with isSend false and the default null currency.
                override fun onData(response: List<RemittanceProviderModel>) {
                    view?.drawProviders(response, false)
                }
            })
        )
    }
}
