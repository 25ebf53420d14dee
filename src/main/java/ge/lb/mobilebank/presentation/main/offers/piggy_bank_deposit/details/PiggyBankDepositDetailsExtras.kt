/*
 * Reads the piggy bank details and deposit id from the details activity's intent bundle. getExtras
 * and getPiggyBankModel throw when their values are missing.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel

class PiggyBankDepositDetailsExtras {

    fun getPiggyBankModel(bundle: Bundle) : PiggyBankModel =
        bundle.getParcelable("piggy_bank_details_key")!!

    /**
     * Returns 0 when the key is absent.
     */
    fun getPiggyBankDepositId(bundle: Bundle) : Int = bundle.getInt("piggy_bank_deposit_id")

    fun getExtras(activity: PiggyBankDepositDetailsActivity) : Bundle =
        activity.intent.extras!!
}
