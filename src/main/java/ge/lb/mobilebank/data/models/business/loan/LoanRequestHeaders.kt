/*
 * Holds three additionalProp string lists, each an ArrayList of String.
 */
package ge.lb.mobilebank.data.models.business.loan

import java.util.ArrayList

data class LoanRequestHeaders(
    val additionalProp1: ArrayList<String>,
    val additionalProp2: ArrayList<String>,
    val additionalProp3: ArrayList<String>
)
