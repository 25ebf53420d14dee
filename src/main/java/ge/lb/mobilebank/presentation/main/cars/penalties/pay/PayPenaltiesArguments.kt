/*
 * Reads the PayPenaltiesActivity intent extras back into the penalty list and the source account,
 * using the same keys start writes. Each getter expects its value to be present.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount

class PayPenaltiesArguments {
    fun getActivityExtras(activity: PayPenaltiesActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getPenalties(bundle: Bundle): ArrayList<PenaltyModel> {
        return bundle.getParcelableArrayList("key_pay_penalties")!!
    }

    fun getAccount(bundle: Bundle): AccountModel {
        return bundle.getTransferAccount("from") as AccountModel
    }
}
