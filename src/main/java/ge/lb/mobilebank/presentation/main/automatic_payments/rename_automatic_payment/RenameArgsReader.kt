/*
 * Reads the standing order and direct debit handed to the rename screen. getIntentExtras
 * substitutes an empty Bundle when the intent carries no extras, so the two getters then return
 * null instead of throwing.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel

/**
 * Reads RenameAutomaticPaymentActivity's extras; its start(context, standingOrder, directDebit)
 * must write these keys.
 */
class RenameArgsReader {

    fun getIntentExtras(activity: RenameAutomaticPaymentActivity): Bundle = activity.intent.extras ?: Bundle()

    fun getStandingOrder(bundle: Bundle): StandingOrderModel? = bundle.getParcelable("standing_order")

    fun getDirectDebit(bundle: Bundle): DirectDebitModel? = bundle.getParcelable("direct_debit")
}
