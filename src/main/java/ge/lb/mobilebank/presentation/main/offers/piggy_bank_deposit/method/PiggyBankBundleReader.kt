/*
 * Reads the launch arguments of PiggyBankDepositMethodActivity under fixed keys. Get the bundle
 * with getActivityExtras first, then pass it to the other readers.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel

class PiggyBankBundleReader {

    fun getActivityExtras(activity: PiggyBankDepositMethodActivity): Bundle {
        // The !! throws NullPointerException if the activity was started without extras; the
        // parcelable readers do the same when a key is missing.
        return activity.intent.extras!!
    }

    fun getPiggyBankDetails(bundle: Bundle): PiggyBankModel {
        return bundle.getParcelable("piggy_bank_details_key")!!
    }

    fun getAccumulationService(bundle: Bundle): AccumulationServiceModel {
        return bundle.getParcelable("piggy_bank_accumulation_service_key")!!
    }

    fun isSameMethod(bundle: Bundle): Boolean {
        // A missing key yields false.
        return bundle.getBoolean("piggy_bank_is_same_method_key")
    }

}
