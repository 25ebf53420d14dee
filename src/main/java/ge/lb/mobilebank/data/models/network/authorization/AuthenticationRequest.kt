/*
 * Builds the token request body sent for login, token refresh and operation approval. Gson's
 * SerializedName renames grant_type, client_id and signed_data, and the defaults fill grant type,
 * client fields, scope, method and action, so callers set only what differs. The secondary
 * constructor switches to a refresh_token grant, while the companion factories map a LoginMethod
 * to a method key and choose which caller value goes into password and signed_data for each
 * action: challenge, approve or approve3fa. Each factory falls back to the easy key for login
 * methods it does not list.
 */
package ge.lb.mobilebank.data.models.network.authorization

import com.google.gson.annotations.SerializedName

import ge.lb.mobilebank.data.models.business.identity.LoginMethod

/**
 * Defaults describe a password-grant challenge; action, savedUsername and signedData are var, so
 * they can still change after construction.
 */
data class AuthenticationRequest(
    val username: String? = null,
    val password: String? = null,
    val refreshToken: String? = null,
    @SerializedName("grant_type") val grantType: String = "password",
    val secret: String = "CLIENT_SECRET_PLACEHOLDER",
    @SerializedName("client_id") val clientId: String = "CLIENT_ID_PLACEHOLDER",
    val scope: String = "banner_api_global currenttask_api_global exchangerate_api_global storage_api_global account_api_global offline_access profile deposit_api_global billing_api_global openid configuration_api_global loan_api_global transaction_api_global transfer_api_global identity_server_api_global notifications_api_global remittance_api_global cashback_api_global",
    val method: String = "password",
    var action: String = "challenge",
    var savedUsername: String? = null,
    @SerializedName("signed_data") var signedData: String? = null,
) {
    /**
     * Only refreshToken and grantType change here; username and password stay null, and method and
     * action keep their defaults.
     */
    constructor(refreshToken: String) : this(
        refreshToken = refreshToken,
        grantType = "refresh_token"
    )


    companion object {
        // Starts a login with action challenge, where password holds a fixed label per method; for
        // example BIOMETRIC gives method biometric and password fingerprint, while any unlisted
        // method gives method easy with an empty password.
        fun initChallenge(username: String, loginMethod: LoginMethod): AuthenticationRequest {
            val loginMethodKey: String
            val password: String
            when (loginMethod) {
                LoginMethod.PIN_CODE -> {
                    loginMethodKey = "pincode"
                    password = "PinCode"
                }
                LoginMethod.BIOMETRIC -> {
                    loginMethodKey = "biometric"
                    password = "fingerprint"
                }
                LoginMethod.TRUSTED_PIN_CODE -> {
                    loginMethodKey = "trusted_pincode"
                    password = "PinCode"
                }
                LoginMethod.TRUSTED_BIOMETRIC -> {
                    loginMethodKey = "trusted_biometric"
                    password = "fingerprint"
                }
                else -> {
                    loginMethodKey = "easy"
                    password = ""
                }
            }
            return AuthenticationRequest(
                username = username,
                password = password,
                method = loginMethodKey
            )
        }

        // Approves the operation whose id travels in the username field. PIN_CODE sends otp as
        // password and the PIN signature as signed_data; BIOMETRIC sends the PIN signature as
        // password and the biometric signature as signed_data; trusted methods send only their own
        // signature as password; unlisted methods act like PIN_CODE under key easy.
        fun initApprove(
            operationId: String,
            biometricSignature: String?,
            pinCodeSignature: String?,
            loginMethod: LoginMethod,
            otp: String?
        ): AuthenticationRequest {
            val loginMethodKey: String
            val password: String?
            val signedData: String?
            when (loginMethod) {
                LoginMethod.PIN_CODE -> {
                    loginMethodKey = "pincode"
                    password = otp
                    signedData = pinCodeSignature
                }
                LoginMethod.BIOMETRIC -> {
                    loginMethodKey = "biometric"
                    password = pinCodeSignature
                    signedData = biometricSignature
                }
                LoginMethod.TRUSTED_PIN_CODE -> {
                    loginMethodKey = "trusted_pincode"
                    password = pinCodeSignature
                    signedData = null
                }
                LoginMethod.TRUSTED_BIOMETRIC -> {
                    loginMethodKey = "trusted_biometric"
                    password = biometricSignature
                    signedData = null
                }
                else -> {
                    loginMethodKey = "easy"
                    password = otp
                    signedData = pinCodeSignature
                }
            }
            return AuthenticationRequest(
                username = operationId,
                password = password,
                method = loginMethodKey,
                action = "approve",
                signedData = signedData
            )
        }

        // Sends the otp with action approve3fa; for PIN_CODE, PASSWORD, SECRET_WORD and PUSH the
        // key is read from LoginMethod.method, so it follows that property.
        fun initMonitorAuthorisation(
            operationId: String,
            otp: String?,
            loginMethod: LoginMethod
        ): AuthenticationRequest {
            val loginMethodKey: String = when (loginMethod) {
                LoginMethod.PIN_CODE -> loginMethod.method
                LoginMethod.PASSWORD -> loginMethod.method
                LoginMethod.SECRET_WORD -> loginMethod.method
                LoginMethod.PUSH -> loginMethod.method
                else -> "easy"
            }
            return AuthenticationRequest(
                username = operationId,
                password = otp,
                method = loginMethodKey,
                action = "approve3fa"
            )
        }

        // Unlike initApprove, the caller picks the single signature, which goes into password
        // while signed_data stays null; a non-trusted method still sends it, under key easy.
        fun initApproveOnTrustedDevice(
            operationId: String,
            signature: String?,
            loginMethod: LoginMethod
        ): AuthenticationRequest {
            val loginMethodKey: String = when (loginMethod) {
                LoginMethod.TRUSTED_PIN_CODE -> "trusted_pincode"
                LoginMethod.TRUSTED_BIOMETRIC -> "trusted_biometric"
                else -> "easy"
            }
            return AuthenticationRequest(
                username = operationId,
                password = signature,
                method = loginMethodKey,
                action = "approve"
            )
        }
    }
}
