/*
 * Reads this screen's launch extras back by string key. "template_key" and "p2p_pan_card" match
 * what createIntent writes. "p2p_card_list" and "p2p_card" are not written by createIntent, so
 * they are null for intents it builds.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_template_details

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel

import java.util.ArrayList

/**
 * Intent extras for P2PPanTemplateDetailsActivity.
 */
internal class P2PPanTemplateExtras {
    /**
     * Throws NullPointerException if the activity was started without any extras. An intent from
     * createIntent always has them.
     */
    fun getIntentExtras(detailsActivity: P2PPanTemplateDetailsActivity): Bundle = detailsActivity.intent.extras!!

    fun getCardList(bundle: Bundle): ArrayList<P2PCardModel>? =
        bundle.getParcelableArrayList("p2p_card_list")

    fun getCard(bundle: Bundle): P2PCardModel? = bundle.getParcelable("p2p_card")

    fun getPanCard(bundle: Bundle): P2PCardModel? = bundle.getParcelable("p2p_pan_card")

    fun getTemplate(bundle: Bundle): P2PPanTemplateModel? = bundle.getParcelable("template_key")
}
