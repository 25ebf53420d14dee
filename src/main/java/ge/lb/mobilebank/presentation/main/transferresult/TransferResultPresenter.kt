/*
 * Drives the transfer result screen from one ApproveResultModel given at construction. On first
 * attach it has the view show that result. handleStatus then maps the result's status string
 * either to a view callback, for success or failure, or to a navigation call on mainNavigator.
 * showErrorMessage and onFinishClicked pass straight through to the view and the navigator.
 */
package ge.lb.mobilebank.presentation.main.transferresult

import app.feature.base.BasePresenter
import transfer.usecase.ReceiverAccountInfoUseCase
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.presentation.main.MainView

/**
 * Presenter for [TransferResultFragment.kt]
 */
class TransferResultPresenter(@get:JvmName("resultValue") val result: ApproveResultModel,
                              private val mainNavigator: MainView,
                              private val receiverInteractor: ReceiverAccountInfoUseCase
    ) : BasePresenter<TransferResultView>() {

    /**
     * Renaming the property getter to resultValue on the JVM is what allows this explicit
     * getResult to exist, since both would otherwise compile to the same getResult method
     * signature.
     */
    fun getResult() = result

    override fun onFirstAttach() {
        super.onFirstAttach()
        view?.showResult(result)
    }

    fun handleStatus() {
        // Branches are tested from top to bottom and the first match wins; any status not listed
        // falls to else and goes home. Example: standing_order_created_success gives
        // showSuccess(true), and direct_debit_created_success gives showSuccess(false).
        when {
            result.status ==
                    "direct_debit_created_success" || result.status ==
                    "standing_order_created_success" -> {
                view?.showSuccess(
                    result.status == "standing_order_created_success"
                )
            }
            result.status == "credit_card_status_success" ||
                    result.status == "card_restriction_status_success"
                    || result.status == "card_restriction_status_error" ||
                    result.status == "debit_card_status_success" -> mainNavigator.goToHome()
            result.status == "credit_card_status_error"
                    || result.status == "Disburse_Credit_Card_Step_Failed" -> mainNavigator.goToOffers()
            result.status == "digital_card_order_request_success" ||
                    result.status == "loan_offer_order_request_success" -> mainNavigator.goToMyProducts(0)
            // This branch also matches an empty paymentsId whatever the status, so a status not
            // matched above but with no payment ids ends here before the later branches are
            // checked.
            result.status == "Pending" || result.status == "Success" ||  result.paymentsId.isEmpty()
                    || result.status == "WaitAmlScan" || result.status == "WaitAmlCheck"
                    || result.status == "P2P_TRANSFER" -> view?.showFailure()
            result.status == "consumer_loan_request_success" ||
                    result.status == "consumer_loan_request_fail" ||
                    result.status == "consumer_loan_request_scoring_reject" ||
                    result.status == "loan_mortgage_request_success" ||
                    result.status == "loan_mortgage_request_fail" ||
                    result.status == "digital_card_order_request_fail" ||
                    result.status == "loan_offer_order_request_fail" ||
                    result.status == "mb_loan_request_success" ||
                    result.status == "mb_loan_request_fail" ||
                    result.status == "consumer_loan_request_scoring_reject" ->
                mainNavigator.goToOffers()
            result.status == "piggy_bank_create_success" -> mainNavigator.goToHome()
            result.status == "TransactionCountLimit" -> mainNavigator.goToHome()
            result.status == "credit_info_register_success" ||
                    result.status == "credit_info_register_fail" -> mainNavigator.goToHome()
            // gpay_provisioning_succeed only hides the loading indicator and does not navigate.
            result.status == "gpay_provisioning_succeed" -> mainNavigator.hideLoading()
            else -> mainNavigator.goToHome()
        }
    }

    fun showErrorMessage(errorCode: Int) {
        view?.showErrorMessage(errorCode)
    }


    /**
     * Finishing asks the navigator to show the rate dialog when it is due, instead of going back.
     */
    fun onFinishClicked() {
        mainNavigator.showRateDialogIfDue()
    }
}
