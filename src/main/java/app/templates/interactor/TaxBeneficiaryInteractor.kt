package app.templates.interactor

import app.repository.TreasuryTemplateApi
import g.a.Single
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

/**
 * Loads the list of tax beneficiaries used to fill treasury templates.
 */
class TaxBeneficiaryInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    /**
     * Fetches off the main thread and delivers the list on the Android main thread.
     */
    fun getTaxBeneficiaries() : Single<List<TreasuryCodeModel>> =
        templateRepository.getTaxBeneficiary()
            .z(Schedulers.c())
            .r(AndroidSchedulers.mainThread())
}
