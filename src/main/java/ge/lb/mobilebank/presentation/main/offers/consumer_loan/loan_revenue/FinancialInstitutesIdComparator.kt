/*
 * Orders financial institute entries by ascending id through compareValues, so a list of them can
 * be sorted with sortWith or sortedWith.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue

import ge.lb.mobilebank.data.models.business.loan.FinancialInstitutesDTO

class FinancialInstitutesIdComparator : Comparator<FinancialInstitutesDTO> {
    override fun compare(first: FinancialInstitutesDTO, second: FinancialInstitutesDTO): Int {
        return compareValues(first.id, second.id)
    }
}
