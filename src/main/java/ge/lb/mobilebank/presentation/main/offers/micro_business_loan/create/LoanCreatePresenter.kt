package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

class LoanCreatePresenter(
    private val loanRequest: MBLoanRequestModel?,
    private val operationId: Long?,
    private val configModel: LoanRequestConfigModel?
) : BasePresenter<LoanCreateView>() {

    private var loanConfig: LoanRequestConfigModel? = null

    private fun populateView() {
        // A passed config wins over the one carried by the request; with neither, hints and
        // durations are skipped.
        if (configModel != null) {
            loanConfig = configModel
        } else {
            if (loanRequest != null) {
                loanConfig = loanRequest.configModel
            }
        }

        // Due dates are set up before fillLoanRequest so its selection lands on a populated
        // spinner.
        getView()?.setupDueDates()

        if (loanConfig != null) {
            getView()?.setDurations(loanConfig!!.duration)
            getView()?.showAmountHint((loanConfig!!.amount.min.toInt()), (loanConfig!!.amount.max.toInt()))
            getView()?.showPeriodHint(loanConfig!!.duration.min, loanConfig!!.duration.max)
        }

        if (loanRequest != null) {
            getView()?.fillLoanRequest(loanRequest)
        }
    }

    fun submit() {
        // The amount is compared after dropping any fractional part, so "1500" passes a 1500
        // minimum; non-numeric text throws here.
        val loanAmountNoPrecision = getView()?.getAmount()!!.toInt().toDouble()

        // Min is checked before max, so only one error dialog shows per submit and nothing is
        // built or navigated after it.
        if (loanAmountNoPrecision < loanConfig!!.amount.min) {
            getView()?.showMinAmountError(loanConfig!!.amount.min)
            return
        }
        if (getView()?.getAmount()!!.toInt().toDouble() > loanConfig!!.amount.max) {
            getView()?.showMaxAmountError(loanConfig!!.amount.max)
            return
        }

        // A new request needs both operationId and configModel from the arguments; either missing
        // throws here.
        if (loanRequest == null) {
            val newLoanRequest = MBLoanRequestModel(
                loanAmount = getView()?.getAmount()!!.toDouble(),
                loanDuration = getView()?.getPeriod()!!.toInt(),
                paymentDay = getView()?.getDueDate()!!.toInt(),
                operationId = operationId!!,
                configModel = configModel!!
            )
            getView()?.openNextStep(newLoanRequest)
        } else {
            // An existing request is updated in place with the edited amount, period and day
            // rather than replaced.
            loanRequest.loanAmount = getView()?.getAmount()!!.toDouble()
            loanRequest.loanDuration = getView()?.getPeriod()!!.toInt()
            loanRequest.paymentDay = getView()?.getDueDate()!!.toInt()

            // Only a request with no income entries of any kind goes to the next step; any
            // recorded income routes to openRevenues.
            if (loanRequest.businessAgroIncomes.isEmpty() && loanRequest.selfEmployedIncomes.isEmpty()
                && loanRequest.paychecks.isEmpty() && loanRequest.otherIncomes.isEmpty()
            ) {
                getView()?.openNextStep(loanRequest)
            } else {
                getView()?.openRevenues(loanRequest)
            }
        }
    }

    fun refreshNextButton() {
        // Next is enabled only when the amount is non-blank, a period is chosen and a due day is
        // chosen.
        val isAmountInputed = !getView()?.getAmount().isNullOrBlank() && getView()?.getPeriod()!!.isNotEmpty()
        val isDueDate = isAmountInputed && getView()?.getDueDate()!!.isNotEmpty()

        getView()?.setNextEnabled(isDueDate)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        populateView()
    }

    /**
     * populateView reruns on every reattach, rebuilding the spinners and refilling from the
     * request.
     */
    override fun onNextAttach() {
        super.onNextAttach()
        populateView()
    }
}
