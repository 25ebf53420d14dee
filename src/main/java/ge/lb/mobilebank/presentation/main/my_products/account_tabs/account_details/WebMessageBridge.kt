/*
 * Exposed to page JavaScript; any message containing "CloseWindow" cancels the dialog, and every
 * call returns true.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog

class WebMessageBridge(private val alertDialog: AlertDialog?) {
   @JavascriptInterface
   fun postMessage(data: String) = if (data.contains("CloseWindow")) alertDialog?.cancel().let { true } else true
}
