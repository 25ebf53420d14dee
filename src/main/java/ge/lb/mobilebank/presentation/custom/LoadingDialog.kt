package ge.lb.mobilebank.presentation.custom

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The progress dialog createProgressDialog shows while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
