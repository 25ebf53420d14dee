/*
 * Error payload with a nullable code and a JSON "errors" array, both starting empty.
 */
package ge.lb.mobilebank.data.models.network.base

import com.google.gson.annotations.SerializedName

class ErrorBody {
    var code: String? = ""

    @SerializedName("errors")
    var errors = arrayOf<String>()
}
