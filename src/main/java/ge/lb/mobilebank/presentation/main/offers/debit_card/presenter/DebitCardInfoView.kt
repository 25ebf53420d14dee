/*
 * Screen actions DebitCardInfoPresenter drives: order enablement and the refusal dialog.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.presenter

import app.feature.base.BaseView

interface DebitCardInfoView : BaseView {
    fun setButtonEnabled(enabled: Boolean)
    fun showNewCardNotAllowed()
}
