/*
 * A zero-argument callback that passes each call on to the presenter's bill payment click handler.
 */
package ge.lb.mobilebank.presentation.main

class UtilitiesActionClickRef(private val presenter: MainPresenter): Function0<Unit> {

    override fun invoke() {
        presenter.onBillPaymentActionClicked()
    }
}
