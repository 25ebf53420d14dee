/*
 * Holds the confirmation logic for a term deposit. The deposit, payment and optional exchange rate
 * come in through the constructor, and results go out through ConfirmTermDepositView. On first
 * attach it loads the effective interest rate, then shows the deposit details and exchange rate.
 * Confirmation requires that the agreement was requested first; only then is the payment confirmed
 * and the result handed to navigateToMain.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm

import app.deposit.usecases.ConfirmDepositPayment
import app.deposit.usecases.GetEffectiveRate
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel
import ge.lb.mobilebank.data.models.network.billing.PaymentConfirmRequest
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ConfirmTermDepositPresenter(
    private val openDeposit: RegisterOpenDepositModel,
    private val payment: PaymentModel,
    private val rate: CalculatedExchangeRateModel?,
    private val getEffectiveInterestRateInteractor: GetEffectiveRate,
    private val confirmTermDepositInteractor: ConfirmDepositPayment
) : BasePresenter<ConfirmTermDepositView>() {
    private var termsAccepted = false
    /**
     * Set when the download is requested, not when the worker finishes, so a failed download still
     * unlocks confirmation.
     */
    private var agreementDownloaded = false

    fun setTermsAccepted(status: Boolean) {
        termsAccepted = status
        // The confirm button follows the checkbox alone.
        view?.setConfirmEnabled(termsAccepted)
    }

    fun requestAgreement() {
        agreementDownloaded = true
        view?.startDownloadWorker(openDeposit)
    }

    fun onConfirmClicked() {
        // If no agreement was requested, confirming only shows the download prompt.
        if (!agreementDownloaded) view?.showDownloadDialog()
        else {
            addDisposable(confirmTermDepositInteractor.confirmDepositPayment(
                PaymentConfirmRequest(payment.id, null, null)
            ).subscribeWith(object : SecureBaseObserver<PaymentModel>(view!!) {
                override fun onData(data: PaymentModel) {
                    // Only the id, status, approvability and two-factor type of the confirmed
                    // payment are carried to the main screen.
                    view?.navigateToMain(
                        ApproveResultModel(
                            data.id, data.status, data.possibleToBeApproved, data.twoFactorType
                        )
                    )
                }
            }))
        }
    }

    override fun onFirstAttach() {
        addDisposable(getEffectiveInterestRateInteractor.getEffectiveRate(openDeposit).subscribeWith(object : SecureBaseObserver<Double>(view!!) {
            override fun onData(dataWrapper: Double): Unit {
                view?.showEffectiveRate(dataWrapper)
            }

            // The details and exchange rate are shown only after the effective-rate stream
            // completes, which follows onData. The exchange rate is skipped when none was passed
            // in.
            override fun onComplete() {
                view?.showDepositDetails(openDeposit)
                rate?.let { view?.showExchangeRate(it) }
            }
        }))
    }
}
