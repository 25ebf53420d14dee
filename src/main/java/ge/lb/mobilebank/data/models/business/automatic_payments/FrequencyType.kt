/*
 * Lists how often an automatic payment repeats. SerializedName maps each constant to its JSON
 * string for Gson, and type holds that same string.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

import com.google.gson.annotations.SerializedName

enum class FrequencyType(val type: String) {
    @SerializedName("OneTime")
    ONE_TIME("OneTime"),

    @SerializedName("Monthly")
    MONTHLY("Monthly"),

    @SerializedName("Quarterly")
    QUARTERLY("Quarterly"),

    @SerializedName("Annual")
    ANNUAL("Annual")
}
