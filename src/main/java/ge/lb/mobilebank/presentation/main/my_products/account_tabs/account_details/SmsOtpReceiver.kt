/*
 * Receives a broadcast, pulls a code out of its string extra, passes it to the page's FeelOtp
 * function and hides the keyboard.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import ge.lb.mobilebank.presentation.custom.LiveWebView
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

class SmsOtpReceiver(
   private val webViewRef: AtomicReference<LiveWebView?>,
   private val fragment: AccountDetailsFragment
) : BroadcastReceiver() {
   override fun onReceive(context: Context, intent: Intent) {
      val sendingNumber = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")
      // A missing extra or no extracted code leaves the page and keyboard untouched.
      val errorCode = sendingNumber?.extractErrorCode()

      if (errorCode != null) {
         // Passes the code from the SMS to the page as a quoted JavaScript string literal
         val quotedCode = JSONObject.quote(errorCode)
         // evaluateJavascript exists from KitKat on; older versions run the call as a javascript:
         // URL.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If the web view reference is empty, the code is dropped but the keyboard is still
            // hidden.
            webViewRef.get()?.evaluateJavascript("FeelOtp($quotedCode);", null)
         } else {
            webViewRef.get()?.loadUrl("javascript:FeelOtp($quotedCode)")
         }
         fragment.hideKeyboard()
      }
   }
}
