/*
 * Drives the rename screen. It shows the current name when the view first attaches and enables
 * saving only for a non-empty entry. It sends the rename through the standing-order use case or
 * the direct-debit interactor, depending on which model it holds.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment

import app.billing.payments.RenameAutomaticPaymentInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.data.models.network.automatic_payments.RenameAutomaticPaymentRequestModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import transfer.usecase.RenameAutomaticPaymentUseCase

class RenameAutomaticPaymentPresenter(
    private val directDebit: DirectDebitModel?,
    private val standingOrder: StandingOrderModel?,
    private val renameDirectDebitInteractor: RenameAutomaticPaymentInteractor,
    private val renameStandingOrderUseCase: RenameAutomaticPaymentUseCase
) : BasePresenter<RenameAutomaticPaymentView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The standing order's name takes precedence; with neither model set, the field starts as
        // an empty string.
        view?.showName(standingOrder?.name ?: directDebit?.serviceName ?: "")
    }

    fun saveName() {
        // Needs an attached view; with none, the !! throws before any request is made.
        val name: String = view?.getEnteredName()!!
        // A standing order is chosen whenever present; otherwise directDebit must be non-null, or
        // the !! throws.
        val rename = if (standingOrder != null) {
            renameStandingOrderUseCase.rename(RenameAutomaticPaymentRequestModel(standingOrder.orderId, name))
        } else {
            renameDirectDebitInteractor.rename(RenameAutomaticPaymentRequestModel(directDebit!!.id, name))
        }
        addDisposable(rename.subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                // Also writes the name into the held model objects, so the instances passed in at
                // construction carry the new name.
                standingOrder?.name = name
                directDebit?.serviceName = name
                this@RenameAutomaticPaymentPresenter.view?.finishWithResult(name)
            }
        }))
    }

    fun updateSaveButton() {
        // Example: empty text gives false and disables the button, while "a" enables it.
        view?.setSaveEnabled(!view?.getEnteredName().isNullOrEmpty())
    }
}
