/*
 * Reads back the OpenDepositInfoModel that the activity's start put into its intent; both calls
 * throw when the extras or entry are missing.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create

import android.os.Bundle
import android.os.Parcelable

import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel

class DepositInfoReader {

    fun getExtras(activity: CreateAccumulativeDepositActivity) = activity.intent.extras!!

    fun getDepositInfo(bundle: Bundle) = bundle.getParcelable<Parcelable>("term_deposit_info_key")!! as OpenDepositInfoModel
}
