/*
 * Holds a result message together with an integer code.
 */
package ge.lb.mobilebank.data.models.business

data class ResultModel(val message: String, val code: Int)
