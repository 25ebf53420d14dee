/*
 * Fetches tax type codes for a region and tax beneficiary pair, passing both ids to the template
 * API in that order. The work runs on io, and results arrive on the main thread.
 */
package app.templates.interactor

import app.repository.TreasuryTemplateApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

class TaxTypeInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    fun getTaxTypes(regionId:String, taxBeneficiaryId:String) : Single<List<TreasuryCodeModel>> =
        templateRepository.getTaxType(regionId, taxBeneficiaryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
