/*
 * Request body that asks for an email address to be verified.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * The property `emailAddress` goes out under the JSON key "email", and `disclaimerAgreed` defaults
 * to true.
 */
data class VerifyEmailAddressRequest(
    @SerializedName("email")
    val emailAddress: String,
    @SerializedName("disclaimerAgreed")
    val disclaimerAgreed: Boolean = true)
