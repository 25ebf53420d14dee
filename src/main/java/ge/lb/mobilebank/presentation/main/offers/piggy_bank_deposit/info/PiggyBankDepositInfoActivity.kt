/*
 * Shows the piggy bank deposit info screen, reusing the term deposit presenter and view contract.
 * The phone and email rows start a call (after the CALL_PHONE permission is granted) or an email
 * draft, using whatever text those views display. Continue asks the presenter to open a deposit,
 * and the presenter's showInfo callback then moves on to the create screen. Every error callback
 * shows a dialog and closes the screen.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.feature.base.BaseActivity

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.deposit.DepositProductType
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel
import ge.lb.mobilebank.data.models.business.deposit.OpenDepositPricingModel
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositActivity
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoPresenter
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoView

import kotlinx.android.synthetic.main.activity_piggy_bank_deposit_info.*

class PiggyBankDepositInfoActivity : BaseActivity<TermDepositInfoPresenter>(), TermDepositInfoView {

    // Starts the screen with no extras, so nothing is passed in beyond the context.
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, PiggyBankDepositInfoActivity::class.java))
        }
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The text and the icon of each contact row call the same action, so tapping either gives
        // the same result.
        phoneTextView.setOnClickListener(::onPhoneClicked)
        phoneImageView.setOnClickListener(::onCallImageClicked)
        emailTextView.setOnClickListener(::onEmailClicked)
        emailImageView.setOnClickListener(::onEmailImageClicked)
        continueButton.setOnClickListener(::onContinueClicked)
    }

    private fun onPhoneClicked(view: View) {
        requestCallPermission()
    }

    private fun onCallImageClicked(view: View) {
        requestCallPermission()
    }

    private fun onEmailClicked(view: View) {
        sendEmail()
    }

    private fun onEmailImageClicked(view: View) {
        sendEmail()
    }

    private fun onContinueClicked(view: View) {
        presenter.onOpenDepositClicked()
    }

    private fun sendEmail() {
        // A mailto URI with ACTION_SENDTO offers only email apps, with the recipient taken from
        // the displayed email text.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${emailTextView.text}")
        }
        startActivity(intent)
    }

    private fun requestCallPermission() {
        // The handle is declared before it is assigned so the result lambda can capture it and
        // dispose of the subscription itself.
        var disposable: Disposable? = null
        disposable = RxPermissions(this).request(Manifest.permission.CALL_PHONE)
            .subscribe { value -> onCallPermissionResult(value, disposable) }
    }

    // The subscription is disposed after the first permission result.
    private fun onCallPermissionResult(value: Boolean, disposable: Disposable?) {
        // ACTION_CALL dials at once instead of opening the dialer, which is why it runs only when
        // the permission was granted; on denial the subscription is just disposed.
        if (value) {
            val intent = Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:${phoneTextView.text}")
            }
            startActivity(intent)
        }
        disposable?.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before setupViews, because the synthetic view properties
        // look up views in the current content.
        setContentView(ge.lb.mobilebank.R.layout.activity_piggy_bank_deposit_info)
        setupViews()
        // The presenter is attached last, so its callbacks find the views already wired.
        presenter.attach(this)
    }

    override fun showPricing(
        infoModel: OpenDepositInfoModel,
        effectivePricingInfo: List<OpenDepositPricingModel>,
        locale: String?
    ) {}

    override fun showInfo(model: OpenDepositInfoModel?) {
        // The model is not shown here; a non-null or null model alike leads straight to the create
        // screen with a null argument.
        CreatePiggyBankDepositActivity.launch(this, null)
    }

    // The presenter reads this as the selected term; this screen returns the MONEY_BOX product
    // type constant instead of a term length.
    override fun getSelectedTerm(): Int {
        return DepositProductType.MONEY_BOX
    }

    override fun showDefaultError() {
        showDialogAndClose(getString(R.string.default_network_error))
    }

    override fun showMessage(message: String) {
        showDialogAndClose(message)
    }

    override fun showNetworkError() {
        showDialogAndClose(getString(R.string.network_error))
    }

}
