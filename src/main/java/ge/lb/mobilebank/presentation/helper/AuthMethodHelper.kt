/*
 * Maps a nullable auth-method string to checks and listener callbacks. Null counts as "None", so
 * only an exact "Otp" or "Authy" matches, and any other value goes to onOtherSelected.
 */
package ge.lb.mobilebank.presentation.helper

object AuthMethodHelper {

fun isOtpOrAuthy(method: String?): Boolean {
  val m = method ?: "None"
  return m == "Otp" || m == "Authy"
}

fun dispatchAuthMethod(method: String?, listener: AuthMethodListener?) {
  val m = method ?: "None"
  when {
    m == "Otp" -> listener?.onOtpSelected()
    m == "Authy" -> listener?.onAuthySelected()
    else -> listener?.onOtherSelected()
  }
}
}
