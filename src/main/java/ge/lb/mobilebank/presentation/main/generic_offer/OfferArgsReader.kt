/*
 * Gets the offer fragment's argument bundle and reads from it an offer type, which getInt returns
 * as 0 when absent, and an optional deposit list.
 */
package ge.lb.mobilebank.presentation.main.generic_offer

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel

class OfferArgsReader {
    fun extractArguments(fragment: GenericOfferFragment): Bundle {
        return fragment.requireArguments()
    }

    fun readOfferType(args: Bundle): Int {
        return args.getInt("offer_type")
    }

    fun readDepositEnabledList(args: Bundle): DepositEnabledListModel? {
        return args.getParcelable("enabled_deposit_products")
    }
}
