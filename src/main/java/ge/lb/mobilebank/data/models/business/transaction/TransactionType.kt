/*
 * Names the transaction categories, each bound to a display label in type and, through Gson's
 * SerializedName, to the identical JSON string, so Gson reads and writes these labels rather than
 * the constant names.
 */
package ge.lb.mobilebank.data.models.business.transaction

import com.google.gson.annotations.SerializedName

/**
 * type repeats the serialized name, so changing a label means updating both the annotation and the
 * constructor argument to keep them matching.
 */
enum class TransactionType(val type: String) {
    @SerializedName("Card Transaction")
    CardTransaction("Card Transaction"),

    @SerializedName("Utility")
    Utility("Utility"),

    @SerializedName("Conversion")
    Conversion("Conversion"),

    @SerializedName("Commission")
    Commission("Commission"),

    @SerializedName("Cash Deposit")
    CashDeposit("Cash Deposit"),

    @SerializedName("Cash Withdrawal")
    CashWithdrawal("Cash Withdrawal"),

    @SerializedName("Treasury Transfer")
    TreasureTransfer("Treasury Transfer"),

    @SerializedName("External GEL Transfer (OUT)")
    ExternalGelOut("External GEL Transfer (OUT)"),

    @SerializedName("External GEL Transfer (IN)")
    ExternalGelIn("External GEL Transfer (IN)"),

    @SerializedName("Internal GEL Transfer (OUT)")
    InternalGelOut("Internal GEL Transfer (OUT)"),

    @SerializedName("Internal GEL Transfer (IN)")
    InternalGelIN("Internal GEL Transfer (IN)"),

    @SerializedName("Internal Currency Transfer (OUT)")
    InternalOut("Internal Currency Transfer (OUT)"),

    @SerializedName("Internal Currency Transfer (IN)")
    InternalIn("Internal Currency Transfer (IN)"),

    @SerializedName("SWIFT (OUT)")
    SwiftOut("SWIFT (OUT)"),

    @SerializedName("SWIFT (IN)")
    SwiftIn("SWIFT (IN)"),

    @SerializedName("GEL Transfer Between Own Accounts")
    OwnGel("GEL Transfer Between Own Accounts"),

    @SerializedName("Currency Transfer Between Own Accounts")
    OwnNotGel("Currency Transfer Between Own Accounts"),

    /**
     * Other is a catch-all label only when the JSON says "Other"; Gson yields null, not Other, for
     * an unknown string.
     */
    @SerializedName("Other")
    Other("Other"),
}
