/*
 * Contract between CreateRemittancePresenter and its screen. The presenter reads the field values
 * through the getters and pushes the account, the countries, the state visibility and the button
 * state through the setters.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel

interface CreateRemittanceView : BaseView {

    fun showAccountSelection()

    fun showAccount(account: AccountModel)

    fun showCountries(countries: List<RemittanceCountryModel>)

    fun showSearchResults(countries: List<RemittanceCountryModel>)

    fun setStateFieldVisible(visible: Boolean)

    fun setContinueEnabled(tmp: Boolean)

    fun getCity(): String

    /**
     * Expected to return 0.0 for empty or unparsable input, which the presenter treats as an
     * invalid amount.
     */
    fun getAmount(): Double

    fun getState(): String

    /**
     * Returns -1 when no country is chosen; otherwise it returns an index into the presenter's
     * sorted country list.
     */
    fun getSelectedCountryPosition(): Int

    fun openRemittance(sendRemittance: SendRemittanceModel, account: AccountModel, template: RemittanceTemplateModel?)
}
