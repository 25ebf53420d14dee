/*
 * Renders a four-digit PIN screen with its own keypad and forwards each key, the cancel tap and
 * the completed PIN to its presenter. The presenter calls back through PinCodeView to change the
 * display. Digits fill the four fields left to right and deletion empties them right to left, so
 * the filled fields form a prefix of the PIN. A text watcher on the fourth field reports the PIN
 * once all four fields hold it. The fragment also shows the blocked and error dialogs, creates the
 * notification channel on Android O and later, and shows a non-cancellable approval sheet that
 * leads to the authorized screen.
 */
package ge.lb.mobilebank.presentation.digipass.pin

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.feature.base.BaseFragment2
import com.google.android.material.bottomsheet.BottomSheetDialog
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

class PinCodeFragment : BaseFragment2<RalriVelPinPresenter>(), PinCodeView {

    /**
     * INVISIBLE rather than GONE keeps each view's layout space while the approval sheet covers
     * the screen.
     */
    private fun hideDigitFields() {
        requireView().findViewById<ImageView>(R.id.pinImage).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.pinLabel).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.pinSubtitle).visibility = View.INVISIBLE
        requireView().findViewById<EditText>(R.id.pinDigit1).visibility = View.INVISIBLE
        requireView().findViewById<EditText>(R.id.pinDigit2).visibility = View.INVISIBLE
        requireView().findViewById<EditText>(R.id.pinDigit3).visibility = View.INVISIBLE
        requireView().findViewById<EditText>(R.id.pinDigit4).visibility = View.INVISIBLE
    }

    private fun setupKeypad() {
        // Each key only passes its digit string to presenter.showKey. The fragment does not edit
        // the fields here.
        requireView().findViewById<TextView>(R.id.key1).setOnClickListener { presenter.showKey("1") }
        requireView().findViewById<TextView>(R.id.key2).setOnClickListener { presenter.showKey("2") }
        requireView().findViewById<TextView>(R.id.key3).setOnClickListener { presenter.showKey("3") }
        requireView().findViewById<TextView>(R.id.key4).setOnClickListener { presenter.showKey("4") }
        requireView().findViewById<TextView>(R.id.key5).setOnClickListener { presenter.showKey("5") }
        requireView().findViewById<TextView>(R.id.key6).setOnClickListener { presenter.showKey("6") }
        requireView().findViewById<TextView>(R.id.key7).setOnClickListener { presenter.showKey("7") }
        requireView().findViewById<TextView>(R.id.key8).setOnClickListener { presenter.showKey("8") }
        requireView().findViewById<TextView>(R.id.key9).setOnClickListener { presenter.showKey("9") }
        requireView().findViewById<TextView>(R.id.key0).setOnClickListener { presenter.showKey("0") }

        requireView().findViewById<ImageView>(R.id.cancelButton).setOnClickListener { presenter.onCancel() }

        // Only the fourth field is watched because it is the last one appendDigit fills.
        requireView().findViewById<EditText>(R.id.pinDigit4).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) { }
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // post defers the check until the current text change has finished, so getPin
                // reads settled fields. With 1, 2 and 3 entered, key 7 fills field four, getPin
                // gives "1237" of length 4, and onPinEntered runs. When clearPinFields empties
                // field four the watcher fires too, but the PIN is then shorter than 4, so nothing
                // is reported.
                requireView().findViewById<EditText>(R.id.pinDigit4).post {
                    if(getPin().isNotEmpty() && getPin().length == 4)
                        presenter.onPinEntered()
                }
            }
        })
    }

    private fun closeActivity() {
        activity?.finish()
    }

    /**
     * resId is a string resource shown as the screen's label.
     */
    override fun showLabel(resId: Int) {
        requireView().findViewById<TextView>(R.id.pinLabel).text = getString(resId)
    }

    /**
     * Dismissing the blocked dialog, however it happens, finishes the host activity.
     */
    override fun showBlockedDialog() {
        (activity as Context).showHtmlDialog(getString(R.string.digipass_is_blocked), dismissListener = DialogInterface.OnDismissListener{ closeActivity() },
                                positiveTextRes = R.string.error_)
    }

    override fun clearPinFields() {
        requireView().findViewById<EditText>(R.id.pinDigit1).setText("")
        requireView().findViewById<EditText>(R.id.pinDigit2).setText("")
        requireView().findViewById<EditText>(R.id.pinDigit3).setText("")
        requireView().findViewById<EditText>(R.id.pinDigit4).setText("")
    }

    /**
     * Each field is trimmed and the results are joined, so empty fields add nothing. With
     * appendDigit's one-character keys, length 4 means all four fields are filled.
     */
    override fun getPin(): String {
        return (requireView().findViewById<EditText>(R.id.pinDigit1).text.toString().trim()
                        + requireView().findViewById<EditText>(R.id.pinDigit2).text.toString().trim()
                        + requireView().findViewById<EditText>(R.id.pinDigit3).text.toString().trim()
                        + requireView().findViewById<EditText>(R.id.pinDigit4).text.toString().trim())
    }

    override fun createNotificationChannel() {
        // Notification channels exist only from API 26. Below that, the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creating a channel whose ID already exists does not add a second channel, so
            // repeated calls are harmless.
            val notificationChannel = NotificationChannel("digital_pass_channel_id", "Digipass Channel", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Receive Digipass approval requests"
            }

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Hides the PIN fields and the loading state before showing the sheet, so only the sheet
     * remains in view.
     */
    override fun showApprovalSheet() {
        hideLoading()
        hideDigitFields()

        val view = requireActivity().layoutInflater.inflate(R.layout.bottom_sheet_digital_pass, null)

        val dialog = BottomSheetDialog(activity as Context)
        // Back presses and outside touches cannot close the sheet, which leaves its button as the
        // only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        dialog.show()

        // The !! throws if the inflated layout lacks the button. The sheet is dismissed before the
        // presenter moves on to the authorized screen.
        dialog.findViewById<TextView>(R.id.approvalSheetButton)!!.setOnClickListener {
            dialog.dismiss()
            presenter.openAuthorizedScreen()
        }
    }

    /**
     * Returns the host activity as the context. The cast throws when the fragment has no activity.
     */
    override fun getContext(): Context = activity as Context

    /**
     * The title parameter is used as the resource for the positive button text, not as a dialog
     * heading.
     */
    override fun showErrorDialog(messageId: Int, title: Int, dismissListener: DialogInterface.OnDismissListener) {
        requireActivity().showHtmlDialog(getString(messageId), dismissListener = dismissListener, positiveTextRes = title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the keypad is wired, so the first key press already
        // reaches it.
        presenter.attach(this)
        setupKeypad()
    }

    override fun appendDigit(key: String) {
        // The first empty field takes the key. For example, with "4" in field one, key 9 goes into
        // field two. When all four fields are full, no branch matches and the key is ignored.
        when {
            requireView().findViewById<EditText>(R.id.pinDigit1).text.toString().trim() == "" -> requireView().findViewById<EditText>(R.id.pinDigit1).setText(key)
            requireView().findViewById<EditText>(R.id.pinDigit2).text.toString().trim() == "" -> requireView().findViewById<EditText>(R.id.pinDigit2).setText(key)
            requireView().findViewById<EditText>(R.id.pinDigit3).text.toString().trim() == "" -> requireView().findViewById<EditText>(R.id.pinDigit3).setText(key)
            requireView().findViewById<EditText>(R.id.pinDigit4).text.toString().trim() == "" -> requireView().findViewById<EditText>(R.id.pinDigit4).setText(key)
        }
    }

    override fun deleteDigit() {
        // Empties the last filled field, mirroring appendDigit. When every field is empty, nothing
        // changes.
        when {
            requireView().findViewById<EditText>(R.id.pinDigit4).text.toString().trim() != "" -> requireView().findViewById<EditText>(R.id.pinDigit4).setText("")
            requireView().findViewById<EditText>(R.id.pinDigit3).text.toString().trim() != "" -> requireView().findViewById<EditText>(R.id.pinDigit3).setText("")
            requireView().findViewById<EditText>(R.id.pinDigit2).text.toString().trim() != "" -> requireView().findViewById<EditText>(R.id.pinDigit2).setText("")
            requireView().findViewById<EditText>(R.id.pinDigit1).text.toString().trim() != "" -> requireView().findViewById<EditText>(R.id.pinDigit1).setText("")
        }
    }

    override fun layoutId() = R.layout.fragment_pin_code_digital_pass

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the optional token, phone number and flag in the arguments under these keys. Null
         * values are stored as null entries.
         */
        fun newInstance(registrationToken: String? = null, phoneNumber: String? = null, fromDummy: Boolean = false) =
                PinCodeFragment().apply {
                    arguments = Bundle().apply {
                        putString("registration_token", registrationToken)
                        putString("digital_pass_phone_number", phoneNumber)
                        putBoolean("from_dummy", fromDummy)
                    }
                }
    }
}
