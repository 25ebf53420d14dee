/*
 * Lets PinCodePresenter read the switch state and trigger navigation on the fragment.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode

import app.feature.base.BaseView

interface PinCodeView : BaseView {
    fun navigateBack()

    fun isSaveChecked(): Boolean
}
