/*
 * Shows a network-error screen whose refresh button asks the presenter to reload maintenance
 * status. The presenter then calls back into showMaintenance or showUnauthorized, and each opens
 * the matching screen. The presenter's onFirstAttach hook is what calls bindClickListeners.
 */
package ge.lb.mobilebank.presentation.networkerr

import android.os.Build
import android.os.Bundle
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.maintenance.MaintenanceActivity
import kotlinx.android.synthetic.main.activity_network_error.*

class NetworkErrorActivity : BaseActivity<NetworkErrorPresenter>(), NetworkErrorView {

	override fun isAuthorized(): Boolean = false

	override fun showUnauthorized() {
		UnauthorizedActivity.start(this, false)
	}

	override fun bindClickListeners() {
		button_refresh.setOnClickListener {
			presenter.onRefreshButtonClick()
		}
	}

	override fun showMaintenance(response: MaintenanceResponse) {
		MaintenanceActivity.start(this, response)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_network_error)
		presenter.attach(this)

		// KitKat (API 19) and older get a separate logo drawable, and newer versions use the
		// default one.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			icon.setImageResource(R.drawable.ic_logo_kitkat)
		} else {
			icon.setImageResource(R.drawable.ic_logo)
		}
	}

	companion object

}
