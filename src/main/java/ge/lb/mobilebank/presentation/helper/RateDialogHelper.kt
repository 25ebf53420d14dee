/*
 * Builds and shows the rate-the-app alert dialog with AlertDialogStyle. Each of its three buttons
 * hands the click to the matching listener from the caller.
 */
package ge.lb.mobilebank.presentation.helper

import android.app.Activity
import android.content.DialogInterface
import android.view.ContextThemeWrapper

import androidx.appcompat.app.AlertDialog

import ge.lb.mobilebank.R

object RateDialogHelper {

fun showRateDialog(
    activity: Activity,
    rateListener: DialogInterface.OnClickListener,
    neverListener: DialogInterface.OnClickListener,
    laterListener: DialogInterface.OnClickListener
) {
    val builder = AlertDialog.Builder(
        ContextThemeWrapper(
            activity,
            R.style.AlertDialogStyle
        )
    ).apply {
        setMessage(R.string.rate_app_dialog_text)
        setPositiveButton(R.string.will_rate, rateListener)
        setNegativeButton(R.string.never_ask_again, neverListener)
        setNeutralButton(R.string.ask_later, laterListener)
        // Back presses and taps outside can't dismiss the dialog, so it closes only through one of
        // the three buttons.
        setCancelable(false)
    }
    val dialog: AlertDialog = builder.create()
    dialog.show()
}
}
