package ge.lb.omnichannelmobilemodule.language.dto.flags

import com.google.gson.annotations.SerializedName

/**
 * Body of the identity-check begin call: the company key and the flags with the language.
 */
data class BiometricBeginRequest(
    @SerializedName("company_key")
    val companyKey: String,
    @SerializedName("flags")
    val flags: FlagsModel
)
