/*
 * Lists revenue categories, each carrying the string that the type getters return.
 */
package ge.lb.mobilebank.data.models.business.loan

enum class RevenueType(val type: String){
    SALARY("Salary"),
    LEASE("Lease"),
    TUTOR("Tutor"),
    REMITTANCE("Remittance"),
    OTHER("Other")
}
