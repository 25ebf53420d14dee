/*
 * Declares the routing calls that child screens make back into the presenter to exit, recheck
 * authorization or switch steps.
 */
package ge.lb.mobilebank.presentation.digipass

interface RalriVelPresenterCallbacks {

    fun onExitRequested()
    fun openAuthorizedScreen()
    fun recheckAuthorization()
    fun showAddUser()
    fun startFingerprintRegistration(ragistrationToken: String?, phoneNumber: String?)
    fun startPinLogin(ragistrationToken: String?, phoneNumber: String?, requestLogin: Boolean)
}
