package ge.lb.mobilebank.app.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Takes the SMS Retriever's broadcast (the retriever is started by the code screens'
 * `startSmsRetriever`) and hands the message on to the open screen as the local broadcast
 * `ge.lb.mobilebank.READ_SMS_ACTION`, the message under the same key; the screens take the code's
 * digits from it. A time-out or any other status sends nothing.
 */
class SmsRetrieverReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(READ_SMS_ACTION).putExtra(READ_SMS_ACTION, message))
    }

    companion object {
        const val READ_SMS_ACTION = "ge.lb.mobilebank.READ_SMS_ACTION"
    }
}
