/*
 * On submit, marks the PIN offer as disabled when the view's switch is checked, then asks the view
 * to navigate back. Without an attached view it does nothing.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter

class PinCodePresenter(private val dataProvider: LocalDataProvider) : BasePresenter<PinCodeView>() {
    fun submitPin() {
        view?.let {
            if (it.isSaveChecked()) {
                dataProvider.setPinCodeOfferDisabled(true)
            }
            it.navigateBack()
        }
    }
}
