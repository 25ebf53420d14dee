/*
 * A transfer-receiver entry screen: the user types an account number, a personal number or a phone
 * number, can tick a box to pick a foreign currency, and then continues. A text watcher keeps the
 * input to letters and digits, and showInvalidIban enables the continue button from the text
 * length and the spinner position. Continuing sends the input to the presenter through getUser or
 * getUserByIban. The presenter answers through the view methods, which start follow-up screens
 * with request code 190. onActivityResult closes this screen when one of them returns OK, and it
 * also takes contact-picker (1000) and IBAN (222) results. presenter.attach must run before
 * setupViews, which reads presenter state.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.isValidIban
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser.IbanChooserActivity
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.IbanScannerActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step.SwiftFirstStepViewModel
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step.SwiftRubStepViewModel
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepViewModel
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IDPhoneTransferTDetailsActivity

import java.util.Locale

class ActivityCheckUserByPersonalInfo : BaseActivity<CheckUserByPersonalPresenter>(), CheckUserByPersonalView, HasAndroidInjector {

    /**
     * A shared Launcher instance, so callers write
     * ActivityCheckUserByPersonalInfo.launcher.start(...).
     */
    companion object {
        val launcher = Launcher()
    }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Request code for the READ_CONTACTS permission prompt. onRequestPermissionsResult matches on
     * it.
     */
    private val contactsPermissionRequest = 303

    class Launcher() {
        /**
         * Puts both flags in the intent as the "from_menu" and "from_automatic_transactions"
         * extras. The caller gets the result under its own requestCode.
         */
        fun start(context: Activity, requestCode: Int, fromMenu: Boolean? = false, fromAutomaticTransactions : Boolean = false) {
            val intent = Intent(context, ActivityCheckUserByPersonalInfo::class.java)
            intent.putExtra("from_menu", fromMenu)
            intent.putExtra("from_automatic_transactions", fromAutomaticTransactions)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Uses the fixed request code 190, which is also the code this screen uses for the screens
         * it opens itself.
         */
        fun startWithTemplate(context: Activity, templateModel: TemplateModel) {
            val intent = Intent(context, ActivityCheckUserByPersonalInfo::class.java)
            intent.putExtra("template_model", templateModel)
            context.startActivityForResult(intent, 190)
        }
    }

    /**
     * Removes every character that is not an ASCII letter or digit, so typing "GE 12-34" leaves
     * "GE1234" in the field. The listener is taken off before setText so that the rewrite does not
     * call this watcher again, and the cursor is put back at the end of the cleaned text.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val input = s.toString()
            val cleanedInput = input.replace("[^A-Za-z0-9]".toRegex(), "") // Allow only letters and digits
            if (cleanedInput != input) {
                findViewById<TextInputEditText>(R.id.numberInput).removeTextChangedListener(this)
                findViewById<TextInputEditText>(R.id.numberInput).setText(cleanedInput)
                findViewById<TextInputEditText>(R.id.numberInput)
                    .setSelection(cleanedInput.length)
                findViewById<TextInputEditText>(R.id.numberInput).addTextChangedListener(this)
            }
            // Runs once for each user edit, including edits that were cleaned, because the watcher
            // is detached while the cleaned text is written back.
            presenter.resetIbanState()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Routes the input by its shape and always returns true; input of five characters or fewer
     * makes no call. An 11-digit number goes in as phone ("01234567890" gives getUser("GEL", null,
     * "+995", "01234567890")). Other numbers go in as the iban argument ("555123456" gives
     * getUser("GEL", "555123456", "+995", null)). Text starting with "+" also goes in as iban, and
     * any other text, such as an IBAN with letters, goes to getUserByIban.
     */
    private fun handleIbanInput(input: String): Boolean {
        if (input.length > 5) {
            if (input.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                if (input.length == 11) {
                    checkUserWithPrefix("GEL", null, "+995", input)
                } else
                    checkUserWithPrefix("GEL", input, "+995", null)
            } else if (input.startsWith("+")) {
                checkUserWithPrefix("GEL", input, "+995", null)
            } else {
                presenter.getUserByIban()
            }
        }
        return true
    }

    /**
     * The prefix is replaced by "" when the iban argument already starts with "+", so "+995555…"
     * is not sent with "+995" a second time.
     */
    private fun checkUserWithPrefix(currency: String, iban: String?, prefix: String, phone: String?) {
        presenter.getUser(
            currency,
            iban,
            when (iban?.startsWith("+") == true) {
                true -> ""
                false -> prefix
            },
            phone
        )
    }

    /**
     * Drops the adapter and hides the currency label and spinner. With no adapter the spinner has
     * no selected position, so the position-0 rule in showInvalidIban stops blocking the button
     * and only the text length counts.
     */
    private fun resetSpinner() {
        findViewById<Spinner>(R.id.currencySpinner).adapter = null
        findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.currencyLabel).visibility =
            View.GONE
        findViewById<Spinner>(R.id.currencySpinner).visibility = View.GONE
        findViewById<Spinner>(R.id.currencySpinner)
            .setSelection(-1)
        showInvalidIban()
    }

    private fun setupViews() {
        // An existing template (non-null id) means edit mode, and that choice sets the title.
        presenter.templateModel?.id?.let {
            title = getString(R.string.edit_template)
        } ?: run {
            title = getString(R.string.on_other_account)
        }

        // An "iban" query parameter in a launch URI fills the field in advance.
        intent?.data?.getQueryParameter("iban")?.let { iban ->
            findViewById<TextInputLayout>(R.id.ilNumber).editText?.setText(iban)
            showInvalidIban()
        }

        if (presenter.getIban() != null) {
            findViewById<TextInputEditText>(R.id.numberInput).setText(presenter.getIban())
        }

        findViewById<TextInputLayout>(R.id.ilNumber).isEndIconVisible =
            false
        findViewById<Spinner>(R.id.currencySpinner).setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only runs with a template. When the chosen currency moves across the RUB /
                    // non-RUB line compared with the template's receiverCurrency, the three Swift
                    // step view models each apply toTemplateModel to the template.
                    presenter.templateModel?.let { model ->
                        val cur = parent?.getItemAtPosition(position).toString()

                        if (model.receiverCurrency == "RUB") {
                            if (cur != "RUB") {
                                SwiftFirstStepViewModel().toTemplateModel(presenter.templateModel!!)
                                SwiftRubStepViewModel().toTemplateModel(presenter.templateModel!!)
                                SwiftSecondStepViewModel().toTemplateModel(presenter.templateModel!!)
                            }
                        } else {
                            if (cur == "RUB") {
                                SwiftFirstStepViewModel().toTemplateModel(presenter.templateModel!!)
                                SwiftRubStepViewModel().toTemplateModel(presenter.templateModel!!)
                                SwiftSecondStepViewModel().toTemplateModel(presenter.templateModel!!)
                            }
                        }
                    }

                    // Each currency choice refreshes the RUB-only end icon and the enabled state
                    // of the continue button.
                    updateEndIconVisibility()
                    showInvalidIban()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })
        // Ticking the box asks the presenter for accounts; unticking it hides the currency spinner
        // again.
        findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.currencyCheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                presenter.loadAccounts()
            else {
                resetSpinner()
            }
        }
        // The keyboard Done action follows the same enabled check as the button. Returning false
        // reports the event as not consumed.
        findViewById<TextInputEditText>(R.id.numberInput).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && findViewById<Button>(R.id.continueButton).isEnabled) {
                validateAndContinue()
            }
            false
        }
        findViewById<TextInputLayout>(R.id.ilNumber)
            .setEndIconOnClickListener(
                AppHelper.hintClickFactory(
                    findViewById<TextInputLayout>(
                        R.id.ilNumber
                    ), this
                )
            )

        findViewById<TextInputEditText>(R.id.numberInput).addTextChangedListener(textWatcher)


        // The contacts button calls presenter.hideTemplateInfo and the scan button calls
        // presenter.showDetails. What happens next is decided in the presenter.
        findViewById<android.widget.ImageButton>(R.id.contactsButton)
            .setOnClickListener {
                presenter.hideTemplateInfo()
            }
        findViewById<android.widget.ImageButton>(R.id.scanButton)
            .setOnClickListener {
                presenter.showDetails()
            }
        findViewById<android.widget.Button>(R.id.continueButton)
            .setOnClickListener {
                validateAndContinue()
            }

        // For a template, the contacts button is hidden only when the template already has an id.
        // The IBAN and the ticked box are set 200 ms later. Ticking the box fires the listener
        // above, so loadAccounts runs for every template, and setting the text fires the text
        // watcher.
        presenter.templateModel?.let {
            if (it.id != null) {
                findViewById<android.widget.ImageButton>(R.id.contactsButton)
                    .visibility = View.GONE

                findViewById<android.widget.Button>(R.id.continueButton)
                    .setText(R.string.continue_text)
            }
            findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.currencyCheckBox).postDelayed({
                findViewById<TextInputEditText>(R.id.numberInput).setText(it.receiverIban)
                findViewById<androidx.appcompat.widget.AppCompatCheckBox>(
                    R.id.currencyCheckBox
                )
                    .isChecked = true
            }, 200)
        }

        showInvalidIban()
    }

    /**
     * In currency mode, a valid IBAN goes through the normal lookup. Any other input opens the
     * foreign-transfer screen straight away with no receiver data. Without the box ticked, every
     * input goes through handleIbanInput.
     */
    private fun validateAndContinue(): Boolean {
        val enteredIban = findViewById<TextInputEditText>(
            R.id.numberInput
        ).text.toString()
        if (findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.currencyCheckBox).isChecked) {
            if (enteredIban.isValidIban(null)) {
                return handleIbanInput(enteredIban)
            } else {
                showForeignReceiver(null)
                return false
            }

        } else
            return handleIbanInput(enteredIban)
    }

    private fun updateEndIconVisibility() {
        // selectedItem is null when there is no adapter, so the icon is shown only while "RUB" is
        // actually selected.
        findViewById<TextInputLayout>(
            R.id.ilNumber
        ).setEndIconVisible(findViewById<Spinner>(R.id.currencySpinner).selectedItem == "RUB")
    }

    /**
     * The item indexes must match the order of R.array.iban_scanning_options: 0 opens the scanner,
     * 1 opens the chooser, and other indexes only dismiss the dialog.
     */
    override fun showEmptyState() {
        hideKeyboard()
        AlertDialog.Builder(this).setItems(
            R.array.iban_scanning_options
        ) { dialog, item ->
            when (item) {
                0 -> IbanScannerActivity.launcher.start(this)
                1 -> IbanChooserActivity.launcher.start(this)
            }
            dialog.dismiss()
        }.create().show()
    }

    /**
     * When allowed, the contacts button is hidden and the hint becomes the IBAN label. Otherwise
     * only the button is shown again, and the hint keeps whatever it had.
     */
    override fun setOwnTransferAllowed(state: Boolean) {
        if (state) {
            findViewById<android.widget.ImageButton>(R.id.contactsButton)
                .visibility = View.GONE

            findViewById<TextInputLayout>(
                R.id.ilNumber
            ).setHint(R.string.iban)
        } else {
            findViewById<android.widget.ImageButton>(R.id.contactsButton)
                .visibility = View.VISIBLE

        }
    }

    /**
     * The text the presenter and the follow-up screens receive: trimmed, then uppercased with
     * Locale.ROOT so the casing does not depend on the device language.
     */
    override fun getEnteredIban(): String {
        return findViewById<TextInputEditText>(
            R.id.numberInput
        ).text.toString().trim().uppercase(
            Locale.ROOT
        )
    }

    /**
     * While the spinner is visible this returns the selected item's text, which can be the "choose
     * currency" placeholder at index 0. While the spinner is hidden it is always "GEL".
     */
    override fun getCurrency(): String? {
        return if (findViewById<Spinner>(R.id.currencySpinner).visibility == View.VISIBLE) findViewById<Spinner>(
            R.id.currencySpinner
        ).selectedItem
            ?.toString() else {
            "GEL"
        }
    }

    /**
     * The continue button is disabled for the length of a request and enabled again when loading
     * ends.
     */
    override fun setLoading(state: Boolean) {
        if (state) {
            showLoading()
            findViewById<android.widget.Button>(
                R.id.continueButton
            ).isEnabled = false
        } else {
            hideLoading()
            findViewById<android.widget.Button>(
                R.id.continueButton
            ).isEnabled = true
        }
    }

    /**
     * An empty list resets the spinner, shows a message and unticks the box after 200 ms; the
     * untick fires resetSpinner again through the checkbox listener.
     */
    override fun showCurrencies(currenciesList: List<String>) {
        if (currenciesList.isEmpty()) {
            resetSpinner()
            showMessage(getString(R.string.u_dont_have_foreign_currency))
            findViewById<androidx.appcompat.widget.AppCompatCheckBox>(R.id.currencyCheckBox).postDelayed({
                findViewById<androidx.appcompat.widget.AppCompatCheckBox>(
                    R.id.currencyCheckBox
                )
                    .isChecked = false
            }, 200)
        } else {
            // The placeholder at index 0 is what showInvalidIban checks against, so a real
            // currency must be chosen. For example, ["USD", "EUR"] becomes [placeholder, USD,
            // EUR], and a template in "EUR" preselects index 2.
            val items = ArrayList(currenciesList)
            items.add(0, getString(R.string.choose_currency))
            val adapter =
                ArrayAdapter(this, R.layout.item_spinner, items)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.currencySpinner).adapter =
                adapter
            findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.currencyLabel).visibility =
                View.VISIBLE
            findViewById<Spinner>(R.id.currencySpinner).visibility = View.VISIBLE
            presenter.templateModel?.let {
                findViewById<Spinner>(R.id.currencySpinner)
                    .setSelection(items.indexOf(it.receiverCurrency))
            }
        }
        showInvalidIban()
    }


    /**
     * Reuses the presenter's template if there is one, otherwise starts a new one. Currency, IBAN,
     * sub type and charge type are always written, and bank and receiver fields only when
     * accountInfo has them. The swift code is cleared for RUB.
     */
    override fun showForeignReceiver(accountInfo: ReceiverAccountInfoModel?) {
        val currency = getCurrency()
        val templateModel = presenter.templateModel ?: TemplateModel()
        SwiftTransferActivity.start(
            activity = this,
            requestCode = 190,
            templateModel = templateModel.apply {
                subType = "External Foreign Currency"
                receiverCurrency = currency
                receiverIban = getEnteredIban()
                chargType = "OUR"
                accountInfo?.bank?.swiftCode?.let {
                    receiverSwiftCode = if (currency != "RUB") accountInfo.bank.swiftCode else null
                }
                accountInfo?.bank?.name?.let {
                    receiverBankName = accountInfo.bank.name
                }
                accountInfo?.receiver?.name?.let {
                    receiverName = accountInfo.receiver.name
                }
                accountInfo?.receiver?.imageId?.let {
                    imageId = accountInfo.receiver.imageId
                }
            }
        )
    }

    /**
     * Request code 190 makes onActivityResult close this screen once the details screen finishes
     * with OK.
     */
    override fun showReceiverInfo(receiverInfo: ReceiverAccountInfoModel) {
        AccountTemplateDetailsActivity.start(
            activity = this,
            requestCode = 190,
            receiverInfo = receiverInfo,
            iban = getEnteredIban()
        )
    }

    /**
     * Passes on whether this screen was opened from automatic transactions, as the presenter
     * reports it. Request code 190 closes this screen on success, as above.
     */
    override fun showTransferDetails(templateModel: IDPhoneTemplateDetailModel, firstName: String?, countryCode: String?, transfersAvailability: String?) {
        IDPhoneTransferTDetailsActivity.start(
            this,
            190,
            templateModel,
            presenter.isFromAutomaticTransactions(),
            firstName,
            countryCode,
            transfersAvailability
        )
    }

    /**
     * With the permission granted, this opens the phone-number picker under code 1000. Without it,
     * this asks first, and onRequestPermissionsResult opens the same picker.
     */
    override fun openContactPicker() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_CONTACTS
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            val pickContact =
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            startActivityForResult(pickContact, 1000)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.READ_CONTACTS),
                contactsPermissionRequest
            )
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == contactsPermissionRequest) {
            // grantResults can be empty when the permission prompt is interrupted, so the length
            // is checked before reading index 0.
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                val pickContact =
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                startActivityForResult(pickContact, 1000)
            } else {
                showMessage(R.string.contacts_permission_required)
            }
        }

    }

    /**
     * A picked contact's number loses "+995" and its formatting characters, so "+995 (555)
     * 12-34-56" becomes "555123456". The cursor then moves to the end of the text.
     */
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            data ?: return
            val uri: Uri = data.data!!
            val cursor: Cursor? = this.contentResolver
                .query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    var loadedNumber =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    loadedNumber = loadedNumber.replace("+995", "")
                        .replace("+", "")
                        .replace("(", "")
                        .replace(")", "")
                        .replace(".", "")
                        .replace("-", "")
                        .replace(" ", "")

                    findViewById<TextInputEditText>(
                        R.id.numberInput
                    ).setText(loadedNumber)
                    findViewById<TextInputEditText>(R.id.numberInput)
                        .setSelection(
                            findViewById<TextInputEditText>(
                                R.id.numberInput
                            ).text.toString().trim().length
                        )
                }
                cursor.close()
            }

            cursor?.close()
        } else if (requestCode == 190 && resultCode == RESULT_OK) {
            // A successful follow-up screen (190) either opens the template list with a fresh
            // download or passes RESULT_OK back to this screen's caller. Both paths finish this
            // screen.
            if (presenter.getOptionalFlag() == true) {
                AccountTemplatesActivity.start(
                    context = this,
                    code = false,
                    needDownload = true
                )
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }
        } else if (requestCode == 222 && resultCode == RESULT_OK) {
            // A result under code 222 puts its "IBAN" extra into the field, which fires the text
            // watcher.
            findViewById<TextInputEditText>(R.id.numberInput).setText(data?.getStringExtra("IBAN"))
        }
    }

    /**
     * The presenter is attached before setupViews because setupViews reads templateModel and
     * getIban from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_user_by_personal_info)
        presenter.attach(this)
        setupViews()
        setSupportActionBar(
            findViewById<androidx.appcompat.widget.Toolbar>(
                R.id.toolbar
            )
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Shows or hides the status text under the field.
     */
    override fun showIbanError(state: Boolean) {
        findViewById<android.widget.TextView>(
            R.id.ibanStatusText
        ).isVisible = state
    }
    /**
     * Uses the default implementation from CheckUserByPersonalView.
     */
    override fun showTransferShortcut(iban: String) = super<CheckUserByPersonalView>.showTransferShortcut(iban)

    /**
     * Continue is enabled only when the trimmed input is longer than five characters and the
     * spinner is not on its placeholder. For example, "GE12" keeps it disabled, and so does
     * "GE123456" while "choose currency" is shown.
     */
    override fun showInvalidIban() {
        findViewById<Button>(
            R.id.continueButton
        ).isEnabled = getEnteredIban() != "" && getEnteredIban().length > 5 && findViewById<Spinner>(
            R.id.currencySpinner
        )
            .selectedItemPosition != 0
    }


}
