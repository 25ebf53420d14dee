/*
 * Runs the screen that creates or edits a mobile top-up template: the user enters a phone number,
 * a provider is looked up for it, and then the template is saved or a top-up is started. The
 * presenter does the logic. The activity shows what it is told to through the view methods and
 * answers the presenter's getters from its widgets. Pressing Done or Continue calls
 * presenter.findProvider. Editing the number hides the provider and service spinners again.
 * Contacts and images come back through onActivityResult, onRequestPermissionsResult and
 * onImageCropped.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates.details

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.theartofdev.edmodo.cropper.CropImage

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ParameterModel
import ge.lb.mobilebank.data.models.business.billing.ParameterValueModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.transactions.adapter.ParameterValueAdapter
import ge.lb.mobilebank.presentation.main.transactions.adapter.SimpleSpinnerAdapter

import java.io.File

import kotlinx.android.synthetic.main.activity_mobile_template_details.*

class MobileTemplateDetailsActivity : BaseActivity<MobileTemplateDetailsPresenter>(),
    MobileTemplateDetailsView, ImagePickerHelper.ImageCropListener {
    // Set only in showProvider; showProviders puts its own adapter on spProviders and leaves this
    // field as it was.
    private lateinit var providerSpinnerAdapter: SimpleSpinnerAdapter<Any>
    // Assigned in setupListeners, so showServiceInformation must not run before onCreate has
    // called setupListeners.
    private lateinit var servicesSpinnerAdapter: ParameterValueAdapter
    // Null until the first image pick; a new helper replaces it on each openImagePicker call, and
    // onActivityResult forwards every result to it.
    private var imagePicker: ImagePickerHelper? = null
    // Used only for the READ_CONTACTS permission request; the contact pick itself uses request
    // code 1000.
    private val contactsPermissionRequestCode = 303

    // One watcher is shared by the phone and name fields, so an edit in either one asks the
    // presenter to check the save state again.
    private val phoneTextWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSaveState()
        }
    }

    private fun showProgress() {
        hideKeyboard()
        progressBar.visibility = View.VISIBLE
    }

    // Shared by the IME Done action and the Continue button when no provider spinner is showing.
    private fun reloadData() {
        showProgress()
        presenter.findProvider()
    }

    private fun setupListeners() {
        swSaveTemplate.apply {
            setOnCheckedChangeListener { _, isChecked ->
                presenter.setLoadingState(isChecked)
            }
        }

        etPhone.apply {
            // Returns true only for Done, so other IME actions keep their default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    reloadData()
                    true
                } else {
                    false
                }
            }

            // A changed number makes any earlier provider or service choice stale, so both
            // spinners are hidden and hideProgress brings back the Continue-only button state.
            addTextChangedListener(object : CallbackTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    spProviders.visibility = View.GONE
                    spServices.visibility = View.GONE
                    hideProgress()
                }
            })
        }

        // Routed through the presenter; the permission check and the picker launch live in
        // openAvatarPicker below.
        btnContacts.setOnClickListener {
            presenter.openAvatarPicker()
        }

// Setting up the adapter for spinners
        spServices.adapter =
            ParameterValueAdapter(this, spServices).also {
                // The adapter is kept in a field so showServiceInformation can fill it later.
                servicesSpinnerAdapter = it
            }

// Setting up listeners for EditTexts
        etPhone.addTextChangedListener(phoneTextWatcher)

        etName.addTextChangedListener(phoneTextWatcher)

// Setting up listeners for Buttons
        btnSave.setOnClickListener { presenter.saveTemplate() }

        btnTopUp.setOnClickListener {
            logEvent("app_transfers_to_mobile_request_btn")
            presenter.transferTemplate()
        }

        // A click listener fires only on user taps, and isChecked already holds the new state.
        // Checking with an empty name fills in the my-number text. Unchecking clears the name only
        // when it still equals that text. Unchecking with an empty note also resets the image and
        // asks the presenter for the avatar again.
        swMyPhone.setOnClickListener {
            val valueName = etName.text.toString().trim()
            if (swMyPhone.isChecked) {
                if (valueName.equals("")) {
                    etName.setText(R.string.my_number)
                }
            }
            if (!swMyPhone.isChecked) {
                if (valueName.equals(getString(R.string.my_number))) {
                    etName.setText("")
                }
            }
            if (!swMyPhone.isChecked) {
                if (presenter.getNote() == "") {
                    resetImage()
                    presenter.refreshAvatar()
                }
            }
        }

        // Unlike the click listener, this also fires on programmatic changes, so showTemplate with
        // isMyPhone true requests the session icon too.
        swMyPhone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.requestSessionIcon()
            }
        }

// Setting up click listeners for ImageView and TextView
        ivTemplateImage.setOnClickListener { openImagePicker() }
        tvChangeImage.setOnClickListener { openImagePicker() }
        // A hidden provider spinner means no lookup has been done since the last edit, so the
        // lookup runs. Otherwise the shown provider is taken as chosen.
        btnContinue.setOnClickListener {
            if (spProviders.visibility == View.GONE) {
                reloadData()
            } else {
                showProgress()
                presenter.onProviderChanged()
                presenter.updateSaveState()
            }
            if (swMyPhone.isChecked) {
                presenter.requestSessionIcon()
            }
        }
    }

    // The helper reports back through onActivityResult forwarding and the onImageCropped callback.
    private fun openImagePicker() {
        imagePicker = ImagePickerHelper(this, this)
        imagePicker?.showTemplateDialog()
    }


    // Builds [hint, provider] and locks the spinner on index 1. This makes selectedItemPosition >
    // 0, so isFormValid and getSelectedProviderId accept it without user input.
    override fun showProvider(provider: ProviderModel) {
        val items: MutableList<Any> = ArrayList()
        items.add(provider)

        val hint = getString(R.string.choose_provider)
        items.add(0, hint)

        providerSpinnerAdapter = SimpleSpinnerAdapter(this, spProviders)
        spProviders.adapter = providerSpinnerAdapter
        providerSpinnerAdapter.setItems(items)
        spProviders.isEnabled = false
        spProviders.setSelection(1)
        presenter.updateSaveState()
    }

    // Despite its name, true shows the provider label and spinner and false hides them.
    override fun setProviderLoading(isLoading: Boolean) {
        if (isLoading) {
            tvProviders.visibility = View.VISIBLE
            spProviders.visibility = View.VISIBLE
        } else {
            tvProviders.visibility = View.GONE
            spProviders.visibility = View.GONE
        }
    }

    // Index 0 of providers is treated as a placeholder and never shown as data. The spinner starts
    // on it, so getSelectedProviderId returns -1 until the user picks a real row.
    override fun showProviders(providers: List<Any>) {
        spProviders.isEnabled = true
        val adapter: ArrayAdapter<Any> = object : ArrayAdapter<Any>(
            this,
            R.layout.item_spinner,
            android.R.id.text1,
            providers
        ) {
            // The null at 0 leaves selectedItem null there; the callers that cast it check
            // selectedItemPosition > 0 first.
            override fun getItem(position: Int): Any? {
                // The first row is the placeholder and has no item
                return if (position == 0) null else super.getItem(position)
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return if (position == 0) {
                    // Inflate your custom layout for the placeholder
                    createPlaceholderView(parent)
                } else {
                    // convertView is passed as null so a recycled placeholder view, which uses a
                    // different layout, is never reused for a text row.
                    super.getView(position, null, parent)
                }
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return if (position == 0) {
                    // Option for ignoring/no operator selected should be invisible in the dropdown
                    View(context)
                } else {
                    super.getDropDownView(position, null, parent)
                }
            }

            private fun createPlaceholderView(parent: ViewGroup): View {
                // Inflate your custom layout for the placeholder
                return LayoutInflater.from(context).inflate(
                    R.layout.special_spinner_row_no_operator_selected,
                    parent,
                    false
                )
            }
        }
        // Open dropdown rows use the multiline layout, while the closed spinner uses item_spinner.
        adapter.setDropDownViewResource(R.layout.item_multiline_spinner_operators_dropdown)

        spProviders.adapter = adapter

        presenter.updateSaveState()
    }

    // Strips plus signs and spaces, for example "+995 555 12" becomes "99555512".
    override fun getPhoneNumber(): String {
        return etPhone
            .text.toString()
            .trim()
            .replace("+", "")
            .replace(" ", "")
    }

    // Resets the buttons to the state before a lookup and does not touch progressBar;
    // hideProviderLoading hides that. Continue is enabled only when the trimmed number is not
    // empty.
    override fun hideProgress() {
        btnContinue.visibility = View.VISIBLE
        btnTopUp.visibility = View.GONE
        btnSave.visibility = View.GONE

        val phone = etPhone
            .text.toString()
            .trim()

        btnContinue.setEnabled(phone.length > 0)
    }

    override fun showServiceInformation(services: ParameterModel) {
        servicesSpinnerAdapter.setItems(services.options)
    }

    // Both paths end in the same picker with request code 1000. When permission is missing, the
    // flow resumes in onRequestPermissionsResult.
    override fun openAvatarPicker() {
        // Check if READ_CONTACTS permission is granted
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is granted, proceed with opening the contact picker
            val pickIntent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
            startActivityForResult(pickIntent, 1000)
        } else {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS),
                contactsPermissionRequestCode
            )
        }
    }


    // The cast expects the services adapter to hold ParameterValueModel items; an empty string is
    // returned while the spinner is hidden.
    override fun getAccountNumber(): String {
        return if (spServices.visibility == View.VISIBLE) {
            (spServices.selectedItem as ParameterValueModel).value
        } else {
            ""
        }
    }

    override fun close() {
        setResult(RESULT_OK)
        finish()
    }

    // Hides Continue. Top Up is shown only when no existing template is loaded, and Save follows
    // the save-template switch.
    override fun clearServiceInformation() {
        btnContinue.visibility = View.GONE
        if (presenter.getTemplate() == null) {
            btnTopUp.visibility = View.VISIBLE
        }
        btnSave.visibility = if (swSaveTemplate.isChecked) View.VISIBLE else View.GONE
    }

    override fun setServiceInfoVisible(visible: Boolean) {
        if (visible) {
            tvServices.visibility = View.VISIBLE
            spServices.visibility = View.VISIBLE
        } else {
            tvServices.visibility = View.GONE
            spServices.visibility = View.GONE
        }
    }

    // The spinner must be visible with a real row chosen; after showProvider that row is index 1.
    override fun isFormValid(): Boolean {
        // Check visibility of the spinner and whether an item is selected (assumes first item is a placeholder)
        return spProviders.visibility == View.VISIBLE &&
                spProviders.selectedItemPosition > 0
    }


    override fun isSavable(): Boolean {
        return swSaveTemplate.isChecked
    }

    override fun getName(): String {
        // Retrieve the input name and trim any whitespace
        return etName.text.toString().trim()
    }

    // Reports the my-phone switch, not whether an image was chosen.
    override fun hasPhoto(): Boolean {
        return swMyPhone.isChecked
    }

    // Opens account selection with the template as the receiver.
    override fun openTransfer(mobileTemplate: MobileTemplateModel) {
        SelectAccountActivity.Launcher.start(
            this,
            "TRN_MOBILE",
            true,
            receiverAccount = mobileTemplate
        )
    }

    override fun hideProviderLoading() {
        progressBar.visibility = View.GONE
    }

    // getColumnIndex may return -1, and lint flags this with the Range check.
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before the request codes are checked, so the helper sees crop results as well.
        imagePicker?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                RESULT_OK -> {
                    // Only shows the cropped image; the presenter note is set in onImageCropped.
                    ivTemplateImage.loadImage(result.uri.toString(), true)
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    Toast.makeText(
                        this,
                        "Cropping failed: ${result.error}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK && data != null) {
                val contentResolver = contentResolver
                val contactData = data.data
                // Queries the picked phone row and reads only its first row.
                val cursor: Cursor? = contentResolver.query(contactData!!, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // "+995" is removed before a lone "+", otherwise "995" would stay: " +995
                    // (555) 12-34.56" becomes "555123456".
                    val phoneNumber =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            .replace("+995", "")
                            .replace("+", "")
                            .replace("(", "")
                            .replace(")", "")
                            .replace(".", "")
                            .replace("-", "")
                            .replace(" ", "")
                    etPhone.setText(phoneNumber)
                    // Set cursor to end of the text
                    val text = etPhone.text.toString().trim()
                    val length = text.length
                    // Moves the caret to the end of the inserted number.
                    etPhone.setSelection(length)
                }
                // Runs even when the cursor had no rows.
                cursor?.close()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mobile_template_details)
        // Listeners and servicesSpinnerAdapter are set up before presenter.attach, so the
        // presenter can call view methods at once.
        setupListeners()
        presenter.attach(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onImageCropped(imagePath: String) {
        val imageView = ivTemplateImage
        imageView.loadImage(Uri.fromFile(File(imagePath)).toString(), true)
        // The local path becomes the note, and the my-phone click handler checks this note before
        // resetting the image.
        presenter.setNote(imagePath)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == contactsPermissionRequestCode) {
            // grantResults is empty when the permission request is interrupted, so it is checked
            // before index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with opening the contact picker
                val pickIntent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                )
                startActivityForResult(pickIntent, 1000)
            } else {
                showMessageDefaults(R.string.contacts_permission_required)
            }
        }
    }

    // Shows or hides the template parts of the form and changes the Top Up label to match. Save
    // appears only once Continue is already gone, that is after the lookup step.
    override fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            swMyPhone.visibility = View.VISIBLE
            tilName.visibility = View.VISIBLE
            ivTemplateImage.visibility = View.VISIBLE
            tvChangeImage.visibility = View.VISIBLE
            btnSave.visibility = if (btnContinue.visibility == View.GONE) View.VISIBLE else View.GONE
            btnTopUp.setText(getString(R.string.save_and_top_up))
            tvTemplateInfo.visibility = View.VISIBLE
        } else {
            swMyPhone.visibility = View.GONE
            tilName.visibility = View.GONE
            ivTemplateImage.visibility = View.GONE
            tvChangeImage.visibility = View.GONE
            btnSave.visibility = View.GONE
            btnTopUp.setText(getString(R.string.top_up))
            tvTemplateInfo.visibility = View.GONE
        }
    }

    // Save and Top Up are always enabled or disabled together.
    override fun setSaveEnabled(enabled: Boolean) {
        btnSave.setEnabled(enabled)
        btnTopUp.setEnabled(enabled)
    }

    // Editing mode locks the save switch on. Setting the text triggers the watchers, which hide
    // the spinners and update the save state, and setting swMyPhone can fire its checked-change
    // listener. The provider lookup is started right away, so the user need not press Continue.
    override fun showTemplate(template: MobileTemplateModel) {
        swSaveTemplate.isChecked = true
        swSaveTemplate.setEnabled(false)

        etPhone.setText(template.phoneNumber)
        etName.setText(template.name)

        swMyPhone.isChecked = template.isMyPhone

        val address = template.photoAddress
        if (address.isNullOrBlank()) {
            ivTemplateImage.setImageResource(R.drawable.ic_external_transfer)
        } else {
            ivTemplateImage.loadImage(
                template.photoAddress!!.toAbsoluteImageUrl(this),
                true,
                R.drawable.ic_external_transfer
            )
        }

        btnTopUp.visibility = View.GONE
        ivTemplateImage.visibility = View.VISIBLE
        tvChangeImage.visibility = View.VISIBLE

        progressBar.visibility = View.VISIBLE
        presenter.findProvider()

        presenter.updateSaveState()

        // Puts the caret at the end whenever the phone field gains focus.
        etPhone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (etPhone.text != null) {
                    val text = etPhone.text.toString().trim()
                    val length = text.length
                    etPhone.setSelection(length)
                }
            }
        }
    }

    override fun showFileTooLargeAlert() {
        val htmlMessage: String = getString(R.string.file_too_large_text)
        showHtmlDialog(htmlMessage)
    }

    // An empty url shows the default drawable. A url containing "/" is loaded as given, and any
    // other url is first turned into an absolute image url.
    override fun showAvatar(url: String) {
        if (url.isEmpty()) {
            ivTemplateImage.setImageResource(R.drawable.ic_external_transfer)
        } else {
            if (url.contains("/")) {
                ivTemplateImage.loadImage(url, true)
            } else {
                ivTemplateImage.loadImage(url.toAbsoluteImageUrl(this), true)
            }
        }
    }

    fun resetImage() {
        ivTemplateImage.setImageResource(R.drawable.ic_external_transfer)
    }

    // Returns -1 while the spinner is hidden or still on the placeholder row.
    override fun getSelectedProviderId(): Int {
        return if (spProviders.visibility == View.VISIBLE &&
            spProviders.selectedItemPosition > 0
        ) {
            (spProviders.selectedItem as ProviderModel).providerId
        } else {
            -1
        }
    }

    companion object {
        /**
         * A null model opens the screen for a new template. The caller receives RESULT_OK when
         * close() finishes the activity.
         */
        fun start(activity: Activity, model: MobileTemplateModel?, requestCode: Int) {
            val i = Intent(activity, MobileTemplateDetailsActivity::class.java)
            i.putExtra("mobile_template", model)
            activity.startActivityForResult(i, requestCode)
        }
    }
}
