/*
 * Callbacks TransferResultPresenter uses: showResult on first attach, showSuccess (scheduled is
 * true only for standing orders), showFailure and error messages by code.
 */
package ge.lb.mobilebank.presentation.main.transferresult

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel

/**
 * ## Base View for [TransferResultFragment.kt]
 */
interface TransferResultView : BaseView {

    fun showResult(result: ApproveResultModel)

    fun showSuccess(scheduled: Boolean)

    fun showFailure()

    fun showErrorMessage(errorCode: Int)

}
