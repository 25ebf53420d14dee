/*
 * Reads the refinance flag, the chosen branch and the credit card register request from the extras
 * that started RegisterCreditCardActivity.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel

internal class ConfirmArguments {

    fun getExtras(activity: RegisterCreditCardActivity): Bundle {
        return activity.intent.extras!!
    }

    fun isRefinance(bundle: Bundle): Boolean {
        // A missing flag reads as false, but the other getters use !! and throw if their key or
        // the extras are absent.
        return bundle.getBoolean("is_refinance", false)
    }

    fun getBranchModel(bundle: Bundle): NewCreditCardSelectBrancheModel {
        return bundle.getParcelable<NewCreditCardSelectBrancheModel>("New_Credit_Card_Register_Request_Branch")!!
    }

    fun getRegisterRequest(bundle: Bundle): NewCreditCardRegisterRequest {
        return bundle.getParcelable<NewCreditCardRegisterRequest>("New_Credit_Card_Register_Request")!!
    }
}
