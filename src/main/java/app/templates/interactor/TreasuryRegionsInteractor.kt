/*
 * Fetches the treasury regions for one tax beneficiary id from the template API, with the request
 * on the io scheduler and the resulting list on the main thread.
 */
package app.templates.interactor

import app.repository.TreasuryTemplateApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

class TreasuryRegionsInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    fun getRegions(taxBeneficiaryId:String) : Single<List<TreasuryCodeModel>> =
        templateRepository.getRegions(taxBeneficiaryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
