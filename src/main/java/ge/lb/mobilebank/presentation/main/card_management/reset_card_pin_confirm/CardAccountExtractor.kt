/*
 * Reads the card passed to the confirm activity's intent under a fixed key, or null when absent.
 */
package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm

import ge.lb.mobilebank.data.models.business.CardModel

class CardAccountExtractor {
    fun extractCard(activity: ResetCardPinConfirmActivity): CardModel? {
        return activity.intent.getParcelableExtra("card_account_key")
    }
}
