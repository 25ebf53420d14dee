/*
 * Supplies ConfirmPenaltyFragment's arguments, one value per method, from the Bundle that
 * requireArguments returns; that call throws IllegalStateException when the fragment has no
 * arguments. The account and the three Strings are required and throw NullPointerException when
 * missing. The commission and the car payment response may be null.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse

/**
 * Reads the arguments written by ConfirmPenaltyFragment.create. The three Strings feed
 * penaltyType, identifier and description, in that order.
 */
class PenaltyModule {

    fun provideBundle(fragment: ConfirmPenaltyFragment): Bundle = fragment.requireArguments()

    fun provideAccountModel(bundle: Bundle): AccountModel = bundle.getParcelable("confirm_penalty_account")!!

    fun provideString(bundle: Bundle): String = bundle.getString("confirm_penalty_type")!!

    fun provideSecondString(bundle: Bundle): String = bundle.getString("confirm_penalty_identifier")!!

    fun provideText(bundle: Bundle): String = bundle.getString("confirm_penalty_description")!!

    fun provideBillingCommissionResponse(bundle: Bundle): BillingCommissionResponse? =
        bundle.getParcelable("confirm_penalty_commission")

    /**
     * The car payment response is read from the confirm_parking_commission key, so create must
     * write it under that name.
     */
    fun provideRegisterCarPaymentsResponse(bundle: Bundle): RegisterCarPaymentsResponse? =
        bundle.getParcelable("confirm_parking_commission")
}
