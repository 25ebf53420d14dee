/*
 * Gson-mapped record of one country's phone dialing details; each JSON key matches its property
 * name exactly.
 */
package ge.lb.omnichannelmobilemodule.language.dto.phone

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings, but Gson fills them by reflection, so a missing key can still
 * leave one null.
 */
data class PhoneIndexResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("format")
    var format: String,
    @SerializedName("exampleNumber")
    var exampleNumber: String,
    @SerializedName("flagEmoji")
    var flagEmoji: String,
)
