/*
 * Screen for sending money from one of the user's accounts to a receiver found by personal number
 * or mobile number, the two pay types it branches on. launch packs the receiver and sender into
 * the intent. The presenter owns the chosen sender and receiver and calls back through
 * IDPhoneTransferView to draw the cards, fill the description and switch the confirm button on or
 * off. Text watchers and click listeners pass every edit, picker result and confirm tap to the
 * presenter. The presenter reads the amount and description back from the fields before it opens
 * the confirmation screen.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.dpToPx
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.IDPhoneTransferConfirm
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

class IDPhoneTransferActivity :
    BaseActivity<IDPhoneTransferPresenter>(),
    IDPhoneTransferView,
    HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    companion object Starter {

        // Request code for the account picker; onActivityResult handles a result only when it
        // carries this code.
        private const val REQUEST_CODE = 1006

        fun launch(
            activity: Activity,
            receiver: IDPhoneTransferTModel,
            sender: TransferAccountModel
        ) {

            val intent = Intent(activity, IDPhoneTransferActivity::class.java).apply {
                // The keys "to" and "from" are the ones TransferArguments reads back.
                putExtra("to", receiver)
                putTransferAccount("from", sender)
            }

            activity.startActivity(intent)
        }
    }

    /**
     * Draws the chosen sender and takes the currency symbol from it. onFirstAttach shows the
     * receiver first, so this symbol replaces the one showReceiver set. The receiver card is
     * hidden here, which leaves the sender card as the one shown.
     */
    override fun showSenderAccount(sender: TransferAccountModel) {
        findViewById<ConstraintLayout>(R.id.receiverCard).visibility = View.GONE

        AccountViewHelper.bindTransferAccount(
            sender,
            findViewById(R.id.senderName),
            findViewById(R.id.senderIban),
            findViewById(R.id.senderBalance),
            findViewById(R.id.senderIcon),
            listOf(
                findViewById(R.id.senderBadgeOne),
                findViewById(R.id.senderBadgeTwo),
                findViewById(R.id.senderBadgeThree)
            ),
            findViewById(R.id.senderStateIcon)
        )

        // Smart cast so that currency can be read; a sender that is not an AccountModel throws
        // ClassCastException here.
        sender as AccountModel

        findViewById<ConstraintLayout>(R.id.senderCard).visibility = View.VISIBLE

        findViewById<TextView>(R.id.currencySymbol).text = AppHelper.currencyToSymbol(sender.currency)
    }

    override fun showPayTypeHint(receiver: IDPhoneTransferTModel) {
        // While the description field is locked it shows the kind of transfer
        if (findViewById<TextInputEditText>(R.id.description).isEnabled) return

        // The text depends only on pay type: "ToSomeoneByMobile" gets the mobile-number wording
        // and any other value gets the personal-number wording. setText fires descriptionWatcher,
        // so the button state is refreshed too.
        if (receiver.payType == "ToSomeoneByMobile") {
            val hint = getString(R.string.transfer_by_mobile_number)
            findViewById<TextInputEditText>(R.id.description).setText(hint)
        } else {
            val hint = getString(R.string.on_other_account_with_pn)
            findViewById<TextInputEditText>(R.id.description).setText(hint)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /**
     * Each change to the description asks the presenter to check the confirm button again.
     */
    private val descriptionWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onDescriptionChanged(s)
        }
    }

    /**
     * Amount edits refresh the button and, through the presenter, write the pay-type text again
     * while the description is locked.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onAmountChanged(s)
        }
    }

    fun setupListeners() {
        findViewById<TextInputEditText>(R.id.amount).addTextChangedListener(amountWatcher)
        findViewById<TextInputEditText>(R.id.description).addTextChangedListener(descriptionWatcher)
        findViewById<TextInputEditText>(R.id.description).filters = arrayOf(AppHelper.surrogateFilter)

        findViewById<Button>(R.id.confirmButton).setOnClickListener { presenter.onConfirmClicked() }
        // Both cards open the same picker with the same request code, so a tap on either one
        // replaces the sender.
        findViewById<ConstraintLayout>(R.id.senderCard).setOnClickListener {
            SelectAccountActivity.start(
                activityResultCaller = this,
                code = "ID_PHONE_TRANSFER",
                isPrimary = false,
                requestCode = REQUEST_CODE,
                supportedCurrencies = arrayListOf("GEL")
            )
        }

        findViewById<ConstraintLayout>(R.id.receiverCard).setOnClickListener {
            SelectAccountActivity.start(
                activityResultCaller = this,
                code = "ID_PHONE_TRANSFER",
                isPrimary = false,
                requestCode = REQUEST_CODE,
                supportedCurrencies = arrayListOf("GEL")
            )
        }

        // Unlocks the description for free text. Once the field is enabled, showPayTypeHint stops
        // overwriting it, and the empty text disables the confirm button until the user types
        // something.
        findViewById<ImageView>(R.id.clearDescriptionButton).setOnClickListener {
            findViewById<TextInputEditText>(R.id.description).isEnabled = true
            findViewById<TextInputEditText>(R.id.description).isFocusableInTouchMode = true
            findViewById<TextInputEditText>(R.id.description).setText("")
            findViewById<TextInputEditText>(R.id.description).requestFocus()
        }
    }

    /**
     * Trims and parses the field: " 12.50 " gives 12.5, while "", "." or "abc" give null, and null
     * makes onConfirmClicked return without opening anything.
     */
    override fun getAmount(): Double? = findViewById<TextInputEditText>(R.id.amount).text.toString().trim().toDoubleOrNull()

    override fun openConfirm(initTransferRequestModel: InitIDPhoneTransferRequest, sender: TransferAccountModel, receiver: IDPhoneTransferTModel) {
        // The last flag tells the confirm screen whether this is the mobile-number pay type. It is
        // read from the presenter's receiver, not from the receiver argument.
        IDPhoneTransferConfirm.start(this, initTransferRequestModel, sender, receiver, presenter.receiver!!.payType == "ToSomeoneByMobile")
    }

    /**
     * The button is enabled only when a sender is chosen and both fields are non-empty. The check
     * looks at raw text, so an amount of "." enables the button even though getAmount returns null
     * for it.
     */
    override fun refreshButtonState() {
        findViewById<Button>(R.id.confirmButton).isEnabled = presenter.sender != null &&
                findViewById<TextInputEditText>(R.id.amount).text.isNullOrEmpty().not() &&
                findViewById<TextInputEditText>(R.id.description).text.isNullOrEmpty().not()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns the account under "product"; if that extra is missing,
                    // the !! below throws.
                    val sender = data?.extras?.getTransferAccount("product")

                    presenter.onSenderSelected(sender!!)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the presenter is attached, because each view method here finds
        // its widgets with findViewById.
        setContentView(R.layout.activity_idphone_transfer)
        presenter.attach(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupListeners()
    }

    override fun getDescription(): String = findViewById<TextInputEditText>(R.id.description).text.toString()

    /**
     * Fills the receiver card from the masked name and IBAN and sizes the icon to 44dp square. The
     * built-in drawable is used when imageId is null or blank, and also as the placeholder while
     * the remote image loads. receiverCurrency must be non-null or the !! throws.
     */
    override fun showReceiver(receiver: IDPhoneTransferTModel) {
        findViewById<TextView>(R.id.receiverBankTag).visibility = View.VISIBLE
        findViewById<TextView>(R.id.receiverBankTag).text = getString(R.string.liberty_bank_tag)
        findViewById<TextView>(R.id.receiverName).text = receiver.receiverNameMask
        findViewById<TextView>(R.id.receiverIban).text = receiver.receiverIbanMask
        findViewById<ImageView>(R.id.receiverIcon).setBackgroundResource(R.drawable.ic_grey_circle)
        findViewById<ImageView>(R.id.receiverIcon).scaleType = ImageView.ScaleType.CENTER_INSIDE
        findViewById<ImageView>(R.id.receiverIcon).layoutParams.width = this.dpToPx(44f).toInt()
        findViewById<ImageView>(R.id.receiverIcon).layoutParams.height = this.dpToPx(44f).toInt()
        findViewById<TextView>(R.id.currencySymbol).text = AppHelper.currencyToSymbol(receiver.receiverCurrency!!)

        if (receiver.imageId.isNullOrBlank()) {
            findViewById<ImageView>(R.id.receiverIcon).setImageResource(R.drawable.ic_external_transfer)
        } else {
            findViewById<ImageView>(R.id.receiverIcon).loadImage(receiver.imageId!!.toAbsoluteImageUrl(this@IDPhoneTransferActivity), diskCacheStrategy = true, placeHolder = R.drawable.ic_external_transfer)
        }

        findViewById<TextView>(R.id.receiverLabel).text = getString(R.string.receiver)

        // Locking the description before showPayTypeHint runs is what lets the text be written,
        // because that method writes only while the field is disabled.
        findViewById<TextInputEditText>(R.id.description).isEnabled = false
        findViewById<TextInputEditText>(R.id.description).isFocusableInTouchMode = false

        showPayTypeHint(receiver)

        title = getString(R.string.on_other_account)
    }
}
