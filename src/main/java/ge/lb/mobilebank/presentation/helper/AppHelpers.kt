/*
 * Provides stateless helpers for the app's screens: IBAN and BIC checks, date and amount
 * formatting, Glide image loading, intents for the browser, mail, dialer, sharing and chat apps,
 * clipboard and device queries, and a biometric prompt that yields a Signature. Most functions act
 * only on their receiver and arguments. Transfer models travel through Intents and Bundles in
 * pairs: the put functions store the parcelable under a key and an integer class code under
 * key+"type", and the get functions read that code back to choose the concrete class, so both
 * sides must use the same key and code table. State that outlives a call is kept elsewhere:
 * suggestIbanShortcut remembers its last suggestion through LocalDataProvider, and
 * showDigipassBiometric depends on a keystore entry checked through KeyStoreHelper.
 */
package ge.lb.mobilebank.presentation.helper

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.auth.api.phone.SmsRetriever

import app.data.local.LocalDataProvider
import app.feature.base.BaseActivity
import app.feature.base.BasePresenter

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import ge.lb.mobilebank.R
import com.bumptech.glide.Glide
import ge.lb.mobilebank.app.glide.SvgRequestListener
import ge.lb.mobilebank.data.models.business.OrderStatus
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.transfer.ExternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InBudgetResponseModel
import ge.lb.mobilebank.data.models.business.transfer.InternalTransferResponseModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.presentation.custom.CustomTypefaceSpan

import java.security.InvalidKeyException
import java.security.Signature
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

private fun onSmsRetrieverStarted(void: Void?) {
}

private fun onSmsRetrieverFailed(it: Exception) {
}

/**
 * Builds an anchored pattern of "GE", two check digits, the bank part and 16 digits. bic is pasted
 * in as regex text, and null falls back to any two letters. With null, "GE" + "29" + "AB" +
 * sixteen digits (22 characters) matches, and a 21-character string fails.
 */
fun String.isValidIban(bic: String?): Boolean {
    val bicPattern = bic ?: "[a-zA-Z]{2}"
    return "^GE\\d{2}$bicPattern\\d{16}\$".toRegex().matches(this)
}

/**
 * Exact, case-sensitive match against one fixed BIC; isOwnBankSwiftCode wraps it so that a null
 * code gives false.
 */
fun String.isOwnBankBic(): Boolean = this == "EXMPGE22"

fun isOwnBankSwiftCode(swiftCode: String?): Boolean = swiftCode?.isOwnBankBic() == true

/**
 * Copies the millis into a fresh Calendar in the default time zone and defers to Calendar.isToday.
 */
fun isTodayMillis(millis: Long) =
    Calendar.getInstance().apply {
        timeInMillis = millis
    }.isToday()

/**
 * Compares year, month and day of month with a new Calendar for now and ignores the time of day,
 * so any instant from local midnight to the day's end counts as today.
 */
fun Calendar.isToday() = Calendar.getInstance().run {
    get(Calendar.YEAR) == this@isToday.get(Calendar.YEAR) && get(Calendar.MONTH) == this@isToday.get(
        Calendar.MONTH
    ) && get(Calendar.DAY_OF_MONTH) == this@isToday.get(Calendar.DAY_OF_MONTH)
}

/**
 * Loads url into this view with Glide and picks an SVG pipeline by extension. A null url returns
 * without touching the view, so any image already shown stays.
 */
fun ImageView.loadImage(
    url: String?,
    diskCacheStrategy: Boolean = false,
    placeHolder: Int? = null,
    useDefaultAnimation: Boolean = true
) {
    if (url == null)
        return

    // Only the extension check uses this stripped copy: "icon.svg?v=2" becomes "icon.svg" and
    // takes the SVG branch, while the request still loads the full url with its query.
    val modifiedUrl = if (url.contains("?")) {
        url.replace(url.substring(url.indexOf("?")), "")
    } else {
        url
    }

    // SVG responses are decoded as PictureDrawable with SvgRequestListener attached. The
    // ignore-case check also accepts ".SVG".
    val request = if (modifiedUrl.endsWith( ".svg", true)) {
        Glide.with(this)
            .`as`(PictureDrawable::class.java)
            .listener(SvgRequestListener())
            .load(Uri.parse(url))
    } else {
        Glide
            .with(this)
            .load(url)
    }

    // When true, the request gets a circle-crop transform. Caching is not changed here.
    if (diskCacheStrategy)
        request.apply(RequestOptions.circleCropTransform())

    // add loading image
    placeHolder?.let {
        request.placeholder(it)
    }

    // With the default animation turned off, the request also skips both the disk cache and the
    // memory cache, so each load fetches the image again.
    if (!useDefaultAnimation) {
        request.diskCacheStrategy(DiskCacheStrategy.NONE)
        request.skipMemoryCache(true)
    }
    // Starts the request, so every option has to be applied before this call.
    request.into(this)
}

fun String.openUrl(fragmentActivity: FragmentActivity) {
    val correctUrl = if (!startsWith("http://") && !startsWith("https://")) {
        "http://$this"
    } else this

    val openUrlIntent = Intent(Intent.ACTION_VIEW).apply {
        data = correctUrl.toUri()
    }

    fragmentActivity.startActivity(openUrlIntent)
}

/**
 * Writes the model under key and a class code under key+"type": 0 account, 1 template, 2 credit, 3
 * mobile template. Bundle.getTransferAccount reads the code back. A null account or any other
 * subtype writes nothing.
 */
fun Intent.putTransferAccount(key: String, account: TransferAccountModel?) {
    when (account) {
        is AccountModel -> {
            putExtra(key, account)
            putExtra("${key}type", 0)
        }
        is TemplateModel -> {
            putExtra(key, account)
            putExtra("${key}type", 1)
        }
        is CreditModel -> {
            putExtra(key, account)
            putExtra("${key}type", 2)
        }
        is MobileTemplateModel -> {
            putExtra(key, account)
            putExtra("${key}type", 3)
        }
        else -> {}
    }
}

/**
 * Uses the same key+"type" scheme as putTransferAccount, with 0 internal, 1 external and 2
 * in-budget, which getTransferResponse matches. Other subtypes are not written.
 */
fun Intent.putTransferResponse(key: String, model: TransferResponseModel) {
    when (model) {
        is InternalTransferResponseModel -> {
            putExtra(key, model)
            putExtra("${key}type", 0)
        }
        is ExternalTransferResponseModel -> {
            putExtra(key, model)
            putExtra("${key}type", 1)
        }
        is InBudgetResponseModel -> {
            putExtra(key, model)
            putExtra("${key}type", 2)
        }
    }
}

/**
 * For each URLSpan, adds a URLSpan with the same url over the same range whose draw state turns
 * underlining off after the parent styling. Assigning the text back makes the view use the new
 * spans.
 */
fun TextView.stripUrlUnderline() {
    val s = SpannableString(this.text)
    val spans = s.getSpans(0, s.length, URLSpan::class.java)
    spans.forEach {
        val newSpan = object : URLSpan(it.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val start = s.getSpanStart(it)
        val end = s.getSpanEnd(it)
        s.setSpan(newSpan, start, end, 0)
    }
    text = s
}

/**
 * Posting defers the synthetic tap to the view's message queue, so it runs after work already
 * queued, such as a pending layout pass.
 */
fun EditText.requestFocusWithKeyboard() {
    post {
        simulateTapAndSelectEnd()
    }
}

/**
 * Both events use the current uptime as down time and event time, at the view's local point (0,
 * 0), with no meta state.
 */
private fun EditText.simulateTapAndSelectEnd() {
    // Simulate down, then up event so Android works like user tapped it
    val motionEventDown = MotionEvent.obtain(
        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
        MotionEvent.ACTION_DOWN,
        0f, 0f,
        0
    )
    dispatchTouchEvent(motionEventDown)

    val motionEventUp = MotionEvent.obtain(
        SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
        MotionEvent.ACTION_UP,
        0f, 0f,
        0
    )
    dispatchTouchEvent(motionEventUp)

    // Runs after the synthetic tap, so the caret ends after the last character and not where the
    // tap placed it.
    setSelection(length())
}

/**
 * Only external transfer responses have this field. The call does nothing for other subtypes.
 */
fun TransferResponseModel.setAdditionalInfo(info: String?) {
    when (this) {
        is ExternalTransferResponseModel -> additional = info
    }
}

/**
 * Sets the description on external and internal responses. In-budget responses and other subtypes
 * stay unchanged.
 */
fun TransferResponseModel.setDescription(description: String) {
    when (this) {
        is ExternalTransferResponseModel -> this.description =
            description
        is InternalTransferResponseModel -> this.description =
            description
    }
}

/**
 * Starts SMS retrieval through the Play services client for this context. The outcome arrives
 * asynchronously at the two private listeners.
 */
fun Context.startSmsRetriever() {
    val client = SmsRetriever.getClient(this)
    val task = client.startSmsRetriever()
    task.addOnSuccessListener { void -> onSmsRetrieverStarted(void) }
    task.addOnFailureListener { it -> onSmsRetrieverFailed(it) }
}

/**
 * Reads the string resource and parses it as HTML. From API 24 the legacy mode flag is passed;
 * older versions use the deprecated one-argument call.
 */
fun TextView.setHtmlText(resourceId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(context.getString(resourceId), Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(context.getString(resourceId))
    }
}

/**
 * Clears the toolbar padding, then asks the activity to rebuild its options menu, which runs menu
 * creation again.
 */
fun Activity.resetToolbarAndMenu(toolbar: Toolbar, showMenu: Boolean) {
    toolbar.setPadding(0, 0, 0, 0)
    invalidateOptionsMenu()
}

/**
 * Transparent mode hides both the background and the title. Opaque mode uses a black background
 * with a white title. Padding is cleared in both modes, and requestLayout applies the change.
 */
fun Toolbar.setTransparentStyle(transparent: Boolean) {
    if (transparent) {
        setBackgroundColor(Color.TRANSPARENT)
        setTitleTextColor(Color.TRANSPARENT)
    } else {
        setBackgroundResource(R.color.black)
        setTitleTextColor(ContextCompat.getColor(context, R.color.white))
    }
    setPadding(0, 0, 0, 0)
    requestLayout()
}

/**
 * Keeps the search view expanded, sets the hint, colours, font and size of its inner EditText, and
 * shrinks the magnifier icon to nothing with 0x0 LinearLayout params.
 */
fun SearchView.styleSearchView() {
    queryHint = context.getString(R.string.search_hint)
    setIconifiedByDefault(false)
    val searchEditText: EditText = findViewById(R.id.search_src_text) as EditText
    searchEditText.setTextColor(ContextCompat.getColor(context, R.color.black))
    searchEditText.setHintTextColor(ContextCompat.getColor(context, R.color.text_color_secondary))
    searchEditText.typeface = ResourcesCompat.getFont(context, R.font.liberty_nus_medium)
    // getDimensionPixelSize already returns whole pixels, so the size is passed in PX units to
    // avoid scaling it a second time.
    searchEditText.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        context.resources.getDimensionPixelSize(R.dimen.small_text_size).toFloat()
    )

    findViewById<ImageView>(R.id.search_mag_icon).apply {
        layoutParams = LinearLayout.LayoutParams(0, 0)
    }
}

/**
 * Wraps a plain-text ACTION_SEND intent in an untitled chooser, so the user picks the target app
 * each time.
 */
fun Context.shareText(value: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, value)
        type = "text/plain"
    }
    startActivity(Intent.createChooser(sendIntent, null))
}

/**
 * Looks for an IBAN-like word in the text and offers it as a transfer shortcut, without repeating
 * the last suggestion.
 */
fun BasePresenter<*>.suggestIbanShortcut(text: String, localDataProvider: LocalDataProvider) {
    // Splits on single spaces and takes the first word made of "GE" in any case followed by 20
    // letters or digits (22 characters), then upper-cases it. For example, "pay
    // ge29ab0000000000000000 now" yields "GE29AB0000000000000000".
    val shortcut = text.trim()
        .split(" ")
        .firstOrNull { it.trim().matches("^(GE|ge|gE|Ge)[A-Z0-9a-z]{20}".toRegex()) }?.uppercase()
    if (shortcut != null) {
        // Own IBANs come from the presenter's runtimeProvider snapshot and are compared as stored,
        // against the upper-cased shortcut.
        val ibanShortcuts = runtimeProvider.getAccountsSnapshot().map { it.iban }.toSet()

        // The suggestion appears only if it differs from the last saved one, the account list is
        // non-empty and the IBAN is not the user's own. Saving it afterwards stops the same value
        // from being offered again next time.
        if (shortcut != localDataProvider.getLastTransferShortcut() && ibanShortcuts.isNotEmpty() && !ibanShortcuts.contains(
                shortcut
            )
        ) {
            view?.showTransferShortcut(shortcut)
            localDataProvider.saveLastTransferShortcut(shortcut)
        }
    }
}

/**
 * Feeds the operation id's UTF-8 bytes into an already initialised Signature and returns the
 * signed bytes. A SignatureException from update gives an empty array; exceptions from sign()
 * propagate.
 */
fun Signature.signOperation(operationId: String): ByteArray {
    try {
        update(operationId.toByteArray())
    } catch (ex: SignatureException) {
        return "".toByteArray()
    }

    return sign()
}

/**
 * String.format follows the default locale and may use a comma as the decimal separator, and %f
 * adds no grouping. Replacing commas therefore yields a dot, so 3.14159 with 2 gives "3.14" in
 * every locale.
 */
fun Double.formatFixedComma(number: Int) = String.format("%.${number}f", this@formatFixedComma).replace(",", ".")


/**
 * Appends the receiver to the base URL resource with no separator, so any slash between the two
 * must come from one of them.
 */
fun String.toAbsoluteImageUrl(context: Context) = context.getString(R.string.image_base_url) + this

/**
 * ACTION_SENDTO with a mailto: URI limits handlers to apps that accept mailto links. The receiver
 * string is the address.
 */
fun String.sendEmail(fragmentActivity: FragmentActivity) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = "mailto:${this@sendEmail}".toUri()
    }
    fragmentActivity.startActivity(intent)
}

/**
 * Formats the day, the full month name and a four-digit year in the default locale, so month names
 * follow the device language.
 */
fun Calendar.formatDateLong(): String {
    val sf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    return sf.format(Date(timeInMillis))
}

/**
 * Uses the copied text itself as the clip's label.
 */
fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * Uses the market: scheme, which opens the on-device store app. toPlayStoreUrl builds the web page
 * form instead.
 */
fun String.toMarketUrl() = "market://details?id=$this"

/**
 * Requests CALL_PHONE at runtime and, once it is granted, opens the dialer with the number filled
 * in. A denial opens nothing. Spaces are removed and only the last nine characters are kept,
 * behind countryCode or the default URL-encoded prefix; "0 555 12 34 56" becomes "555123456".
 */
fun String.dialNumber(fragmentActivity: FragmentActivity, countryCode: String? = null) {
    var disposable: Disposable? = null
    disposable = RxPermissions(fragmentActivity)
        .request(Manifest.permission.CALL_PHONE)
        .subscribe { isGranted ->
            if (isGranted) {
                val internationalFormat = countryCode ?: "%2B995 "
                val phoneNumberToCall = this.replace(" ", "").takeLast(9)

                val fullPhoneNumber = internationalFormat + phoneNumberToCall
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$fullPhoneNumber")
                fragmentActivity.startActivity(intent)
            }
            disposable?.dispose()
        }
}

/**
 * Shows a biometric prompt bound to a keystore key and reports through the callbacks:
 * drawRalriVel(false) when no key exists, drawRalriVel1(false) after success, and
 * drawRalriVel(true) after no biometrics, the negative button or dismissal of the lockout dialog.
 * keyAlias changes only the prompt's key; the existence check and the deletion use the fixed
 * alias.
 */
@TargetApi(Build.VERSION_CODES.M)
fun FragmentActivity.showDigipassBiometric(
    drawRalriVel: (drawMode: Boolean) -> Unit,
    drawRalriVel1: (drawMode: Boolean) -> Unit = drawRalriVel,
    onCancel: (() -> Unit)? = null,
    message: String? = null,
    onSignature: ((Signature?) -> Unit)? = null,
    keyAlias: String? = null,
    blockedByFingerprint: Boolean = false
) {
    // Without the stored key there is nothing to authenticate, so the caller is told at once and
    // no prompt opens.
    if (!KeyStoreHelper.hasKey("digipass_finger")) {
        drawRalriVel(false)
        return
    }
    try {
        this.showBiometricFromActivity(
            keyAlias ?: "digipass_finger",
            description = message ?: this.getString(R.string.enter_digipass_pin_text),
            callback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The signature is passed on only when the prompt returned a crypto object;
                    // drawRalriVel1(false) runs either way, on the UI thread.
                    this@showDigipassBiometric.runOnUiThread {
                        val signature = result.cryptoObject?.signature
                        if (signature != null) {
                            onSignature?.invoke(signature)
                        }
                        drawRalriVel1(false)
                    }
                }

                @SuppressLint("RestrictedApi")
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // onCancel runs for every error code. Only the codes listed below also drive a
                    // drawing callback; any other code ends here.
                    onCancel?.invoke()
                    when (errorCode) {
                        BiometricPrompt.ERROR_NO_BIOMETRICS, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            drawRalriVel(true)
                        }
                        // Lockout chooses its message by blockedByFingerprint and reports
                        // drawRalriVel(true) only after the dialog is dismissed.
                        BiometricPrompt.ERROR_LOCKOUT -> {
                            this@showDigipassBiometric.runOnUiThread {
                                this@showDigipassBiometric.showFingerprintBlocked(
                                    getString(
                                        if (blockedByFingerprint) {
                                            R.string.fingerprint_block_text_3
                                        } else {
                                            R.string.digipass_fingerprint_block_text
                                        }
                                    ), onDismiss = { drawRalriVel(true) }
                                )
                            }
                        }
                    }
                }
            }
        )
    } catch (ex: Exception) {
        // A key exception means the stored key can no longer be used. The alias is deleted so the
        // next call takes the no-key path, and a message chosen by exception type is shown. This
        // path needs the activity to be a BaseActivity. Any other exception is rethrown.
        when (ex) {
            is InvalidKeyException,
            is UnrecoverableKeyException -> {
                AppHelper.deleteKeyStoreAlias("digipass_finger")
                val msg = if (ex is InvalidKeyException)
                    getString(R.string.add_new_fingerprint_digipass_text)
                else
                    getString(R.string.add_new_fingerprint_digipass_text_2)

                (this as BaseActivity<*>).showMessage(msg)
            }
            else -> throw ex
        }
    }
}

/**
 * Integer division drops the milliseconds, so 1999 ms gives "1".
 */
fun Calendar.toUnixSeconds(): String = (this.timeInMillis / 1000).toString()

fun Calendar.formatDateDotted(): String {
    val sf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    return sf.format(Date(timeInMillis))
}

/**
 * Uses this context's display metrics, so 16 dp at density 2.0 gives 32.0.
 */
fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}


/**
 * Null text gives null. If the font cannot be loaded, the SpannableString comes back without
 * spans. Otherwise one exclusive span covers the whole text.
 */
fun applyFontSpan(text: String?, context: Context, fontResId: Int): SpannableString? {
    if (text == null) {
        return null
    }
    val spannableString = SpannableString(text)
    val customFont = ResourcesCompat.getFont(context, fontResId)
    if (customFont != null) {
        spannableString.setSpan(
            CustomTypefaceSpan(customFont),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

/**
 * Uses Locale.US grouping with a dot and exactly decimalDigits fraction digits, so 1234.5 with 2
 * gives "1,234.50".
 */
fun Double.formatAmount(decimalDigits: Int): String {
    val decimalFormat = NumberFormat.getInstance(Locale.US).apply {
        maximumFractionDigits = decimalDigits
        minimumFractionDigits = decimalDigits
    }

    return decimalFormat.format(this)
}

/**
 * When the default language is English, the raw type value is shown. Other languages map every
 * status into one of three translated buckets.
 */
fun OrderStatus.localizedStatus(context: Context): String =
    if (Locale.getDefault().language == Locale.ENGLISH.language) {
        type
    } else {
        when (this) {
            OrderStatus.COMPLETED -> context.getString(R.string.status_completed_text)
            // All of these waiting states show as pending. Any status not listed, including values
            // added later, shows as canceled.
            OrderStatus.PENDING,
            OrderStatus.WAIT_BANK_APPROVAL,
            OrderStatus.SEND_BANK_APPROVAL,
            OrderStatus.WAIT_AML_SCAN,
            OrderStatus.WAIT_AML_CHECK,
            OrderStatus.SEND_TRAN_FILTER,
            OrderStatus.WAIT_TRAN_FILTER -> context.getString(R.string.status_pending_text)
            else -> context.getString(R.string.status_canceled_text)
        }
    }

/**
 * Float counterpart of Double.formatAmount with the same US format and fixed fraction digits.
 */
fun Float.formatAmount(decimalDigits: Int): String {
    val decimalFormat = NumberFormat.getInstance(Locale.US).apply {
        maximumFractionDigits = decimalDigits
        minimumFractionDigits = decimalDigits
    }

    return decimalFormat.format(this)
}

/**
 * Trailing fraction zeros are dropped up to decimalDigits, so 1234.5 with 2 gives "1,234.5" and
 * 1234.0 gives "1,234".
 */
fun Double.formatAmountMinFraction(decimalDigits: Int): String {
    val decimalFormat = NumberFormat.getInstance(Locale.US).apply {
        maximumFractionDigits = decimalDigits
        minimumFractionDigits = 0
    }

    return decimalFormat.format(this)
}

/**
 * Only the first occurrence of the GEL symbol gets a 12 sp size, and the size follows the system
 * font scale. Text without the symbol is returned unstyled.
 */
fun String.styleCurrencySuffix(): SpannableString {
    val span = SpannableString(this)
    val gelSymbol = AppHelper.currencyToSymbol("GEL")
    if (contains(gelSymbol)) {
        span.setSpan(
            AbsoluteSizeSpan(12.spToPixels().toInt()),
            indexOf(gelSymbol),
            indexOf(gelSymbol) + gelSymbol.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    return span
}

/**
 * Walks the tree breadth-first from this view. The root is included, and results come in level
 * order. isAssignableFrom makes subclasses of clazz match as well.
 */
fun View.findViewsOfType(clazz: Class<*>): List<View> {
    val result = mutableListOf<View>()
    val queue = mutableListOf<View>()
    queue.add(this)

    while (queue.isNotEmpty()) {
        val currentView = queue.removeAt(0)

        if (clazz.isAssignableFrom(currentView.javaClass)) {
            result.add(currentView)
        }

        if (currentView is ViewGroup) {
            for (i in 0 until currentView.childCount) {
                queue.add(currentView.getChildAt(i))
            }
        }
    }

    return result
}

/**
 * Uses the system Resources rather than a context, so 8 at density 3.0 gives 24.0.
 */
fun Int.dpToPixels(): Float {
    return this * Resources.getSystem().displayMetrics.density
}

/**
 * scaledDensity includes the user's font scale, so the result grows with larger system text.
 */
fun Int.spToPixels(): Float {
    return this * Resources.getSystem().displayMetrics.scaledDensity
}

/**
 * Keeps only the last run of digits, so "card 12 ends 3456" gives "3456". Text with no digits
 * gives "".
 */
fun String.extractDigits(): String {
    var number = ""
    val p = Pattern.compile("\\d+")
    val m = p.matcher(this)
    while (m.find()) {
        number = m.group(0)
    }
    return number
}

/**
 * Returns the first clip item's text. No clip, an empty clip or any exception gives "". A first
 * item whose text is null fails the non-null CharSequence declaration, and the catch turns that
 * into "" too.
 */
fun Context.readClipboardText(): String {
    return try {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        var clipboardData: ClipData? = null

        if (clipboard.hasPrimaryClip() && clipboard.primaryClip != null) {
            clipboardData = clipboard.primaryClip
        }
        if (clipboardData != null && clipboardData.itemCount > 0) {
            val pasteData: CharSequence = clipboardData.getItemAt(0).text
            return pasteData.toString()
        }
        return ""
    } catch (ex: Exception) {
        ""
    }
}

/**
 * Searches for the interface named wlan0 and prints its hardware address as two-digit lower-case
 * hex joined by colons. It returns "" when wlan0 has no address, and the fixed fallback string
 * when wlan0 is absent or enumeration throws.
 */
fun getWifiMacAddress(): String {
    try {
        val interfaces: List<NetworkInterface> =
            Collections.list(NetworkInterface.getNetworkInterfaces())
        for (networkInterface in interfaces) {
            if (!networkInterface.name.equals("wlan0", ignoreCase = true)) continue
            val macAddressBytes: ByteArray = networkInterface.hardwareAddress ?: return ""
            val res = StringBuilder()
            for (b in macAddressBytes) {
                // Masking with 0xFF maps negative bytes to 0..255, so -1 becomes "ff" instead of a
                // sign-extended value, and 0x0A is padded to "0a".
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) hex = "0$hex"
                res.append("$hex:")
            }
            if (res.isNotEmpty()) {
                res.deleteCharAt(res.length - 1)
            }
            return res.toString()
        }
    } catch (ignored: Exception) {
    }
    return "02:00:00:00:00:00"
}

/**
 * Gives the active network's type name, "" when there is no active network, and "UNKNOWN" when the
 * lookup throws.
 */
@SuppressLint("MissingPermission")
fun Context.getNetworkTypeName(): String {
    return try {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        networkInfo?.typeName ?: ""
    } catch (e: Exception) {
        "UNKNOWN"
    }
}

/**
 * Reads the code written by putTransferAccount. A missing code defaults to 0, so an absent key
 * yields getParcelable's null. An unknown code also gives null.
 */
fun Bundle.getTransferAccount(key: String): TransferAccountModel? =
    when (getInt("${key}type", 0)) {
        0 -> getParcelable<AccountModel>(key)
        1 -> getParcelable<TemplateModel>(key)
        2 -> getParcelable<CreditModel>(key)
        3 -> getParcelable<MobileTemplateModel>(key)
        else -> null
    }

/**
 * Mirrors putTransferResponse's codes. As with accounts, a missing code reads as 0 and an unknown
 * code gives null.
 */
fun Bundle.getTransferResponse(key: String): TransferResponseModel? =
    when (getInt("${key}type", 0)) {
        0 -> getParcelable<InternalTransferResponseModel>(key)
        1 -> getParcelable<ExternalTransferResponseModel>(key)
        2 -> getParcelable<InBudgetResponseModel>(key)
        else -> null
    }

/**
 * Takes the last "Code: <digits>" match and returns its digits, so "Failed. Code: 17; retry Code:
 * 503" gives "503". A string without a match gives "".
 */
fun String.extractErrorCode(): String {
    var errorCode = ""
    val p = Pattern.compile("(Code:) \\d+")
    val m = p.matcher(this)
    while (m.find()) {
        errorCode = m.group(0)
    }
    val rawCode = errorCode.split(" ")
    if (rawCode.size == 2)
        return rawCode[1]
    return ""
}

/**
 * If the chat app's package is installed, opens a chat URL built from the fixed encoded prefix and
 * the last nine characters of the spaces-stripped number. Otherwise it sends the user to that
 * package's store page.
 */
fun String.openViber(fragmentActivity: FragmentActivity) {
    if (AppHelper.isPackageInstalled(fragmentActivity, "com.viber.voip")) {
        val url = "viber://chat?number=${"%2B995"}${this.replace(" ", "").takeLast(9)}"
        fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } else {
        AppHelper.openAppStore(fragmentActivity, "com.viber.voip")
    }
}

/**
 * Same flow as openViber, with an https send link and a different package name.
 */
fun String.openWhatsapp(fragmentActivity: FragmentActivity) {
    if (AppHelper.isPackageInstalled(fragmentActivity, "com.whatsapp")) {
        val url = "https://api.whatsapp.com/send?phone=${"%2B995"}${this.replace(" ", "").takeLast(9)}"
        fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } else {
        AppHelper.openAppStore(fragmentActivity, "com.whatsapp")
    }
}

fun String.toPlayStoreUrl() = "https://play.google.com/store/apps/details?id=$this"

/**
 * Handles only strings containing "ukraine": the URL is taken from the first "https" at or after
 * index 10 up to the first "&" after it (or the end), then "%3a" and "%2f" are turned back into
 * ":" and "/". A string without that "https", and any other string, is returned unchanged.
 */
fun String.extractEmbeddedUrl(): String {
    if (this.contains("ukraine")) {
        val start = this.indexOf("https", startIndex = 10)
        if (start < 0) return this
        val end = this.indexOf("&", start).takeIf { it >= 0 } ?: length
        return this.substring(start, end).replace("%3a", ":").replace("%2f", "/")
    }
    return this
}

/**
 * Turns a wrapped offer link into an in-app route. It first extracts the Link= value, then applies
 * the keyword override, then looks up the fixed table.
 */
fun String.resolveOfferDeepLink(): String {
    var link = this
    val deepLinks = mapOf(
        "https://portal.example/offers/credit/cards" to "offers_credit_cards",
        "https://portal.example/offers/cards/digital" to "offers_cards_digital",
        "https://portal.example/offers/cards/debit" to "offers_debit_cards",
        "https://portal.example/offers/loans/consumer" to "offers_loans_consumer",
        "https://portal.example/offers/deposits/term" to "offers_deposits_term",
        "https://portal.example/offers/loans/mortgage" to "offers_loans_mortgage",
        "https://portal.example/offers/deposits/accumulative" to "offers_deposits_accumulative",
        "https://portal.example/offers/deposits/moneybox" to "offers_deposits_moneybox",
    )

    // The lazy group stops at the first "&" after "Link=". If no "&" follows, nothing is extracted
    // and the whole string stays. Only lower-case %3a and %2f are unescaped.
    Regex("Link=(.*?)&").find(this)?.let { value ->
        link = value.groupValues[1]
            .replace("%3a", ":")
            .replace("%2f", "/")
    }
    // This keyword overrides any extracted link. The route is not a table key, so it is returned
    // unchanged.
    if (this.contains("pulad-gzavnilebze"))
        link = "exampleapp://offers_remittance_provider"
    if (link in deepLinks)
        link = "exampleapp://${deepLinks[link]}"
    return link
}
