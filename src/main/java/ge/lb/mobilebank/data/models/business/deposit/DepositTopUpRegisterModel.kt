/*
 * Holds the inputs for registering a deposit top-up; autoSendOTP is false unless a caller passes
 * it.
 */
package ge.lb.mobilebank.data.models.business.deposit

data class DepositTopUpRegisterModel(
    val depositId:Int,
    val fromAccountId:Int,
    val amount:Double,
    val currency:String,
    val description:String,
    val autoSendOTP:Boolean=false
)
