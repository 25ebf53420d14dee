package ge.lb.omnichannelmobilemodule.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The progress dialog DialogHelper.createProgressDialog shows while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
