/*
 * Wraps signature-validation calls. One posts an approval through the remote provider. Three reads
 * fetch signature info or a validation's status from the GET provider, either by validation ID
 * alone or together with an operation ID. All results are returned as the providers give them,
 * with no caching or checks.
 */
package app.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import app.repository.ValidationApi
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProviderGet
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse

internal class ValidationRepositoryImpl(
    private val remoteProvider: RemoteDataProvider,
    private val remoteGetProvider: RemoteDataProviderGet
) : ValidationApi {
    /**
     * This is the only write here, and it completes without a value.
     */
    override fun approveValidationSignature(approveValidationSignatureRequest: ApproveValidationSignatureRequest): Completable {
        return remoteProvider.approveValidationSignature(approveValidationSignatureRequest)
    }
    /**
     * Both IDs are passed to the provider in this order, operationId first, and the result is the
     * same ValidationStatusResponse type as getValidationStatus.
     */
    override fun getOperationValidationStatus(operationId: String, validationId: String): Single<ValidationStatusResponse> {
        return remoteGetProvider.getOperationValidationStatus(operationId, validationId)
    }
    /**
     * The id is passed as given, and the result is a list even when one signature is expected.
     */
    override fun getValidationSignatureInfo(id: String): Single<List<ValidationSignatureInfoResponse>> {
        return remoteGetProvider.getValidationSignatureInfo(id)
    }
    override fun getValidationStatus(validationId: String): Single<ValidationStatusResponse> {
        return remoteGetProvider.getValidationStatus(validationId)
    }
}
