/*
 * Requests pricing options for opening a deposit from the deposit service's getOpenDepositPricing.
 * The inputs are a term, an amount, a kind and an accrual period, and the result is a list of
 * OpenDepositPricingModel.
 */
package app.deposit.usecases

import app.repository.DepositService
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Use case for getting getOpenDepositPricing
 * @param depositRepository the repository
 */

class GetEffectivePricing(private val depositRepository: DepositService) {
    /**
     * The four arguments are forwarded in the same order with no conversion. Work happens on the
     * IO scheduler and the list arrives on the main thread.
     */
    fun getEffectivePricing(
        term: Int,
        amount: Double,
        kind: Int,
        accrualPeriod: String
    ): Single<List<OpenDepositPricingModel>> =
        depositRepository.getOpenDepositPricing(term, amount, kind, accrualPeriod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
