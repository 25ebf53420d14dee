/*
 * Drives the loan creation screen. On each attach it picks a config, fills the spinners and hints,
 * and restores any request that was passed in. Input changes call refreshNextButton, and the next
 * button calls submit. submit checks the amount against the config's bounds, then either builds a
 * new request from the inputs or updates the passed one in place.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

class LoanCreatePresenter(
    private val loanRequest: MBLoanRequestModel?,
    private val operationId: Long?,
    private val configModel: LoanRequestConfigModel?
) : BasePresenter<LoanCreateView>() {

    /**
     * Set by populateView and read with !! in submit, so a config must come from the constructor
     * or from the request.
     */
    private var loanConfig: LoanRequestConfigModel? = null

    /**
     * An explicit config takes precedence over the request's own config. The spinners get their
     * items before fillLoanRequest runs, because it selects values by searching those items.
     */
    private fun populateView() {
        if (configModel != null) {
            loanConfig = configModel
        } else {
            if (loanRequest != null) {
                loanConfig = loanRequest.configModel
            }
        }

        view?.setupDueDates()

        if (loanConfig != null) {
            view?.setDurations(loanConfig!!.duration)
            view?.showAmountHint((loanConfig!!.amount.min.toInt()), (loanConfig!!.amount.max.toInt()))
            view?.showPeriodHint(loanConfig!!.duration.min, loanConfig!!.duration.max)
        }

        if (loanRequest != null) {
            view?.fillLoanRequest(loanRequest)
        }
    }

    fun submit() {
        // The fraction is dropped only for the bounds check: "1500.75" becomes 1500.0, so a
        // minimum of 1500 passes, while the stored amount keeps the .75.
        val loanAmountNoPrecision = view?.getAmount()!!.toDouble().toInt().toDouble()

        if (loanAmountNoPrecision < loanConfig!!.amount.min) {
            view?.showMinAmountError(loanConfig!!.amount.min)
            return
        }
        if (loanAmountNoPrecision > loanConfig!!.amount.max) {
            view?.showMaxAmountError(loanConfig!!.amount.max)
            return
        }

        if (loanRequest == null) {
            val newLoanRequest = MBLoanRequestModel(
                loanAmount = view?.getAmount()!!.toDouble(),
                loanDuration = view?.getPeriod()!!.toInt(),
                paymentDay = view?.getDueDate()!!.toInt(),
                operationId = operationId!!,
                configModel = configModel!!
            )
            view?.openNextStep(newLoanRequest)
        } else {
            loanRequest.loanAmount = view?.getAmount()!!.toDouble()
            loanRequest.loanDuration = view?.getPeriod()!!.toInt()
            loanRequest.paymentDay = view?.getDueDate()!!.toInt()

            // A request with no income entries of any of the four kinds goes straight to the next
            // step.
            if (loanRequest.businessAgroIncomes.isEmpty() && loanRequest.selfEmployedIncomes.isEmpty()
                && loanRequest.paychecks.isEmpty() && loanRequest.otherIncomes.isEmpty()
            ) {
                view?.openNextStep(loanRequest)
            } else {
                view?.openRevenues(loanRequest)
            }
        }
    }

    fun refreshNextButton() {
        // Next is enabled only when the amount is non-blank and both period and due date are
        // non-empty; spinners with no selection report empty text.
        val isAmountInputed = !view?.getAmount().isNullOrBlank() && view?.getPeriod()!!.isNotEmpty()
        val isDueDate = isAmountInputed && view?.getDueDate()!!.isNotEmpty()

        view?.setNextEnabled(isDueDate)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        populateView()
    }

    override fun onNextAttach() {
        super.onNextAttach()
        populateView()
    }
}
