package app.data.repository

import g.a.b_2
import g.a.f_2
import g.a.w

import app.repository.TreasuryTemplateApi
import app.runtime.RuntimeDataProvider

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel

/**
 * Treasury and tax templates. Cached lists are kept in the runtime provider, and lookups and saves
 * go to the network.
 */
class TaxTemplateRepository(
    private val remoteProvider: RemoteDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet,
    private val runtimeProvider: RuntimeDataProvider
) : TreasuryTemplateApi {
    override fun cacheTemplates(templates: List<TemplateModel>) {
        runtimeProvider.setTemplates(templates)
    }

    /**
     * Despite the name, this fetches from the network. It does not read the runtime cache that
     * cacheTemplates fills; getTemplates does that.
     */
    override fun getCachedTemplates(): w<List<TemplateModel>> =
        remoteGetProvider.getTemplates()

    override fun deleteTemplatesByIds(templatesId: List<Int>): b_2 =
        remoteProvider.deleteTemplates(templatesId)

    override fun cacheIdPhoneTemplates(templates: List<IDPhoneTransferTModel>) {
        runtimeProvider.setIdPhoneTemplates(templates)
    }

    override fun getIDPhoneTemplates(): f_2<List<IDPhoneTransferTModel>> =
        runtimeProvider.getIDPhoneTemplates()

    override fun getRegions(taxBeneficiaryId: String): w<List<TreasuryCodeModel>> =
        remoteGetProvider.getRegions(taxBeneficiaryId)

    override fun getTaxBeneficiary(): w<List<TreasuryCodeModel>> =
        remoteGetProvider.getTaxBeneficiary()

    override fun getTaxType(regionId: String, taxBeneficiaryId: String): w<List<TreasuryCodeModel>> =
        remoteGetProvider.getTaxType(regionId, taxBeneficiaryId)

    override fun getTemplates(): f_2<List<TemplateModel>> =
        runtimeProvider.getTemplates()

    /**
     * A null id means the template is new and gets created. Any other id updates the existing
     * template.
     */
    override fun saveTemplate(templateModel: TemplateModel): b_2 =
        if (templateModel.id == null) {
            remoteProvider.saveTemplate(templateModel)
        } else {
            remoteProvider.updateTemplate(templateModel)
        }

    override fun validateCode(code: String): w<TreasuryCodeModel> =
        remoteGetProvider.validateCode(code)
}
