/*
 * Builds a working copy of the loan request's liabilities, lets the user mark some for
 * refinancing, and checks that the marked amounts fit within the requested loan before writing
 * them back to the request. onFirstAttach must run first, because validateRefinancing reads the
 * refinancing flags from the copies it creates. GEL liabilities are summed directly. Foreign ones
 * need one exchange-rate request per distinct currency on the IO thread, and the GEL total plus
 * the converted foreign total is compared on the main thread. The outcome is either an error on
 * the view or the updated request passed to showLoanRequest.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities

import android.view.View
import app.exchange.ExchangeCalculatorFetcher
import app.loan.LbSecurityCheckUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.loan.CurrencyDTO
import ge.lb.mobilebank.data.models.business.loan.MBLoanLiabilityDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.data.models.network.exchange.ExchangeCalculatorResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConsumerLoanLiabilitiesPresenter(consumerLoan: LoanRequestModel, private val checkCLBSecurityOTP: LbSecurityCheckUseCase, private val getExchangeRatesCalculatorInteractor: ExchangeCalculatorFetcher) : BasePresenter<LiabilitiesView>() {

	/**
	 * Kept as a public property; only its liabilities list is changed, and only by
	 * applyRefinancingLiabilities.
	 */
	val loanRequest = consumerLoan

	/**
	 * Working copies of the placeholder liabilities; filled once on first attach and read by both
	 * validation and applyRefinancingLiabilities.
	 */
	private val refinancedLiabilities = ArrayList<MBLoanLiabilityDTO>()

	override fun onFirstAttach() {
		super.onFirstAttach()

		// Each liability is copied into a new MBLoanLiabilityDTO, so toggling refinancing here never
		// mutates placeHolderLiabilities.
		for (liability in loanRequest.placeHolderLiabilities) {
			refinancedLiabilities.add(
				MBLoanLiabilityDTO(
					liability.amount, liability.currencyId, liability.loanTypeId, liability.financialInstituteId, liability.refinancing
				)
			)
		}
		view?.showLiabilities(refinancedLiabilities, loanRequest.configModel)
	}

	fun validateRefinancing() {
		// Looks up the GEL currency id from the config; the `!!` throws if the config has no
		// currency named GEL.
		val gel = loanRequest.configModel.currencies.firstOrNull { it.name == "GEL" }!!.id

		fun requestExchangeRateToGel(currencyDTO: CurrencyDTO): Single<ExchangeCalculatorResponse> {
			return getExchangeRatesCalculatorInteractor.calculateExchange(currencyDTO.name, "GEL")
		}

		// Adds each foreign liability, converted to GEL, to the GEL total and either reports an
		// excess or applies the marked liabilities.
		fun verifyRefinancingLimit(
			foreignCurrencyLiabilities: List<MBLoanLiabilityDTO>,
			gelAmount: Double,
			it: ConsumerLoanLiabilitiesPresenter,
			foreignCurrencies: List<CurrencyDTO?>,
			exchangeCurrencies: List<ExchangeCalculatorResponse>
		) {
			// Sum of the foreign currency liabilities converted to GEL
			var foreignAmount = 0.0
			for (liabilityDTO in foreignCurrencyLiabilities) {
				val foreignCurrency = foreignCurrencies.firstOrNull { it?.id == liabilityDTO.currencyId }
				// Rates are matched by buyCurrency rather than by position, since flatMapSingle
				// may emit the responses in a different order than the currencies were requested.
				val exchangeResponse = exchangeCurrencies.firstOrNull { it.exchangeRate?.buyCurrency == foreignCurrency?.name }

				// The larger of the two rates is taken as the GEL-per-unit rate, e.g. 100 USD with
				// rates 2.7 and 0.37 adds 270; equal rates add nothing for that liability.
				foreignAmount += when {
					exchangeResponse?.exchangeRate?.exchangeRate!! > exchangeResponse.exchangeRate?.reverseExchangeRate!! -> liabilityDTO.amount * exchangeResponse.exchangeRate?.exchangeRate!!
					exchangeResponse.exchangeRate?.exchangeRate!! < exchangeResponse.exchangeRate?.reverseExchangeRate!! -> liabilityDTO.amount * exchangeResponse.exchangeRate?.reverseExchangeRate!!
					else -> continue
				}
			}
			// Example: 500 GEL plus 270 converted against a loanAmount of 700 gives 770 > 700, so
			// the error is shown.
			if (gelAmount + foreignAmount > it.loanRequest.loanAmount) {
				it.view?.showAmountExceededError()
			} else {
				it.applyRefinancingLiabilities()
			}
		}

		// The GEL-only sum is checked first, so no exchange request is made when it alone already
		// exceeds the loan amount.
		val gelAmount = refinancedLiabilities.filter { it.refinancing && it.currencyId == gel }.sumOf { liabilityDTO -> liabilityDTO.amount }
		if (gelAmount > loanRequest.loanAmount) {
			view?.showAmountExceededError()
		} else {
			val foreignCurrencyLiabilities = refinancedLiabilities.filter { it.refinancing && it.currencyId != gel }
			if (foreignCurrencyLiabilities.isEmpty()) {
				applyRefinancingLiabilities()
			} else {
				// Distinct ids keep it to one rate request per currency, however many liabilities
				// share it.
				val uniqueForeignCurrencies = foreignCurrencyLiabilities.distinctBy { it.currencyId }.map { liabilityDTO -> liabilityDTO.currencyId }
				val foreignCurrencies = uniqueForeignCurrencies.map { currencyId ->
					loanRequest.configModel.currencies.firstOrNull { it.id == currencyId }
				}

				// Results are gathered with toList, so verification runs once, after every rate
				// has arrived; the subscription is registered with the presenter's disposables.
				this.addDisposable(
					Observable.fromIterable(foreignCurrencies).flatMapSingle { currencyDTO -> requestExchangeRateToGel(currencyDTO!!) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toList().subscribe({ exchangeCurrencies -> verifyRefinancingLimit(foreignCurrencyLiabilities, gelAmount, this, foreignCurrencies, exchangeCurrencies) }, { })
				)
			}
		}
	}

	/**
	 * Passes the row view along so the view can anchor the institute editor to it.
	 */
	fun onLiabilityCheckBoxTouched(liability: MBLoanLiabilityDTO, liabilityView: View) {
		view?.showLiabilityEditor(loanRequest.configModel, liability, liabilityView)
	}

	private fun applyRefinancingLiabilities() {
		// Clearing and refilling keeps the request's existing list instance while replacing its
		// contents with only the marked copies.
		loanRequest.liabilities.clear()
		loanRequest.liabilities.addAll(refinancedLiabilities.filter { it.refinancing })

		view?.showLoanRequest(loanRequest)
	}
}
