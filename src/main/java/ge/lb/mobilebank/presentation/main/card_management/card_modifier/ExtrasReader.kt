/*
 * Reads back the card and operation extras that CardModifierActivity.launch writes, turning a
 * missing operation or -1 into null.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier

import ge.lb.mobilebank.data.models.business.CardModel

class ExtrasReader {

    fun readCard(activity: CardModifierActivity) =
            activity.intent.getParcelableExtra<CardModel>("card_key")

    fun readOperation(activity: CardModifierActivity) = activity.intent.getIntExtra(
            "operation_key", -1).takeIf { it != -1 }

}
