/*
 * Lets the presenter hand a loaded contact to the screen for display.
 */
package ge.lb.mobilebank.presentation.main.bank_contact

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse

interface BankContactView : BaseView {
  fun showContact(bankContactResponse: BankContactResponse)
}
