/*
 * Settings screen that passes the fingerprint switch and the remove button to SettingsPresenter
 * and shows what the presenter reports back. The presenter is attached before the listeners are
 * set. Removal goes through a confirmation dialog whose listener calls onRemoveConfirmed, after
 * which the presenter calls close to finish the screen.
 */
package ge.lb.mobilebank.presentation.digipass.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showConfirmDialog

/**
 * The Digipass settings screen (SettingsPresenter), opened from the Digipass screens' settings item.
 */
class DigipassSettingsActivity : BaseActivity<SettingsPresenter>(), SettingsView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digipass_settings)
        setTitle(R.string.digipass_settings_title)
        presenter.attach(this)
        findViewById<SwitchCompat>(R.id.fingerprintSwitch).setOnCheckedChangeListener { _, checked ->
            presenter.onFingerprintChanged(checked)
        }
        findViewById<Button>(R.id.removeButton).setOnClickListener { presenter.onRemoveClicked() }
    }

    override fun showFingerprintEnabled(enabled: Boolean) {
        // Changing isChecked here fires the listener set in onCreate, so when the value differs
        // from the switch's current state the presenter's onFingerprintChanged also runs with it.
        findViewById<SwitchCompat>(R.id.fingerprintSwitch).isChecked = enabled
    }

    override fun showApprovalType(pushApprovals: Boolean) {
        findViewById<TextView>(R.id.approvalTypeText).setText(
            if (pushApprovals) R.string.digipass_settings_push_approvals else R.string.digipass_settings_codes_only)
    }

    override fun confirmRemoval() {
        // Removal continues only through this listener's call to onRemoveConfirmed.
        showConfirmDialog(getString(R.string.digipass_settings_remove_confirm),
            DialogInterface.OnClickListener { _, _ -> presenter.onRemoveConfirmed() })
    }

    override fun close() {
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DigipassSettingsActivity::class.java))
        }
    }
}
