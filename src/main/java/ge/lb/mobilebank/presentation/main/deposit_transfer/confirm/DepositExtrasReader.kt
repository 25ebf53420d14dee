/*
 * Reads back the two extras that ConfirmDepositTransferActivity.start puts into its launching
 * intent, using identical keys.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel

class DepositExtrasReader {

    fun getIntentExtras(activity: ConfirmDepositTransferActivity): Bundle {
        // Throws when the activity was started without extras.
        return activity.intent.extras!!
    }

    fun getParameterModel(bundle: Bundle): DepositTopUpConfirmParameterModel {
        // Each getter throws when its key is missing from the bundle.
        return bundle.getParcelable("deposit_confirm_top_up_pm")!!
    }

    fun getCurrencyRate(bundle: Bundle): String {
        return bundle.getString("deposit_confirm_top_up_currency_rate")!!
    }
}
