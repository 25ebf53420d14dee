/*
 * Checks validation status by validation id or by operation id, reads signature info for an
 * operation, and approves a signature with no returned body.
 */
package app.repository

import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ValidationApi {
    /**
     * This takes only a validationId, while getOperationValidationStatus takes both an operationId
     * and a validationId.
     */
    fun getValidationStatus(validationId: String): Single<ValidationStatusResponse>
    fun getValidationSignatureInfo(operationId: String): Single<List<ValidationSignatureInfoResponse>>
    fun approveValidationSignature(request: ApproveValidationSignatureRequest): Completable
    /**
     * validationId may be null; when given, it is sent along with the operationId.
     */
    fun getOperationValidationStatus(operationId: String, validationId: String): Single<ValidationStatusResponse>
}
