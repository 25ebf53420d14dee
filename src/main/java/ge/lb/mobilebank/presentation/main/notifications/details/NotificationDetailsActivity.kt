/*
 * Shows one conversation: the presenter loads the thread, which is shown as a message list plus
 * one attachment view per attached file across all messages. Tapping an attachment enqueues a
 * download work request. The reply button opens the compose screen for the first message together
 * with the whole thread, and a successful reply closes this screen too. Callers start it for
 * result with request code 1 and with extras that NotificationDetailsModule reads back for the
 * presenter.
 */
package ge.lb.mobilebank.presentation.main.notifications.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.presentation.custom.AttachmentView
import ge.lb.mobilebank.presentation.main.notifications.DownloadAttachmentWorker
import ge.lb.mobilebank.presentation.main.notifications.NotificationsAdapter
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationActivity

/**
 * One conversation, with the files attached to its messages (a tap downloads one through
 * DownloadAttachmentWorker). A sent reply closes the screen with RESULT_OK and "is_from_replay" set.
 */
class NotificationDetailsActivity : BaseActivity<NotificationDetailsPresenter>(), NotificationDetailsView,
    AttachmentView.Listener {

    companion object {
        fun start(fragment: Fragment, conversationId: String, isFromOutBox: Boolean, isFromSearch: Boolean) {
            // The key names must match the ones NotificationDetailsModule reads; if the search
            // flag is missing there, it defaults to true.
            val intent = Intent(fragment.requireContext(), NotificationDetailsActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
            intent.putExtra("is_from_outbox", isFromOutBox)
            intent.putExtra("is_from_search", isFromSearch)
            fragment.startActivityForResult(intent, 1)
        }
    }

    private val adapter = NotificationsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_details)
        findViewById<RecyclerView>(R.id.notificationsList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.notificationsList).adapter = adapter
        findViewById<Button>(R.id.replyButton).setOnClickListener {
            // The presenter shows this button only after a non-empty thread loads, so first() has
            // an element whenever the button can be tapped.
            SendNotificationActivity.start(this, presenter.notifications.first(), ArrayList(presenter.notifications))
        }
        // Attached after the list and button are set up, because the first attach hides the button
        // and starts loading.
        presenter.attach(this)
    }

    override fun showNotifications(notifications: List<NotificationModel>) {
        adapter.setNotifications(notifications)
        val container = findViewById<LinearLayout>(R.id.attachmentsContainer)
        // Cleared first so that a repeated call does not duplicate attachment views.
        container.removeAllViews()
        notifications.forEach { notification ->
            notification.attachments?.forEach {
                container.addView(AttachmentView(this,
                    AttachmentViewModel(it.name, 0F, it.id, notification.id, it.type, null, null), this, false))
            }
        }
    }

    override fun onOpenClicked(view: AttachmentView) {
        val model = view.attachmentViewModel
        // Each tap enqueues a separate one-time request, and the three keys must match the ones
        // DownloadAttachmentWorker reads.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.Builder(DownloadAttachmentWorker::class.java)
            .setInputData(Data.Builder()
                .putString("attachment_id", model.id)
                .putString("attachment_notification_id", model.notificationId)
                .putString("attachment_name", model.name)
                .build())
            .build())
    }

    override fun onDeleteClicked(view: AttachmentView) {}

    override fun setReplyVisible(visible: Boolean) {
        findViewById<Button>(R.id.replyButton).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the compose screen's result; RESULT_OK passes the reply flag back to
        // this screen's caller and closes this screen.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent().putExtra("is_from_replay", true))
            finish()
        }
    }
}
