/*
 * Shows a full-screen maintenance notice whose texts come from a MaintenanceResponse, in Georgian
 * or English as MaintenancePresenter chooses. start clears the current task and opens this
 * activity in a new one, passing the response as an extra under the key MaintenanceExtras reads
 * back.
 */
package ge.lb.mobilebank.presentation.maintenance

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

import kotlinx.android.synthetic.main.activity_maintenance.*

class MaintenanceActivity : BaseActivity<MaintenancePresenter>(), MaintenanceView {

    override fun isAuthorized(): Boolean = authorized

    // A null response keeps the layout's own texts; the phone number is the same in both
    // languages.
    override fun showGeorgianMessage(response: MaintenanceResponse?) {
        response?.let {
            maintenance_message.text = it.maintenanceMessageKa
            maintenance_sorry.text = it.maintenanceSorryKa
            maintenance_info.text = it.maintenanceInfoKa
            phone_label.text = it.maintenancePhoneNumber
        }
    }

    override fun showEnglishMessage(response: MaintenanceResponse?) {
        response?.let {
            maintenance_message.text = it.maintenanceMessageEn
            maintenance_sorry.text = it.maintenanceSorryEn
            maintenance_info.text = it.maintenanceInfoEn
            phone_label.text = it.maintenancePhoneNumber
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        // The layout is set before attaching, so any show call the presenter makes on attach finds
        // its views.
        presenter.attach(this)
        // KitKat and older get a separate logo drawable.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            ic_logo_white.setImageResource(R.drawable.ic_logo_kitkat)
        else
            ic_logo_white.setImageResource(R.drawable.ic_logo)
    }

    // Never set to true here, so isAuthorized reports false.
    private var authorized = false

    companion object Launcher {
        fun start(context: Context, response: MaintenanceResponse?) {
            val intent = Intent(context, MaintenanceActivity::class.java)
            // CLEAR_TASK works only with NEW_TASK; together they finish the task's existing
            // activities, so back cannot return to them.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // This key must match the one MaintenanceExtras reads.
            intent.putExtra("KEY_MAINTENANCE_MAINTENANCE_RESPONSE", response)
            context.startActivity(intent)
        }
    }
}
