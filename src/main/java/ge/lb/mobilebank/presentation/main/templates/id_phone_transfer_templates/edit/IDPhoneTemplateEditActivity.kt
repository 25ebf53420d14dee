/*
 * Drives the screen that edits an ID-based or phone-based transfer template, as the
 * EditTemplateView of EditTemplatePresenter. onCreate attaches the presenter and wires the click
 * and spinner listeners. After that, the overridden view methods fill fields, toggle buttons and
 * switch layouts. Typing a new receiver phone or ID hides the edit controls and shows Load;
 * showLoadedState brings them back. Contact-pick and image-crop results come back through
 * onActivityResult and onImageCropped, and a successful save finishes with RESULT_OK.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ResponseAccountModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl

import java.io.File
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_idphone_temlate_edit.*

class IDPhoneTemplateEditActivity : BaseActivity<EditTemplatePresenter>(),
    EditTemplateView, HasAndroidInjector, ImagePickerHelper.ImageCropListener {

    // Dagger fills this, and androidInjector hands it out, so members injected through this
    // activity resolve their dependencies here.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    // Created anew on each openImagePicker call and unset until the first one, which is why
    // onActivityResult checks isInitialized before forwarding.
    private lateinit var pickerHelper: ImagePickerHelper

    // Only the READ_CONTACTS permission request uses this code; the contact-pick intent itself
    // uses 1000, which onActivityResult and onRequestPermissionsResult both check.
    private val contactsRequestCode = 303

    // Refreshes the save button whenever the name changes
    private val textWatcher = object : CallbackTextWatcher() {
        // Also fires for the programmatic setText calls on et_Name, such as filling the name in
        // showTemplate or clearing it in clearNameAndImage, so the save button is recomputed then
        // too.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSaveButton()
        }
    }

    // A flag specifically to handle the Spinner's behavior on setup
    private var skipSpinnerUpdate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idphone_temlate_edit)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.edit_template)

        // --- Setup ---
        presenter.attach(this)
        // The synthetic view properties used in setupListeners look up views in the layout, so
        // this must run after setContentView.
        setupListeners()

    }


    // Any payType other than "ToSomeoneByMobile", including null, takes the ID branch. Only the
    // chosen receiver field gets a watcher. The name watcher is attached before et_Name is filled
    // at the end, so that fill triggers one updateSaveButton.
    override fun showTemplate(template: IDPhoneTransferTModel) {
        // Name changes refresh the save button
        findViewById<TextInputEditText>(R.id.et_Name).addTextChangedListener(textWatcher)

        if (template.payType == "ToSomeoneByMobile") {
            // Logic for showing mobile-related fields
            findViewById<TextInputLayout>(R.id.tIL_IdAnotherView).visibility = View.GONE
            findViewById<TextView>(R.id.tv_Photo_Identf).visibility = View.GONE
            // Filled before the watcher below is attached, so loading the template does not hide
            // the controls.
            findViewById<TextInputEditText>(R.id.et_Phone).setText(template.receiverPhoneNumber)
            // Editing the phone number hides the edit controls until the receiver is loaded again
            findViewById<TextInputEditText>(R.id.et_Phone).addTextChangedListener(object : CallbackTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val enteredPhone = getPhoneNumber()
                    // An emptied field leaves visibility as it is, but loading and the save button
                    // are still updated on every change.
                    if (enteredPhone.isNotEmpty()) { hideEditControls() }
                    presenter.setLoading(true)
                    presenter.updateSaveButton()
                }
            })
        } else {
            // Logic for showing ID-related fields
            findViewById<ImageButton>(R.id.iB_AnotherView).visibility = View.GONE
            findViewById<TextInputLayout>(R.id.tIL_Phone).visibility = View.GONE
            // As with the phone, the value is set before the watcher is attached, so the initial
            // fill causes no hide.
            findViewById<TextInputEditText>(R.id.et_IdNumber).setText(template.receiverPersonalNumber)
            // Editing the ID hides the edit controls until the receiver is loaded again
            findViewById<TextInputEditText>(R.id.et_IdNumber).addTextChangedListener(object : CallbackTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val enteredId = getPersonalNumber()
                    if (enteredId.isNotEmpty()) { hideEditControls() }
                    presenter.setLoading(true)
                    presenter.updateSaveButton()
                }
            })
        }
        // fill name and image fields
        showImage(template.imageId)
        findViewById<TextInputEditText>(R.id.et_Name).setText(template.name)


    }


    // Clears the presenter's image path as well as the view, so the next save sees no image; the
    // name setText also fires the name watcher.
    override fun clearNameAndImage() {
        findViewById<TextInputEditText>(R.id.et_Name).setText("")
        presenter.setImagePath(null)
            showImage(null)
        }

    // Save and Load are always enabled or disabled together.
    override fun setSaveEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btn_Save).isEnabled = enabled
        findViewById<Button>(R.id.btn_Load).isEnabled = enabled
    }

    // The caller that used Launcher.start receives RESULT_OK on its request code.
    override fun onTemplateSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }
    // Null and "" are treated the same. Both turn into "" before URL conversion, and both make the
    // label read add_photo rather than change_image.
    override fun showImage(imagePath: String?) { // Accept null
        val safePath = imagePath ?: ""
        val imageView = findViewById<ImageView>(R.id.ivTemplateImage)
        imageView.loadImage(safePath.toAbsoluteImageUrl(this), true, R.drawable.ic_external_transfer, false)
        // change btn text
        findViewById<TextView>(R.id.tv_AddPhoto).text = getString(if (imagePath.isNullOrEmpty()) R.string.add_photo else R.string.change_image)
    }

    override fun getPhoneNumber(): String {
        return findViewById<TextInputEditText>(R.id.et_Phone).text.toString()
    }

    override fun getPersonalNumber(): String {
        return findViewById<TextInputEditText>(R.id.et_IdNumber).text.toString()
    }

    override fun getName(): String {
        return findViewById<TextInputEditText>(R.id.et_Name).text.toString()
    }

    override fun showName(name: String) {
        findViewById<TextInputEditText>(R.id.et_Name).setText(name)
    }


    override fun showTemplateDetail(details: IDPhoneTemplateDetailModel) {
        // Set fields
        findViewById<TextInputEditText>(R.id.et_Receiver).setText(details.name.toString())
        findViewById<TextInputEditText>(R.id.et_BankName).setText(details.receiverBankName)
        findViewById<TextInputEditText>(R.id.et_SwiftCode).setText(details.receiverSwiftCode)
    }

    // Without the permission, only the request is made; onRequestPermissionsResult starts the same
    // picker with code 1000 once it is granted.
    override fun openContactPicker() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            startActivityForResult(pickContactIntent, 1000)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), contactsRequestCode)
        }
    }


    // A placeholder with a null hash is put at index 0, so real accounts shift by one. For
    // example, accounts [A, B] with the presenter holding B become [placeholder, A, B], and index
    // 2 is selected. ArrayAdapter shows each item by its toString.
    override fun showAccounts(accounts: List<ResponseAccountModel>) {
        val spinnerList = accounts.toMutableList()
        spinnerList.add(0, ResponseAccountModel(null, getString(R.string.select_account)))
        val spinner = findViewById<Spinner>(R.id.spinnerTransferAccount)

        // Items use the "item_spinner_small_txt" layout
        val adapter = ArrayAdapter(this, R.layout.item_spinner_small_txt, spinnerList)

        // Set the standard dropdown look for when the list pops down
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinner.adapter = adapter

        // Select the presenter's account if one is set
        if (presenter.getAccount() != null) {
            val index = spinnerList.indexOfFirst { it.hash == presenter.getAccount()!!.hash }
            spinner.setSelection(index)
        } else {
            spinner.setSelection(0)
        }
    }


    // Each call replaces the previous helper, so results are forwarded only to the latest one,
    // which reports back through onImageCropped.
    private fun openImagePicker() {
        pickerHelper = ImagePickerHelper(this, this)
        pickerHelper.showTemplateDialog()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the image helper first; the contact branch below still runs
        // whatever the helper did.
        if (::pickerHelper.isInitialized) pickerHelper.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val cursor = contentResolver.query(data.data!!, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // "+995" must be stripped before "+", or the digits 995 would remain. For
                    // example, "+995 (555) 12-34.56" becomes " (555) 12-34.56", then "555123456".
                    val res = phoneNo.replace("+995", "").replace("+", "").replace("(", "").replace(")", "").replace(".", "").replace("-", "").replace(" ", "")
                    // In the mobile layout this setText fires the phone watcher, which hides the
                    // edit controls until the receiver is loaded again.
                    findViewById<TextInputEditText>(R.id.et_Phone).setText(res)
                    // Puts the cursor after the last character of the inserted number.
                    findViewById<TextInputEditText>(R.id.et_Phone).setSelection(findViewById<TextInputEditText>(R.id.et_Phone).text.toString().trim().length)
                }
                cursor.close()
            }
            cursor?.close()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any other request code is ignored here.
        if (requestCode == contactsRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(pickContactIntent, 1000)
            } else {
                showMessage(R.string.contacts_permission_required)
            }
        }
    }

    fun setupListeners() {
        // Save starts disabled until the presenter enables it through setSaveEnabled.
        btn_Save.setEnabled(false)

        btn_Load.setOnClickListener {
            if (presenter.validateInput()) {
                presenter.loadUser()
            }
        }

        iB_AnotherView.setOnClickListener { presenter.onPickContactClicked() }

        spinnerTransferAccount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Every selection reaches the presenter, including the placeholder at position 0
                // with its null hash.
                presenter.updateAccount(parent!!.getItemAtPosition(position) as ResponseAccountModel)
                // Setting the adapter and selection in showAccounts triggers this callback. The
                // flag keeps that first callback from refreshing the save button; any later pick
                // refreshes it.
                if (!skipSpinnerUpdate) presenter.updateSaveButton()
                skipSpinnerUpdate = false
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        btn_Save.setOnClickListener {
            if (presenter.validateInput()) {
                val model = presenter.buildTemplate()
                // A null model from buildTemplate means nothing is saved and the screen stays
                // open.
                if (model != null) presenter.saveTemplate(model)
            }
        }

        // The label and the image itself both open the same picker.
        tv_AddPhoto.setOnClickListener { openImagePicker() }
        ivTemplateImage.setOnClickListener { openImagePicker() }
    }

    override fun showDuplicateName() {
        showMessage(getString(R.string.template_with_this_name_already_exists))
    }

    override fun showDuplicatePin() {
        showMessage(getString(R.string.template_with_this_id_and_account_exists))
    }

    override fun showDuplicateMobile() {
        showMessage(getString(R.string.template_with_this_mobile_and_account_exists))
    }



    // Sets the same views as hideEditControls with the opposite visibility, Save and Load
    // included, so a view added to one list needs the mirror entry in the other.
    override fun showLoadedState() {
        // Shows the views hidden by hideEditControls
        findViewById<Button>(R.id.btn_Save).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_Load).visibility = View.GONE
        findViewById<TextView>(R.id.tV_Transfer).visibility = View.VISIBLE
        findViewById<Spinner>(R.id.spinnerTransferAccount).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tIL_Sum).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivTemplateImage).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_AddPhoto).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tIL_Name).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tIL_Receiver).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tIL_ReceiverBank).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tIL_Swift).visibility = View.VISIBLE
        findViewById<SwitchCompat>(R.id.s_SearchConstantly).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_SearchConstantly).visibility = View.VISIBLE
    }

    override fun close() {
        finish()
    }

    override fun onImageCropped(imagePath: String) {
        // The cropped file is shown from its local path, while showImage goes through
        // toAbsoluteImageUrl.
        ivTemplateImage.loadImage(Uri.fromFile(File(imagePath)).toString(), true, null, false)
        // Mark as dirty and update button
        presenter.setImagePath(imagePath)
        presenter.updateSaveButton()
    }

    // Hides the edit controls
    fun hideEditControls() {
        // Save is swapped for Load, and the account, amount, image, name, receiver-detail and
        // search-switch views are hidden until showLoadedState.
        findViewById<Button>(R.id.btn_Save).visibility = View.GONE
        findViewById<Button>(R.id.btn_Load).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tV_Transfer).visibility = View.GONE
        findViewById<Spinner>(R.id.spinnerTransferAccount).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tIL_Sum).visibility = View.GONE
        findViewById<ImageView>(R.id.ivTemplateImage).visibility = View.GONE
        findViewById<TextView>(R.id.tv_AddPhoto).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tIL_Name).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tIL_Receiver).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tIL_ReceiverBank).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tIL_Swift).visibility = View.GONE
        findViewById<SwitchCompat>(R.id.s_SearchConstantly).visibility = View.GONE
        findViewById<TextView>(R.id.tv_SearchConstantly).visibility = View.GONE
    }

    companion object Launcher {
        /**
         * The model, possibly null, goes in under "template_details_key", the key
         * TemplateBundleHelper reads. The result comes back to the caller on requestCode.
         */
        fun start(activity: Activity, requestCode: Int, model: IDPhoneTransferTModel?) {
            val intent = Intent(activity, IDPhoneTemplateEditActivity::class.java).apply {
                putExtra("template_details_key", model)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
