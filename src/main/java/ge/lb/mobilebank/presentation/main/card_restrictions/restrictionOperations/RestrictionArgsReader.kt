/*
 * Reads the card handed to RestrictionOperationsActivity: getActivityExtras returns the intent's
 * extras, which getCardModel then reads the card from.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations

import android.os.Bundle
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.CardModel

class RestrictionArgsReader {
    fun getActivityExtras(activity: RestrictionOperationsActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getCardModel(bundle: Bundle): CardModel {
        // The bundle must hold a CardModel under "card_item", or this throws.
        val parcelable = bundle.getParcelable<Parcelable>("card_item")!!
        return parcelable as CardModel
    }
}
