/*
 * Reads the piggy bank details from the confirm activity's launch extras; both calls throw if the
 * extras or the details are absent.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel

class ConfirmPiggyBankDepositArgs {
    fun extras(activity: ConfirmPiggyBankDepositActivity): Bundle = activity.intent.extras!!

    fun piggyBankDetails(bundle: Bundle): PiggyBankModel = bundle.getParcelable("piggy_bank_details_key")!!
}
