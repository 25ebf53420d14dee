/*
 * Drives the create-remittance screen. On first attach it shows the account and loads the full
 * country list, which it sorts and keeps. It then keeps the continue button in step with the
 * country, city, state and amount fields. Continue first checks the amount against the account
 * currency through CheckRemittanceAmount. Only when that check succeeds does it build a
 * SendRemittanceModel from the view's values and open the next screen. Searches run as separate
 * queries whose results go straight back to the view.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create

import app.remittance.usecase.CheckRemittanceAmount
import app.remittance.usecase.GetRemittanceCountries
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CreateRemittancePresenter(
    private var account: AccountModel,
    private val template: RemittanceTemplateModel?,
    private val getRemittanceCountriesInteractor: GetRemittanceCountries,
    private val checkRemittanceAmountInteractor: CheckRemittanceAmount
) : BasePresenter<CreateRemittanceView>() {

    /**
     * Empty until the first load returns; its indexes must line up with the spinner adapter,
     * shifted by one for the placeholder.
     */
    private var countries = emptyList<RemittanceCountryModel>()

    override fun onFirstAttach() {
        // The account is shown at once, before the countries arrive from the asynchronous load.
        view?.showAccount(account)

        addDisposable(
            getRemittanceCountriesInteractor.getCountries()
                .subscribeWith(object : SecureBaseObserver<List<RemittanceCountryModel>>(view!!) {
                    override fun onData(response: List<RemittanceCountryModel>) {
                        countries = response.sortedWith(CountryNameComparator())
                        view?.showCountries(countries)
                    }
                })
        )
    }

    fun onSelectAccountClicked() {
        view?.showAccountSelection()
    }

    fun onAccountSelected(accountModel: AccountModel) {
        this.account = accountModel
        view?.showAccount(account)
    }

    fun onContinueClicked() {
        addDisposable(
            checkRemittanceAmountInteractor.checkAmount(view!!.getAmount(), account.currency)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        submitRemittance()
                    }

                    override fun onErrorResponse(body: ErrorBody?) {
                        super.onErrorResponse(body)
                    }
                })
        )
    }

    fun onCountrySelected(position: Int) {
        // -1 means no country, so the state field is hidden; a state is shown only for a country
        // whose code3 is "USA".
        val isStateVisible = if (position == -1) {
            false
        } else {
            countries[position].code3 == "USA"
        }
        view?.setStateFieldVisible(isStateVisible)

        updateContinueState()
    }

    fun onAmountChanged() {
        updateContinueState()
    }

    fun onSearchCountriesTextChanged(text: String) {
        addDisposable(
            getRemittanceCountriesInteractor.getCountries(when {
                text.length < 3 -> null
                else -> text
            })
                .subscribeWith(object : SecureBaseObserver<List<RemittanceCountryModel>>(view!!, false) {
                    override fun onData(response: List<RemittanceCountryModel>) {
                        view?.showSearchResults(response.sortedWith(SearchResultComparator()))
                    }
                })
        )
    }

    private fun submitRemittance() {
        with(view!!) {
            val model = SendRemittanceModel()
            // Relies on a valid selected position; this runs only after Continue, which
            // updateContinueState enables only when the position is not -1.
            val country = countries[getSelectedCountryPosition()]
            model.accountId = account.id
            model.currency = account.currency
            model.amount = getAmount()
            model.countryID = country.id
            model.countryName = country.name
            // The state is copied only for the USA, matching the visibility rule in
            // onCountrySelected.
            if (country.code3 == "USA") {
                model.state = getState()
            }
            model.city = getCity()

            view?.openRemittance(model, account, template)
        }
    }

    private fun updateContinueState() {
        with(view!!) {
            val position = getSelectedCountryPosition()
            // With no country selected, the button stays disabled whatever the other fields hold.
            if (position == -1) {
                view?.setContinueEnabled(false)
                return
            }

            val country = countries[position]

            val cityValid = getCity().isNotBlank()
            val amountValid = getAmount() != 0.0
            // The state is required only when the country is the USA; for any other country it
            // counts as valid even when blank.
            val stateValid = country.code3 != "USA" || getState().isNotBlank()

            view?.setContinueEnabled(cityValid && amountValid && stateValid)
        }
    }
}
