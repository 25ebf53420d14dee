/*
 * Chooses the success screen's exit. With isFromOutside it relabels the button on first attach and
 * returns the username; otherwise it opens the unauthorized screen.
 */
package ge.lb.mobilebank.presentation.registration.succeed_registration

import app.feature.base.BasePresenter

class SucceedRegistrationPresenter(private val isFromOutside: Boolean, private val username: String) : BasePresenter<SucceedRegistrationView>() {
    override fun onFirstAttach() {
        if (isFromOutside) {
            view?.showBackToAppButton()}}
    fun proceed() {
        if (isFromOutside) {
            view?.returnUsernameResult(username)
        } else {
            view?.openUnauthorizedScreen()
        }}}
