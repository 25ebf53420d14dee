/*
 * Reads back the extras that NewCreditCardRegisterCashbackActivity.start packs, using the same key
 * constants and the same "is_refinance" literal.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback

import android.os.Bundle
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel

const val NEW_CREDIT_CARD_REGISTER_REQUEST = "new_credit_card_register_request"
const val NEW_CREDIT_CARD_REGISTER_REQUEST_BRANCH = "new_credit_card_register_request_branch"
const val PRODUCT_ID = "product_id"

class CashbackBundleReader {

    /**
     * The !! throws if the activity was started with no extras at all.
     */
    fun getExtras(activity: NewCreditCardRegisterCashbackActivity) =
        activity.intent.extras!!

    fun isRefinance(bundle: Bundle) =
        bundle.getBoolean("is_refinance", false)
    fun getProductId(bundle: Bundle): String =
        bundle.getString(PRODUCT_ID, "")


    /**
     * Throws a NullPointerException when the key is absent, and a ClassCastException when the
     * stored Parcelable is some other type.
     */
    fun getRegisterRequest(bundle: Bundle) =
        bundle.getParcelable<Parcelable>(NEW_CREDIT_CARD_REGISTER_REQUEST)!! as NewCreditCardRegisterRequest

    fun getBranchModel(bundle: Bundle) =
        bundle.getParcelable<Parcelable>(NEW_CREDIT_CARD_REGISTER_REQUEST_BRANCH)!! as NewCreditCardSelectBrancheModel

}
