/*
 * Operations the rename presenter calls to show, read and return the card name.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.rename

import app.feature.base.BaseView

interface RenameCardView : BaseView {
    fun showCardName(name: String)
    fun finishWithResult()
    fun setSaveEnabled(enabled: Boolean)
    fun getEnteredName():String
}
