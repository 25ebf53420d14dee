/*
 * Contract the presenter uses to hand the sorted direct debits to the screen.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel

interface DirectDebitsView: BaseView {

    fun showDirectDebits(items: List<DirectDebitModel>)
}
