/*
 * Request body whose companyKey is sent under the JSON key company_key, alongside flags.
 */
package ge.lb.mobilebank.data.models.network.biometric

import com.google.gson.annotations.SerializedName

data class BiometricBeginRequest(
    @SerializedName("company_key") val companyKey: String,
    val flags: FlagsModel,
)
