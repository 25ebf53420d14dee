/*
 * Turns an incoming link into an internal deep link and closes itself at once, so it never shows a
 * screen of its own. An iban query parameter takes priority over the path. Otherwise the path is
 * rebuilt under the app's own scheme, and signup or reset-password paths open registration
 * instead.
 */
package ge.lb.mobilebank.presentation.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ge.lb.mobilebank.presentation.registration.RegistrationActivity

class IntentForwardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink(intent);
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent);
    }

    // Re-dispatches an incoming link as an internal deep link.
    private fun handleDeepLink(intent: Intent?) {
        val iban = intent?.data?.getQueryParameter("iban")
        // Example: a link with ?iban=X opens check_user?iban=X with X percent-encoded, and the
        // path is ignored.
        if(iban != null){
            val uri = Uri.parse("libertymobilebankandroid://"
                    + "check_user?iban=" + Uri.encode(iban))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            return
        }
        val path = intent?.data?.path
        if (path != null){
            val uri = Uri.parse("libertymobilebankandroid://"
                    + path.trimStart('/'))
            val i = Intent(Intent.ACTION_VIEW, uri)
            // A path holding both words opens registration in reset-password mode, since the flag
            // passed is that test.
            if(path.contains("reset-password") || path.contains("signup")){
                RegistrationActivity.launch(this, path.contains("reset-password"), null)
            } else {
                if(path.contains("remittance")){
                    // The extra is true only when the path also contains "receive".
                    i.putExtra("is_receive_remittance", path.contains("receive"))
                }
                startActivity(i);
            }
        }
    }
}
