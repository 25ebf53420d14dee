/*
 * Receives the credit accounts to list, or whether the empty-state view should show.
 */
package ge.lb.mobilebank.presentation.main.account

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel

interface CreditsView : BaseView {
    fun showCredits(credits: List<AccountModel>)
    fun setEmptyViewVisible(visible: Boolean)
}
