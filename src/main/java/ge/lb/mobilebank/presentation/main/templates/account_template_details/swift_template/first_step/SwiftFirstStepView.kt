/*
 * Declares the first-step view contract; its only override delegates showTransferShortcut to the
 * SwiftBaseView default.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step

import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftBaseView

interface SwiftFirstStepView: SwiftBaseView {
    
    override fun showTransferShortcut(iban: String) {
        super.showTransferShortcut(iban)
    }
}
