/*
 * Runs the screen for writing a notification: a subject, a message, a type spinner and file
 * attachments, with send and attach actions in the toolbar. The activity is the
 * NotificationSendView for its presenter. It forwards text edits, spinner changes, menu taps and
 * picked files to the presenter, which calls the view methods back to fill the spinner, switch to
 * reply mode with a paged notification list, toggle the send icon, show attachments or close the
 * screen. Request code 1 is used for the file picker and 2 for opening this screen.
 */
package ge.lb.mobilebank.presentation.main.notifications.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.presentation.custom.AttachmentView
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.EndlessScrollListener
import ge.lb.mobilebank.presentation.helper.UriAttachments
import ge.lb.mobilebank.presentation.main.notifications.NotificationsAdapter

class SendNotificationActivity : BaseActivity<NotificationSendPresenter>(), NotificationSendView, AttachmentView.Listener,
        AdapterView.OnItemSelectedListener {

    companion object {
        /**
         * Stores both extras under the keys NotificationExtras reads, and opens the screen with
         * request code 2 so the caller can match the result from close.
         */
        fun start(activity: Activity, notification: NotificationModel, list: ArrayList<NotificationModel>) {
            val i = Intent(activity, SendNotificationActivity::class.java)
            i.putExtra("notification_param", notification)
            i.putParcelableArrayListExtra("notifications_list_param", list)
            activity.startActivityForResult(i, 2)
        }

        /**
         * Adds no extras, so intent.extras is null here and both NotificationExtras getters return
         * null.
         */
        fun startFromFragment(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.activity, SendNotificationActivity::class.java), 2)
        }
    }

    /**
     * Stays null until showNotifications builds the list.
     */
    private var paginationListener: EndlessScrollListener? = null
    private var adapter: NotificationsAdapter? = null
    /**
     * Read only by onPrepareOptionsMenu to pick the send icon.
     */
    private var sendEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_notification)

        initViews()

        // Views and listeners are set up before the presenter is attached, so any view call it
        // makes on attach finds the widgets ready.
        presenter.attach(this)
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        //set to have back button.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Every keystroke in the subject or the message asks the presenter to recompute whether
        // sending is allowed.
        findViewById<TextInputEditText>(R.id.subjectInput).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateButtonState()
            }
        })

        findViewById<TextInputEditText>(R.id.messageInput).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateButtonState()
            }
        })

        findViewById<AppCompatSpinner>(R.id.typeSpinner).onItemSelectedListener = this
    }

    /**
     * invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which redraws the
     * icon from the stored flag.
     */
    override fun setSendEnabled(enabled: Boolean) {
        sendEnabled = enabled
        invalidateOptionsMenu()
    }

    override val subject: String get() = findViewById<TextInputEditText>(R.id.subjectInput).text.toString()

    override val message: String get() = findViewById<TextInputEditText>(R.id.messageInput).text.toString()

    /**
     * Each attachment is one child view, so removing a view in onDeleteClicked lowers this count.
     */
    override val attachmentCount: Int get() = findViewById<LinearLayout>(R.id.attachmentsContainer).childCount

    /**
     * Subtracts 1 for the blank entry at position 0 added by showNotificationTypes. With types [A,
     * B], choosing B (spinner position 2) gives 1, and the blank entry gives -1.
     */
    override val selectedTypePosition: Int get() = findViewById<AppCompatSpinner>(R.id.typeSpinner).selectedItemPosition - 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return from the file picker (request 1) that carries a URI. A
        // cancelled pick is ignored, and the built model goes to the presenter for validation.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                if (data.data != null) {
                    val uri = data.data
                    val model = UriAttachments.fromUri(this, uri!!)
                    presenter.validateAttachment(model)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.send_notification, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        // Only the icon changes with sendEnabled. The item itself stays enabled, so a tap still
        // reaches presenter.onSendClick.
        menu.findItem(R.id.send).icon = ContextCompat.getDrawable(this, if (sendEnabled) R.drawable.ic_send else R.drawable.ic_send_disabled)

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.send -> {
                presenter.onSendClick()
                true
            }
            R.id.attach -> {
                presenter.onAttachClick()
                true
            }
            else -> {
                // Returns true whatever super returns; super handles the home/up button.
                super.onOptionsItemSelected(item)
                true
            }
        }
    }

    /**
     * Puts an empty entry at position 0 so that no type is selected at first. getItem returns null
     * for it, the dropdown shows it as an empty View, and the closed spinner shows the
     * no-type-selected layout.
     */
    override fun showNotificationTypes(types: List<String>) {
        val typesWithEmptyTop = mutableListOf<String>()
        typesWithEmptyTop.add("")
        typesWithEmptyTop.addAll(types)

        val adapter = object : ArrayAdapter<String>(this, R.layout.item_spinner, android.R.id.text1, typesWithEmptyTop) {

            private fun inflateNoTypeSelectedView(parent: ViewGroup): View {
                return LayoutInflater.from(this.context).inflate(R.layout.special_spinner_row_no_type_selected, parent, false);
            }

            override fun getItem(position: Int): String? {
                if (position == 0) return null
                return super.getItem(position)
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Passes null instead of convertView so a recycled placeholder View is never given
                // to super as a row to fill.
                return if (position == 0) View(context) else super.getDropDownView(position, null, parent)
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return if (position == 0) inflateNoTypeSelectedView(parent) else super.getView(position, null, parent)
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.typeSpinner).adapter = adapter
    }

    /**
     * Reply mode: the type spinner is hidden, the subject is fixed and read-only, and the
     * notification list is shown.
     */
    override fun showSubject(subject: String) {
        findViewById<AppCompatSpinner>(R.id.typeSpinner).visibility = View.GONE
        val editText = findViewById<TextInputEditText>(R.id.subjectInput)
        editText.setText(subject)
        editText.isEnabled = false
        findViewById<RecyclerView>(R.id.notificationsList).visibility = View.VISIBLE

        setTitle(R.string.reply)
    }

    /**
     * Builds a fresh adapter and scroll listener. Reaching the end of the list asks the presenter
     * to load more, and the results come back through showNewNotifications.
     */
    override fun showNotifications(list: List<NotificationModel>) {
        findViewById<RecyclerView>(R.id.notificationsList).layoutManager = LinearLayoutManager(this)
        adapter = NotificationsAdapter()
        findViewById<RecyclerView>(R.id.notificationsList).adapter = adapter
        paginationListener = object : EndlessScrollListener() {
            override fun onLoadMore() {
                presenter.refreshNotifications()
            }
        }
        findViewById<RecyclerView>(R.id.notificationsList).addOnScrollListener(paginationListener!!)
        // toList hands the adapter its own copy of the list.
        adapter?.setNotifications(list.toList())
    }

    /**
     * Is 0 before showNotifications has created the adapter.
     */
    override val listSize: Int get() = adapter?.itemCount ?: 0

    override fun showNewNotifications(list: List<NotificationModel>) {
        // Does nothing if showNotifications has not run yet.
        adapter?.addNotifications(list)
    }

    override fun showAttachmentLimitReached() {
        showMessage(getString(R.string.files_limit_text))
    }

    /**
     * Accepts any MIME type but only openable content. The chosen URI comes back in
     * onActivityResult with request code 1.
     */
    override fun openAttachmentPicker() {
        val chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        chooseFile.type = "*/*"
        startActivityForResult(chooseFile, 1)
    }

    override fun displayAttachment(attachmentViewModel: AttachmentViewModel) {
        findViewById<LinearLayout>(R.id.attachmentsContainer).addView(AttachmentView(this, attachmentViewModel, this))
    }

    /**
     * The file is read fully into memory and encoded before the presenter uploads it. Showing the
     * view is done separately in displayAttachment.
     */
    override fun addAttachment(attachmentViewModel: AttachmentViewModel) {
        // TO READ FILE contents
        val stringFile = readAttachmentAsBase64(attachmentViewModel)
        presenter.uploadAttachment(attachmentViewModel, stringFile)
    }

    override fun onDeleteClicked(view: AttachmentView) {
        findViewById<LinearLayout>(R.id.attachmentsContainer).removeView(view)
    }

    private fun readAttachmentAsBase64(model: AttachmentViewModel): String {
        val stream = contentResolver.openInputStream(model.uri!!)
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(stream?.readBytes(), Base64.DEFAULT)
    }

    override fun showLoading(show: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onOpenClicked(view: AttachmentView) {
        val i = Intent(Intent.ACTION_VIEW)
        // The read-URI grant lets the chosen app open a content URI owned by another provider.
        i.setDataAndType(view.attachmentViewModel.uri, view.attachmentViewModel.mimeType)
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intent = Intent.createChooser(i, "Choose an application to open with:")

        // Checks the inner intent rather than the chooser, so the message appears when no app can
        // handle this URI and type.
        if (i.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showMessage("No suitable application to open file")
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Any change re-checks the send state, including a change back to the blank entry.
        presenter.updateButtonState()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun close() {
        // RESULT_OK tells the caller that used request code 2 that the screen finished normally.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
