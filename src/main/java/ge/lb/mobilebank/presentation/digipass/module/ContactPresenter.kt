/*
 * Presenter for the contact screen that adds nothing to BasePresenter beyond binding it to
 * ContactView.
 */
package ge.lb.mobilebank.presentation.digipass.module

import app.feature.base.BasePresenter

class ContactPresenter : BasePresenter<ContactView>() {

}
