/*
 * Renders the remittance recipient form and acts as the view for RecipientPresenter. The presenter
 * decides what to show by calling the overridden view methods, while the text watchers and click
 * listeners set up in initViews report edits and button presses back to it. Two companion
 * launchers open the screen. start begins a new transfer carrying the provider, transfer, account
 * and an optional template, and startEdit edits a template under request code 90, which close
 * answers with RESULT_OK. Views are looked up with findViewById on every call, so these methods
 * need the layout set in onCreate first. Image selection goes through an ImagePickerHelper that
 * receives forwarded activity results and reports back through onImageCropped.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.data.models.network.remittance.TranslateNameResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmSendRemittanceActivity
import java.io.File

class RemittanceRecipientActivity : BaseActivity<RecipientPresenter>(),
    RecipientView, ImagePickerHelper.ImageCropListener {

    /**
     * Holds the picker from the latest openImageChooser call so onActivityResult can forward
     * results to it; it is null until the chooser is first opened.
     */
    private var imagePicker: ImagePickerHelper? = null

    @SuppressLint("SetTextI18n")
    override fun showProviderInfo(
        provider: RemittanceProviderModel,
        sendRemittance: SendRemittanceModel
    ) {
        findViewById<ConstraintLayout>(R.id.clProviderInfo).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvProviderName).text = provider.name
        findViewById<ImageView>(R.id.ivProviderIcon).loadImage(provider.imageUrl)

        // Throws if commission, currency or country name is null, while state and city are read as
        // nullable.
        val commission = provider.commission!!.formatAmount(2)
        val currencyIcon = currencyToSymbol(sendRemittance.currency!!)
        findViewById<TextView>(R.id.tvCommission).text = "$commission $currencyIcon"

        val country = sendRemittance.countryName!!
        val state = sendRemittance.state
        val city = sendRemittance.city

        // State is inserted only when present: country A, state null and city C give "A, C", and
        // with state B the result is "A, B, C".
        val address = "$country, ${state?.let { "$state, " } ?: ""}$city"

        findViewById<TextView>(R.id.tvAddress).text = address
    }

    /**
     * Replaces the whole filter array, so any filters set earlier on the phone field are dropped.
     */
    fun limitPhoneLength() {
        // Phone input accepts at most 9 characters
        findViewById<EditText>(R.id.etPhone).filters = arrayOf(InputFilter.LengthFilter(9))
    }

    /**
     * Setting these fields fires the shared watcher from initViews, so each translation also
     * triggers presenter.refreshState.
     */
    override fun showTranslatedFirstName(firstName: TranslateNameResponse) {
        findViewById<EditText>(R.id.etFirstNameEn).setText(firstName.nameEn)
        findViewById<EditText>(R.id.etFirstNameRu).setText(firstName.nameRu)
    }

    override fun showTranslatedLastName(lastName: TranslateNameResponse) {
        findViewById<EditText>(R.id.etLastNameEn).setText(lastName.nameEn)
        findViewById<EditText>(R.id.etLastNameRu).setText(lastName.nameRu)
    }

    /**
     * The getters return the raw field text without trimming, and an empty field gives an empty
     * string.
     */
    override fun getFirstName(): String {
        return findViewById<EditText>(R.id.etFirstName).text.toString()
    }

    override fun getLastName(): String {
        return findViewById<EditText>(R.id.etLastName).text.toString()
    }

    override fun getMiddleName(): String {
        return findViewById<EditText>(R.id.etMiddleName).text.toString()
    }

    override fun getPhone(): String {
        return findViewById<EditText>(R.id.etPhone).text.toString()
    }

    override fun getFirstNameEn(): String {
        return findViewById<EditText>(R.id.etFirstNameEn).text.toString()
    }

    override fun getLastNameEn(): String {
        return findViewById<EditText>(R.id.etLastNameEn).text.toString()
    }

    override fun getFirstNameRu(): String {
        return findViewById<EditText>(R.id.etFirstNameRu).text.toString()
    }

    override fun getLastNameRu(): String {
        return findViewById<EditText>(R.id.etLastNameRu).text.toString()
    }

    override fun hideAdditionalFields() {
        findViewById<TextView>(R.id.tvMiddleNameTitle).visibility = View.GONE
        findViewById<EditText>(R.id.etMiddleName).visibility = View.GONE
    }

    fun showTransferButton() {
        findViewById<Button>(R.id.btnTransfer).visibility = View.VISIBLE
    }

    fun setPhoneHint() {
        findViewById<EditText>(R.id.etPhone).setHint(R.string.phone_hint)
    }

    override fun showFullForm() {
        findViewById<EditText>(R.id.etPhone).visibility = View.VISIBLE
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).visibility = View.VISIBLE
    }

    /**
     * Swaps the continue button for the transfer button, whose enabled state is then driven by
     * setNextEnabled.
     */
    override fun showFormActions() {
        findViewById<Button>(R.id.btnContinue).visibility = View.GONE
        showTransferButton()
    }

    /**
     * Each call adds another phone watcher, so calling it twice would make every phone edit reach
     * presenter.onPhoneChanged twice.
     */
    override fun showLibertyFields() {
        limitPhoneLength()
        setPhoneHint()
        addPhoneWatcher()
    }

    override fun hideLibertyFields() {
        findViewById<EditText>(R.id.etFirstNameEn).visibility = View.GONE
        findViewById<EditText>(R.id.etLastNameEn).visibility = View.GONE
    }

    override fun hideRuFields() {
        findViewById<EditText>(R.id.etFirstNameRu).visibility = View.GONE
        findViewById<EditText>(R.id.etLastNameRu).visibility = View.GONE
    }

    /**
     * Controls only btnContinue; the transfer and update buttons are toggled by setNextEnabled and
     * setTransferEnabled.
     */
    override fun setFormValid(isValid: Boolean) {
        findViewById<Button>(R.id.btnContinue).isEnabled = isValid
    }

    override fun showPreviousPhone(mobile: String?) {
        // Moves the cursor to the end of the new text; a null mobile leaves the field empty with
        // the cursor at 0.
        findViewById<EditText>(R.id.etPhone).setText(mobile)
        findViewById<EditText>(R.id.etPhone).setSelection(findViewById<EditText>(R.id.etPhone).text.length)
    }

    /**
     * Checking the switch fires its listener from initViews, so this also calls
     * presenter.onNameFieldFocus(true) when the switch was unchecked. Disabling the switch keeps
     * the user from turning template saving off.
     */
    override fun showEditLayout() {
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked = true
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).isEnabled = false

        findViewById<Button>(R.id.btnSaveTemplate).visibility = View.GONE
        findViewById<Button>(R.id.btnUpdateTemplate).visibility = View.VISIBLE
    }

    /**
     * Hides the continue button while the loading overlay is shown.
     */
    override fun showLoading() {
        findViewById<Button>(R.id.btnContinue).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        findViewById<Button>(R.id.btnTransfer).isEnabled = isEnabled
    }

    /**
     * Programmatic setText calls also fire this watcher once it has been added.
     */
    fun addPhoneWatcher() {
        findViewById<EditText>(R.id.etPhone).addTextChangedListener(
            object : CallbackTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onPhoneChanged()
                }
            },
        )
    }

    /**
     * Passes all values straight to ConfirmSendRemittanceActivity without starting it for a
     * result.
     */
    override fun openConfirmation(
        paymentId: String,
        validationId: String,
        sendRemittance: SendRemittanceModel,
        account: AccountModel,
        serviceName: String,
        twoFactorType: String,
    ) {
        ConfirmSendRemittanceActivity.start(
            this,
            paymentId,
            validationId,
            sendRemittance,
            account,
            serviceName,
            twoFactorType,
        )
    }

    companion object {
        /**
         * Launches a new transfer with the edit flag set to false; template may be null, and
         * RecipientArgs.getTemplate then reads it back as null.
         */
        fun start(
            context: Context,
            remittanceProvider: RemittanceProviderModel,
            sendRemittance: SendRemittanceModel,
            account: AccountModel,
            template: RemittanceTemplateModel?,
        ) {
            val intent =
                Intent(context, RemittanceRecipientActivity::class.java).apply {
                    putExtra("is_edit_key", false)
                    putExtra("remittance_provider_key", remittanceProvider)
                    putExtra("send_remittance_key", sendRemittance)
                    putExtra("send_remittance_selected_account_key", account)
                    putExtra("template_key", template)
                }
            context.startActivity(intent)
        }

        /**
         * Launches template editing with only the template, using request code 90; the caller
         * receives RESULT_OK when close runs.
         */
        fun startEdit(
            activity: Activity,
            template: RemittanceTemplateModel,
        ) {
            val intent =
                Intent(activity, RemittanceRecipientActivity::class.java).apply {
                    putExtra("is_edit_key", true)
                    putExtra("template_key", template)
                }
            activity.startActivityForResult(intent, 90)
        }
    }

    /**
     * setContentView has to come first because every findViewById needs the inflated layout.
     * initViews registers its listeners before presenter.attach, so view updates made from then on
     * already reach the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remittance_recipient)
        initViews()
        presenter.attach(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setFullName(name: String) {
        findViewById<EditText>(R.id.etTemplateName).setText(name)
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        findViewById<Button>(R.id.btnSaveTemplate).isEnabled = isEnabled
    }

    /**
     * Makes the template section read-only: saving stays on, the name and image cannot be changed,
     * and the save button is hidden. Checking the switch can fire
     * presenter.onNameFieldFocus(true), as in showEditLayout.
     */
    override fun showTemplateDetails() {
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked = true
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).isEnabled = false

        findViewById<EditText>(R.id.etTemplateName).isEnabled = false

        findViewById<ImageView>(R.id.ivTemplateImage).isEnabled = false
        findViewById<TextView>(R.id.tvChangeImage).isEnabled = false

        findViewById<Button>(R.id.btnSaveTemplate).visibility = View.GONE
    }

    /**
     * Each setText fires the watcher on its field, so filling the form notifies the presenter
     * (onFirstNameChanged, onLastNameChanged, refreshState, onTextEdited) as if the user had
     * typed.
     */
    override fun showTemplate(template: RemittanceTemplateModel) {
        findViewById<EditText>(R.id.etFirstName).setText(template.receiverFirstName)
        findViewById<EditText>(R.id.etLastName).setText(template.receiverLastName)

        findViewById<EditText>(R.id.etFirstNameEn).setText(template.receiverFirstNameEn)
        findViewById<EditText>(R.id.etLastNameEn).setText(template.receiverLastNameEn)

        findViewById<EditText>(R.id.etFirstNameRu).setText(template.receiverFirstNameRu)
        findViewById<EditText>(R.id.etLastNameRu).setText(template.receiverLastNameRu)

        // Phone and middle name are set only when non-null, so any existing text stays; the other
        // fields are set even when null, which empties them.
        template.receiverPhone?.let {
            findViewById<EditText>(R.id.etPhone).setText(it)
        }

        template.receiverMiddleName?.let {
            findViewById<EditText>(R.id.etMiddleName).setText(it)
        }

        findViewById<EditText>(R.id.etTemplateName).setText(template.templateName)

        template.imageId?.let {
            // A blank image id is skipped, and the current image stays.
            if (it.isNotBlank()) {
                findViewById<ImageView>(R.id.ivTemplateImage).loadImage(it.toAbsoluteImageUrl(this), diskCacheStrategy = true)
            }
        }
    }

    override fun close() {
        // RESULT_OK answers request code 90 from startEdit; when the screen was opened by start,
        // the result is ignored because startActivity was used.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setNameFocused(isFocused: Boolean) {
        findViewById<Group>(R.id.groupTemplate).visibility = (if (isFocused) View.VISIBLE else View.GONE)
        findViewById<Button>(R.id.btnSaveTemplate).visibility = (if (isFocused) View.VISIBLE else View.GONE)
    }

    override fun getTemplateName(): String {
        return findViewById<EditText>(R.id.etTemplateName).text.toString()
    }

    override fun onImageCropped(imagePath: String) {
        // Shows the cropped file from its local path, then hands the same path to the presenter.
        findViewById<ImageView>(R.id.ivTemplateImage).loadImage(Uri.fromFile(File(imagePath)).toString(), diskCacheStrategy = true)
        presenter.setImagePath(imagePath)
    }

    override fun showFileTooLargeAlert() {
        showHtmlDialog(getString(R.string.file_too_large_text))
    }

    /**
     * Enables btnUpdateTemplate; btnTransfer is handled by setNextEnabled.
     */
    override fun setTransferEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btnUpdateTemplate).isEnabled = enabled
    }

    /**
     * Wires every input to the presenter. The template name, first name and last name each have
     * their own callback, while the four translated name fields share one watcher that calls
     * refreshState.
     */
    private fun initViews() {
        findViewById<EditText>(R.id.etTemplateName).addTextChangedListener(
            object : CallbackTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    presenter.onTextEdited()
                }
            },
        )
        findViewById<EditText>(R.id.etFirstName).addTextChangedListener(
            object : CallbackTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onFirstNameChanged()
                }
            },
        )
        findViewById<EditText>(R.id.etLastName).addTextChangedListener(
            object : CallbackTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onLastNameChanged()
                }
            },
        )
        val listener =
            object : CallbackTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.refreshState()
                }
            }
        findViewById<EditText>(R.id.etFirstNameEn).addTextChangedListener(listener)
        findViewById<EditText>(R.id.etLastNameEn).addTextChangedListener(listener)
        findViewById<EditText>(R.id.etFirstNameRu).addTextChangedListener(listener)
        findViewById<EditText>(R.id.etLastNameRu).addTextChangedListener(listener)
        // Each button click forwards to its presenter handler, and the switch reports its checked
        // state to onNameFieldFocus.
        findViewById<Button>(R.id.btnContinue).setOnClickListener { presenter.onTranslateClicked() }
        findViewById<Button>(R.id.btnTransfer).setOnClickListener { presenter.onTransferClicked() }
        findViewById<Button>(R.id.btnSaveTemplate).setOnClickListener { presenter.onSaveClicked() }
        findViewById<Button>(R.id.btnUpdateTemplate).setOnClickListener { presenter.onUpdateClicked() }
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).setOnCheckedChangeListener { _, isChecked ->
            presenter.onNameFieldFocus(isChecked)
        }
        // The image and its caption open the same chooser.
        findViewById<ImageView>(R.id.ivTemplateImage).setOnClickListener {
            openImageChooser()
        }
        findViewById<TextView>(R.id.tvChangeImage).setOnClickListener {
            openImageChooser()
        }
    }

    private fun openImageChooser() {
        // A fresh helper replaces any earlier one, so only the latest chooser receives forwarded
        // results.
        imagePicker = ImagePickerHelper(this, this)
        imagePicker?.showTemplateDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded, whatever its request code; nothing happens if the chooser was
        // never opened.
        imagePicker?.onActivityResult(requestCode, resultCode, data)
    }
}
