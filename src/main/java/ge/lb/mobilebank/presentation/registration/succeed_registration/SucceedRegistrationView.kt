/*
 * Actions the success presenter asks of its screen, depending on launch origin.
 */
package ge.lb.mobilebank.presentation.registration.succeed_registration

import app.feature.base.BaseView

interface SucceedRegistrationView:BaseView{

    fun showBackToAppButton()
    fun returnUsernameResult(username: String)
    fun openUnauthorizedScreen()
}
