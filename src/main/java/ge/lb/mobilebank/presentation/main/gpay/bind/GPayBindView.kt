/*
 * Pin, error and button calls the bind presenter makes on its view.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind

import app.feature.base.BaseView

interface GPayBindView : BaseView {
    fun getPin(): String
    fun clearError()
    fun setButtonEnabled(enabled: Boolean)
    fun setPin(pin: String)
}
