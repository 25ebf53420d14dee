/*
 * Fetches the list of treasury tax beneficiary codes from the template API, running the request on
 * the io scheduler and emitting the list on the Android main thread.
 */
package app.templates.interactor

import app.repository.TreasuryTemplateApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

class TaxBeneficiaryInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    fun getTaxBeneficiaries() : Single<List<TreasuryCodeModel>> =
        templateRepository.getTaxBeneficiary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
