/*
 * Reads the create-loan fragment's arguments by key: a request model and a config model as
 * parcelables, and an operation id. Each method returns null when the bundle itself is null.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

class FragmentArgs {
    fun getRequestModel(bundle: Bundle?): MBLoanRequestModel? {
        val key = "mb_loan_request_model"
        return bundle?.getParcelable(key)
    }

    fun getOperationId(bundle: Bundle?): Long? {
        val key = "mb_loan_operation_id"
        // Bundle.getLong gives 0 when the key is absent, so a non-null bundle never yields null
        // here.
        return bundle?.getLong(key)

    }

    fun getConfigModel(bundle: Bundle?): LoanRequestConfigModel? {
        val key = "mb_loan_config_model"
        return bundle?.getParcelable(key)
    }

    fun getArguments(fragment: MBLoanCreateFragment): Bundle {
        return fragment.requireArguments()
    }

}
