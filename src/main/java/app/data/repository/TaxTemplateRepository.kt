/*
 * Manages treasury payment templates and tax code lookups across three providers. Template lists
 * are written to and observed from RuntimeDataProvider. Fetching, creating, updating and deleting
 * templates, and reading tax beneficiaries, regions, tax types and codes, go to the remote
 * providers. The lookups narrow by their parameters: getTaxBeneficiary lists beneficiaries,
 * getRegions takes a beneficiary id, and getTaxType takes a region id together with that
 * beneficiary id.
 */
package app.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import app.repository.TreasuryTemplateApi
import app.runtime.RuntimeDataProvider

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel

class TaxTemplateRepository(
    private val remoteProvider: RemoteDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val runtimeProvider: RuntimeDataProvider
) : TreasuryTemplateApi {
    override fun cacheTemplates(templates: List<TemplateModel>) {
        runtimeProvider.setTemplates(templates)
    }

    /**
     * Despite its name, this fetches templates from the network on every subscription; the runtime
     * copy is read through getTemplates below.
     */
    override fun getCachedTemplates(): Single<List<TemplateModel>> =
        remoteGetProvider.getTemplates()

    override fun deleteTemplatesByIds(templatesId: List<Int>): Completable =
        remoteProvider.deleteTemplates(templatesId)

    override fun cacheIdPhoneTemplates(templates: List<IDPhoneTransferTModel>) {
        runtimeProvider.setIdPhoneTemplates(templates)
    }

    override fun getIDPhoneTemplates(): Flowable<List<IDPhoneTransferTModel>> =
        runtimeProvider.getIDPhoneTemplates()

    override fun getRegions(taxBeneficiaryId: String): Single<List<TreasuryCodeModel>> =
        remoteGetProvider.getRegions(taxBeneficiaryId)

    override fun getTaxBeneficiary(): Single<List<TreasuryCodeModel>> =
        remoteGetProvider.getTaxBeneficiary()

    override fun getTaxType(regionId: String, taxBeneficiaryId: String): Single<List<TreasuryCodeModel>> =
        remoteGetProvider.getTaxType(regionId, taxBeneficiaryId)

    override fun getTemplates(): Flowable<List<TemplateModel>> =
        runtimeProvider.getTemplates()

    /**
     * A null id routes to saveTemplate, while any non-null id, such as 7, routes to
     * updateTemplate; both paths yield a Completable with no returned data.
     */
    override fun saveTemplate(templateModel: TemplateModel): Completable =
        if (templateModel.id == null) {
            remoteProvider.saveTemplate(templateModel)
        } else {
            remoteProvider.updateTemplate(templateModel)
        }

    override fun validateCode(code: String): Single<TreasuryCodeModel> =
        remoteGetProvider.validateCode(code)
}
