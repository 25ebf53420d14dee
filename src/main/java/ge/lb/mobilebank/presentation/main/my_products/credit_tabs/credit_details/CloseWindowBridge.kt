/*
 * Lets page JavaScript close the supplied dialog, if one exists, by posting any message that
 * contains CloseWindow; it always returns true.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog

class CloseWindowBridge(private val dialog: AlertDialog?) {
    @JavascriptInterface
    fun postMessage(data: String): Boolean {

        if (data.contains("CloseWindow")) {
            dialog?.cancel()
        }
        return true
    }
}
