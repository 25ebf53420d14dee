/*
 * View contract whose only call finishes the loan answer screen.
 */
package ge.lb.mobilebank.presentation.loan_prolongation

import app.feature.base.BaseView

interface LoanProlongationView : BaseView {
    fun close()
}
