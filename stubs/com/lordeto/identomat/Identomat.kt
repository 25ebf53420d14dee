// Stand-in for the Identomat identity-check SDK's entry (the app calls it under a shortened name):
// runs the liveness screen of the SDK code in the tree and reports when it closes.
package com.lordeto.identomat

import android.content.Context
import android.content.Intent

/**
 * Entry of the identity-check module: the caller sets the session id and a callback for when the
 * check's screen closes, then starts the Intent.
 */
object Identomat {

    internal var session: String? = null
    internal var callback: (() -> Unit)? = null

    fun setSessionId(sessionId: String) {
        session = sessionId
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun getIntent(context: Context): Intent = Intent(context, IdentomatActivity::class.java)
}
