/*
 * Reads this activity's launch extras and its deposit id, which Bundle.getInt returns as 0 when
 * absent.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create

import android.os.Bundle

class CreatePiggyBankDepositExtras {
    fun getExtras(activity: CreatePiggyBankDepositActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getDepositId(bundle: Bundle): Int {
        return bundle.getInt("piggy_bank_deposit_id")
    }
}
