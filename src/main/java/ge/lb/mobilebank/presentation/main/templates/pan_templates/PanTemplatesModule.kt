/*
 * Dagger providers that turn the templates activity's launch extras into injectable values: the
 * Bundle, an optional card list and an optional single card, read under the keys that
 * P2PPanTemplatesActivity.start writes.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates

import android.os.Bundle
import dagger.Provides
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel

class PanTemplatesModule {

    @Provides
    fun getExtras(activity: P2PPanTemplatesActivity): Bundle {
        // If the activity has no extras, an empty Bundle is used, so both card providers return
        // null.
        return activity.intent.extras ?: Bundle()
    }

    @Provides
    fun getCardList(bundle: Bundle): ArrayList<P2PCardModel>? {
        return bundle.getParcelableArrayList("p2p_card_list")
    }

    @Provides
    fun getCard(bundle: Bundle): P2PCardModel? {
        return bundle.getParcelable("p2p_card")
    }
}
