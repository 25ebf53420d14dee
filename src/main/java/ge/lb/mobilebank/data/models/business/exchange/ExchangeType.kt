/*
 * Names three kinds of exchange rate; Gson reads and writes each constant as the same string its
 * type property holds.
 */
package ge.lb.mobilebank.data.models.business.exchange

import com.google.gson.annotations.SerializedName

enum class ExchangeType(val type: String) {
    @SerializedName("StandartRate")
    STANDARD_RATE("StandartRate"),
    @SerializedName("CategoryRate")
    CATEGORY_RATE("CategoryRate"),
    @SerializedName("SpecialRate")
    SPECIAL_RATE("SpecialRate")
}
