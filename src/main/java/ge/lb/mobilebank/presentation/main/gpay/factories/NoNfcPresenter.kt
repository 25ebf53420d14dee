/*
 * Presenter with no behavior of its own, bound to NoNfcView through BasePresenter.
 */
package ge.lb.mobilebank.presentation.main.gpay.factories

import app.feature.base.BasePresenter

class NoNfcPresenter : BasePresenter<NoNfcView>() {

}
