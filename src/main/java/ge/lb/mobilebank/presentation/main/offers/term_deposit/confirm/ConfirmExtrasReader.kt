/*
 * Reads the extras that ConfirmTermDepositActivity.navigate puts into its intent, using the same
 * keys. The payment and deposit are forced non-null with !!, so a missing extra throws.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel

class ConfirmExtrasReader {
    fun getActivityExtras(activity: ConfirmTermDepositActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getPaymentModel(bundle: Bundle): PaymentModel {
        return bundle.getParcelable("payment_key")!!
    }

    /**
     * The exchange rate is the only optional extra; it is null when navigate was given no
     * conversion.
     */
    fun getExchangeRate(bundle: Bundle): CalculatedExchangeRateModel? {
        return bundle.getParcelable("rate_key")
    }

    fun getOpenDeposit(bundle: Bundle): RegisterOpenDepositModel {
        return bundle.getParcelable("register_term_deposit_key")!!
    }
}
