/*
 * Reads the debit card screen inputs from a Bundle: the selected account parcelable stored under
 * "SELECTED_ACCOUNT", the renewal flag, and the activity's intent extras.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel

interface DebitCardArgs {

    companion object {

        fun getSelectedAccount(args: Bundle?): AccountModel? {
            return args?.getParcelable("SELECTED_ACCOUNT")
        }

        fun getActivityExtras(activity: DebitCardActivity): Bundle? {
            return activity.intent.extras
        }

        fun isCardRenewal(arguments: Bundle?): Boolean {
            // A missing Bundle or an absent key both yield false.
            return arguments?.getBoolean("IS_CARD_RENEWAL", false) ?: false
        }

    }

}
