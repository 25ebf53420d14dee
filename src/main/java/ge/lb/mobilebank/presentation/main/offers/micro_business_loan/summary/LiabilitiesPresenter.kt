/*
 * Holds a screen-local copy of the loan's placeholder liabilities and shows it with the config
 * model. `checkAndRefinance` adds up the GEL liabilities marked for refinancing. It then fetches
 * GEL exchange rates for each foreign currency among them and converts those amounts. If the total
 * stays within `loanAmount`, the marked liabilities become the loan's `liabilities` and the loan
 * request is shown. Otherwise the empty state is shown.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary

import android.view.View
import app.exchange.ExchangeCalculatorFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.CurrencyDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiabilitiesPresenter constructor(
    private val microBusinessLoan: MBLoanRequestModel,
    private val exchangeRateInteractor: ExchangeCalculatorFetcher
) : BasePresenter<LoanLiabilitiesView>() {

    /**
     * Copies, so that changes made on screen reach `microBusinessLoan` only through
     * `applyRefinancing`.
     */
    private val liabilities = mutableListOf<MBLoanLiabilityDTO>()

    override fun onFirstAttach() {
        super.onFirstAttach()

        // `map` serves only for its side effect; each placeholder yields a new DTO.
        microBusinessLoan.placeHolderLiabilities.map {
            liabilities.add(
                MBLoanLiabilityDTO(
                    amount = it.amount,
                    currencyId = it.currencyId,
                    loanTypeId = it.loanTypeId,
                    financialInstituteId = it.financialInstituteId,
                    refinancing = it.refinancing
                )
            )
        }

        view?.showLiabilities(liabilities, microBusinessLoan.configModel)
    }

    override fun onNextAttach() {
        super.onNextAttach()
        // Re-shows the same list, so refinancing choices survive a re-attach.
        view?.showLiabilities(liabilities, microBusinessLoan.configModel)
    }

    private fun applyRefinancing() {
        // Clearing first replaces any earlier selection instead of adding to it.
        microBusinessLoan.liabilities.clear()
        microBusinessLoan.liabilities.addAll(liabilities.filter { it.refinancing })
        view?.showLoanRequest(microBusinessLoan)
    }

    fun onLiabilityClicked(liability: MBLoanLiabilityDTO, liabilityView: View) {
        view?.onLiabilityClicked(microBusinessLoan.configModel, liability, liabilityView)
    }

    fun checkAndRefinance() {
        // The `!!` throws if the config has no currency named "GEL".
        val GEL = microBusinessLoan.configModel.currencies.firstOrNull {
            it.name == "GEL"
        }!!.id
        val sameCurrencyRefinancing = liabilities.filter { it.refinancing && it.currencyId == GEL }
        var amount = 0.0
        for (liability in sameCurrencyRefinancing) {
            amount += liability.amount
        }
        // GEL alone already exceeds the loan, so no rate requests are made.
        if (amount > microBusinessLoan.loanAmount) {
            view?.showEmptyState()
            return
        }
        val foreignCurrencyLiabilitiesList =
            liabilities.filter { it.refinancing && it.currencyId != GEL }

        if (foreignCurrencyLiabilitiesList.isEmpty()) {
            applyRefinancing()
        } else {
            // One request per distinct currency: liabilities in USD, USD and EUR give two
            // requests.
            val forexDistinct = foreignCurrencyLiabilitiesList.distinctBy { it.currencyId }.map { it.currencyId }
            val foreignCurrenciesDTOs =
                forexDistinct.map { microBusinessLoan.configModel.currencies.firstOrNull { currency -> currency.id == it } }
            // `flatMapSingle` may emit results in any order; `toList` gathers them, and each
            // liability finds its rate by currency name, not by position.
            addDisposable(Observable.fromIterable<CurrencyDTO>(foreignCurrenciesDTOs)
                .flatMapSingle { currencyDTO ->
                    exchangeRateInteractor.calculateExchange(
                        sellCurrency = currencyDTO.name,
                        buyCurrency = "GEL"
                    )
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .toList().subscribe({ exchangeCurrenciesList ->
                    var forexAmount = 0.0
                    for (liability in foreignCurrencyLiabilitiesList) {
                        val myCurrency = foreignCurrenciesDTOs.firstOrNull {
                            it?.id == liability.currencyId
                        }
                        val exchange = exchangeCurrenciesList.firstOrNull {
                            it.exchangeRate?.buyCurrency == myCurrency?.name
                        }
                        // converts with whichever of the two rates is higher; equal rates are skipped
                        forexAmount += if (exchange?.exchangeRate?.exchangeRate!! > exchange.exchangeRate?.reverseExchangeRate!!) {
                            liability.amount * exchange.exchangeRate?.exchangeRate!!
                        } else if (exchange.exchangeRate?.exchangeRate!! < exchange.exchangeRate?.reverseExchangeRate!!) {
                            liability.amount * exchange.exchangeRate?.reverseExchangeRate!!
                        } else continue

                    }
                    // The combined GEL and converted total is checked against the requested loan
                    // amount.
                    if (amount + forexAmount > microBusinessLoan.loanAmount)
                        view?.showEmptyState()
                    else applyRefinancing()
                }, {
                    // A failed rate request leaves the screen as it is.
                })
            )
        }
    }
}
