/*
 * Reads the fragment's argument bundle and the integer stored under the conversation type key,
 * which is zero when absent.
 */
package ge.lb.mobilebank.presentation.main.notifications.conversations

import android.os.Bundle

class ConversationsArguments {

    fun getFragmentArguments(fragment: ConversationsFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getConversationsType(arguments: Bundle): Int {
        return arguments.getInt("conversations_type")
    }
}
