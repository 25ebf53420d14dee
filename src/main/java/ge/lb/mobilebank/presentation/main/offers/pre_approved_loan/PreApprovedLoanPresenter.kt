/*
 * Drives a pre-approved loan offer screen where the user picks an offer, an account, a payment day
 * and an amount, and sees a monthly payment. The selected offer, account, first payment date and
 * payment day are kept as state, and each change ends in refreshResults, which checks the limits,
 * recomputes the payment and sets the submit button. A payment day only counts once its
 * first-payment-date fetch succeeds. submitRegistration builds a request and passes it to the view
 * to confirm.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.loan.LoanOfferFirstPaymentDateUseCase
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.network.loan.LoanOfferFirstPaymentDateResponse
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import kotlin.math.pow

class PreApprovedLoanPresenter(
    private val loanOffers: ArrayList<LoanOffersModel>,
    private var mAccountModels: AccountModel?,
    private var mCustomerType: Boolean,
    private val firstPaymentDayInteractor: LoanOfferFirstPaymentDateUseCase,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<PreApprovedLoanView>() {

    private var selectedOffer: LoanOffersModel? = null

    private var firstPaymentDay: Long? = null
    private var selectedPaymentDay: String? = null

    /**
     * Both values are stored only in the success callback, so the form stays invalid until the
     * first payment date has arrived.
     */
    private fun fetchFirstPaymentDate(paymentDay: String) {
        addDisposable(firstPaymentDayInteractor.getFirstPaymentDate(paymentDay.toInt()).subscribeWith(object : SecureBaseObserver<LoanOfferFirstPaymentDateResponse>(view!!, false) {
            override fun onData(value: LoanOfferFirstPaymentDateResponse) {
                firstPaymentDay = value.firstPaymentDate
                selectedPaymentDay = paymentDay
                view?.showFirstPaymentDate(value.firstPaymentDate)
                refreshResults()
            }
        }))
    }

    // Annuity payment; apr is the yearly rate in percent
    private fun calculateMonthlyPayment(apr: Double, duration: Int, amount: Double): Double {
        // Turns a yearly percent into a monthly fraction: 12 becomes 0.01. Example: 1000 over 12
        // months at 12 gives 1000*0.01*1.126825/0.126825, about 88.85.
        val interestRate = apr / 1200

        return -amount * interestRate * (1 + interestRate).pow(duration) / (1 - (1 + interestRate).pow(duration))
    }

    private fun refreshResults() {
        // Does nothing if no offer is chosen, the view is detached or the amount text is not a
        // number, so the previous submit state stays.
        selectedOffer?.let { offer ->
            view?.let { view ->
                view.amountText?.toDoubleOrNull()?.let {
                    val isAmountValid = isAmountWithinLimits(offer, it)
                    view.setSubmitEnabled(isFormValid() && isAmountValid)
                    view.showAmountWithinLimits(isAmountValid)
                    view.showMonthlyPayment(calculateMonthlyPayment(offer.apr, offer.month, it))
                }
            }
        }
    }

    private fun isFormValid(): Boolean {
        return view?.amountText.isNullOrEmpty().not() &&
                selectedOffer != null &&
                firstPaymentDay != null &&
                selectedPaymentDay != null &&
                mAccountModels != null
    }

    private fun isAmountWithinLimits(offer: LoanOffersModel, amount: Double): Boolean {
        // Both ends are included: with limits 500..5000, an amount of exactly 5000 passes.
        return amount in offer.minAmount..offer.maxAmount
    }

    fun setAccount(account: AccountModel) {
        mAccountModels = account
        view?.showAccount(account)
        refreshResults()
    }

    fun onPaymentDaySelected(paymentDay: String?) {
        paymentDay?.let {
            fetchFirstPaymentDate(it)
        }
    }

    val isEnabled: Boolean
        get() = mCustomerType

    /**
     * Writes the parsed number back into the field, which normalizes what the user typed.
     */
    fun onAmountCorrected() {
        view?.amountText?.let {
            if (it.isNotEmpty())
                it.toDoubleOrNull()?.let { amount -> view?.setAmount(amount) }
        }

        refreshResults()
    }

    /**
     * Shows this offer's own limits, unlike the combined range set in onFirstAttach.
     */
    fun onOfferSelected(offerPosition: Int) {
        selectedOffer = loanOffers[offerPosition]

        view?.setAmountRange(selectedOffer!!.maxAmount, selectedOffer!!.minAmount, false)
        view?.showApr(selectedOffer!!.apr)
        refreshResults()
    }

    /**
     * Acts only when amount, offer, first payment date, payment day and account are all present.
     */
    fun submitRegistration() {
        view?.amountText?.toDoubleOrNull()?.let { count ->
            selectedOffer?.let { loanOffer ->
                firstPaymentDay?.let { paymentDate ->
                    selectedPaymentDay?.let { paymentDay ->
                        mAccountModels?.let { account ->
                            val registerRequest = LoanOfferRegisterRequest(account.id, count, paymentDate, loanOffer.id, paymentDay.toInt())
                            view?.showRegistrationConfirmation(registerRequest, paymentDay, account.iban, loanOffer.month.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        view?.showOffers(loanOffers)

        // The starting range spans all offers, from the lowest minimum to the highest maximum.
        val maxAmount = loanOffers.maxByOrNull(LoanOffersModel::maxAmount)?.maxAmount
        val minAmount = loanOffers.minByOrNull(LoanOffersModel::minAmount)?.minAmount
        if (maxAmount != null && minAmount != null) {
            view?.setAmountRange(maxAmount, minAmount, true)
        }

        view?.showApr(0.0)
        view?.showMonthlyPayment(0.0)
        // No offer is selected yet, so this refreshResults call only shows the account.
        mAccountModels?.let { setAccount(it) }
    }
}
