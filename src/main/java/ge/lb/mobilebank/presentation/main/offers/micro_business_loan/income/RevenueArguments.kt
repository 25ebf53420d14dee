/*
 * Reads back the three values `CreateRevenueFragment.newInstance` stores under the same keys. The
 * loan request and revenue type are asserted non-null and throw when absent, while the uuid may
 * legitimately be null. `requireArguments` throws if the fragment was created without arguments.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income

import android.os.Bundle
import android.os.ParcelUuid
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes

class RevenueArguments {

    fun getArguments(fragment: CreateRevenueFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getLoanRequest(bundle: Bundle): MBLoanRequestModel {
        return bundle.getParcelable("mb_loan_request_model")!!
    }

    fun getRevenueUuid(bundle: Bundle): ParcelUuid? {
        return bundle.getParcelable<ParcelUuid?>("revenue_uuid")
    }

    fun getRevenueType(bundle: Bundle): MBLoanRevenueTypes {
        return bundle.getParcelable("revenue_type")!!
    }
}
