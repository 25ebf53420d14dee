/*
 * Shows a settings screen with credit info, advertisement push and pensions switches plus a credit
 * info card, and hands each user toggle to ManageOffersPresenter instead of acting on it. Each
 * listener reverts its switch, then the presenter either sends a request, opens an agreement
 * screen or asks this activity for a confirmation dialog. Final states come back through the
 * set*Switch methods, which detach the listener while setting isChecked so the change is not taken
 * as a new toggle. OK results for request codes 1 and 2 arrive in onActivityResult and check the
 * credit info or pensions switch.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoRegisterStatusModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.dashboard.retirement_savings.RetirementSavingsAgreementActivity
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementActivity
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.CreditInfoRegisterInfoActivity
import kotlinx.android.synthetic.main.activity_manage_offers.*

class ManageOffersActivity : BaseActivity<ManageOffersPresenter>(), ManageOffersView {

    companion object {

        /**
         * Puts isCreditInfoEnabled under is_credit_info_enabled and uses request code 1; the
         * caller receives RESULT_OK when onActivityResult here gets an OK result for request code
         * 1.
         */
        fun startForResult(activity: Activity, isCreditInfoEnabled: Boolean) {
            val intent = Intent(activity, ManageOffersActivity::class.java)
            intent.putExtra("is_credit_info_enabled", isCreditInfoEnabled)
            activity.startActivityForResult(intent, 1)
        }

        fun start(context: Context, isCreditInfoEnabled: Boolean) {
            val intent = Intent(context, ManageOffersActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Set only by showCreditInfoStatus; while false, tapping the card opens the registration info
    // screen.
    private var creditInfoActivated = false
    // Stays 0 until the registration status arrives, so a card tap before then passes 0.
    private var creditInfoId = 0

    // Kept as fields so the same listener instance can be removed and reattached around
    // programmatic isChecked changes.
    private val creditInfoSwitchListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        onCreditInfoSwitchChanged(view, isChecked)
    }
    private val advPushSwitchListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        onAdvPushSwitchChanged(view, isChecked)
    }
    private val pensionsSwitchListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        onPensionsSwitchChanged(view, isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manage_offers)
        setupViews()
        // Attached only after setContentView and setupViews, because presenter callbacks write
        // straight into these views.
        presenter.attach(this)

        // The pensions switch starts from the locally stored flag rather than a request; the
        // listener is removed so this initial check does not open the pensions agreement.
        if (presenter.isPensionsEnabled()) {
            pensionsSwitch.setOnCheckedChangeListener(null)
            pensionsSwitch.isChecked = true
            pensionsSwitch.setOnCheckedChangeListener(pensionsSwitchListener)
        }
    }

    override fun onBackPressed() {
        // super finishes the activity first, then the main screen is started on its settings tab.
        super.onBackPressed()
        MainActivity.start(this, menuItemId = R.id.nav_settings)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // An OK result for request code 1 checks the credit info switch and passes RESULT_OK back
        // to whoever started this screen for result.
        if (requestCode == 1 &&
            resultCode == RESULT_OK) {
            setCreditInfoSwitch(true)
            setResult(RESULT_OK)
        }
        // Code 2 is the one enablePensions passes to the retirement savings agreement; only an OK
        // result checks the switch, so cancelling leaves it off.
        if (requestCode == 2 &&
            resultCode == RESULT_OK) {
            pensionsSwitch.setOnCheckedChangeListener(null)
            pensionsSwitch.isChecked = true
            pensionsSwitch.setOnCheckedChangeListener(pensionsSwitchListener)

        }
    }

    override fun openCreditInfoAgreement() {
        CreditInfoAgreementActivity.start(this)
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        creditInfoSwitch.setOnCheckedChangeListener(creditInfoSwitchListener)
        advPushSwitch.setOnCheckedChangeListener(advPushSwitchListener)
        pensionsSwitch.setOnCheckedChangeListener(pensionsSwitchListener)

        creditInfoCard.setOnClickListener(::onCreditInfoCardClicked)
    }

    private fun onCreditInfoCardClicked(view: View) {
        openCreditInfoRegisterInfo()
    }

    private fun openCreditInfoRegisterInfo() {
        // Once credit info is activated, a card tap does nothing.
        if (!creditInfoActivated) {
            CreditInfoRegisterInfoActivity.start(this, creditInfoId)
        }
    }

    override fun showCreditInfoStatus(creditInfoRegisterStatusModel: CreditInfoRegisterStatusModel) {
        creditInfoId = creditInfoRegisterStatusModel.id
        creditInfoActivated = creditInfoRegisterStatusModel.activated

        // The title is only changed here, never restored, so it shows the activated text from the
        // first activated status on.
        if (creditInfoActivated) {
            creditInfoTitleText.text = getString(R.string.my_credit_info)
        }

        // Status text and active icon are shown together; the inactive icon is shown in the
        // opposite case.
        creditInfoStatusText.visibility = if (creditInfoActivated) View.VISIBLE else View.GONE
        creditInfoInactiveIcon.visibility = if (creditInfoActivated) View.GONE else View.VISIBLE
        creditInfoActiveIcon.visibility = if (creditInfoActivated) View.VISIBLE else View.GONE
    }

    override fun setCreditInfoSwitch(checked: Boolean) {
        // Removing the listener first keeps this programmatic change from reaching the presenter
        // as a user toggle.
        creditInfoSwitch.setOnCheckedChangeListener(null)
        creditInfoSwitch.isChecked = checked
        creditInfoSwitch.setOnCheckedChangeListener(creditInfoSwitchListener)
    }

    override fun setAdvPushSwitch(checked: Boolean) {
        advPushSwitch.setOnCheckedChangeListener(null)
        advPushSwitch.isChecked = checked
        advPushSwitch.setOnCheckedChangeListener(advPushSwitchListener)
    }

    override fun enablePensions() {
        RetirementSavingsAgreementActivity.startFromActivity(this, 2)
    }

    override fun showCreditInfoSwitchOffWarning() {
        // The switch stays checked because its listener already reverted it; it turns off only
        // when the presenter's deactivate request succeeds.
        showConfirmDialog(getString(R.string.manage_offers_my_credit_offers_switch_off),
            { d, which -> onCreditInfoDeactivateConfirmed(d, which) }, null)


    }

    // The switch is reverted here; the presenter sets the final state once the change is confirmed
    private fun onAdvPushSwitchChanged(view: CompoundButton, isChecked: Boolean) {
        // Setting isChecked inside the listener does not call it again, because CompoundButton
        // skips notifications while it is already broadcasting.
        advPushSwitch.isChecked = !isChecked
        presenter.onAdvPushSwitchChanged(isChecked)
    }

    private fun onCreditInfoSwitchChanged(view: CompoundButton, isChecked: Boolean) {
        creditInfoSwitch.isChecked = !isChecked
        presenter.onCreditInfoSwitchChanged(isChecked)
    }

    private fun onPensionsSwitchChanged(view: CompoundButton, isChecked: Boolean) {
        pensionsSwitch.isChecked = !isChecked
        presenter.onPensionsSwitchChanged(isChecked)
    }

    private fun onAdvPushDeactivateConfirmed(d: DialogInterface, which: Int) {
        presenter.onAdvPushDeactivateConfirmed()
    }

    private fun onPensionsDeactivateConfirmed(d: DialogInterface, which: Int) {
        presenter.deactivatePensions()
        // The switch is unchecked right after the request is started, without waiting for its
        // response.
        pensionsSwitch.setOnCheckedChangeListener(null)
        pensionsSwitch.isChecked = false
        pensionsSwitch.setOnCheckedChangeListener(pensionsSwitchListener)
    }

    private fun onCreditInfoDeactivateConfirmed(d: DialogInterface, which: Int) {
        presenter.deactivateCreditInfo()
    }

    override fun showAdvPushDeactivateWarning() {
        // Passed cancelable = false, unlike the other two warnings.
        showConfirmDialog(getString(R.string.advertisement_push_deactivate_warning),
            { d, which -> onAdvPushDeactivateConfirmed(d, which) }, null, cancelable = false)
    }

    override fun showPensionsTurnOffWarning() {
        showConfirmDialog(getString(R.string.pensions_turn_off_text),
            { d, which -> onPensionsDeactivateConfirmed(d, which) }, null)
    }
}
