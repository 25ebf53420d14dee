/*
 * Loads one transaction's details for the details screen and fetches related receiver and bank
 * information on demand. The transaction id, date and income flag arrive through the constructor;
 * onFirstAttach loads the details and hands them to the view, which can then call
 * loadReceiverInfo, loadReceiverBankName or findAccount with that model. Each asynchronous call is
 * registered with the base presenter through addDisposable, and results reach the view only
 * through its show methods.
 */
package ge.lb.mobilebank.presentation.main.transaction_details

import android.annotation.SuppressLint
import app.runtime.RuntimeDataProvider
import app.account.usecase.GetAccountsByIbanUseCase
import app.billing.payments.DirectDebitsUseCase
import app.templates.interactor.DownloadTemplatesInteractor
import app.transaction.TransactionDetailsFetcher
import transfer.usecase.ReceiverAccountInfoUseCase
import app.repository.BillingApi
import app.repository.TreasuryTemplateApi
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionType
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class TransactionDetailsPresenter(
    private val getTransactionDetailsInteractor: TransactionDetailsFetcher,
    private val id: String,
    private val transactionDate: Long,
    private val isIncome: Boolean,
    private val getsAccountByIbanInteractor: GetAccountsByIbanUseCase,
    private val templatesRepository: TreasuryTemplateApi,
    private val downloadTemplatesInteractor: DownloadTemplatesInteractor,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val getReceiverAccountInfoInteractor: ReceiverAccountInfoUseCase,
    private val getDirectDebitsInteractor: DirectDebitsUseCase,
    private val billingRepository: BillingApi
) : BasePresenter<TransactionDetailsView>() {

    /**
     * Runs when the first view attaches; view!! needs a view present at that moment, and the one
     * response feeds both the details and the sender section.
     */
    override fun onFirstAttach() {
        val disposable = getTransactionDetailsInteractor.loadTransactionDetails(id, transactionDate)
            .subscribeWith(object :
                SecureBaseObserver<TransactionDetailsModel>(view!!) {
                override fun onData(response: TransactionDetailsModel) {
                    view?.showTransactionDetails(response, isIncome)
                    view?.showSenderInfo(response)
                }
            })
        addDisposable(disposable)
    }

    fun showTransaction() {
        view?.showTransactionReference(id, transactionDate)
    }

    @SuppressLint("CheckResult")
    fun loadReceiverInfo(transactionResponse: TransactionDetailsModel, code: String, isIncoming: Boolean) {
        // Incoming transactions look up the sender's account, outgoing ones the receiver's, so for
        // an outgoing transaction a missing receiver throws.
        val iban: String
        val currency: String
        if (isIncoming) {
            iban = transactionResponse.sender.iban
            currency = transactionResponse.sender.currency
        } else {
            iban = transactionResponse.receiver?.iban!!
            currency =  transactionResponse.receiver.currency
        }

        // Conversions take the direct-debit path; every other type asks for receiver account info
        // and passes code, the model and isIncoming through unchanged to showReceiverInfo.
        if (transactionResponse.type == TransactionType.Conversion.type) {
            val disposable = getDirectDebitsInteractor.getDirectDebits().subscribe({ it ->
                it.forEach {
                    if (it.account == iban) {
                        // a matching debit currently triggers nothing
                    }
                }
            }, { })
            addDisposable(disposable)
        } else {
            val disposable = getReceiverAccountInfoInteractor.loadReceiverInfo(iban, currency)
                .subscribeWith(object : SecureBaseObserver<ReceiverAccountInfoModel>(view!!, false) {

                    override fun onData(response: ReceiverAccountInfoModel) {
                        view?.showReceiverInfo(response, code, transactionResponse, isIncoming)
                    }
                })
            addDisposable(disposable)
        }
    }

    /**
     * Queries the same receiver-info source as loadReceiverInfo but shows only the bank name from
     * the response.
     */
    fun loadReceiverBankName(iban: String, cncy: String, isIncoming: Boolean, transactionResponse: TransactionDetailsModel) {
        val disposable = getReceiverAccountInfoInteractor.loadReceiverInfo(iban, cncy)
            .subscribeWith(object :
                SecureBaseObserver<ReceiverAccountInfoModel>(view!!, false) {
                override fun onData(response: ReceiverAccountInfoModel) {
                    view?.showBankName(transactionResponse, response.bank.name, isIncoming)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Synchronous: takes every account under the iban and returns the first in the given currency,
     * or null; an iban holding GEL and USD accounts with currency USD yields the USD one.
     */
    fun findAccount(iban: String, currency: String): AccountModel? {
        val accounts = getsAccountByIbanInteractor.getAccountsByIban(iban)
        return accounts.firstOrNull { it.currency == currency }
    }
}
