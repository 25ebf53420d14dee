/*
 * A predicate that is true only for a direct debit whose id equals the value given at
 * construction.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel

internal class DirectDebitIdFilter(private val id: Int) : (DirectDebitModel) -> Boolean {
    override fun invoke(directDebitModel: DirectDebitModel): Boolean {
        return directDebitModel.id == id
    }
}
