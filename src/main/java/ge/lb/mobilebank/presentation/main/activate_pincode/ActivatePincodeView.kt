/*
 * Callbacks the PIN setup presenter uses to read the switch and navigate.
 */
package ge.lb.mobilebank.presentation.main.activate_pincode

import app.feature.base.BaseView

interface ActivatePincodeView : BaseView {

    fun isSwitchChecked(): Boolean

    fun openMain()

    fun showAbout()

    fun openPincode()
}
