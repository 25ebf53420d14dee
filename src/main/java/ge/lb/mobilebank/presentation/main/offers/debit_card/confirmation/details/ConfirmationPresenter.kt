package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.details

import app.feature.base.BasePresenter

/**
 * Holds no state; the SMS code is confirmed through the host activity's presenter.
 */
class ConfirmationPresenter : BasePresenter<ConfirmationView>()
