/*
 * Receives the operation id returned when biometric easy login is initialized and signs it with
 * the signature unlocked by the biometric prompt. It then asks the screen to open authorization
 * with the Base64 signature and the id.
 */
package ge.lb.mobilebank.presentation.main.settings.easy_login_settings

import android.util.Base64
import ge.lb.mobilebank.data.models.network.user.OperationIdResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.signOperation
import java.security.Signature
import java.security.SignatureException

class OperationSignCallback(
    private val signature: Signature,
    private val presenter: EasyLoginSettingsPresenter,
    view: EasyLoginSettingsView
) : SecureBaseObserver<OperationIdResponse>(view) {

    override fun onData(response: OperationIdResponse) {
        var byteArray: ByteArray? = null
        try {
            // If signing throws SignatureException, byteArray stays null and nothing is opened.
            byteArray = signature.signOperation(response.operationId)
        } catch (e: SignatureException) {}

        if (byteArray != null) {
            presenter.view?.openAuthorizationWithSignature(
                Base64.encodeToString(byteArray, Base64.DEFAULT),
                response.operationId
            )
        }
    }
}
