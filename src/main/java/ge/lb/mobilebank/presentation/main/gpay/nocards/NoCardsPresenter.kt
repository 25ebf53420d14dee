/*
 * Presenter adding nothing to BasePresenter, typed to NoCardsView.
 */
package ge.lb.mobilebank.presentation.main.gpay.nocards

import app.feature.base.BasePresenter

class NoCardsPresenter : BasePresenter<NoCardsView>()
