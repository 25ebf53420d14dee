/*
 * Reads back the deposit info that CreateTermDepositActivity.open put into the launch intent; both
 * calls throw if the extras or that entry are missing.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.create

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel

class TermDepositExtrasReader {
    fun getActivityExtras(activity: CreateTermDepositActivity): Bundle = activity.intent.extras!!

    fun getDepositInfo(bundle: Bundle): OpenDepositInfoModel =
        bundle.getParcelable<OpenDepositInfoModel>("term_deposit_info_key")!!
}
