package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to send the code of an operation; the JSON key is "id".
 */
data class SendOperationRequest(
    @SerializedName("id")
    val operationId: String
)
