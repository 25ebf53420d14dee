/*
 * Carries a login method, an enable flag, an encoded public key and a device id.
 */
package ge.lb.mobilebank.data.models.business.identity

data class EasyLoginSetupModel (
val method : LoginMethod, //Password,Biometric,PinCode,Trusted_Biometric,Trusted_PinCode,secret_word,push
val enable : Boolean,
val publicKeyEncoded : String,
val deviceId : String
)
