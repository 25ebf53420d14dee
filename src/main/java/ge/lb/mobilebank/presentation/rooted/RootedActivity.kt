/*
 * Activity that shows the activity_rooted layout and serves as RootedView. Its continue button
 * hands control to RootedPresenter, which later calls one of the navigation methods here to open
 * the unauthorized, maintenance or force-update screen.
 */
package ge.lb.mobilebank.presentation.rooted

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.force_update.ForceUpdateActivity
import ge.lb.mobilebank.presentation.maintenance.MaintenanceActivity

class RootedActivity : BaseActivity<RootedPresenter>(), RootedView {
	/**
	 * Never assigned true in this class, so isAuthorized returns false here.
	 */
	private var authorized = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_rooted)
		presenter.attach(this)
		initViews()
	}

	private fun initViews() {
		findViewById<Button>(R.id.continueButton)
				.setOnClickListener { onRetryClicked(it) }
		// LinkMovementMethod makes links inside the description text respond to taps.
		findViewById<TextView>(R.id.descriptionText).movementMethod = LinkMovementMethod.getInstance()

		// Devices at API 19 (KitKat) or lower get ic_logo_kitkat, and newer ones get ic_logo.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			val imageView = findViewById<AppCompatImageView>(R.id.logoImage)
			imageView.setImageResource(R.drawable.ic_logo_kitkat)
		} else {
			val imageView = findViewById<AppCompatImageView>(R.id.logoImage)
			imageView.setImageResource(R.drawable.ic_logo)
		}
	}

	private fun onRetryClicked(v: View) {
		presenter.onContinueButtonWasClicked()
	}

	override fun openUnauthorized() {
		UnauthorizedActivity.start(this, showBiometricLogin = false)
	}

	override fun showMaintenance(response: MaintenanceResponse) {
		MaintenanceActivity.start(this, response)
	}

	override fun showForceUpdate() {
		ForceUpdateActivity.start(this)
	}

	override fun isAuthorized(): Boolean
		= authorized

	companion object {
		fun start(context: Context) {
			val intent = Intent(context, RootedActivity::class.java)
			// NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
			// existing back stack so this screen starts a fresh task.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			context.startActivity(intent)
		}
	}
}
