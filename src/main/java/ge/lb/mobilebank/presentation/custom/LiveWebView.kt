package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the card-details dialog; callers use it as a plain WebView.
 */
class LiveWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
