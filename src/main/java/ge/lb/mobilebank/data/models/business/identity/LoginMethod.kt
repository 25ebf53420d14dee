/*
 * Lists the login methods; Gson reads and writes the SerializedName strings, while the method
 * property holds its own string.
 */
package ge.lb.mobilebank.data.models.business.identity

import com.google.gson.annotations.SerializedName

enum class LoginMethod(val method: String){
    @SerializedName("Password")
    PASSWORD("Password"),

    @SerializedName("Biometric")
    BIOMETRIC("Biometric"),

    @SerializedName("PinCode")
    PIN_CODE("PinCode"),

    /**
     * Gson uses Trusted_Biometric here, while method holds the lower-case trusted_biometric.
     */
    @SerializedName("Trusted_Biometric")
    TRUSTED_BIOMETRIC("trusted_biometric"),

    @SerializedName("Trusted_PinCode")
    TRUSTED_PIN_CODE("trusted_pincode"),

    @SerializedName("secret_word")
    SECRET_WORD("secret_word"),

    @SerializedName("push")
    PUSH("push"),
}
