/*
 * Acts as the launch screen: it shows the logo and hands the startup decision to SplashPresenter,
 * which calls back through the SplashView methods to open the tutorial, rooted, maintenance,
 * force-update, unauthorized or main screen. Notification extras are checked first in onCreate.
 * When one is handled, the layout is never set and the presenter is never attached, so no startup
 * routing runs. start relaunches this activity as the only one in a fresh task, and
 * clearUserDataAndRestart relies on that.
 */
package ge.lb.mobilebank.presentation.splash

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.feature.base.BaseActivity
import com.google.firebase.appdistribution.InterruptionLevel
import com.google.firebase.appdistribution.ktx.appDistribution
import com.google.firebase.ktx.Firebase
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.force_update.ForceUpdateActivity
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.maintenance.MaintenanceActivity
import ge.lb.mobilebank.presentation.rooted.RootedActivity
import ge.lb.mobilebank.presentation.tutorial.TutorialActivity
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity<SplashPresenter>(), SplashView {

    private var authorized = false

    override fun isAuthorized() = authorized

    override fun openTutorial(position: Int) {
        TutorialActivity.start(this, position)
    }

    override fun clearUserDataAndRestart() {
        (getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
        start(this)
    }

    override fun openUnauthorized() {
        UnauthorizedActivity.start(this)
    }

    override fun openMain() {
        MainActivity.start(this)
    }

    override fun openRooted() {
        RootedActivity.start(this)
    }

    override fun openMaintenance(response: MaintenanceResponse) {
        MaintenanceActivity.start(this, response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows a Firebase App Distribution feedback notification on every creation, before any
        // intent handling.
        Firebase.appDistribution
            .showFeedbackNotification(
                "By clicking this notification u can send feedback to developers, with screens and all device info.",
                InterruptionLevel.HIGH
            )

        // A handled notification returns early, leaving this activity without a layout and the
        // presenter unattached while the target screen opens.
        if (handleNotificationIntent(intent)) {
            return
        }
        setContentView(R.layout.activity_splash)
        presenter.attach(this)
        // Devices at KITKAT (API 19) or lower get a separate logo drawable.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            ivLogo.setImageResource(R.drawable.ic_logo_new)
        } else {
            ivLogo.setImageResource(R.drawable.ic_logo)
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // On a reused instance only the notification extras are processed. The result is ignored
        // and the presenter is not run again.
        handleNotificationIntent(intent)
    }

    // Returns true only when notificationType is one of the three known values and additionalInfo
    // is present. Every other case, including an unknown type, returns false so normal startup
    // continues. Example: type "internal_url" with additionalInfo "cards" opens the app-scheme URI
    // for cards, marked opened_from_splash.
    private fun handleNotificationIntent(intent: Intent?): Boolean {
        intent ?: return false
        val bundle = intent.extras ?: return false
        val type = bundle.getString("notificationType") ?: return false
        when (type) {
            "external_url" -> {
                // additionalInfo is passed to ACTION_VIEW as a full URI, so whichever app handles
                // it will open it.
                val url = bundle.getString("additionalInfo") ?: return false
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            "notification_details" -> {
                // The host path comes from a string resource, and the notification id is appended
                // to it as a query parameter.
                val path = getString(R.string.manifest_local_notification_details)
                val notificationId = bundle.getString("additionalInfo") ?: return false
                val localNotificationIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("libertymobilebankandroid://$path?notification_id=$notificationId")
                )
                localNotificationIntent.putExtra("opened_from_splash", true)
                startActivity(localNotificationIntent)
                return true
            }
            "internal_url" -> {
                val url = bundle.getString("additionalInfo") ?: return false
                val internalUrlIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("libertymobilebankandroid://$url"))
                internalUrlIntent.putExtra("opened_from_splash", true)
                startActivity(internalUrlIntent)
                return true
            }
        }

        return false
    }

    override fun openForceUpdate() {
        ForceUpdateActivity.start(this)
    }

    companion object SplashLauncher {
        /**
         * NEW_TASK with CLEAR_TASK removes every activity in the existing task before this one
         * starts. NEW_TASK also lets a non-activity context make this call.
         */
        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
