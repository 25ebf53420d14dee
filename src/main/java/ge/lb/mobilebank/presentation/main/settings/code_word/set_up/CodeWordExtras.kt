/*
 * Reads SetCodeWordActivity's launch extras: the intent's extras or an empty Bundle, and the
 * CodeWordAction that start() stores under the shared key, or NONE if absent.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.set_up

import android.os.Bundle
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction

class CodeWordExtras {
    fun getIntentBundle(activity: SetCodeWordActivity) : Bundle {
       return activity.intent?.extras?:Bundle()
    }

    fun getApproveType(bundle: Bundle) : CodeWordAction {
        return bundle.getSerializable("code_word_approve_type") as CodeWordAction? ?: CodeWordAction.NONE
    }
}
