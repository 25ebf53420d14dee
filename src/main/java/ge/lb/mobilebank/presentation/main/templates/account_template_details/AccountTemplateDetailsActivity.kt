/*
 * Screen for entering a receiver account by IBAN, looking up that receiver's bank and name, and
 * then transferring to it, saving it as a template, or editing an existing template. The activity
 * is the passive view of TemplateDetailsPresenter: field listeners and buttons call into the
 * presenter, and the presenter calls back through the TemplateDetailsView methods to fill fields,
 * toggle progress and enable buttons. The form moves between an initial state (IBAN, currency and
 * the check button) and a loaded state (receiver, bank and SWIFT fields plus the save-template
 * controls). A non-empty IBAN edit, or a currency change after the first, drops it back to the
 * initial state. The spinner shows currency symbols, which AppHelper converts to and from currency
 * codes.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout


import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.AlphanumericUpperFilter
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.isOwnBankSwiftCode
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity

import java.io.File

/**
 * Implements ImagePickerHelper.ImageCropListener so the picker created on an image tap can hand
 * back the cropped file path through onImageCropped.
 */
class AccountTemplateDetailsActivity :
    BaseActivity<TemplateDetailsPresenter>(),
    TemplateDetailsView,
    ImagePickerHelper.ImageCropListener {

    companion object {
        /**
         * Opens the screen for a result under requestCode. Every argument is put into the intent
         * as an extra, nulls included, and closeDetails later returns RESULT_OK to the caller.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            templateModel: TemplateModel? = null,
            automaticPayment: Boolean = false,
            iban: String? = null,
            receiverInfo: ReceiverAccountInfoModel? = null
        ) {
            val intent = Intent(activity, AccountTemplateDetailsActivity::class.java)
            intent.putExtra("template_key", templateModel)
            intent.putExtra("automatic_payment", automaticPayment)
            intent.putExtra("iban_key", iban)
            intent.putExtra("receiver_info", receiverInfo)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Puts the same extras as start, plus from_transaction_action. That flag has no default,
         * so every caller must pass it.
         */
        fun startFromTransaction(
            activity: Activity,
            requestCode: Int,
            templateModel: TemplateModel? = null,
            automaticPayment: Boolean = false,
            iban: String? = null,
            receiverInfo: ReceiverAccountInfoModel? = null,
            fromTransactionAction: Boolean
        ) {
            val intent = Intent(activity, AccountTemplateDetailsActivity::class.java)
            intent.putExtra("template_key", templateModel)
            intent.putExtra("automatic_payment", automaticPayment)
            intent.putExtra("iban_key", iban)
            intent.putExtra("receiver_info", receiverInfo)
            intent.putExtra("from_transaction_action", fromTransactionAction)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays false until the spinner's first onItemSelected callback, which is skipped so that only
     * later selections reset the form. It is never set back to false, so after a second
     * setCurrencies call even the first selection resets the form.
     */
    private var spinnerReady: Boolean = false

    /**
     * One watcher is shared by all five text fields in setupListeners. Each text change asks the
     * presenter to recompute whether the submit buttons are enabled.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Перерасчет доступности кнопки «Передать/Сохранить»
            presenter.updateSubmitButton()
        }
    }

    /**
     * A new helper is created on each image tap and kept here so onActivityResult can pass results
     * to it. It is null until the first tap.
     */
    private var imagePicker: ImagePickerHelper? = null

    // ====== Внутренний helper: первичное состояние полей ======
    private fun applyInitialVisibility() {
        // Returns the form to its pre-lookup state: receiverLoaded is cleared on the presenter,
        // only the check button is shown, and the receiver, bank, SWIFT and template controls are
        // hidden. It runs on every non-empty IBAN edit and on later currency changes, so changed
        // input always needs a new lookup.
        findViewById<TextView>(R.id.tvWarning).visibility = View.GONE
        presenter.receiverLoaded = false
        findViewById<Button>(R.id.btnCheckReceiver).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnTransfer).visibility = View.GONE
        findViewById<Button>(R.id.btnSaveTemplate).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tilReceiverName).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tilBankName).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tilSwiftCode).visibility = View.GONE
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).visibility = View.GONE
        findViewById<TextView>(R.id.tvSaveTemplate).visibility = View.GONE
        findViewById<TextInputLayout>(R.id.tilTemplateName).visibility = View.GONE
        findViewById<ImageView>(R.id.ivTemplateImage).visibility = View.GONE
        findViewById<TextView>(R.id.tvChangeImage).visibility = View.GONE

        // Выбор валюты доступен только для IBAN с кодом банка "LB"
        if (presenter.isIbanValid() && getIban().length > 6 && getIban().substring(4, 6) == "LB") {
            // The length check guards substring(4, 6), which reads the two characters after the
            // four-character country and check-digit prefix. For example, "GE00LB..." yields "LB"
            // and enables the spinner.
            findViewById<Spinner>(R.id.spCurrency).isEnabled = true
        } else {
            findViewById<Spinner>(R.id.spCurrency).isEnabled = false
            // When the currency is locked, it is set to the receiver info's currency, or to GEL
            // when there is none.
            selectCurrency(presenter.getReceiverInfo()?.receiverCurrency ?: "GEL")
        }
    }

    // ====== Видимость блоков в зависимости от событий ======
    private fun updateButtonVisibility() {
        // Switches the form to its loaded state after a receiver lookup or a template fill.
        // Transfer is shown only when no existing template is being edited, and the save button,
        // template name and image follow the switch. applyTemplateSaveMode runs last so that
        // template mode can override these choices.
        findViewById<Button>(R.id.btnCheckReceiver).visibility = View.GONE
        findViewById<Button>(R.id.btnTransfer).visibility = if (presenter.templateModel == null) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.btnSaveTemplate).visibility = if (findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked) View.VISIBLE else View.GONE
        findViewById<TextInputLayout>(R.id.tilReceiverName).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tilBankName).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tilSwiftCode).visibility = View.VISIBLE
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvSaveTemplate).visibility = View.VISIBLE
        findViewById<TextInputLayout>(R.id.tilTemplateName).visibility = if (findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivTemplateImage).visibility = if (findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvChangeImage).visibility = if (findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked) View.VISIBLE else View.GONE
        applyTemplateSaveMode()
    }

    /**
     * In template mode the switch is forced on and hidden, and the transfer button becomes the
     * single save-and-continue action. Setting isChecked fires the switch listener only when the
     * value actually changes, which then calls setTemplateNameVisible and updateSubmitButton.
     * Outside template mode this method changes nothing.
     */
    private fun applyTemplateSaveMode() {
        if (presenter.isTemplateMode()) {
            findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked = true
            findViewById<SwitchCompat>(R.id.switchSaveTemplate).visibility = View.GONE
            findViewById<TextView>(R.id.tvSaveTemplate).visibility = View.GONE
            findViewById<Button>(R.id.btnSaveTemplate).visibility = View.GONE
            findViewById<Button>(R.id.btnTransfer).text = getString(R.string.save_and_continue)
            findViewById<Button>(R.id.btnTransfer).visibility = View.VISIBLE
        }
    }

    // ====== Обработчики ======
    private fun setupListeners() {
        // IBAN: прописные + валидные символы. При фокусе — курсор в конец
        findViewById<TextInputEditText>(R.id.etIban).filters = arrayOf(
            InputFilter.AllCaps(),
            AlphanumericUpperFilter()
        )
        findViewById<TextInputEditText>(R.id.etIban).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<TextInputEditText>(R.id.etIban).setSelection(findViewById<TextInputEditText>(R.id.etIban).text.toString().length)
            }
        }

        // Имя получателя: при потере фокуса — курсор на длину текста без крайних пробелов
        findViewById<TextInputEditText>(R.id.etReceiverName).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Trimming before measuring keeps the cursor inside the text. With "Ann  ", for
                // example, the cursor goes to 3, not 5.
                val trimmed = findViewById<TextInputEditText>(R.id.etReceiverName).text.toString().trim()
                findViewById<TextInputEditText>(R.id.etReceiverName).setSelection(trimmed.length)
            }
        }

        // Нажатие на подпись переключает свитч
        findViewById<TextView>(R.id.tvSaveTemplate).setOnClickListener {
            findViewById<SwitchCompat>(R.id.switchSaveTemplate).toggle()
        }
        // Whether the switch is toggled directly or through its label, the presenter shows or
        // hides the template controls and rechecks the submit state.
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).setOnCheckedChangeListener { _, isChecked ->
            presenter.setTemplateNameVisible(isChecked)
            presenter.updateSubmitButton()
        }

        // Изменение IBAN → вернуть форму в исходное состояние
        findViewById<TextInputEditText>(R.id.etIban).addTextChangedListener(object : CallbackTextWatcher() {
            // This watcher is registered before textWatcher, so for the same edit the form is
            // reset before the submit state is recomputed. Clearing the IBAN to empty leaves the
            // current state in place.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (getIban().isNotEmpty()) {
                    applyInitialVisibility()
                }
            }
        })

        // Изменения полей → submit
        findViewById<TextInputEditText>(R.id.etIban).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.etReceiverName).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.etBankName).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.etSwiftCode).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.etTemplateName).addTextChangedListener(textWatcher)

        // Имя шаблона: при фокусе подставлять имя получателя (если пусто) + trim
        findViewById<TextInputEditText>(R.id.etTemplateName).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && presenter.isTemplateMode()) {
                // Acts only in template mode and only when the name is blank, so a name the user
                // already typed is kept.
                val tnameLength = findViewById<TextInputEditText>(R.id.etTemplateName).text.toString().trim().length
                if (tnameLength == 0) {
                    findViewById<TextInputEditText>(R.id.etTemplateName).setText(findViewById<TextInputEditText>(R.id.etReceiverName).text.toString().trim())
                }
            }
        }

        // Сохранить шаблон
        findViewById<Button>(R.id.btnSaveTemplate).setOnClickListener {
            presenter.onSaveTemplateClicked()
        }

        // Картинка — пикер
        findViewById<ImageView>(R.id.ivTemplateImage).setOnClickListener {
            // The new helper replaces any earlier one, so onActivityResult always reaches the most
            // recent picker.
            imagePicker = ImagePickerHelper(this, this)
            imagePicker?.showTemplateDialog()
        }
        findViewById<TextView>(R.id.tvChangeImage).setOnClickListener {
            imagePicker = ImagePickerHelper(this, this)
            imagePicker?.showTemplateDialog()
        }

        // Передать
        findViewById<Button>(R.id.btnTransfer).setOnClickListener {
            presenter.onTransferClicked()
        }

        // Запросить данные получателя
        findViewById<Button>(R.id.btnCheckReceiver).setOnClickListener {
            // The analytics event is logged only when the screen title equals the add_template
            // string.
            if (title == getString(R.string.add_template)) {
                logEvent("app_transfers_to_user_button_templatechek")
            }
            // Hides the keyboard opened by the IBAN field before the lookup starts.
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(findViewById<TextInputEditText>(R.id.etIban).windowToken, 0)
            presenter.getReceiverAccountInfo()
        }

        // Первичное состояние
        if (presenter.templateModel == null) applyInitialVisibility() else applyTemplateSaveMode()
    }

    // ===== Реализация TemplateDetailsView =====
    override fun closeDetails() {
        // Returns RESULT_OK to the activity that opened this screen through start or
        // startFromTransaction, then closes.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * applyInitialVisibility runs first, so its currency lock is based on the IBAN still in the
     * field. setText then fires the IBAN watcher, which runs it again for the new value when that
     * value is non-empty.
     */
    override fun setInitialText(iban: String) {
        applyInitialVisibility()
        findViewById<TextInputEditText>(R.id.etIban).setText(iban)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        findViewById<TextInputEditText>(R.id.etReceiverName).isEnabled = enabled
    }

    /**
     * Fills the bank fields from a lookup result. For the bank's own SWIFT code the currency stays
     * selectable and the name field is locked. For other banks the currency is forced to the
     * receiver currency or GEL, and the name field is cleared for manual entry.
     */
    override fun showReceiverInfo(receiverAccountInfo: ReceiverAccountInfoModel) {
        findViewById<TextInputEditText>(R.id.etBankName).setText(receiverAccountInfo.bank.name)
        findViewById<TextInputEditText>(R.id.etSwiftCode).setText(receiverAccountInfo.bank.swiftCode)

        if (isOwnBankSwiftCode(receiverAccountInfo.bank.swiftCode)) {
            findViewById<Spinner>(R.id.spCurrency).isEnabled = true
            findViewById<TextInputEditText>(R.id.etReceiverName).isEnabled = false
        } else {
            selectCurrency(presenter.getReceiverInfo()?.receiverCurrency ?: "GEL")
            findViewById<Spinner>(R.id.spCurrency).isEnabled = false
            findViewById<TextInputEditText>(R.id.etReceiverName).isEnabled = true
            findViewById<TextInputEditText>(R.id.etReceiverName).setText("")
        }

        // When the lookup includes a receiver, its name overwrites the field, even one that was
        // just cleared, and its image id is kept on the presenter. A blank image id shows the
        // default transfer icon.
        receiverAccountInfo.receiver?.let { receiver ->
            findViewById<TextInputEditText>(R.id.etReceiverName).setText(receiver.name)
            presenter.imageId = receiver.imageId
            when {
                receiver.imageId.isNullOrBlank() -> {
                    findViewById<ImageView>(R.id.ivTemplateImage).setImageResource(R.drawable.ic_external_transfer)
                }
                else -> {
                    findViewById<ImageView>(R.id.ivTemplateImage).loadImage(
                        receiver.imageId.toAbsoluteImageUrl(findViewById<ImageView>(R.id.ivTemplateImage).context),
                        true, R.drawable.ic_external_transfer
                    )
                }
            }
            findViewById<TextInputEditText>(R.id.etReceiverName).setSelection(findViewById<TextInputEditText>(R.id.etReceiverName).text.toString().trim().length)
        }

        // The template name is cleared so that templatesNameVisibility and the focus handler,
        // which fill it only when blank, prefill it from the new receiver.
        findViewById<TextInputEditText>(R.id.etTemplateName).setText("")
        updateButtonVisibility()
    }

    /**
     * Loads an existing template into the form; receiverCurrency must be non-null, or the !!
     * throws. Setting the IBAN text fires the IBAN watcher, which resets the form to its initial
     * state. The later updateButtonVisibility call restores the loaded fields, and the lines after
     * it hide the check and transfer buttons.
     */
    override fun fillTemplate(templateModel: TemplateModel) {
        findViewById<TextInputEditText>(R.id.etTemplateName).setText(templateModel.name)
        findViewById<TextInputEditText>(R.id.etIban).setText(templateModel.receiverIban)
        findViewById<TextInputEditText>(R.id.etReceiverName).setText(templateModel.receiverName)
        findViewById<TextInputEditText>(R.id.etBankName).setText(templateModel.receiverBankName)
        findViewById<TextInputEditText>(R.id.etSwiftCode).setText(templateModel.receiverSwiftCode)
        selectCurrency(templateModel.receiverCurrency!!)

        // A null SWIFT code is treated like another bank's code, so the currency is locked.
        if (templateModel.receiverSwiftCode == null || !isOwnBankSwiftCode(templateModel.receiverSwiftCode)) {
            findViewById<Spinner>(R.id.spCurrency).isEnabled = false
        }

        when {
            templateModel.imageId.isNullOrBlank() -> {
                findViewById<ImageView>(R.id.ivTemplateImage).setImageResource(R.drawable.ic_external_transfer)
            }
            else -> {
                findViewById<ImageView>(R.id.ivTemplateImage).loadImage(
                    templateModel.imageId!!.toAbsoluteImageUrl(findViewById<ImageView>(R.id.ivTemplateImage).context),
                    true, R.drawable.ic_external_transfer
                )
            }
        }

        // The switch is locked on, so an existing template always stays a template. Setting it
        // checked fires its listener only if it was off.
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).isEnabled = false
        findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked = true
        updateButtonVisibility()
        findViewById<Button>(R.id.btnCheckReceiver).visibility = View.GONE
        findViewById<Button>(R.id.btnSaveTemplate).isEnabled = true
        findViewById<Button>(R.id.btnTransfer).visibility = View.GONE
        findViewById<TextView>(R.id.tvSaveTemplate).isEnabled = false

        // This runs after the hides above, so in template mode the transfer button comes back as
        // save-and-continue.
        applyTemplateSaveMode()

        // When saving as a template, the spinner is also made non-focusable and non-clickable, not
        // only disabled.
        if (presenter.isSaveAsTemplate()) {
            findViewById<Spinner>(R.id.spCurrency).isFocusable = false
            findViewById<Spinner>(R.id.spCurrency).isClickable = false
            findViewById<Spinner>(R.id.spCurrency).isEnabled = false
        }
    }

    /**
     * Both submit buttons share one enabled state, driven by presenter.updateSubmitButton from the
     * text watchers and the switch.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btnSaveTemplate).isEnabled = enabled
        findViewById<Button>(R.id.btnTransfer).isEnabled = enabled
    }

    /**
     * In save-as-template mode this screen finishes and the templates list opens with
     * fromTransactionAction set. Otherwise the list opens without finishing this screen.
     */
    override fun openTemplatesPage() {
        if (presenter.isSaveAsTemplate()) {
            finish()
            AccountTemplatesActivity.start(this, fromTransactionAction = true)
        } else {
            AccountTemplatesActivity.start(this)
        }
    }

    override fun showFileTooLargeAlert() {
        val message = getString(R.string.file_too_large_text)
        showHtmlDialog(message = message)
    }

    override fun hideProgress() {
        findViewById<Button>(R.id.btnCheckReceiver).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pbCheckReceiver).visibility = View.GONE
    }

    override fun isSaveTemplateChecked(): Boolean = findViewById<SwitchCompat>(R.id.switchSaveTemplate).isChecked

    /**
     * Swaps the check button for its progress bar during the lookup; hideProgress swaps them back.
     */
    override fun showProgress() {
        findViewById<Button>(R.id.btnCheckReceiver).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pbCheckReceiver).visibility = View.VISIBLE
    }

    override fun setLoading(visible: Boolean) {
        if (visible) {
            findViewById<TextView>(R.id.tvWarning).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvWarning).visibility = View.GONE
        }
    }

    /**
     * Replaces the currency loader with the spinner and binds a fresh adapter. Only a non-empty
     * list enables the check button and preselects the receiver currency or GEL; an empty list
     * leaves the button as it was.
     */
    override fun setCurrencies(currencies: List<String>) {
        findViewById<ProgressBar>(R.id.pbCurrencies).visibility = View.GONE
        findViewById<Spinner>(R.id.spCurrency).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCurrency).visibility = View.VISIBLE

        val adapter = ArrayAdapter(this, R.layout.item_spinner, currencies)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spCurrency).adapter = adapter

        findViewById<Spinner>(R.id.spCurrency).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first callback only arms the flag. Every later selection resets the form, so
                // a currency picked after a lookup requires a new lookup.
                if (spinnerReady) applyInitialVisibility()
                spinnerReady = true
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { /* no-op */ }
        }

        if (currencies.isNotEmpty()) {
            findViewById<Button>(R.id.btnCheckReceiver).isEnabled = true
            selectCurrency(presenter.getReceiverInfo()?.receiverCurrency ?: "GEL")
        }
    }

    /**
     * Forwards every result to the current picker; when no picker has been created, the result is
     * not forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * setupListeners runs before presenter.attach, so the watchers, the switch listener and the
     * initial form state exist before the presenter calls back. In save-as-template mode the IBAN
     * box and field are locked against focus, clicks and edits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_template_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupListeners()

        presenter.attach(this)

        if (presenter.isSaveAsTemplate()) {
            findViewById<TextInputLayout>(R.id.tilIban).setFocusable(false)
            findViewById<TextInputLayout>(R.id.tilIban).setClickable(false)
            findViewById<TextInputLayout>(R.id.tilIban).setLongClickable(false)
            findViewById<TextInputLayout>(R.id.tilIban).setEnabled(false)
            findViewById<TextInputEditText>(R.id.etIban).setFocusable(false)
            findViewById<TextInputEditText>(R.id.etIban).setClickable(false)
            findViewById<TextInputEditText>(R.id.etIban).setEnabled(false)
        }
    }

    override fun onImageCropped(imagePath: String) {
        // Keeps the cropped file path on the presenter and previews the image through a file URI.
        presenter.imagePath = imagePath
        findViewById<ImageView>(R.id.ivTemplateImage).loadImage(Uri.fromFile(File(imagePath)).toString(), true)
    }

    /**
     * Uses internal transfer for the bank's own SWIFT code and external transfer for any other
     * code, a null code included. It then opens account selection with the template as the
     * receiver.
     */
    override fun startTransfer(templateModel: TemplateModel) {
        val mode = if (templateModel.receiverSwiftCode != null && isOwnBankSwiftCode(templateModel.receiverSwiftCode))
            "TRN_INTERNAL" else "TRN_EXTERNAL"

        SelectAccountActivity.start(this, mode, receiverAccount = templateModel)
    }

    // ===== Удобные геттеры =====
    override fun getIban(): String = findViewById<TextInputEditText>(R.id.etIban).text.toString().trim()
    override fun getReceiverName(): String = findViewById<TextInputEditText>(R.id.etSwiftCode).text.toString().trim()
    override fun getAmount(): String = findViewById<TextInputEditText>(R.id.etReceiverName).text.toString().trim()
    override fun getNote(): String = findViewById<TextInputEditText>(R.id.etBankName).text.toString().trim()
    /**
     * The spinner holds symbols, so the selection is mapped back to a currency code. When nothing
     * is selected, for example before currencies load, the result is an empty string.
     */
    override fun getCurrency(): String {
        return if (findViewById<Spinner>(R.id.spCurrency).selectedItem == null) ""
        else AppHelper.symbolToCurrencyCode(findViewById<Spinner>(R.id.spCurrency).selectedItem.toString())
    }
    override fun getTemplateName(): String = findViewById<TextInputEditText>(R.id.etTemplateName).text.toString().trim()

    // ===== Вспомогательные =====
    private fun selectCurrency(code: String) {
        // Positions come from presenter.getCurrencies(), so they match the spinner only if that is
        // the list given to setCurrencies. The code is converted to a symbol for comparison. The
        // first match that is not already selected is applied, and no match leaves the selection
        // unchanged.
        for (i in presenter.getCurrencies().indices) {
            // Re-selecting the selected entry is a no-op on a device (the spinner reports changes
            // only); Robolectric's spinner reports every setSelection, which would loop back here.
            if (presenter.getCurrencies()[i] == AppHelper.currencyToSymbol(code) && findViewById<Spinner>(R.id.spCurrency).selectedItemPosition != i) {
                findViewById<Spinner>(R.id.spCurrency).setSelection(i)
                break
            }
        }
    }

    /**
     * Shows or hides the save-template controls. On show, a blank template name takes the trimmed
     * receiver name and the transfer button reads save-and-transfer; on hide, it reads transfer.
     */
    override fun templatesNameVisibility(visible: Boolean) {
        if (visible) {
            findViewById<TextInputLayout>(R.id.tilTemplateName).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivTemplateImage).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvChangeImage).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnSaveTemplate).visibility = View.VISIBLE

            if (findViewById<TextInputEditText>(R.id.etTemplateName).text.toString().trim() == "") {
                findViewById<TextInputEditText>(R.id.etTemplateName).setText(findViewById<TextInputEditText>(R.id.etReceiverName).text.toString().trim())
            }

            findViewById<Button>(R.id.btnTransfer).text = getString(R.string.save_and_transfer)
        } else {
            findViewById<TextInputLayout>(R.id.tilTemplateName).visibility = View.GONE
            findViewById<ImageView>(R.id.ivTemplateImage).visibility = View.GONE
            findViewById<TextView>(R.id.tvChangeImage).visibility = View.GONE
            findViewById<Button>(R.id.btnSaveTemplate).visibility = View.GONE
            findViewById<Button>(R.id.btnTransfer).text = getString(R.string.transfer)
        }
    }

    override fun showReceiverDetails() {
        // Locks the IBAN once receiver details are shown; nothing in this class unlocks it again.
        findViewById<TextInputEditText>(R.id.etIban).isEnabled = false
    }

    /**
     * The arguments are positional, so each getter's value goes to the constructor parameter in
     * the same position, and reordering the getters reorders the saved fields.
     */
    override fun buildTemplateModel(): TemplateModel = TemplateModel(
        getTemplateName(),
        getIban(),
        getAmount(),
        getNote(),
        getReceiverName(),
        getCurrency()
    )
}
