/*
 * Sends one treasury code to the template API for validation and emits a single TreasuryCodeModel,
 * with the call on the io scheduler and the result on the main thread.
 */
package app.templates.interactor

import app.repository.TreasuryTemplateApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel

class ValidateTreasuryCodeInteractor(
    private val templateRepository: TreasuryTemplateApi
)
{
    fun validateCode(code:String) : Single<TreasuryCodeModel> =
        templateRepository.validateCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
