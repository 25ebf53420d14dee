/*
 * Drives a form for a transfer to the state budget by treasury code, either to save it as a
 * template or to save and transfer. The activity binds its listeners before attaching the
 * presenter and then acts as a passive view. Every property reads the current field on demand,
 * text and switch changes call back into the presenter, and the presenter answers through the set
 * and show methods. Each treasury code edit hides the old lookup result and notifies the
 * presenter, and leaving the field with text triggers validation. A code built in
 * TreasuryCodeActivity comes back through onActivityResult under request code 100.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible

import app.feature.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.treasury_code.TreasuryCodeActivity

class BudgetTemplateDetailActivity : BaseActivity<TemplateDetailsPresenter>(), TemplateDetailsView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_budget_template_detail)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        title = getString(R.string.in_budget)

        // Listeners are bound before attach, so switch and text changes the presenter makes while
        // attaching already run through them.
        bindListeners()
        presenter.attach(this)
    }

    override fun setName(description: String?) {
        findViewById<TextView>(R.id.tvCodeName).text = description
    }
    /**
     * Both buttons need the presenter's flag. When the third-person switch is on, they also need
     * an ID field of exactly 9 or 11 characters: 10 characters disables both even when enabled is
     * true. The length is taken before trimming, unlike accountNumber.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) {
        val editable = findViewById<SwitchCompat>(R.id.swThirdPerson).isChecked
        val accountValid = if (editable) {
            val accLength = findViewById<TextInputEditText>(R.id.etThirdPersonId).text.toString().length
            accLength == 9 || accLength == 11
        } else true

        findViewById<Button>(R.id.btnSave).isEnabled = enabled && accountValid
        findViewById<Button>(R.id.btnTransfer).isEnabled = enabled && accountValid
    }

    override val accountNumber: String get() = findViewById<TextInputEditText>(R.id.etThirdPersonId).text.toString().trim()

    fun getCodeText(): String = findViewById<TextView>(R.id.tvCodeName).text.toString()

    override val isLoading: Boolean get() = findViewById<TextView>(R.id.tvCodeName).visibility == View.VISIBLE

    override val isRecipientSet: Boolean get() = findViewById<SwitchCompat>(R.id.swThirdPerson).isChecked

    override val amount: String get() = findViewById<TextInputEditText>(R.id.etThirdPersonName).text.toString().trim()

    override val isBudgetTransfer: Boolean get() = findViewById<SwitchCompat>(R.id.swSaveTemplate).isChecked

    override val description: String get() = findViewById<TextInputEditText>(R.id.etDescription).text.toString().trim()

    override val treasuryCode: String get() = findViewById<TextInputEditText>(R.id.etTreasuryCode).text.toString().trim()

    /**
     * Built fresh on each read from the current fields, in the constructor's positional order. The
     * last argument is the code name shown after lookup.
     */
    override val templateModel: TemplateModel get() {
        return TemplateModel(
            description,
            amount,
            accountNumber,
            treasuryCode,
            getCodeText()
        )
    }

    override fun showTransactionDetails(model: TransactionDetailsModel) {
        findViewById<TextInputEditText>(R.id.etThirdPersonId).setText(model.thirdPersonIdentificationNumber)
        findViewById<TextInputEditText>(R.id.etThirdPersonName).setText(model.thirdPersonName)
    }

    /**
     * The switch is set to the opposite of the flag. Changing it fires its listener, which shows
     * or hides the third-person fields and re-evaluates the buttons.
     */
    override fun setEditable(editable: Boolean) {
        findViewById<SwitchCompat>(R.id.swThirdPerson).isChecked = !editable
    }

    override fun showCreateMode() {
        title = getString(R.string.save_as_template)
    }

    /**
     * Shows either the error text or the code name with its title, never both at once.
     */
    override fun setTreasuryCodeInvalid(invalid: Boolean) {
        if (invalid) {
            findViewById<TextView>(R.id.tvCodeError).isVisible = true
            findViewById<TextView>(R.id.tvCodeName).isVisible = false
            findViewById<TextView>(R.id.tvCodeNameTitle).isVisible = false
        } else {
            findViewById<TextView>(R.id.tvCodeName).isVisible = true
            findViewById<TextView>(R.id.tvCodeNameTitle).isVisible = true
            findViewById<TextView>(R.id.tvCodeError).isVisible = false
        }
    }

    override fun openTemplatesPage() {
        BudgetTemplatesActivity.start(this)
    }

    override fun finishScreen() {
        // Passes the form as it stands now as the receiver account, under the fixed type
        // "TRN_TREASURE".
        SelectAccountActivity.start(
            this,
            "TRN_TREASURE",
            receiverAccount = templateModel)
    }

    /**
     * Checking swSaveTemplate fires its listener, which switches to the save-and-transfer layout.
     * Both switches are then made unclickable and the transfer button hidden, so only Save
     * remains.
     */
    override fun setTaxCode(taxCode: String) {
        findViewById<TextInputEditText>(R.id.etTreasuryCode).setText(taxCode)
        findViewById<SwitchCompat>(R.id.swSaveTemplate).isChecked = true
        findViewById<SwitchCompat>(R.id.swSaveTemplate).isFocusable = false
        findViewById<SwitchCompat>(R.id.swSaveTemplate).isClickable = false
        findViewById<SwitchCompat>(R.id.swThirdPerson).isFocusable = false
        findViewById<SwitchCompat>(R.id.swThirdPerson).isClickable = false
        findViewById<Button>(R.id.btnTransfer).isVisible = false
        presenter.onTreasuryCodeChanged()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            findViewById<ProgressBar>(R.id.progressBar).isVisible = true
        } else {
            findViewById<ProgressBar>(R.id.progressBar).isVisible = false
        }
    }

    override fun showFileTooLargeAlert() {
        val html = getString(R.string.file_too_large_text)
        showHtmlDialog(html)
    }

    /**
     * When nothing was saved no result is set, so the caller receives Activity.RESULT_CANCELED.
     * The screen closes in both cases.
     */
    override fun notifySaved(saved: Boolean) {
        if (saved) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * The transfer button goes through presenter.saveAndRefresh, while the Save button below calls
     * presenter.save.
     */
    fun onTransferClick(view: View) {
        presenter.saveAndRefresh()
    }

    fun onSaveClick(view: View) {
        presenter.save()
    }

    /**
     * One watcher is shared by the description field and both third-person fields. Each edit asks
     * the presenter to re-evaluate the buttons.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateSaveButton()
        }
    }

    private fun bindListeners() {
        findViewById<TextInputEditText>(R.id.etDescription).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.etThirdPersonId).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.etThirdPersonName).addTextChangedListener(textWatcher)
        // Each code edit hides the error and name left from the previous lookup before the
        // presenter reacts. This way a name from an earlier code is not shown next to a new one.
        findViewById<TextInputEditText>(R.id.etTreasuryCode).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tvCodeError).isVisible = false
                findViewById<TextView>(R.id.tvCodeName).isVisible = false
                findViewById<TextView>(R.id.tvCodeNameTitle).isVisible = false

                presenter.onTreasuryCodeChanged()
            }
        })
        // Caps the treasury code at 9 characters; longer pasted text is cut.
        findViewById<TextInputEditText>(R.id.etTreasuryCode).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))

        // Leaving the field with non-blank text validates the code. Gaining focus, or leaving the
        // field blank, moves the cursor to the end of the trimmed text: "12345 " puts it at 5.
        findViewById<TextInputEditText>(R.id.etTreasuryCode).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && findViewById<TextInputEditText>(R.id.etTreasuryCode).text.toString().trim() != "") {
                presenter.validateTreasuryCode()
            } else {
                findViewById<TextInputEditText>(R.id.etTreasuryCode).setSelection(findViewById<TextInputEditText>(R.id.etTreasuryCode).text.toString().trim().length)
            }
        }

        // The layout changes first, then the buttons are re-evaluated for the new mode.
        findViewById<SwitchCompat>(R.id.swSaveTemplate).setOnCheckedChangeListener { _, saveAndTransfer ->
            setSaveAndTransferMode(saveAndTransfer)
            presenter.updateSaveButton()
        }

        findViewById<SwitchCompat>(R.id.swThirdPerson).setOnCheckedChangeListener { _, cardToCard ->
            setThirdPersonFieldsVisible(cardToCard)
            presenter.updateSaveButton()
        }
    }

    /**
     * Save-and-transfer shows the Save button and template name field and relabels the main
     * button; plain transfer hides both. Each switch logs its own event through logEvent.
     */
    fun setSaveAndTransferMode(saveAndTransfer: Boolean) {
        if (saveAndTransfer) {
            findViewById<Button>(R.id.btnSave).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnTransfer).text = getString(R.string.save_and_transfer)
            logEvent("app_transfers_to_budget_saveandtransfer_btn")
            findViewById<TextInputLayout>(R.id.tilTemplateName).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btnTransfer).text = getString(R.string.transfer)
            logEvent("app_transfers_to_budget_save_btn")
            findViewById<Button>(R.id.btnSave).isVisible = false
            findViewById<TextInputLayout>(R.id.tilTemplateName).isVisible = false
        }
    }

    /**
     * The third-person ID field, its title and the name field are shown or hidden together.
     */
    fun setThirdPersonFieldsVisible(visible: Boolean) {
        if (visible) {
            findViewById<TextInputLayout>(R.id.tilThirdPersonId).isVisible = true
            findViewById<TextView>(R.id.tvThirdPersonTitle).isVisible = true
            findViewById<TextInputLayout>(R.id.tilThirdPersonName).isVisible = true
        } else {
            findViewById<TextInputLayout>(R.id.tilThirdPersonId).isVisible = false
            findViewById<TextView>(R.id.tvThirdPersonTitle).isVisible = false
            findViewById<TextInputLayout>(R.id.tilThirdPersonName).isVisible = false
        }
    }

    fun onBuildCodeClick(view: View) {
        // Request code 100 must match the check in onActivityResult.
        TreasuryCodeActivity.start(this, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // If data is null or lacks "code", the field is cleared. setText also fires the code
            // watcher, so the presenter learns of the new code before the cursor moves to the end.
            findViewById<TextInputEditText>(R.id.etTreasuryCode).setText(data?.getStringExtra("code"))
            findViewById<TextInputEditText>(R.id.etTreasuryCode).requestFocus()
            findViewById<TextInputEditText>(R.id.etTreasuryCode).setSelection(findViewById<TextInputEditText>(R.id.etTreasuryCode).text.toString().trim().length)
        }
    }

    companion object {

        /**
         * Started for result so that notifySaved's RESULT_OK reaches the caller under requestCode.
         * The extra key matches the one IntentExtras reads.
         */
        fun start(
            context: Activity,
            isForMyself: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(
                context,
                BudgetTemplateDetailActivity::class.java
            )
            intent.putExtra("is_for_myself", isForMyself)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Also adds the transaction used to prefill the form and the transaction-action flag, both
         * read back by IntentExtras under the same keys.
         */
        fun startWithDetails(
            context: Activity, isForMyself: Boolean,
            requestCode: Int,
            response: TransactionDetailsModel,
            fromTransactionAction: Boolean
        ) {
            val intent = Intent(
                context,
                BudgetTemplateDetailActivity::class.java
            )
            intent.putExtra("is_for_myself", isForMyself)
            intent.putExtra("transaction_details_model", response)
            intent.putExtra("from_transaction_action", fromTransactionAction)
            context.startActivityForResult(intent, requestCode)
        }
    }

}
