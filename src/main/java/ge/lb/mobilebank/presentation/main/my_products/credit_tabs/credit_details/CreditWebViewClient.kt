/*
 * Drives the card-details web view for its dialog. It clears the shared progress bar reference
 * from view once a load finishes and loads every navigation inside the same view. It cancels the
 * dialog only while the dialog is showing, which triggers the fragment's dismiss cleanup.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details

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
import kotlin.jvm.internal.Ref

/**
 * Hides the web view while a page loads and shows it when finished; a main-frame load error or any
 * SSL error closes the dialog.
 */
class CreditWebViewClient(
    private val progressBar: Ref.ObjectRef<ProgressBar?>,
    private val dialog: AlertDialog,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        view!!.visibility = View.GONE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The reference is nulled by the dialog's dismiss listener, so the safe call skips the
        // progress bar after teardown.
        progressBar.element?.visibility = View.GONE
        view!!.visibility = View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // Returning true after loading the URL here keeps every link inside this web view instead
        // of handing it to another app.
        view?.loadUrl(url)
        return true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Failed subresources such as images or scripts are ignored; only a failed main page
        // closes the dialog, and the isShowing check avoids cancelling an already closed dialog.
        if (request?.isForMainFrame == true && dialog.isShowing) {
            dialog.cancel()
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if ("production" == "staging") {
            handler?.proceed()
        } else {
            if (dialog.isShowing) {
                dialog.cancel()
            }
            super.onReceivedSslError(view, handler, error)
        }
    }
}
