/*
 * Enumerates kinds of automatic payment. Gson uses the SerializedName strings, which match each
 * constant's type value.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

import com.google.gson.annotations.SerializedName

enum class PaymentType(val type: String) {
    @SerializedName("Debt")
    DEBT("Debt"),

    @SerializedName("Fixed")
    FIEXD("Fixed"),

    @SerializedName("Sms")
    SMS("Sms")
}
