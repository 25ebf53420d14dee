package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ge.lb.mobilebank.R

/**
 * Shows an account IBAN with its currency and two actions: the PDF icon (id pdfIcon, also the
 * anchor of the currency picker) and sharing the IBAN by QR. Tapping the IBAN copies it.
 */
class IbanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var pdfOnClickListener: (() -> Unit)? = null
    var ibanClickListener: (() -> Unit)? = null
    var onIbanShareByQRNavigation: ((String) -> Unit)? = null

    private var iban: String = ""

    private val ibanText = TextView(context)
    private val currencyText = TextView(context)
    private val shareIcon = ImageView(context).apply { setImageResource(R.drawable.ic_share_qr) }
    private val pdfIcon = ImageView(context).apply {
        id = R.id.pdfIcon
        setImageResource(R.drawable.ic_download_pdf)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(ibanText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(currencyText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(shareIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(pdfIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        currencyText.visibility = View.GONE
        ibanText.setOnClickListener { ibanClickListener?.invoke() }
        shareIcon.setOnClickListener { onIbanShareByQRNavigation?.invoke(iban) }
        pdfIcon.setOnClickListener { pdfOnClickListener?.invoke() }
    }

    fun setIban(iban: String) {
        this.iban = iban
        ibanText.text = iban
    }

    fun showCurrency(currency: String) {
        currencyText.text = currency
        currencyText.visibility = View.VISIBLE
    }

    // Leaves only the currency symbol: the copy, share and PDF actions are hidden.
    fun showCurrencyAndHideActions(currency: String) {
        showCurrency(currency)
        ibanText.setOnClickListener(null)
        shareIcon.visibility = View.GONE
        pdfIcon.visibility = View.GONE
    }

    fun findCachedView(id: Int): View? = findViewById(id)
}
