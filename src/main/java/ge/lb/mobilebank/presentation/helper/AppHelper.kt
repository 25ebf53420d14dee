/*
 * Shared UI and device helpers for the banking screens, grouped in one singleton object. Balance
 * rows are wired by bindBalanceToggle, which draws the initial state through bindBalanceVisibility
 * and installs click listeners that flip it and report the new flag through setShow. The text
 * input filters accept or reject each whole inserted chunk. The rest covers currency symbols, the
 * saved locale, keystore cleanup, screen size, a delayed token refresh job and store or NFC
 * checks.
 */
package ge.lb.mobilebank.presentation.helper

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.nfc.NfcManager
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.material.textfield.TextInputLayout


import app.feature.base.BaseView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.presentation.refresh_token.RefreshTokenWorker

import data.storage.EncryptedPreferences

import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

object AppHelper {

private val xIndex = 0
private val yIndex = 1

/**
 * The hint text is read from the layout's R.id.inputHint tag; if that tag is missing, toString
 * yields the text "null", which is still shown.
 */
val hintClickFactory: (TextInputLayout?, BaseView?) -> View.OnClickListener = { layout, baseView ->
    View.OnClickListener {
        val note = layout?.getTag(R.id.inputHint).toString()
        baseView?.showHtmlMessage(note)
    }
}

private fun onBalanceIconClick(
    setShow: (Boolean) -> Unit, vh: RecyclerView.ViewHolder,
    amountTotal: Double, view: View
) {
    // An empty amount text means the balance is hidden, so passing isEmpty() flips the state:
    // hidden becomes shown and shown becomes hidden.
    val showAmount =
        bindBalanceVisibility(
            vh,
            vh.itemView.findViewById<TextView>(R.id.tvTotalAmount).text.isEmpty(),
            amountTotal
        )
    setShow(showAmount)
}

private fun onBalanceTextClick(
    setShow: (Boolean) -> Unit,
    vh: RecyclerView.ViewHolder, amountTotal: Double, view: View
) {
    val showAmount =
        bindBalanceVisibility(
            vh,
            vh.itemView.findViewById<TextView>(R.id.tvTotalAmount).text.isEmpty(),
            amountTotal
        )
    setShow(showAmount)
}

/**
 * Reads the "Android" entry and returns true only when it is greater than 307, so "308" gives true
 * and "307" gives false; a missing key throws NullPointerException and non-numeric text throws
 * NumberFormatException.
 */
fun isAndroidVersionSupported(minAppVersion: Map<String, String>): Boolean {
    val codeLimit = minAppVersion["Android"]
    return 307 < codeLimit!!.toInt()
}

/**
 * Sets icon, text and leading drawable to match show, then returns show unchanged so callers can
 * store it; for example, 1234.5 with show true renders formatAmount(2) followed by " ₾".
 */
@SuppressLint("SetTextI18n")
fun bindBalanceVisibility(
    vh: RecyclerView.ViewHolder,
    show: Boolean,
    amountTotal: Double
): Boolean {

    val showAmount = show
    if (showAmount) {
        vh.itemView.findViewById<ImageView>(R.id.balance_icon)
            .setImageResource(R.drawable.ic_balance_hider)
        vh.itemView.findViewById<TextView>(R.id.tvTotalAmount).text =
            amountTotal.formatAmount(2).plus(" ₾")
        vh.itemView.findViewById<TextView>(R.id.tvTotalAmount)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    } else {
        vh.itemView.findViewById<ImageView>(R.id.balance_icon)
            .setImageResource(R.drawable.ic_balance_unhider)
        // Hidden state is marked by an empty text, which the click handlers read back to decide
        // the next state.
        vh.itemView.findViewById<TextView>(R.id.tvTotalAmount).text = ""
        val icon =
            ContextCompat.getDrawable(vh.itemView.context, R.drawable.ic_hidden_balance)
        vh.itemView.findViewById<TextView>(R.id.tvTotalAmount)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                icon,
                null,
                null,
                null
            )
    }
    return showAmount
}

/**
 * Schedules one RefreshTokenWorker run after a 300 second delay and returns its request id so
 * callers can track or cancel that run.
 */
fun enqueueRefreshTokenWork(): UUID {
    val constraints = OneTimeWorkRequest.Builder(RefreshTokenWorker::class.java)
        .setInitialDelay(300L, TimeUnit.SECONDS)
        .build();
    val workManager = WorkManager.getInstance()

    workManager.enqueue(constraints)
    return constraints.id
}

fun formatLong(value: Long): String {
    return value.formatDayMonthFullYear()
}

/**
 * The JVM name keeps this extension from clashing with the String-parameter overload below, since
 * both would otherwise compile to the same signature.
 */
@JvmName("currencyToSymbolOf")
fun String.currencyToSymbol(): String = currencyToSymbol(this)

/**
 * Known codes map to a symbol; any other code, including an empty string, comes back unchanged.
 */
fun currencyToSymbol(currency: String): String {
    return when (currency) {
        "USD" -> "$"
        "GEL" -> "₾"
        "CHF" -> "₣"
        "GBP" -> "£"
        "EUR" -> "€"
        "RUB" -> "₽"
        "JPY" -> "¥"
        else -> currency
    }
}

/**
 * Inverse of currencyToSymbol, so "EUR" to "€" and back gives "EUR"; unknown input is returned as
 * is.
 */
fun symbolToCurrencyCode(currency: String): String {
    return when (currency) {
        "$" -> "USD"
        "₾" -> "GEL"
        "₣" -> "CHF"
        "£" -> "GBP"
        "€" -> "EUR"
        "₽" -> "RUB"
        "¥" -> "JPY"
        else -> currency
    }
}

/**
 * Falls back to Lang.GEORGIAN when no "locale" value is stored; it changes the process default
 * locale, but only the returned context carries the new configuration, so callers must use that
 * context.
 */
fun applySavedLocale(context: Context): Context {
    val personalData = EncryptedPreferences(context)
    val langValue = personalData.getString("locale", Lang.GEORGIAN.type)
    val locale = Locale(langValue)
    Locale.setDefault(locale)
    val config = Configuration()
    config.setLocale(locale);
    return context.createConfigurationContext(config)
}

/**
 * The setter is private, so other classes can read this filter but cannot replace it.
 */
var surrogateFilter =
    InputFilter { source, start, end, dest, dstart, dend ->
        filterSurrogates(source, start, end, dest, dstart, dend)
    }
    private set

/**
 * Under the InputFilter contract, returning "" drops the whole inserted range and null keeps it;
 * one surrogate or OTHER_SYMBOL character, such as half of an emoji pair, rejects the entire
 * insertion.
 */
private fun filterSurrogates(
    source: CharSequence, start: Int, end: Int,
    dest: Spanned?, dstart: Int, dend: Int
): CharSequence? {
    for (i in start until end) {
        val type = Character.getType(source[i])
        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
            return ""
        }
    }
    return null
}

/**
 * Aliases are copied into a list before any deletion so the enumeration is not walked while
 * entries are removed.
 */
fun deleteKeyStoreAlias(alias: String): Boolean {
    return try {
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val aliases: ArrayList<String> = arrayListOf()
        val enumeration = keyStore.aliases()
        while (enumeration.hasMoreElements()) {
            aliases.add(enumeration.nextElement())
        }
        for (al in aliases) {
            if (al == alias) {
                keyStore.deleteEntry(al)
            }
        }
        // Returns true even when no entry matched the alias; false only when a keystore exception
        // was caught.
        true
    } catch (e: KeyStoreException) {
        false
    } catch (e: CertificateException) {
        false
    } catch (e: NoSuchAlgorithmException) {
        false
    } catch (e: IOException) {
        false
    }
}

fun getIncomeBackground(context: Context, amount: Double): Drawable? {
    // Zero counts as income here and in getAmountColor.
    return if (amount >= 0) {
        ContextCompat.getDrawable(context, R.drawable.income_background);
    } else {
        ContextCompat.getDrawable(context, R.drawable.income_background_none);
    }
}

fun getAmountColor(context: Context, amount: Double): Int {
    return if (amount >= 0) {
        ContextCompat.getColor(context, R.color.green_amount);
    } else {
        ContextCompat.getColor(context, R.color.text_color_primary);
    }
}

/**
 * Joins Build.MANUFACTURER, Build.MODEL and the SDK level with single spaces.
 */
fun getDeviceInfo(): String {
    return Build.MANUFACTURER + " " +
            Build.MODEL + " " +
            Build.VERSION.SDK_INT.toString()

}

val printableFilter =
    InputFilter { source, start, end, dest, dstart, dend ->
        filterPrintableAscii(source, start, end, dest, dstart, dend)
    }

/**
 * Returns width at index 0 and height at index 1.
 */
fun getScreenSize(context: Context): IntArray {
    val screenSize = intArrayOf(0, 0)

    // Primary method
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val point = Point()
    display.getSize(point)
    screenSize[xIndex] = point.x
    screenSize[yIndex] = point.y

    // Fallback method
    if (!hasValidSize(screenSize)) {
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        screenSize[xIndex] = displayMetrics.widthPixels
        screenSize[yIndex] = displayMetrics.heightPixels
    }
    return screenSize
}

private fun hasValidSize(screenSize: IntArray): Boolean {
    return screenSize[xIndex] != 0 && screenSize[yIndex] != 0
}

fun openAppStore(context: Context, appId: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(appId.toMarketUrl())
    }
    // When no activity handles the first URL, the second URL is tried; a failure on that second
    // start is not caught.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(appId.toPlayStoreUrl())
        })
    }

}

// Accepts the whole source only if every character is printable ASCII (space to '~')
private fun filterPrintableAscii(
    source: CharSequence, start: Int, end: Int,
    dest: Spanned?, dstart: Int, dend: Int
): CharSequence {

    // This checks the whole source rather than start until end, so one character outside 32..126
    // rejects everything.
    for (i in 0 until source.length) {
        val s = source[i]
        if (s.code in 32..126) continue
        return ""
    }
    return source
}

val uppercaseFilter =
    InputFilter { source, start, end, dest, dstart, dend ->
        filterToUpperAscii(source, start, end, dest, dstart, dend)
    }

private fun filterToUpperAscii(
    source: CharSequence, start: Int, end: Int,
    dest: Spanned?, dstart: Int, dend: Int
): CharSequence {

    for (i in 0 until source.length) {
        val s = source[i]
        if (s.code in 32..126) continue
        return ""
    }
    // Each character is uppercased one at a time, so "ab1" becomes "AB1".
    return source.map { it.toString().uppercase() }.joinToString("")
}

fun isNfcAvailable(context: Context): Boolean {
    val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
    val nfcAdapter = nfcManager.defaultAdapter
    return nfcAdapter != null
}

fun isPackageInstalled(context: Context, packageName: String): Boolean {
    val pm = context.packageManager
    return try {
        pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Returns true only when an NFC adapter exists and the package "com.android.vending" is installed;
 * any exception from these checks yields false.
 */
fun isInstalledFromPlayStore(context: Context): Boolean {
    val inStore = false
    return try {
        isNfcAvailable(context = context) && isPackageInstalled(
            context = context,
            packageName = "com.android.vending"
        )
    } catch (e: Exception) {
        inStore
    }
}

private val noSpaceFilter =
    InputFilter { source, start, end, dest, dstart, dend ->
        filterNoSpaces(source, start, end, dest, dstart, dend)
    }

private fun filterNoSpaces(
    source: CharSequence, start: Int, end: Int,
    dest: Spanned?, dstart: Int, dend: Int
): CharSequence {
    for (i in 0 until source.length) {
        val s = source[i]
        // The range starts at 33, so a space or any character outside 33..126 rejects the whole
        // insertion.
        if (33 <= s.code && s.code < 127) continue
        return ""
    }
    return source
}

/**
 * Draws the given state first and passes it to setShow; after that, each click on the icon or the
 * label toggles the state and reports it through setShow.
 */
fun bindBalanceToggle(vh: RecyclerView.ViewHolder, balance: Double, showAmount: Boolean, setShow: (Boolean) -> Unit) {
    vh.itemView.findViewById<ImageView>(R.id.balance_icon).setOnClickListener { view ->
        onBalanceIconClick(setShow, vh, balance, view)
    }
    vh.itemView.findViewById<TextView>(R.id.balance_text).setOnClickListener { view ->
        onBalanceTextClick(setShow, vh, balance, view)
    }
    val show = bindBalanceVisibility(vh, showAmount, balance)
    setShow(show)
}
}
