package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ბარათის პროდუქტების წამოსაღებად გამოყენებული ინფორმაციის მთლიანი მოდელი
 */
@Parcelize
data class DebitCardProducts(
    val packageProducts: PackageProducts?,
    val payrollProducts: List<PayrollProduct>,
    val newAccountProducts: List<Product>
) : Parcelable
