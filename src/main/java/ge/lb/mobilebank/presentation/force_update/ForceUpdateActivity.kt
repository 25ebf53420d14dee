/*
 * Shows the forced-update screen: the update button opens the store listing, and the digipass area
 * starts a digipass login instead. Clicks go through ForceUpdatePresenter, which calls back into
 * showBlocked, showDigipassAuth or restartApp here. start clears the task so this screen is the
 * only one left.
 */
package ge.lb.mobilebank.presentation.force_update

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout


import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog

class ForceUpdateActivity :
    BaseActivity<ForceUpdatePresenter>(),
    ForceUpdateView {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, ForceUpdateActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK also lets a
            // non-activity context start the screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    private var authorized = false

    /**
     * Takes a View only so it fits View.OnClickListener as a function reference; the same holds
     * for checkStatus.
     */
    private fun restartApp(it: View) {
        presenter.restartApp()
    }

    private fun checkStatus(it: View) {
        checkDigipassStatus()
    }

    private fun checkDigipassStatus() {
        presenter.checkDigipassBlocked()
    }

    override fun showBlocked() {
        showHtmlDialog(
            context = this,
            message = getString(R.string.digipass_is_blocked),
            title = getString(R.string.error_)
        )
    }

    override fun showDigipassAuth() {
        // If the device is not registered, or is registered with an active session, login starts
        // with pinLogin false. If it is registered without an active session, the biometric prompt
        // shows first, and its callback sets pinLogin from isDeeplink.
        if (presenter.isRegistered()) {
            if ((application as App).checkSessionActive()) {
                RalriVelActivity.startLogin(
                    context = this,
                    pinLogin = false,
                    fromForceUpdate = true
                )
            } else {
                showDigipassBiometric(
                    drawRalriVel = { isDeeplink ->
                        RalriVelActivity.startLogin(
                            context = this,
                            pinLogin = isDeeplink,
                            fromForceUpdate = true
                        )
                    },
                    message = getString(R.string.enter_digipass_auth_text)
                )
            }
        } else {
            RalriVelActivity.startLogin(
                context = this,
                pinLogin = false,
                fromForceUpdate = true
            )
        }
    }

    override fun restartApp() {
        // Opens the store page for the app's own package id rather than restarting anything.
        AppHelper.openAppStore(this, "ge.lb.mobilebank")
    }

    override fun isAuthorized(): Boolean {
        return authorized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)
        // The presenter is attached before the click listeners are set, so it is ready when a
        // click arrives.
        presenter.attach(this)
        // Devices at KITKAT or older get the bb_logo drawable, and newer ones get ic_logo.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            findViewById<AppCompatImageView>(R.id.logoImage).setImageResource(R.drawable.bb_logo)
        } else {
            findViewById<AppCompatImageView>(R.id.logoImage).setImageResource(R.drawable.ic_logo)
        }
        findViewById<Button>(R.id.updateButton).setOnClickListener(::restartApp)
        findViewById<ConstraintLayout>(R.id.digipassLayout).setOnClickListener(::checkStatus)
    }
}
