/*
 * Lists order states; Gson matches each constant to the string in its @SerializedName, while type
 * holds a separate label that can differ from that string.
 */
package ge.lb.mobilebank.data.models.business

import com.google.gson.annotations.SerializedName

enum class OrderStatus(
    val type: String,
) {
    @SerializedName("Completed")
    COMPLETED("Completed"),

    /**
     * Arrives as Pending, but its type reads In progress.
     */
    @SerializedName("Pending")
    PENDING("In progress"),

    @SerializedName("WaitBankApproval")
    WAIT_BANK_APPROVAL("Wait Bank Approval"),

    @SerializedName("SendBankApproval")
    SEND_BANK_APPROVAL("Send Bank Approval"),

    @SerializedName("WaitAmlScan")
    WAIT_AML_SCAN("Wait Aml Scan"),

    @SerializedName("WaitAmlCheck")
    WAIT_AML_CHECK("Wait Aml Check"),

    @SerializedName("SendTranFilter")
    SEND_TRAN_FILTER("Send Tran Filter"),

    @SerializedName("WaitTranFilter")
    WAIT_TRAN_FILTER("Wait Tran Filter"),

    /**
     * The incoming value Rejected maps to the constant CANCELED.
     */
    @SerializedName("Rejected")
    CANCELED("Rejected")
}
