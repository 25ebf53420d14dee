/*
 * Lists task states, each pairing a spaced label in type with a compact string in server; the two
 * differ in every constant except COMPLETED and CANCELED.
 */
package ge.lb.mobilebank.data.models.business.transaction

enum class TaskStatus(val type: String, val server: String) {
    PENDING("In progress", "Pending"),
    COMPLETED("Completed", "Completed"),
    CANCELED("Rejected", "Rejected"),


    SEND_BANK_APPROVAL("Send Bank Approval", "SendBankApproval"),
    WAIT_BANK_APPROVAL("Wait Bank Approval", "WaitBankApproval"),


    WAIT_AML_SCAN("Wait Aml Scan", "WaitAmlScan"),
    WAIT_AML_CHECK("Wait Aml Check", "WaitAmlCheck"),


    SEND_TRAN_FILTER("Send Tran Filter", "SendTranFilter"),
    WAIT_TRAN_FILTER("Wait Tran Filter", "WaitTranFilter")
}
