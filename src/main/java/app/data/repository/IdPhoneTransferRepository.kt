/*
 * Implements IdPhoneTransferService by forwarding each call directly to one of two remote
 * providers. Template listing and user lookup go through remoteDataProviderGet, and template
 * edits, deletions and the transfer steps go through remoteDataProvider. No caching or state lives
 * here, and each returned Single or Completable is passed back unchanged.
 */
package app.data.repository

import app.repository.IdPhoneTransferService
import io.reactivex.Completable
import io.reactivex.Single
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.AddIDPhoneTemplateRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ConfirmIDPhoneTransferRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest

/**
 * Stateless apart from the two providers. Their constructor order is the reverse of
 * BillingRepository's.
 */
class IdPhoneTransferRepository(private val remoteDataProviderGet: RemoteDataProviderGet, private val remoteDataProvider: RemoteDataProvider) :
    IdPhoneTransferService {
    override fun getIdPhoneTransfers(): Single<List<IDPhoneTransferTModel>> {
        return remoteDataProviderGet.getIDPhoneTemplates()
    }

    override fun editIdPhoneTemplate(body: IDPhoneTransferTModel): Completable {
        return remoteDataProvider.editIDPhoneTemplate(body)
    }

    override fun addIdPhoneTemplate(body: AddIDPhoneTemplateRequest): Single<IDPhoneTransferTModel> {
        return remoteDataProvider.addIDPhoneTemplate(body)
    }

    override fun confirmIDPhoneTransfer(body: ConfirmIDPhoneTransferRequest): Single<ApproveResultModel> {
        return remoteDataProvider.confirmIDPhoneTransfer(body)
    }

    /**
     * Template ids are Strings here, unlike the Int id lists used for billing template deletion.
     */
    override fun deleteTemplates(body: List<String>): Completable {
        return remoteDataProvider.deleteIDPhoneTemplates(body)
    }

    /**
     * phoneNumber and personalNumber are both nullable and forwarded as given, with currency and
     * countryCode always required.
     */
    override fun getUserByPersonalInfo(
        currency: String,
        phoneNumber: String?,
        countryCode: String,
        personalNumber: String?
    ): Single<IDPhoneTemplateDetailModel> {
        return remoteDataProviderGet.getUserByPersonalInfo(
            currency,
            phoneNumber,
            countryCode,
            personalNumber
        )
    }

    /**
     * Returns a confirmation response. The transfer completes only through the separate
     * confirmIDPhoneTransfer call, which the caller must make.
     */
    override fun initIDPhoneTransfer(body: InitIDPhoneTransferRequest): Single<IDPhoneTransferConfirmationResponse> {
        return remoteDataProvider.initIDPhoneTransfer(body)
    }

}
