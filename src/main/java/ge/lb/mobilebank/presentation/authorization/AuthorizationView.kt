/*
 * Callbacks for authorization: operation approval, a loading state, opening two-factor
 * authentication with its request and signature, and returning to first login with optional flags.
 */
package ge.lb.mobilebank.presentation.authorization

interface AuthorizationView {

    fun openOperationAuth(signature: String?, operationId: String)

    fun setLoading(loading: Boolean)
    fun openTwoFactorAuth(
        requestId: String,
        signature: String,
        showBiometricLogin: Boolean,
        showMobileLogin: Boolean
    )

    fun goToFirstLogin(login: Boolean, showBiometric: Boolean = false, updateSuggested: Boolean = false)
}
