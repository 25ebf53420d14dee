package app.templates.interactor

import app.repository.TreasuryTemplateApi
import g.a.Single
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

/**
 * Loads the treasury regions available for one tax beneficiary.
 */
class TreasuryRegionsInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    /**
     * Fetches off the main thread and delivers the list on the Android main thread.
     */
    fun getRegions(taxBeneficiaryId:String) : Single<List<TreasuryCodeModel>> =
        templateRepository.getRegions(taxBeneficiaryId)
            .z(Schedulers.c())
            .r(AndroidSchedulers.mainThread())
}
