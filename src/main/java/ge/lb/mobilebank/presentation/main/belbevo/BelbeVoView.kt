/*
 * Callbacks the presenter uses to report list loads and per-index insert, remove and change
 * events, and to open card screens.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.CardModel

interface BelbeVoView : BaseView {
    fun onCardsLoaded()
    fun openCard(card:CardModel)
    fun onCardInserted(index:Int)
    fun onCardRemoved(index:Int)
    fun onCardChanged(index:Int)
    fun showCardOptions(card:CardModel, transactionDetailsType: Int?)
}
