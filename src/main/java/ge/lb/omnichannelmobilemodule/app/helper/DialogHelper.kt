/*
 * Builds the app's dialogs with AlertDialogStyle: a two-button confirm, a loading dialog the user
 * cannot close, and a single-button alert. When no button text is given, they fall back to the yes
 * and no string resources.
 */
package ge.lb.omnichannelmobilemodule.app.helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.loading.LoadingDialog

object DialogHelper {
fun showYesNoDialog(
    activity: Activity,
    message: String,
    yesListener: DialogInterface.OnClickListener,
    noListener: DialogInterface.OnClickListener? = null,
    yesText: Int? = null,
    noText: Int? = null,
    title: String? = null
) {
    // Cancelling the dialog (back press or outside touch) also runs noListener;
    // it gets a null dialog and 0 as the button.
    AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AlertDialogStyle))
        .setMessage(message)
        .setNegativeButton(noText ?: R.string.no, noListener)
        .setPositiveButton(yesText ?: R.string.yes, yesListener)
        .setOnCancelListener { noListener?.onClick(null, 0) }.apply {
            // The title is set only when given, so a null title leaves a dialog that shows just
            // the message.
            if (title != null)
                setTitle(title)
        }.create().show()
}

/**
 * Returns the shown dialog so the caller can dismiss it later; back press and outside touches
 * cannot close it.
 */
fun createProgressDialog(activity: FragmentActivity): LoadingDialog {
    return LoadingDialog(activity).apply {
        show()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}

/**
 * The listener runs only on the button, while dismissListener runs on any dismissal, back press
 * included, so cleanup that must always happen belongs there.
 */
fun showAlertDialog(
    context: Context,
    message: String,
    listener: DialogInterface.OnClickListener? = null,
    title: String? = null,
    dismissListener: DialogInterface.OnDismissListener? = null,
    buttonText: Int? = null
) {
    AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogStyle))
        .setMessage(message)
        .setPositiveButton(
            buttonText ?: R.string.yes, listener
        ).setOnDismissListener(dismissListener).apply {
            if (title != null) setTitle(title)
        }.show()
}
}
