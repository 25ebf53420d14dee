/*
 * Forwards FAQ clicks to the attached view; nothing happens while detached.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login

import app.feature.base.BasePresenter

class GuestLoginPresenter: BasePresenter<GuestLoginView>() {

	fun onFaqClicked() {
		view?.showFaqScreen()
	}
}
