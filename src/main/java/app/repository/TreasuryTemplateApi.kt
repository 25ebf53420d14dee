/*
 * Handles payment templates and treasury codes. Templates stream through a Flowable and are saved
 * or deleted by Int ids. There is also a synchronous list cache beside getCachedTemplates, which
 * returns a Single. getRegions needs a taxBeneficiaryId and getTaxType needs both a region and a
 * beneficiary id, so the beneficiary list from getTaxBeneficiary comes first.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface TreasuryTemplateApi {
    fun getTemplates(): Flowable<List<TemplateModel>>
    fun validateCode(code: String): Single<TreasuryCodeModel>
    fun deleteTemplatesByIds(ids: List<Int>): Completable
    fun saveTemplate(template: TemplateModel): Completable
    fun getCachedTemplates(): Single<List<TemplateModel>>
    fun cacheTemplates(templates: List<TemplateModel>)
    fun getRegions(taxBeneficiaryId: String): Single<List<TreasuryCodeModel>>
    fun getTaxBeneficiary(): Single<List<TreasuryCodeModel>>
    fun getTaxType(regionId: String, taxBeneficiaryId: String): Single<List<TreasuryCodeModel>>
    fun getIDPhoneTemplates(): Flowable<List<IDPhoneTransferTModel>>
    fun cacheIdPhoneTemplates(templates: List<IDPhoneTransferTModel>)

}
