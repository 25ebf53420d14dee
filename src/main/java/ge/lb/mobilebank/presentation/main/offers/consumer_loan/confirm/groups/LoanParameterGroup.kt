/*
 * Holds the loan parameter rows under a titled header; the adapter expects this group at position
 * 0.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.ParameterItem as LoanParameterRenderer

class LoanParameterGroup(
    title: String?,
    loanParameters: MutableList<LoanParameterRenderer>
) : LoanBaseGroup<LoanParameterRenderer>(title, loanParameters)
