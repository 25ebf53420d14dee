/*
 * Runs the screen for creating a piggy bank deposit, or editing an existing one, collecting an
 * image, a name, an order option (new account or existing saving account) and an optional exact
 * amount. The presenter drives the screen through the TransferShortcutView callbacks, and the
 * listeners feed user input back to it. Submit asks the presenter to check the account limit; on
 * success, showOpenAccountAllowed packs the fields into a PiggyBankModel and opens the details
 * screen. The private fields are shared state that validateForm reads after every change. Results
 * from the gallery, account selection and details screens come back through onActivityResult.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.CashbackExistsModel
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.helper.bindAccount
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsActivity
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

class CreatePiggyBankDepositActivity :
    BaseActivity<CreatePiggyBankDepositPresenter>(),
    TransferShortcutView {

    /**
     * True when the user picked the new-account order option or when showNoDeposits forced it; it
     * relaxes the account requirement in validateForm.
     */
    private var openNewAccount: Boolean = false
    /**
     * Set only from a RESULT_OK account-selection result and cleared when the new-account option
     * is chosen.
     */
    private var selectedAccount: AccountModel? = null
    /**
     * Set by setAccumulationServiceLoading; in edit mode the form is valid without any account
     * choice.
     */
    private var isEditMode: Boolean = false
    private var depositId: Int = 0
    /**
     * Holds the localized yes or no string and is compared against getString results elsewhere; it
     * stays empty until a radio choice or a prefill, and while empty an amount of at least 1 is
     * required.
     */
    private var yesNoAnswer: String = ""
    /**
     * Starts as the default image resource string and is replaced by a gallery result or an edit
     * prefill; it becomes the model's imageId.
     */
    private var imageUrl: String = ""

    companion object {
        /**
         * Passes the nullable deposit id under the same key that CreatePiggyBankDepositExtras
         * reads.
         */
        fun launch(context: Context, depositId: Int?) {
            Intent(context, CreatePiggyBankDepositActivity::class.java).apply {
                putExtra("piggy_bank_deposit_id", depositId)
            }.also(context::startActivity)
        }

        /**
         * Starts with request code 1, so the caller can read the "product" id set by
         * finishWithProduct.
         */
        fun launchForResult(fragment: Fragment, depositId: Int?) {
            Intent(fragment.activity, CreatePiggyBankDepositActivity::class.java).apply {
                putExtra("piggy_bank_deposit_id", depositId)
            }.also { fragment.startActivityForResult(it, 1) }
        }
    }

    // ─── Bootstrap ────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_piggy_bank_deposit)
        // Views and listeners are wired before the presenter attaches, so any callback it makes
        // right away finds them ready.
        setupViews()
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        imageUrl = getString(R.string.default_piggy_bank_image_url)
        findViewById<ImageView>(R.id.ivPiggyBankAvatar).loadImage(imageUrl, diskCacheStrategy = true)

        findViewById<LinearLayout>(R.id.llChooseImage).setOnClickListener { openGallery() }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // The presenter answers with either showOpenAccountAllowed or
            // showOpenAccountLimitError.
            presenter.checkAccountLimit(openNewAccount)
        }

        findViewById<TextInputEditText>(R.id.etPiggyBankName).addTextChangedListener(object :
            CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // A non-empty name switches the hint to the expanded label colour, and an
                    // empty one switches it to the collapsed colour.
                    if (it.isNotEmpty()) {
                        findViewById<TextInputLayout>(R.id.tilPiggyBankName).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreatePiggyBankDepositActivity, R.color.loan_mortgage_til_label)
                        )
                    } else {
                        findViewById<TextInputLayout>(R.id.tilPiggyBankName).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreatePiggyBankDepositActivity, R.color.loan_mortgage_til_label_collapsed)
                        )
                    }
                }
                validateForm()
            }
        })

        // Setting the default name fires the watcher above, so validateForm runs once during
        // setup.
        findViewById<TextInputEditText>(R.id.etPiggyBankName).setText(R.string.open_piggy_bank_deposit_my_accumulative_deposit)

        val items = arrayListOf(getString(R.string.piggy_bank_order_option_1), getString(R.string.piggy_bank_order_option_2))
        val spinnerAdapter = ArrayAdapter(this, R.layout.special_spinner_arrow_no_padding, items)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The wrapper shows a hint row at position 0 ahead of the two real options, which is why
        // the listener subtracts one.
        findViewById<Spinner>(R.id.spOrderOption).adapter = NothingSelectedSpinnerAdapter(
            spinnerAdapter,
            R.layout.special_spinner_nothing_selected_arrow_hint_style,
            this,
            getString(R.string.piggy_bank_order_option_hint)
        )
        findViewById<Spinner>(R.id.spOrderOption).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // position 0 is the hint row
                    applyOrderOption(position - 1)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Both the empty picker and the filled account card go through presenter.unselectAccount.
        findViewById<FrameLayout>(R.id.flSelectAccount).setOnClickListener { presenter.unselectAccount() }
        findViewById<ConstraintLayout>(R.id.clSelectedAccount).setOnClickListener { presenter.unselectAccount() }

        findViewById<TextInputEditText>(R.id.etAmount).addTextChangedListener(object :
            CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.isNotEmpty()) {
                        // Every non-empty edit passes the trimmed text to the presenter;
                        // setAmountText can write a value back, which runs this watcher again.
                        presenter.validateAmount(findViewById<TextInputEditText>(R.id.etAmount).text.toString().trim())
                        findViewById<TextInputLayout>(R.id.tilAmount).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreatePiggyBankDepositActivity, R.color.loan_mortgage_til_label)
                        )
                    } else {
                        findViewById<TextInputLayout>(R.id.tilAmount).setDefaultHintTextColor(
                            ContextCompat.getColorStateList(this@CreatePiggyBankDepositActivity, R.color.loan_mortgage_til_label_collapsed)
                        )
                    }
                }
                validateForm()
            }
        })
        findViewById<TextInputEditText>(R.id.etAmount).filters = arrayOf(DecimalInputFilter(13, 2))

        findViewById<RadioGroup>(R.id.rgAmount).setOnCheckedChangeListener { _, _ ->
            yesNoAnswer = if (findViewById<RadioButton>(R.id.rbYes).isChecked) getString(R.string.yes) else getString(R.string.no)
            // Switching the answer clears the amount, so an old value cannot count toward
            // validation; the field and its hint are shown only for yes.
            findViewById<TextInputEditText>(R.id.etAmount).setText("")
            if (yesNoAnswer == getString(R.string.yes)) {
                findViewById<TextInputLayout>(R.id.tilAmount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAmountHint).visibility = View.VISIBLE
            } else {
                findViewById<TextInputLayout>(R.id.tilAmount).visibility = View.GONE
                findViewById<TextView>(R.id.tvAmountHint).visibility = View.GONE
            }
        }
    }

    /**
     * Receives the spinner position minus the hint row: 0 chooses a new account and drops any
     * selected account, and 1 shows the account picker but keeps the current selection. The hint
     * row arrives as -1 and matches neither case.
     */
    private fun applyOrderOption(position: Int) {
        when (position) {
            0 -> {
                findViewById<FrameLayout>(R.id.flSelectAccount).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clSelectedAccount).visibility = View.GONE
                selectedAccount = null
                openNewAccount = true
                validateForm()
            }
            1 -> {
                findViewById<FrameLayout>(R.id.flSelectAccount).visibility = View.VISIBLE
                openNewAccount = false
                validateForm()
            }
        }
    }

    private fun openGallery() {
        // The result comes back through onActivityResult, where any request code other than 1029
        // is handled as a gallery result.
        PiggyBankGalleryActivity.start(this, 68, imageUrl)
    }

    private fun validateForm() {
        // Kotlin binds && tighter than ||, so the amount part reads as (amount non-blank and at
        // least 1) or answer no. For example, name "Trip", new account and answer yes with "0.5"
        // is invalid; the same form with "5" is valid, and with answer no the amount is ignored.
        val isValid = findViewById<TextInputEditText>(R.id.etPiggyBankName).text.toString().trim().isNotBlank() &&
                (selectedAccount != null || openNewAccount || isEditMode) &&
                (findViewById<TextInputEditText>(R.id.etAmount).text.toString().trim().isNotBlank() &&
                        findViewById<TextInputEditText>(R.id.etAmount).text.toString().trim().run { toDouble() >= 1.00 } ||
                        yesNoAnswer == getString(R.string.no))

        setSubmitEnabled(isValid)
    }

    override fun showAccount(account: AccountModel) {
        // Only accounts of type "SAVING" fill the card; any other type leaves the card unchanged.
        if (account.type == "SAVING") {
            findViewById<ConstraintLayout>(R.id.clSelectedAccount).visibility = View.VISIBLE
            bindAccount(
                account,
                findViewById<TextView>(R.id.tvAccountName),
                findViewById<TextView>(R.id.tvAccountNumber),
                findViewById<TextView>(R.id.tvAccountBalance),
                findViewById<ImageView>(R.id.ivAccountIcon),
                listOf(
                    findViewById<AppCompatImageView>(R.id.ivCardIcon1),
                    findViewById<AppCompatImageView>(R.id.ivCardIcon2),
                    findViewById<AppCompatImageView>(R.id.ivCardIcon3)
                )
            )
        }
    }

    override fun showOpenAccountLimitError() {
        showMessage(getString(R.string.piggy_bank_open_account_limit_text))
    }

    /**
     * With no deposits, the spinner is locked on position 1, the first real option, which the
     * listener maps to applyOrderOption(0) (new account).
     */
    override fun showNoDeposits() {
        findViewById<Spinner>(R.id.spOrderOption).isEnabled = false
        findViewById<Spinner>(R.id.spOrderOption).setSelection(1)
        openNewAccount = true
    }

    /**
     * Hides the picker and shows the selected-account card in its place.
     */
    override fun clearAccountError() {
        findViewById<FrameLayout>(R.id.flSelectAccount).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clSelectedAccount).visibility = View.VISIBLE
    }

    /**
     * Stores the edit state and the deposit id that validateForm and showOpenAccountAllowed read
     * later.
     */
    override fun setAccumulationServiceLoading(editMode: Boolean, depositId: Int) {
        this.depositId = depositId
        isEditMode = editMode
    }

    override fun showAccumulationService(
        image: String,
        name: String,
        thirtyDaysAmount: Double
    ) {
        imageUrl = image
        findViewById<ImageView>(R.id.ivPiggyBankAvatar).loadImage(image, diskCacheStrategy = true)

        findViewById<TextInputEditText>(R.id.etPiggyBankName).setText(name)

        // Edit mode hides every order-option and account control, so the account choice is not
        // re-entered.
        findViewById<TextView>(R.id.tvOrderOptionTitle).visibility = View.GONE
        findViewById<Spinner>(R.id.spOrderOption).visibility = View.GONE
        findViewById<FrameLayout>(R.id.flSelectAccount).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clSelectedAccount).visibility = View.GONE
        findViewById<Button>(R.id.btnSubmit).setText(getString(R.string.save))

        // Checking a radio button fires the group listener, which clears the amount, so the
        // prefilled text must be set after the check. For example, 30.0 selects yes and shows the
        // amount formatted to 2 decimals.
        if (thirtyDaysAmount > 0.0) {
            findViewById<RadioButton>(R.id.rbYes).isChecked = true
            yesNoAnswer = getString(R.string.yes)
            findViewById<TextInputEditText>(R.id.etAmount).setText(thirtyDaysAmount.formatAmount(2))
        } else {
            findViewById<RadioButton>(R.id.rbNo).isChecked = true
            yesNoAnswer = getString(R.string.no)
        }
    }

    @SuppressLint("")
    override fun showOpenAccountAllowed() {
        // Only the image, name, account choice and amount come from the form; every other model
        // field gets a zero, empty or false default.
        val piggyBankModel = PiggyBankModel(
            imageId = imageUrl,
            name = findViewById<TextInputEditText>(R.id.etPiggyBankName).text.toString().trim(),
            needsNewDeposit = openNewAccount,
            account = selectedAccount,
            isExactAmount = yesNoAnswer == getString(R.string.yes),
            amount = if (yesNoAnswer == getString(R.string.yes)) {
                val current = findViewById<TextInputEditText>(R.id.etAmount).text.toString().trim()
                // Pads a short decimal part before parsing, so "12.5" becomes "12.50" and "12."
                // becomes "12.0" in the field.
                if (current.contains(".") && current.substringAfter(".").length < 2) findViewById<TextInputEditText>(R.id.etAmount).setText("${current}0")
                findViewById<TextInputEditText>(R.id.etAmount).text.toString().trim().toDouble()
            } else 0.00,
            saveUpMethod = "",
            hasCashback = false,
            hasFixedAmount = false,
            hasRounding = false,
            hasAutomaticTransaction = false,
            isCashbackExists = false,
            cashbackExistsModel = CashbackExistsModel(0, "", "", ""),
            isFixedAmountAllAccounts = false,
            isRoundingAllAccounts = false,
            isTransactionAllAccounts = false,
            fixedAmountMethodAccounts = emptyList(),
            roundingMethodAccounts = emptyList(),
            transactionMethodAccounts = emptyList(),
            fixedAmount = 0.0,
            roundingRate = 0,
            transactionAmount = 0.0,
            transactionDay = 0,
            startDate = 0L
        )
        // Edit mode passes the deposit id and waits for a result; create mode passes null.
        if (isEditMode) {
            PiggyBankDepositDetailsActivity.startForResult(this, piggyBankModel, depositId)
        } else {
            PiggyBankDepositDetailsActivity.start(this, piggyBankModel, null)
        }
    }

    override fun setAmountText(inputText: String) {
        findViewById<TextInputEditText>(R.id.etAmount).setText(inputText)
    }

    override fun hideAccountDetails() {
        // Opens account selection with request code 1029, limited to the piggy bank deposit
        // context; the chosen account returns through onActivityResult.
        SelectAccountActivity.start(
            this,
            code = "",
            isPrimary = false,
            requestCode = 1029,
            supportedCurrencies = arrayListOf(""),
            isFavoriteVisible = false,
            isPiggyBankDeposit = true
        )
    }

    // ─── Activity result / helpers ────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned data with a request code other than 1029 replaces imageUrl with the gallery
        // extra, and the avatar is then reloaded after every result.
        data?.let {
            if (requestCode != 1029) {
                imageUrl = it.getStringExtra("GALLERY_IMAGE_ID_PARAM").toString()
            }
        }
        findViewById<ImageView>(R.id.ivPiggyBankAvatar).loadImage(imageUrl, diskCacheStrategy = true)
        if (resultCode == Activity.RESULT_OK && requestCode == 1029) {
            // The chosen account goes to the presenter and is also kept locally, so validateForm
            // can see it.
            presenter.selectAccount(data!!.extras!!.getTransferAccount("product")!! as AccountModel)
            selectedAccount = data.extras!!.getTransferAccount("product")!! as AccountModel
            validateForm()
        }

        // A "product" id returned under request code 1 is passed back to this screen's own caller;
        // getLongExtra gives 0 when the extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val productId = data?.getLongExtra("product", 0L)
            productId?.let { finishWithProduct(it) }
        }
    }

    /**
     * Returns the product id to the caller with RESULT_OK and closes the screen.
     */
    fun finishWithProduct(productId: Long) {
        val intent = Intent().apply {
            putExtra("product", productId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun setSubmitEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btnSubmit).isEnabled = enabled
    }
}
