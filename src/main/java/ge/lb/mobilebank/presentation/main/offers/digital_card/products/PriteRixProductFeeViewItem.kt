/*
 * Parcelable fee record holding an amount, currency code, display name and an isMain flag.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriteRixProductFeeViewItem(
	val amount: Double,
	val currency: String,
	val name: String,
	val isMain: Boolean
) : Parcelable
