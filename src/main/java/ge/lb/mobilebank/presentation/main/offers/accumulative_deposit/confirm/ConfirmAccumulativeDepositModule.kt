/*
 * Supplies the confirmation screen's inputs: a payment, an optional exchange rate and the deposit
 * registration.
 */
package ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.PaymentModel
import ge.lb.mobilebank.data.models.business.deposit.RegisterOpenDepositModel
import ge.lb.mobilebank.data.models.business.exchange.CalculatedExchangeRateModel

// Reads the confirmation screen's arguments from the launching intent's extras.
class ConfirmAccumulativeDepositModule {

    /**
     * The non-null assertions here and below make a launch without extras, payment or deposit fail
     * immediately.
     */
    fun provideBundle(activity: ConfirmAccumulativeDepositActivity): Bundle =
        activity.intent.extras!!

    fun providePayment(bundle: Bundle): PaymentModel =
        bundle.getParcelable<PaymentModel>("payment_key")!!

    /**
     * The rate has no assertion, so a missing rate yields null.
     */
    fun provideRate(bundle: Bundle): CalculatedExchangeRateModel? =
        bundle.getParcelable("rate_key")

    fun provideRegisterOpenDeposit(bundle: Bundle): RegisterOpenDepositModel =
        bundle.getParcelable<RegisterOpenDepositModel>("register_term_deposit_key")!!
}
