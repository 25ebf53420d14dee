/*
 * Shows a notification the user has to acknowledge before leaving. The launcher puts the
 * notification into the intent, and onCreate attaches the presenter, whose first attach pushes it
 * back into showNotification to fill the subject, date, HTML body and attachment rows. The clear
 * button asks the presenter to mark the notification read, and a successful response calls close,
 * which hands RESULT_OK to a caller that used startForResult. Tapping a link in the body marks the
 * notification read in the background and opens the link in another activity.
 */
package ge.lb.mobilebank.presentation.main.notifications.must_read

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import ge.lb.mobilebank.R
import app.feature.base.BaseActivity

import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.presentation.custom.AttachmentView
import ge.lb.mobilebank.presentation.helper.formatDateTime
import ge.lb.mobilebank.presentation.main.notifications.DownloadAttachmentWorker

class MustReadNotificationActivity : BaseActivity<MustReadNotificationPresenter>(), MustReadNotificationView, AttachmentView.Listener {
    companion object Launcher {
        fun start(context: Context, notification: NotificationModel) {
            // The activity reads the notification back from this same "must_read_notification"
            // extra.
            val intent = Intent(context, MustReadNotificationActivity::class.java).putExtra("must_read_notification", notification)
            context.startActivity(intent)
        }

        fun startForResult(fragment: Fragment, notification: NotificationModel) {
            val intent = Intent(fragment.requireActivity(), MustReadNotificationActivity::class.java).putExtra("must_read_notification", notification)
            // The fragment receives the outcome in onActivityResult with request code 3, where
            // close has set RESULT_OK.
            fragment.startActivityForResult(intent, 3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_must_read_notification)
        presenter.attach(this)
        // This uses the default non-finishing path, so the screen closes only after the server
        // call succeeds.
        findViewById<Button>(R.id.clearButton).setOnClickListener {
            presenter.markAsRead()
        }
    }

    override fun showNotification(notification: NotificationModel) {
        findViewById<TextView>(R.id.subjectText).text = notification.subject
        findViewById<TextView>(R.id.dateText).text = notification.date.formatDateTime()
        val settings = findViewById<WebView>(R.id.bodyWebView).settings
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.bodyWebView).webViewClient = object : WebViewClient() {
            // Each tapped link counts as reading the notification, sent fire-and-forget, and the
            // screen stays open; returning true means the WebView never navigates by itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                presenter.markAsRead(true)
                // Links open in this app when it can handle them, otherwise in any app that can
                url?.let {
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    intent.setPackage(packageName)
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else if (Intent(Intent.ACTION_VIEW, Uri.parse(it)).also { intent = it }.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }

                return true
            }
        }
        // loadData treats the content as URL-encoded, so a raw '#' would be read as a fragment
        // start and cut off the rest of the HTML; writing it as %23 keeps the body whole.
        findViewById<WebView>(R.id.bodyWebView).loadData(notification.body.replace("#", "%23"), "text/html; charset=utf-8", "UTF-8")
        notification.attachments?.forEach {
            // One AttachmentView is added per attachment, with this activity as its listener; a
            // null list shows none.
            findViewById<LinearLayout>(R.id.attachmentsContainer).addView(AttachmentView(this, AttachmentViewModel(it.name, 0F, it.id, notification.id, it.type, null, null), this, false))
        }
    }

    @SuppressLint("CheckResult")
    override fun onOpenClicked(view: AttachmentView) {
        val model = view.attachmentViewModel
        // Downloads are queued only after the storage permission is granted, and a denial does
        // nothing; the subscription is not kept, hence the CheckResult suppression.
        com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                    if (granted) {
                        WorkManager
                                .getInstance().enqueue(OneTimeWorkRequest.Builder(DownloadAttachmentWorker::class.java).setInputData(Data.Builder().also {
                            it.putString("attachment_id", model.id)
                            it.putString("attachment_notification_id", model.notificationId)
                            it.putString("attachment_name", model.name)
                        }.build()).build())
                    }
                }
    }

    override fun onDeleteClicked(view: AttachmentView) {
    }

    override fun close() {
        // The result is set before finish so that a startForResult caller sees RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Because super is not called, the back key cannot dismiss the screen, and leaving goes
     * through close.
     */
    override fun onBackPressed() {
        //does nothing
    }

}
