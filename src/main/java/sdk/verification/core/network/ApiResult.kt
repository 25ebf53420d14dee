package sdk.verification.core.network

import org.json.JSONObject

/**
 * A call's status, the server's reply text and, when the reply is a JSON object, that object.
 */
class ApiResult(
    val status: ApiStatus,
    val message: String = "",
    val json: JSONObject? = null
)
