/*
 * Shows the screen for an ID/phone transfer template: it fills the account list, receiver and name
 * fields from template details and lets the user pick a payer account, an image and a name. From
 * there the user either saves the template or continues to a transfer. User input goes to
 * IdPhoneTransferTemplatePresenter (account, image path, name, submit), and the presenter calls
 * back through the IdPhoneTransferTemplateView methods to fill fields, toggle buttons, report
 * duplicates and close. Request code 1006 goes to SelectAccountActivity and, on success, on to
 * IDPhoneTransferActivity with the template kept in presenter.savedTemplate, while each result is
 * also offered to the current ImagePickerHelper, if one exists.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.feature.base.BaseActivity

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ResponseAccountModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import java.io.File

class IDPhoneTransferTDetailsActivity : BaseActivity<IdPhoneTransferTemplatePresenter>(), IdPhoneTransferTemplateView,
    HasAndroidInjector, ImagePickerHelper.ImageCropListener {

    companion object {

        /**
         * Opens this screen for a result. The details are cast to Parcelable? so the Parcelable
         * putExtra overload is chosen and null is allowed. Extras are stored under
         * IntentExtrasReader keys, so its getters read them back: getMobile returns callerName,
         * getCountryCode returns phone and getId returns iban.
         */
        fun start(activity:Activity, requestCode:Int, templateDetails: IDPhoneTemplateDetailModel?,
                  isAutomaticPayment:Boolean, callerName:String?, phone:String?, iban:String?)

        {
            val intent= Intent(activity, IDPhoneTransferTDetailsActivity::class.java)
            intent.putExtra(IntentExtrasReader.TEMPLATE_DETAILS_KEY,
                templateDetails as Parcelable?
            )
            intent. putExtra (IntentExtrasReader.IS_AUTOMATIC_PAYMENT, isAutomaticPayment)
            intent.putExtra(IntentExtrasReader.MOBILE_KEY, callerName)
            intent.putExtra(IntentExtrasReader.COUNTRY_CODE_KEY, phone)
            intent.putExtra(IntentExtrasReader.ID_KEY, iban)
            activity.startActivityForResult(intent, requestCode)
        }

    }
    /**
     * Returned by androidInjector; as a lateinit it must be assigned before that call, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Null until the first image pick; each pick replaces it with a new helper, and
     * onActivityResult forwards results only to the latest one.
     */
    private var imagePicker: ImagePickerHelper? = null


    /**
     * Shows the cropped file through a file URI, stores its path in the presenter, then
     * re-evaluates saving with the current name, which is null when the name field is empty.
     */
    override fun onImageCropped(imagePath: String) {
        val transactionImageView: ImageView = findViewById(R.id.ivTemplateImage)
        transactionImageView.loadImage(
            Uri.fromFile(File(imagePath)).toString(),
            true
        )
        presenter.imagePath = imagePath
        presenter.updateSaveEnabled(name)
    }

    /**
     * Re-evaluates save state on each keystroke; unlike the name getter it passes the raw text, so
     * an empty field arrives as an empty sequence rather than null.
     */
    private val nameWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSaveEnabled(s)
        }

    }

    private fun setupListeners() {
        findViewById<TextInputEditText?>(R.id.etTemplateName)!!.addTextChangedListener(nameWatcher)
        // Checking the switch shows the name field, image, change-image text and both save buttons
        // and hides Continue; unchecking does the reverse, so the screen offers either saving or
        // continuing, not both.
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<TextInputLayout>(R.id.tilTemplateName)!!.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivTemplateImage)!!.visibility = View.VISIBLE
                findViewById<Button>(R.id.btnSaveWithAutoPayment)!!.visibility = View.VISIBLE
                findViewById<Button>(R.id.btnContinue)!!.visibility = View.GONE
                findViewById<Button>(R.id.btnSaveTemplate)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvChangeImage)!!.visibility = View.VISIBLE
            } else {
                findViewById<TextInputLayout>(R.id.tilTemplateName)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.ivTemplateImage)!!.visibility = View.GONE
                findViewById<Button>(R.id.btnSaveWithAutoPayment)!!.visibility = View.GONE
                findViewById<Button>(R.id.btnContinue)!!.visibility = View.VISIBLE
                findViewById<Button>(R.id.btnSaveTemplate)!!.visibility = View.GONE
                findViewById<TextView>(R.id.tvChangeImage)!!.visibility = View.GONE
            }
        }
        // Every position, including the placeholder inserted at 0 by showTemplateDetail, is cast
        // to ResponseAccountModel and passed to setAccount; the cast holds because the adapter is
        // built only from that type.
        findViewById<Spinner>(R.id.spinnerAccounts)!!.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val account = parent!!.getItemAtPosition(position)
                    presenter.setAccount(account as ResponseAccountModel)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Both save buttons go through presenter.submit, true with automatic payment and false
        // without; Continue instead builds the template on this screen and opens account
        // selection.
        findViewById<Button>(R.id.btnSaveWithAutoPayment).setOnClickListener { onEnableAutoPaymentClick(it) }
        findViewById<Button>(R.id.btnContinue).setOnClickListener { onSelectAccountClick(it) }
        findViewById<Button>(R.id.btnSaveTemplate).setOnClickListener { onDisableAutoPaymentClick(it) }
        findViewById<TextView>(R.id.tvChangeImage)!!.setOnClickListener { onImageClick(it) }
        findViewById<ImageView>(R.id.ivTemplateImage)!!.setOnClickListener { onImageIconClick(it) }
    }

    private fun onEnableAutoPaymentClick(v: View) {
        presenter.submit(true)
    }

    /**
     * When buildTemplate returns null nothing is started. Otherwise the template is kept in
     * savedTemplate so onActivityResult can pass it on after the account screen returns under
     * request code 1006. The loading indicator covers only this synchronous call, not the launched
     * screen.
     */
    private fun onSelectAccountClick(v: View) {
        setLoading(true)
        presenter.buildTemplate()?.let {
            presenter.savedTemplate = it
            SelectAccountActivity.start(this, "ID_PHONE_TRANSFER", true, 1006,
                receiverAccount = it, supportedCurrencies = arrayListOf("GEL"))
        }
        setLoading(false)
    }

    private fun onDisableAutoPaymentClick(v: View) {

        presenter.submit(false)
    }

    private fun onImageClick(view: View) {
        openImagePicker()
    }

    private fun onImageIconClick(view: View) {
        openImagePicker()
    }

    private fun openImagePicker() {
        // Both the image and the change-image text open the picker; the helper gets this activity
        // as host and as crop listener, so crops come back through onImageCropped.
        imagePicker = ImagePickerHelper(this, this)
        imagePicker?.showTemplateDialog()
    }

    /**
     * The argument is inverted: true disables Continue.
     */
    override fun setContinueEnabled(disabled: Boolean) {
        findViewById<Button>(R.id.btnContinue).isEnabled = !disabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker sees each result first, whatever its request code.
        imagePicker?.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for 1006 launches the transfer; it needs savedTemplate set and a
        // transfer account under "product" in the result extras, otherwise the !! calls throw.
        if (requestCode == 1006) {
            if (resultCode == RESULT_OK) {
                val transfer = data?.extras?.getTransferAccount("product")
                IDPhoneTransferActivity.launch(this,
                    presenter.savedTemplate!!, transfer!!)
            }
        }
    }

    /**
     * disabled is inverted like setContinueEnabled: true disables both save buttons. With it false, an
     * account whose hash is set still keeps them off while the switch is on and the name is empty.
     * Without such an account, both are always disabled. The enabled state is compared before
     * assigning to avoid redundant updates.
     */
    override fun setSaveEnabled(disabled: Boolean) {
        if (disabled || presenter.account != null && presenter.account?.hash != null) {
            if (!disabled && presenter.account != null && presenter.account?.hash != null) {
                if (findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked && findViewById<TextInputEditText>(
                        R.id.etTemplateName
                    )
                        .getText().toString().isEmpty()
                ) {
                    if (findViewById<Button>(R.id.btnSaveWithAutoPayment).isEnabled) {
                        findViewById<Button>(R.id.btnSaveWithAutoPayment).isEnabled = false
                    }
                    if (findViewById<Button>(R.id.btnSaveTemplate).isEnabled) {
                        findViewById<Button>(R.id.btnSaveTemplate).isEnabled = false
                    }
                    return
                }
            }
            // Reached with disabled true, or with disabled false, an account hash and either the
            // switch off or a filled name; both buttons then follow !disabled, e.g. disabled=false
            // enables them.
            if (findViewById<Button>(R.id.btnSaveWithAutoPayment).isEnabled != !disabled) {
                findViewById<Button>(R.id.btnSaveWithAutoPayment).isEnabled = !disabled
            }
            if (findViewById<Button>(R.id.btnSaveTemplate).isEnabled != !disabled) {
                findViewById<Button>(R.id.btnSaveTemplate).isEnabled = !disabled
            }
            return
        }
        if (findViewById<Button>(R.id.btnSaveWithAutoPayment).isEnabled) {
            findViewById<Button>(R.id.btnSaveWithAutoPayment).isEnabled = false
        }
        if (findViewById<Button>(R.id.btnSaveTemplate).isEnabled) {
            findViewById<Button>(R.id.btnSaveTemplate).isEnabled = false
        }
    }

    /**
     * Maps the view contract onto BaseActivity's showLoading and hideLoading.
     */
    override fun setLoading(isLoading:Boolean) {
        if (isLoading)
            showLoading()
        else
            hideLoading()
    }

    override fun showTemplateDetail(templateDetails: IDPhoneTemplateDetailModel) {
        // Add "Select account" item to the list
        val accountList = templateDetails
            .accounts!!.toMutableList().apply {
                // Inserting at 0 makes the first spinner entry a select_account prompt with a null
                // first field; ArrayAdapter renders each entry with toString. accounts must be
                // non-null, or the !! throws.
                add(
                    0, ResponseAccountModel(null, getString(R.string.select_account))
                )
        }
        val adapter = ArrayAdapter(
            this, R.layout.item_spinner_small_txt, accountList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerAccounts).setAdapter(adapter)
        findViewById<TextInputEditText>(R.id.etName).setText(
            templateDetails.name)
        findViewById<TextInputEditText>(R.id.etReceiverBankName)
            .setText(templateDetails.receiverBankName)
        findViewById<TextInputEditText>(R.id.etReceiverSwiftCode).setText(
            templateDetails.receiverSwiftCode)

        // A null imageId skips toAbsoluteImageUrl, so loadImage receives null together with
        // ic_external_transfer.
        findViewById<ImageView>(R.id.ivTemplateImage).loadImage(
            templateDetails.imageId?.toAbsoluteImageUrl(this), true, R.drawable.ic_external_transfer)

        // The template name also prefills the editable name field; if nameWatcher is already
        // attached, setText triggers it and re-evaluates save state.
        findViewById<TextInputEditText?>(R.id.etTemplateName)!!.setText(templateDetails.name)
    }

    override fun showSavedTemplate(receiver: IDPhoneTransferTModel) {
        // Goes straight to account selection with the given template, under the same 1006 request
        // code and GEL-only currency list as Continue.
        SelectAccountActivity.start(this, "ID_PHONE_TRANSFER", true,
        1006, receiverAccount = receiver, supportedCurrencies = arrayListOf("GEL"))
    }

    override fun closeScreen() {
        // Tells receivers in this process to reload templates through a local broadcast with the
        // refresh flag set; this method does not finish the activity.
        val intent = Intent(
            "ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.TEMPLATES_CHANGE_ACTION"
        )
        intent.putExtra("ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.REFRESH_TEMPLATES", true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Empty text maps to null, so callers get either a non-empty name or null.
     */
    override val name: String?
        get() {
            val txt = findViewById<TextInputEditText>(R.id.etTemplateName)!!.getText()
            return if (txt == null || txt.isEmpty()) {
                null
            } else txt.toString()
        }
    override fun showDuplicateName() {
        showMessage(getString(R.string.template_with_this_name_already_exists))
    }


    override fun showDuplicateAccount() {
        showMessage(getString(R.string.template_with_this_mobile_and_account_exists))
    }

    override fun showDuplicatePhone() {
        showMessage(getString(R.string.template_with_this_id_and_account_exists))
    }

    /**
     * Reports success to the caller, which started this screen with startActivityForResult, then
     * closes it.
     */
    override fun onSaveOnlySuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The layout must be set before any findViewById, and the presenter is attached before the
     * listeners that call into it are wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_phone_transfer_t_details)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(getString(R.string.on_other_account))

        presenter.attach(this)
        setupListeners()

    }
}
