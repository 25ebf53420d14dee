package app.templates.interactor

import app.repository.TreasuryTemplateApi
import g.a.Single
import g.a.h0.Schedulers
import g.a.z.b.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

/**
 * Checks a treasury code against the repository and returns the matching code model.
 */
class ValidateTreasuryCodeInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    /**
     * Fetches off the main thread and delivers the result on the Android main thread.
     */
    fun validateCode(code:String) : Single<TreasuryCodeModel> =
        templateRepository.validateCode(code)
            .z(Schedulers.c())
            .r(AndroidSchedulers.mainThread())
}
