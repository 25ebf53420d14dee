// Stand-in for the Identomat identity-check SDK's entry (the app calls it under a shortened name):
// runs the liveness screen of the SDK code in the tree and reports when it closes.
package com.lordeto.identomat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.CameraContainerBinding
import com.lordeto.identomat.fragments.liveness.MatchPhotoFragment

/**
 * Hosts the liveness check; tells the caller's callback when it closes.
 */
class IdentomatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CameraContainerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, MatchPhotoFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) Identomat.callback?.invoke()
    }
}
