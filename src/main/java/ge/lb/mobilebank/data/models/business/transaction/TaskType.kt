/*
 * Names the transfer and payment kinds a task can have. Gson maps each JSON string to a constant
 * through @SerializedName, and type repeats that same string.
 */
package ge.lb.mobilebank.data.models.business.transaction

import com.google.gson.annotations.SerializedName

enum class TaskType(val type: String) {
    /**
     * Gson matches these names exactly as written, so each spelling, including ToSomeoneExtrenal,
     * must stay identical to the incoming text. Gson's enum handling reads a string that matches
     * no constant as null.
     */
    @SerializedName("BetweenOwnAccount") OWN("BetweenOwnAccount"),
    @SerializedName("ToSomeoneInternal") INTERNAL("ToSomeoneInternal"),
    @SerializedName("ToSomeoneExtrenal") EXTERNAL("ToSomeoneExtrenal"),
    @SerializedName("InBudget") IN_BUDGET("InBudget"),
    @SerializedName("Billing") BILLING("Billing"),
    @SerializedName("Penalty") PENALTY("Penalty"),
    @SerializedName("MobileTopup") TOPU_UP("MobileTopup"),
    @SerializedName("RemittanceSend") REMITTANCE_SEND("RemittanceSend"),
    @SerializedName("RemittanceReceive") REMITTANCE_RECEIVE("RemittanceReceive"),
    @SerializedName("DepositOpenTermRegistration") DEPOSIT_OPEN_TERM_REGISTRATION("DepositOpenTermRegistration"),
    @SerializedName("DepositAccumulativeRegistration") DEPOSIT_ACCUMULATIVE_REGISTRATION("DepositAccumulativeRegistration"),
    @SerializedName("DepositAccumulativeTopup") DEPOSIT_ACCUMULATIVE_TOP_UP("DepositAccumulativeTopup"),
    @SerializedName("P2PTransfer") P2P_TRANSFER("P2PTransfer"),
    @SerializedName("P2PTransferByPan") P2P_TRANSFER_BY_PAN("P2PTransferByPan"),
    @SerializedName("ToSomeoneByMobile") TO_SOMEONE_BY_MOBILE("ToSomeoneByMobile"),
    @SerializedName("ToSomeoneByPin") TO_SOMEONE_BY_ID("ToSomeoneByPin")
}
