/*
 * View contract letting a presenter read the typed secret word and toggle the next button.
 */
package ge.lb.mobilebank.presentation.registration.provider.second

import app.feature.base.BaseView

interface CreatePiggyBankDepositPresenter : BaseView {
	fun getSecretWord(): String
	fun setNextEnabled(isEnabled: Boolean)
}
