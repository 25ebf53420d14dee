/*
 * Contract for the RUB step screen; its only member overrides showTransferShortcut to call
 * SwiftBaseView's default.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step

import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftBaseView

interface SwiftRubStepView : SwiftBaseView {
    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }
}
