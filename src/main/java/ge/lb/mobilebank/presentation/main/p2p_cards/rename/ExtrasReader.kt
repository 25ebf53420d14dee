package ge.lb.mobilebank.presentation.main.p2p_cards.rename

import android.os.Bundle

/**
 * Reads the values passed to the rename screen through its launch intent.
 */
class ExtrasReader {
    fun getExtras(activity: P2PCardRenameActivity): Bundle {
        // Throws if the activity was started without extras, so the screen must be opened through
        // createIntent.
        return activity.intent.extras!!
    }

    fun getCardId(bundle: Bundle): Long {
        // Returns -1 when no card id was passed.
        return bundle.getLong("p2p_card_id", -1)
    }

    fun getCardName(bundle: Bundle): String {
        return bundle.getString("p2p_card_name", "")
    }
}
