/*
 * Option flags for a biometric begin request, serialized by Gson under snake_case keys. Only
 * language must be given; the defaults turn liveness and all three document types on, and document
 * upload and agreement skipping off.
 */
package ge.lb.mobilebank.data.models.network.biometric

import com.google.gson.annotations.SerializedName

data class FlagsModel(
    val language: String,
    val liveness: Boolean = true,

    @SerializedName("allow_document_upload")
    val allowDocumentUpload: Boolean = false,

    @SerializedName("skip_agreement")
    val skipAgreement: Boolean = false,

    @SerializedName("document_type_id")
    val documentTypeId: Boolean = true,

    @SerializedName("document_type_passport")
    val documentTypePassport: Boolean = true,

    @SerializedName("document_type_residence_license")
    val documentTypeResidenceLicense: Boolean = true,
)
