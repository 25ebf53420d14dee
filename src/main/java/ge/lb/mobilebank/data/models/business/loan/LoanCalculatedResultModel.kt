package ge.lb.mobilebank.data.models.business.loan

/**
 * Result of the loan calculation endpoint; no caller reads it yet, so it holds no fields.
 */
class LoanCalculatedResultModel
