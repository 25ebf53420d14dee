package ge.lb.mobilebank.data.models.business.atm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An ATM/branch type and its display name, as the filter screen offers them.
 */
@Parcelize
data class ATMTypeModel(
    val type: String,
    val typeName: String
) : Parcelable
