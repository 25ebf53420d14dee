/*
 * The screen callback GuestLoginPresenter uses to open the FAQ page.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login

import app.feature.base.BaseView

interface GuestLoginView : BaseView{
    fun showFaqScreen()
}
