package app.repository

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.AddIDPhoneTemplateRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ConfirmIDPhoneTransferRequest
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest
import g.a.b_2
import g.a.w

/**
 * Transfer is two steps: initIDPhoneTransfer returns the confirmation data, then
 * confirmIDPhoneTransfer completes it.
 */
interface IdPhoneTransferService {
    fun getIdPhoneTransfers(): w<List<IDPhoneTransferTModel>>

    fun deleteIdPhoneTemplate(idPhoneTransferTModel: IDPhoneTransferTModel): b_2

    fun addIdPhoneTemplate(request: AddIDPhoneTemplateRequest): w<IDPhoneTransferTModel>

    /**
     * All four identifying fields are required strings; none may be null.
     */
    fun getUserByPersonalInfo(
        customerId: String,
        firstName: String,
        lastName: String,
        ipnCodeOrPersonNumber: String
    ): w<IDPhoneTemplateDetailModel>

    fun initIDPhoneTransfer(body: InitIDPhoneTransferRequest): w<IDPhoneTransferConfirmationResponse>
    fun confirmIDPhoneTransfer(body: ConfirmIDPhoneTransferRequest): w<ApproveResultModel>
    /**
     * Deletes several templates in one call, as against deleteIdPhoneTemplate which takes a single
     * model.
     */
    fun deleteTemplates(templateIds: List<String>): b_2
}
