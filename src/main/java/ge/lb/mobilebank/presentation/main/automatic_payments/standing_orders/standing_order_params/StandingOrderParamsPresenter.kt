/*
 * Drives the standing-order parameters screen: on first attach it branches on the operation code,
 * setting the name, loading a sorted issuer-country list for external orders, or loading the
 * target deposit and its two-factor type for accumulative deposit orders. updateButtons re-checks
 * the form and toggles submit, and submit copies the view's fields into the request model,
 * converting millisecond dates to seconds, before passing it to the confirmation screen. The
 * two-factor callback and submit both mutate that same request model in place.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params

import app.deposit.usecases.DepositTwoFactorTypeUseCase
import app.deposit.usecases.GetDepositById
import app.feature.base.BasePresenter
import transfer.usecase.StandingOrderValidationUseCase

import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.automatic_payments.AccDepTwoFactorType
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.FrequencyType
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

import java.util.Calendar

class StandingOrderParamsPresenter(
    private val createStandingOrderReqModel: CreateStandingOrderReqModel,
    private val code: String,
    private val getDepositByIdInteractor: GetDepositById,
    private val checkStandingOrderDocumentInteractor: StandingOrderValidationUseCase,
    private val getAccDepositSOTFTypeInteractor: DepositTwoFactorTypeUseCase
) : BasePresenter<StandingOrderParamsView>() {

    /**
     * Index 0 is a blank placeholder, so positions line up with the view's selectedCountryIndex.
     */
    private val countries = mutableListOf<CountryModel>()

    /**
     * Set only for the accumulative deposit code; lastDayMillis stays null otherwise.
     */
    private var selectedDeposit: DepositModel? = null

    override fun onFirstAttach() {
        super.onFirstAttach()

        when (code) {
            "STANDING_ORDER_EXT" -> {
                view?.setName(createStandingOrderReqModel.receiverName ?: "")
                addDisposable(checkStandingOrderDocumentInteractor.validateCountry(createStandingOrderReqModel)
                    .subscribeWith(object : SecureBaseObserver<List<CountryModel>>(view!!) {
                        override fun onData(response: List<CountryModel>) {
                            // An empty response leaves any earlier list and the view untouched.
                            if (response.isNotEmpty()) {
                                countries.clear()
                                val sortedList = response.sortedWith(CountryNameComparator())
                                // Blank first entry, so choosing index 0 sends an empty country
                                // code and name.
                                countries.add(CountryModel(0, "", "", ""))
                                countries.addAll(sortedList)
                                view?.setCountries(countries)
                            }
                        }
                    }))
            }
            "STANDING_ORDER_OWN" ->
                view?.setName(createStandingOrderReqModel.name)
            "TRN_DEPO_ACCUMULATIVE_STORDER" -> {
                loadDeposit()
                addDisposable(getAccDepositSOTFTypeInteractor.getDepositTwoFactorType()
                    .subscribeWith(object : SecureBaseObserver<AccDepTwoFactorType>(view!!) {
                        override fun onData(response: AccDepTwoFactorType) {
                            // Stored on the shared request model so it reaches openConfirmation
                            // with the other fields.
                            createStandingOrderReqModel.twoFactorType = response.twoFactorType
                        }
                    }))
            }
        }
    }

    private fun loadDeposit() {
        // Throws if toAccountId is null.
        selectedDeposit = getDepositByIdInteractor.getDepositById(createStandingOrderReqModel.toAccountId!!.toLong())
    }

    // The deposit end date is stored in seconds; returns the day before it in milliseconds
    val lastDayMillis: Long?
        get() {
            var lastDateMillis: Long? = null
            if (selectedDeposit != null) {
                val calendar = Calendar.getInstance()
                // Example: endDate 1700000000 seconds becomes 1700000000000 ms, then one calendar
                // day is subtracted in the device's default time zone.
                calendar.timeInMillis = selectedDeposit!!.endDate * 1000
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                lastDateMillis = calendar.timeInMillis
            }
            return lastDateMillis
        }

    fun updateButtons() {
        // Worked cases: ONE_TIME without a start date fails; MONTHLY with a start but no end
        // fails; any other frequency passes.
        val newDate = view?.startDate != null
        val newOrder = view?.frequencyType == FrequencyType.ONE_TIME
        // ONE_TIME orders require a start date and MONTHLY orders both dates; other frequencies
        // pass this check without them.
        val validStartDate = if (newOrder) newDate else view?.frequencyType != FrequencyType.MONTHLY || newDate && view?.endDate != null
        // A null name counts as invalid here.
        val validName = view?.name?.isNotEmpty() ?: false
        view?.setSubmitEnabled(validStartDate && validName)
        view?.setNameValid(view?.name != "")
    }

    fun submit() {
        view?.let { attachedView ->
            createStandingOrderReqModel.name = view?.name ?: ""
            createStandingOrderReqModel.frequencyType = view?.frequencyType ?: FrequencyType.ONE_TIME
            createStandingOrderReqModel.attemptDayCount = view?.attemptDayCount ?: 1

            // Skipped for codes that never load countries, leaving the issuer fields unset.
            if (countries.isNotEmpty()) {
                createStandingOrderReqModel.senderDocumentIssuerCountryCode =
                    countries[view?.selectedCountryIndex ?: 0].countryCode
                createStandingOrderReqModel.senderDocumentIssuerCountry =
                    countries[view?.selectedCountryIndex ?: 0].name()
            }

            when (createStandingOrderReqModel.frequencyType) {
                FrequencyType.ONE_TIME -> {
                    // Throws if no start date is set; dividing by 1000 drops the milliseconds,
                    // e.g. 1700000000123 becomes 1700000000.
                    createStandingOrderReqModel.payDate = view?.startDate!! / 1000
                }
                FrequencyType.MONTHLY -> {
                    createStandingOrderReqModel.startDate = view?.startDate!! / 1000
                    createStandingOrderReqModel.endDate = view?.endDate!! / 1000
                    val calendar = Calendar.getInstance()
                    // The stored seconds are turned back into milliseconds so the pay day is the
                    // start date's day of month in the default time zone.
                    calendar.timeInMillis = createStandingOrderReqModel.startDate!! * 1000
                    createStandingOrderReqModel.payDay = calendar[Calendar.DAY_OF_MONTH]
                }
                else -> {

                }
            }

            // The same mutated model instance and the original code are passed on.
            attachedView.openConfirmation(createStandingOrderReqModel, code)
        }
    }
}
