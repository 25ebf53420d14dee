/*
 * Contract the secret word presenter reads input from and sends submit state to.
 */
package ge.lb.mobilebank.presentation.registration.reviewfactories

import app.feature.base.BaseView

interface SecretWordView : BaseView {

    fun getSecretWord(): String

    fun getConfirmation(): String

    fun showSubmitState(isEnabled: Boolean)
}
