/*
 * Mutable request model for paying from an account into a deposit, with a default for every field
 * so it can be filled step by step. Gson writes frequencyType under the key "frequency" and skips
 * twoFactorType, which is transient.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

import com.google.gson.annotations.SerializedName

data class CreateAccDepositStaOrdReqModel (
    var name : String = "",
    var description : String? = null,
    var fromAccountId : Int = 0,
    var depositId : Int = 0,
    var amount : Double = 0.0,
    var currency : String = "",
    @SerializedName("frequency")
    var frequencyType : FrequencyType = FrequencyType.ONE_TIME,
    var attemptDayCount : Int = 0,
    var payDay : Int? = null,
    var payDate : Long? = null,
    var startDate : Long? = null,
    var endDate : Long? = null,
    var twoFactorCode : String? = null,
    @Transient
    var twoFactorType : String = "",
    var validationId : String? = null
)
