/*
 * Runs the screen that offers PIN sign-in, which works like the fingerprint screen but has no
 * biometrics. The activate button goes through the presenter to openPincode, which starts the
 * pincode screen with request code 6. When that screen returns RESULT_OK or -6, the user goes to
 * main. The confirm button and turning the switch on both call confirmPincodeSetup, which saves
 * the skip flag if the switch is on and then opens main.
 */
package ge.lb.mobilebank.presentation.main.activate_pincode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.pincode.PincodeActivity

class ActivatePincodeActivity : BaseActivity<ActivatePincodePresenter>(), ActivatePincodeView {
    companion object {}

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate_pincode)
        // Attaches before the listeners are bound, so any click that reaches the presenter has a
        // view to call back.
        presenter.attach(this)

        bindClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the pincode screen opened with request code 6
        if ((resultCode == -6 || resultCode == Activity.RESULT_OK) && requestCode == 6) {
            openMain()
        }
    }
    //endregion

    //region Clicks
    private fun bindClickListeners() {
        findViewById<Button>(R.id.aboutButton)
            .setOnClickListener(::onAboutClick)
        findViewById<Button>(R.id.confirmButton)
            .setOnClickListener(::onConfirmClick)
        findViewById<Button>(R.id.activatePincodeButton)
            .setOnClickListener(::onPincodeClick)
        findViewById<SwitchCompat>(R.id.confirmSwitch)
            .setOnCheckedChangeListener(::onSwitchChecked)
    }

    private fun onAboutClick(v: View) {
        presenter.showAbout()
    }

    private fun onConfirmClick(v: View) {
        presenter.confirmPincodeSetup()
    }

    private fun onPincodeClick(v: View) {
        // Goes round through the presenter, which calls back openPincode.
        presenter.requestPincode()
    }

    private fun onSwitchChecked(v: CompoundButton?, isChecked: Boolean) {
        // Turning the switch on acts like confirm, and since the switch already reads checked, the
        // skip flag is saved. Turning it off does nothing.
        if (isChecked) {
            presenter.confirmPincodeSetup()
        }
    }

    /**
     * Read by the presenter in confirmPincodeSetup.
     */
    override fun isSwitchChecked(): Boolean = findViewById<SwitchCompat>(R.id.confirmSwitch).isChecked
    //endregion

    //region View
    override fun openMain() = MainActivity.start(this)


    override fun showAbout() {
        this.showHtmlDialog(
            message = getString(R.string.about_pincode_text),
            title = getString(R.string.about_pincode)
        )
    }

    override fun openPincode() {
        // Starts the pincode screen with no mode or signature, and request code 6 matches the
        // check in onActivityResult.
        PincodeActivity.start(this, 6)
    }
    //endregion
}
