/*
 * Contract the presenter uses to read the form (dates in milliseconds, frequency, attempt days,
 * selected country, name) and to push back countries, the name, validity flags and navigation to
 * confirmation.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.FrequencyType

interface StandingOrderParamsView : BaseView {

    val startDate: Long?

    val endDate: Long?

    val frequencyType: FrequencyType

    val attemptDayCount: Int

    /**
     * Index into the list given to setCountries, where 0 is the blank placeholder.
     */
    val selectedCountryIndex: Int

    val name: String?

    fun setCountries(countries: List<CountryModel>)

    fun setSubmitEnabled(enabled: Boolean)

    fun openConfirmation(createStandingOrderReqModel: CreateStandingOrderReqModel, operationCode: String)

    fun setNameValid(isValid: Boolean)

    fun setName(name: String)
}
