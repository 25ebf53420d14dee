/*
 * Request body that asks for a phone number to be verified.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * `disclaimerAgreed` defaults to true, so callers send agreement unless they pass false.
 */
data class VerifyPhoneNumberRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("disclaimerAgreed")
    val disclaimerAgreed: Boolean = true)
