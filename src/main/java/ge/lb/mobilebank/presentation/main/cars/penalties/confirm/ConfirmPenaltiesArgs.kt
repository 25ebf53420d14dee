/*
 * Reads the account and the car payment registration response back from the extras written by
 * ConfirmPenaltiesActivity.start.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse

class ConfirmPenaltiesArgs {

    /**
     * Throws if the activity was started without extras.
     */
    fun readExtras(activity: ConfirmPenaltiesActivity): Bundle = activity.intent.extras!!

    /**
     * Throws when the key is absent. The two keys match those written in Launcher.start.
     */
    fun readAccount(extras: Bundle): AccountModel =
        extras.getParcelable("key_account")!!

    fun readResponse(extras: Bundle): RegisterCarPaymentsResponse =
        extras.getParcelable("key_car_payments")!!
}
