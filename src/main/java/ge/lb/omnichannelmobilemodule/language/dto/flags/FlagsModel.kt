package ge.lb.omnichannelmobilemodule.language.dto.flags

import com.google.gson.annotations.SerializedName

/**
 * Model of the feature flags.
 *
 * @property liveness Indicates if liveness check is enabled.
 * @property allowDocumentUpload Indicates if document upload is enabled.
 * @property skipAgreement Skip disclaimer agreements.
 * @property documentTypeId Indicates if ID is enabled as document type.
 * @property documentTypePassport Indicates if Passport is enabled as document type.
 * @property documentTypeResidenceLicense Indicates if Residence license is enabled as document type.
 */
data class FlagsModel(
    @SerializedName("language")
    val language: String,
    @SerializedName("liveness")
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
    val documentTypeResidenceLicense: Boolean = true
)
