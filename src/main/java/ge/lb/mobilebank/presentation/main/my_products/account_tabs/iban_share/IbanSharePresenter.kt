/*
 * Supplies the view's avatar from the session stream: each emitted session sends its user icon URL
 * to the attached view, if one is present. The subscription is registered for disposal.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share

import f.a.a.e.a.session.SessionFlowInteractor
import app.feature.base.BasePresenter

class IbanSharePresenter(
    private val getSessionFlowableInteractor: SessionFlowInteractor
) : BasePresenter<IbanShareView>() {

    override fun onFirstAttach() {
        getSessionFlowableInteractor.observeSession()
            .subscribe { view?.showAvatar(it.userCredentials.icon) }
            .apply { addDisposable(this) }
    }
}
