/*
 * A zero-argument callback that sends each call to the presenter's bill payment click handler.
 */
package ge.lb.mobilebank.presentation.main

class UtilitiesActionRef(private val presenter: MainPresenter): Function0<Unit> {
    override fun invoke() {
        presenter.onBillPaymentActionClicked()
    }

}
