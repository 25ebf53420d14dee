/*
 * Groups the child rows under one payment date, using that date as the library group's title.
 */
package ge.lb.mobilebank.presentation.main.loanschedule

class LoanScheduleParentModel(
    val paymentDate: String,
    val totalPayable: Double,
    items: List<LoanScheduleChildModel>?
) : com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<LoanScheduleChildModel>(paymentDate, items)
