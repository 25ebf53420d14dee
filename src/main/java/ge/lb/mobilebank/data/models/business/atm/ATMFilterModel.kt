package ge.lb.mobilebank.data.models.business.atm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ATM types, region and district chosen on the ATM filter screen.
 */
@Parcelize
data class ATMFilterModel(
    val atmTypes: List<ATMTypeModel>,
    val region: String,
    val district: String
) : Parcelable
