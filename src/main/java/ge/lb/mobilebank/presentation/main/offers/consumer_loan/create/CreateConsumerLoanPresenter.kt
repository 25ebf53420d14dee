/*
 * Validation and navigation logic for the loan form. onFirstAttach chooses the config, pushes the
 * limits and month choices to the view, and prefills the form when a returned request is being
 * edited. The view reports input changes to updateContinueState and taps to onContinueClicked.
 * onContinueClicked checks the amount against the config limits, then routes either to revenue
 * type selection or to the revenues list. Required values that are missing surface as
 * NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create

import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

class CreateConsumerLoanPresenter(
    private val returnedConsumerLoan: LoanRequestModel?,
    private val operationId: Long?,
    private val configModel: LoanRequestConfigModel?
) : BasePresenter<CreateConsumerLoanView>() {

    /**
     * This is only assigned in onFirstAttach, and onContinueClicked throws if it is still null.
     */
    private var config: LoanRequestConfigModel? = null

    fun onBackRequested() {
        view?.showExitWarning()
    }

    fun onExitConfirmed() {
        view?.closeScreen()
    }

    fun onContinueClicked() {
        // The text is parsed as an Int, so an amount with decimals or other characters throws
        // NumberFormatException here.
        val amount = view?.getAmountText()?.toInt() ?: throw NullPointerException()

        val minAmount = config?.amount?.min ?: throw NullPointerException()
        // Both bounds are inclusive; with min 500 and max 10000, an amount of 500 passes and 499
        // shows the minimum error.
        if (amount.toDouble() < minAmount) {
            view?.showMinAmountError(minAmount)
            return
        }

        val maxAmount = config?.amount?.max ?: throw NullPointerException()
        if (amount.toDouble() > maxAmount) {
            view?.showMaxAmountError(maxAmount)
            return
        }

        // When editing, the returned model is updated in place. If all five income lists are null
        // or empty it goes to type selection, otherwise to the revenues list.
        returnedConsumerLoan?.apply {
            loanAmount = view?.getAmountText()?.toDouble() ?: throw NullPointerException()
            loanDuration = view?.getSelectedDuration()?.toInt() ?: throw NullPointerException()

            paymentDay = view?.getSelectedPaymentDay()?.toInt() ?: throw NullPointerException()

            if (listOf(salaries, leases, remittances, tutors, otherIncomes).all { it.isNullOrEmpty() }) {
                view?.openSelectRevenueType(this)

                return
            }

            view?.openRevenues(this)
        } ?: run {
            // A new request needs the operationId and configModel constructor arguments and throws
            // if either is null.
            val model = LoanRequestModel(
                operationId = operationId ?: throw NullPointerException(),
                loanAmount = view?.getAmountText()?.toDouble() ?: throw NullPointerException(),
                loanDuration = view?.getSelectedDuration()?.toInt() ?: throw NullPointerException(),
                paymentDay = view?.getSelectedPaymentDay()?.toInt() ?: throw NullPointerException(),
                configModel = configModel ?: throw NullPointerException()
            )
            view?.openSelectRevenueType(model)
        }
    }

    fun updateContinueState() {
        // If the view is null, the first operand is false and short-circuits, so the throwing
        // branches are never reached.
        val enabled = !(view?.getAmountText().isNullOrBlank())
                && (view?.getSelectedDuration()?.isNotEmpty() ?: throw NullPointerException())
                && (view?.getSelectedPaymentDay()?.isNotEmpty() ?: throw NullPointerException())
        view?.setContinueEnabled(enabled)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // An explicitly passed config takes precedence over the one inside the returned request.
        config = configModel ?: returnedConsumerLoan?.configModel

        view?.showDurations(config?.duration)
        // The Double limits are truncated to Int for display.
        view?.showAmountRange(config?.amount?.min?.toInt() ?: throw NullPointerException(), config?.amount?.max?.toInt() ?: throw NullPointerException())
        view?.showLoanPeriodHint(
            config?.duration?.min.toString(),
            config?.duration?.max.toString()
        )

        // This runs after showDurations so that the duration spinner already has its adapter when
        // fillForm selects a position.
        returnedConsumerLoan?.also { view?.fillForm(it) }
    }
}
