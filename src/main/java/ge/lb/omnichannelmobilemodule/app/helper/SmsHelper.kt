package ge.lb.omnichannelmobilemodule.app.helper

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import java.util.regex.Pattern

/**
 * This function extract a code from the sms which is a text message
 * it returns a [String] which represents a code
 */
fun String.extractSmsCode(): String {
  // Matches "Code:" then one space and digits; for "Code: 1234" the result is "1234".
  val pattern = "(Code:) \\d+"
  val compiledPattern = Pattern.compile(pattern)
  val matcher = compiledPattern.matcher(this)

  var result = ""
  // The last match in the message wins.
  while (matcher.find()) {
    val group = matcher.group(0)
    result = group
  }
  val list = result.split(" ")
  // No match leaves an empty string, which splits into one item, so "" is returned.
  return if (list.size == 2) list[1] else ""
}

fun Context.startSmsRetriever() {
  // Get an instance of SmsRetrieverClient, used to start listening for a matching
  // SMS message.
  val client = SmsRetriever.getClient(this)

  // Starts SmsRetriever, which waits for a matching SMS message.
  val task: Task<Void> = client.startSmsRetriever()

  // Listen for success/failure of the start Task.
  task.addOnSuccessListener { onRetrieverSuccess(it) }
  // Both outcomes are ignored; the SMS itself arrives through the SmsRetriever broadcast.
  task.addOnFailureListener { onRetrieverFailure(it) }
}

private fun onRetrieverSuccess(unit: Void?) {

}

private fun onRetrieverFailure(e: Exception) {
}
