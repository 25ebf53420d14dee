/*
 * Keeps a web view hidden while a page loads, then shows it and hides the progress bar once
 * loading finishes, and closes the enclosing dialog on main-frame or certificate errors.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import ge.lb.mobilebank.BuildConfig
import java.util.concurrent.atomic.AtomicReference

class PageLoadClient(
   private val progressBarRef: AtomicReference<ProgressBar?>,
   private val dialog: AlertDialog
) : WebViewClient() {
   override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      // The view stays hidden until onPageFinished; a null view throws here.
      view!!.visibility = View.GONE
   }

   override fun onPageFinished(view: WebView?, url: String?) {
      // The progress bar is read through the reference, so a cleared reference simply skips hiding
      // it.
      progressBarRef.get()?.visibility = View.GONE
      view!!.visibility = View.VISIBLE
   }

   override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
      // Closes the dialog that holds the page when the main page fails to load.
      if (request?.isForMainFrame == true && dialog.isShowing) {
         dialog.cancel()
      }
      super.onReceivedError(view, request, error)
   }

   override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
      // Every link is loaded in this same view, and returning true stops the default handling.
      view?.loadUrl(url)
      return true
   }

   override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
      // Certificate errors are only ignored in the staging flavor
      if (BuildConfig.FLAVOR == "staging") {
         handler?.proceed()
      } else {
         if (dialog.isShowing) {
            dialog.cancel()
         }
         // The default handling cancels the SSL handler, so the load stops.
         super.onReceivedSslError(view, handler, error)
      }
   }
}
