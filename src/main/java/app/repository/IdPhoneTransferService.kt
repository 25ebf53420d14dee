/*
 * Declares transfers by ID or phone: listing, editing, adding and deleting templates, and looking
 * up a recipient. It also declares an init call that yields a confirmation response and a confirm
 * call that yields an ApproveResultModel.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.AddIDPhoneTemplateRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ConfirmIDPhoneTransferRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest
import io.reactivex.Completable
import io.reactivex.Single

interface IdPhoneTransferService {
    fun getIdPhoneTransfers(): Single<List<IDPhoneTransferTModel>>

    fun editIdPhoneTemplate(idPhoneTransferTModel: IDPhoneTransferTModel): Completable

    fun addIdPhoneTemplate(request: AddIDPhoneTemplateRequest): Single<IDPhoneTransferTModel>

    /**
     * phoneNumber and personalNumber are both nullable while currency and countryCode are
     * required. The type therefore lets a caller pass either identifier, or neither.
     */
    fun getUserByPersonalInfo(
        currency: String,
        phoneNumber: String?,
        countryCode: String,
        personalNumber: String?
    ): Single<IDPhoneTemplateDetailModel>

    fun initIDPhoneTransfer(body: InitIDPhoneTransferRequest): Single<IDPhoneTransferConfirmationResponse>
    fun confirmIDPhoneTransfer(body: ConfirmIDPhoneTransferRequest): Single<ApproveResultModel>
    /**
     * Deletes several templates in one call, by their ids; editIdPhoneTemplate saves a single
     * model.
     */
    fun deleteTemplates(templateIds: List<String>): Completable
}
