package ge.lb.mobilebank.presentation.digipass.settings

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The Digipass settings screen. Only its launcher is called in the tree; its screen is not part
 * of these sources.
 */
class DigipassSettingsActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DigipassSettingsActivity::class.java))
        }
    }
}
