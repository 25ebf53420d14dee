package ge.lb.mobilebank.presentation.digipass.presenter

import app.feature.base.BaseView

/**
 * The Digipass add-user step: the number the bank texted on ordering Digipass is typed and sent.
 */
interface RalriVelFragmentView : BaseView {
    val confirmationNumber: String
    fun showNumberRequired()
    fun canSuggestBiometric(): Boolean
}
