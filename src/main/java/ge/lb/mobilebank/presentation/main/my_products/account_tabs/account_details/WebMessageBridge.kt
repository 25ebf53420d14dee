package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import android.webkit.JavascriptInterface
import androidx.appcompat.app.d_2

class WebMessageBridge(private val alertDialog: d_2?) {
   @JavascriptInterface
   fun postMessage(data: String) = if (data.contains("CloseWindow")) alertDialog?.cancel().let { true } else true
}
