/*
 * Handles a broadcast that carries SMS text. It extracts a code from that text, passes it to the
 * page in the shared web view, and then hides the fragment's keyboard. Because the web view is
 * held through a Ref, whoever owns the Ref can replace the view after registration. A null element
 * skips the script.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import ge.lb.mobilebank.presentation.custom.LiveWebView
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import kotlin.jvm.internal.Ref

class SmsOtpReceiver(
    private  val webViewRef: Ref.ObjectRef<LiveWebView>,
    private val fragment: CreditDetailsFragment
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The extra name doubles as the action-style key.
        val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")
        val errors = message?.extractErrorCode()
        // If the extra is missing or no code is found, nothing happens.
        if(errors != null){
            // Passes the code read from the SMS to the page's FeelOtp function
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webViewRef.element?.evaluateJavascript("FeelOtp('$errors');", null)
            } else {
                // This fallback for older API levels runs the call through a javascript: URL.
                webViewRef.element?.loadUrl("javascript:FeelOtp($errors)")
            }
            // The keyboard is hidden only after a code was passed on.
            fragment.hideKeyboard()
        }
    }

}
