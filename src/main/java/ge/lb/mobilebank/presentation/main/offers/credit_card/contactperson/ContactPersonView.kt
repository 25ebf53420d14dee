/*
 * Contract the contact person presenter uses to read the three trimmed inputs, set the next button
 * and move on.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson

import app.feature.base.BaseView

interface ContactPersonView : BaseView {
    fun getFirstName(): String
    fun getLastName(): String
    fun getPhone(): String
    fun setNextButtonState(state: Boolean, errorMessage: String = "")
    fun navigateToDesign()
}
