/*
 * Hosts the four-field SMS code screen for a mortgage request. Keypad taps go to
 * MortgageSMSPresenter, which calls this activity's OffersSMSView methods to change the fields, so
 * every field change makes a round trip through the presenter. The code is submitted when Enter is
 * pressed or when the fourth field gets text, and in both cases only if the fields together give
 * four characters. SMS text that arrives by local broadcast while the activity is started fills
 * the fields the same way, which can set off that auto-submit.
 */
package ge.lb.mobilebank.presentation.main.offers.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever
import ge.lb.mobilebank.presentation.main.MainActivity

class OffersSMSActivity : BaseActivity<MortgageSMSPresenter>(), OffersSMSView {

    companion object {
        @JvmStatic
        val launcher = Launcher()
    }

    override fun showOutOfTries() {
        val message = this.getString(R.string.consumer_loan_rs_sms_out_of_tries)
        // Both handlers passed to the dialog empty the fields, so the screen is left blank after
        // the out-of-tries notice.
        showHtmlDialog(message, { dialog, id -> clearCode() }, null, { clearCode() })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_sms)
        setupViews()
        // The presenter is attached only after the listeners are set, and its view-dependent calls
        // need this attach to have happened.
        presenter.attach(this)

    }


    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<TextView>(R.id.titleText).text =
                getString(R.string.mortgage_loan_sms_enter_sms)

        // Each key sends its digit to the presenter rather than the field, and the presenter
        // echoes it back through addDigit.
        findViewById<TextView>(R.id.keypadDigit1).setOnClickListener { presenter.enterDigit("1") }
        findViewById<TextView>(R.id.keypadDigit2).setOnClickListener { presenter.enterDigit("2") }
        findViewById<TextView>(R.id.keypadDigit3).setOnClickListener { presenter.enterDigit("3") }
        findViewById<TextView>(R.id.keypadDigit4).setOnClickListener { presenter.enterDigit("4") }
        findViewById<TextView>(R.id.keypadDigit5).setOnClickListener { presenter.enterDigit("5") }
        findViewById<TextView>(R.id.keypadDigit6).setOnClickListener { presenter.enterDigit("6") }
        findViewById<TextView>(R.id.keypadDigit7).setOnClickListener { presenter.enterDigit("7") }
        findViewById<TextView>(R.id.keypadDigit8).setOnClickListener { presenter.enterDigit("8") }
        findViewById<TextView>(R.id.keypadDigit9).setOnClickListener { presenter.enterDigit("9") }
        findViewById<TextView>(R.id.keypadDigit0).setOnClickListener { presenter.enterDigit("0") }
        findViewById<ImageView>(R.id.keypadBackspace).setOnClickListener { presenter.removeDigit() }
        findViewById<TextView>(R.id.keypadClear).setOnClickListener { presenter.clearCode() }

        findViewById<ImageView>(R.id.keypadEnter).setOnClickListener {
            // A submit needs exactly four characters; for example, "123" from three filled fields
            // does nothing.
            if (getEnteredCode().isNotEmpty()) {
                if (getEnteredCode().length == 4)
                    presenter.submitCode()
            }
        }

        // Submits automatically once the last digit is filled in
        findViewById<EditText>(R.id.smsCodeDigit4).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Fires for every change to the last field; an emptied field posts no check, and the
            // length check below keeps partial codes from submitting.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) return

                findViewById<EditText>(R.id.smsCodeDigit4).let { editTxt ->
                    editTxt.post {
                        if (getEnteredCode().isNotEmpty()) {
                            if (getEnteredCode().length == 4)
                                presenter.submitCode()
                        }
                    }
                }
            }
        })
        findViewById<TextView>(R.id.resendSmsText).setOnClickListener {
            // The retriever is started again before asking the presenter for a new code, so the
            // new SMS can be picked up.
            startSmsRetriever()
            presenter.resendSmsCode()
        }
        // The retriever is started now and again one second later.
        findViewById<EditText>(R.id.smsCodeDigit1).postDelayed({
            startSmsRetriever()
        }, 1000)

        startSmsRetriever()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val b = super.onCreateOptionsMenu(menu)
        // Assumes the menu built by the base class contains both items.
        menu.findItem(R.id.menu_settings).isVisible = false
        menu.findItem(R.id.menu_faq).isVisible = false
        return b
    }
    /**
     * Registered in onStart and unregistered in onStop, so SMS broadcasts are handled only while
     * the activity is started.
     */
    private val smsReadReceiver = SmsReadReceiver()

    override fun onStart() {
        super.onStart()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(smsReadReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"));
    }



    override fun onStop() {
        super.onStop()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReadReceiver);
    }


    private inner class SmsReadReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra is read under the same key as the broadcast action.
            val message = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")
            message?.extractErrorCode()?.let {
                // Clearing first resets the masking and removes leftover digits before the new
                // ones are written.
                clearCode()
                // Characters map to the fields by position, and later fields stay blank when the
                // result is short; for example, "12" gives "1", "2", "" and "". Setting the fourth
                // field fires its watcher, so a four-character result submits by itself.
                findViewById<EditText>(R.id.smsCodeDigit1).setText(if (it.length > 0) it[0].toString() else "")
                findViewById<EditText>(R.id.smsCodeDigit2).setText(if (it.length > 1) it[1].toString() else "")
                findViewById<EditText>(R.id.smsCodeDigit3).setText(if (it.length > 2) it[2].toString() else "")
                findViewById<EditText>(R.id.smsCodeDigit4).setText(if (it.length > 3) it[3].toString() else "")
            }
        }
    }

    /**
     * Fills the first empty field. The newly set field is masked after 500 ms, and the field
     * before it is masked at once. For example, with "1", "2", "", "" and key "5", field 3 becomes
     * "5", field 2 is masked now and field 3 half a second later. When all four fields hold text,
     * the key is ignored.
     */
    override fun addDigit(key: String) {
        if (findViewById<EditText>(R.id.smsCodeDigit1).text.toString().trim() == "") {
            findViewById<EditText>(R.id.smsCodeDigit1).setText(key)
            findViewById<EditText>(R.id.smsCodeDigit1).postDelayed({
                findViewById<EditText>(R.id.smsCodeDigit1).transformationMethod = PasswordTransformationMethod()
            }, 500)
        } else if (findViewById<EditText>(R.id.smsCodeDigit2).text.toString().trim() == "") {
            findViewById<EditText>(R.id.smsCodeDigit2).setText(key)

            findViewById<EditText>(R.id.smsCodeDigit2).postDelayed({
                findViewById<EditText>(R.id.smsCodeDigit2).transformationMethod = PasswordTransformationMethod()
            }, 500)
            findViewById<EditText>(R.id.smsCodeDigit1).transformationMethod = PasswordTransformationMethod()

        } else if (findViewById<EditText>(R.id.smsCodeDigit3).text.toString().trim() == "") {
            findViewById<EditText>(R.id.smsCodeDigit3).setText(key)

            findViewById<EditText>(R.id.smsCodeDigit3).postDelayed({
                findViewById<EditText>(R.id.smsCodeDigit3).transformationMethod = PasswordTransformationMethod()
            }, 500)
            findViewById<EditText>(R.id.smsCodeDigit2).transformationMethod = PasswordTransformationMethod()

        } else if (findViewById<EditText>(R.id.smsCodeDigit4).text.toString().trim() == "") {
            // Field 4 gets no delayed masking of its own, and only field 3 is masked here.
            findViewById<EditText>(R.id.smsCodeDigit4).setText(key)

            findViewById<EditText>(R.id.smsCodeDigit3).transformationMethod = PasswordTransformationMethod()

        }
    }

    override fun getEnteredCode(): String {
        // Fields are trimmed and joined in order, so blank fields add nothing to the length used
        // by the submit checks.
        return findViewById<EditText>(R.id.smsCodeDigit1).text.toString().trim() +
                findViewById<EditText>(R.id.smsCodeDigit2).text.toString().trim() +
                findViewById<EditText>(R.id.smsCodeDigit3).text.toString().trim() +
                findViewById<EditText>(R.id.smsCodeDigit4).text.toString().trim()
    }

    /**
     * Empties the last non-empty field, checking from field 4 down to field 1. The matched branch
     * does not reset that field's masking.
     */
    override fun removeDigit() {
        if (findViewById<EditText>(R.id.smsCodeDigit4).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit4).setText("")

        } else if (findViewById<EditText>(R.id.smsCodeDigit3).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit3).setText("")


        } else if (findViewById<EditText>(R.id.smsCodeDigit2).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit2).setText("")


        } else if (findViewById<EditText>(R.id.smsCodeDigit1).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit1).setText("")

        } else if (findViewById<EditText>(R.id.smsCodeDigit4).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit4).setText("")
            findViewById<EditText>(R.id.smsCodeDigit4).transformationMethod = null


        } else if (findViewById<EditText>(R.id.smsCodeDigit3).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit3).setText("")
            findViewById<EditText>(R.id.smsCodeDigit3).transformationMethod = null


        } else if (findViewById<EditText>(R.id.smsCodeDigit2).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit2).setText("")
            findViewById<EditText>(R.id.smsCodeDigit2).transformationMethod = null


        } else if (findViewById<EditText>(R.id.smsCodeDigit1).text.toString().trim() != "") {
            findViewById<EditText>(R.id.smsCodeDigit1).setText("")
            findViewById<EditText>(R.id.smsCodeDigit1).transformationMethod = null

        }
    }

    /**
     * Setting field 4 to empty fires its watcher, which returns early because the text is empty,
     * so clearing never submits.
     */
    override fun clearCode() {
        findViewById<EditText>(R.id.smsCodeDigit1).setText("")
        findViewById<EditText>(R.id.smsCodeDigit2).setText("")
        findViewById<EditText>(R.id.smsCodeDigit3).setText("")
        findViewById<EditText>(R.id.smsCodeDigit4).setText("")

        // Removing the masks lets the next typed digits show briefly before addDigit masks them
        // again.
        findViewById<EditText>(R.id.smsCodeDigit1).transformationMethod = null
        findViewById<EditText>(R.id.smsCodeDigit2).transformationMethod = null
        findViewById<EditText>(R.id.smsCodeDigit3).transformationMethod = null
        findViewById<EditText>(R.id.smsCodeDigit4).transformationMethod = null
    }

    override fun showResult(result: ApproveResultModel) {
        // MainActivity.start receives the result model, and this activity is not finished here.
        MainActivity.start(this, result)
    }

    class Launcher {
        /**
         * The starting code is always put, and the model only when present. OffersSMSArgs reads
         * the model back under the same key.
         */
        fun launch(context: Context, startingActivityCode: Int? = null, model: MortgageRequestModel? = null) {
            val intent = Intent(context, OffersSMSActivity::class.java).apply {
                putExtra("starting_activity_code", startingActivityCode)
                if (model != null) {
                    putExtra("mortgage_request_model", model)
                }
            }
            context.startActivity(intent)


        }


    }
}
