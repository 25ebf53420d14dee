/*
 * Displays the credit card offer's terms and contact details and leads into the RS agreement.
 * Layout and click handlers are set up before the presenter is attached. Attaching starts the
 * config load, and its result arrives through showConfig and is kept by the presenter. The ATM fee
 * text gets a red tail chosen by the current language. The phone and email labels start a call or
 * a mail app with their own text, and Next hands the loaded config to the agreement screen and
 * closes this one.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.feature.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs.RSAgreementActivity

class CreditCardOfferInfoActivity : BaseActivity<CreditCardOfferInfoPresenter>(), CreditCardOfferInfoView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_offer_info)
        setupViews()
        // Must follow setContentView and setupViews, because attaching can lead to showConfig,
        // which looks up views from this layout.
        presenter.attach(this)
    }

    companion object {
        fun start(context: Context) {
            // Carries no extras, because the screen loads its data itself.
            context.startActivity(Intent(context, CreditCardOfferInfoActivity::class.java))
        }
    }

    override fun showConfig(configModel: NewCreditCardConfigModel) {
        // Fills the amount range and the maximum term into their formatted strings.
        findViewById<TextView>(R.id.tvLimit).text =
            getString(R.string.credit_card_amount, configModel.minAmount.toString(), configModel.maxAmount.toString())
        findViewById<TextView>(R.id.tvMaxTerm).text =
            getString(R.string.credit_card_term, configModel.maxTerm.toString())
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.navigation))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<TextView>(R.id.tvTelNo).setOnClickListener { requestCallPermission() }
        findViewById<TextView>(R.id.tvEmail).setOnClickListener { sendEmail() }
        findViewById<Button>(R.id.btnNext).setOnClickListener { openRsAgreement() }
        findViewById<TextView>(R.id.tvInfo).movementMethod = LinkMovementMethod.getInstance()
        val spannable = SpannableString(getString(R.string.credit_card_Withdrawal_fee_from_ATM))
        // The highlighted tail starts at a fixed offset in each language's text
        when {
            // Only Georgian and English are handled. For any other language no span is set and
            // tvAtmCommission keeps its layout text.
            presenter.getLanguage() == Lang.GEORGIAN.type -> {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_red)),
                    56,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.tvAtmCommission).text = spannable
            }
            presenter.getLanguage() == Lang.ENGLISH.type -> {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_red)),
                    42,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.tvAtmCommission).text = spannable
            }
        }
    }

    private fun openRsAgreement() {
        val config = presenter.getConfig() ?: return
        // Requires the config to have loaded. Before onData runs it is null, and the tap does nothing.
        RSAgreementActivity.start(this, config)
        // Closing here keeps this screen out of the back stack behind the agreement.
        finish()
    }

    private fun requestCallPermission() {
        var disposable: Disposable? = null
        // The subscription disposes itself after the first permission result, and a denial does
        // nothing.
        disposable = RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe { granted ->
                if (granted) {
                    val phoneNo = findViewById<TextView>(R.id.tvTelNo).text
                    val intent = Intent(Intent.ACTION_CALL)
                    // ACTION_CALL dials straight away and needs CALL_PHONE, so it runs only after
                    // the grant. The number is the label's displayed text.
                    intent.data = Uri.parse("tel:$phoneNo")
                    startActivity(intent)
                }
                disposable?.dispose()
            }
    }

    private fun sendEmail() {
        // SENDTO with a mailto URI targets mail apps and addresses the mail to the label's text.
        startActivity(
            Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:${findViewById<TextView>(R.id.tvEmail).text}")
            )
        )
    }
}
