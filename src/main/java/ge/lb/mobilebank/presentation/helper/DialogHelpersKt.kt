/*
 * Builds the app's dialogs and its biometric prompt. The AlertDialogs are themed with
 * AlertDialogStyle and cover confirmations, messages, HTML text, credit card amounts and custom
 * titles; there is also a non-cancelable loading dialog. Several confirm-style dialogs keep a
 * local positiveClicked flag, so their dismiss listener can tell a positive answer from every
 * other way the dialog closed. Both biometric entry points build a BiometricPrompt for a fragment
 * or an activity and pass it to authenticateWithCrypto, which starts authentication only when a
 * signature is found for the user.
 */
package ge.lb.mobilebank.presentation.helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.LoadingDialog

fun authenticateWithCrypto(
    context: Context,
    prompt: BiometricPrompt,
    sub: String,
    description: String
): BiometricPrompt {
    // The signature for sub is wrapped in a CryptoObject, so a successful result handed to the
    // callback carries that signature.
    val signature = KeyStoreHelper.getSignature(sub)
    val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle("Touch ID for")
        .setDescription(description)
        .setNegativeButtonText(context.getString(R.string.cancel))
        .build()
    // Authentication only starts when a signature for the user is available
    if (signature != null) {
        // Cancelling first stops any authentication already running on this same prompt before the
        // new one starts.
        prompt.cancelAuthentication()
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
    }

    // The prompt is returned whether or not authentication started, so callers keep a handle to
    // cancel it later.
    return prompt
}

fun Fragment.showBiometricFromFragment(
    sub: String,
    description: String,
    callback: BiometricPrompt.AuthenticationCallback
): BiometricPrompt {
    // Callbacks run on the main thread through the main executor. requireContext throws if the
    // fragment is not attached.
    val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback)
    return authenticateWithCrypto(requireContext(), prompt, sub, description)
}

fun FragmentActivity.showBiometricFromActivity(
    sub: String,
    description: String,
    callback: BiometricPrompt.AuthenticationCallback
): BiometricPrompt {
    // This works like the fragment variant, except that the executor comes from the application
    // context and the activity itself serves as the context.
    val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(applicationContext), callback)
    return authenticateWithCrypto(this, prompt, sub, description)
}

fun Activity.showConfirmDialog(message: String, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener? = null, positiveTextRes: Int? = null, negativeTextRes: Int? = null, title: String? = null, cancelable: Boolean? = true) {
    // The positive click lambda and the dismiss listener both capture this flag. The click runs
    // before the dialog dismisses, so the flag is already true when the dismiss listener checks
    // it.
    var positiveClicked = false
    // A null cancelable is treated as true.
    AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
        .setMessage(message)
        .setNegativeButton(negativeTextRes ?: R.string.no, negativeListener)
        .setPositiveButton(positiveTextRes ?: R.string.yes) { dialog, which ->
            positiveClicked = true
            positiveListener.onClick(dialog, which)
        }
        .setCancelable(cancelable ?: true)
        .setOnDismissListener {
            // Dismissal after the negative button, back or outside touch also calls the negative
            // listener with a null dialog and which 0; dismissal after the positive button does
            // not.
            if (!positiveClicked) negativeListener?.onClick(null, 0)
        }
        .apply {
            // A title is set only when one is given; otherwise the dialog has no title area.
            title?.let { this.setTitle(title) }
        }
        .create()
        .show()
}

fun Activity.showStyledDialog(message: String, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener? = null, positiveTextRes: Int? = null, negativeTextRes: Int? = null, title: String? = null) {
    // Works like showConfirmDialog, but the dialog is always cancelable and the negative button
    // text is red.
    var positiveClicked = false
    val dialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
        .setMessage(message)
        .setNegativeButton(negativeTextRes ?: R.string.no, negativeListener)
        .setPositiveButton(positiveTextRes ?: R.string.yes) { d, which ->
            positiveClicked = true
            positiveListener.onClick(d, which)
        }
        .setOnDismissListener {
            if (!positiveClicked) negativeListener?.onClick(null, 0)
        }
        .apply {
            title?.let { this.setTitle(title) }
        }
        .create()

    dialog.show()
    // getButton only returns the button after show() has built the dialog's views, so the colour
    // must be set after show.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(baseContext, R.color.primary_red))
}

fun Activity.showCreditInfoDialog(positiveListener: DialogInterface.OnClickListener? = null,
                                  creditLimit: Double? = null,
                                  usedLimit: Double? = null,
                                  cardCommission: Double? = null,
                                  accruedInterest: Double? = null,
                                  fixedCommission: Double? = null,
                                  penalty: Double? = null,
                                  dismissListener: DialogInterface.OnDismissListener? = null) {
    // Both listeners may be null, and then the button only closes the dialog.
    val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
        .setPositiveButton(R.string.it_is_clear, positiveListener)
        .setOnDismissListener(dismissListener)
    val inflater = layoutInflater
    // The layout is inflated without a parent because setView attaches it to the dialog.
    val dialogLayout = inflater.inflate(R.layout.credit_info_dialog, null)
    // A row is hidden only when its amount is exactly 0.0, and a null amount leaves its row shown.
    // For example, usedLimit = 0.0 hides usedLimitText, while usedLimit = 150.5 keeps it visible.
    if (creditLimit == 0.0)
        dialogLayout.findViewById<AppCompatTextView>(R.id.creditLimitText).visibility = View.GONE
    if (usedLimit == 0.0)
        dialogLayout.findViewById<AppCompatTextView>(R.id.usedLimitText).visibility = View.GONE
    if (cardCommission == 0.0)
        dialogLayout.findViewById<AppCompatTextView>(R.id.commissionText).visibility = View.GONE
    if (penalty == 0.0)
        dialogLayout.findViewById<AppCompatTextView>(R.id.penaltyText).visibility = View.GONE
    if (accruedInterest == 0.0)
        dialogLayout.findViewById<AppCompatTextView>(R.id.accruedInterestText).visibility = View.GONE
    if (fixedCommission == 0.0)
        dialogLayout.findViewById<AppCompatTextView>(R.id.fixedCommissionText).visibility = View.GONE
    // Text is set on hidden rows as well. Each row reads as its label, then the amount passed
    // through formatAmount(2), then the lari sign.
    dialogLayout.findViewById<AppCompatTextView>(R.id.creditLimitText).text = "${getString(R.string.credit_card_limit_text)} ${creditLimit?.formatAmount(2)} ₾"
    dialogLayout.findViewById<AppCompatTextView>(R.id.usedLimitText).text = "${getString(R.string.credit_cards_used_limit)} ${usedLimit?.formatAmount(2)} ₾"
    dialogLayout.findViewById<AppCompatTextView>(R.id.fixedCommissionText).text = "${getString(R.string.fixed_commission)} ${fixedCommission?.formatAmount(2)} ₾"
    dialogLayout.findViewById<AppCompatTextView>(R.id.commissionText).text = "${getString(R.string.creedit_cards_commission_text)} ${cardCommission?.formatAmount(2)} ₾"
    dialogLayout.findViewById<AppCompatTextView>(R.id.accruedInterestText).text = "${getString(R.string.accrued_interest_credit_cards)} ${accruedInterest?.formatAmount(2)} ₾"
    dialogLayout.findViewById<AppCompatTextView>(R.id.penaltyText).text = "${getString(R.string.credit_cards_penalty)} ${penalty?.formatAmount(2)} ₾"
    builder.setView(dialogLayout)
    // Builder.show creates the dialog and shows it in one call.
    builder.show()
}

fun Context.showCloseDialog(message: String, listener: DialogInterface.OnClickListener? = null) {
    // Set by the close button before dismissal, so the dismiss branch only runs for back presses
    // or outside touches.
    var positiveClicked = false
    AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
        .setMessage(message)
        .setPositiveButton(R.string.close) { dialog, which ->
            positiveClicked = true
            listener?.onClick(dialog, which)
        }
        .setOnDismissListener {
            // The same listener gets called on dismiss with which 0 when the close button was not
            // clicked.
            if (!positiveClicked) listener?.onClick(null, 0)
        }
        .show()
}

/**
 * The dialog becomes non-cancelable right after it is shown. Back presses and outside touches
 * cannot close it, so the caller has to keep the returned dialog and dismiss it.
 */
fun FragmentActivity.createProgressDialog(): LoadingDialog {
    val dialog = LoadingDialog(this)
    dialog.show()
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}

fun Context.showHtmlDialog(message: String,
                           positiveListener: DialogInterface.OnClickListener? = null,
                           title: String? = null,
                           dismissListener: DialogInterface.OnDismissListener? = null,
                           positiveTextRes: Int? = null,
                           negativeTextRes: Int? = null,
                           isHtml: Boolean? = null) {
    // Despite its name, this holds the builder, and its show() creates and shows the dialog.
    val dialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
        .setMessage(if (isHtml == true) Html.fromHtml(message) else message)
        .setPositiveButton(positiveTextRes ?: R.string.yes, positiveListener)
        .setOnDismissListener(dismissListener)
        .apply {
            negativeTextRes?.let {
                // The negative button is added only when its text is given, and with a null
                // listener it simply closes the dialog.
                setNegativeButton(it, null)
            }
            title?.let { this.setTitle(title) }
        }
    dialog.show()
}

/**
 * The form most screens call: the context first, then the message, click listener, title and
 * dismiss listener.
 */
fun showHtmlDialog(context: Context,
                   message: String,
                   onClick: DialogInterface.OnClickListener? = null,
                   title: String? = null,
                   onDismiss: DialogInterface.OnDismissListener? = null,
                   isHtml: Boolean? = null) =
    context.showHtmlDialog(message, onClick, title, onDismiss, isHtml = isHtml)

/** The fingerprint-lockout message; onDismiss runs when it closes. */
fun Context.showFingerprintBlocked(message: String, onDismiss: DialogInterface.OnDismissListener? = null) =
    showHtmlDialog(this, message, onDismiss = onDismiss)

fun Context.showMessageDialog(message: String, positiveListener: DialogInterface.OnClickListener? = null, title: String? = null, dismissListener: DialogInterface.OnDismissListener? = null, positiveTextRes: Int? = null) {
    // This is a single-button dialog whose positive text defaults to it_is_clear. Closing it by
    // back press or outside touch runs only dismissListener.
    AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
        .setMessage(message)
        .setPositiveButton(positiveTextRes ?: R.string.it_is_clear, positiveListener)
        .setOnDismissListener(dismissListener)
        .apply {
            title?.let {
                this.setTitle(title)
            }
        }.show()
}

fun Activity.showTitledDialog(message: String, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener? = null, positiveTextRes: Int? = null, negativeTextRes: Int? = null, title: String? = null) {
    // Same positive-click flag and dismiss flow as showConfirmDialog.
    var positiveClicked = false
    AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogStyle))
        .setMessage(message)
        .setNegativeButton(negativeTextRes ?: R.string.no, negativeListener)
        .setPositiveButton(positiveTextRes ?: R.string.yes) { dialog, which ->
            positiveClicked = true
            positiveListener.onClick(dialog, which)
        }
        .setOnDismissListener {
            if (!positiveClicked) negativeListener?.onClick(null, 0)
        }.apply {
            // The title is shown through a custom view instead of the standard dialog title
            title?.let {
                val inflater = layoutInflater
                // The title text goes into this inflated view, and setTitle is never called on the
                // builder.
                val dialogLayout = inflater.inflate(R.layout.dialog_title_textview, null)
                this.setView(dialogLayout)
                dialogLayout.findViewById<TextView>(R.id.dialogTitleText).text = title
            }
        }.create().show()
}
