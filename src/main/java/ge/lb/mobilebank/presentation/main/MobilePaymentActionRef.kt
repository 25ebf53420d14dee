/*
 * A zero-argument callback that passes each call on to the presenter's mobile payment click
 * handler.
 */
package ge.lb.mobilebank.presentation.main

class MobilePaymentActionRef(private val presenter: MainPresenter): Function0<Unit> {
    override fun invoke() {
        presenter.onMobilePaymentActionClicked()
    }

}
