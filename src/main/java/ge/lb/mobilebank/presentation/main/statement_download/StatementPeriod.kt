/*
 * Lists the period choices; Custom and NotSelected produce no computed range.
 */
package ge.lb.mobilebank.presentation.main.statement_download

enum class StatementPeriod {
    NotSelected,
    CurrentMonth,
    PrevMonth,
    Months3,
    Months6,
    Months12,
    Custom
}
