package ge.lb.omnichannelmobilemodule.language.dto.error

import com.google.gson.annotations.SerializedName

/**
 * Class that represents some kind of error.
 *
 * @property code Should be some sort of an error code.
 * @property errors A list of errors.
 */
class ErrorResponse {
    /**
     * Gson fills these fields on parse; a missing key leaves the empty defaults.
     */
    @SerializedName("code")
    var code: String = ""
    @SerializedName("errors")
    var errors: Array<String> = emptyArray()
}
